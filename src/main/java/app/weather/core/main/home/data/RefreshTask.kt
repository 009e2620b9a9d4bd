package app.weather.core.main.home.data

import android.app.Application
import app.binding.mapper4.CountdownTimer

/** Fetches the weather again for the current place each time its hourly countdown ends. */
class RefreshTask(val timer: CountdownTimer) : CountdownTimer.Callback {
    var holder: Application? = null

    init {
        timer.listener = this
    }

    override fun onTick(timeLeft: Long) {}

    override fun onFinish() {
        Analytics.closeView?.let { LocationObserver.onChanged(it) }
        timer.startCountdown(3600L)
    }

    override fun onError(error: Throwable) {}
}
