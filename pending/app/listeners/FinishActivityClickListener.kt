package app.listeners

import android.view.View
import com.cynovia.registry.LocationActivity

/**
 * 结束Activity点击事件监听器
 */
class FinishActivityClickListener(
    private val activity: LocationActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
