/*
 * Creates and starts one shared HandlerThread on first request; every later call returns that same
 * thread.
 */
package app.network.util

import android.os.HandlerThread
import com.shared.strings.codec.StringDecoder

object BackgroundThreadHolder {
    private val threadLazy = lazy { HandlerThread(StringDecoder.decode(byteArrayOf(), 149)).apply { start() } }
    fun getBackgroundThread(): HandlerThread = threadLazy.value
}
