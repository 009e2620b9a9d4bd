package app.page.viewmodel.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.scroll.frame.PlainBinding;

import com.dlsj.hojjdt.R;

/** Binding of layout tn_: the calendar tab's header, the selected day's details and the three state icons. */
public class CalendarBinding extends PlainBinding {
    public final TextView yearMonthText;
    public final TextView headerText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView hourText;
    public final TextView detailText;
    public final TextView stateText;
    public final ImageView loadingIcon;
    public final ImageView errorIcon;
    public final ImageView emptyIcon;

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        yearMonthText = root.findViewById(R.id.calendar_year_month);
        headerText = root.findViewById(R.id.calendar_header);
        dateText = root.findViewById(R.id.calendar_date);
        dayText = root.findViewById(R.id.calendar_day);
        hourText = root.findViewById(R.id.calendar_hour);
        detailText = root.findViewById(R.id.calendar_detail);
        stateText = root.findViewById(R.id.calendar_state);
        loadingIcon = root.findViewById(R.id.calendar_loading);
        errorIcon = root.findViewById(R.id.calendar_error);
        emptyIcon = root.findViewById(R.id.calendar_empty);
    }
}
