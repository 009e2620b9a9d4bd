package app.permission.ui.prompt

import android.provider.Settings
import app.prompt.CheckTask
import app.state.AppState

/** Step of the prompt chain: whether the app may draw over other apps (the floating windows need it). */
class OptionsTask : CheckTask() {
    override fun getName(): String = "overlay"

    override suspend fun runCheck(): Result<Boolean> = Result.success(Settings.canDrawOverlays(AppState.application))
}
