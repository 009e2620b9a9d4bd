package ad.manager;

import android.text.TextUtils;
import android.util.ArrayMap;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

import ad.util.flag.FlagValue;
import ad.util.log.AppLog;

/**
 * One ad request that the ad engine hands to a network's plugin: its id, type, placement and parameters, and
 * the state that the plugin reports back (loaded, ready, shown, clicked, closed, failed, rewarded).
 * A bidding request waits for its price: a bid at or above the request's floor price wins, a lower one loses,
 * and the callback that the plugin set tells the network. The networks' code names each report in its own words;
 * they all land on the few state changes below.
 */
public class AdSlot2 implements FlagValue {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_SHOW = 5;
    public static final int STATUS_CLOSED = 6;
    public static final int STATUS_DISCARDED = 7;
    public static final int STATE_NONE = STATUS_NONE;
    public static final int STATE_DONE = STATUS_CLOSED;
    /** The facade's names: a request from SHOW on is in use (shown, closed or discarded). */
    public static final int STATE_LOADED = STATUS_DISCARDED;
    public static final int STATE_CLOSED = STATUS_CLOSED;
    public static final int IN_USE = STATUS_SHOW;
    private static final String[] STATUS_TEXT = {"none", "loading", "loaded", "ready", "failed", "show", "closed", "discarded"};

    public static final String TYPE_SPLASH = "splash";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_REWARD = "reward";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_FEED = "feed";
    public static final String TYPE_DRAW = "draw";
    public static final String TYPE_FIRST = TYPE_REWARD;
    public static final String TYPE_SECOND = TYPE_INTERSTITIAL;

    /** Event codes of the reports that carry no request. */
    public static final class AdErrorCode {
        public static final int LOADED = 1, LOADED_EXTRA = 2, FEED_LOADED = 3, PRESENT = 4, PRESENTED = 4, SHOW = 4,
                CLICK = 5, CLICKED = 5, CLOSE = 6, DISMISSED = 6, NO_AD = 7, FAILED = 7, AD_SLOT_MISSING = 8,
                IMAGE_FAILED = 9, NO_IMAGE = 10, INVALID_STATE = 11, CLICK_FAILED = 12, SHOW_FAILED = 13;
        public static final int loadCode = LOADED, showCode = SHOW, exposeCode = SHOW, clickCode = CLICK, noAdCode = NO_AD;
    }

    public static final class AdEvent {
        public static final int SHOW = AdErrorCode.SHOW, CLICK = AdErrorCode.CLICK, LOAD_FAIL = AdErrorCode.FAILED,
                RENDER_SUCCESS = AdErrorCode.LOADED;
    }

    public interface AdBidCallback {
        void onWin();

        void onFail();
    }

    public interface CloseCallback {
        void nativeClose();
    }

    public interface CloseListener extends CloseCallback {
    }

    public interface NativeCloseCallback extends CloseCallback {
    }

    /** What the engine hears of the request: ready with its ad, or failed. */
    public interface StatusCallback {
        void onSuccess(Object ad);

        void onFailure(String errorCode, String errorMsg);
    }

    private int requestId;
    private String type = "";
    private String slotType = "";
    private String slotKey = "";
    private String posId = "";
    private String name = "";
    private String tag = "";
    private String sourceKey = "";
    private int price;
    private boolean bidding;
    private final HashMap<String, String> params = new HashMap<>();
    private final ArrayMap<String, String> extras = new ArrayMap<>();

    private int status = STATUS_NONE;
    private int bidPrice = -1;
    private boolean shown;
    private boolean clicked;
    private boolean rewarded;
    private String errorCode = "";
    private String errorMsg = "";
    private Object ad;
    private BridgeMessage message;
    private app.ad.view.banner.AdMetadata metadata;
    private AdBidCallback bidCallback;
    private CloseCallback closeCallback;
    private StatusCallback statusCallback;

    public AdSlot2() {
    }

    /** A request made from the flat parameter map that the engine hands over. */
    public AdSlot2(HashMap<String, String> values) {
        parse(new JSONObject(values).toString());
    }

