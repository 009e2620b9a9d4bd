package app.net.session.handler

import android.os.Handler
import android.os.Looper
import app.cache.observer.Consumer2
import app.network.logging.AdEvent
import app.text.decode.StringDecoder.Decoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class AppComponent : Analytics() {

    companion object {
        @JvmField
        val tag2: String = Decoder.decode(byteArrayOf(), 185)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val startTime: Long = System.currentTimeMillis()

    private val stage1Started = AtomicBoolean(false)
    private val stage2Started = AtomicBoolean(false)
    private val stage3Started = AtomicBoolean(false)
    private val stage4Started = AtomicBoolean(false)
    private var stage5Started = AtomicBoolean(false)
    private var stage6Started = AtomicBoolean(false)
    private var stage7Started = AtomicBoolean(false)
    private var stage8Started = AtomicBoolean(false)
    private var stage11Started = AtomicBoolean(false)

    private var state: AdEvent = AdEvent.ACTIVE

    fun state(): AdEvent = state
    fun elapsedMillis(): Long {
        return System.currentTimeMillis() - startTime

    }

    fun isStage2Started(): Boolean = stage2Started.get()
    fun isStage3Started(): Boolean = stage3Started.get()
    fun isStage4Started(): Boolean = stage4Started.get()
    fun isStage5Started(): Boolean = stage5Started.get()
    fun isStage6Started(): Boolean = stage6Started.get()
    fun isStage7Started(): Boolean = stage7Started.get()
    fun isStage8Started(): Boolean = stage8Started.get()
    fun isStage11Started(): Boolean = stage11Started.get()

    /**
     * Executes [block] with `true` on the main thread, directly if already on it,
     * otherwise by posting it to the main handler.
     */
    fun runOnMainThread(block: Consumer2<Boolean>): Unit {
        if (Looper.myLooper() == Looper.getMainLooper()) {

            block.accept(true)

        } else {
            mainHandler.post {

                block.accept(true)

            }
        }
    }

    /**
     * Marks the stage of [status] as started and applies it via [applyState].
     * Runs on main thread; every stage except ordinal 6 applies only once.
     */
    fun transition(
        status: AdEvent,
        args: String = ""
    ): Unit = runOnMainThread(object : Consumer2<Boolean> {
        override fun accept(unused: Boolean) {
            // Stages are selected by the event's ordinal
            when (status.ordinal) {
                1 -> {
                    if (stage1Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                2 -> {
                    if (stage2Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                3, 9 -> {
                    if (stage3Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                4 -> {
                    if (stage4Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                5, 10 -> {
                    if (stage5Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                6 -> {
                    stage7Started.set(true)
                    applyState(status, args)
                }

                7 -> {
                    if (stage6Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                8 -> {
                    if (stage8Started.compareAndSet(false, true)) {
                        applyState(status, args)
                    }
                }

                11 -> {
                    if (stage11Started.compareAndSet(false, true)) {
                        applyState(status, args)

                    }
                }

                else -> {

                }
            }
        }
    })

    /** The task is done with: its pending delay is cancelled. */
    fun finish() = cancelPending()

    /** Hands [event] on as a [transition]. */
    fun publishEvent(event: AdEvent, extra: String) = transition(event, extra)

    /** Marks every stage as started: no later transition applies. */
    fun startAll() {
        listOf(stage1Started, stage2Started, stage3Started, stage4Started, stage5Started, stage6Started, stage7Started,
            stage8Started, stage11Started).forEach { it.set(true) }
    }

    /** Every stage has run (see [startAll]). */
    fun isCompleted(): Boolean = stage1Started.get() && stage2Started.get() && stage3Started.get() && stage4Started.get() &&
        stage5Started.get() && stage6Started.get() && stage8Started.get() && stage11Started.get()

    /** Loading: READY was applied and no result (DONE, SUCCESS, FAIL or a later end) yet. */
    fun isLoading(): Boolean = stage1Started.get() && !stage2Started.get() && !stage3Started.get() && !stage5Started.get() &&
        !stage8Started.get() && !stage11Started.get()

    /** Moves to [status] with no message: a [transition] with the same once-per-stage rule. */
    fun moveTo(status: AdEvent): Unit = transition(status)

    // Records the new state; subclasses may override
    open fun applyState(next: AdEvent, args: String = "") {
        state = next
    }
}
