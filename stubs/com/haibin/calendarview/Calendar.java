// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// com/selradex/chartui/weight/CSCalendarView.kt calls; no file holds that form): only the members it calls.
package com.haibin.calendarview;

import java.util.Locale;

import app.calendar.month.BarItem;

/** A day with its mark: the scheme text and colour are the mark a month page draws (status, customColor). */
public class Calendar extends BarItem {
    public String getScheme() {
        return status;
    }

    public void setScheme(String scheme) {
        status = scheme;
    }

    public int getSchemeColor() {
        return customColor;
    }

    public void setSchemeColor(int color) {
        customColor = color;
        hasCustomColor = true;
    }

    /** The day as yyyyMMdd: the key of a mark in the view's scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
