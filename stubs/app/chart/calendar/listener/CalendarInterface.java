// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package app.chart.calendar.listener;

/** The month change listener of the calendar chart: the calendar view it belongs to. */
public interface CalendarInterface {
    Object getCalendarView();
}
