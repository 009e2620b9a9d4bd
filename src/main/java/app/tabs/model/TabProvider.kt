/*
 * Supplies the main screen's tab holders: createDefaultItems builds a fresh fixed list of five
 * holders on each call, and getVisibleItems filters that list by the device's offline state. A
 * lazily created shared instance is reachable through the companion object.
 */
package app.tabs.model

import app.activity.flow.ConditionChecker
import app.binding.scroll.HomeTabService
import app.feature.tabs.PrimaryTabProvider
import app.feature.tabs.SecondaryTabProvider
import app.guide.nav.GuideNavFragmentService
import app.ui.binding.fragment.FragmentHolder
import app.ui.fragment.TabPageInfo

/**
 * 主界面Tab模型提供者
 */
class TabProvider {
    private val items = mutableListOf<FragmentHolder>()

    fun addItem(item: FragmentHolder) {
        items.add(item)
    }

    /**
     * 获取所有Tab项，并过滤掉不需要显示的项
     */
    fun getVisibleItems(): List<FragmentHolder> {
        return createDefaultItems().filter { !shouldSkip(it) }
    }

    private fun shouldSkip(item: FragmentHolder): Boolean {
        // A spanCount of 1 is kept only while online and 2 only while offline; any other count is
        // always kept. Example: on an offline device, a holder with spanCount 1 is skipped.
        return (item.spanCount == 1 && ConditionChecker.isDeviceOffline()) ||
                (item.spanCount == 2 && !ConditionChecker.isDeviceOffline())
    }

    /**
     * 创建默认Item列表
     */
    fun createDefaultItems(): List<FragmentHolder> {
        val items = mutableListOf<FragmentHolder>()
        items.add(GuideNavFragmentService())
        items.add(TabPageInfo())
        items.add(HomeTabService())
        items.add(SecondaryTabProvider())

        items.add(PrimaryTabProvider())

        return items
    }

    companion object {
        /**
         * SYNCHRONIZED ensures that concurrent first access constructs only one TabProvider.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TabProvider()
        }
    }

}
