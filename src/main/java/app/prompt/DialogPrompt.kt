/*
 * Decides whether the calling activity gets bound to the widget provider. runCheck returns false
 * straight away if the ad SDK is ready or the provider is already loaded. Otherwise it suspends
 * inside runInScope until the provider's enabled flow emits true, then binds the activity and
 * returns true. A missing provider or flow ends the wait with false.
 */
package app.prompt

import androidx.fragment.app.FragmentActivity
import app.bridge.hub.ServiceHub
import app.core.AdSdk
import com.textcodec.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.text.Decoder
import app.logging.core.api.log.factory.Loggers

internal class DialogPrompt(
    activity: FragmentActivity,
) : NotificationPromptBase<FragmentActivity>(activity) {
    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 96)

    override suspend fun runCheck(): Result<Boolean> {
        val activity = getCaller()

        // Each early exit wraps false in a success, so skipping the prompt never counts as a
        // failure.
        if (AdSdk.instance.isReady()) {
            obtainViewModel().log(Decoder.decode(byteArrayOf(), 39))
            return Result.success(false)
        }
        val base = ServiceHub.instance.widgetProvider
        if (base != null && base.isLoaded) {
            obtainViewModel().log(StringDecoder.decode(byteArrayOf(), 12))
            return Result.success(false)
        }

        val bound = runInScope(activity) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                // Waits in the background until the provider reports enabled, then binds the activity.
                launch {
                    // The provider is read again here because a null provider at the earlier check
                    // still reaches this point.
                    val base = ServiceHub.instance.widgetProvider
                    val enabledFlow = base?.observeEnabled()
                    if (base == null || enabledFlow == null) {
                        obtainViewModel().log(StringDecoder.decode(byteArrayOf(), 63))
                        continuation.resume(false)
                        return@launch
                    }
                    // Ignores false emissions and suspends until the first true one.
                    enabledFlow.first { it }

                    ServiceHub.instance.widgetProvider?.bindActivity(activity)
                    continuation.resume(true)
                }
            }
        }

        return Result.success(bound)
    }

    private fun obtainViewModel() = Loggers.getInstance(StringDecoder.decode(byteArrayOf(), 141))
}
