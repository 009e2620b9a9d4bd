package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.text.codec.bytes.Decoder
import app.core.util.log.DecodedLog
import app.analytics.impl.PageLoader
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import app.feature.launch.lifecycle.scope.LifecycleRunner
import app.logging.LogFactory as Loggers
import app.router.core.launcher.RouteManagerHub
import com.text.secure.codec.StringDecoder
import kotlinx.coroutines.launch

/**
 * Central router for app navigation. Dispatches navigation requests by type:
 * a fixed router destination, an intent action, or another app's package.
 * Supports launch conditions and optional callbacks around navigation.
 */
object AppRouter {

    /**
     * Waits for a further launch condition, then launches [packageName].
     */
    private fun launchAppPackage(
        activity: AppCompatActivity,
        packageName: String,
        startLogic: (suspend () -> Unit)?,
        endLogic: (suspend () -> Unit)?,
        condition: Boolean
    ) {
        requestPermission(StringDecoder.decode(byteArrayOf(), 64), activity) { result: Boolean ->
            startPackageLaunchIntent(activity, packageName, startLogic, endLogic, result)
        }
    }

    /**
     * Starts the launch intent of [packageName], or an intent for that class name
     * inside this app when no launch intent exists.
     */
    private fun startPackageLaunchIntent(
        activity: AppCompatActivity,
        packageName: String,
        startLogic: (suspend () -> Unit)?,
        endLogic: (suspend () -> Unit)?,
        result: Boolean
    ) {
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName) ?: Intent().apply {
            setClassName(activity.packageName, packageName)
        }

        activity.lifecycleScope.launch {
            startLogic?.invoke()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            endLogic?.invoke()
        }
    }

    /**
     * Starts an intent for [action], adding the non-empty entries of [categories] as categories.
     */
    private fun startIntentWithCategories(
        activity: AppCompatActivity,
        startLogic: (suspend () -> Unit)?,
        action: String,
        endLogic: (suspend () -> Unit)?,
        categories: String?,
        condition: Boolean
    ) {
        activity.lifecycleScope.launch {
            startLogic?.invoke()
            val intent = Intent(action).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            categories?.split(StringDecoder.decode(byteArrayOf(), 154))?.filter { it.isNotEmpty() }?.forEach { category: String ->
                intent.addCategory(category)
            }
            activity.startActivity(intent)
            endLogic?.invoke()
        }
    }

    /**
     * Waits for a further launch condition, then starts the intent for [action] with the given categories.
     */
    private fun requestCategoryIntent(
        activity: AppCompatActivity,
        startLogic: (suspend () -> Unit)?,
        action: String,
        endLogic: (suspend () -> Unit)?,
        categories: String?,
        forceLaunch: Boolean
    ) {
        requestPermission(Decoder.decode(byteArrayOf(), 198), activity) { result: Boolean ->
            startIntentWithCategories(activity, startLogic, action, endLogic, categories, result)
        }
    }

    /**
     * Dispatches navigation according to [type].
     *
     * Supported types:
     *  - a fixed router destination
     *  - an intent action with optional categories
     *  - another app by package name
     *  - fallback: runs [resolve] and then [reject] on any error or unknown type
     *
     * @param activity The [AppCompatActivity] used to launch intents.
     * @param type The routing type.
     * @param target The intent action or package name, depending on [type].
     * @param categories Optional intent categories (used for the intent type).
     * @param resolve Called first in every case, before navigating.
     * @param beforeStart Called after the navigation has been started.
     * @param reject Called after [resolve] on error or unknown type.
     */
    fun dispatchRoute(
        activity: AppCompatActivity,
        type: String,
        target: String,
        categories: String?,
        resolve: (suspend () -> Unit)? = null,
        beforeStart: (suspend () -> Unit)? = null,
        reject: (suspend () -> Unit)? = null
    ) {
        try {
            when (type) {
                // ---------- Router Navigation ----------
                StringDecoder.decode(byteArrayOf(), 126) -> {
                    activity.lifecycleScope.launch {
                        resolve?.invoke()
                        RouteManagerHub.NavigationRouter.getInstance()
                            .build(Decoder.decode(byteArrayOf(), 152))
                            .withString(Decoder.decode(byteArrayOf(), 64), Decoder.decode(byteArrayOf(), 251))
                            .navigation()
                        beforeStart?.invoke()
                    }
                }

                // ---------- Intent Navigation ----------
                StringDecoder.decode(byteArrayOf(), 252) -> {
                    requestPermission(Decoder.decode(byteArrayOf(), 112), activity) { result: Boolean ->
                        requestCategoryIntent(activity, resolve, target, beforeStart, categories, result)
                    }
                }

                // ---------- Launch another app ----------
                Decoder.decode(byteArrayOf(), 37) -> {
                    requestPermission(StringDecoder.decode(byteArrayOf(), 124), activity) { result: Boolean ->
                        launchAppPackage(activity, target, resolve, beforeStart, result)
                    }
                }

                // ---------- Unknown / default ----------
                else -> {
                    activity.lifecycleScope.launch {
                        resolve?.invoke()
                        reject?.invoke()
                    }
                }
            }
        } catch (e: Exception) {
            getLogger().error(Decoder.decode(byteArrayOf(), 178) + e)
            activity.lifecycleScope.launch {
                resolve?.invoke()
                reject?.invoke()
            }
        }
    }


    // ---------------------------------------------------------------
    // Internal helper functions
    // ---------------------------------------------------------------
    /** Logger for navigation errors. */
    private fun getLogger(): Loggers.Logger = Loggers.getLogger(StringDecoder.decode(byteArrayOf(), 184))

    /**
     * Registers a listener for [tag] while [owner] is started and calls [callback]
     * with `true` once the listener reports [AnalyticsLogger.logHidden] or
     * [AnalyticsLogger.logClicked]. Errors are only logged.
     *
     * @param tag The key the listener is registered under.
     * @param owner The lifecycle owner in context (usually the activity).
     * @param callback Called with `true` when the condition is satisfied.
     */
    private fun requestPermission(
        tag: String,
        owner: LifecycleOwner,
        callback: Consumer<Boolean>
    ) {
        // Log when nothing is pending for this tag
        if (!PageLoader.getInstance().hasPending(tag)) {
            val logTag = Decoder.decode(byteArrayOf(), 249)
            val message = DecodedLog.concat(byteArrayOf(), 111, StringBuilder(), tag)
            DecodedLog.write(byteArrayOf(), 111, message, logTag)
        }
        // Launch logic inside activity lifecycle
        owner.lifecycleScope.launch {
            LifecycleRunner.runWhileStarted(owner) {
                LoggerFacade.getInstanceLazy()
                    .observeBasic(owner, tag, object : AnalyticsLogger() {
                        override fun logHidden(config: RequestConfig) {
                            callback.accept(true)
                        }

                        override fun logClicked(config: RequestConfig) {
                            callback.accept(true)
                        }

                        override fun logError(config: RequestConfig) {
                            val logTag = Decoder.decode(byteArrayOf(), 254)
                            val message = Decoder.decode(byteArrayOf(), 237) + tag
                            DecodedLog.write(byteArrayOf(), 166, message, logTag)
                        }
                    })
            }

        }
    }
}
