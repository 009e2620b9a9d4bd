/*
 * Shows a toolbar whose title comes from the cached web parameters, and whose navigation button
 * finishes the host activity. If no parameters are cached, onActivityCreated returns before the
 * title and the click listener are set.
 */
package app.feature.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.delayed.DelayedCache
import app.base.core.BindingFragment
import app.nav.fragment.getOrPut
import app.feature.sense.web.databinding.ToolbarBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.strings.util.codec.StringDecoder
import kotlin.jvm.JvmField

@Route(path = "/pipe/sense/webToolbar")
class WebToolbarFragment : BindingFragment<ToolbarBinding>() {

    @JvmField
    var title: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DelayedCache.getInstance().getOrPut<WebRouter.WebParams>(StringDecoder.decode(byteArrayOf(), 0xE5))?.copyTitleTo(this) ?: run {
            return
        }
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener {
            // The safe call skips finishing when the fragment is no longer attached.
            activity?.finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is cleared after the base class has torn down the view.
        clearViewCache()
    }
}
