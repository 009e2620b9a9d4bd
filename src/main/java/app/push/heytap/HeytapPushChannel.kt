/*
 * Implements the push client for the HEYTAP type. setNotificationEnabled stores the context and
 * initializes the HeytapPushManager SDK. requestNotificationPermission later uses that stored
 * context to decide whether to ask the SDK's PushService for notification permission.
 * setNotificationEnabled must run first, or the request only logs an error and returns.
 */
package app.push.heytap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.binding.base.PushType
import app.module.push.base.manager.PushClient as NotificationPermissionController
import app.lib.util.log.core.impl.Logger2
import app.security.text.codec.strings.TextDecoder
import com.heytap.mcssdk.PushService
import com.heytap.msp.push.HeytapPushManager
import com.shield.runtime.strings.StringDecoder

class HeytapPushChannel : NotificationPermissionController {
    private var context: Context? = null

    override fun setNotificationEnabled(context: Context, enabled: Boolean) {
        // Kept so requestNotificationPermission can check the permission later; each call replaces
        // it.
        this.context = context
        Logger2.info(StringDecoder.decode(byteArrayOf(), 164, ), StringDecoder.decode(byteArrayOf(), 176, ))
        try {
            HeytapPushManager.init(context, enabled)
        } catch (e: Exception) {
            // initialization failures are ignored
        }
    }

    override fun getSettings(): PushType {
        // PushConfig and PushManager match channels by this value.
        return PushType.HEYTAP
    }

    override fun requestNotificationPermission() {
        // Without an earlier setNotificationEnabled call there is no context, so the request is
        // abandoned.
        val ctx = context ?: run {
            Logger2.error(TextDecoder.decode(byteArrayOf(), 224, ), StringDecoder.decode(byteArrayOf(), 0, ))
            return
        }

        // on these versions no request is made through the push SDK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            Logger2.info(
                StringDecoder.decode(byteArrayOf(), 66, ),
                TextDecoder.decode(byteArrayOf(), 41, )
            )
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(ctx, TextDecoder.decode(byteArrayOf(), 157, )
        ) == PackageManager.PERMISSION_GRANTED

        // The SDK is asked only when the checked permission is not yet granted.
        if (!hasPermission) {
            PushService.getInstance().requestNotificationPermission()
        }
    }
     companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 30, )
    }
}
