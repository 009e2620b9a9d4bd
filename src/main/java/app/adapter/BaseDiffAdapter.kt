/*
 * Gives subclasses a ListAdapter that diffs submitted lists, plus a LayoutInflater taken from the
 * given context for building item views.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffAdapter<T, VH: RecyclerView.ViewHolder>: ListAdapter<T, VH> {
    constructor(context:Context, diffCallback: DiffUtil.ItemCallback<T>):super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }
    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config){
        inflater = LayoutInflater.from(context)
    }
    /**
     * The default callback treats two items as the same item only when they are equal, so an
     * edited item is handled as a removal plus an insertion rather than as a change.
     */
    constructor(context: Context):this(context,DefaultItemCallback())
    /**
     * Each constructor assigns this, so it is ready before any view holder is created.
     */
    lateinit var inflater:LayoutInflater
    fun isEmpty():Boolean{
        return itemCount==0
    }
    class DefaultItemCallback<T>: DiffUtil.ItemCallback<T>(){
        override fun areItemsTheSame(p0: T & Any, p1: T & Any): Boolean {
            return p0 == p1
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(p0: T & Any, p1: T & Any): Boolean {
            return p0 == p1
        }
    }
}
