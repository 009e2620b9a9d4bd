/*
 * Hands each observed search result straight to the activity's result adapter; any non-null value
 * that is not a list fails the cast.
 */
package app.listeners

import androidx.lifecycle.Observer
import com.welvoro.jqzxh.CitySearchActivity

/**
 * 搜索结果列表观察者
 */
class SearchListObserver(
    private val activity: CitySearchActivity
) : Observer<Any?> {
    override fun onChanged(results: Any?) {
        // 列表原样交给适配器，null 也一并传入
        @Suppress("UNCHECKED_CAST")
        activity.resultAdapter.setData(results as List<Any>?)
    }
}
