package app.ui.fragment.load

import ad.config.AsyncResult
import ad.config2.LaunchConfig
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fragment.factory.FragmentLoader
import app.network.api.coroutine.SessionRepository
import app.tabs.model.TabController
import app.ui.fragment.BaseViewBindingFragment
import com.dlsj.hojjdt.R
import com.dordetra.orderpay.ContainerActivity
import com.shield.strings.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The home's content tab (TabPageInfo) loads the page of the remote tab config through TabManager's content loader.
@RunWith(RobolectricTestRunner::class)
class ContentTabTest {
    private fun openContentTab(tab: LaunchConfig.SdkTab): BaseViewBindingFragment {
        SessionRepository.getInstance().getConfigHolder().value =
            AsyncResult().apply { urlConfig = LaunchConfig().apply { tab1 = tab } }
        val home = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        TabController.setSelectedPage(90604)
        shadowOf(Looper.getMainLooper()).idle()
        return home.supportFragmentManager.fragments.filterIsInstance<BaseViewBindingFragment>().single()
    }

    @Test
    fun theContentTabShowsThePageOfTheConfiguredTab() {
        val page = openContentTab(LaunchConfig.SdkTab().apply {
            type = StringDecoder.decode(byteArrayOf(), 214)
            sdkCode = "feed-1"
        })
        val shown = page.childFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is FragmentLoader.ContentPage)
        assertEquals("feed-1", (shown!!.requireView() as TextView).text.toString())
        assertEquals(View.GONE, page.binding.loadingView.visibility)
    }

    // FragmentLoader2's tab: its loader ends in an error here, so the page keeps loading and holds the view model's
    // error key.
    @Test
    fun aTabWhoseLoaderFailsKeepsTheLoadingViewWithTheErrorKey() {
        val page = openContentTab(LaunchConfig.SdkTab().apply {
            type = app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 215)
        })
        assertEquals(null, page.childFragmentManager.findFragmentById(R.id.fragment_container))
        assertEquals(View.VISIBLE, page.binding.loadingView.visibility)
        assertEquals(com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 183), page.binding.errorText.text.toString())
    }
}
