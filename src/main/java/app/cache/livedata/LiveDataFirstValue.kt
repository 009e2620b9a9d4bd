/*
 * Suspends until the LiveData emits through asFlow, then returns that first value.
 */
package app.cache.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

/**
 * LiveData扩展函数：转换为Flow并获取第一个值
 */
suspend fun <T> LiveData<T>.LiveDataFirstValue(): T {
    return this.asFlow().first()
}
