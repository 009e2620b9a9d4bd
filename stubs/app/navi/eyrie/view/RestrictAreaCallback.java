// Stand-in for an internal class of the AMap navigation SDK that the bundled app/navi/eyrie files call (the SDK's own is
// obfuscated and not reachable by name): called members only.
package app.navi.eyrie.view;

import android.content.Context;

import com.amap.api.navi.AMapNaviRestrictAreaInfoListener;

/** Hands the restricted-area answer on to the listener given. */
public final class RestrictAreaCallback implements AMapNaviRestrictAreaInfoListener {
    public final Context context;
    public final AMapNaviRestrictAreaInfoListener listener;

    public RestrictAreaCallback(Context context, AMapNaviRestrictAreaInfoListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onRestrictAreaInfoResult(boolean success, String info, String detail) {
        if (listener != null) {
            listener.onRestrictAreaInfoResult(success, info, detail);
        }
    }
}
