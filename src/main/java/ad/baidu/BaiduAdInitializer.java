/*
 * Initializes the Baidu ad SDK when a message arrives. onMessage treats the delivered string as
 * the WeChat app id. One second later it builds a BDAdConfig from the app id given at
 * construction, fixed extra parameters and download dialog settings, then calls init; the init
 * listener only logs success or failure.
 */
package ad.baidu;

import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import app.ads.manager.AdManager;
import app.analytics.core.MessageListener;
import app.text.codec.impl.bytes.Decoder;

import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.text.codec.util.StringDecoder;

public class BaiduAdInitializer implements MessageListener {
    public final String appId;
    public BaiduAdInitializer(String str) {
        this.appId = str;
    }

    @Override
    public void onMessage(final String str) {
        // Building and init are deferred by 1000 ms, so AdManager's application is read when the
        // runnable runs, not when onMessage is called.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                BDAdConfig build = new BDAdConfig.Builder().putExtraParam(StringDecoder.decode(new byte[0], 176), StringDecoder.decode(new byte[0], 177)).putExtraParam(Decoder.decode(new byte[0], 9), StringDecoder.decode(new byte[0], 92)).setAppsid(BaiduAdInitializer.this.appId).setWXAppid(str).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(3).build()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void fail() {
                        AppLog.debugMessage(Decoder.decode(new byte[0], 9), Decoder.decode(new byte[0], 166));
                    }

                    @Override
                    public void success() {
                        AppLog.debugMessage(Decoder.decode(new byte[0], 179), Decoder.decode(new byte[0], 31));
                    }
                }).build(AdManager.getInstance().getApplication());
                AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[0], 25) + str);
                // init is called only after the config is built and the WeChat id is logged; its
                // outcome arrives through the listener above.
                build.init();
            }
        }, 1000);
    }
}
