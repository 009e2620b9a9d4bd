package app.prompt

import androidx.core.app.NotificationManagerCompat
import app.state.AppState

/** Step of the prompt chain: whether the app's notifications are enabled. */
class GateTask : CheckTask() {
    override fun getName(): String = "notifications"

    override suspend fun runCheck(): Result<Boolean> =
        Result.success(NotificationManagerCompat.from(AppState.application).areNotificationsEnabled())
}
