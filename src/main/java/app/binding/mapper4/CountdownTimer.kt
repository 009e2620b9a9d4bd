package app.binding.mapper4

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimer {
    interface Callback {
        fun onTick(timeLeft: Long)
        fun onFinish()
        fun onError(error: Throwable)
    }

    private var disposable: Disposable? = null
    var listener: Callback? = null

    fun startCountdown(seconds: Long) {
        // Cancel the previous countdown if it's running
        disposable?.dispose()

        disposable = Observable.interval(1L, TimeUnit.SECONDS)
            .take(seconds + 1) // +1 so that the last tick reports zero
            .map {
                seconds - it
            }
            .subscribeOn(Schedulers.io()) // Subscribe on a background thread
            .observeOn(AndroidSchedulers.mainThread()) // Observe on the main thread
            .subscribe(
                { timeLeft ->
                    listener?.onTick(timeLeft) // Calls onTick with the time left
                },
                { error -> listener?.onError(error) }, // Call onError listener method with the error
                {
                    listener?.onFinish() // Calls onFinish when the countdown reaches zero
                }
            )
    }
}
