/*
 * Sends and receives event-reporting commands through content-provider URIs. The static report
 * methods take the ContentResolver from the RequestContext's Context and call getType on a URI
 * made from the authority, a mode-dependent path piece and a payload packed with
 * StringCodec.encode. The instance getType picks an action from the third path piece and passes
 * the decoded parameters to the Reporter or to EventSender2. Batches can carry an extra JSON
 * object next to the event list. The constructor loads the Reporter and RequestContext eagerly
 * from SessionRegistry, and the lazy getters fill them in again if they are null.
 */
package com.bytedance.sdk.component.ei.provider;

import ad.text.format.TextHelper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.secure.text.codec.StringDecoder;
import com.bytedance.sdk.component.cache.task.EventSender2;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.ei.s.vf.store.AuthorityHolder;
import com.bytedance.sdk.component.ei.s.vf.store.StringCodec;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.event.api.ConfigHolder;
import com.bytedance.sdk.component.eventlog.api.Reporter;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.model.CacheItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import protect.runtime.strings.internal.codec.Decoder;

public class TrackingProvider {
    private String key;
    private Reporter reporter;
    private RequestContext requestContext;
    private Context context;

    /**
     * Both fields are fetched at construction; if either is null, the lazy getters query the same
     * session again later.
     */
    public TrackingProvider(String appId) {
        key = appId;
        ConfigHolder holder = SessionRegistry.getSessionManager(key);
        requestContext = (holder).getRequestContext();
        reporter = (holder).getReporter();
    }

    private Reporter getReporter() {
        if (reporter == null) reporter = SessionRegistry.getSessionManager(key).getReporter();
        return reporter;
    }

