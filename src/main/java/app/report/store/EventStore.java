package app.report.store;

import ad.util.log.AppLog;
import app.api.model.ApiResponse;
import app.cache.livedata.ApiClientImpl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;

/**
 * The analytics event store: events wait in a SQLite table until they are uploaded to the app's server
 * (ApiClientImpl.getEventUpResult, event/up) in batches of BATCH_SIZE. Batched events are sent by flushEvents; the ones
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
        if (helper == null) {
            return;
        }
        while (true) {
            List<String> ids = new ArrayList<>();
            List<Object> batch = new ArrayList<>();
            synchronized (this) {
                try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT _id, name, body FROM " + TABLE
                        + " WHERE realtime = ? ORDER BY _id LIMIT " + BATCH_SIZE, new String[]{realtime ? "1" : "0"})) {
                    while (c.moveToNext()) {
                        ids.add(c.getString(0));
                        Map<String, Object> event = new HashMap<>();
                        event.put("event", c.getString(1));
                        event.put("params", JsonParser.parseString(c.getString(2)));
                        batch.add(event);
                    }
                } catch (Throwable t) {
                    AppLog.debug("EventStore", "read failed: " + t);
                    return;
                }
            }
            if (ids.isEmpty() || !post(batch)) {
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

    private boolean post(List<Object> batch) {
        try {
            ApiResponse<Object> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new ApiClientImpl().getEventUpResult(batch, continuation));
            return response.isSuccess();
        } catch (Throwable t) {
            AppLog.debug("EventStore", "upload failed: " + t);
            return false;
        }
    }

}
