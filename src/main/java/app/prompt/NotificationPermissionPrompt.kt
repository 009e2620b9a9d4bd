/*
 * Runs a prompt check that logs an event and then, in a coroutine scope tied to the calling
 * fragment, suspends until a branch resumes it with true. The branch is chosen by a debug-build
 * check, a session setting and the platform version. Only the Android O and later branch updates
 * widgets, and it resumes after a delay.
 */
package app.prompt

import android.os.Build
import androidx.fragment.app.Fragment
import app.core.EventLogger
import app.network.api.coroutine.SessionRepository
import app.logging.core.api.log.factory.Loggers
import app.databinding.main2.WidgetUpdater
import app.security.rootdetect.RootDetector
import app.tabs.model.TabProvider
import app.strings.cipher.core.impl.StringCipher
import com.obfuscation.strings.runtime.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Prompt check that always completes with `true`.
 *
 * On Android O and later it also updates the widgets and waits two seconds before completing.
 */
class NotificationPermissionPrompt(fragment: Fragment) :
    NotificationPromptBase<Fragment>(fragment) {

    /**
     * A logger is looked up on each call rather than held in a field.
     */
    private fun logger() = Loggers.getInstance(StringCipher.decrypt(byteArrayOf(), 184))

    override fun getName(): String {
        return StringCipher.decrypt(byteArrayOf(), 94)
    }

    override suspend fun runCheck(): Result<Boolean> {
        EventLogger.logEvent(
            StringCipher.decrypt(byteArrayOf(), 192),
            mapOf(StringCipher.decrypt(byteArrayOf(), 136) to StringDecoder.decode(byteArrayOf(), 187))
        )
        // The fragment is read once here and reused both for the scope and for requireContext in
        // the branches below.
        val fragment = getCaller()
        runInScope(fragment) {
            suspendCancellableCoroutine<Boolean> { continuation ->
                if (!RootDetector.checkDebugBuild()) {
                    logger().log(StringCipher.decrypt(byteArrayOf(), 170))
                    continuation.resume(true)
                } else if (SessionRepository.getInstance().settings()?.widgetFlag != StringDecoder.decode(
                        byteArrayOf(),
                        11
                    )
                ) {
                    // A null settings object also reaches this branch, because the safe call
                    // yields null, which is not equal to the decoded string.
                    logger().log(StringCipher.decrypt(byteArrayOf(), 18))
                    continuation.resume(true)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Picks the first default tab whose icon resource equals 60007; with no match,
                    // all widgets are updated instead of one named widget.
                    val tab = TabProvider.instance.createDefaultItems().firstOrNull { it.iconRes == 60007 }
                    if (tab != null) {
                        val name = StringCipher.decrypt(byteArrayOf(), 152)
                        val context = fragment.requireContext()
                        WidgetUpdater.instance.update(name, context, null)
                    } else {
                        val context = fragment.requireContext()
                        WidgetUpdater.instance.updateAll(context, null)
                    }
                    // Completes after a two second delay.
                    launch {
                        delay(2000)
                        continuation.resume(true)
                    }
                } else {
                    // Below Android O no widget work happens and the continuation resumes at once.
                    continuation.resume(true)
                }
            }
        }
        // The returned result does not depend on which branch ran inside the suspended block.
        return Result.success(true)
    }
}
