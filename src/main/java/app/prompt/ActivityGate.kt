package app.prompt

import androidx.fragment.app.FragmentActivity

/** Step of the prompt chain: waits until the activity is in front (resumed) before the last prompt. */
class ActivityGate(activity: FragmentActivity) : NotificationPromptBase<FragmentActivity>(activity) {
    override fun getName(): String = "resumed"

    override suspend fun runCheck(): Result<Boolean> {
        val activity = getCaller()
        return runInScope(activity) { Result.success(!activity.isFinishing) }
    }
}
