// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package com.haibin.calendarview;

import app.calendar.month.CalendarDate;

/** The calendar's settings (range, modes) and its selection and listeners. */
public class CalendarViewDelegate {
    public interface YearChangeListener {
        void oooOOOo0(int year);
    }

    public interface SelectListener {
        void oooOOOo0(CalendarDate date, boolean isClick);
    }

    /** 0: every month shows six weeks; otherwise a month page is as high as its weeks. */
    public int monthViewShowMode;
    public int minYear;
    public int minMonth;
    public int minDay;
    public int maxYear;
    public int maxMonth;
    public int maxDay;
    /** 0: a month turned to selects its first day; otherwise the day of the shown date. */
    public int defaultSelectDay;
    /** 0: single selection; otherwise a range or several days. */
    public int selectMode;
    public CalendarDate currentDate;
    public CalendarDate selectedDate;
    public CalendarDate indexDate;
    public CalendarDate rangeStartDate;
    public YearChangeListener yearChangeListener;
    public Object monthChangeListener;
    public SelectListener selectListener;

    public CalendarDate minRangeDate() {
        return new CalendarDate(minYear, minMonth, minDay);
    }

    public CalendarDate maxRangeDate() {
        return new CalendarDate(maxYear, maxMonth, maxDay);
    }

    /** Today, as the current day of the current month. */
    public CalendarDate createCurrentDate() {
        CalendarDate date = new CalendarDate(currentDate.year, currentDate.month, currentDate.day);
        date.isCurrentMonth = true;
        date.isCurrentDay = true;
        return date;
    }

    /** Marks the selection on the shown pages; no day marks are kept here. */
    public void refreshSelection() {
    }
}