    /** Reads the request that the engine sends as JSON: every field becomes a parameter. */
    public boolean parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, object.optString(key));
            }
            requestId = object.optInt("id", requestId);
            type = object.optString("type", type);
            slotType = object.optString("slotType", slotType);
            slotKey = object.optString("cid", slotKey);
            posId = object.optString("posId", posId);
            name = object.optString("name", name);
            tag = object.optString("tag", tag);
            price = object.optInt("price", price);
            bidding = object.optInt("bidding", bidding ? 1 : 0) == 1;
            return true;
        } catch (Exception e) {
            AppLog.debugMessage("AdSlot2", "parse " + e);
            return false;
        }
    }

    // ---- identity and configuration ----

    public int getRequestId() {
        return requestId;
    }

    public int getSlotId() {
        return requestId;
    }

    public int getKey() {
        return requestId;
    }

    public int getAdId() {
        return requestId;
    }

    public String getType() {
        return type;
    }

    public String getSlotType() {
        return TextUtils.isEmpty(slotType) ? type : slotType;
    }

    public String getSubType() {
        return getSlotType();
    }

    public String getAdType() {
        return type;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public String getPosId() {
        return posId;
    }

    public String getCodeId() {
        return posId;
    }

    public String getPlacementId() {
        return posId;
    }

    public String getPositionId() {
        return posId;
    }

    public String getPlaceId() {
        return posId;
    }

    public String getSlotName() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getAdTag() {
        return tag;
    }

    public String getSlotTag() {
        return tag;
    }

    /** The Baidu plugin's name for a bidding request (its price is told to the network at the show). */
    public boolean isAutoClose() {
        return isBidding();
    }

    public boolean isBidding() {
        return bidding;
    }

    /** The floor price of the request (the price a bid must reach, and what a non-bidding ad is worth). */
    public int getPrice() {
        return price;
    }

    public int getEcpm() {
        return bidPrice >= 0 ? bidPrice : price;
    }

    public int getFloorPrice() {
        return price;
    }

    public int getConfiguredEcpm() {
        return price;
    }

    public int getFallbackEcpm() {
        return price;
    }

    public int getFallbackInfo() {
        return price;
    }

    public int getFallbackValue() {
        return price;
    }

    /** The request as the log names it. */
    @Override
    public String getFlagValue() {
        return name + "#" + requestId;
    }

    // ---- parameters and extras ----

    public String getParam(String key) {
        return params.get(key);
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public void updateParams(HashMap<String, String> values) {
        params.putAll(values);
    }

    public String getConfigString(String key) {
        return params.get(key);
    }

    public String getExtraString(String key) {
        return params.get(key);
    }

    public int getIntValue(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public ArrayMap<String, String> getExtras() {
        return extras;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    // ---- state ----

    public int getStatus() {
        return status;
    }

    public int getState() {
        return status;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getAd() {
        return ad;
    }

    public void setStatusCallback(StatusCallback callback) {
        this.statusCallback = callback;
    }

    private void loaded() {
        if (status < STATUS_LOADED) {
            status = STATUS_LOADED;
        }
    }

    private void ready(Object ad) {
        if (ad != null) {
            this.ad = ad;
        }
        status = STATUS_READY;
        if (statusCallback != null) {
            statusCallback.onSuccess(this.ad);
        }
    }

    private void failed(String code, String msg) {
        status = STATUS_FAILED;
        errorCode = code;
        errorMsg = msg;
        if (statusCallback != null) {
            statusCallback.onFailure(code, msg);
        }
    }

    private void shown() {
        shown = true;
        status = STATUS_SHOW;
    }

    private void clicked() {
        clicked = true;
    }

    private void closed() {
        status = STATUS_CLOSED;
        if (closeCallback != null) {
            closeCallback.nativeClose();
        }
    }

    private void rewarded() {
        rewarded = true;
    }

    public void prepare() {
        status = STATUS_LOADING;
    }

    public void onLoadStart() {
        prepare();
    }

    public void onLoaded() {
        loaded();
    }

    public void markLoaded() {
        loaded();
    }

    public void onAdReceived() {
        loaded();
    }

    public void handleLoad() {
        loaded();
    }

    public void notifyReceived() {
        loaded();
    }

    public void notifyLoaded() {
        loaded();
    }

    public void markRendered() {
        loaded();
    }

    public void onLoadSuccess() {
        ready(null);
    }

    public void notifyReady() {
        ready(null);
    }

    public void notifyVideoReady() {
        ready(null);
    }

    public void notifyWin() {
        ready(null);
    }

    public void reportWin() {
        ready(null);
    }

    public void reportWinSuccess() {
        ready(null);
    }

    public void notifyBidWin() {
        ready(null);
    }

    public void notifyAdReady(Object ad) {
        ready(ad);
    }

    public void bindAd(Object ad) {
        ready(ad);
    }

    public void onAdRendered(Object ad) {
        ready(ad);
    }

    public void attachAd(Object ad) {
        this.ad = ad;
    }

    public void notifyError(String code, String msg) {
        failed(code, msg);
    }

    public void reportError(String code, String msg) {
        failed(code, msg);
    }

    public void notifyFailure(String code, String msg) {
        failed(code, msg);
    }

    public void notifyFail(String code, String msg) {
        failed(code, msg);
    }

    public void notifyFailed(String code, String msg) {
        failed(code, msg);
    }

    public void fail(String code, String msg) {
        failed(code, msg);
    }

    public void onLoadFail(String code, String msg) {
        failed(code, msg);
    }

    public void onLoadFailed(String code, String msg) {
        failed(code, msg);
    }

    public void reportFail(String code, String msg) {
        failed(code, msg);
    }

    public void reportLoadError(String code, String msg) {
        failed(code, msg);
    }

    public void reportLoadFailure(String code, String msg) {
        failed(code, msg);
    }

    public void reportBidError(String code, String msg) {
        failed(code, msg);
    }

    public void onBidFailed(String code, String msg) {
        failed(code, msg);
    }

    public void handleError(String code, String msg) {
        failed(code, msg);
    }

    public void onAdFailed(String code, String msg) {
        failed(code, msg);
    }

    public void reportOpenError(String code, String msg) {
        failed(code, msg);
    }

    public void onShowError(String code, String msg) {
        failed(code, msg);
    }

    public void reportRenderFail(String code, String msg) {
        failed(code, msg);
    }

    public void setError(String code, String msg) {
        failed(code, msg);
    }

    public void notifyShow() {
        shown();
    }

    public void notifyShown() {
        shown();
    }

    public void onShown() {
        shown();
    }

    public void markShown() {
        shown();
    }

    public void setShown(boolean shown) {
        if (shown) {
            shown();
        }
    }

    public void handleShow() {
        shown();
    }

    public void show() {
        shown();
    }

    public void showNow() {
        shown();
    }

    public void reportShow() {
        shown();
    }

    public void onExposed() {
        shown();
    }

    public void notifyExposed() {
        shown();
    }

    public void notifyExposure() {
        shown();
    }

    public void markExposed() {
        shown();
    }

    public void reportExposure() {
        shown();
    }

    public void onAdExposure() {
        shown();
    }

    public void recordImpression() {
        shown();
    }

    public void notifyClick() {
        clicked();
    }

    public void notifyClicked() {
        clicked();
    }

    public void onClick() {
        clicked();
    }

    public void onAdClicked() {
        clicked();
    }

    public void onBarClick() {
        clicked();
    }

    public void handleClick() {
        clicked();
    }

    public void reportClick() {
        clicked();
    }

    public void recordClick() {
        clicked();
    }

    public void markClicked() {
        clicked();
    }

    public void notifyClosed() {
        closed();
    }

    public void notifySuccess() {
        closed();
    }

    public void onClosed() {
        closed();
    }

    public void onAdClosed() {
        closed();
    }

    public void onClosedSlot() {
        closed();
    }

    public void onAdDismissed() {
        closed();
    }

    public void onDismissed() {
        closed();
    }

    public void notifyDismiss() {
        closed();
    }

    public void dismiss() {
        closed();
    }

    public void close() {
        closed();
    }

    public void markDisliked() {
        closed();
    }

    public void onRewardEarned() {
        rewarded();
    }

    public void onRewardVerify(int amount) {
        rewarded();
    }

    public void setRewarded(boolean rewarded) {
        if (rewarded) {
            rewarded();
        }
    }

    public void markRewarded() {
        rewarded();
    }

    public void notifyReward() {
        rewarded();
    }

    // ---- the lifecycle that a page agent drives ----

    public void start() {
        prepare();
    }

    public void resume() {
        shown();
    }

    public void stop() {
        shown = false;
    }

    public void finish() {
        closed();
    }

    public void destroy() {
        release();
    }

    public void complete() {
        ready(null);
    }

    public void handleEvent(Object ad) {
        ready(ad);
    }

    public void setMessage(BridgeMessage message) {
        this.message = message;
    }

    public BridgeMessage getMessage() {
        return message;
    }

    /** What a banner shows of the ad (title, text, image), when the engine gave it. */
    public app.ad.view.banner.AdMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(app.ad.view.banner.AdMetadata metadata) {
        this.metadata = metadata;
    }

    /** The page that the message opens, with its type. */
    public void dispatch(String url, String type) {
        params.put("url", url);
        params.put("messageType", type);
    }

    /** The request is done with: its ad and callbacks go, a request not yet closed is discarded. */
    public void release() {
        if (status != STATUS_CLOSED) {
            status = STATUS_DISCARDED;
        }
        ad = null;
        bidCallback = null;
        closeCallback = null;
    }

    // ---- bidding ----

    public void setBidCallback(AdBidCallback callback) {
        this.bidCallback = callback;
    }

    public void setBiddingCallback(AdBidCallback callback) {
        this.bidCallback = callback;
    }

    public void setBidWinLossCallback(AdBidCallback callback) {
        this.bidCallback = callback;
    }

    public int getBidPrice() {
        return bidPrice;
    }

    /** The network's price for the loaded ad: at or above the floor it wins, below it loses. */
    private void bid(int ecpm) {
        bidPrice = ecpm;
        AdBidCallback callback = bidCallback;
        if (callback == null) {
            return;
        }
        if (ecpm >= price) {
            callback.onWin();
        } else {
            callback.onFail();
        }
    }

    public void reportPrice(int ecpm) {
        bid(ecpm);
    }

    public void setEcpm(int ecpm) {
        bid(ecpm);
    }

    public void submitEcpm(int ecpm) {
        bid(ecpm);
    }

    public void notifyEcpm(int ecpm) {
        bid(ecpm);
    }

    public void setPrice(int ecpm) {
        bid(ecpm);
    }

    public void reportBidPrice(Integer ecpm) {
        bid(ecpm == null ? -1 : ecpm);
    }

    public void onBidPrice(Integer ecpm) {
        bid(ecpm == null ? -1 : ecpm);
    }

    public void setExpectedPrice(Integer ecpm) {
        bid(ecpm == null ? -1 : ecpm);
    }

    // ---- close callbacks ----

    public void setCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    public void setCloseListener(CloseCallback callback) {
        this.closeCallback = callback;
    }

    public void setNativeCloseCallback(CloseCallback callback) {
        this.closeCallback = callback;
    }

    // ---- reports that carry no request ----

    public static void report(String tag, int code, String placementId) {
        AppLog.debug(tag, code + " " + placementId);
    }

    public static void reportEvent(String tag, int code, String placementId) {
        report(tag, code, placementId);
    }

    public static void reportEvent(String tag, int code, int slotId) {
        report(tag, code, String.valueOf(slotId));
    }

    public static void reportError(String tag, int code, String placementId) {
        report(tag, code, placementId);
    }

    public static void reportError(String tag, int code, int slotId) {
        report(tag, code, String.valueOf(slotId));
    }

    // ---- the facade's names (ad.sdk.core.manager.ActivityHolder) ----

    public HashMap<String, String> getParams() {
        return params;
    }

    public int getOffset() {
        return getIntValue("offset");
    }

    public boolean isSkippable() {
        return getIntValue("skippable") == 1;
    }

    public boolean isAllowed() {
        return getIntValue("allowed") == 1;
    }

    public boolean isCustomLayout() {
        return getIntValue("customLayout") == 1;
    }

    public int getEventCount() {
        return getIntValue("count");
    }

    public String getDescription() {
        return getFlagValue() + " " + type + "/" + getSlotType();
    }

    public String getStatusText() {
        return STATUS_TEXT[status];
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Back to a new request: no state, nothing shown or clicked. */
    public void reset() {
        status = STATUS_NONE;
        endAll();
    }

    /** Ends what a previous show left: the shown and clicked marks. */
    public void endAll() {
        shown = false;
        clicked = false;
    }

    /** Takes the parameters of the same request as the engine sends it again. */
    public void update(AdSlot2 other) {
        if (other != null && other != this) {
            params.putAll(other.params);
        }
    }

    public void copyFrom(AdSlot2 other) {
        update(other);
    }

    public void prepareLoad() {
        prepare();
    }

    public void markOpening() {
        status = STATUS_READY;
    }

    public void markOpened() {
        shown();
    }

    public void markFailed() {
        status = STATUS_FAILED;
    }

    // ---- AdManager4's and the engine view maker's names ----

    public boolean isDialog() {
        return getIntValue("dialog") == 1;
    }

    public boolean isSameInstance(AdSlot2 other) {
        return other != null && other.requestId == requestId;
    }

    /** Where the ad shows (the template that draws it). */
    public String getPlacement() {
        String placement = params.get("placement");
        return placement == null ? "" : placement;
    }

    public int getAdFormat() {
        return getIntValue("format");
    }

    /** The network that serves the ad: the plugin that loads it. */
    public String getAdChannel() {
        return slotKey;
    }

    public String getSource() {
        return slotKey;
    }

    /** The ad key that this request was opened for. */
    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    /** The reward a reward video pays, and the data the server check of the reward gets. */
    public int getRewardAmount() {
        return getIntValue("rewardAmount");
    }

    public String getExtraData() {
        String extra = params.get("extra");
        return extra == null ? "" : extra;
    }

    public String getTradeId() {
        String tradeId = params.get("tradeId");
        return tradeId == null ? "" : tradeId;
    }

    /** How many ads the request shows at once. */
    public Integer getAdCount() {
        return getIntValue("adCount");
    }

    public void reportEvent(String code, String msg) {
        failed(code, msg);
    }

    public void markDiscarded() {
        status = STATUS_DISCARDED;
    }

    // ---- the ad templates' names (ad.banner.view.BaseAdView) ----

    /** Event codes of a template closed with no engine page: its close, its end and its release. */
    public static final class AppComponent {
        public static final int FIRST = AdErrorCode.CLOSE, SECOND = STATUS_CLOSED, THIRD = STATUS_DISCARDED;
    }

    /** The engine page that shows the request's ad: the request's own id. */
    public int getPageId() {
        return requestId;
    }

    public void hide() {
        closed();
    }

    /** A report key of this request: the key, the request's type and its id. */
    public String formatKey(String key) {
        return key + "_" + type + "_" + requestId;
    }

    /** The template's show of the ad counts as its exposure. */
    public void report() {
        shown();
    }

    public void reportEvent(String code, String msg, String extra, String detail) {
        failed(code, msg);
    }

    public void logEvent(String code, String msg, String extra, String detail) {
        AppLog.debug(code, msg + " " + extra + " " + detail);
    }

    // ---- the ad templates' names (ads.nativead.view) ----

    /** The template style that the engine asks for: the ad's format. */
    public int getStyle() {
        return getAdFormat();
    }

    public int getLayoutType() {
        return getAdFormat();
    }

    public int getTemplateType() {
        return getAdFormat();
    }

    public String getTemplate() {
        return getSettingValue("template");
    }

    public String getSizeMode() {
        return getSettingValue("sizeMode");
    }

    /** Where a floating template sits. */
    public String getPosition() {
        return getSettingValue("position");
    }

    public String getSettingValue(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getSettingInt(String key) {
        return getIntValue(key);
    }

    public void putSetting(String key, String value) {
        params.put(key, value);
    }

    public String getSourceName() {
        return getSource();
    }

    public String getPlatformName() {
        return getSource();
    }

    /** The request carries one network: there is no next source to fall back on. */
    public int getNextSourceIndex() {
        return -1;
    }

    public void loadNextSource(String code, String msg) {
        failed(code, msg);
    }

    public String getListener(String key) {
        return getSettingValue(key);
    }

    public static void notifyError(String tag, int code, int slotId) {
        reportError(tag, code, slotId);
    }

    public void reportError(String code, String msg, String extra, String detail) {
        failed(code, msg);
    }

    public void reportFailure(String code, String msg, String extra, String detail) {
        failed(code, msg);
    }

    // ---- the engine's names (ad.sdk.core.manager.AdManager, AdSlot3) ----

    private String content = "";
    private String appId = "";

    public int getId() {
        return requestId;
    }

    public String getAdName() {
        return TextUtils.isEmpty(sourceKey) ? name : sourceKey;
    }

    public void setAdKey(String key) {
        sourceKey = key;
    }

    public void setSlotKey(String key) {
        slotKey = key;
    }

    public void setState(int state) {
        status = state;
    }

    public int getLoadStatus() {
        return status;
    }

    /** The data of the slot (AdSlot3) that the request draws in. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public String getContent() {
        return content;
    }

    /** The network's app id that the ad opens with. */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    // ---- the Pangle plugin's names (com.meldeto.headline.HeadlineAdapter, ad.splash) ----

    /** The request's open mode is its state: none while nothing has happened to it. */
    public static final int MODE_NONE = STATE_NONE;

    public int getMode() {
        return status;
    }

    public void onShow() {
        shown();
    }

    public void onClose() {
        closed();
    }

    public void markClosed() {
        closed();
    }

    public void onFinish(String code, String msg) {
        closed();
    }

    /** The plugin is done with the request (after its close or a failed open). */
    public void notifyFinish() {
        release();
    }

    public void endCall() {
        release();
    }

    public void onCleared() {
        release();
    }

    public void notifyLoadFail() {
        failed("", "");
    }

    public void notifyLoadError(String code, String msg) {
        failed(code, msg);
    }

    public void notifyOpenError(String code, String msg) {
        failed(code, msg);
    }

    /** Where the other agents ask isBidding: the price comes from the network's ad. */
    public boolean isRetryEnabled() {
        return isBidding();
    }

    public boolean hasMediaExtra() {
        return isBidding();
    }

    public int getAdCode() {
        return getPrice();
    }

    public String getLogTag() {
        return getSlotTag();
    }

    public String getScene() {
        return getSlotName();
    }

    public String getPrimaryValue() {
        return getSlotName();
    }

    public String getSecondaryValue() {
        return getSlotTag();
    }

    /** Marks a video placement's request (its name names a video). */
    public void applyVideoFlag() {
        params.put("video", "1");
    }

    /** Whether the request's ad was clicked, as the tracking sends it. */
    public String getClickedIds() {
        return String.valueOf(clicked);
    }

    // ---- the cached native ad's names (app.network.logging.NativeMediaView) ----

    private int inUseState;

    /** A cached ad's rank among the others of its placement: its price. */
    public int getPriority() {
        return getPrice();
    }

    public int getInUseState() {
        return inUseState;
    }

    public void setInUseState(int state) {
        inUseState = state;
    }

    /** Loaded and neither shown nor closed. */
    public boolean isAvailable() {
        return status == STATUS_READY;
    }

    public void reportImpression() {
        shown();
    }

    /** A shown ad stays in use: it is not handed out again. */
    public void markConsumed() {
        inUseState = 1;
    }

    // ---- the request's names in app.sync.WebRequestHelper ----

    private String method = "";
    private int attempts;

    public String getMethod() {
        return method;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getHost() {
        return getAdChannel();
    }

    public String getQuery() {
        return getContent();
    }

    /** The resource that the request carries (WebRequestHelper.formatResourceInfo): its message. */
    public BridgeMessage getSettings() {
        return message;
    }

    public void addHeader(String key, String value) {
        requestHeaders.put(key, value);
    }

    // ---- the request's names in app.network.logging.ConnectionLogger ----

    public static final int STATUS_START = STATUS_LOADING, STATUS_SHOWN = STATUS_SHOW, STATUS_FINISHED = STATUS_READY,
            STATUS_CLICKED = 8, STATUS_TIMEOUT = 9;

    /** Which headers of the request's exchange: those sent or those received. */
    public enum HeaderKind { REQUEST, RESPONSE }

    private final HashMap<String, String> requestHeaders = new HashMap<>();

    /** The headers sent with the request; no received ones are kept. */
    public java.util.Map<String, String> getHeaders(HeaderKind kind) {
        return kind == HeaderKind.REQUEST ? requestHeaders : new HashMap<>();
    }

    public String getPackageName() {
        return getName();
    }

    public String getStateName() {
        return getStatusText();
    }

    public String getRequestKey() {
        return getSourceKey();
    }

    public BridgeMessage getBridgeMessage() {
        return message;
    }

    /**
     * Its one caller (ConnectionLogger) hands this to the job queue as a binding's liveFlag, and the queue drops a binding
     * whose flag answers true: so it answers whether the request is over (closed, discarded or timed out).
     */
    public boolean isAlive() {
        return status == STATUS_CLOSED || status == STATUS_DISCARDED || status == STATUS_TIMEOUT;
    }

    /** The network's placement that served the ad, and its rank (as AdCache logs them). */
    public String getSourceId() {
        return getPosId();
    }

    public int getSourceLevel() {
        return getPriority();
    }
}
