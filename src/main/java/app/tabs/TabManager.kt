/*
 * Finds tabs in a TabLayout by matching a type against a list of TabItem entries, then passes
 * badge counts or enabled state to the tab's custom view when it implements ItemSelectListener. It
 * also prepares tab fragments, either synchronously in loadFragments or as an Observable picked by
 * the SdkTab type, and filterValidTabs drops entries left without a fragment. Tab configuration is
 * read from the four tab slots of SettingsHolder's provider. Type, visibility and selection
 * changes can be announced inside the process through local broadcasts.
 */
package app.tabs

import ad.config.SettingsHolder
import ad.config2.LaunchConfig
import ad.text.format.TextHelper
import app.base.core.StateActivity
import app.core.AdSdk
import app.fragment.factory.FragmentLoader
import app.fragment.factory.FragmentLoader2
import app.router.log.Log2
import app.router.tab.TabItem
import app.ui.listener.ItemSelectListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.shield.strings.codec.StringDecoder
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import android.content.Context
import android.content.Intent

object TabManager {
    /**
     * Decoded once when the object is first initialized; JvmField exposes it to Java as a plain
     * static field rather than through a getter.
     */
    @JvmField
    val logTag = app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 249)

    private fun findByType(items: List<TabItem>, itemType: Int): TabItem? {
        return items.find { it.type == itemType }
    }

    private fun indexOfType(items: List<TabItem>, itemType: Int): Int {
        return items.indexOfFirst { it.type == itemType }
    }

    /**
     * The position found in items is used directly as the TabLayout position, so both must list
     * tabs in the same order. A type missing from items is logged and gives null; an index past
     * the tab count also gives null from getTabAt.
     */
    fun getTab(tabLayout: TabLayout, items: List<TabItem>, itemType: Int): TabLayout.Tab? {
        val tabIndex = indexOfType(items, itemType)
        if (tabIndex < 0) {
            Log2.logInfo(
                StringDecoder.decode(byteArrayOf(), 59),
                app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 64) + itemType
            )
            return null
        }
        return tabLayout.getTabAt(tabIndex)
    }

    /**
     * The count goes to the view's onPageSelected. A missing tab is logged, while a custom view
     * that is not an ItemSelectListener is skipped without a log.
     */
    fun setTabBadge(tabLayout: TabLayout, items: List<TabItem>, itemType: Int, count: Int) {
        val targetTab = getTab(tabLayout, items, itemType)
        if (targetTab == null) {
            Log2.logInfo(
                StringDecoder.decode(byteArrayOf(), 177),
                StringDecoder.decode(byteArrayOf(), 23) + itemType
            )
            return
        }
        val customView = targetTab.customView
        if (customView is ItemSelectListener) {
            customView.onPageSelected(count)
        }
    }

    fun findFragmentInfoByType(
        tabInfoList: List<LaunchConfig.SdkTab?>,
        targetType: String
    ): LaunchConfig.SdkTab? {
        // Returns the first match. Null slots never match, because it?.type is then null and
        // targetType is a non-null String.
        return tabInfoList.find { it?.type == targetType }
    }

    /**
     * Same lookup as setTabBadge, but the flag goes to onDrawerToggled on the custom view.
     */
    fun setTabEnabled(tabLayout: TabLayout, items: List<TabItem>, itemType: Int, enabled: Boolean) {
        val targetTab = getTab(tabLayout, items, itemType)
        if (targetTab == null) {
            Log2.logInfo(
                StringDecoder.decode(byteArrayOf(), 196),
                StringDecoder.decode(byteArrayOf(), 75) + itemType
            )
            return
        }
        val customView = targetTab.customView
        if (customView is ItemSelectListener) {
            customView.onDrawerToggled(enabled)
        }
    }

    fun findInfo(targetType: String): LaunchConfig.SdkTab? {
        return findFragmentInfoByType(getTabInfoList(), targetType)
    }

    /**
     * Fills in fragments in place on the given items, one at a time on the calling thread.
     */
    fun loadFragments(items: List<TabItem>) {
        Log2.logInfo(StringDecoder.decode(byteArrayOf(), 122), app.text.decoder.internal.impl.StringDecoder.decode(
            byteArrayOf(),
            208
        ))
        items.forEach { item ->
            if (!item.isSelectable) {
                Log2.logInfo(app.text.decoder.internal.impl.StringDecoder.decode(
                    byteArrayOf(),
                    32
                ), StringDecoder.decode(byteArrayOf(), 47) + item.title + StringDecoder.decode(
                    byteArrayOf(),
                    165
                ))
                return@forEach
            }
            // Items that already hold a fragment are left as they are, so a second call only
            // retries the ones that are still null.
            if (item.fragment != null) return@forEach

            // Prefer a directly created fragment, otherwise block on the asynchronous source
            val cachedFragment = runCatching {
                // blockingFirst waits for the first emission. An empty or failing source throws,
                // and runCatching turns that into a printed stack trace and a null fragment.
                item.createFragment() ?: item.observeFragment()?.blockingFirst()
            }.getOrElse { throwable ->
                throwable.printStackTrace()
                null
            }
            // Null is stored too, so the item is retried on the next call and removed by
            // filterValidTabs.
            item.fragment = cachedFragment
        }
        Log2.logInfo(app.text.decoder.internal.impl.StringDecoder.decode(
            byteArrayOf(),
            23
        ), app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 28))
    }

    /**
     * The log text is built in message by TextHelper.appendDecoded, and then the visible flag is
     * appended to it.
     */
    fun sendVisibilityBroadcast(context: Context, itemType: Int, visible: Boolean) {
        val tag = app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 110)
        val message = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 145, message, itemType)
        Log2.logInfo(
            tag,
            message.append(StringDecoder.decode(
                byteArrayOf(),
                62
            )).append(visible).toString()
        )
        val visibilityIntent = Intent(StringDecoder.decode(byteArrayOf(), 236)).apply {
            putExtra(app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 158), itemType)
            putExtra(StringDecoder.decode(byteArrayOf(), 35), visible)
        }
        // Only receivers registered with LocalBroadcastManager in this process get it. They must
        // read the extras with the same decoded keys.
        LocalBroadcastManager.getInstance(context).sendBroadcast(visibilityIntent)
    }

    /**
     * Same pattern as sendVisibilityBroadcast, carrying the selected index instead of a visibility
     * flag.
     */
    fun sendSelectedBroadcast(context: Context, itemType: Int, selectedIndex: Int) {
        val tag = app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 242)
        val message = StringBuilder()
        TextHelper.appendDecoded(byteArrayOf(), 204, message, itemType)
        Log2.logInfo(
            tag,
            message.append(StringDecoder.decode(
                byteArrayOf(),
                97
            )).append(selectedIndex).toString()
        )
        val selectedIntent = Intent(app.text.decoder.internal.impl.StringDecoder.decode(
            byteArrayOf(),
            219
        )).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 7), itemType)
            putExtra(app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 75), selectedIndex)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(selectedIntent)
    }


    /**
     * Any type other than the two matched here gives an error Observable instead of throwing.
     * autoLoad is used only by the FragmentLoader branch.
     */
    fun createFragmentObservable(
        activity: FragmentActivity,
        tabInfo: LaunchConfig.SdkTab,
        autoLoad: Boolean = true
    ): Observable<Fragment> {
        return when (tabInfo.type) {
            StringDecoder.decode(byteArrayOf(), 214) -> {
                // When AdSdk reports ready, this branch returns an error Observable and no
                // FragmentLoader is created.
                if (AdSdk.isReady()) {
                    Observable.error(IllegalStateException(StringDecoder.decode(
                        byteArrayOf(),
                        58
                    )))
                } else {
                    FragmentLoader(
                        tabInfo,
                        activity,
                        autoLoad,
                        handleLoadingAutomatically = false
                    ).loadFragment()
                }
            }
            app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 215) -> {
                // FragmentLoader2 needs a StateActivity. Any other FragmentActivity gets an error
                // Observable.
                if (activity is StateActivity) {
                    FragmentLoader2(activity, tabInfo).observeFragment()
                } else {
                    Observable.error(IllegalStateException(StringDecoder.decode(
                        byteArrayOf(),
                        96
                    )))
                }
            }
            else -> Observable.error(IllegalStateException(app.text.decoder.internal.impl.StringDecoder.decode(
                byteArrayOf(),
                231
            )))
        }
    }

    /**
     * Works on a copy, so the caller's list is unchanged. For example, [A selectable with
     * fragment, B not selectable, C selectable without fragment] gives [A].
     */
    fun filterValidTabs(items: List<TabItem>): List<TabItem> {
        return items.toMutableList().apply {
            removeAll { item ->
                !item.isSelectable || item.fragment == null
            }
        }
    }

    /**
     * Always has four entries in slot order. A slot is null when the provider, its urlConfig or
     * that tab is absent.
     */
    fun getTabInfoList(): List<LaunchConfig.SdkTab?> {
        return arrayListOf(
            SettingsHolder.provider?.urlConfig?.tab1,
            SettingsHolder.provider?.urlConfig?.tab2,
            SettingsHolder.provider?.urlConfig?.tab3,
            SettingsHolder.provider?.urlConfig?.tab4
        )
    }
}
