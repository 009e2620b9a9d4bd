/*
 * Keeps the selected page index as LiveData for observers and prepares tab holders for display.
 * submitItems builds a fragment in each visible holder and stores null when creation throws.
 * filterEnabled returns a copy without the hidden holders. Being an object, it gives every caller
 * the same selected page.
 */
package app.tabs.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.guard.strings.StringDecoder
import app.util.log.Logger2
import app.security.strings.TextDecoder
import app.ui.binding.fragment.FragmentHolder

/**
 * 主页标签布局控制器
 */
object TabController {
    private val logTag = StringDecoder.decode(byteArrayOf(), 251)
    private val selectedPage = MutableLiveData<Int>()

    /**
     * 设置当前选中的页面索引
     */
    fun setSelectedPage(page: Int) {
        // Setting value must happen on the main thread; background callers would need postValue
        // instead.
        selectedPage.value = page
    }

    /**
     * 获取当前选中页面索引的LiveData
     */
    fun getSelectedPage(): LiveData<Int> = selectedPage

    /**
     * 内容设置 - 为可见的标签创建 Fragment
     */
    fun submitItems(items: List<FragmentHolder>) {
        Logger2.log(StringDecoder.decode(byteArrayOf(), 13), StringDecoder.decode(byteArrayOf(), 56))

        items.forEach { item ->
            if (item.isVisible) {
                // A holder whose creation failed keeps a null fragment, so
                // PageAdapter.createFragment will call createFragment on it again later.
                item.fragment = try {
                    item.createFragment()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    null
                }
            } else {
                Logger2.log(TextDecoder.decode(byteArrayOf(), 7), TextDecoder.decode(byteArrayOf(), 116) + item.key + TextDecoder.decode(byteArrayOf(), 49))
            }
        }
        Logger2.log(TextDecoder.decode(byteArrayOf(), 130), TextDecoder.decode(byteArrayOf(), 134))
    }

    /**
     * 过滤可见
     */
    fun filterEnabled(items: List<FragmentHolder>): List<FragmentHolder> {
        // Working on a copy leaves the caller's list unchanged.
        return items.toMutableList().apply {
            removeAll { !it.isVisible }
        }
    }
}
