// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The month pager: one page a month from the delegate's first month on. */
public class MonthViewPager extends ViewPager {
    /** The calendar's settings and selection. */
    public CalendarViewDelegate O0OoO0o_4;
    /** The heights of the previous, current and next month pages. */
    public int ooooO00;
    public int o0OOo00;
    public int o0000O00;
    /** The week pager shown instead of the months when the calendar is folded. */
    public WeekViewPager o00o00;
    /** Whether the page change comes from a click on a day (the selection is told then, not here). */
    public boolean ooOO00o;
    /** The calendar's layout, told when the shown month's selection changes. */
    public CalendarLayout oOoOO0o_2;
    public CalendarLayout O0oOOO;
    /** The last month shown, year and month. */
    public int shownYear;
    public int shownMonth;

    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the month shown. */
    public void ooOooO0O(int year, int month) {
        shownYear = year;
        shownMonth = month;
    }

    public static class WeekViewPager extends View {
        public app.calendar.month.CalendarDate shownDate;

        public WeekViewPager(Context context) {
            super(context);
        }

        /** Shows the week of the date. */
        public void oOoooO0(app.calendar.month.CalendarDate date, boolean smooth) {
            shownDate = date;
        }
    }

    public static class CalendarLayout {
        public int selectedPosition = -1;
        public int selectionChanges;

        /** The selected day changed. */
        public void oooOOOo0() {
            selectionChanges++;
        }

        public void updateSelectedPosition(int position) {
            selectedPosition = position;
        }
    }
}
