/*
 * Registers with DRouter as a ServiceStarter whose start method opens an activity chosen by a
 * string from StringDecoder.
 */
package app.city.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.binding2.view.startActivity
import app.service.api.ServiceStarter
import com.didi.drouter.annotation.Service
import com.shield.text.codec.StringDecoder

@Service(cache = 2, function = [ServiceStarter::class])
internal class CityServiceImpl : ServiceStarter {

    init {
        // 创建后未被使用的LiveData
        MutableLiveData<Boolean>()
    }

    override fun start(context: Context) {
        // The activity is launched from the caller's Context.
        startActivity(context, StringDecoder.decode(byteArrayOf(), 18))
    }
}
