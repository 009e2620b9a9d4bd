/*
 * Declares an app update contract in which only getActivity2 must be implemented, while every
 * other method has a default body. Version and update checks go through ModuleRegistry and act
 * only when it yields a StoreUpdateModule; otherwise they report -1. Update requests are checked
 * first against AppConfig and then against the ServiceHub profile, and both refusals answer the
 * callback with true. setupReporter copies the overridable store-name and analytics getters into
 * UpdateReporter, so overrides reach the reporter only when it is called.
 */
package app.update.store

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cache.observer.Consumer2
import app.client.config.AppConfig
import app.client.feature.log.LogHelper
import app.client.feature.report.UpdateReporter
import app.lib.platform.core.service.hub.ServiceHub
import app.lib.platform.update.store.StoreUpdateModule
import app.store.core.base.model.Analytics
import app.store.core.base.module.registry.ModuleRegistry
import app.text.codec.util.decode.TextDecoder
import com.guard.text.decode.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 应用更新相关接口及默认实现
 */
public interface AppUpdateHelper {
    /**
     * 检测更新·商店包名，默认返回null
     */
    public fun getStoreName(): String? {
        return null
    }

    /**
     * 通过商店更新模块获取版本号，不可用时返回-1
     */
    public fun getVersionCode(): Int {
        LogHelper.getInstance().info(TextDecoder.decode(byteArrayOf(), 46))
        // The safe cast gives null for any other module type, and the method then returns -1.
        val updateModule = ModuleRegistry.getInstance().getUpdateModule() as? StoreUpdateModule
        return if (updateModule != null) updateModule.getUpdater().getStoreVersionCode(getActivity2(), null) else -1
    }

    /**
     * 获取当前上下文
     */
    public fun getActivity2(): FragmentActivity

    /**
     * 上报信息，默认返回null
     */
    public fun getDownloadInfo(): Analytics? {
        return null
    }

    /**
     * 上报信息，默认返回null
     */
    public fun getUpdateInfo(): Analytics? {
        return null
    }

    /**
     * 检查更新，并通过回调返回结果，不可用时返回-1
     */
    public fun setOnUpdateCheckCallback(callback: Consumer2<Int>) {
        // The checks run in order, config first and then channel; a failure at either step answers
        // -1 at once without touching the update module.
        if (!AppConfig.canCheckUpdate()) {
            LogHelper.getInstance().warn(TextDecoder.decode(byteArrayOf(), 212))
            callback.accept(-1)
            return
        }
        val profile = ServiceHub.getInstance().getProfile()
        // A null profile compares as null here and so also fails this check.
        if (profile?.getChannel() != TextDecoder.decode(byteArrayOf(), 228)) {
            LogHelper.getInstance().warn(StringDecoder.decode(byteArrayOf(), 207))
            callback.accept(-1)
            return
        }
        // Stays -1 when no StoreUpdateModule is registered, and that value is then delivered
        // immediately.
        var result = -1
        val updateModule = ModuleRegistry.getInstance().getUpdateModule() as? StoreUpdateModule
        if (updateModule != null) {
            result = updateModule.getUpdater().checkUpdate(getActivity2(), null)
        }
        if (result == 0) {
            // report a zero result only after a short delay
            getActivity2().lifecycleScope.launch {
                delay(2000L)
                callback.accept(result)
            }
        } else {
            callback.accept(result)
        }
    }

    /**
     * 用于设置app更新窗口期
     */
    public fun setUpdateWindow(
        displayFrom: Long,
        displayUntil: Long,
    ) {
        // do nothing
    }

    /**
     * 获取安装权限，默认直接回调true
     */
    public fun requestInstallPermission(callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    /**
     * 检查更新
     */
    public fun checkForUpdate(
        activity: FragmentActivity,
        callback: Consumer2<Boolean>,
    ) {
        // When updating is disabled, the callback still receives true so that callers continue.
        if (!AppConfig.canUpdate()) {
            callback.accept(true)
            return
        }
        val profile = ServiceHub.getInstance().getProfile()
        // Comparing with true treats a null profile the same as one that does not allow updates.
        if (profile?.isUpdateAllowed() == true) {
            val updateModule = ModuleRegistry.getInstance().getUpdateModule() as? StoreUpdateModule
            if (updateModule != null) {
                // On this path the callback is passed to requestUpdate, which is responsible for
                // answering it; this method does not call it here.
                updateModule.getUpdater()?.requestUpdate(activity, callback)
            }
        } else {
            callback.accept(true)
        }
    }

    /**
     * 自动更新状态检测，默认直接回调true
     *
     * @param callback For more details, see [Consumer2]
     */
    public fun requestUpdateCheck(callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    /**
     * 跳转商店版本更新，默认直接回调true
     *
     * @param callback For more details, see [Consumer2]
     */
    public fun requestStoreUpdate(callback: Consumer2<Boolean>) {
        callback.accept(true)
    }

    /**
     * 将商店包名和上报信息设置到UpdateReporter
     */
    public fun setupReporter() {
        // Each getter is read once, at call time, so a later change in what the overrides return
        // needs another call.
        UpdateReporter.setStoreName(getStoreName())
        UpdateReporter.setUpdateInfo(getUpdateInfo())
        UpdateReporter.setDownloadInfo(getDownloadInfo())
    }

    /**
     * feature/ovstore_v1.0.8.2分支开始弃用
     */
    @Deprecated("feature/ovstore_v1.0.8.2\u5206\u652f\u5f00\u59cb\u5f03\u7528")
    public fun getLegacyKeys(): Array<String> {
        return arrayOf()
    }

    /**
     * 默认返回getLegacyKeys()
     */
    @Deprecated("feature/ovstore_v1.0.8.2\u5206\u652f\u5f00\u59cb\u5f03\u7528")
    public fun getLegacyKeysFallback(): Array<String> {
        // Delegates to getLegacyKeys, so overriding that method changes what both methods return.
        return getLegacyKeys()
    }
}
