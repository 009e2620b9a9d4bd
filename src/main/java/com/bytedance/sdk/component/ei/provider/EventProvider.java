/*
 * Carries event-reporting commands inside URIs. The static report methods build a URI from the
 * authority in AuthorityHolder, a path piece chosen per command and a payload packed with
 * StringCodec.encode, then pass it to getType on the shared UriResolver. The instance getType
 * reads such a URI back: it picks an action from the third path piece, decodes the query
 * parameters with StringCodec.decode, and hands the results to the Reporter or to EventSender2.
 * The Reporter and RequestContext are fetched lazily from SessionRegistry using the key field. The
 * insert, query, update and delete methods return fixed values (null or 0).
 */
package com.bytedance.sdk.component.ei.provider;

import ad.text.format.TextHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.secure.text.codec.StringDecoder;
import com.bytedance.sdk.component.cache.task.EventSender2;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.ei.s.vf.store.AuthorityHolder;
import com.bytedance.sdk.component.ei.s.vf.store.StringCodec;
import com.bytedance.sdk.component.ei.session.SessionRegistry;
import com.bytedance.sdk.component.ei.session.UriResolver;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.Reporter;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.model.CacheItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import protect.runtime.strings.internal.codec.Decoder;

public class EventProvider {
    // the resolver is looked up once and kept in a static field
    public static UriResolver getResolver(RequestContext requestContext) {
        // Once a non-null resolver is cached it is returned at once; while the lookup yields null
        // or throws, the field stays null and each call tries again.
        if (resolver != null) return resolver;
        try {
            resolver = requestContext.getConfig().getUriResolver();
        } catch (Exception ignore) {}
        return resolver;
    }
    /**
     * Static and public, so every instance and every static report method shares it, and assigning
     * it replaces the resolver all of them use.
     */
    public static UriResolver resolver;
    /**
     * Session key that the lazy getters pass to SessionRegistry.getSessionManager.
     */
    private String key;
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        // Called only to cache the RequestContext before any action needs it; its return value is
        // not used.
        getRequestContext();
        Reporter reporter=getReporter();
        // Without a reporter no action runs; null is returned here, as on every other path.
        if (reporter==null) return null;
        String path = uri.getPath();
        // the third path segment names the action
        String segment = path.split(StringDecoder.decode(new byte[]{95}, 14))[2];
        int action = -1;
        // Matches on hashCode first and then confirms with equals, because different strings can
        // share a hash; a segment whose hash matches a case but whose text differs keeps action at
        // -1 and reaches the default, which does nothing.
        switch (segment.hashCode()) {
            case -482705237:
                if (segment.equals(Decoder.decode(new byte[]{}, 4))) {
                    action = 4;
                }
                break;
            case -171493183:
                if (segment.equals(StringDecoder.decode(new byte[]{}, 223))) {
                    action = 0;
                }
                break;
            case 964299715:
                if (segment.equals(Decoder.decode(new byte[]{}, 72))) {
                    action = 1;
                }
                break;
            case 1025736635:
                if (segment.equals(StringDecoder.decode(new byte[]{}, 29))) {
                    action = 2;
                }
                break;
            case 1131732929:
                if (segment.equals(Decoder.decode(new byte[]{}, 87))) {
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
                // A missing or empty parameter skips reporting; otherwise the text is decoded,
                // parsed by CacheItem.fromJson, and a null parse result is dropped.
                String vfJson = uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 220));
                if (!TextUtils.isEmpty(vfJson)){
                    CacheEvent cacheEvent = CacheItem.fromJson(StringCodec.decode(vfJson));
                    if (cacheEvent != null) {
                        getReporter().report(cacheEvent);
                    }
                }
                break;
            case 3: {
                getRequestContext();
                // Any failure while reading the parameters or dispatching is swallowed, so a
                // malformed batch is dropped silently.
                try {
                    String key = uri.getQueryParameter(Decoder.decode(new byte[]{}, 67));
                    // Boolean.valueOf gives true only for a case-insensitive "true", so a missing
                    // parameter means false.
                    boolean debug = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 36)));
                    String eventList = StringCodec.decode(uri.getQueryParameter(Decoder.decode(new byte[]{}, 240)));
                    // Undoes the packing in reportEventList: the whole list was decoded above, and
                    // here it is split and each piece is decoded again.
                    String[] eventListLength = eventList.split(Decoder.decode(new byte[]{}, 176));
                    if (eventListLength.length > 0) {
                        List<String> eventStringList = new ArrayList<>();
                        for (String string : eventListLength) {
                            String s = StringCodec.decode(string);
                            // Pieces that decode to an empty string are left out of the batch.
                            if (!TextUtils.isEmpty(s)) {
                                eventStringList.add(s);
                            }
                        }
                        // The batch is dispatched with null as the fourth argument and an empty
                        // JSONObject as the extra data.
                        EventSender2.getInstance(getRequestContext()).dispatch(key, eventStringList, debug, null,new JSONObject());
                    }
                } catch (Throwable ignore) {}
            }
            break;
            case 4:
                String param = uri.getQueryParameter(Decoder.decode(new byte[]{}, 97));
                // The raw parameter is passed on without a null check.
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

    public Cursor query(Uri uri,String[] projection,String selection,String[] selectionArgs,String sortOrder) {
        return null;
    }

    private RequestContext requestContext;

    /**
     * Prefix of every outgoing URI: the authority for this context, followed by a fixed piece that
     * TextHelper appends.
     */
    private static String buildBaseUri(RequestContext context) {
        StringBuilder sb=TextHelper.newBuilderFrom(AuthorityHolder.getAuthority(context));

        return TextHelper.appendBytesToString(new byte[]{}, 141, sb);
    }

    public static void reportInit(RequestContext requestContext) {
        if (requestContext==null) return;

        try {
            UriResolver resolver = getResolver(requestContext);
            if (resolver != null) {
                // Sends the start command; the path piece carries no payload.
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + StringDecoder.decode(new byte[]{}, 248)));
            }
        } catch (Throwable ignore) {}
    }

    public static void reportEvent(CacheEvent event,RequestContext requestContext) {
        if (event==null||requestContext==null) return;

        try {
            UriResolver resolver = getResolver(requestContext);
            if (resolver != null) {
                // The event JSON is encoded so it can travel in the URI; getType action 2 decodes
                // it and parses it with CacheItem.fromJson.
                String eventJson = StringCodec.encode(event.toJson());
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + StringDecoder.decode(new byte[]{}, 211) + eventJson));
            }
        } catch (Throwable e) {
            // Failures are logged as a warning with the exception text, not rethrown.
            Logger2.logWarn(new StringBuilder(StringDecoder.decode(new byte[]{}, 17)).append(e.toString()).toString(), requestContext);
        }
    }

    public static void reportEventList(String key, List<String> vfList, boolean debug, RequestContext requestContext) {
        // Nothing is sent for a null or empty list or a null context.
        if (vfList==null||vfList.isEmpty()||requestContext==null) return;
        try {
            StringBuilder vf = new StringBuilder();
            for (String evt : vfList) {
                vf.append(StringCodec.encode(evt));
                // A separator follows each item, the last one included.
                vf.append(StringDecoder.decode(new byte[]{}, 176));
            }
            // The joined text is encoded once more as a whole, so the receiver decodes twice: once
            // for the whole list, then once per piece.
            String eventListString = StringCodec.encode(vf.toString());
            // String.valueOf writes a null key as the text "null" instead of failing.
            String queryString = new StringBuilder(Decoder.decode(new byte[]{}, 244)).append(String.valueOf(key)).append(StringDecoder.decode(new byte[]{}, 241)).append(String.valueOf(eventListString)).append(StringDecoder.decode(new byte[]{}, 32)).append(String.valueOf(debug)).toString();
            UriResolver resolver=getResolver(requestContext);
            if (resolver != null) {
                resolver.getType(Uri.parse(buildBaseUri(requestContext) + Decoder.decode(new byte[]{}, 85) + queryString));
            }
        } catch (Throwable ignore) {}
    }

    public static void reportSession(String key,RequestContext requestContext) {
        if (!TextUtils.isEmpty(key)&&requestContext!=null) {
            try {
                UriResolver resolver =getResolver(requestContext);
                if (resolver!=null){
                    resolver.getType(Uri.parse(buildBaseUri(requestContext)+StringDecoder.decode(new byte[]{}, 138)+key));
                }
            } catch (Throwable ignore) {}
        }
    }
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
    private Reporter getReporter() {
        // Queries the session on each call until a non-null reporter comes back.
        if (reporter==null) reporter = SessionRegistry.getSessionManager(key).getReporter();
        return reporter;
    }

    private Reporter reporter;
    private RequestContext getRequestContext() {
        if (requestContext==null) requestContext = SessionRegistry.getSessionManager(key).getRequestContext();
        return requestContext;
    }
}
