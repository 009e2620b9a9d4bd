// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package app.calendar.month;

/** A day of the calendar (year, month 1-12, day). */
public class CalendarDate {
    public int year;
    public int month;
    public int day;
    public boolean isCurrentMonth;
    public boolean isCurrentDay;

    public CalendarDate() {
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && other.year == year && other.month == month;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) return false;
        CalendarDate other = (CalendarDate) o;
        return other.year == year && other.month == month && other.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
