/*
 * Runs Message callbacks on one background HandlerThread, keyed by each message's what code.
 * Callers register a Consumer per code and post immediate or delayed messages; sendWithCallback
 * combines both into a repeating poll, and cancel clears queued messages and the registration
 * together.
 */
package app.ui.theme

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.util.Consumer
import app.strings.Decoder

object MessageDispatcher  {
    /**
     * Holds one callback per what code; registering the same code again replaces the earlier one.
     */
    private val callbacks = HashMap<Int, Consumer<Message>>()

    private fun handleMessage(message: Message): Boolean {
        callbacks[message.what]?.accept(message)
        return false
    }

    private val threadLazy: Lazy<HandlerThread> = lazy {
        HandlerThread(Decoder.decode(byteArrayOf(), 28)).apply {
            start()
        }
    }

    /**
     * Created during object initialization, so the first use of the dispatcher starts the thread;
     * threadLazy must stay declared above this line so it is already set when this runs.
     */
    private val handler: Handler = Handler(getThread().looper, this::handleMessage)


    private fun getThread() = threadLazy.value

    /**
     * 即时发送
     */
    fun send(message: Message){
        handler.sendMessage(message)
    }

    /**
     * 即时发送对象
     */
    fun sendObject(what: Int, data: Any){
        handler.obtainMessage(what, data).sendToTarget()
    }

    /**
     * 即时发送
     */
    fun sendEmpty(what: Int){
        handler.sendEmptyMessage(what)
    }

    /**
     * 延迟发送
     */
    fun sendDelayed(message: Message, intervalTime: Long){
        handler.sendMessageDelayed(message, intervalTime)
    }

    /**
     * 延迟发送
     */
    fun sendEmptyDelayed(what: Int, intervalTime: Long){
        handler.sendEmptyMessageDelayed(what, intervalTime)
    }

    /**
     * 注册回调
     *
     */
    fun registerCallback(what: Int, callback: Consumer<Message>){
        callbacks[what] = callback
    }

    /**
     * 轮询回调
     *
     */
    fun sendWithCallback(what: Int, intervalTime: Long, callback: Consumer<Boolean>){
        fun runCallback(message: Message) {
            val shouldAgain = true
            callback.accept(shouldAgain)
            // Each delivery calls back with true and queues the next empty message, so with
            // intervalTime 500 the callback repeats about every 500 ms until cancel(what) removes
            // it.
            if (shouldAgain) {
                sendEmptyDelayed(what, intervalTime)
            }
        }

        registerCallback(what, Consumer<Message> { message -> runCallback(message) })
        sendEmptyDelayed(what, intervalTime)
    }

    /**
     * 取消消息
     */
    fun cancelPending(what: Int){
        if (handler.hasMessages(what)) {
            handler.removeMessages(what)
        }
    }
    /**
     * 移除等待执行的消息和回调
     */
    fun cancel(what: Int){
        handler.removeMessages(what)
        callbacks.remove(what)
    }

}
