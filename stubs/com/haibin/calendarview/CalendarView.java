// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// com/selradex/chartui/weight/CSCalendarView.kt and app/ui/chart/CalendarSelectListener.kt use; no file holds that
// form): only the members they call. It keeps the range, the marks and the selection, and shows the selected day's
// month on one page of the month view class it is given, where a tapped day is selected.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import app.calendar.month.BarItem;
import app.calendar.month.BaseBarRenderer;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarSelect(BarItem item, boolean isClick);

        void onCalendarOutOfRange(BarItem item);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private BaseBarRenderer page;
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
        try {
            page = (BaseBarRenderer) monthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        page.onDayClick = item -> select((Calendar) item, true);
        removeAllViews();
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
        select(day(year, month, day), false);
    }

    private Calendar day(int year, int month, int day) {
        Calendar item = new Calendar();
        item.year = year;
        item.month = month;
        item.day = day;
        item.value = day;
        Calendar mark = schemes.get(item.toString());
        if (mark != null) {
            item.setScheme(mark.getScheme());
            item.setSchemeColor(mark.getSchemeColor());
        }
        item.isCurrentDay = year == getCurYear() && month == getCurMonth() && day == getCurDay();
        return item;
    }

    private void select(Calendar target, boolean isClick) {
        int key = target.year * 10000 + target.month * 100 + target.day;
        if (key < minKey || key > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        boolean monthChanged = selected == null || selected.year != target.year || selected.month != target.month;
        if (selected != null) selected.isSelected = false;
        target.isSelected = true;
        selected = target;
        showMonth(target);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(target.year, target.month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(target, isClick);
        }
    }

    /** Lays the selected day's month out on the page, the selected day among its days. */
    private void showMonth(Calendar target) {
        if (page == null) return;
        java.util.Calendar first = new java.util.GregorianCalendar(target.year, target.month - 1, 1);
        page.firstColumn = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        page.items.clear();
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            page.items.add(d == target.day ? target : day(target.year, target.month, d));
        }
        page.invalidate();
    }
}
