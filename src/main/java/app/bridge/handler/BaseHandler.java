/*
 * Base lifecycle handler that logs each hook and forwards it to the AdSlot2 request, skipping a
 * null request. It also keeps a per-handler store of values keyed by ad id. onReturn adds to the
 * store, getItem reads from it, and onUpdateData and onStop remove entries through removeItem. The
 * fields isLoadError and action link the hooks together: onPause sets the flag, onResume records
 * the type, getItem may clear the flag, and onStop reads it.
 */
package app.bridge.handler;

import ad.manager.AdSlot2;
import ad.manager.BridgeMessage;
import ad.util.log.AppLog;
import ad.text.format.TextHelper;
import ad.text.codec.strings.TextDecoder;

import android.util.SparseArray;

import com.garlaTix.O.ad.NativeAdData;

public class BaseHandler {
    private String tag = BaseHandler.class.getSimpleName();
    /**
     * Set by onPause and cleared in getItem when the last resumed type matches a fixed string;
     * onStop reports an error only while it is false.
     */
    private boolean isLoadError = false;
    /**
     * Type of the request last passed to onResume; getItem compares it.
     */
    private String action = "";
    /**
     * Values keyed by ad id, one map per handler instance.
     */
    private SparseArray<Object> values = new SparseArray<>();

    public void onStart(AdSlot2 request) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + com.base.text.codec.StringDecoder.decode(new byte[]{}, 97));
        request.start();
    }

    public void onResume(AdSlot2 request) {
        if (request == null) return;
        action = request.getType();
        AppLog.debugTraced(tag, getClass().getSimpleName() + ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 101));
        request.resume();
    }

    /**
     * data must not be null because its id and title are logged first. The message is attached
     * before dispatch receives its url and type.
     */
    public void onLoadData(AdSlot2 request, BridgeMessage data) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 115) + data.getId() + ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 118) + data.getTitle());
        request.setMessage(data);
        request.dispatch(data.getUrl(), data.type);
    }

    /**
     * Drops any stored value for the request's current ad id before attaching the new message;
     * nothing is dispatched here.
     */
    public void onUpdateData(AdSlot2 request, BridgeMessage data) {
        if (request == null) return;
        removeItem(request.getAdId());
        request.setMessage(data);

    }

    /**
     * The request is taken from the ad itself, so ad must not be null.
     */
    public void onEvent(NativeAdData ad) {
        AdSlot2 request = ad.getAdParam();
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + TextDecoder.decode(new byte[]{}, 227));
        request.handleEvent(ad);
    }

    public void onPause(AdSlot2 request) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + com.base.text.codec.StringDecoder.decode(new byte[]{}, 241));
        request.stop();
        // Marks the pause so that a later onStop for the fixed type skips setError.
        isLoadError = true;
    }

    /**
     * Requests whose type differs from a fixed string are stopped. For that type, an error is
     * reported instead, unless the pause flag is still set. Either way, the request is then
     * finished and its stored value removed.
     */
    public void onStop(AdSlot2 request) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 224));
        // This local shadows the field of the same name, so the type recorded by onResume is not
        // used here.
        String action = request.getType();
        if (!ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 106).equals(action)) {
            request.stop();
        } else {
            if (!isLoadError) {
                request.setError(com.base.text.codec.StringDecoder.decode(new byte[]{}, 78), ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 222));
            }
        }
        request.finish();
        removeItem(request.getAdId());
    }

    /**
     * After a removal it logs the remaining count; otherwise it logs the id. A stored null is
     * treated as no entry.
     */
    public void removeItem(int adId) {
        if (values != null && values.get(adId) != null) {
            values.remove(adId);
            StringBuilder builder = new StringBuilder(getClass().getSimpleName());
            TextHelper.appendBytesIntValue(new byte[]{}, 226, builder, adId);
            builder.append(com.base.text.codec.StringDecoder.decode(new byte[]{}, 37));
            TextHelper.logIntMessage(builder, values.size(), tag);
        } else {
            StringBuilder builder = new StringBuilder(getClass().getSimpleName());
            builder.append(com.base.text.codec.StringDecoder.decode(new byte[]{}, 18));
            TextHelper.logIntMessage(builder, adId, tag);
        }
    }

    /**
     * A later put with the same id replaces the earlier value.
     */
    public void putItem(int adId, Object item) {
        values.put(adId, item);
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        TextHelper.appendBytesIntValue(new byte[]{}, 21, builder, adId);
        AppLog.debugTraced(tag, builder.append(com.base.text.codec.StringDecoder.decode(new byte[]{}, 65)).append(values.size()).toString());
    }

    public void onDestroy(AdSlot2 request) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + ad.text.codec.strings.TextDecoder.decode(new byte[]{}, 109));
        request.destroy();
    }

    /**
     * Reading can also reset isLoadError as a side effect. Returns null for an unknown id.
     */
    public Object getItem(int adId) {
        if (action.equals(com.base.text.codec.StringDecoder.decode(new byte[]{}, 136))) {
            isLoadError = false;
        }
        if (values != null) {
            return values.get(adId);
        }
        return null;
    }

    public void onReturn(AdSlot2 request, Object value) {
        if (request == null) return;
        AppLog.debugTraced(tag, getClass().getSimpleName() + com.base.text.codec.StringDecoder.decode(new byte[]{}, 8));
        // A null value is not stored, but complete is called either way.
        if (value != null) {
            putItem(request.getAdId(), value);
        }
        request.complete();
    }
}
