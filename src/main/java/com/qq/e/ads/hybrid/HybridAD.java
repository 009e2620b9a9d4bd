/*
 * Wraps a hybrid ad delegate that a factory builds from the stored setting and listener, so that
 * loadUrl can be called before that delegate exists. The constructor starts loading, and onAdReady
 * or onError releases loadLatch. loadUrl forwards at once when the delegate is loaded, and
 * otherwise waits on the latch in a background thread for up to 30 seconds.
 */
package com.qq.e.ads.hybrid;

import internal.strings.codec.impl.StringDecoder;

import android.content.Context;

import com.support.text.codec.TextDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD extends AbstractAD<HADI> implements HADI {

  public HybridADSetting setting;
  public HybridADListener listener;
  // Released once the delegate has been created or its creation has failed.
  public CountDownLatch loadLatch = new CountDownLatch(1);

  public HybridAD(final Context context, HybridADSetting setting, HybridADListener listener) {
    super();
    this.setting = setting;
    this.listener = listener;

    loadAd(context, TextDecoder.decode(new byte[0], 171));
  }

  @Override
  public HADI createAd(Context context, POFactory factory, String posId, String sdkId, String placementId) {
    // The ids passed in are ignored; the delegate is built only from the setting and listener,
    // which the constructor assigns before calling loadAd.
    return factory.getHybridAD(setting, listener);
  }

  @Override
  public void onAdReady(HADI hadi) {
    loadLatch.countDown();
  }

  @Override
  public void onError(int errorCode) {
    if (listener != null) {
      listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
    }
    // Releasing the latch on error wakes a waiting loadUrl thread at once, which then reports
    // error 2001.
    loadLatch.countDown();
  }

  public static final int defaultCode = 0;

  @Override
  public void loadUrl(final String url) {
    if (!isReady()) {
      return;
    }
    if (isLoaded() && adObject != null) {
      adObject.loadUrl(url);
    } else if (isLoaded()) {
      logError(StringDecoder.decode(new byte[0], 160));
    } else {
      // Wait for the delegate in the background, then load the URL.
      new Thread(new Runnable() {
        @Override
        public void run() {
          try {
            // A timeout is not treated separately; the state is rechecked below in both cases.
            loadLatch.await(30, TimeUnit.SECONDS);

            if (isLoaded() && adObject != null) {
              adObject.loadUrl(url);
            } else {
              GDTLogger.e(StringDecoder.decode(new byte[0], 186));
              dispatchError(2001);
            }
          } catch (InterruptedException e) {
            GDTLogger.e(StringDecoder.decode(new byte[0], 106));
            dispatchError(2001);
          }
        }
      }).start();
    }
  }
}
