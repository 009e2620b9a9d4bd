/*
 * Shows a fixed-size agreement dialog that cannot be cancelled. createBinding inflates the layout
 * and wires both buttons. onActivityCreated then attaches an activity-scoped PrivacyViewModel to
 * that binding, loads its data and makes both agreement texts respond to link taps. The accept
 * button goes through tryAccept: it shows a toast while the checkbox is unchecked, and otherwise
 * calls recordAcceptance. createBinding must assign binding before onActivityCreated reads it.
 */
package app.guide.model

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.core.AppContext
import app.base.core.ScreenDimens
import app.fragment.observable.BaseDialogFragment
import app.ads.proxy.AdServiceProxy
import app.core.EventLogger
import app.core.TimestampStore
import app.guide.model.databinding.AgreementDialogBinding
import app.settings2.SettingsStore
import ad.text.format.TextHelper
import app.text.util.builder.TextOps
import com.guide.app.R
import com.strings.codec.core.StringDecoder
import kotlin.math.roundToInt

/**
 * Non-cancelable agreement dialog. Accepting needs the checkbox to be checked,
 * stores the acceptance time and dismisses with result -1; declining dismisses
 * with result -2.
 */
class AgreementDialogFragment : BaseDialogFragment() {

    private lateinit var binding: AgreementDialogBinding

    /**
     * Scoped to the host activity, so every fragment of that activity shares the same
     * PrivacyViewModel; it is created on first access.
     */
    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PrivacyViewModel::class.java)
    }

    override fun getDialogHeight(): Int {
        // The height comes from the screen width, not the screen height. A 1080-pixel-wide screen
        // gives 928.8, which rounds to 929.
        return (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AgreementDialogBinding.inflate(inflater, container, false)
        binding.acceptButton.setOnClickListener {
            tryAccept()
        }
        binding.declineButton.setOnClickListener {
            EventLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 118),
                mapOf(TextHelper.decode(byteArrayOf(), 158) to TextHelper.decode(byteArrayOf(), 13))
            )
            setResultCode(-2)
            // dismissAllowingStateLoss still dismisses the dialog even if the host has already
            // saved its state.
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loadAll()
        // Without LinkMovementMethod, link spans in these two text views would not react to taps.
        binding.userAgreementView.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyView.movementMethod = LinkMovementMethod.getInstance()
        val text = StringDecoder.decode(byteArrayOf(), 145)
        val label = TextHelper.decode(byteArrayOf(), 44)
        TextOps.handleEncoded(byteArrayOf(), 71, label, text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by back press and outside touch, so only the two buttons can close
        // the dialog.
        isCancelable = false
    }

    private fun tryAccept() {
        val checked = binding.agreementCheckBox.isChecked
        if (!checked) {
            val msg = AppContext.getText(R.string.agreement_unchecked_hint)
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        } else {
            recordAcceptance()
        }
    }

    private fun recordAcceptance() {
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 110),
            mapOf(TextHelper.decode(byteArrayOf(), 99) to TextHelper.decode(byteArrayOf(), 199))
        )
        setResultCode(Activity.RESULT_OK)
        // One timestamp is written to both stores, so they record the same acceptance time.
        val now = System.currentTimeMillis()
        SettingsStore.instance.counterC = now
        TimestampStore.INSTANCE.setTimestamp(now)
        AdServiceProxy.onResume()
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AgreementDialogFragment {
            // The arguments bundle is left empty because the fragment takes no parameters.
            val args = Bundle()
            val fragment = AgreementDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
