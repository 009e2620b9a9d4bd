package app.prompt

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** Step of the prompt chain: whether an app on the device can receive a shared screenshot. */
class ScreenshotShareJob(private val activity: FragmentActivity) : CheckTask() {
    override fun getName(): String = "share"

    override suspend fun runCheck(): Result<Boolean> {
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
        return Result.success(activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty())
    }
}
