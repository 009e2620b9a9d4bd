// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/calendar/month/MonthPageChangeListener.kt reads; no file holds that form): only the members it calls.
package app.calendar.month;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A month page: its days and the index of the selected one. */
public class OpenOptions extends View {
    public final List<CalendarDate> items = new ArrayList<>();
    public int selectedIndex = -1;

    public OpenOptions(Context context) {
        super(context);
    }

    public int indexOfDate(CalendarDate date) {
        return items.indexOf(date);
    }
}
