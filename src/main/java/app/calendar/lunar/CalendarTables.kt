package app.calendar.lunar

import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil

object CalendarTables {
    /** Name tables: the heavenly stems and earthly branches (index 0 empty), and the days of the week from Sunday. */
    object Names {
        @JvmField
        val STEMS: Array<String> = LunarUtil.GAN

        @JvmField
        val BRANCHES: Array<String> = LunarUtil.ZHI

        @JvmField
        val LABELS: Array<String> = SolarUtil.WEEK.map { "星期$it" }.toTypedArray()
    }
}
