/*
 * Hosts a web page in a fragment, configured from parameters taken from the delayed cache. In
 * onActivityCreated it copies the cached parameters into its fields and looks up an optional
 * bridge provider through the router. It then binds the view model, which is shared at activity
 * scope, sets up the web view and attaches the bridge before loading the URL. Back presses first
 * go through the view model's history handling. The scroll listener makes a one-time report, and
 * onDestroyView stops and destroys the web view.
 */
package app.feature.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import app.cache.delayed.DelayedCache
import app.base.core.BindingFragment
import app.base.core.StateActivity
import app.nav.fragment.getOrPut
import app.databinding2.RouteStore
import app.feature.sense.web.databinding.WebPageBinding
import app.route.provider.ServiceProvider2
import app.navigation.router.launcher.core.NavigationRouter as Router
import app.util.text.codec.decoder.Decoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.strings.util.codec.StringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField

@Route(path = "/pipe/sense/web")
class WebPageFragment : BindingFragment<WebPageBinding>() {

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var pageTag: String = StringDecoder.decode(byteArrayOf(), 0x4F)

    @JvmField
    var loaded: Boolean = false

    /**
     * Once set, this flag makes every later scroll event return early, and nothing resets it.
     */
    private var scrollTriggered = AtomicBoolean(false)

    /**
     * This is assigned only when the routed service is a WebBridgeProvider. While it is null, no
     * bridge is created or attached.
     */
    var navigator: WebBridgeProvider? = null

    // Leaves the page once the web view has no history left to go back to.
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val handled = viewModel.goBackIfPossible(binding.webView)
            if (!handled) {
                // Disabling the callback stops it from catching further back presses while the
                // activity exits.
                isEnabled = false
                Logger2.log(Decoder.decode(byteArrayOf(), 0xF3))
                (activity as? StateActivity)?.let { activityRef ->
                    activityRef.lifecycleScope.launch {
                        activityRef.onExit()
                    }
                }
            }
        }
    }
    /**
     * The view model is scoped to the activity, so it is shared with other activity-scoped users
     * of WebViewModel. It is built on first access, and that access must come after the fragment
     * is attached, because requireActivity throws otherwise.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    private val viewModel: WebViewModel
        get() = viewModelLazy.value

    override fun onPostActivityCreated(savedInstanceState: Bundle?) {
        super.onPostActivityCreated(savedInstanceState)
        // The callback is registered with this fragment as its lifecycle owner, so it is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding {
        return WebPageBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no parameters are cached, the method returns here and leaves the web view
        // unconfigured and unloaded.
        DelayedCache.getInstance().getOrPut<WebRouter.WebParams>(Decoder.decode(byteArrayOf(), 0xCD))?.copyToConfig(this) ?: run {
            return
        }
        (Router.getInstance().route(Decoder.decode(byteArrayOf(), 0x64)).navigation() as? WebBridgeProvider)?.let { provider ->
            navigator = provider
        }

        val currentViewModel = viewModel
        binding.setViewModel(currentViewModel)
        // A default tag is put in pageTag here, because pageTag is used to create the bridge.
        if (pageTag.isNullOrEmpty()) {
            pageTag = StringDecoder.decode(byteArrayOf(), 0x6E)
        }
        val bridge = navigator?.createBridge(pageTag)
        // The web view is set up before the bridge attaches to it.
        currentViewModel.setupWebView(binding.webView, title, bridge, loaded)
        bridge?.attach(requireActivity(), requireActivity(), binding.webView)
        currentViewModel.setUrl(url)
        binding.refreshButton.setOnClickListener {
            currentViewModel.loadLastUrl(binding.webView)
        }
        binding.webView.loadUrl(url)
        bindScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A failure while stopping or destroying the web view is ignored, so clearViewCache still
        // runs.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
        clearViewCache()
    }

    // Reports the page once, after it has been scrolled past two thirds of the screen height.
    private fun bindScrollListener() {
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollTriggered.get()) return@setOnScrollChangeListener
            val screenHeight = ScreenUtils.getScreenSize(activity)[1]
            // For example, a 1920-pixel-high screen gives a threshold of 1280.
            val threshold = screenHeight * 2 / 3
            if (scrollY >= threshold) {
                val provider = RouteStore.getRoute<ServiceProvider2?>(Decoder.decode(byteArrayOf(), 0x73))
                provider?.handle(url)
                scrollTriggered.set(true)
            }
        }
    }

}
