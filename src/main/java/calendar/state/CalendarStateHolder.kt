/*
 * Holds shared LiveData for the selected date, the clicked date and the selected date's details.
 * The object is initialized on first access, which seeds selectedDate with today while the other
 * two start with no value.
 */
package calendar.state

import androidx.lifecycle.MutableLiveData
import app.almanac.model.LunarDate
import app.ui.model.calendar.date.info.DateInfo
import java.util.Calendar

object CalendarStateHolder {

    @JvmField
    val selectedDate = MutableLiveData<LunarDate>()
    @JvmField
    val clickedDate = MutableLiveData<LunarDate>()
    @JvmField
    val selectedDetail = MutableLiveData<DateInfo>()

    init {
        arrayListOf<String>()

        // Setting value requires the main thread, so the first access to this object must happen
        // there.
        selectedDate.value = run {
            val calendar = Calendar.getInstance()

            LunarDate(
                calendar.get(Calendar.YEAR), // 年份
                calendar.get(Calendar.MONTH) + 1, // 月份（0 为 1月），所以加 1
                calendar.get(Calendar.DAY_OF_MONTH), // 日
                calendar.get(Calendar.DAY_OF_WEEK) - 1, // 星期 (1=周日，7=周六)
            )
        }
    }}
