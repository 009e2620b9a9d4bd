/*
 * Tracks the app's live activities in a shared stack and its foreground state, and offers helpers
 * for navigation, fragments, the keyboard and process control. init must run first. It stores the
 * Application, seeds foregroundLive from the running-process list, registers
 * ActivityLifecycleTracker and adds ForegroundObserver to the process lifecycle. The tracker
 * pushes each created activity onto activityStack and removes it on destroy, so topActivity and
 * the finish helpers read the stack the tracker keeps. All state lives in the companion object and
 * is shared by the whole process.
 */
package app.activitystack

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.strings.codec.StringDecoder
import com.dlsj.hojjdt.R
import com.alibaba.android.arouter.launcher.ARouter
import app.common.log.Logger as Logger2
import app.core.text.codec.Decoder
import java.security.NoSuchAlgorithmException
import java.util.Stack

internal class AppStackManager {
    /**
     * Holds every shared field and helper, so callers reach them through the class name without
     * creating an instance.
     */
    companion object AppUtils {
        /**
         * Set from debugMode by init.
         */
        private var isDebug = false

        /**
         * Accessing appContext before init has assigned this throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var application: Application

        /**
         * Ordered by creation, so the last element is the newest activity still alive, which is
         * not necessarily the one that is resumed.
         */
        private val activityStack: Stack<Activity> = Stack<Activity>()

        /**
         * Holds null until init seeds it, then true or false as the process starts and stops.
         */
        private val foregroundLive = MutableLiveData<Boolean>()
        val foregroundState: LiveData<Boolean> = foregroundLive

        private val TAG = Decoder.decode(byteArrayOf(), 163)

        val appContext: Application get() = application

        /**
         * For example, if A is created, then B, and then B is destroyed, this returns A; an empty
         * stack gives null.
         */
        val topActivity: Activity?
            get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

        /**
         * Loads the class named by the package plus a decoded suffix and scans its nested classes.
         * Each name is split by a decoded regex, and the first class whose second piece equals
         * type is kept. The static int field named res is then read from it. Any failure, such as
         * a missing class, a name with no second piece or a missing field, is caught and 0 is
         * returned.
         */
        fun getResId(context: Context, type: String, res: String): Int {
            var id = 0
            try {
                val pkg = context.packageName
                val r = Class.forName(pkg + Decoder.decode(byteArrayOf(), 126))
                val classes = r.classes
                var desireClass: Class<*>? = null
                for (temp in classes) {
                    val name = temp.name
                    val split = name.split(StringDecoder.decode(byteArrayOf(), 125).toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // 取内部类名拆分后的第二段与 type 比较
                    if (split[1].equals(type)) {
                        desireClass = temp
                        break
                    }
                }
                // When no nested class matches, id stays 0.
                if (desireClass != null) {
                    // For a static field the object passed to getInt is ignored.
                    id = desireClass.getField(res).getInt(desireClass)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return id
        }

        /**
         * Returns true only if a running process named after the package reports
         * IMPORTANCE_FOREGROUND. A failed cast or a null process list leaves the result false.
         */
        fun isAppInForeground(): Boolean {
            val activityManager = appContext.getSystemService(Decoder.decode(byteArrayOf(), 120))
                    as? ActivityManager

            val packageName = appContext.packageName

            var isForeground = false

            val processInfos = activityManager?.runningAppProcesses
            if (processInfos != null && processInfos.isNotEmpty()) {
                for (processInfo in processInfos) {
                    if (processInfo.processName == packageName) {
                        // A match only ever sets the flag to true, so any matching foreground
                        // entry wins.
                        if (processInfo.importance ==
                            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        ) isForeground = true
                    }
                }
            }
            return isForeground
        }

        /**
         * Does nothing when no activity is tracked. CLEAR_TASK with NEW_TASK clears the current
         * task, so the started activity becomes its only root.
         */
        fun startActivityByClass(clazz: Class<*>) {
            topActivity?.apply {
                val intent = Intent(this@apply, clazz).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }

        /**
         * Compares class names, so another instance of the same class on top also counts as a
         * match.
         */
        fun isTopActivity(activity: Activity): Boolean = topActivity?.let {
            activity.javaClass.name == it.javaClass.name
        } ?: false

        /**
         * Delegates to IntegrityChecker, and the declared exceptions propagate to the caller.
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun checkSignature(): Boolean = IntegrityChecker.instance.isCompromised()

        /**
         * Finds the entry with this process's pid and compares its name with the package name. It
         * returns false when the pid is not listed.
         */
        private fun isMainProcess(application: Application): Boolean {
            val pid = android.os.Process.myPid()
            val process = application.getSystemService(Decoder.decode(byteArrayOf(), 125))
            val runningAppProcesses = (process as ActivityManager).runningAppProcesses

            for (processInfo in runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return application.packageName == processInfo.processName
                }
            }
            return false
        }

        /**
         * Defaults to adding the fragment to the back stack, unlike addFragment.
         */
        fun navigateFragment(
            activity: FragmentActivity,
            path: String,
            bundle: Bundle? = null,
            addBackStack: Boolean = true
        ) {
            try {
                // If the route yields something that is not a Fragment, the cast throws, and the
                // catch below logs the message instead of adding anything.
                val fragment = ARouter.getInstance().build(path).navigation() as Fragment
                addFragment(activity, fragment, bundle, addBackStack)
            } catch (e: Exception) {
                Logger2.error(StringDecoder.decode(byteArrayOf(), 61), e.message.toString())
            }
        }

        /**
         * Matches the fully qualified class name by substring, so passing no items gives false.
         */
        fun isTopActivityContains(vararg items: String): Boolean = topActivity?.run {
            items.filter { this.javaClass.name.contains(it) }.isNotEmpty()
        } ?: false

        fun addFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            bundle: Bundle? = null,
            addBackStack: Boolean = false
        ) {
            // The tag is the simple class name, so a second fragment of the same class is ignored
            // even when its bundle differs.
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null) {
                return
            }
            // Sets only the enter and pop-exit animations, and the exit and pop-enter animations
            // are 0.
            val fragTrans = activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.ru, 0, 0, R.anim.g68
            )

            bundle?.apply {
                fragment.arguments = this
            }

            // Adds the fragment into android.R.id.content, so it is drawn over the activity's own
            // layout.
            fragTrans.add(android.R.id.content, fragment, fragment.javaClass.simpleName)

            // Only with the back stack does a back press pop this fragment.
            if (addBackStack) {
                fragTrans.addToBackStack(null)
            }
            fragTrans.commit()
        }

        /**
         * Requests a collection and then kills its own pid, so code after this call does not run.
         */
        fun killAppProcess() {
            Runtime.getRuntime().gc()
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * Does nothing for a null activity, when no view has focus, or when the window's soft
         * input mode equals SOFT_INPUT_STATE_HIDDEN.
         */
        fun hideKeyboard(activity: Activity?) {
            activity?.let {
                if (activity.currentFocus == null) return
                if (activity.window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    return
                val ipm = activity.getSystemService(
                    StringDecoder.decode(
                        byteArrayOf(),
                        91
                    )
                ) as InputMethodManager
                // currentFocus was checked non-null just above.
                ipm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        /**
         * Builds the route, attaches the optional bundle and navigates.
         */
        fun navigateTo(path: String, bundle: Bundle? = null) {
            ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation()
        }

        /**
         * Starts as background, and the last matching process entry decides. FOREGROUND or VISIBLE
         * counts as not background, and the result then falls back to foregroundLive. For example,
         * a VISIBLE process with foregroundLive false returns true, and a null value returns
         * false.
         */
        fun isAppInBackground(): Boolean {
            val activityManager = appContext.getSystemService(StringDecoder.decode(byteArrayOf(), 36))
                    as ActivityManager

            val packageName = appContext.packageName

            var isBackground = true

            val processInfos = activityManager.runningAppProcesses
            for (iterator in processInfos) {
                if (iterator.processName == packageName) {
                    val importance = iterator.importance
                    // 前台状态或可见状态都不算后台
                    isBackground = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }

            return if (isBackground) {
                true // 在后台了
            } else {
                foregroundLive.value == false  // true是在前台
            }
        }

        /**
         * application must be assigned before isAppInForeground runs, because that method reads
         * appContext.
         */
        fun init(debugMode: Boolean, application: Application) {
            this.application = application
            isDebug = debugMode
            // Forwards the debug flag to IntegrityChecker.setForced.
            IntegrityChecker.instance.setForced(debugMode)
            foregroundLive.value = isAppInForeground()
            // Activities created before this registration never enter the stack.
            application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            // addObserver brings the observer up to the current process state, which may overwrite
            // the value seeded above.
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
        }

        /**
         * Iterates a snapshot so stack changes made by the tracker cannot disturb the loop.
         * Because it compares references, other instances of the same class are finished too.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishOtherActivities(activity: Activity) {
            (activityStack.clone() as Stack<Activity>).filter { it != activity }.forEach { destroyActivity ->
                Logger2.debug(
                    Decoder.decode(byteArrayOf(), 87),
                    "${Decoder.decode(
                        byteArrayOf(),
                        29
                    )}${destroyActivity.javaClass.name}]"
                )

                destroyActivity.finish()
            }
        }

        /**
         * Every tracked activity is finished, and the tracker drops each one from the stack when
         * it is destroyed.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishAllActivities() {
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                Logger2.debug(
                    StringDecoder.decode(byteArrayOf(), 42),
                    "${StringDecoder.decode(
                        byteArrayOf(),
                        30
                    )}${activity.javaClass.name}]"
                )
                activity.finish()
            }
        }

        /**
         * isInstance also matches subclasses. Every visited activity is logged, and matches are
         * logged again before finishing.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishActivitiesByClass(activityClasses: List<Class<*>>) {
            (activityStack.clone() as Stack<Activity>).forEach { activity ->
                Logger2.debug(
                    Decoder.decode(byteArrayOf(), 131),
                    "${Decoder.decode(
                        byteArrayOf(),
                        140
                    )}${activity.javaClass.name}]"
                )

                val isTarget = activityClasses.any { it.isInstance(activity) }
                if (isTarget) {
                    Logger2.debug(
                        Decoder.decode(byteArrayOf(), 215),
                        StringDecoder.decode(byteArrayOf(), 172)
                    )
                    activity.finish()
                }
            }

        }
    }

    /**
     * Only the created and destroyed callbacks change activityStack, and the rest only log.
     */
    internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Appending puts the new activity at the end, where topActivity reads it.
            activityStack.add(activity)
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 78),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${StringDecoder.decode(
                    byteArrayOf(),
                    189
                )}"
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the first element equal to the destroyed activity.
            activityStack.remove(activity)
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 243),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${Decoder.decode(
                    byteArrayOf(),
                    54
                )}"
            )
        }

        /**
         * Logs the activity's simple name with a decoded suffix and changes no state.
         */
        override fun onActivityPaused(activity: Activity) {
            Logger2.debug(
                Decoder.decode(byteArrayOf(), 90),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${StringDecoder.decode(
                    byteArrayOf(),
                    10
                )}"
            )
        }

        override fun onActivityResumed(activity: Activity) {
            Logger2.debug(
                Decoder.decode(byteArrayOf(), 129),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${Decoder.decode(
                    byteArrayOf(),
                    149
                )}"
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 218),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${Decoder.decode(
                    byteArrayOf(),
                    206
                )}"
            )
        }

        override fun onActivityStarted(activity: Activity) {
            Logger2.debug(
                StringDecoder.decode(byteArrayOf(), 110),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${StringDecoder.decode(
                    byteArrayOf(),
                    44
                )}"
            )
        }

        override fun onActivityStopped(activity: Activity) {
            Logger2.debug(
                Decoder.decode(byteArrayOf(), 121),
                "${StringBuilder().append('[')
                    .append(activity.javaClass.simpleName)}${Decoder.decode(
                    byteArrayOf(),
                    171
                )}"
            )
        }

    }

    /**
     * Receives process-wide ON_START and ON_STOP events from ProcessLifecycleOwner, not events for
     * single activities.
     */
    internal class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            // Lifecycle events arrive on the main thread, which setValue requires.
            foregroundLive.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foregroundLive.value = false
        }
    }
}
