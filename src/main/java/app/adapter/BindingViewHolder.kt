/*
 * Wraps a data binding whose root is the item view; subclasses fill it in through bindItem.
 */
package app.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root){
    abstract fun bindItem(item:T, position:Int)
    open val context: Context
        get() = itemView.context
}
