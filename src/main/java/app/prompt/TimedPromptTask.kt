/*
 * Waits until a configured number of seconds has passed since startTime, then shows two prompts
 * one after the other and reports success once the second reports back. runCheck reads the period
 * from AdSdk, logs the timing, delays unless skipWait is set, and then calls startPrompt. The
 * first prompt's result consumer starts the second prompt, and the second one's consumer resumes
 * the suspended check. skipWait both removes the delay and picks a different pair of tags.
 */
package app.prompt

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.impl.PageLoader
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger
import app.logging.lifecycle.LoggerFacade
import app.logging.LogFactory
import app.core.AdSdk
import app.core.EventLogger
import app.text.codec.shared.decoder.TextDecoder
import ad.text.format.TextHelper
import com.strings.runtime.codec.StringDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TimedPromptTask(
    private val skipWait: Boolean,
    var startTime: Long,
    activity: FragmentActivity
) : NotificationPromptBase<FragmentActivity>(activity) {

    override fun getName(): String = StringDecoder.decode(byteArrayOf(), 124)

    private fun startPrompt(
        tag: String,
        lifecycleOwner: LifecycleOwner,
        result: Consumer<Boolean>,
    ) {
        // If PageLoader has nothing pending for this tag, the method logs it and records a map
        // entry keyed by the tag, but it still goes on to observe the tag below.
        if (!PageLoader.getInstance().hasPending(tag)) {
            val builder = StringBuilder()
            TextHelper.appendDecoded(byteArrayOf(), 182, builder, tag)
            logger.info(builder.append(StringDecoder.decode(byteArrayOf(), 31)).toString())
            val key = StringDecoder.decode(byteArrayOf(), 212)
            val messageBuilder = StringBuilder()
            val message = TextHelper.appendDecoded(byteArrayOf(), 108, messageBuilder, tag)
            TextHelper.putDecodedMapEntry(byteArrayOf(), 173, message, key)
        }

        // The observer is registered from the owner's lifecycleScope, so it is tied to that
        // owner's lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            runInScope(lifecycleOwner) {
                LoggerFacade.getInstanceLazy().observeBasic(
                    lifecycleOwner,
                    tag,
                    object : AnalyticsLogger() {
                        // Only the hidden and clicked callbacks call result; the error callback
                        // records an entry and does not advance the chain.
                        override fun logHidden(config: RequestConfig) {
                            result.accept(true)
                        }

                        override fun logClicked(config: RequestConfig) {
                            result.accept(true)
                        }

                        override fun logError(config: RequestConfig) {
                            val errorKey = StringDecoder.decode(byteArrayOf(), 150)
                            val errorMessage = StringDecoder.decode(byteArrayOf(), 26) + tag
                            TextHelper.putDecodedEntry(byteArrayOf(), 153, errorMessage, errorKey)
                        }
                    }
                )
            }
        }
    }

    /**
     * The getter runs on every access, so each use asks LogFactory for the logger again.
     */
    private val logger: LogFactory.Logger
        get() = LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 101))

    override suspend fun runCheck(): Result<Boolean> {
        val activity = getCaller()
        // A missing or non-numeric config value falls back to 10 seconds.
        val shortPeriod =
            AdSdk.getStringValue(StringDecoder.decode(byteArrayOf(), 116)).toIntOrNull() ?: 10

        val period = shortPeriod * 1000L

        logger.info("${TextDecoder.decode(byteArrayOf(), 176)}$startTime]")

        // Wait remaining time
        val elapsed = System.currentTimeMillis() - startTime
        // For example, with a period of 10000 ms and startTime set 4000 ms ago, remainingWait is
        // 6000 ms. If 12000 ms have passed, it is -2000 ms and no delay happens.
        val remainingWait = period - elapsed
        val intent = activity.intent

        // The intent extra defaults to an empty value, so the logged map never holds null.
        val fromReceiver = intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 159)) ?: ""
        EventLogger.logEvent(
            TextDecoder.decode(byteArrayOf(), 209),
            mapOf(
                TextDecoder.decode(byteArrayOf(), 130) to StringDecoder.decode(byteArrayOf(), 35),
                StringDecoder.decode(byteArrayOf(), 201) to fromReceiver,
                TextDecoder.decode(byteArrayOf(), 60) to elapsed.toString(),
                StringDecoder.decode(byteArrayOf(), 99) to remainingWait.toString()
            )
        )

        if (!skipWait && remainingWait > 0) {
            delay(remainingWait)
        }

        // Shows the first prompt, then the follow-up one; resumes once the follow-up reports back.
        coroutineScope {
            // The coroutine suspends here until the second prompt's consumer resumes it.
            suspendCancellableCoroutine<Unit> { cont ->
                val readyTag = if (AdSdk.isReady()) {
                    TextDecoder.decode(byteArrayOf(), 7)
                } else {
                    TextDecoder.decode(byteArrayOf(), 177)
                }
                // When skipWait is set, the tag no longer depends on AdSdk.isReady().
                val tag = if (skipWait) TextDecoder.decode(byteArrayOf(), 33) else readyTag

                startPrompt(
                    lifecycleOwner = activity,
                    tag = tag,
                    result = Consumer {
                        // The follow-up tag is chosen by skipWait alone and ignores the Boolean
                        // that the first prompt reports.
                        val nextTag = if (skipWait) {
                            StringDecoder.decode(byteArrayOf(), 199)
                        } else {
                            StringDecoder.decode(byteArrayOf(), 173)
                        }

                        startPrompt(
                            tag = nextTag,
                            lifecycleOwner = activity,
                            result = Consumer {
                                // Both hidden and clicked can fire for the same prompt, and a
                                // second resume would throw, so only the first call while the
                                // continuation is active resumes it.
                                if (!cont.isActive) return@Consumer
                                cont.resume(Unit)
                            }
                        )
                    }
                )
            }
        }

        // Success is returned whatever the prompts reported.
        return Result.success(true)
    }
}
