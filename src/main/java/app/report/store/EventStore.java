package app.report.store;

import ad.util.log.AppLog;
import app.net.task.ConfigStore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The analytics event store: events wait in a SQLite table until they are uploaded to the report server
 * (ConfigStore.getServerUrl) in batches of BATCH_SIZE. Batched events are sent by flushEvents; the ones
 * stored as real-time (insertEvents, reportRecord) are sent at once by flushSecondary. A batch leaves the
 * table only after the server has taken it.
 */
public class EventStore {
    public static final int BATCH_SIZE = 30;
    private static final String TABLE = "events";

    private static EventStore instance;
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private SQLiteOpenHelper helper;

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    public synchronized void initDatabases(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "report_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, body TEXT, realtime INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** A batched event. */
    public void insertSecondaryRecord(String name, String body) {
        insert(name, body, false);
    }

    /** A batched event kept from an earlier run. */
    public void offlineReport(String name, String body) {
        insert(name, body, false);
    }

    /** A real-time event, sent with the next flushSecondary. */
    public void insertEvents(String name, String body) {
        insert(name, body, true);
    }

    /** An ad event: stored as real-time and sent at once. */
    public void reportRecord(String name, Map<String, Object> params) {
        insertEvents(name, new JSONObject(params).toString());
        flushSecondary();
    }

    public synchronized int countEvents() {
        if (helper == null) {
            return 0;
        }
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE realtime = ?", new String[]{"0"})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void flushEvents() {
        uploader.execute(() -> upload(false));
    }

    public void flushSecondary() {
        uploader.execute(() -> upload(true));
    }

    private synchronized void insert(String name, String body, boolean realtime) {
        if (helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("body", body);
        values.put("realtime", realtime ? 1 : 0);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    private void upload(boolean realtime) {
        String url = ConfigStore.getInstance().getServerUrl();
        if (helper == null || TextUtils.isEmpty(url)) {
            return;
        }
        while (true) {
            List<String> ids = new ArrayList<>();
            JSONArray batch = new JSONArray();
            synchronized (this) {
                try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT _id, name, body FROM " + TABLE
                        + " WHERE realtime = ? ORDER BY _id LIMIT " + BATCH_SIZE, new String[]{realtime ? "1" : "0"})) {
                    while (c.moveToNext()) {
                        ids.add(c.getString(0));
                        JSONObject event = new JSONObject();
                        event.put("event", c.getString(1));
                        event.put("params", new JSONObject(c.getString(2)));
                        batch.put(event);
                    }
                } catch (Throwable t) {
                    AppLog.debug("EventStore", "read failed: " + t);
                    return;
                }
            }
            if (ids.isEmpty() || !post(url, batch.toString())) {
                return;
            }
            synchronized (this) {
                SQLiteDatabase db = helper.getWritableDatabase();
                for (String id : ids) {
                    db.delete(TABLE, "_id = ?", new String[]{id});
                }
            }
        }
    }

    private boolean post(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(ConfigStore.getInstance().getTimeoutSeconds() * 1000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Throwable t) {
            AppLog.debug("EventStore", "upload failed: " + t);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
