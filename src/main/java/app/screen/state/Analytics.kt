/*
 * Answers screen and device state questions for the app: foreground or background from
 * AppStackManager.foregroundState, whether the keyguard or a dark screen counts as locked, and
 * whether the app's own live wallpaper is set. It also finds the app's activity that resolves for
 * an intent built here, and keeps it in a field shared across calls so later calls skip
 * PackageManager.
 */
package app.screen.state

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import app.activitystack.AppStackManager
import app.security.strings.StringDecrypter
import com.stringprotect.runtime.StringDecoder

object Analytics {
    private var cachedActivity: Class<*>? = null

    /**
     * True only when the foreground value is exactly true, so a null value makes both this and
     * isScreenInactive return false.
     */
    fun isScreenActive(): Boolean {
        return AppStackManager.foregroundState.value == true
    }

    /**
     * Reports locked when the keyguard is showing, and otherwise falls back to whether the screen
     * is off.
     */
    fun isDeviceLocked(): Boolean {
        val context = AppStackManager.appContext
        val keyguardManager = context.getSystemService(StringDecrypter.decrypt(byteArrayOf(), 109)) as KeyguardManager

        if (keyguardManager.isKeyguardLocked) {
            return true // 혹은 패스워드/패턴/생체 잠금
        }

        val powerManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 221)) as PowerManager
        return !powerManager.isScreenOn // 화면이 완전히 꺼진 경우
    }

    fun isScreenInactive(): Boolean {
        return AppStackManager.foregroundState.value == false
    }

    fun isOwnLiveWallpaper(context: Context): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        val info = wallpaperManager.wallpaperInfo
        if (info != null && info.packageName == context.packageName) return true
        return false
    }

    /**
     * Returns the first resolved activity whose package matches this app and caches it; a null
     * result is not cached, so a failed lookup repeats the query on the next call.
     */
    fun findMainActivityClass(context: Context): Class<*>? {
        if (cachedActivity != null) return cachedActivity
        val pm = context.packageManager
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 237))
            .addCategory(StringDecrypter.decrypt(byteArrayOf(), 204))
        intent.setPackage(context.packageName)
        val resolves = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        for (r in resolves) {
            val ai = r.activityInfo
            if (ai.packageName == context.packageName) {
                val clazz = Class.forName(ai.name)
                cachedActivity = clazz
                return clazz
            }
        }
        return null
    }

}
