/*
 * A generic base fragment builds a data binding of type T and a view model of type M from its own
 * generic type arguments. It then routes the view model's loading events to a progress tip and to
 * onErrorMessage. The binding is created reflectively in onCreateView and the view model in
 * onViewCreated. After onActivityCreated, the next display frame sets the binding's lifecycle
 * owner and calls onViewReady. onLazyLoad runs once per view, when both visibility and resumed
 * flags are true; onDestroyView resets those flags. showOverlay attaches an ad holder to a tag
 * loader keyed by this instance.
 */
package app.dialog

import app.overlay.core.AdConfig
import app.overlay.core.AdManager
import app.overlay.core.AppAds
import app.overlay.core.FragmentAdHolder
import app.overlay.core.TagLoader
import app.overlay.core.fragment.AppFragment
import app.util.codec.strings.core.Decoder
import ad.text.format.TextHelper
import app.ui.tip.ProgressTipView

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Objects

abstract class BindingFragment<T : ViewDataBinding, M : BaseViewModel> : AppFragment() {

   /**
    * Set true in onResume and cleared in onDestroyView; it is one of the two conditions
    * tryInitialize needs.
    */
   private var resumed = false
   /**
    * Created on the first displayLoading call and not cleared in onDestroyView, so it lives as
    * long as the fragment.
    */
   private var loadingHelper: ProgressTipView? = null
   private var visibleToUser = false
   /**
    * Once setUserVisibleHint has run, onResume stops deriving visibility from isHidden.
    */
   private var userVisibleHintSet = false
   /**
    * Guards onLazyLoad so it runs at most once per view; clearing it in onDestroyView lets a
    * recreated view load again.
    */
   private var preInitialized = false
    /**
     * Assigned in onViewCreated; if the reflective lookup fails, it stays uninitialized and
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: M
    lateinit var binding: T

    open fun onViewReady() {
    }

    open fun onLazyLoad() {
    }

    private fun observeLoadingState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, not
        // when the fragment is.
        viewModel.loadingEvent().observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    open fun onErrorMessage(state: String) {
    }

    private fun registerFrameCallback() {
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            bindFrame(
                frameTimeNanos
            )
        }
    }

    /**
     * Throws NullPointerException before showing anything if the activity is null or, for a
     * DialogFragment, the dialog is null.
     */
    override fun showOverlay() {
        val retriever = AppAds.Holder.INSTANCE
        Objects.requireNonNull(retriever)
        Objects.requireNonNull(activity, "fragment.getActivity() is null")
        val fragment: Any = this
        if (fragment is DialogFragment) {
            Objects.requireNonNull(fragment.dialog, "fragment.getDialog() is null")
        }
        // With a class named a.B and identity hash 42, the tag is the prefix, then
        // "a.B42.tag.notOnly.", so each fragment instance gets its own loader.
        val str: String =
            TextHelper.newBuilderFrom(TextHelper.newBuilderFrom(retriever.tagPrefix).append(
                javaClass.name
            ).toString()).append(System.identityHashCode(this)).append(
                ".tag.notOnly."
            ).toString()
        val tagLoader: TagLoader = retriever.loadTagLoader(childFragmentManager, str)
        // The holder is created only once per loader and is reused by later calls.
        if (tagLoader.holder == null) {
            tagLoader.holder = FragmentAdHolder(this)
        }
        val adManager: AdManager = tagLoader.holder.adManager
        // The 0.2f amount is passed whether or not isOverlayDimmed returns true.
        adManager.setDimming(isOverlayDimmed(), 0.2f)
        val config: AdConfig = adManager.config
        val savedValue: Int = config.savedValue
        config.enabled = true
        config.savedValue = savedValue
        adManager.show = true
        adManager.show()
    }

    /**
     * CancelEvent and EmptyEvent are compared by equality; a TextEvent with null text only
     * dismisses; any other event is ignored.
     */
    private fun handleEvent(event: UtilityBase) {
        if (event == CancelEvent) {
            showLoading()
        } else if (event == EmptyEvent) {
            dismissLoading()
        } else if (event is TextEvent) {
            dismissLoading()
            val state = event.text
            if (state != null) {
                onErrorMessage(state)
            }
        }
    }

    fun dismissLoading() {
        // Clears the disabled flag that showLoading left set before dismissing.
        this.loadingHelper?.setDisabled(false)
        finishLoading()
    }

    open fun onVisibleAgain() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        super.onViewCreated(view, savedInstanceState)
        try {
            // Index 1 is M; this cast works only when the direct superclass is this type with
            // concrete arguments, and errors are printed and swallowed.
            val type = javaClass.genericSuperclass as ParameterizedType
            val actual = type.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this).get(actual)
            observeLoadingState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindFrame(j: Long) {
        // The frame time is ignored; the callback only needs to run after creation.
        binding.lifecycleOwner = this
        onViewReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerFrameCallback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before clearing the owner stops the binding from observing data after the view
        // is gone.
        binding.unbind()
        binding.setLifecycleOwner(null)
        val preloaded = false
        preInitialized = preloaded
        visibleToUser = preloaded
        userVisibleHintSet = preloaded
        resumed = preloaded
    }

    open override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        // Equals !z, so hidden gives not visible.
        val responded = z xor true
        visibleToUser = responded
        tryInitialize()
    }

    open override fun onResume() {
        super.onResume()
        // Flushes pending binding updates synchronously before a possible lazy load.
        binding.executePendingBindings()
        resumed = true
        if (!userVisibleHintSet) {
            visibleToUser = !isHidden
        }
        tryInitialize()
    }

    // Lazy loading runs once, when the fragment is both visible and resumed.
    private fun tryInitialize() {
        if (!preInitialized && visibleToUser && this.resumed) {
            onLazyLoad()
            preInitialized = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    fun finishLoading() {
        this.loadingHelper?.dismiss()
    }

    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        visibleToUser = z
        userVisibleHintSet = true
        tryInitialize()
    }

    open fun isLoadingCancelable(): Boolean {
        return false
    }

    override fun enableOverlay(): Boolean {
        return false
    }

    /**
     * The helper is created against requireActivity, which throws if the fragment is detached.
     */
    fun displayLoading(state: String = Decoder.decode(byteArrayOf(), 64)) {
        if (loadingHelper == null) {
            var activity: FragmentActivity = requireActivity()
            this.loadingHelper = ProgressTipView(activity)
        }
        var loadingHelper = this.loadingHelper
        loadingHelper!!.displayMessage(state)
    }

    fun showLoading(state: String = Decoder.decode(byteArrayOf(), 152)) {
        this.loadingHelper?.setDisabled(false)
        // The helper is re-enabled for display, then left disabled until dismissLoading.
        displayLoading(state)
        this.loadingHelper?.setDisabled(true)
    }

    open fun isOverlayDimmed(): Boolean {
        return false
    }

    // Creates the binding of type T through a static factory method looked up by reflection.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            // Index 0 is T, the binding class searched for a method taking (LayoutInflater,
            // ViewGroup, boolean).
            val actual = type.actualTypeArguments[0] as Class<*>
            val inflate = actual.getDeclaredMethod(
                Decoder.decode(byteArrayOf(), 153), LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // A null receiver requires the method to be static; false keeps the view unattached
            // because the fragment manager adds it. Any reflection failure returns null instead.
            binding = inflate.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        return null
    }
    }
