/*
 * Sends the user on from this activity to a target screen. It reads a target class and several
 * strings from the DelayedCache, builds an Intent to that class, and fills its extras from the
 * cache or from the launching intent. If the cached selected id is empty, or the session config
 * has no action for it, the target is started and this activity finishes. Otherwise the item's
 * action goes to AppRouter.dispatchRoute, and this activity is left to the callbacks passed there.
 */
package com.OO.routing

import android.content.Intent
import android.os.Bundle
import app.activitystack.AppStackManager
import app.base2.BaseActivity
import app.cache.delayed.DelayedCache
import app.core.EventLogger
import app.intent.AppRouter
import app.tracking.intent.IntentEventReporter as IntentRouter
import app.router.core.launcher.RouteManagerHub.NavigationRouter
import app.screen.state.Analytics as DeviceState
import app.strings.codec.Decoder
import com.app.startup.activity.SessionManager
import com.common.text.codec.StringDecoder

class RouteActivity : BaseActivity() {

    /**
     * Only logs a decoded message; this override does not finish the activity itself.
     */
    override fun onCloseRequested() {
        EventLogger.sendMessage(Decoder.decode(byteArrayOf(), 73))
    }

    override fun onCreate(onCreateBundle: Bundle?) {
        super.onCreate(onCreateBundle)
        EventLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 120))
        val appCache = DelayedCache.getInstance()
        // If the cache has no entry, or it is not a Class, the main activity class of the app
        // context is used, so the Intent always has a target.
        val routeClz = appCache.get(Decoder.decode(byteArrayOf(), 123)) as? Class<*>
            ?: DeviceState.findMainActivityClass(AppStackManager.appContext)
        val intent = Intent(this, routeClz)
        // Each string read uses a safe cast with an empty fallback, so a missing or non-String
        // entry becomes "".
        val devId = (DelayedCache.getInstance()
            .get(Decoder.decode(byteArrayOf(), 242)) as? String) ?: ""
        val appName = (DelayedCache.getInstance()
            .get(Decoder.decode(byteArrayOf(), 24)) as? String) ?: ""
        val versionName = (DelayedCache.getInstance()
            .get(StringDecoder.decode(byteArrayOf(), 203)) as? String) ?: ""
        val model = (DelayedCache.getInstance()
            .get(StringDecoder.decode(byteArrayOf(), 241)) as? String) ?: ""
        val cat = (DelayedCache.getInstance()
            .get(StringDecoder.decode(byteArrayOf(), 125)) as? String) ?: ""
        // The branch at the end is chosen from this cached value, not from the incoming extra read
        // below.
        val selectedId = cat
        val launchIntent = getIntent()
        // On this branch devId is never put, while the other four cached values go straight into
        // the extras.
        if (launchIntent == null) {
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 224), appName)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 89), versionName)
            intent.putExtra(Decoder.decode(byteArrayOf(), 53), model)
            intent.putExtra(Decoder.decode(byteArrayOf(), 24), selectedId)
        } else {
            val inDeviceId = launchIntent.getStringExtra(Decoder.decode(byteArrayOf(), 177))
            val inAppName = launchIntent.getStringExtra(Decoder.decode(byteArrayOf(), 121))
            val inVersionName =
                launchIntent.getStringExtra(Decoder.decode(byteArrayOf(), 70))
            val inModel = launchIntent.getStringExtra(Decoder.decode(byteArrayOf(), 188))
            val inCat =
                launchIntent.getStringExtra(StringDecoder.decode(byteArrayOf(), 252))
            // Each field prefers the incoming extra when it is non-empty. For example, inDeviceId
            // "" or null puts devId instead. The two cases write under separately decoded keys.
            if (inDeviceId.isNullOrEmpty()) intent.putExtra(
                Decoder.decode(byteArrayOf(), 190),
                devId
            ) else intent.putExtra(Decoder.decode(byteArrayOf(), 118), inDeviceId)
            if (inAppName.isNullOrEmpty()) intent.putExtra(
                Decoder.decode(byteArrayOf(), 11),
                appName
            ) else intent.putExtra(StringDecoder.decode(byteArrayOf(), 149), inAppName)
            if (inVersionName.isNullOrEmpty()) intent.putExtra(
                Decoder.decode(byteArrayOf(), 37),
                versionName
            ) else intent.putExtra(Decoder.decode(byteArrayOf(), 202), inVersionName)
            if (inModel.isNullOrEmpty()) intent.putExtra(
                StringDecoder.decode(byteArrayOf(), 213),
                model
            ) else intent.putExtra(Decoder.decode(byteArrayOf(), 23), inModel)
            if (inCat.isNullOrEmpty()) intent.putExtra(
                StringDecoder.decode(byteArrayOf(), 237),
                selectedId
            ) else intent.putExtra(StringDecoder.decode(byteArrayOf(), 51), inCat)
        }
        // With an empty selected id there is nothing to look up, so the target is opened at once.
        if (selectedId.isEmpty()) {
            startActivity(intent)
            finish()
        } else {
            val cfg = SessionManager.getInstance().config
            // A null config or no item with a matching id leaves selectedAction null.
            val selectedItem = cfg?.items()?.firstOrNull { it.id == selectedId }
            val selectedAction = selectedItem?.action
            // Without a configured action for the selected item, open the target directly.
            if (selectedAction == null) {
                startActivity(intent)
                finish()
                return
            }
            // Passes the action's type and wallpaper fields plus three callbacks. The first
            // reports the built intent together with selectedId, the second only finishes, and the
            // third navigates to a decoded route.
            AppRouter.dispatchRoute(
                this,
                selectedAction.type,
                selectedAction.wallpaperValue,
                selectedAction.wallpaperCategory,
                { IntentRouter.trackIntentAction(intent, selectedId) },
                { finish() },
                {
                    // Builds a route with one decoded string extra and navigates, then finishes
                    // this activity.
                    NavigationRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 79))
                        .withString(
                            Decoder.decode(byteArrayOf(), 215),
                            StringDecoder.decode(byteArrayOf(), 91)
                        )
                        .navigation()
                    finish()
                }
            )
        }
    }
}
