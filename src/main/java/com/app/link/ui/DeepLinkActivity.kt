/*
 * Routes an incoming data URI to a screen and then closes, judging by the URI host. One host value
 * is matched against wallpaper entries in the session config, a second against setting entries,
 * and any other host just finishes. A matched entry's action goes to AppRouter.dispatchRoute along
 * with callbacks for tracking, finishing and falling back. Without a match, the wallpaper branch
 * starts the activity class named in the link, and the setting branch navigates through
 * switchActivity.
 */
package com.app.link.ui

import com.alibaba.android.arouter.launcher.ARouter
import app.base.common.infra.logging.core.Logger2
import app.intent.AppRouter
import app.tracking.intent.IntentEventReporter as IntentRouter
import com.encoding.text.util.StringDecoder
import com.app.startup.activity.SessionManager

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DeepLinkActivity : AppCompatActivity() {

    /**
     * This getter builds a new printer through Logger2.tag on every access; nothing is cached.
     */
    private val router: Logger2.Printer
        get() = Logger2.tag(StringDecoder.decode(byteArrayOf(), 251))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router.log(StringDecoder.decode(byteArrayOf(), 212))

        val data: Uri? = intent.data
        // A missing URI or host becomes an empty string, so the comparisons below need no null
        // checks.
        val host = data?.host ?: ""
        intent.getStringExtra(com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 63))
        intent.getStringExtra(StringDecoder.decode(
            byteArrayOf(),
            17
        ))
         if (host == StringDecoder.decode(
                byteArrayOf(),
                92
            )) {
            val type = data?.getQueryParameter(com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 180)) ?: ""
            val activityName = data?.getQueryParameter(com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 6))

            val config = SessionManager.getInstance().getConfig()
            // find returns the first entry whose id equals type. A null config, no matching id or
            // a null action all leave wpConfig null.
            val wpConfig = config?.wallpaperEntries()?.find {
                it.id == type
            }?.action

            // 未找到对应的配置时，直接打开链接中指定的页面。
            if (wpConfig == null) {
                IntentRouter.trackIntentAction(intent, "")
                // The class name from the link is loaded by reflection, and a missing parameter or
                // unknown class finishes without launching anything.
                val cls = activityName?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return finish()
                // Only a component whose activity info reports exported as true is started. If
                // getActivityInfo throws, the result is null and the activity finishes.
                if (runCatching { packageManager.getActivityInfo(ComponentName(this, cls), 0) }.getOrNull()?.exported != true) {
                    return finish()
                }
                val intent = Intent(this, cls)
                // The local intent shadows the activity's own, so getIntent() supplies the
                // incoming extras to copy over.
                intent.putExtras(getIntent())
                intent.putExtra(com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 81), com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 21))
                startActivity(intent)
                return finish()
            }

            // The callbacks passed here differ: the first reports the intent, the second only
            // finishes, and the last navigates through switchActivity and then finishes. AppRouter
            // decides which of them run.
            AppRouter.dispatchRoute(this, wpConfig.type, wpConfig.wallpaperValue, wpConfig.wallpaperCategory, {
                IntentRouter.trackIntentAction(intent, "")
            }, {
                finish()
            }) {
                switchActivity(
                    StringDecoder.decode(
                        byteArrayOf(),
                        161
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        238
                    ), com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 187))
                finish()
            }
        } else if (host == com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 81)) {
            val extraSettingId = data?.getQueryParameter(com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 214))
            // A null extraSettingId is compared against each entry id as null, while tracking
            // below receives an empty string in its place.
            val config = SessionManager.getInstance().getConfig()?.settingEntries()?.find {
                it.id == extraSettingId
            }
            val setting = config?.action

            // Unlike the wallpaper branch, tracking here happens before the lookup result is
            // known.
            IntentRouter.trackIntentAction(intent, extraSettingId ?: "")

            if (setting == null) {
                switchActivity(
                    StringDecoder.decode(
                        byteArrayOf(),
                        88
                    ), com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(
                        byteArrayOf(),
                        152
                    ))
                finish()
            } else {
                // The first callback is empty because this branch already tracked the intent
                // above.
                AppRouter.dispatchRoute(this, setting.type, setting.wallpaperValue, setting.wallpaperCategory, {}, {
                    finish()
                }) {
                    switchActivity(
                        StringDecoder.decode(
                            byteArrayOf(),
                            95
                        ), StringDecoder.decode(
                            byteArrayOf(),
                            41
                        ), com.cipher.runtime.text.strings.StringDecoder.decode(byteArrayOf(), 251))
                    finish()
                }
            }

        } else {
            // Any other host closes without tracking or navigation.
            finish()
        }
    }

    /**
     * Builds an ARouter request for path with a single string extra, where value may be null, and
     * navigates without passing a context.
     */
    private fun switchActivity(path: String, key: String, value: String?) {
        val router = ARouter.getInstance()
        router.build(path)
            .withString(key, value).navigation()
    }

}
