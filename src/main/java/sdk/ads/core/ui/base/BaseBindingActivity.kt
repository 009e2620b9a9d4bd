package sdk.ads.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/** A page over a layout, its binding (the binding class's static bind(View)) and a view model. */
abstract class BaseBindingActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var binding: B

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun initData(bundle: Bundle?)

    abstract fun initView()

    abstract fun initListeners()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        setContentView(root)
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val bind = bindingClass.declaredMethods.first {
            Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(View::class.java))
        }
        binding = bind.invoke(null, root) as B
        viewModel = createViewModel()
        initData(savedInstanceState)
        initView()
        initListeners()
    }
}
