/*
 * Shows a notification prompt that logs an event when checked, then suspends until a listener
 * registered through the logger facade reports a click or a resume. A click yields false and a
 * resume yields true. Once an outcome arrives, it registers three more default listeners and
 * returns the outcome wrapped in a success. The critical flag chooses which keys the event and the
 * registrations use.
 */
package app.prompt

import androidx.fragment.app.FragmentActivity
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsListener
import app.analytics.events.AnalyticsLogger
import app.core.EventLogger
import app.logging.lifecycle.LoggerFacade
import app.core.AdSdk
import com.text.codec.decoder.StringDecoder
import app.strings.Decoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ConfirmPrompt(
	private val critical: Boolean,
	private val activity: FragmentActivity
) : NotificationPromptBase<FragmentActivity>(activity) {

	override fun getName(): String = Decoder.decode(byteArrayOf(), 123)

	override suspend fun runCheck(): Result<Boolean> {
		// The event key is a shared prefix followed by a suffix that the critical flag selects.
		EventLogger.logEvent(Decoder.decode(byteArrayOf(), 81), mapOf(StringBuilder().apply {
			append(StringDecoder.decode(byteArrayOf(), 248))
			if (critical) {
				append(StringDecoder.decode(byteArrayOf(), 166))
			} else {
				append(StringDecoder.decode(byteArrayOf(), 23))
			}
		}.toString() to Decoder.decode(byteArrayOf(), 8)))
		// Suspends until one of the callbacks fires; the isActive checks keep a late second
		// callback, or one after cancellation, from resuming again.
		val result = suspendCancellableCoroutine<Boolean> { cont ->
			var listener: AnalyticsListener? = null

			// Resumes with the user's choice once, then drops its own reference.
			listener = object : AnalyticsLogger() {
				override fun logClicked(config: RequestConfig) {
					super.logClicked(config)
					if (cont.isActive) cont.resume(false)
					listener = null
				}

				override fun logResumed(config: RequestConfig) {
					super.logResumed(config)
					if (cont.isActive) cont.resume(true)
					listener = null
				}
			}

			// The non-null assertion holds because listener was assigned just above.
			LoggerFacade.getInstance().observeSimple(activity, if (critical) {
				Decoder.decode(byteArrayOf(), 16)
			} else {
				StringDecoder.decode(byteArrayOf(), 41)
			}, listener!!)
		}
		// These registrations run only after the user has responded, and never if the coroutine is
		// cancelled first.
		LoggerFacade.getInstance().observeSimple(activity, if (critical) {
			Decoder.decode(byteArrayOf(), 170)
		} else {
			StringDecoder.decode(byteArrayOf(), 159)
		}, AnalyticsLogger())
		LoggerFacade.getInstance().observeSimple(activity, StringDecoder.decode(byteArrayOf(), 107), AnalyticsLogger())
		LoggerFacade.getInstance().observeSimple(activity, StringDecoder.decode(byteArrayOf(), 19), AnalyticsLogger())
		return Result.success(result)
	}

	/**
	 * A remote value that isn't a whole number falls back to 15 seconds; for example, "30" gives
	 * 30000 ms.
	 */
	override fun getTimeoutMillis(): Long = (AdSdk.getStringValue(StringDecoder.decode(byteArrayOf(), 117)).toLongOrNull() ?: 15L) * 1000L
}
