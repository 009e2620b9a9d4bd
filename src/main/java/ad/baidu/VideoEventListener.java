/*
 * Handles the video events of the XNativeView that the feed loader sets up; each of the five
 * callbacks, completion, error, pause, rendering start and resume, only writes a debug log line
 * under the adapter's tag.
 */
package ad.baidu;

import ad.util.log.AppLog;
import adsdk.support.text.codec.TextDecoder;

import com.crypto.text.util.StringDecoder;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.INativeVideoListener;

/**
 * 广告视频的播放事件
 */
public class VideoEventListener implements INativeVideoListener {
    @Override
    public void onCompletion() {
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 238));
    }

    @Override
    public void onError() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 175));
    }

    @Override
    public void onPause() {
        AppLog.debug(BaiduAdapter.TAG, TextDecoder.decode(new byte[]{}, 78));
    }

    @Override
    public void onRenderingStart() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 55));
    }

    @Override
    public void onResume() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 177));
    }


}
