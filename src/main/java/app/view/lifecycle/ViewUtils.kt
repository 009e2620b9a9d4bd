/*
 * View helpers tag a view as marked with a Boolean tag, read its resource entry name, fetch its
 * click listener by reflection and list its ancestor ViewGroups. observeOrRun registers a listener
 * with LoggerFacade for a key and runs the callback either when that listener fires or right away.
 */
package app.view.lifecycle

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.nativead.data.RequestConfig
import app.analytics.events.AnalyticsLogger as AnalyticsListener
import app.logging.lifecycle.LoggerFacade
import app.support.text.cipher.core.TextCipher
import com.dlsj.hojjdt.R
import com.textshield.runtime.codec.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// 判断是否已标记
fun View.isMarked(): Boolean {
    // A missing tag, or a tag that is not a Boolean, reads as false.
    return this.getTag(R.id.shb) as? Boolean ?: false
}

// 标记 View
fun View.setMarked() {
    this.setTag(R.id.shb, true)
}

// 获取资源 ID 对应的名称，失败时返回默认字符串
fun View.getResourceName(): String {
    val resources = context.resources
    return try {
        // This throws for an id with no resource entry, such as a view without an id, so the
        // fallback string is returned instead.
        resources.getResourceEntryName(id)
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(), 70)
    }
}

// 通过反射获取 View 的 OnClickListener
fun View.getClickListener(): View.OnClickListener? {
    return try {
        // Two fields, named by decoded strings, are read in turn; any failure or a non-listener
        // value yields null.
        val holderField = View::class.java.getDeclaredField(
            StringDecoder.decode(byteArrayOf(), 28)
        ).apply { isAccessible = true }
        val holder = holderField.get(this)
        val clickListenerField = holder.javaClass.getDeclaredField(
            TextCipher.decode(byteArrayOf(), 234)
        ).apply { isAccessible = true }
        clickListenerField.get(holder) as? View.OnClickListener
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// 获取 View 的所有父布局层级
fun View.getParentGroups(): List<ViewGroup> {
    val parentGroups = mutableListOf<ViewGroup>()
    var currentParent: ViewGroup? = this.parent as? ViewGroup
    // The list goes nearest parent first and stops at the first parent that is not a ViewGroup, so
    // a detached view gives an empty list.
    while (currentParent != null) {
        parentGroups.add(currentParent)
        currentParent = currentParent.parent as? ViewGroup
    }
    return parentGroups
}

/**
 * 注册日志监听器
 * @param owner 生命周期拥有者
 * @param logKey 日志键
 * @param onLogActive 监听回调触发时（在主线程）执行的动作；未启用时立即执行
 */
fun observeOrRun(owner: LifecycleOwner, logKey: String, onLogActive: () -> Unit) {
    val logger = LoggerFacade
    // When enabled, the callback waits for a hidden or clicked event and runs on the main thread
    // each time one fires.
    if (logger.instance.isEnabled(logKey)) {
        logger.instance.observeBasic(owner, logKey, object : AnalyticsListener() {
            override fun logHidden(config: RequestConfig) {
                MainScope().launch { onLogActive() }
            }

            override fun logClicked(config: RequestConfig) {
                MainScope().launch { onLogActive() }
            }
        })
    } else {
        logger.instance.observeSimple(owner, logKey, AnalyticsListener())
        // When disabled, the callback runs at once on the caller's thread.
        onLogActive()
    }
}
