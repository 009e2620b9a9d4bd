package app.databinding7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.callback.ViewBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter of one item layout: each holder carries the layout's data binding, subclasses fill it in convert.
 */
abstract class BaseItemProvider(private val layoutId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {

    val items: MutableList<Any> get() = data

    var clickListener: ViewBinder? = null
        set(value) {
            field = value
            setOnItemClickListener(value?.let { binder ->
                object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
                        binder.onItemClick(this@BaseItemProvider, view, position)
                }
            })
        }

    fun setItems(list: List<Any>) = setList(list)

    // Bound by its layout id, so the holder finds the binding made here
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseDataBindingHolder<ViewDataBinding>(
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false).root
        )
}
