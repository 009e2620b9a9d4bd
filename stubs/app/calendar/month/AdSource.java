// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package app.calendar.month;

import com.haibin.calendarview.CalendarViewDelegate;

/** The calendar's date helpers. */
public final class AdSource {
    public static int getMonthDaysCount(int year, int month) {
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    /** Whether the date lies in the delegate's range, both ends included. */
    public static boolean isDateInRange(CalendarDate date, CalendarViewDelegate delegate) {
        int value = key(date.year, date.month, date.day);
        return value >= key(delegate.minYear, delegate.minMonth, delegate.minDay)
                && value <= key(delegate.maxYear, delegate.maxMonth, delegate.maxDay);
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }
}
