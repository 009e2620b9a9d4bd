/*
 * Binds a startable task to an Android lifecycle and a floating window. attach resets the task,
 * hands the window to stateHolder, and either registers the task as a lifecycle observer or calls
 * onResume right away when no lifecycle is available. onResume starts the task only if canResume
 * holds, and start calls performStart only when the task is not destroyed, not yet started, and
 * the lifecycle is absent or RESUMED. transition stores the new state and, depending on its
 * ordinal, starts or closes the task. The started and destroyed atomic flags are shared by all
 * these paths, and only reset clears both.
 */
package app.control.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ads.session.base.AbstractAdSession
import app.network.logging.AdEvent
import app.network.logging.FloatingHost
import app.ui.title.TitleStore
import app.control.analytics.impl.core.window.Attachable
import app.control.analytics.impl.core.window.FloatingWindow
import app.text.codec.impl.ByteDecoder
import ad.text.format.TextHelper
import com.util.strings.decode.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class LifecycleTask(private val lifecycleOwner: LifecycleOwner?) : Attachable, LifecycleObserver {

    /**
     * Supplies the fallback lifecycle owner and holds the attached window. It is dismissed on both
     * reset and close.
     */
    var stateHolder = FloatingHost()

    /**
     * Holds the last result of performStart. A false result leaves the task eligible for another
     * start attempt.
     */
    val started = AtomicBoolean(false)

    /**
     * Once set by close or onDestroy, start returns early until reset clears it.
     */
    private val destroyed = AtomicBoolean(false)

    var state: AdEvent = AdEvent.ACTIVE

    abstract val session: AbstractAdSession

    /**
     * Perform the actual start of the task.
     * @return true if the task is now started, false otherwise.
     */
    abstract fun performStart(): Boolean

    /**
     * Invoked on create when [needsStart] returns true.
     */
    abstract fun onReady()

    // -----------------------------------------------------------------------
    // Lifecycle management
    // -----------------------------------------------------------------------

    fun getLifecycleOwner(): LifecycleOwner? {
        // The constructor's owner takes priority. When it is null, the holder's owner is used, and
        // that may also be null.
        return lifecycleOwner ?: stateHolder.getLifecycleOwner()
    }

    fun canResume(): Boolean {
        val isReady = state.isAtLeast(AdEvent.READY)
        val hasSession = session.session != null
        TitleStore.log(
            ByteDecoder.decode(byteArrayOf(), 88),
            TextHelper.joinFlag(byteArrayOf(), 249, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 11)).append(state), hasSession)
        )

        // Both conditions must hold: a state at least READY and an existing session.
        return isReady && hasSession
    }

    open fun reset() {
        // Clearing destroyed here lets a closed or destroyed task start again after a fresh
        // attach.
        destroyed.set(false)
        stateHolder.dismiss()

        started.set(false)
    }

    override fun close() {
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 221))
        // The flag is set before the observer is removed, so any start call from now on returns
        // early.
        destroyed.set(true)
        getLifecycleOwner()?.lifecycle?.removeObserver(this)

        stateHolder.dismiss()
    }

    open fun start() {
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 56))

        if (destroyed.get()) {
            TitleStore.log(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 98))
            return
        }

        if (started.get()) {
            TitleStore.log(ByteDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 98))
            return
        }

        val owner = getLifecycleOwner()
        val lifecycle = owner?.lifecycle
        // A missing lifecycle counts as permission to start immediately.
        if (lifecycle == null || lifecycle.currentState == Lifecycle.State.RESUMED) {
            try {
                val didStart = performStart()
                started.set(didStart)
                TitleStore.log(ByteDecoder.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 219) + didStart + "]")
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception leaves started unchanged and routes through transition, so FAILED's
                // ordinal decides any follow-up.
                transition(AdEvent.FAILED, e.message ?: "")
                TitleStore.log(StringDecoder.decode(byteArrayOf(), 177), ByteDecoder.decode(byteArrayOf(), 157) + e.message)
            }
        } else {
            TitleStore.log(StringDecoder.decode(byteArrayOf(), 110), ByteDecoder.decode(byteArrayOf(), 64) + lifecycle.currentState + "]")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val resumable = canResume()
        TitleStore.log(
            StringDecoder.decode(byteArrayOf(), 197),
            TextHelper.joinFlag(byteArrayOf(), 22, StringBuilder(), resumable)
        )
        if (resumable) {
            start()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TitleStore.log(StringDecoder.decode(byteArrayOf(), 190), ByteDecoder.decode(byteArrayOf(), 26) + state)
        // compareAndSet makes the DESTROYED transition run at most once per reset. It is skipped
        // entirely if close already set the flag.
        if (destroyed.compareAndSet(false, true)) {
            transition(AdEvent.DESTROYED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TitleStore.log(ByteDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 237) + needsStart())
        // needsStart runs a second time here after logging. Apart from logging, it only reads
        // state and session.
        if (needsStart()) {
            onReady()
        }
    }

    /**
     * Whether the task has to be prepared on create: the state allows it and no session exists yet.
     */
    fun needsStart(): Boolean {
        val stateAcceptable = when (state.ordinal) {
            // The accepted states are picked by ordinal position, so reordering AdEvent silently
            // changes this result.
            0, 4, 9, 10, 11 -> true

            else -> false
        }

        val noSession = session.session == null

        TitleStore.log(
            StringDecoder.decode(byteArrayOf(), 82),
            TextHelper.joinCondition(byteArrayOf(), 134, StringBuilder().append(ByteDecoder.decode(byteArrayOf(), 73)).append(state), noSession)
        )

        return stateAcceptable && noSession
    }

    open fun transition(newState: AdEvent, message: String = "") {
        state = newState
        // Ordinal 3 restarts the task and ordinals 8 to 11 close it. Ordinals 9 to 11 also satisfy
        // needsStart, but reaching them here closes the task.
        when (newState.ordinal) {
            3 -> start()
            8, 9, 10, 11 -> close()

            else -> {
                // no-op
            }
        }
    }

    override fun attach(window: FloatingWindow): Boolean {
        // Resetting first clears started and destroyed, so a task that was started or destroyed
        // earlier can run again in the new window.
        reset()
        window.tag = toString()
        stateHolder.setWindow(window)
        val lifecycle = getLifecycleOwner()?.lifecycle
        if (lifecycle != null) {
            // Removing the observer before adding it keeps the task registered only once across
            // repeated attach calls.
            lifecycle.removeObserver(this)
            lifecycle.addObserver(this)
        } else {
            // With no lifecycle to deliver ON_RESUME, the resume check runs immediately.
            onResume()
        }
        return true
    }


    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 15)
    }
}
