/*
 * Handles the Baidu native express ad callbacks for one ad slot. The first returned response is
 * stored in the holder's map under the slot id, a price event is reported, and the response is
 * rendered. When rendering succeeds, the rendered view goes into a NativeAdData. Non-bidding slots
 * bind that wrapper at once, while bidding slots record the price and bind only when the bidding
 * callback reports a win. Load and render failures go to the slot's fail-reporting methods, with
 * the numeric code turned into a string.
 */
package ad.baidu;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.codec.text.runtime.StringDecoder;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.internal.Inspent;
import com.app.feed.base.AdConstants;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.text.codec.cipher.StringCipher;
import ad.text.format.TextHelper;

import java.util.HashMap;
import java.util.List;

public class ExpressAdLoader implements BaiduNativeManager.ExpressAdListener{


    /**
     * Slot served by this loader; load, click, price, dislike and bidding outcomes are all
     * reported to it.
     */
    public final AdSlot2 adSlot;
    /**
     * Shared holder that supplies the log tag and the slot-id-to-response map, which the
     * bidding-fail report reads.
     */
    public final ExpressBidHolder host;

    public ExpressAdLoader(ExpressBidHolder expressBidHolder, AdSlot2 adSlot){
        this.host=expressBidHolder;
        this.adSlot=adSlot;
    }
    @Override
    public void onNoAd(int i, String msg, ExpressResponse expressResponse) {
        AppLog.debug(host.tag,StringCipher.decode(new byte[]{}, 192)+msg);
        // The int code becomes a string by concatenation, so code 0 is reported as "0".
        adSlot.reportFail(""+i,msg);
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onLpClosed() {
        AppLog.debug(host.tag,StringCipher.decode(new byte[]{}, 169));
    }

    @Override
    public void onNativeFail(int i, String msg, ExpressResponse expressResponse) {
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[]{}, 64, builder, msg);
        // The log text is the message, then a decoded separator, then the numeric code.
        AppLog.warn(host.tag,builder.append(StringDecoder.decode(new byte[]{}, 183)).append(i).toString());
        adSlot.reportFail(""+i,msg);
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> list) {
        AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 203)+list.size());
        // An empty list only logs its size: nothing is stored, no event is reported and nothing is
        // rendered.
        if(list.size()>0) {
            // Only the first response is used, and putting it under the slot id replaces any
            // earlier response kept for that slot.
            ExpressResponse response = list.get(0);
            host.expressResponses.put(adSlot.getSlotId(), response);
            adSlot.onLoaded();

            // Bidding slots report the SDK's eCPM string, or only log when it is empty; other
            // slots report their own price, so a price of 150 is sent as "150".
            if (adSlot.isBidding()) {
                if (TextUtils.isEmpty(response.getECPMLevel())) {
                    AppLog.debugMessage(BaiduAdapter.TAG,
                            StringDecoder.decode(new byte[]{},131));
                } else {
                    Inspent.tjEvent(adSlot, response.getECPMLevel());
                }
            }else{
                Inspent.tjEvent(adSlot,""+adSlot.getPrice());
            }

            // The wrapper is created before render so that the render-success callback can fill in
            // its params and view.
            final NativeAdData nativeAd = new NativeAdData(AdManager2.getContext().getApplication(), adSlot);
            nativeAd.setRenderType(StringCipher.decode(new byte[]{}, 77));
            // This pre-render view is replaced by the rendered view in onAdRenderSuccess.
            nativeAd.setMediaView(response.getExpressAdView());
            response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdClick() {
                    adSlot.recordClick();
                    AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 147));
                }

                @Override
                public void onAdRenderSuccess(View view, float v, float v1) {
                    AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 23)+v+StringDecoder.decode(new byte[]{}, 183)+v1);
                    // The two float values from the render callback are stored as strings, so
                    // 360.0 becomes "360.0".
                    HashMap<String, String> param = nativeAd.getAdInfo().getParams();
                    param.put(StringDecoder.decode(new byte[]{}, 245),String.valueOf(v));
                    param.put(StringDecoder.decode(new byte[]{}, 94),String.valueOf(v1));
                    nativeAd.setMediaView(view);
                    // Registering the view only reports a show event; the holder, view list and
                    // layout params passed in are ignored.
                    nativeAd.setRegisterViewListener(new AdConstants.RegisterViewListener() {
                        @Override
                        public void registerAd(LayoutHolder layoutHolder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                            Inspent.tjShowEvent(adSlot);
                        }
                    });
                    response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                        @Override
                        public void onDislikeItemClick(String s) {
                            AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 44)+s);
                            // Only a slot whose type equals this decoded value is marked disliked,
                            // but the slot is removed from the manager and hidden either way.
                            if(adSlot.getSlotType().equals(StringDecoder.decode(new byte[]{},100))){
                                adSlot.markDisliked();
                            }
                            AdManager2.getContext().removeSlot(adSlot.getSlotId());
                            adSlot.hide();
                        }

                        @Override
                        public void onDislikeWindowShow() {
                            AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 223));
                        }

                        @Override
                        public void onDislikeWindowClose() {
                            AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 101));
                        }
                    });

                    // For a bidding slot, binding waits for onWin, and onFail hands the holder's
                    // response map to the fail report.
                    if (adSlot.isBidding()) {
                        adSlot.setBiddingCallback(new AdSlot2.AdBidCallback() {
                            @Override
                            public void onFail() {
                                AppLog.debugTraced(host.tag, StringDecoder.decode(new byte[]{}, 99));
                                host.reportBiddingFail(host.expressResponses,adSlot);
                            }

                            @Override
                            public void onWin() {
                                AppLog.debugTraced(host.tag, StringCipher.decode(new byte[]{}, 209));
                                // The eCPM level is parsed as an int and lowered by jitterDown
                                // before it is returned to the SDK in the bidding params; the
                                // wrapper is bound only after that.
                                int ep = Integer.parseInt(response.getECPMLevel());
                                int j = AdConfigLoader.jitterDown(ep);
                                String adps= BiddingAdBase.buildBiddingParams(StringDecoder.decode(new byte[]{}, 203),true,j);
                                response.biddingSuccess(adps, null);
                                adSlot.bindAd(nativeAd);
                            }
                        });
                        // An empty eCPM string reports a failure with an empty code; otherwise the
                        // level becomes the slot price, so "200" sets 200.
                        if (TextUtils.isEmpty(response.getECPMLevel())) {
                            adSlot.reportFail("", StringDecoder.decode(new byte[]{},131));
                        } else {
                            adSlot.setPrice(Integer.valueOf(response.getECPMLevel()));
                        }
                    }else{
                        // A non-bidding slot gets the wrapper straight after the first successful
                        // render.
                        adSlot.bindAd(nativeAd);
                    }
                }

                @Override
                public void onAdRenderFail(View view, String s, int i) {
                    AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 212)+s+i);
                    // The code is reported as a string together with the message, in the reverse
                    // of the callback's argument order.
                    adSlot.reportRenderFail(""+i,s);
                }

                @Override
                public void onAdExposed() {
                    AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 180));
                }

                @Override
                public void onAdUnionClick() {
                    AppLog.debug(host.tag,StringDecoder.decode(new byte[]{}, 186));
                }
            });
            // The interaction listener is attached before render() so that the render callbacks
            // above reach it.
            response.render();
        }
    }
}
