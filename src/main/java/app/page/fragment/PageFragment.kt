/*
 * Records page start and end events for the tabs of a tab pager, and sends one page-view report
 * when the view is created. onViewCreated sends the report, then registers this fragment as the
 * tab listener and loads the tabs. onTabsLoaded starts the current tab. Tab changes end the old
 * tab and start the new one, and onDestroy ends whichever tab is current.
 */
package app.page.fragment

import analytics.dispatch.EventDispatcher
import app.analytics.events.AnalyticsLogger
import app.core.AdSdk
import app.core.EventLogger
import app.dialog.BaseViewModel
import app.logging.lifecycle.LoggerFacade
import app.strings.codec.text.decoder.TextDecoder
import app.ui.binding.fragment.FragmentHolder
import app.ui.base2.BaseBindingFragment
import app.ui.binding.layout.SingleViewBinding
import app.util.calls.encoded.support.EncodedCalls
import com.codec.strings.util.StringDecoder
import com.dlsj.hojjdt.R
import com.fenmelin.view.TabPagerLayout
import android.os.Bundle
import android.view.View

class PageFragment : BaseBindingFragment<SingleViewBinding, BaseViewModel>(R.layout.pgq),
    TabPagerLayout.TabSelectionListener {
    override fun createViewModel() = BaseViewModel()

    override fun initView() {
    }

    override fun onTabSelected(position: Int, tab: FragmentHolder) {
        // the first tab, selected while the tabs load, is recorded by onTabsLoaded
        if (!isResumed) return
        EventDispatcher.getInstance().onPageStart(tab.key)
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 201),
            mapOf(StringDecoder.decode(byteArrayOf(), 43) to tab.key)
        )
    }

    /**
     * Unlike onTabSelected, this has no isResumed check, so an end event is sent even while not
     * resumed.
     */
    override fun onTabUnselected(position: Int, tab: FragmentHolder) {
        EventDispatcher.getInstance().onPageEnd(tab.key)
    }

    override fun onTabReselected(position: Int, tab: FragmentHolder) {
        EventDispatcher.getInstance().onPageStart(tab.key)
        EventLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 201),
            mapOf(StringDecoder.decode(byteArrayOf(), 43) to tab.key)
        )
        // Whether the ad SDK is ready picks the log key. That key's enabled state then chooses
        // observeBasic or observeSimple, and both observe with this fragment as owner.
        val logKey = if (AdSdk.isReady()) {
            TextDecoder.decode(byteArrayOf(), 165)
        } else {
            StringDecoder.decode(byteArrayOf(), 186)
        }
        if (LoggerFacade.getInstance().isEnabled(logKey)) {
            LoggerFacade.getInstance().observeBasic(this, logKey, AnalyticsLogger())
        } else {
            LoggerFacade.getInstance().observeSimple(this, logKey, AnalyticsLogger())
        }

    }

    override fun onTabsLoaded() {
        EventDispatcher.getInstance().onPageStart(binding.tabPagerLayout.currentTab.key)
    }

    /**
     * Ends the page for the tab that is current at destruction, pairing the start sent by
     * onTabsLoaded or by the last selection.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().onPageEnd(binding.tabPagerLayout.currentTab.key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent before the listener is set, so this report comes before any tab event.
        reportPageView()
        binding.tabPagerLayout.setListenerAndLoad(this)
    }

    private fun reportPageView() {
        // Ad SDK readiness chooses a separate event, parameter and pair of encoded arguments for
        // the report.
        if (AdSdk.isReady()) {
            val event = StringDecoder.decode(byteArrayOf(), 125)
            val param = StringDecoder.decode(byteArrayOf(), 215)
            EncodedCalls.report(byteArrayOf(27), 21, param, event)
        } else {
            val event = StringDecoder.decode(byteArrayOf(), 90)
            val param = StringDecoder.decode(byteArrayOf(), 131)
            EncodedCalls.report(byteArrayOf(66), 192, param, event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
