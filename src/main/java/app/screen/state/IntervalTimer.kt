/*
 * Builds RxJava interval streams that are disposed through a LifecycleDisposable tied to the given
 * LifecycleOwner, created lazily on first use. ticks counts up, while startCountdown maps the
 * ticks to a countdown delivered on the main thread.
 */
package app.screen.state

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.disposable.LifecycleDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class IntervalTimer(private val lifecycleOwner: LifecycleOwner) {

    private val timerLazy by lazy { LifecycleDisposable(lifecycleOwner) }
    private val timerSource get() = timerLazy
    private fun <T : Any> transformer() = timerSource.untilDisposed<T>()

    /**
     * Emits 0 up to total - 1, the first at once and then one per unit; a total of 0 completes
     * without emitting.
     */
    fun ticks(unit: TimeUnit, total: Long): Observable<Long> {
        return Observable.interval(0, 1, unit)
            .take(total)
            .compose(transformer())
    }

    fun startCountdown(
        total: Long, unit: TimeUnit, onEachTick: Consumer<Long>? = null, onTimerExpired: Consumer<Long>? = null
    ): Disposable {
        val onNext = { tick: Long ->
            onEachTick?.accept(tick)
            if (tick == 0L) onTimerExpired?.accept(tick)
        }
        // Takes total + 1 items so the count runs from total down to 0 inclusive; with total 3,
        // ticks 0..3 map to 3, 2, 1, 0, and only the 0 also fires onTimerExpired.
        return Observable.interval(0, 1, unit)
            .take(total + 1)
            .map { total - it }
            .compose(transformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = onNext
            )
    }
}
