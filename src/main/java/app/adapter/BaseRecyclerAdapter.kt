/*
 * Backs a RecyclerView with a mutable list that may be null and sends the matching fine-grained
 * notification after each edit. The adapter keeps the list it is given, so every edit also changes
 * the caller's list. When the list is null, appending or inserting replaces it with a copy of the
 * new items.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(val context: Context, items:MutableList<T>?) : RecyclerView.Adapter<VH>() {
    /**
     * A null list counts as empty in getItemCount and getItem.
     */
    var items : MutableList<T>? = items
        private set
    var inflater: LayoutInflater = LayoutInflater.from(context)
    open fun appendItems(items:List<T>){
        if(this.items!=null) {
            val oldSize = this.items!!.size
            this.items!!.addAll(items)
            notifyItemRangeInserted(oldSize,items.size)
        }else{
            this.items = items.toMutableList()
            notifyItemRangeInserted(0,this.items!!.size)
        }
    }

    fun isEmpty():Boolean{
        return itemCount==0
    }
    fun getItem(id:Int):T?{
        // An index out of range, or a null list, yields null instead of throwing.
        return if(items != null && id >= 0 && id < items!!.size) items!![id] else null
    }
    override fun getItemCount(): Int {
        return if(items != null )items!!.size else 0
    }
    open fun insertItems(start:Int, items:List<T>){
        if(this.items!=null){
            var i = start
            // A start past the end is clamped: with 3 items and start 10, the items are appended
            // at 3 and the insert is reported from 3.
            if(i >= this.items!!.size) {
                i=this.items!!.size
                this.items!!.addAll(items)
            }else{
                this.items!!.addAll(i,items)
            }
            notifyItemRangeInserted(i,items.size)
        }else{
            this.items = items.toMutableList()
            notifyItemRangeInserted(0,this.items!!.size)
        }
    }
    open fun setItems(items:MutableList<T>?){
        // Lists are compared with equals, so a different list with equal contents keeps the
        // current one. Otherwise the old list is emptied before the switch, which also empties it
        // for anyone else who holds it.
        if(this.items != items){
            this.items?.clear()
            this.items = null
            this.items = items
        }
        notifyDataSetChanged()
    }
    open fun removeItemAt(index:Int): T? {
        return if (this.items != null && index >= 0 && index < this.items!!.size) {
            val item = this.items!![index]
            this.items!!.removeAt(index)
            notifyItemRemoved(index)
            item
        }else null
    }
    /**
     * With a null list the item is dropped and nothing is notified.
     */
    open fun addItem(item:T){
        if(items != null){
            items!!.add(item)
            notifyItemInserted(items!!.size-1)// 加入后的位置
        }
    }
    open fun clearItems(){
        items?.clear()
        notifyDataSetChanged()
    }
    /**
     * The given item is returned whether or not it was found.
     */
    open fun removeItem(item:T):T{
        if(items != null){
            val i=items!!.indexOf(item)
            if(i>=0) {
                items!!.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        return item
    }
    /**
     * The index is not clamped here and must be within 0 to size, or addAll throws.
     */
    fun insertAll(index:Int,items:List<T>){
        if(this.items != null){
            val oldSize = this.items!!.size
            this.items!!.addAll(index,items)
            notifyItemRangeInserted(index,items.size)
        }else{
            this.items = items.toMutableList()
            notifyItemRangeInserted(0,this.items!!.size)
        }
    }
    /**
     * The index must be within 0 to the list size.
     */
    open fun insertItem(index:Int,item:T){
        items?.add(index,item)
        notifyItemInserted(index)
    }
}
