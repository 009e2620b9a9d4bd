package ad.calendar;

import java.util.HashMap;
import java.util.List;

/** Tables of calendar entries. */
public final class CalendarTables {
    private CalendarTables() {
    }

    /** Lists of entries under their keys. */
    public static class EntryMap extends HashMap<String, List<String>> {
    }
}
