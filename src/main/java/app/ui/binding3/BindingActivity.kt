package app.ui.binding3

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base Activity mit View Binding Support
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {
    private val className = this::class.java.simpleName
    // Variable für Binding
    lateinit var binding: VB
    // Funktion zur Initialisierung des Bindings
    abstract fun inflateBinding(): VB
    // Funktion zur Initialisierung der Views
    abstract fun setupViews()
    // Funktion für die Observer
    abstract fun setupObservers()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        setupViews()
        setupObservers()
    }
}
