/*
 * Fills five frames of the ScrollFrameBinding layout with child fragments looked up through
 * PageRouter. This happens in onFirstResume rather than in initView, which is left empty. The view
 * model is a TtsViewModel scoped to the host activity, so other fragments of that activity share
 * the same instance. Each child is placed through childFragmentManager, so the children belong to
 * this fragment.
 */
package app.binding.scroll

import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseBindingFragment
import app.web.route.PageRouter
import app.viewmodel.BaseViewModel
import app.state.FragmentUtil
import app.binding.scroll.frame.ScrollFrameBinding
import app.facade2.AppFacade
import app.text.crypto.core.codec.TextDecoder
import app.service.api.ServiceStarter
import app.tts.viewmodel.TtsViewModel
import com.dlsj.hojjdt.R
import com.strings.codec.runtime.StringDecoder

/**
 * Hosts five child fragments, each placed into its own frame of the layout.
 */
class MainTabsFragment : BaseBindingFragment<ScrollFrameBinding, BaseViewModel>(R.layout.h27) {
    /**
     * Using requireActivity() as the owner throws if the fragment is detached, and it returns the
     * activity-wide instance rather than one per fragment.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity())[TtsViewModel::class.java]
    }

    override fun initView() {
    }

    override fun getLightStatusBar(): Boolean {
        return true
    }

    private val sharedModel by lazy { AppFacade.getInstance(ServiceStarter::class.java).get() }

    override fun onFirstResume() {
        val binding = binding
        val pageRouter = PageRouter
        // A null from PageRouter leaves that frame empty, and each remaining frame is still filled
        // on its own.
        pageRouter.createFragment(TextDecoder.decode(byteArrayOf(), 8))?.let {
            FragmentUtil.replaceFragment(childFragmentManager, binding.frameStart.id, it)
        }
        pageRouter.createFragment(StringDecoder.decode(byteArrayOf(), 99))
            ?.let {
                FragmentUtil.replaceFragment(
                    childFragmentManager,
                    binding.frameBottom.id,
                    it
                )
            }
        pageRouter.createFragment(StringDecoder.decode(byteArrayOf(), 69))
            ?.let {
                FragmentUtil.replaceFragment(
                    childFragmentManager,
                    binding.frameTop.id,
                    it
                )
            }
        pageRouter.createFragment(StringDecoder.decode(byteArrayOf(), 215))
            ?.let {
                FragmentUtil.replaceFragment(
                    childFragmentManager,
                    binding.frameEnd.id,
                    it
                )
            }
        // Frames are filled in the order start, bottom, top, end, last, and each call targets a
        // different frame id, so no replace overwrites another child.
        pageRouter.createFragment(StringDecoder.decode(byteArrayOf(), 7))?.let {
            FragmentUtil.replaceFragment(
                childFragmentManager,
                binding.frameLast.id,
                it
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
