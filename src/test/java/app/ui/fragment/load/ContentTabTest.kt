package app.ui.fragment.load

import ad.config.AsyncResult
import ad.config2.LaunchConfig
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import android.view.View
import android.widget.TextView
import app.core.AdSdk
import app.fragment.factory.FragmentLoader
import app.network.api.coroutine.SessionRepository
import app.tabs.model.TabController
import app.ui.fragment.BaseViewBindingFragment
import com.dlsj.hojjdt.MainApplication
import com.dlsj.hojjdt.R
import com.dordetra.orderpay.ContainerActivity
import com.shield.strings.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The home's content tab (TabPageInfo) loads the page of the remote tab config through TabManager's content loader, once
// the SDK is started as the consent starts it and has its app info initialised (before, it keeps to its restricted state).
@RunWith(RobolectricTestRunner::class)
class ContentTabTest {
    private fun openContentTab(tab: LaunchConfig.SdkTab): BaseViewBindingFragment {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        AdSdk.start(app, (app.component as MainApplication.Startup).getCallback(), "")
        // the app info tells it is initialised, as the start's AppInitializer does once the account is loaded
        (AdSdk.getReadyLiveData() as MutableLiveData<Boolean>).value = true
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

    // FragmentLoader2's tab: its loader ends in an error here, so the page stops loading and shows the view model's
    // error key.
    @Test
    fun aTabWhoseLoaderFailsShowsTheErrorViewWithTheErrorKey() {
        val page = openContentTab(LaunchConfig.SdkTab().apply {
            type = app.text.decoder.internal.impl.StringDecoder.decode(byteArrayOf(), 215)
        })
        assertEquals(null, page.childFragmentManager.findFragmentById(R.id.fragment_container))
        assertEquals(View.GONE, page.binding.loadingView.visibility)
        assertEquals(View.VISIBLE, page.binding.errorView.visibility)
        assertEquals(com.shared.strings.codec.StringDecoder.decode(byteArrayOf(), 183), page.binding.errorText.text.toString())
    }
}
