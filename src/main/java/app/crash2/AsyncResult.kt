/*
 * Wraps ActivityManager and PackageManager queries for memory figures, running processes and
 * tasks, and acts on them by killing background processes of other user apps and by moving this
 * app's task to the front. Every method fetches the ActivityManager afresh through
 * getActivityManager, and the object keeps no state between calls. The memory-gain properties read
 * available memory, call killBackgroundApps, and read it again, so reading them has the side
 * effect of killing processes. Both task-fronting methods share one search: walk up to 100 running
 * tasks, take the id of the first whose top activity belongs to this package, then move that task
 * forward.
 */
package app.crash2

import android.app.ActivityManager
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import app.base.core.AppContext
import app.common.text.codec.strings.StringDecoder
import com.toolkit.text.codec.TextDecoder
import java.lang.reflect.InvocationTargetException

object AsyncResult {
    private val storedText = StringDecoder.decode(byteArrayOf(), 231)

    /**
     * Fills a new MemoryInfo from the system; availMem and totalMem are in bytes, which
     * getAvailableMemoryMb and memoryUsagePercent rely on.
     */
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val activityManager: ActivityManager = getActivityManager()
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    private fun getAvailableMemoryMb(): Float {
        // Divides bytes by 1024*1024 in floating point, so 2147483648 bytes gives 2048.0 MB with
        // fractions kept.
        return (getMemoryInfo().availMem.toFloat() / (1024f * 1024f))
    }

