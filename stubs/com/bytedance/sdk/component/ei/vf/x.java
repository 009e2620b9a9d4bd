// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.ei.vf.x: where an event-log store keeps its
// tables (database name, table names, the opened database); only the members its implementers declare.
package com.bytedance.sdk.component.ei.vf;

public interface x {
    java.lang.String vf();
    java.lang.String cy();
    java.lang.String qv();
    java.lang.String s();
    java.lang.String m();
    java.lang.String x();
    android.database.sqlite.SQLiteDatabase vf(android.content.Context context);
}
