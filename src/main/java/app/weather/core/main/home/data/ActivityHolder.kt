package app.weather.core.main.home.data

import android.app.Application
import app.state.AppState

object ActivityHolder {
    val application: Application
        get() = AppState.application
}
