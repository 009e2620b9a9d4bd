/*
 * Hosts an embedded web page screen. When the activity is created, it reads three string
 * arguments, shows the first as the toolbar title and asks the router for an inner LazyFragment
 * that gets the other two. That child is added to the view's container. The toolbar's navigation
 * button calls onExit on the host activity.
 */
package app.feature.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.core.BindingFragment
import app.base.core.LazyFragment
import app.base.core.StateActivity
import app.feature.databinding.EmbedWebBinding
import com.common.text.codec.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.util.text.strings.codec.Decoder

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BindingFragment<EmbedWebBinding>() {

    @JvmField
    var title: String = ""

    @JvmField
    var url: String = ""

    @JvmField
    var referer: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key gives the empty default, but a null arguments bundle makes the chain null,
        // and toString() turns that into the text "null".
        title = arguments?.getString(Decoder.decode(byteArrayOf(), 207), "").toString()
        url = arguments?.getString(Decoder.decode(byteArrayOf(), 98), "").toString()
        referer = arguments?.getString(Decoder.decode(byteArrayOf(), 19), "").toString()

        binding.toolbar.title = title

        // Nothing happens on tap if the host is not a StateActivity.
        binding.toolbar.setNavigationOnClickListener {
            val activity = activity
            ( activity as? StateActivity)?.onExit()
        }

        // Resolve the inner web fragment through the router and host it in the container
        val fragment = NavigationRouter.getInstance()
            .build(Decoder.decode(byteArrayOf(), 4))
            .withString(StringDecoder.decode(byteArrayOf(), 113), url)
            .withString(Decoder.decode(byteArrayOf(), 151), referer)
            .navigation() as LazyFragment

        // A child manager ties the inner fragment's lifecycle to this one. commit only schedules
        // the add, so it runs later.
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment, Decoder.decode(byteArrayOf(), 46))
            .commit()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): EmbedWebBinding {
        return EmbedWebBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
