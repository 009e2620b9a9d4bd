/*
 * Receives the shake view's dismiss event from the native response and only writes a debug log
 * line.
 */
package ad.baidu;

import ad.util.log.AppLog;
import adsdk.support.text.codec.TextDecoder;

import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.NativeResponse;

public class ShakeDismissListener implements NativeResponse.AdShakeViewListener {
    @Override
    public void onDismiss() {
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 62));
    }
}