    fun getActivityManager(): ActivityManager {
        val application = AppContext.application
        // A null service result becomes a NullPointerException here, so every caller either gets a
        // usable manager or throws.
        return application.getSystemService(StringDecoder.decode(byteArrayOf(), 92))
                as ActivityManager?
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 57))
    }

    // Calls a non-public ActivityManager method by reflection
    private fun invokeManagerMethod(packageName: String) {
        try {
            val activityManager: ActivityManager = getActivityManager()
            val method = activityManager.javaClass.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 165),
                String::class.java
            )
            method.setAccessible(true)
            // Only the four reflection exceptions below are caught and printed; any other
            // exception from the lookup or the call, such as a SecurityException, reaches the
            // caller.
            method.invoke(activityManager, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e2: IllegalAccessException) {
            e2.printStackTrace()
        } catch (e3: IllegalArgumentException) {
            e3.printStackTrace()
        } catch (e4: InvocationTargetException) {
            e4.printStackTrace()
        }
    }

    val memoryUsagePercent: Long
        get() {
            val memoryInfo = getMemoryInfo()
            // Used bytes are subtracted as Long and then divided as Float; with 4096 MB total and
            // 1024 MB available, 3072 / 4096 * 100 gives 75.0, truncated to 75.
            return (((memoryInfo.totalMem) - memoryInfo.availMem) / memoryInfo.totalMem.toFloat() * 100f).toLong()
        }

    val runningPackageNames: List<String>
        get() {
            // A null service or a null process list falls back to an empty list, so the property
            // then returns an empty list instead of failing.
            val runningAppProcesses =
                (AppContext.application.getSystemService(
                    TextDecoder.decode(
                        byteArrayOf(),
                        157
                    )
                ) as ActivityManager?)?.runningAppProcesses
                    ?: listOf<ActivityManager.RunningAppProcessInfo>()
            // The LinkedHashSet drops packages shared by several processes and keeps the order in
            // which they were first seen.
            val treeSet: MutableSet<String> = LinkedHashSet<String>()
            runningAppProcesses.forEach { runningAppProcessInfo: ActivityManager.RunningAppProcessInfo ->
                AppLog.logInfo(
                    TextDecoder.decode(
                        byteArrayOf(),
                        204
                    ),
                    TextDecoder.decode(
                        byteArrayOf(),
                        239
                    ) + runningAppProcessInfo.processName
                )
                // A process can host several packages, so each entry of pkgList is logged and
                // collected.
                val it2: Iterator<String> = runningAppProcessInfo.pkgList.iterator()

                while (it2.hasNext()) {
                    val it = it2.next()


                    AppLog.logInfo(
                        StringDecoder.decode(byteArrayOf(), 226),
                        TextDecoder.decode(
                            byteArrayOf(),
                            184
                        ) + it
                    )
                    treeSet.add(it)
                }
            }
            return treeSet.toList()
        }

    val memoryGainRatio: Float
        get() {
            // Measures before and after killBackgroundApps; with 500 MB available before and 600
            // MB after, the ratio is (600 - 500) / 500 = 0.2. A first reading of 0 makes the float
            // division yield infinity or NaN instead of throwing.
            val availableMemoryMb = getAvailableMemoryMb()
            killBackgroundApps()
            return (getAvailableMemoryMb() - availableMemoryMb) / availableMemoryMb
        }

    val memoryReleasedMb: Float
        get() {
            // Uses the same measurement as memoryGainRatio but returns the plain difference in MB,
            // which is negative if available memory dropped in the meantime.
            val availableMemoryMb = getAvailableMemoryMb()
            killBackgroundApps()
            return getAvailableMemoryMb() - availableMemoryMb
        }

    fun getCurrentProcessName(): String? {
        val myPid = Process.myPid()
        val activityManager: ActivityManager = getActivityManager()
        // Null comes back both for a null process list and when no entry matches this pid.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return null
        var str: String? = null
        // The loop does not stop at a match, so the last process with this pid wins.
        for (next in runningAppProcesses) {
            if (next.pid == myPid) {
                str = next.processName
            }
        }
        return str
    }

    fun killBackgroundApps(): Int {
        try {
            val activityManager: ActivityManager = getActivityManager()
            // Returns 3 when the package list is null and when any exception is caught below.
            // Otherwise it returns the count of packages passed to killBackgroundProcesses, not
            // the number of processes actually killed.
            val installedUserApps = getInstalledUserApps() ?: return 3
            for (next in installedUserApps) {
                activityManager.killBackgroundProcesses(next.packageName)
            }
            return installedUserApps.size
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }

    /**
     * Null is returned only when the package manager is null; otherwise the result is a possibly
     * empty list filtered by the flags below.
     */
    fun getInstalledUserApps(): List<PackageInfo>? {
        val packageManager = AppContext.application.packageManager
            ?: return null
        val installedPackages = packageManager.getInstalledPackages(0)
        val arrayList: MutableList<PackageInfo> = ArrayList<PackageInfo>()
        val it = installedPackages.iterator()
        while (it.hasNext()) {
            val next = it.next()
            // Keeps apps that are neither system, updated system nor stopped, and not this app
            if ((next.applicationInfo.flags and 1) == 0 && (next.applicationInfo.flags and 128) == 0 && (next.applicationInfo.flags and 2097152) == 0 && next.packageName != AppContext.application.packageName) {
                arrayList.add(next)
            }
        }
        return arrayList
    }

    fun isAppInForeground(): Boolean {
        val application = AppContext.application
        val runningAppProcesses = getActivityManager().runningAppProcesses ?: return false
        for (next in runningAppProcesses) {
            // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The name is compared
            // with the process name from this app's ApplicationInfo, so another process of the app
            // does not count.
            if (next.importance == 100 && next.processName == application.applicationInfo.processName) {
                return true
            }
        }
        return false
    }

    fun bringAppToFrontIfNotForeground(): Boolean {
        // False is returned both when the app is already in front and when no matching task is
        // found, so false alone does not say which case occurred.
        if (isAppInForeground()) {
            return false
        }
        val packageName: String = AppContext.application.packageName ?: return false
        val activityManager: ActivityManager = getActivityManager()
        val runningTasks = activityManager.getRunningTasks(100)
        var taskId = -1
        val it = runningTasks.iterator()
        while (it.hasNext()) {
            val runningTaskInfo = it.next()
            // A task without a top activity ends the search
            val topPackageName = runningTaskInfo.topActivity?.packageName ?: break
            AppLog.logInfo(
                StringDecoder.decode(byteArrayOf(), 56),
                StringDecoder.decode(
                    byteArrayOf(),
                    22
                ) + topPackageName
            )
            if ((topPackageName == packageName)) {
                // The taskId field exists on TaskInfo from API 29; older releases only offer the
                // id field.
                taskId = if (Build.VERSION.SDK_INT >= 29) {
                    runningTaskInfo.taskId
                } else {
                    runningTaskInfo.id
                }
                break
            }
        }
        AppLog.logInfo(
            TextDecoder.decode(byteArrayOf(), 142),
            StringDecoder.decode(
                byteArrayOf(),
                236
            ) + taskId
        )
        if (taskId == -1) {
            return false
        }
        // Flag 1 is ActivityManager.MOVE_TASK_WITH_HOME, which places the home activity behind the
        // moved task.
        activityManager.moveTaskToFront(taskId, 1)
        return true
    }

    fun killBackgroundProcess(packageName: String) {
        try {
            // Any exception, such as a SecurityException for a missing kill permission, is printed
            // and swallowed, so the caller gets no signal of failure.
            getActivityManager().killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isMainProcess(): Boolean {
        val currentProcessName = getCurrentProcessName()
        return if (currentProcessName != null) {
            // When the process name is known, only an exact match with the package name counts as
            // the main process; otherwise the result falls back to a substring test on the package
            // name.
            AppContext.application.packageName == currentProcessName
        } else !AppContext.application.packageName.contains(
                StringDecoder.decode(
                    byteArrayOf(),
                    195
                )
            )
    }

    /**
     * Runs the same task search as bringAppToFrontIfNotForeground but skips the foreground check,
     * so it can move a task that is already visible.
     */
    fun bringAppToFront(): Boolean {
        val packageName: String = AppContext.application.packageName ?: return false
        val activityManager: ActivityManager = getActivityManager()
        val runningTasks = activityManager.getRunningTasks(100)
        var taskId = -1
        val it = runningTasks.iterator()
        while (it.hasNext()) {
            val runningTaskInfo = it.next()
            // A task without a top activity ends the search
            val topPackageName = runningTaskInfo.topActivity?.packageName ?: break
            AppLog.logInfo(
                TextDecoder.decode(byteArrayOf(), 144),
                TextDecoder.decode(
                    byteArrayOf(),
                    201
                ) + topPackageName
            )
            if (topPackageName == packageName) {
                taskId = if (Build.VERSION.SDK_INT >= 29) {
                    runningTaskInfo.taskId
                } else {
                    runningTaskInfo.id
                }
                break
            }
        }
        AppLog.logInfo(
            TextDecoder.decode(byteArrayOf(), 61),
            TextDecoder.decode(byteArrayOf(), 137) + taskId
        )
        if (taskId == -1) {
            return false
        }
        activityManager.moveTaskToFront(taskId, 1)
        return true
    }
}
