package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/** A page over a layout and its binding (the binding class's static bind(View)) and a view model. */
abstract class CommonActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    private lateinit var binding: B

    private lateinit var model: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): VM

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun setupWindow()

    abstract fun onViewsReady()

    fun getBinding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        setContentView(root)
        binding = bind(root)
        model = getViewModel()
        initData(savedInstanceState)
        setupWindow()
        onViewsReady()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(root: View): B {
        var type: Class<*> = javaClass
        while (type.genericSuperclass !is ParameterizedType || (type.genericSuperclass as ParameterizedType).rawType != CommonActivity::class.java) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = bindingClass.declaredMethods.first {
            Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(View::class.java))
        }
        return method.invoke(null, root) as B
    }
}