    private RequestContext getRequestContext() {
        if (requestContext == null)
            requestContext = SessionRegistry.getSessionManager(key).getRequestContext();
        return requestContext;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        getRequestContext();
        Reporter reporter = getReporter();
        if (reporter == null) {
            // A missing reporter is logged with forceLog before the method returns null.
            Logger2.forceLog(StringDecoder.decode(new byte[]{}, 182), getRequestContext());
            return null;
        }
        // the third path segment names the action
        String segment = uri.getPath().split(Decoder.decode(new byte[]{}, 159))[2];
        int action = -1;
        // The hashCode switch only narrows the choice, and equals confirms it; an unmatched
        // segment leaves action at -1, which does nothing.
        switch (segment.hashCode()) {
            case -482705237:
                if (segment.equals(StringDecoder.decode(new byte[]{}, 23))) {
                    action = 4;
                }
                break;
            case -171493183:
                if (segment.equals(Decoder.decode(new byte[]{}, 93))) {
                    action = 0;
                }
                break;
            case 964299715:
                if (segment.equals(Decoder.decode(new byte[]{}, 82))) {
                    action = 1;
                }
                break;
            case 1025736635:
                if (segment.equals(StringDecoder.decode(new byte[]{}, 196))) {
                    action = 2;
                }
                break;
            case 1131732929:
                if (segment.equals(StringDecoder.decode(new byte[]{}, 41))) {
                    action = 3;
                }
                break;
            default:
                break;
        }
        switch (action) {
            case 0: {
                getRequestContext();
                reporter.start();
            }
            break;
            case 1:
                getRequestContext();
                break;
            case 2:
                getRequestContext();
                String vfJson = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 254));
                // The parameter goes to StringCodec.decode without an emptiness check, and a null
                // result from CacheItem.fromJson is dropped.
                CacheEvent cacheEvent = CacheItem.fromJson(StringCodec.decode(vfJson));
                if (cacheEvent!=null) reporter.report(cacheEvent);
                break;
            case 3: {
                try {
                    String key = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 4));
                    boolean debug = Boolean.valueOf(uri.getQueryParameter(Decoder.decode(new byte[]{}, 248)));
                    String extra = StringCodec.decode(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 148)));
                    JSONObject extrajson;
                    // A missing or unparsable extra parameter leaves extrajson null, and that null
                    // is passed on to dispatch as is.
                    try {
                        extrajson = new JSONObject(StringCodec.decode(uri.getQueryParameter(Decoder.decode(new byte[]{}, 82))));
                    } catch (Exception e) {
                        extrajson = null;
                    }
                    // Reverses reportEventList: the list text has already been decoded as a whole,
                    // and each piece is decoded again after the split.
                    String[] eventArr = extra.split(StringDecoder.decode(new byte[]{}, 177));
                    if (eventArr.length > 0) {
                        List<String> eventList = new ArrayList<>();
                        for (String event : eventArr) {
                            String s = StringCodec.decode(event);
                            // Pieces that decode to an empty string are skipped.
                            if (!TextUtils.isEmpty(s)) {
                                eventList.add(s);
                            }
                        }
                        EventSender2.getInstance(getRequestContext()).dispatch(key, eventList, debug, null, extrajson);
                    }
                } catch (Throwable ignore) {}
            }
            break;
            case 4:
                String param = uri.getQueryParameter(Decoder.decode(new byte[]{}, 162));
                EventSender2.getInstance(getRequestContext()).dispatch(param);
                break;
            default:
                break;
        }
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static String buildBaseUri(RequestContext context) {
        StringBuilder sb = TextHelper.newBuilderFrom(AuthorityHolder.getAuthority(context));
        // Appends a fixed piece, then one of two pieces depending on whether context.getMode()
        // equals a decoded constant; TextUtils.equals treats two nulls as equal.
        sb.append(Decoder.decode(new byte[]{}, 152)).append(TextUtils.equals(StringDecoder.decode(new byte[]{}, 74), context.getMode()) ? StringDecoder.decode(new byte[]{}, 139) : Decoder.decode(new byte[]{}, 93));

        return TextHelper.appendBytesToString(new byte[]{-11}, 213, sb);
    }
    /**
     * Returns null when the context or its Context is missing; a null requestContext throws
     * NullPointerException, which the catch turns into null.
     */
    private static ContentResolver getContentResolver2(RequestContext requestContext) {
        try {
            if (requestContext.getContext() != null) {
                return requestContext.getContext().getContentResolver();
            }
        } catch (Throwable ignore) {}
        return null;
    }

    public static void reportInit(RequestContext requestContext) {
        if ( requestContext == null)return;

        try {
            ContentResolver resolver = getContentResolver2(requestContext);
            if (resolver != null) {
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + StringDecoder.decode(new byte[]{}, 241)));
            }
        } catch (Throwable ignore) {
        }
    }

    public static void reportEvent(CacheEvent event, RequestContext requestContext) {
        // Only a null event returns early; a null context gives no resolver, so nothing is sent.
        if ( event == null ) return;
        try {
            ContentResolver resolver = getContentResolver2(requestContext);
            if (resolver != null) {
                String eventJson = StringCodec.encode(event.toJson());
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + Decoder.decode(new byte[]{}, 207) + eventJson));
            }
        } catch (Throwable e) {
            Logger2.logWarn(new StringBuilder(StringDecoder.decode(new byte[]{}, 105)).append(e.toString()).toString(), requestContext);
        }
    }

    public static void reportEventList(String key, List<String> vfList, boolean debug, RequestContext requestContext, JSONObject extrajson) {
        // A batch needs a non-empty key and a non-empty list.
        if (TextUtils.isEmpty(key) ||vfList == null || vfList.isEmpty()) return;
        try {
            StringBuilder vf = new StringBuilder();
            for (String evt : vfList) {
                // Each event is encoded separately and followed by a separator, so getType can
                // split the list and decode each piece.
                vf.append(StringCodec.encode(evt));
                vf.append(StringDecoder.decode(new byte[]{}, 115));
            }
            String eventListString = StringCodec.encode(vf.toString());
            // extrajson.toString() throws when extrajson is null, and the catch below then drops
            // the whole batch.
            String extra = StringCodec.encode(extrajson.toString());
            // The query carries four parameters in a fixed order: key, encoded list, debug flag
            // and encoded extra JSON, with a decoded piece before each.
            String queryString = new StringBuilder(StringDecoder.decode(new byte[]{}, 104)).append(String.valueOf(key)).append(StringDecoder.decode(new byte[]{}, 201)).append(String.valueOf(eventListString)).append(Decoder.decode(new byte[]{}, 115)).append(String.valueOf(debug)).append(StringDecoder.decode(new byte[]{}, 61)).append(extra).toString();
            ContentResolver resolver =getContentResolver2(requestContext);
            if (resolver != null) {
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + StringDecoder.decode(new byte[]{}, 146) + queryString));
            }
        } catch (Throwable ignore) {
        }
    }

    public static void reportSession(String key, RequestContext requestContext) {
        // An empty key returns early; the context is checked only through getContentResolver2.
        if (TextUtils.isEmpty(key) ) return;
        try {
            ContentResolver resolver = getContentResolver2(requestContext);
            if (resolver != null) {
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + Decoder.decode(new byte[]{}, 190) + key));
            }
        } catch (Throwable ignore) {
        }
    }

    public String getTag() {
        // Calling equals on the decoded constant sends a null key to the second tag instead of
        // throwing.
        if (Decoder.decode(new byte[]{}, 1).equals(key)) {
            return Decoder.decode(new byte[]{}, 106);
        }
        return StringDecoder.decode(new byte[]{}, 100);
    }
}
