/*
 * Provider contract that fetches a key's ConfigResult as a Single and stores keys.
 */
package app.feature.config

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface ConfigProvider : IProvider {
    fun fetchConfig(key: String): Single<ConfigResult>
    fun putConfig(key: String)

    data class ConfigResult(
        val status: Int,
        val label: String
    ) {
        // True only for status 8, so any other status counts as not ready.
        val isReady: Boolean
            get() = status == 8
    }
}
