/*
 * Shows a dialog whose content is bound to an activity-scoped PrivacyViewModel and that only its
 * two buttons can close. createBinding inflates the layout and wires the buttons, then
 * onActivityCreated attaches and loads the view model. Confirm plays the animation, waits, logs an
 * event, sets result -1, stores one shared timestamp, resumes the ad proxy and dismisses. Close
 * logs an event, sets result -2 and dismisses. binding is assigned only in createBinding, so every
 * later step depends on it running first.
 */
package app.guide.model

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import ad.text.format.TextHelper
import app.ads.proxy.AdServiceProxy
import app.base.core.ScreenDimens
import app.binding.mapper3.databinding.PageDialogBinding
import app.core.EventLogger
import app.core.TimestampStore
import app.fragment.observable.BaseDialogFragment
import app.settings2.SettingsStore
import app.text.codec.strings.decoder.StringDecoder
import app.text.hybrid.helper.HybridHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 不可取消的对话框：确认时播放动画，随后记录时间并以 -1 关闭；关闭按钮以 -2 关闭。
 */
class AnimatedDismissDialog : BaseDialogFragment() {

    fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    fun `_$_findCachedViewById`(id: Int): View? {
        // Returns null before the view exists or after it is destroyed, and caches only successful
        // lookups.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    /**
     * Keyed by view id and cleared in onDestroyView, so views from a destroyed hierarchy are never
     * returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var binding: PageDialogBinding

    /**
     * Scoped to requireActivity(), so other users of this provider in the same activity share the
     * instance; the lazy lookup runs on first access in onActivityCreated, when the activity is
     * attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PrivacyViewModel::class.java)
    }

    private val viewModel: PrivacyViewModel by viewModelLazy

    private fun playAnimationThenDismiss() {
        // The 500 ms delay keeps the dialog on screen while the animation starts; without it the
        // view would be removed at once.
        uiScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            finishWithTracking()
        }
    }

    private fun onPlayClick(view: View?) {
        playAnimationThenDismiss()
    }

    private fun finishWithTracking() {
        EventLogger.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                200
            ),
            mapOf(
                TextHelper.decode(byteArrayOf(), 114) to TextHelper.decode(
                    byteArrayOf(), 175
                )
            )
        )
        setResultCode(-1)
        // One reading feeds both stores, so they hold the same value.
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.instance.counterC = currentTimeMillis
        TimestampStore.INSTANCE.setTimestamp(currentTimeMillis)
        AdServiceProxy.onResume()
        // Tolerates dismissal after state is saved, which the delayed coroutine can reach, where a
        // plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View?) {
        EventLogger.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                44
            ),
            mapOf(
                TextHelper.decode(byteArrayOf(), 192) to TextHelper.decode(
                    byteArrayOf(), 177
                )
            )
        )
        setResultCode(-2)
        dismissAllowingStateLoss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PageDialogBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener(::onPlayClick)
        binding.closeButton.setOnClickListener(::onCloseClick)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.loadAll()
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        HybridHelper.trace(
            byteArrayOf(),
            160,
            StringDecoder.decode(
                byteArrayOf(),
                33
            ),
            TextHelper.decode(
                byteArrayOf(),
                148
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are ignored.
        isCancelable = false
    }

    /**
     * For example, 1080 px wide gives 928.8, rounded to 929.
     */
    override fun getDialogWidth() = (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()

    override fun onDestroyView() {
        super.onDestroyView()
        `_$_clearFindViewByIdCache`()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AnimatedDismissDialog {
            // Sets an empty bundle, so arguments is non-null.
            val bundle = Bundle()
            val dialog = AnimatedDismissDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

}
