package app.page.viewmodel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ui.model.calendar.date.info.DateInfo
import calendar.state.CalendarStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    @Test
    fun theSelectedDayShowsItsLunarDateAndATappedStateIsShown() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val page = CalendarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // 10 February 2024, a Saturday, was the first day of the lunar year 甲辰
        CalendarStateHolder.selectedDetail.value = DateInfo(2024, 2, 10, 3, label = "春节")
        val binding = page.binding
        assertEquals("正月初一星期六", binding.dateText.text.toString())
        assertTrue(binding.headerText.text.startsWith("甲辰"))
        assertEquals("春节", binding.detailText.text.toString())

        binding.errorIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadState.Error.message, binding.stateText.text.toString())
    }
}
