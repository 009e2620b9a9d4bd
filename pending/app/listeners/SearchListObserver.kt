package app.listeners

import androidx.lifecycle.Observer
import com.cynovia.registry.LocationActivity

/**
 * 搜索结果列表观察者
 */
class SearchListObserver(
    private val activity: LocationActivity
) : Observer<Any> {
    override fun onChanged(results: Any?) {
        // 列表原样交给适配器，null 也一并传入
        @Suppress("UNCHECKED_CAST")
        activity.getResultAdapter().setData(results as List<Nothing>?)
    }
}
