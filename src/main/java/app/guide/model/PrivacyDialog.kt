/*
 * Shows a non-cancelable dialog that asks the user to accept a privacy agreement. createBinding
 * inflates the layout and wires the agree and decline buttons. onActivityCreated then binds the
 * activity-scoped view model, loads its data and fills two vertical lists. Agreeing passes a
 * checkbox gate, stores the agreement time, calls AdServiceProxy.onResume and closes with result
 * -1. Declining logs an event and closes with result -2.
 */
package app.guide.model

import app.ads.proxy.AdServiceProxy
import app.adapter.BaseRecyclerAdapter
import app.adapter.BindingViewHolder
import app.base.core.AppContext
import app.base.core.ScreenDimens
import app.core.EventLogger
import app.core.TimestampStore
import app.fragment.observable.BaseDialogFragment
import app.settings2.SettingsStore
import app.util.log.DebugLog
import app.util.text.TextDecoder
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dlsj.hojjdt.R
import com.textcodec.runtime.core.StringDecoder
import kotlin.math.roundToInt
import app.guide.databinding.ItemBinding
import app.guide.databinding.PrivacyDialogBinding
import app.guide.databinding.RecentItemBinding

class PrivacyDialog : BaseDialogFragment() {

    /**
     * Assigned only in createBinding, so onActivityCreated and both click handlers depend on
     * createBinding having run first.
     */
    private lateinit var binding: PrivacyDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyDialog {
            val args = Bundle()
            val fragment = PrivacyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so other owners using the same provider and activity get this same
     * PrivacyViewModel; the first access needs an attached fragment because requireActivity throws
     * otherwise.
     */
    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PrivacyViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PrivacyDialogBinding.inflate(inflater, container, false)
        // Both listeners pass the dialog itself as the target, so the handlers act on the dialog
        // rather than on the clicked view.
        binding.agreeButton.setOnClickListener {
            onAgreeClick(this, it)
        }
        binding.declineButton.setOnClickListener {
            onDeclineClick(this, it)
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val occurrenceType: String = TextDecoder.decode(byteArrayOf(), 252)
        val eventData: String = StringDecoder.decode(byteArrayOf(), 64)
        // Logs two decoded strings before any view setup.
        DebugLog.record(byteArrayOf(), 196, eventData, occurrenceType)
        binding.apply {
            // Inside apply, a bare viewModel means the binding's variable, so the qualified name
            // is needed to read the fragment's lazy property.
            viewModel = this@PrivacyDialog.viewModel
            this@PrivacyDialog.viewModel.loadAll()

            // Without LinkMovementMethod, clickable spans in the agreement text would not respond
            // to taps.
            agreementText.movementMethod = LinkMovementMethod.getInstance();

            var items = arrayListOf<GuideItem>()
            val guideItems = arrayOf<String>()
            // Each string becomes one GuideItem through GuideItemFactory, keeping input order; the
            // list feeds sectionRecycler.
            for (i in guideItems.indices) {
                val item = GuideItemFactory.createItem(guideItems[i])
                items.add(item)
            }

            // These labels feed itemRecycler; toMutableList gives the adapter the MutableList type
            // it requires.
            var labels = GuideItemsProvider.createItems()
            this.itemRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = ItemAdapter(requireContext(), labels.toMutableList())
            }
            this.sectionRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = SectionAdapter(requireContext(), items.toMutableList())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, back presses and outside taps do not close it, so only the agree
        // and decline paths dismiss it.
        isCancelable = false
    }

    override fun getDialogHeight(): Int {
        // Height is taken from screen width: a width of 1080 gives 1080 × 0.86 = 928.8, which
        // rounds to 929.
        return (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()
    }

    // Stores the time of agreement, notifies the listeners and closes the dialog.
    private fun confirmAgreement() {
        // Callers tell the outcomes apart by code: -1 here after agreeing, -2 after declining.
        setResultCode(-1)
        val timestamp = System.currentTimeMillis()
        val store = SettingsStore.instance
        // The same timestamp value is written to both stores.
        store.counterC = timestamp
        TimestampStore.INSTANCE.setTimestamp(timestamp)
        // Ad service resumes only after the agreement time has been stored.
        AdServiceProxy.onResume()
        // Unlike dismiss, this variant does not throw when the fragment's state has already been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun checkAndConfirm() {
        // An unchecked box shows a short toast and returns, leaving the dialog open for another
        // try.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppContext.getString(R.string.wi9), Toast.LENGTH_SHORT).show()
            return
        }
        confirmAgreement()
    }

    private fun onDeclineClick(target: PrivacyDialog, view: View) {
        val occurrenceId: String = StringDecoder.decode(byteArrayOf(), 113)
        val eventData: String = StringDecoder.decode(byteArrayOf(), 81)
        // The event carries a single-entry map; declining needs no checkbox state.
        EventLogger.logEvent(occurrenceId, mapOf<String, String>(StringDecoder.decode(byteArrayOf(), 17) to eventData))
        target.setResultCode(-2)
        target.dismissAllowingStateLoss()
    }

    private fun onAgreeClick(target: PrivacyDialog, view: View) {
        val occurrenceType: String = StringDecoder.decode(byteArrayOf(), 98)
        val eventData: String = StringDecoder.decode(byteArrayOf(), 190)
        DebugLog.trace(byteArrayOf(), 187, eventData, occurrenceType)
        // Agreeing is logged before the checkbox check, so it is recorded even when the gate
        // rejects it.
        target.checkAndConfirm()
    }

    /**
     * Lists GuideItem rows, each inflated from RecentItemBinding.
     */
    class SectionAdapter(context: Context, items: MutableList<GuideItem>) : BaseRecyclerAdapter<SectionViewHolder, GuideItem>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val binding = RecentItemBinding.inflate(
                inflater, parent, false)
            return SectionViewHolder(binding)
        }
        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val item = getItem(position)
            // When getItem returns null, bindItem is skipped for that position.
            if (item != null) { holder.bindItem(item, position) }
        }
    }

    /**
     * Same pattern as SectionAdapter, for CodeLabel rows inflated from ItemBinding.
     */
    class ItemAdapter(context: Context, items: MutableList<CodeLabel>) : BaseRecyclerAdapter<ItemViewHolder, CodeLabel>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(
                inflater, parent, false)
            return ItemViewHolder(binding)
        }
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) { holder.bindItem(item, position) }
        }
    }

    class SectionViewHolder(binding: RecentItemBinding) : BindingViewHolder<GuideItem, RecentItemBinding>(binding) {
            override fun bindItem(item: GuideItem, position: Int) {
            binding.item = item
            // Applies the new item immediately instead of on the next frame, so the row shows the
            // right content when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<CodeLabel, ItemBinding>(binding) {
            override fun bindItem(item: CodeLabel, position: Int) {
            binding.item = item
            // Flushes the binding at once, as in SectionViewHolder.
            binding.executePendingBindings()
        }
    }

}
