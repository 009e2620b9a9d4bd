package app.calendar.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;
import com.haibin.calendarview.CalendarView;

/** Binding of layout e9t, the calendar chart: the month calendar, its month switches and the selected date. */
public abstract class AppComponent extends PlainBinding {
    public final CalendarView calendarView;
    /** The same calendar, under the name the select listener reads. */
    public final CalendarView calendar;
    public final View prevMonth;
    public final View nextMonth;
    public final View backToday;
    public final TextView monthTitle;
    public final View todayIcon;
    public final TextView dateText;

    protected AppComponent(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        calendarView = root.findViewById(R.id.chart_calendar);
        calendar = calendarView;
        prevMonth = root.findViewById(R.id.chart_prev_month);
        nextMonth = root.findViewById(R.id.chart_next_month);
        backToday = root.findViewById(R.id.chart_back_today);
        monthTitle = root.findViewById(R.id.chart_month_title);
        todayIcon = root.findViewById(R.id.chart_today_icon);
        dateText = root.findViewById(R.id.chart_date_text);
    }
}
