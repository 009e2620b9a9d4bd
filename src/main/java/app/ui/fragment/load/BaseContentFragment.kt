/*
 * Hosts a child fragment chosen by pageKey. Each time onResumeTask runs, it shows the loading view
 * and asks the activity-scoped FragmentLoaderViewModel for that page's fragment. When the callback
 * delivers a result, it hides the loading view and then either swaps the fragment into
 * fragmentContainer or shows the error view. Subclasses must supply pageKey and may override
 * isHeaderVisible.
 */
package app.ui.fragment.load

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.core.BindingFragment
import app.binding.mapper3.layout.ContentBinding
import app.cache.observer.StoredValue
import app.ui.title.TitleStore as AdManager
import app.crypto.aes.FragmentNavigator
import app.util.text.strings.codec.Decoder

abstract class BaseContentFragment : BindingFragment<ContentBinding>() {
    companion object {
        @JvmField
        val keyTag = Decoder.decode(byteArrayOf(), 154)
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares one
     * FragmentLoaderViewModel. The first access must come after attachment, or requireActivity
     * throws.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    abstract val pageKey: String

    /**
     * Read only while the binding is inflated, so a later change does not affect a view that
     * already exists.
     */
    open val isHeaderVisible: Boolean
        get() = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ContentBinding =
        ContentBinding.inflate(inflater, parent, false).also {
            if (isHeaderVisible) {
                it.headerView.visibility = View.VISIBLE
            } else {
                it.headerView.visibility = View.GONE
            }
        }

    /**
     * Loads again on every resume, so returning to the page replaces the child fragment once more.
     */
    override fun onResumeTask() {
        super.onResumeTask()
        loadContent()
    }

    private fun loadContent() {
        AdManager.logInfo(
            Decoder.decode(byteArrayOf(), 36),
            Decoder.decode(byteArrayOf(), 102) + pageKey
        )
        showLoading()
        // For one page type the callback runs before load returns. For the others it runs later,
        // from a coroutine in the activity's lifecycleScope.
        viewModel.load(requireActivity(), pageKey) { result ->
            showResult(result)
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * A null value counts as failure, whatever else the result holds.
     */
    private fun showResult(result: StoredValue<Fragment>) {
        val fragment = result.value
        if (fragment != null) {
            hideLoading()
            FragmentNavigator.replaceFragment(
                childFragmentManager,
                fragment,
                binding.fragmentContainer.id
            )
        } else {
            hideLoading()
            binding.errorView.visibility = View.VISIBLE
            // Uses an empty string when the result has no key.
            binding.errorText.text = result.key ?: ""
        }
    }
}
