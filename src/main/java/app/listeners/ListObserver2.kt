/*
 * Passes each observed value to the result adapter as a list; a non-null non-list value makes the
 * cast throw.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.welvoro.jqzxh.CitySearchActivity

class ListObserver2(private val activity: CitySearchActivity) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        // 列表原样交给适配器，null 也一并传入
        @Suppress("UNCHECKED_CAST")
        activity.resultAdapter.setData(data as List<Any>?)
    }
}
