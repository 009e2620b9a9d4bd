// Stand-in for the calendar view library (com.haibin.calendarview, in the shrunk form whose member names
// app/ui/chart/BarRenderer.kt and CalendarSelectListener.kt read; no file holds that form): a day of a month page, only
// the members they read.
package app.calendar.month;

/** A day as a month page draws it: its mark (status, colour), its texts and its state. */
public class BarItem extends CalendarDate {
    public boolean isSelected;
    public boolean isHighlighted;
    /** The mark's text; empty when the day has none. */
    public String status = "";
    public int index;
    public int value;
    public boolean hasCustomColor;
    public int customColor;
    public String label = "";
    public String title = "";
    public String subtitle = "";
    public String footnote = "";
    /** The same day in the lunar calendar (its leap flag in extra), when known. */
    public BarItem lunar;
    public int extra;
    public String timestamp = "";
    public String note = "";
}
