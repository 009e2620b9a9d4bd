package app.guide.model

import android.text.style.ClickableSpan
import android.view.View
import com.dlsj.hojjdt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyLinksTest {
    @Test
    fun theTwoLinksOfThePrivacyTextOpenTheAgreementAndThePrivacyPolicy() {
        val app = RuntimeEnvironment.getApplication()
        // The link words are hidden strings; under the stand-in decoder they are their keys (222 and 190).
        val text = PrivacyViewModel().buildLinkText("read 222 and 190")
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf(5, 13), spans.map { text.getSpanStart(it) })
        spans[0].onClick(View(app))
        assertEquals(app.getString(R.string.agreement_page), shadowOf(app).nextStartedActivity.dataString)
        spans[1].onClick(View(app))
        assertEquals(app.getString(R.string.privacy_page), shadowOf(app).nextStartedActivity.dataString)
    }
}
