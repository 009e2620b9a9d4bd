/*
 * Shows the location name and realtime weather from a TtsViewModel shared with the host activity,
 * and starts a service when the icon is tapped. initView starts the model, afterViews attaches
 * both observers to the view lifecycle, and initData wires the click.
 */
package app.databinding.feature

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding2.view.setOnClick
import app.databinding.feature.content.ContentLayoutBinding
import app.service.api.ServiceStarter
import app.tts.viewmodel.TtsViewModel
import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import com.dlsj.hojjdt.R

class ContentFragment : BaseBindingFragment<ContentLayoutBinding, BaseViewModel>(R.layout.b8w) {

    /**
     * The value may be null, and then a tap does nothing.
     */
    private val lazyModel = lazyWithWrap(ServiceStarter::class.java)

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so fragments of that activity share one model and its state
        // outlives this view.
        return ViewModelProvider(requireActivity())[TtsViewModel::class.java]
    }

    override fun initView() {
        (viewModel as TtsViewModel).start(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views keeps references to the destroyed hierarchy from being reused.
        viewCache.clear()
    }

    override fun afterViews() {
        (viewModel as TtsViewModel).ttsState.observe(viewLifecycleOwner, TitleObserver(this))
        (viewModel as TtsViewModel).speakingState.observe(viewLifecycleOwner, ProgressObserver(this))
    }

    override fun initData() {
        binding.iconView.setOnClick {
            lazyModel.value?.start(it.context)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()

    }

    override fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // If the view is gone or lacks the id, getCachedView returns null and nothing is
            // cached.
            view?.findViewById(id) ?: return null
        }
    }
}
