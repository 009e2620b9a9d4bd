/*
 * Answers the slot's close callback for a native ad by writing one debug log line and nothing
 * more.
 */
package ad.baidu;

import ad.util.log.AppLog;
import ad.manager.AdSlot2;

import com.crypto.text.util.StringDecoder;
import com.app.startup.BaiduAdapter;

/**
 * 原生广告关闭时的回调，只打印日志
 */
public class CloseListener implements AdSlot2.CloseCallback{


    @Override
    public void nativeClose() {
        AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 59));
    }
}
