/*
 * Treats each run call as a tap and acts from the eighth one onward, provided it falls within
 * three seconds of the first. When FlagStore is active or a seen mark is already in MMKV, it opens
 * the feedback prompt at once. Otherwise it shows a password dialog; an entry matching
 * DateStampChecker's stamp stores the mark and then opens the prompt.
 */
package app.debug.info

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.core.FlagStore
import com.text.codec.strings.StringDecoder
import ad.text.codec.TextDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong

class AdRequest(private val activity: FragmentActivity) : Runnable {

    private var tickCount = 0
    private val tickThreshold = 8
    /**
     * Stays zero until the first run call; compareAndSet then records that one timestamp, and the
     * three-second window is measured from it.
     */
    private val firstTickTime = AtomicLong(0L)
    private val store = MMKV.defaultMMKV()
    private val storeKey = StringDecoder.decode(byteArrayOf(), 85)
    private var hasShown = false
    private var dialog: AlertDialog? = null

    /**
     * Counts as stored only when the lookup yields true; anything else, including no entry, counts
     * as not stored.
     */
    private fun wasStored(): Boolean =
        store.ooOooO0O(storeKey) == true

    private fun markSeen() =
        store.oOO0(storeKey, true)

    private fun showFeedbackPrompt() {
        AsyncResult().showForResult(
            activity.supportFragmentManager,
            StringDecoder.decode(byteArrayOf(), 180)
        ).subscribeBy(onSuccess = NoOpIntConsumer)
    }

    private fun createDialog(): AlertDialog {
        val gate = EditText(activity)
        gate.hint = StringDecoder.decode(byteArrayOf(), 8)
        gate.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        gate.filters = arrayOf(InputFilter.LengthFilter(20))

        return AlertDialog.Builder(
            activity,
            android.R.style.Theme_Material_Light_Dialog
        )
            .setTitle(StringDecoder.decode(byteArrayOf(), 237))
            .setView(gate)
            .setPositiveButton(
                TextDecoder.decode(
                    byteArrayOf(),
                    126
                )
            ) { di, _ ->
                val typed = gate.text.toString()
                di.dismiss()
                // Clears the field because showDialog reuses this same dialog object, so a
                // reopened dialog starts empty.
                gate.setText("")
                if (DateStampChecker.isDateStamp(typed)) {
                    markSeen()
                    showFeedbackPrompt()
                }
            }
            .create()
    }

    /**
     * Creates and shows the dialog on first use; later calls reshow the same instance only when it
     * is not already visible, so repeated bursts never stack dialogs.
     */
    private fun showDialog() {
        if (dialog == null) {
            dialog = createDialog()
            dialog!!.show()
        } else {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    // Acts once enough taps have arrived within three seconds of the first one.
    override fun run() {
        firstTickTime.compareAndSet(0L, System.currentTimeMillis())
        tickCount++
        if (tickCount < tickThreshold) return
        if (activity.isDestroyed) return
        if (System.currentTimeMillis() - firstTickTime.get() > 3000L) return

        if (FlagStore.isActive() || wasStored()) {
            showFeedbackPrompt()
        } else {
            showDialog()
        }
    }
}
