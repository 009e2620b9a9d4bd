// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package app.calendar.month;

/** Fills a date's lunar fields; the lunar converter is in no file, so a date keeps none here. */
public final class ImageLoadCallback {
    public static void populate(CalendarDate date) {
    }
}
