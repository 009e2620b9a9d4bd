// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ei_2: its database helper m opens the SDK's
// database (vf) and answers it (s); the SDK's own database file is not had, so it is kept in memory.
package com.bytedance.sdk.openadsdk.core;

public class ei_2 {
    public ei_2() { }
    public static class m {
        private android.database.sqlite.SQLiteDatabase database;
        public m() { }
        public synchronized void vf() {
            if (database == null) {
                database = android.database.sqlite.SQLiteDatabase.create(null);
            }
        }
        public synchronized android.database.sqlite.SQLiteDatabase s() { return database; }
    }
}
