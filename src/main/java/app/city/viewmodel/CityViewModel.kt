/*
 * Exposes city-list state to the UI through three LiveData fields. loadCities posts the cached
 * list from an IO coroutine, then either reloads the cache or marks it initialized. searchCities
 * sets searchResults from CityCache's filter, and setSearchVisible sets loading. Jobs run in
 * viewModelScope and stop when the ViewModel is cleared.
 */
package app.city.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.BaseViewModel
import app.cache.city.dao.CityCache
import app.cache.city.dao.filterItemsTask
import app.cache.city.dao.load
import app.city.data.CityEntity
import app.state.Logger2
import app.util.text.codec.cipher.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CityViewModel是一个用于管理城市列表的视图模型
 * 它继承自BaseViewModel，并提供了城市列表的状态管理
 */
internal class CityViewModel : BaseViewModel() {

    // 使用LiveData管理UI状态：加载状态、城市列表和搜索结果
    val loading = MutableLiveData<Boolean>()

    val cities = MutableLiveData<List<CityEntity>>()

    // 存储搜索结果
    val searchResults = MutableLiveData<List<CityEntity>>()

    /**
     * 搜索城市
     * @param keyword 城市名称关键字
     */
    fun searchCities(keyword: String) {
        // 在IO线程中筛选城市，结果在主线程中更新
        viewModelScope.launch {
            val filteredCities = CityCache.INSTANCE.filterItemsTask(keyword)
            searchResults.value = filteredCities
        }
    }

    /**
     * 加载城市列表的函数
     * 先发布缓存中的城市列表，再按需刷新
     */
    fun loadCities() {
        // This runs on Dispatchers.IO, so results must be published with postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 先访问缓存中的城市显示给用户
                cities.postValue(CityCache.cities)

                // A non-empty pendingCities skips the reload and only sets the initialized flag.
                // An empty one triggers load with the current time in milliseconds.
                if (CityCache.pendingCities.isEmpty()) {
                    // 刷新城市列表
                    val currentDateTimeMillis = System.currentTimeMillis()
                    CityCache.INSTANCE.load(currentDateTimeMillis)
                } else {
                    CityCache.initialized.set(true)
                }

            } catch (e: Exception) {
                // Exceptions are logged as a warning, not rethrown, so cities keeps its last
                // posted list.
                Logger2.logWarning(TextDecoder.decode(byteArrayOf(), 12) + e)
            }
        }
    }

    /**
     * 设置加载状态
     * @param loading 是否正在加载
     */
    fun setSearchVisible(loading: Boolean) {
        this.loading.value = loading
    }

}
