/*
 * Base Fragment that inflates a subclass-supplied view binding in onCreateView and, once the view
 * exists, runs setupViews and then setupObservers in that order.
 */
package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base Fragment mit View Binding Support
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    lateinit var binding: VB
    abstract fun inflateBinding(): VB
    abstract fun setupViews()
    abstract fun setupObservers()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both fields get the same instance; binding has to be set here because onViewCreated and
        // the setup hooks read it.
        _binding = inflateBinding().also { binding = it }
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }
}
