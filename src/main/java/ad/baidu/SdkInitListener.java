/*
 * Receives the Baidu ad SDK's initialization result and only writes a debug log message for
 * success or for failure.
 */
package ad.baidu;

import ad.util.log.AppLog;
import ad.text.codec.bytes.ByteDecoder;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.common.text.codec.StringDecoder;

public class SdkInitListener implements BDAdConfig.BDAdInitListener {
    @Override
    public void success() {
        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 156), ByteDecoder.decode(new byte[]{}, 152));
    }

    @Override
    public void fail() {
        AppLog.debugMessage(ByteDecoder.decode(new byte[]{}, 17), ByteDecoder.decode(new byte[]{}, 25));
    }
}
