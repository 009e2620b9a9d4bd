/*
 * Shows a non-cancelable intro dialog with two vertical lists, bound to a view model that is
 * shared with the host activity, and closes it through one of two button paths. The start path
 * plays an animation, waits a fixed delay, stamps the current time into two stores, notifies
 * AdServiceProxy and then dismisses with result code -1. The skip path reports an event with one
 * parameter and dismisses with result code -2. The binding has to be created in createBinding
 * before onActivityCreated or any click handler touches it.
 */
package app.guide.model

import app.fragment.observable.BaseDialogFragment
import app.adapter.BaseRecyclerAdapter
import app.adapter.BindingViewHolder
import app.base.core.ScreenDimens
import app.guide.model.DialogBinding
import app.guide.databinding.ItemBinding
import app.guide.databinding.RecentItemBinding
import app.settings2.SettingsStore
import app.ads.proxy.AdServiceProxy
import app.core.EventLogger
import app.core.TimestampStore
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.OOo.OO.oooO.o
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 動畫引導對話框。
 */
/**
 * A dialog showing an animated introduction with two item lists; the user can start or skip it.
 */
class AnimatedIntroDialog : BaseDialogFragment() {

    /**
     * Resolved lazily on first use, so it is not touched before the fragment is attached, as
     * requireActivity would throw. Scoping it to the activity lets other fragments of that
     * activity see the same instance, and NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PrivacyViewModel::class.java)
    }

    /**
     * Assigned only in createBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBinding

    /**
     * Gives 86% of the screen width, rounded. For example, 1080 px gives 928.8, which rounds to
     * 929.
     */
    override fun getDialogWidth(): Int = (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogBinding.inflate(inflater, container, false)

        // The listeners are attached as soon as the binding is inflated, so both buttons work from
        // the first frame.
        binding.startButton.setOnClickListener { v -> onStartClick(v) }
        binding.skipButton.setOnClickListener { v -> onSkipClick(v) }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val event = O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(byteArrayOf(), 17)
        val key = o.oooOOOo0(byteArrayOf(), 246)
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.ooO0o0Oo(byteArrayOf(), 19, key, event)
        // The view model must be set on the binding before loadAll, so that data-bound views see
        // the values it loads.
        binding.setViewModel(viewModel)
        viewModel.loadAll()
        // Without LinkMovementMethod, link spans in this text would show but not respond to taps.
        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance())

        val logos =
            arrayOf<String>()
                .map { GuideItemFactory.createItem(it) }

        // Each list gets a mutable copy, so an adapter never changes the provider's list.
        val options = GuideItemsProvider.createItems()
        val optionsAdapter = OptionsAdapter(
            requireContext(),
            options.toMutableList(),
        )
        val recentAdapter = RecentItemsAdapter(
            requireContext(),
            logos.toMutableList(),
        )

        binding.optionsList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
        )
        binding.optionsList.adapter = optionsAdapter

        binding.recentList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
        )
        binding.recentList.adapter = recentAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, which leaves the start and
        // skip paths as the way out.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onStartClick(v: View) {
        val event =
            o.oooOOOo0(byteArrayOf(), 243)
        val key = o.oooOOOo0(byteArrayOf(), 253)
        // The start tap is reported before the animation begins, so it is recorded even if the
        // dialog goes away during the delay.
        O0OoO0o.o0OOo00.oOoooO0.oooOOOo0.oooOOOo0.ooOO00o(byteArrayOf(), 26, key, event)
        playIntroAnimation()
    }

    private fun onSkipClick(v: View) {
        val event =
            o.oooOOOo0(byteArrayOf(), 30)
        val key = O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0.oooOOOo0(byteArrayOf(), 229)
        val params = mapOf(key to o.oooOOOo0(byteArrayOf(), 39))
        EventLogger.logEvent(event, params)
        // -2 marks a skip and -1 marks a finished intro, so the caller can tell the two outcomes
        // apart.
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    /**
     * 播放引導動畫。
     */
    private fun playIntroAnimation() {
        // Runs on Main because both the animation and the dismiss touch views.
        dialogScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            // The 500 ms wait is fixed and does not track how long the animation really runs.
            kotlinx.coroutines.delay(500)
            finishIntro()
        }
    }

    private fun finishIntro() {
        setResultCode(-1)

        // One value is read once and written to both stores, so they always hold the same
        // timestamp.
        val firstLaunchTime = System.currentTimeMillis()
        SettingsStore.instance.counterC = firstLaunchTime
        TimestampStore.INSTANCE.setTimestamp(firstLaunchTime)

        // Runs before the dismiss, while the dialog is still showing.
        AdServiceProxy.onResume()

        dismissAllowingStateLoss()
    }

    // Adapter 和 ViewHolder。

    /**
     * RecyclerView adapter for CodeLabel options.
     */
    class OptionsAdapter(
        context: Context,
        items: MutableList<CodeLabel>?,
    ) : BaseRecyclerAdapter<OptionViewHolder, CodeLabel>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val itemBinding = ItemBinding.inflate(inflater, parent, false)
            return OptionViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            // A null item leaves the row unbound rather than throwing.
            getItem(position)?.let { optionItem ->
                holder.bindItem(optionItem, position)
            }
        }
    }

    /**
     * ViewHolder for CodeLabel.
     */
    class OptionViewHolder(binding: ItemBinding) :
        BindingViewHolder<CodeLabel, ItemBinding>(binding) {

        override fun bindItem(item: CodeLabel, position: Int) {
            binding.setItem(item)
            // Binding right away keeps a recycled row from showing the previous item's data for a
            // frame.
            binding.executePendingBindings()
        }
    }

    /**
     * RecyclerView adapter for GuideItem items.
     */
    class RecentItemsAdapter(
        context: Context,
        items: MutableList<GuideItem>?,
    ) : BaseRecyclerAdapter<RecentItemViewHolder, GuideItem>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentItemViewHolder {
            val itemBinding = RecentItemBinding.inflate(inflater, parent, false)
            return RecentItemViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RecentItemViewHolder, position: Int) {
            getItem(position)?.let { guideItem ->
                holder.bindItem(guideItem, position)
            }
        }
    }

    /**
     * ViewHolder for GuideItem.
     */
    class RecentItemViewHolder(binding: RecentItemBinding) :
        BindingViewHolder<GuideItem, RecentItemBinding>(binding) {

        override fun bindItem(item: GuideItem, position: Int) {
            binding.setItem(item)
            // Forcing the binding now applies the new item before the row is drawn.
            binding.executePendingBindings()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): AnimatedIntroDialog {
            // The arguments bundle is empty, so the dialog's content depends only on the view
            // model and the providers.
            val args = Bundle()

            val fragment = AnimatedIntroDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
