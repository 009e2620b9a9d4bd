/*
 * Defines how a flow starts: launch and launchAlternate return an int code, and confirm reports a
 * boolean through a callback. DefaultLauncher logs a decoded message and returns -1 from both
 * launch methods.
 */
package app.feature.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.cache.observer.Consumer2
import app.codec.strings.TextDecoder
import app.log.Logger2
import com.codec.text.StringDecoder

interface Launcher {
    val targetActivity: Class<*>?

    fun launch(context: Context, intent: Intent?): Int
    fun launchAlternate(context: Context, intent: Intent?): Int

    /**
     * The default approves at once by passing true to the callback on the caller's thread.
     */
    fun confirm(context: Context, callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    fun isPending(): Boolean = false

    /**
     * Open fallback that starts nothing: each launch method returns -1 and targetActivity is null.
     */
    open class DefaultLauncher : Launcher {
        override fun launch(context: Context, intent: Intent?): Int {
            Logger2.log(StringDecoder.decode(byteArrayOf(), 102))
            return -1
        }

        override fun launchAlternate(context: Context, intent: Intent?): Int {
            Logger2.log(TextDecoder.decode(byteArrayOf(), 162))
            return -1
        }

        override val targetActivity: Class<Activity>?
            get() = null
    }
}
