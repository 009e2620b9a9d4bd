// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// com/selradex/chartui/weight/CSCalendarView.kt and app/ui/chart/CalendarSelectListener.kt use; no file holds that
// form): only the members they call. It keeps the range, the marks and the selection; it draws no month pages.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.calendar.month.BarItem;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarSelect(BarItem item, boolean isClick);

        void onCalendarOutOfRange(BarItem item);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private Class<?> monthViewClass;
    private int minKey = 19000101;
    private int maxKey = 21001231;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The month page class (a BaseBarRenderer) that draws the months. */
    public void setMonthView(Class<?> monthViewClass) {
        this.monthViewClass = monthViewClass;
    }


    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The marked days, keyed by their yyyyMMdd text. */
    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.clear();
        if (marks != null) {
            schemes.putAll(marks);
        }
    }


    /** Turns to the day and selects it (the library's scroll to a day): out of the range, the listener hears so. */
    public void oOoooO0(int year, int month, int day) {
        Calendar target = new Calendar();
        target.year = year;
        target.month = month;
        target.day = day;
        Calendar mark = schemes.get(target.toString());
        if (mark != null) {
            target.setScheme(mark.getScheme());
            target.setSchemeColor(mark.getSchemeColor());
        }
        int key = year * 10000 + month * 100 + day;
        if (key < minKey || key > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        boolean monthChanged = selected == null || selected.year != year || selected.month != month;
        target.isSelected = true;
        target.isCurrentDay = year == getCurYear() && month == getCurMonth() && day == getCurDay();
        selected = target;
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(target, false);
        }
    }
}
