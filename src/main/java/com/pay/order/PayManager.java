/*
 * Fronts the payment layer (PaymentManager, PayBridge, OrderManager) as a singleton held by
 * SingletonRegistry, forwarding lifecycle hooks and feature queries unchanged. Order requests are
 * normalised into a map, recorded by reportOrder in orderTempInfo, and then sent to PayBridge as
 * JSON. Once the bridge reports a notify URL, that order map is cloned into payMaps and persisted
 * through PrefsStore2. Results then flow through reportPayResult, TJChargeResult and TjPayCharge,
 * which look up the stored map, send EventDispatcher events and drop finished entries.
 * Unshipped-order and consume queries run on worker threads, either blocking the caller on a
 * CountDownLatch or answering through UnshippedCallback.
 */
package com.pay.order;

import ad.text.decode.StringDecoder;
import ad.text.format.TextHelper;
import ad.util.dialog.DialogHolder;
import ad.util.dialog.approve.ApproveDialog;
import ad.util.log.AppLog;
import ad.util.log.MainThreadRunner;
import ad.util.log.PrefsStore2;
import ad.util.log.StringCodec;
import analytics.dispatch.EventDispatcher;
import app.ads.manager.AdManager;
import app.base.SingletonRegistry;
import app.net.http.client.HttpRequester;
import app.net.listener.RequestListener;
import app.net.listener.ResultListener;
import app.net.request.Request2;
import app.net.request.Settings2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welvoro.device.DeviceUtils;
import com.app.config.xml.XmlConfig;
import com.zenmeno.task.exit.ExitAppTask;
import com.app.order.callback.LogCallback;
import com.order.pay.OrderManager;
import com.o.o.base.BasePayAgent;
import com.pay.model.config.PayConfig;
import com.quararo.pay.result.PayResultHandler;
import com.sdk.bridge.PayBridge;
import com.garlatix.oo.payment.PaymentManager;
import com.text.res.codec.TextDecoder;
import com.milelia.dialog.view.PopupDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayManager extends SingletonRegistry {
    /**
     * Holds a PayConfig written only through the static setPayParams helper and read back by
     * getPayParams.
     */
    private PayConfig payParams;
    /**
     * Read and written only by the static setEnabled and isEnabled helpers in this class.
     */
    private boolean enabled = true;
    /**
     * Maps a notify URL to the field map of the order that produced it. It is loaded lazily from
     * PrefsStore2 whenever it is null or empty. After each change the whole map is written back as
     * JSON objects by putPayMap or getPayGiftParam.
     */
    private HashMap<String, HashMap<String, String>> payMaps = new HashMap<String, HashMap<String, String>>();
    /**
     * Fields of the order currently in flight. reportOrder replaces it with a new map,
     * getPayGiftParam and clearOrderTempInfo empty it in place, and the trade-id listener copies
     * it into payMaps. Holders of an older reference keep the old map after a replacement.
     */
    private HashMap<String, String> orderTempInfo = new HashMap<String, String>();
    /**
     * Parsed extra parameters of the current order. Both orderPay map overloads set it,
     * reportOrder merges it into the analytics event, and orderPay(int, HashMap) resets it to null
     * once the order is sent.
     */
    private HashMap<String, String> extraParams = null;
    /**
     * Receiver for getUnshippedOrderListInThread results; registerCallbacks installs a LogCallback
     * here.
     */
    private UnshippedCallback unshippedCallback = null;

    /**
     * Static helper that sets the flag and returns the value it stored, so the call can be used
     * inside an expression.
     */
    public static boolean setEnabled(PayManager manager, boolean enabled) {
        manager.enabled = enabled;
        return enabled;
    }

    public static boolean isEnabled(PayManager manager) {
        return manager.enabled;
    }

    public static UnshippedCallback getUnshippedCallback(PayManager manager) {
        return manager.unshippedCallback;
    }

    public static HashMap<String, String> orderTempInfoOf(PayManager manager) {
        return manager.orderTempInfo;
    }

    /**
     * Static helper that stores the config on the given manager and returns the same reference.
     */
    public static PayConfig setPayParams(PayManager manager, PayConfig payParams) {
        manager.payParams = payParams;
        return payParams;
    }

    /**
     * Looks up the instance that SingletonRegistry keeps for this class and casts it back to
     * PayManager.
     */
    public static PayManager getInstance() {
        return (PayManager) SingletonRegistry.getInstance(PayManager.class);
    }

    /**
     * Returns null when PaymentManager has no agent registered for payType; otherwise returns that
     * agent's fee table.
     */
    public XmlConfig getFeeInfo(int payType) {
        XmlConfig feeInfo = null;
        BasePayAgent pay = PaymentManager.getInstance().findPaymentByType(payType);
        if (pay != null) {
            feeInfo = pay.getFeeInfo();
        }
        return feeInfo;
    }

    public int getDefaultPayType() {
        return PayBridge.getDefaultPayType();
    }

    /**
     * Fee table of the PayBridge default pay type. orderPay(String, String) and orderPay(int,
     * HashMap) use it to resolve fee codes into prices and names.
     */
    public XmlConfig getDefaultFeeInfo() {
        int payType = getDefaultPayType();
        return getFeeInfo(payType);
    }

    /**
     * PaymentManager is initialised before the listeners are attached, so every handler created in
     * registerCallbacks is added to an already initialised manager.
     */
    public void init(Context ctx) {
        PaymentManager.getInstance().init(ctx);
        registerCallbacks();
    }

    /**
     * Wires four handlers, each given this manager: an exit task, a pay-result handler, an init
     * listener and the unshipped-order callback. All are attached through getInstance(), so they
     * land on the registry-held instance.
     */
    private void registerCallbacks() {
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 176),
                StringDecoder.decode(new byte[]{}, 91));
        // setGameExitCallback stores the task as PaymentManager's privilege fallback callback, not
        // as a separate exit hook.
        getInstance().setGameExitCallback(new ExitAppTask(this));
        getInstance().addPayResultCallback(new com.ui.pay.result.PayResultHandler(this));
        PaymentManager.getInstance().addInitListener(new PayResultHandler(this));
        // Replaces any earlier callback, so getUnshippedOrderListInThread reports to this
        // LogCallback until setUnshippedCallback is called again.
        getInstance().setUnshippedCallback(new LogCallback(this));
    }

    public int getPayOperator() {
        return PayBridge.getPayOperator();
    }

    public int getMarketType() {
        return PayBridge.getMarketType();
    }

    public PayConfig getPayParams() {
        return payParams;
    }

    /**
     * The runnable becomes PaymentManager's privilege fallback callback.
     */
    public void setGameExitCallback(Runnable callback) {
        PaymentManager.getInstance().setPrivilegeFallbackCallback(callback);
    }

    /**
     * The group of methods starting here passes calls straight to PaymentManager and returns its
     * answers unchanged.
     */
    public void openMoreGame() {
        PaymentManager.getInstance().openMoreGame();
    }

    public void openExitGame() {
        PaymentManager.getInstance().openExitGame();
    }

    public boolean isExitGame() {
        return PaymentManager.getInstance().isExitGame();
    }

    public boolean isMoreGame() {
        return PaymentManager.getInstance().isMoreGame();
    }

    public void openCertification(PaymentManager.CertificationListener callback) {
        PaymentManager.getInstance().openCertification(callback);
    }

    public boolean isCertificationed() {
        return PaymentManager.getInstance().isCertificationed();
    }

    public boolean openMarket(String packageName) {
        return PaymentManager.getInstance().openMarket(packageName);
    }

    public boolean openAppraise() {
        return PaymentManager.getInstance().openAppraise();
    }

    /**
     * This and the following activity and application hooks forward their arguments unchanged.
     * PaymentManager only sees these events when the host calls the hooks from its own Activity
     * and Application callbacks.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PaymentManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    public void activityOnCreate(Activity activity) {
        PaymentManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnDestroy(Activity activity) {
        PaymentManager.getInstance().activityOnDestroy(activity);
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        PaymentManager.getInstance().activityOnNewIntent(activity, intent);
    }

    public void activityOnPause(Activity activity) {
        PaymentManager.getInstance().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        PaymentManager.getInstance().activityOnResume(activity);
    }

    public void activityOnStart(Activity activity) {
        PaymentManager.getInstance().activityOnStart(activity);
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        PaymentManager.getInstance().applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        PaymentManager.getInstance().applicationOnCreate(application);
    }

    /**
     * Registration is posted to the main thread, so this method may return before PaymentManager
     * has received the callback.
     */
    public void setvivoPrivilegeGame(final Runnable callback) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PaymentManager.getInstance().setvivoPrivilegeGame(callback);
            }
        });
    }

    public void setOpenExitGameCallback(Runnable callback) {
        PaymentManager.getInstance().setOpenExitGameCallback(callback);
    }

    /**
     * reportOrder calls this for every order, installing a new trade-id listener each time.
     */
    public void setTradeIdListener(PaymentManager.PayFailCallback callback) {
        PayBridge.setTradeIdListener(callback);
    }

    public void addPayResultCallback(PaymentManager.PayStateListener listener) {
        PayBridge.addPayResultCallback(listener);
    }

    public void addPaySubResultCallback(PaymentManager.PaySubResultCallback callback) {
        PaymentManager.getInstance().addPaySubResultCallback(callback);
    }

    public void setCCertificationListener(PaymentManager.CertificationListener callback) {
        PaymentManager.getInstance().setCCertificationListener(callback);
    }

    public void setUnshippedCallback(UnshippedCallback callback) {
        unshippedCallback = callback;
    }

    /**
     * Passes an empty order id to OrderManager.
     */
    public void queryAliPaySubResult(ResultListener listener) {
        OrderManager.getInstance().queryAliPaySubResult("", listener);
    }

    public void queryAliPaySubResult(String orderId, ResultListener listener) {
        OrderManager.getInstance().queryAliPaySubResult(orderId, listener);
    }

    /**
     * Does nothing when DialogHolder holds no approve dialog.
     */
    public void showApproveCommonDialog() {
        ApproveDialog approveDialog = DialogHolder.approveDialog;
        if (approveDialog != null) {
            approveDialog.show();
        }
    }

    /**
     * Normalises a string-keyed order map and logs each field. When percent is non-zero it fills
     * price, name and description from the default fee table. It parses the extra string into
     * extraParams and may rewrite the fee code, then delegates to orderPay(Map) on a copy of the
     * map. Entries added to data by the fee lookup stay visible to the caller.
     */
    public void orderPay(int percent, HashMap<String, String> data) {
        Object feeCodeObj = data.get(StringDecoder.decode(new byte[]{}, 126));
        String sExtraValue = "";
        // Presence is tested under one decoded key and the value is read under another. When the
        // first key is absent, Integer.parseInt("") throws NumberFormatException, so callers must
        // always supply it.
        int intValue = Integer.parseInt(feeCodeObj == null ? ""
                : data.get(TextDecoder.decode(new byte[]{}, 11)));
        StringBuilder builder = new StringBuilder();
        String intValueLog = TextHelper.formatNumber(new byte[]{}, 255, builder, intValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 107), intValueLog);

        String sFeeCodeValue;
        // When absent, the fee code falls back to a decoded default. The resulting value is what
        // findFeeItem searches for further down.
        if (data.get(StringDecoder.decode(new byte[]{}, 2)) == null) {
            sFeeCodeValue = TextDecoder.decode(new byte[]{}, 116);
        } else {
            sFeeCodeValue = data.get(TextDecoder.decode(new byte[]{}, 16));
        }
        StringBuilder builder1 = new StringBuilder();
        String feeCodeLog = TextHelper.buildMessage(new byte[]{}, 199, builder1, sFeeCodeValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 214), feeCodeLog);

        // Optional text fields become "" when their key is absent; they are read here only for the
        // log lines that follow.
        String sFeeNameValue = data.get(StringDecoder.decode(new byte[]{}, 8)) == null ? ""
                : data.get(StringDecoder.decode(new byte[]{}, 101));
        StringBuilder builder2 = new StringBuilder();
        String feeNameLog = TextHelper.formatMessage(new byte[]{}, 130, builder2, sFeeNameValue);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 174), feeNameLog);

        // Parsed only for logging. A missing key falls back to a decoded default string, and a
        // non-numeric value throws NumberFormatException.
        int intValue2 = Integer.parseInt(data.get(TextDecoder.decode(new byte[]{}, 136)) == null
                ? StringDecoder.decode(new byte[]{}, 64)
                : data.get(StringDecoder.decode(new byte[]{}, 135)));
        StringBuilder builder3 = new StringBuilder();
        String intValue2Log = TextHelper.formatNumber(new byte[]{}, 108, builder3, intValue2);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 16), intValue2Log);

        String sFeeDescValue = data.get(TextDecoder.decode(new byte[]{}, 238)) == null ? ""
                : data.get(StringDecoder.decode(new byte[]{}, 58));
        StringBuilder builder4 = new StringBuilder();
        String feeDescLog = TextHelper.buildMessage(new byte[]{}, 95, builder4, sFeeDescValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 185), feeDescLog);

        if (data.get(StringDecoder.decode(new byte[]{}, 41)) != null) {
            data.get(TextDecoder.decode(new byte[]{}, 12));
        }

        // Pay mode is parsed only to be logged; the same parse rules as above apply.
        int nPayModeValue = Integer.parseInt(data.get(StringDecoder.decode(new byte[]{}, 158)) == null
                ? TextDecoder.decode(new byte[]{}, 54)
                : data.get(TextDecoder.decode(new byte[]{}, 194)));
        StringBuilder builder5 = new StringBuilder();
        String payModeLog = TextHelper.formatNumber(new byte[]{}, 87, builder5, nPayModeValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 239), payModeLog);

        String sGoldNumValue = data.get(TextDecoder.decode(new byte[]{}, 60)) == null ? ""
                : data.get(StringDecoder.decode(new byte[]{}, 139));
        StringBuilder builder6 = new StringBuilder();
        String goldNumLog = TextHelper.formatMessage(new byte[]{}, 240, builder6, sGoldNumValue);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 167), goldNumLog);

        String sNotifyUrlValue = data.get(TextDecoder.decode(new byte[]{}, 202)) == null ? ""
                : data.get(TextDecoder.decode(new byte[]{}, 199));
        StringBuilder builder7 = new StringBuilder();
        String notifyUrlLog = TextHelper.formatMessage(new byte[]{}, 177, builder7, sNotifyUrlValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 70), notifyUrlLog);

        String sOrderIdValue = data.get(TextDecoder.decode(new byte[]{}, 201)) == null ? ""
                : data.get(TextDecoder.decode(new byte[]{}, 187));
        StringBuilder builder8 = new StringBuilder();
        String orderIdLog = TextHelper.formatMessage(new byte[]{}, 2, builder8, sOrderIdValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 99), orderIdLog);

        String sConfirmModeValue;
        if (data.get(StringDecoder.decode(new byte[]{}, 27)) == null) {
            sConfirmModeValue = "";
        } else {
            sConfirmModeValue = data.get(TextDecoder.decode(new byte[]{}, 198));
        }
        StringBuilder builder9 = new StringBuilder();
        String confirmModeLog = TextHelper.buildMessage(new byte[]{}, 25, builder9, sConfirmModeValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 249), confirmModeLog);

        String sChannelCodeValue = data.get(TextDecoder.decode(new byte[]{}, 85)) == null ? ""
                : data.get(TextDecoder.decode(new byte[]{}, 252));
        StringBuilder builder10 = new StringBuilder();
        String channelCodeLog = TextHelper.formatMessage(new byte[]{}, 246, builder10, sChannelCodeValue);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 98), channelCodeLog);

        String sPayUrl = data.get(StringDecoder.decode(new byte[]{}, 58)) == null
                ? TextDecoder.decode(new byte[]{}, 220)
                : data.get(StringDecoder.decode(new byte[]{}, 27));
        StringBuilder builder11 = new StringBuilder();
        String payUrlLog = TextHelper.formatMessage(new byte[]{}, 15, builder11, sPayUrl);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 29), payUrlLog);

        // sExtraValue stays "" unless the decoded key is present; the extras block further down
        // tests it.
        if (data.get(StringDecoder.decode(new byte[]{}, 82)) != null) {
            sExtraValue = data.get(StringDecoder.decode(new byte[]{}, 184));
        }
        StringBuilder builder12 = new StringBuilder();
        String extraLog = TextHelper.buildMessage(new byte[]{}, 111, builder12, sExtraValue);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 140), extraLog);

        // A percent of zero only logs and leaves the map as given. Any other value, negative
        // included, resolves the fee code against the default fee table.
        if (percent == 0) {
            StringBuilder builder13 = new StringBuilder();
            String percentLog = TextHelper.formatNumber(new byte[]{}, 50, builder13, percent);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 106), percentLog);
        } else {
            StringBuilder builder13 = new StringBuilder();
            String percentLog = TextHelper.formatNumber(new byte[]{}, 99, builder13, percent);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 209), percentLog);
            XmlConfig defaultFeeInfo = getDefaultFeeInfo();
            if (defaultFeeInfo != null) {
                XmlConfig.FeeItem feeItem = defaultFeeInfo.findFeeItem(sFeeCodeValue);
                // An unknown fee code ends the whole call: nothing reaches the bridge, and
                // extraParams keeps whatever value it had.
                if (feeItem == null) {
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 175),
                            TextDecoder.decode(new byte[]{}, 136));
                    return;
                }
                int price = feeItem.getPrice();
                String feeName = feeItem.getName();
                // The price is stored as decimal text, so a fee item priced 600 puts "600" into
                // data.
                String priceText = Integer.toString(price);
                data.put(StringDecoder.decode(new byte[]{}, 183), priceText);
                data.put(StringDecoder.decode(new byte[]{}, 91), feeName);
                // The fee item's description is filled in only when the confirm-mode value is
                // empty or null; a caller-supplied confirm mode keeps whatever description data
                // already has.
                if (sConfirmModeValue == null || sConfirmModeValue.length() <= 0) {
                    String feeDescription = feeItem.getDescription();
                    data.put(TextDecoder.decode(new byte[]{}, 50), feeDescription);
                }
            }
        }
        // On a parse failure the error is logged and the order still proceeds, with extraParams
        // left at its previous value.
        if (sExtraValue != null && sExtraValue.length() > 0) {
            try {
                extraParams = PrefsStore2.parseStringMap(sExtraValue);
                orderTempInfo.put(StringDecoder.decode(new byte[]{}, 235), sExtraValue);
            } catch (Exception e) {
                String errorLog = TextDecoder.decode(new byte[]{}, 228) + e.toString();
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 124), errorLog);
            }
        }
        // The fee-code rewrite happens only when the first parsed value equals 106.
        if (intValue == 106) {
            if (data.containsKey(TextDecoder.decode(new byte[]{}, 63))) {
                String altFeeCode = data.get(StringDecoder.decode(new byte[]{}, 74));
                // An alternative fee code replaces the current one only when it is non-empty.
                if (!TextUtils.isEmpty(altFeeCode)) {
                    sFeeCodeValue = altFeeCode;
                }
            }
            StringBuilder builder13 = new StringBuilder();
            String feeCodeLog2 = TextHelper.buildMessage(new byte[]{}, 132, builder13, sFeeCodeValue);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 231), feeCodeLog2);
            // Fee codes that do not start with a letter get a prefix
            if (!Character.isLetter(sFeeCodeValue.charAt(0))) {
                StringBuilder builder14 = new StringBuilder();
                String prefixedFeeCode = TextHelper.buildMessage(new byte[]{}, 83, builder14, sFeeCodeValue);
                data.put(StringDecoder.decode(new byte[]{}, 144), prefixedFeeCode);
                StringBuilder builder15 = new StringBuilder();
                String prefixedLog = TextHelper.buildMessage(new byte[]{}, 61, builder15, prefixedFeeCode);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 96), prefixedLog);
            }
        }
        // The map is copied because orderPay(Map) takes Object values and may put a pay type into
        // it, so that insertion never reaches data. extraParams is cleared afterwards so the next
        // order does not inherit these extras.
        orderPay(new HashMap<String, Object>(data));
        extraParams = null;
    }

    /**
     * Reads order fields with defaults and merges the sdk extra string into extraParams.
     * reportOrder then records and reports the order and installs the trade-id listener; because
     * it runs before the bridge call, that listener is already in place when the bridge answers.
     * Finally the whole map is serialised to JSON for PayBridge.orderPayJson.
     */
    public void orderPay(Map<String, Object> params) {
        Object channelCodeObj = params.get(TextDecoder.decode(new byte[]{}, 222));
        String sdkExt = "";
        // Prefixing "" turns non-string values into text, so an Integer 5 becomes "5" and a
        // missing value becomes a decoded default.
        String channelCode = channelCodeObj == null
                ? StringDecoder.decode(new byte[]{}, 30)
                : "" + params.get(TextDecoder.decode(new byte[]{}, 218));

        // getMapString maps a present-but-empty value to the fallback, so "" does not reach
        // parseInt. A non-numeric value still throws NumberFormatException.
        int payType = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 172)) == null
                ? TextDecoder.decode(new byte[]{}, 159)
                : getMapString(params, StringDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 176)));

        String defaultPayType = "" + getDefaultPayType();
        // The channel defaults to the PayBridge default pay type, passed through text; a default
        // of 3 becomes "3" and parses back to 3.
        int payChannel = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 106)) != null
                ? getMapString(params, TextDecoder.decode(new byte[]{}, 144), defaultPayType) : defaultPayType);

        String productName = params.get(TextDecoder.decode(new byte[]{}, 25)) == null ? ""
                : "" + params.get(StringDecoder.decode(new byte[]{}, 225));

        String bizData = params.get(TextDecoder.decode(new byte[]{}, 113)) == null ? ""
                : "" + params.get(StringDecoder.decode(new byte[]{}, 61));

        int amount = Integer.parseInt(params.get(TextDecoder.decode(new byte[]{}, 140)) == null
                ? StringDecoder.decode(new byte[]{}, 232)
                : getMapString(params, TextDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 9)));

        String goodsName = params.get(StringDecoder.decode(new byte[]{}, 226)) == null ? ""
                : "" + params.get(TextDecoder.decode(new byte[]{}, 33));

        String extra1 = params.get(StringDecoder.decode(new byte[]{}, 219)) == null ? ""
                : "" + params.get(TextDecoder.decode(new byte[]{}, 27));

        String bizKey = params.get(StringDecoder.decode(new byte[]{}, 155)) == null
                ? TextDecoder.decode(new byte[]{}, 2)
                : "" + params.get(TextDecoder.decode(new byte[]{}, 183));

        // modifyBilling is false only when the listener value equals a decoded constant. It
        // decides whether reportOrder sends the analytics event; everything else reportOrder does
        // happens either way.
        boolean modifyBilling;
        if (params.get(StringDecoder.decode(new byte[]{}, 199)) != null) {
            Object listenerValue = params.get(TextDecoder.decode(new byte[]{}, 43));
            if (StringDecoder.decode(new byte[]{}, 76).equals(listenerValue)) {
                modifyBilling = false;
            } else {
                modifyBilling = true;
            }
        } else {
            modifyBilling = true;
        }

        if (params.get(TextDecoder.decode(new byte[]{}, 5)) != null) {
            // The value is cast to String, so a non-String stored under this key throws
            // ClassCastException.
            sdkExt = (String) params.get(StringDecoder.decode(new byte[]{}, 46));
        }

        if (sdkExt != null && !sdkExt.isEmpty()) {
            // When extraParams is null, an empty map is created first. A failed parse then leaves
            // it empty rather than null, and reportOrder merges nothing from it.
            if (extraParams == null) {
                extraParams = new HashMap<String, String>();
            }
            try {
                extraParams = PrefsStore2.parseStringMap(sdkExt);
                orderTempInfo.put(TextDecoder.decode(new byte[]{}, 55), sdkExt);
            } catch (Exception e) {
                String errorLog = StringDecoder.decode(new byte[]{}, 190) + e;
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 17), errorLog);
            }
        }

        HashMap<String, String> extrasMap = extraParams;

        // reportOrder must finish before the bridge call. It replaces orderTempInfo and registers
        // the listener that later copies that map into payMaps under the returned notify URL.
        reportOrder(channelCode, payType, payChannel, productName, bizData, amount, goodsName, extra1, bizKey, extrasMap == null ? null : extrasMap, modifyBilling);

        // This mutates the caller's map. Callers of this overload that pass their own map will
        // find the default pay type added to it afterwards.
        if (!params.containsKey(StringDecoder.decode(new byte[]{}, 220))) {
            Integer defaultType = getDefaultPayType();
            params.put(StringDecoder.decode(new byte[]{}, 44), defaultType);
        }

        // JSONObject(Map) serialises every entry, including the pay type just added. The same text
        // is logged and then handed to the bridge.
        JSONObject jSONObject = new JSONObject(params);
        String orderLog = StringDecoder.decode(new byte[]{}, 191) + jSONObject.toString();
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 12), orderLog);

        PayBridge.orderPayJson(jSONObject.toString());
    }

    /**
     * Passes empty cp params, so the order goes through the fee-table lookup in orderPay(String,
     * String).
     */
    public void orderPay(String orderId) {
        this.orderPay(orderId, "");
    }

    /**
     * The second int ends up in the PayBridge slot that orderPay(String, String) fills with a fee
     * item's price and showPayFailDialog fills with the order amount.
     */
    public void orderPay(String orderId, int payType) {
        this.orderPay(orderId, payType, getDefaultPayType(), "");
    }

    public void orderPay(String orderId, int payType, String cpParams) {
        this.orderPay(orderId, payType, getDefaultPayType(), cpParams);
    }

    /**
     * Uses an empty bizKey; the next overload passes a caller-supplied one.
     */
    public void orderPay(String orderId, int payType, int payChannel, String cpParams) {
        PayBridge.orderPay(orderId, payType, payChannel, cpParams, "");
    }

    public void orderPay(String orderId, int payType, int payChannel, String cpParams, String bizKey) {
        PayBridge.orderPay(orderId, payType, payChannel, cpParams, bizKey);
    }

    /**
     * Treats orderId as a fee code. Nothing happens when there is no default fee table or no item
     * matches; otherwise the item's price and the default pay type are sent.
     */
    public void orderPay(String orderId, String cpParams) {
        XmlConfig defaultFeeInfo = getDefaultFeeInfo();
        if (defaultFeeInfo != null) {
            XmlConfig.FeeItem feeItem = defaultFeeInfo.findFeeItem(orderId);
            if (feeItem != null) {
                orderPay(orderId, feeItem.getPrice(), getDefaultPayType(), cpParams);
            }
        }
    }

    /**
     * Reports the order with extra4 in the bizKey slot, no extra info, and the event enabled. It
     * then calls orderPay(channelCode, bizKey), which resolves channelCode against the fee table
     * and forwards bizKey as cp params.
     */
    public void orderPay(String channelCode, int payType, int payChannel, final String productName, final String bizData, int amount, String goodsName, String extra1, final String bizKey,
                         final String extra4) {
        Log.d(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 173));
        reportOrder(channelCode, payType, payChannel, productName, bizData, amount, goodsName, extra1, extra4, null, true);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 58));
        orderPay(channelCode, bizKey);
    }

    /**
     * Returns the fallback for a null map, a missing key or empty text; any other value is turned
     * into text. For example, Integer 0 gives "0", while "" gives defaultValue.
     */
    private String getMapString(Map<String, Object> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = "" + value;
        }
        if (text != null && !TextUtils.isEmpty(text)) {
            return text;
        }
        return defaultValue;
    }

    /**
     * Status 0 marks the order with result code 0; any other status marks it 1. A legacy result
     * stored under notifyUrl is reused when there is one. Otherwise a minimal PayConfig carrying
     * only a decoded order id, the URL and the code is handed to PaymentManager.
     */
    public void updateOrderStatus(final String notifyUrl, int status) {
        if (status == 0) {
            PayConfig pay = OrderManager.getInstance().getLegacyResult(notifyUrl);
            if (pay != null) {
                pay.setResultCode(0);
                PaymentManager.getInstance().handleOrder(pay);
                return;
            }
            pay = new PayConfig();
            pay.setOrderId(TextDecoder.decode(new byte[]{}, 214));
            pay.setNotifyUrl(notifyUrl);
            pay.setResultCode(0);
            PaymentManager.getInstance().handleOrder(pay);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 147));
        } else {
            PayConfig pay = OrderManager.getInstance().getLegacyResult(notifyUrl);
            if (pay != null) {
                pay.setResultCode(1);
                PaymentManager.getInstance().handleOrder(pay);
                return;
            }
            pay = new PayConfig();
            pay.setOrderId(StringDecoder.decode(new byte[]{}, 170));
            pay.setNotifyUrl(notifyUrl);
            pay.setResultCode(1);
            PaymentManager.getInstance().handleOrder(pay);
            AppLog.debug(TextDecoder.decode(new byte[]{}, 41), TextDecoder.decode(new byte[]{}, 125));
        }
    }

    /**
     * Builds base event fields from device data and the order id, then fetches order data on a new
     * thread. Two more fields are added only when the reply passes every nested check. One event
     * is sent either way, and any JSONException sends a different event with just the base fields.
     * A null or empty id only logs.
     */
    public void checkAndReportPayOnAccount(final String orderId) {
        if (orderId != null && orderId.length() > 0) {
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextDecoder.decode(new byte[]{}, 220), DeviceUtils.getNetworkOperator2());
            params.put(TextDecoder.decode(new byte[]{}, 225), DeviceUtils.getMacAddress());
            params.put(StringDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 204));
            params.put(TextDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 148));
            params.put(StringDecoder.decode(new byte[]{}, 105), orderId);
            new Thread() {
                @Override
                public void run() {
                    String result = OrderManager.getInstance().requestOrderData(orderId);
                    try {
                        if (!TextUtils.isEmpty(result)) {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 151),
                                    StringDecoder.decode(new byte[]{}, 192) + result);
                            JSONObject jSONObject = new JSONObject(result);
                            // The checks run left to right and stop at the first false one. A
                            // reply that is not valid JSON, or a field that is not parseable,
                            // throws JSONException and ends in the catch branch.
                            if (jSONObject.has(TextDecoder.decode(new byte[]{}, 11))
                                    && jSONObject.getString(TextDecoder.decode(new byte[]{}, 65))
                                    .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 207))
                                    && jSONObject.has(TextDecoder.decode(new byte[]{}, 108))
                                    && new JSONObject(jSONObject.getString(StringDecoder.decode(new byte[]{}, 196)))
                                    .has(StringDecoder.decode(new byte[]{}, 25))) {
                                params.put(StringDecoder.decode(new byte[]{}, 223),
                                        jSONObject.getString(StringDecoder.decode(new byte[]{}, 228)));
                                params.put(TextDecoder.decode(new byte[]{}, 187),
                                        jSONObject.getString(StringDecoder.decode(new byte[]{}, 129)));
                            }
                        }
                        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                                StringDecoder.decode(new byte[]{}, 132), params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                                StringDecoder.decode(new byte[]{}, 237), params);
                    }
                }
            }.start();
        } else {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 62));
        }
    }

    /**
     * A null orderId throws NullPointerException here, and an empty one does nothing. Otherwise a
     * worker thread queries the server setting plus the encoded JSON arguments and settles the
     * order through updateOrderStatus, passing orderId in its notifyUrl parameter.
     */
    public void checkOrderId(final String orderId) {
        if (orderId.length() > 0) {
            new Thread() {
                @Override
                public void run() {
                    String ststServer = DeviceUtils.readSetting(StringDecoder.decode(new byte[]{}, 153),
                            TextDecoder.decode(new byte[]{}, 7));
                    JSONObject postParams = new JSONObject();
                    String argsKey = TextDecoder.decode(new byte[]{}, 128);
                    try {
                        postParams.put(argsKey, orderId);
                        // The request URL is the stored server setting followed directly by the
                        // StringCodec-encoded JSON object that carries the order id.
                        String url = ststServer + StringCodec.encode(postParams.toString());
                        byte[] answer = new HttpRequester().get(url).getData();
                        // A null body counts as an empty reply, and an empty reply leaves the
                        // order status untouched.
                        String response = answer == null ? "" : new String(answer);
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jSONObject = new JSONObject(response);
                            if (jSONObject.has(TextDecoder.decode(new byte[]{}, 75))
                                    && jSONObject.getString(TextDecoder.decode(new byte[]{}, 230))
                                    .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 183))
                                    && jSONObject.has(TextDecoder.decode(new byte[]{}, 41))) {
                                JSONObject chargeCodeJson = new JSONObject(jSONObject.getString(StringDecoder.decode(new byte[]{}, 176)));
                                // Status 0 is set only when both the outer and the nested checks
                                // match. Every other parsed reply falls through to status 1 below,
                                // and a JSONException skips the status update altogether.
                                if (chargeCodeJson.has(TextDecoder.decode(new byte[]{}, 73))
                                        && chargeCodeJson.getString(StringDecoder.decode(new byte[]{}, 14))
                                        .equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 121))) {
                                    updateOrderStatus(orderId, 0);
                                    return;
                                }
                            } else {
                                AppLog.debug(TextDecoder.decode(new byte[]{}, 193), response);
                            }
                            updateOrderStatus(orderId, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * Runs consumeOrder on a worker thread while the calling thread waits on the latch. The result
     * is "" when there is no order, the JSON text of five order fields on success, and null when
     * building the JSON fails.
     */
    public String consumeOrderLocked(final String orderId) {
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-slot array lets the worker hand back its result. The latch's countDown and await
        // give the happens-before ordering that makes the write visible to the caller.
        final String[] result = new String[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Request2 order = OrderManager.getInstance().consumeOrder(orderId);
                    if (order == null) {
                        result[0] = "";
                        return;
                    }
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 136), order.getBody());
                    json.put(StringDecoder.decode(new byte[]{}, 243), order.getPath());
                    json.put(StringDecoder.decode(new byte[]{}, 239), order.isEnabled());
                    json.put(StringDecoder.decode(new byte[]{}, 37), order.getPriority());
                    json.put(StringDecoder.decode(new byte[]{}, 55), order.getVerb());
                    result[0] = json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Counting down in finally releases the caller even when the worker throws.
                    latch.countDown();
                }
            }
        }).start();
        try {
            // If the wait is interrupted, the method goes on and may return null before the worker
            // has written anything.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String resultLog = StringDecoder.decode(new byte[]{}, 129) + result[0];
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 137), resultLog);
        return result[0];
    }

    /**
     * Builds the order fields kept in orderTempInfo from the same values that reportOrder sends in
     * its event. Its only caller is reportOrder.
     */
    private HashMap<String, String> buildOrderMap(String channelCode, int payType, int payMode, String productName, String bizData, int amount, String goodsName, String data5) {
        StringBuilder builder = new StringBuilder();
        String startLog = TextHelper.buildMessage(new byte[]{}, 219, builder, channelCode);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 89), startLog);
        HashMap<String, String> orderMap = new HashMap<String, String>();

        orderMap.put(TextDecoder.decode(new byte[]{}, 233), channelCode);
        orderMap.put(StringDecoder.decode(new byte[]{}, 10), "" + payType);
        orderMap.put(StringDecoder.decode(new byte[]{}, 96), goodsName);
        orderMap.put(StringDecoder.decode(new byte[]{}, 126), "" + payMode);
        orderMap.put(TextDecoder.decode(new byte[]{}, 140), productName);
        orderMap.put(TextDecoder.decode(new byte[]{}, 229), bizData);

        String rateValue;
        String rateKey;
        // Guarding on amount avoids an ArithmeticException from dividing by zero. With payType 600
        // and amount 3 the entry holds "200", and integer division drops any remainder. With
        // amount 0 the raw payType goes under a different key.
        if (amount != 0) {
            rateValue = "" + (payType / amount);
            rateKey = TextDecoder.decode(new byte[]{}, 215);
        } else {
            rateValue = "" + payType;
            rateKey = StringDecoder.decode(new byte[]{}, 107);
        }
        orderMap.put(rateKey, rateValue);
        orderMap.put(StringDecoder.decode(new byte[]{}, 226), "" + amount);
        // String concatenation turns a null data5 into the text "null".
        orderMap.put(TextDecoder.decode(new byte[]{}, 85), "" + data5);

        StringBuilder builder3 = new StringBuilder();
        String endLog = TextHelper.formatMessage(new byte[]{}, 66, builder3, channelCode);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 127), endLog);
        return orderMap;
    }

    /**
     * Sends an event with device and order fields only when modifyParams is true. It always
     * replaces orderTempInfo with a new timestamped map of the order and installs a trade-id
     * listener. When the bridge returns a notify URL, that listener copies orderTempInfo into
     * payMaps.
     */
    private void reportOrder(String channelCode, int payType, int payMode, String productName, String bizData, int amount, String goodsName, String data5, String bizKey,
                             HashMap<String, String> extraPayInfo, boolean modifyParams) {
        HashMap<String, String> baseAppMap = new HashMap<String, String>();
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 131), DeviceUtils.getNetworkOperator2());
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 92), DeviceUtils.getMacAddress());
        baseAppMap.put(StringDecoder.decode(new byte[]{}, 252), productName);
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 232), bizData);
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 233), "" + payType);
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 203), "" + amount);
        baseAppMap.put(TextDecoder.decode(new byte[]{}, 242), data5);
        baseAppMap.put(StringDecoder.decode(new byte[]{}, 34), "" + payMode);
        baseAppMap.put(StringDecoder.decode(new byte[]{}, 172), goodsName);
        baseAppMap.put(StringDecoder.decode(new byte[]{}, 45), bizKey);

        if (extraPayInfo != null) {
            // Extras go in last, so any extra key with the same name overwrites the standard
            // field.
            baseAppMap.putAll(extraPayInfo);
        }

        if (modifyParams) {
            EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                    TextDecoder.decode(new byte[]{}, 253), baseAppMap);
        }

        // A new map is assigned rather than cleared, so any reference obtained earlier through
        // getOrderTempInfo or orderTempInfoOf keeps the previous order.
        orderTempInfo = buildOrderMap(channelCode, payType, payMode, productName, bizData, amount, goodsName, data5);
        orderTempInfo.put(TextDecoder.decode(new byte[]{}, 177), String.valueOf(System.currentTimeMillis()));

        if (extraPayInfo != null) {
            try {
                // Extras are stored as one JSON string so that the flat String map in payMaps can
                // hold them.
                orderTempInfo.put(TextDecoder.decode(new byte[]{}, 202), new JSONObject(extraPayInfo).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the latest listener set through PayBridge is relied on. It reads orderTempInfo when
        // the callback fires, so it stores whichever order is current at that moment.
        setTradeIdListener(new PaymentManager.PayFailCallback() {
            @Override
            public void onFail() {
            }

            @Override
            public void onPayOrder(PayConfig data) {
                String oUrl = data.getNotifyUrl();
                StringBuilder builder = new StringBuilder();
                String urlLog = TextHelper.formatMessage(new byte[]{}, 237, builder, oUrl);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 174), urlLog);
                // A null URL or one of at most one character stores nothing.
                if (oUrl != null && oUrl.length() > 1) {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 12), TextDecoder.decode(new byte[]{}, 151));
                    // An empty map, for instance after getPayGiftParam has cleared it, is not
                    // stored; putPayMap keeps a clone of the map.
                    if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
                        orderTempInfo.put(StringDecoder.decode(new byte[]{}, 193), oUrl);
                        StringBuilder builder1 = new StringBuilder();
                        String putLog = TextHelper.formatMessage(new byte[]{}, 232, builder1, oUrl);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 91), putLog);
                        putPayMap(oUrl, orderTempInfo);
                    }
                }
            }
        });
    }

    // Blocks the caller until the worker thread has built the list.
    public String getUnshippedOrderList() {
        // The latch lets the calling thread wait for fetchOrderList on the worker.
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                List<Settings2> itemList = OrderManager.getInstance().fetchOrderList();
                try {
                    JSONArray jarray;
                    String listKey;
                    // A null or empty list produces a -1 code and an empty array under a different
                    // key. A non-empty list produces code 200 and one object of seven fields per
                    // item.
                    if (itemList != null && itemList.size() != 0) {
                        jarray = new JSONArray();
                        for (int i = 0; i < itemList.size(); i++) {
                            JSONObject data = new JSONObject();
                            data.put(TextDecoder.decode(new byte[]{}, 90), itemList.get(i).getName());
                            data.put(TextDecoder.decode(new byte[]{}, 68), itemList.get(i).getNote());
                            data.put(TextDecoder.decode(new byte[]{}, 79), itemList.get(i).getLabel());
                            data.put(StringDecoder.decode(new byte[]{}, 37), itemList.get(i).getTitle());
                            data.put(TextDecoder.decode(new byte[]{}, 92), itemList.get(i).getOwner());
                            data.put(StringDecoder.decode(new byte[]{}, 12), itemList.get(i).getIcon());
                            data.put(TextDecoder.decode(new byte[]{}, 144), itemList.get(i).getUrl());
                            // Each object goes in at index i, so the array keeps the list's order.
                            jarray.put(i, data);
                        }
                        json.put(StringDecoder.decode(new byte[]{}, 27), 200);
                        listKey = StringDecoder.decode(new byte[]{}, 177);
                    } else {
                        json.put(TextDecoder.decode(new byte[]{}, 60), -1);
                        listKey = StringDecoder.decode(new byte[]{}, 103);
                        jarray = new JSONArray();
                    }
                    json.put(listKey, jarray);
                    // If a JSONException occurs before this line, result[0] stays null and the
                    // caller receives null.
                    result[0] = json.toString();
                } catch (JSONException e) {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 172),
                            TextDecoder.decode(new byte[]{}, 69) + e.toString());
                } finally {
                    latch.countDown();
                }
            }
        }).start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String resultLog = StringDecoder.decode(new byte[]{}, 122) + result[0];
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 60), resultLog);
        return result[0];
    }

    /**
     * Same query as getUnshippedOrderList, but nothing blocks. The result goes to
     * unshippedCallback on the worker thread, not the main thread: code 1 for a list, 0 for an
     * empty one, -1 with an empty array on a JSON error. No callback means the result is dropped.
     */
    public void getUnshippedOrderListInThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                List<Settings2> itemList = OrderManager.getInstance().fetchOrderList();
                int resultCode;
                try {
                    if (itemList != null && itemList.size() != 0) {
                        JSONArray jarray = new JSONArray();
                        for (int i = 0; i < itemList.size(); i++) {
                            JSONObject data = new JSONObject();
                            data.put(StringDecoder.decode(new byte[]{}, 233), itemList.get(i).getName());
                            data.put(TextDecoder.decode(new byte[]{}, 3), itemList.get(i).getNote());
                            data.put(StringDecoder.decode(new byte[]{}, 208), itemList.get(i).getLabel());
                            data.put(TextDecoder.decode(new byte[]{}, 75), itemList.get(i).getTitle());
                            data.put(StringDecoder.decode(new byte[]{}, 233), itemList.get(i).getOwner());
                            data.put(TextDecoder.decode(new byte[]{}, 224), itemList.get(i).getIcon());
                            data.put(StringDecoder.decode(new byte[]{}, 250), itemList.get(i).getUrl());
                            jarray.put(i, data);
                        }
                        json.put(StringDecoder.decode(new byte[]{}, 54), 200);
                        json.put(StringDecoder.decode(new byte[]{}, 156), jarray);
                        resultCode = 1;
                    } else {
                        json.put(StringDecoder.decode(new byte[]{}, 219), -1);
                        json.put(TextDecoder.decode(new byte[]{}, 20), new JSONArray());
                        resultCode = 0;
                    }
                } catch (JSONException e) {
                    try {
                        JSONObject errorJson = new JSONObject();
                        errorJson.put(TextDecoder.decode(new byte[]{}, 58), -1);
                        errorJson.put(TextDecoder.decode(new byte[]{}, 180), new JSONArray());
                        // The error payload is built in its own try; if that fails too, no
                        // callback is made.
                        if (unshippedCallback != null) {
                            unshippedCallback.onUnshippedResult(-1, errorJson.toString());
                        }
                    } catch (JSONException ex) {
                    }
                    return;
                }
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 48),
                        StringDecoder.decode(new byte[]{}, 251) + json.toString());
                if (unshippedCallback != null) {
                    unshippedCallback.onUnshippedResult(resultCode, json.toString());
                }
            }
        }).start();
    }

    /**
     * Optionally registers a request listener that only logs. The flag is then de-duplicated
     * against a string kept in PrefsStore2; a new flag is appended and saved. After that, the
     * order map stored under the flag is fetched and removed and a charge event is sent, or, if no
     * map exists, checkAndReportPayOnAccount is called.
     */
    public void TJChargeResult(final String experienceFlag) {
        if (OrderManager.getInstance().isVersionSupported()) {
            OrderManager.getInstance().addListenerAsync(experienceFlag, new RequestListener() {
                @Override
                public void onRequest(Request2 request, Settings2 settings2) {
                    String requestLog = StringDecoder.decode(new byte[]{}, 0) + request.toString();
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 162), requestLog);
                    String settingsLog = StringDecoder.decode(new byte[]{}, 204) + settings2.toString();
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 80), settingsLog);
                }
            });
        }
        StringBuilder builder = new StringBuilder();
        String flagLog = TextHelper.buildMessage(new byte[]{}, 15, builder, experienceFlag);
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 39), flagLog);
        String xLMsg = PrefsStore2.getString(StringDecoder.decode(new byte[]{}, 52),
                TextDecoder.decode(new byte[]{}, 151), "");
        // The check is a substring test. If the stored text contains "order12", the flag "order1"
        // counts as already reported and the method returns.
        if (xLMsg.contains(experienceFlag)) {
            StringBuilder builder1 = new StringBuilder();
            String reportedLog = TextHelper.buildMessage(new byte[]{}, 149, builder1, experienceFlag);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 184), reportedLog);
            return;
        }
        String newMsg = TextHelper.concat(xLMsg, experienceFlag);
        PrefsStore2.putString3(StringDecoder.decode(new byte[]{}, 2), TextDecoder.decode(new byte[]{}, 142), newMsg);
        StringBuilder builder1 = new StringBuilder();
        String savedLog = TextHelper.buildMessage(new byte[]{}, 24, builder1, newMsg);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 161), savedLog);
        // getPayGiftParam also empties orderTempInfo and deletes the entry for this flag from
        // payMaps and PrefsStore2.
        HashMap<String, String> userData = getInstance().getPayGiftParam(experienceFlag, true);
        if (userData != null && !userData.isEmpty()) {
            HashMap<String, String> jdata = new HashMap<String, String>();
            jdata.put(StringDecoder.decode(new byte[]{}, 74), DeviceUtils.getNetworkOperator2());
            jdata.put(StringDecoder.decode(new byte[]{}, 182), DeviceUtils.getMacAddress());
            jdata.put(StringDecoder.decode(new byte[]{}, 107), userData.get(StringDecoder.decode(new byte[]{}, 157)));
            jdata.put(StringDecoder.decode(new byte[]{}, 59), userData.get(TextDecoder.decode(new byte[]{}, 128)));
            // Concatenating a missing value gives the text "null" rather than leaving the field
            // out.
            jdata.put(StringDecoder.decode(new byte[]{}, 97), "" + userData.get(StringDecoder.decode(new byte[]{}, 2)));
            jdata.put(StringDecoder.decode(new byte[]{}, 249), "" + userData.get(StringDecoder.decode(new byte[]{}, 44)));
            jdata.put(TextDecoder.decode(new byte[]{}, 222), userData.get(StringDecoder.decode(new byte[]{}, 183)));
            jdata.put(StringDecoder.decode(new byte[]{}, 210), userData.get(StringDecoder.decode(new byte[]{}, 75)));
            jdata.put(StringDecoder.decode(new byte[]{}, 110), userData.get(StringDecoder.decode(new byte[]{}, 55)));
            jdata.put(StringDecoder.decode(new byte[]{}, 171), "" + userData.get(TextDecoder.decode(new byte[]{}, 160)));
            jdata.put(TextDecoder.decode(new byte[]{}, 210), "" + userData.get(TextDecoder.decode(new byte[]{}, 19)));

            String data = userData.get(TextDecoder.decode(new byte[]{}, 232));
            if (data != null && data.length() > 0) {
                try {
                    // Extras stored as a string are parsed and merged last, so they overwrite
                    // matching event fields; a parse failure is only logged.
                    jdata.putAll(PrefsStore2.parseStringMap(data));
                } catch (Exception e) {
                    String errorLog = TextDecoder.decode(new byte[]{}, 197) + e.toString();
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 109), errorLog);
                }
            }

            EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                    TextDecoder.decode(new byte[]{}, 149), jdata);
        } else {
            StringBuilder builder2 = new StringBuilder();
            String missingLog = TextHelper.formatMessage(new byte[]{}, 97, builder2, experienceFlag);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 130), missingLog);
            // With no stored map, the order is checked against the server by id and reported there
            // instead.
            getInstance().checkAndReportPayOnAccount(experienceFlag);
        }
    }

    /**
     * Builds one charge event from the stored order map, the amount text, result, notify URL and
     * deal level. Extras parsed from the map are merged last and override matching fields. payMap
     * must not be null.
     */
    public void TjPayCharge(HashMap<String, String> payMap, String payAmount, int payResult, String notifyUrl, int dealLevel) {
        HashMap<String, String> chargeMap = new HashMap<String, String>();
        chargeMap.put(StringDecoder.decode(new byte[]{}, 8), DeviceUtils.getNetworkOperator2());
        chargeMap.put(StringDecoder.decode(new byte[]{}, 9), DeviceUtils.getMacAddress());
        chargeMap.put(StringDecoder.decode(new byte[]{}, 48), payMap.get(StringDecoder.decode(new byte[]{}, 43)));
        chargeMap.put(StringDecoder.decode(new byte[]{}, 78), payMap.get(TextDecoder.decode(new byte[]{}, 218)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 134), payMap.get(TextDecoder.decode(new byte[]{}, 127)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 128), payMap.get(TextDecoder.decode(new byte[]{}, 135)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 100), "" + payMap.get(TextDecoder.decode(new byte[]{}, 95)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 57), "" + payMap.get(TextDecoder.decode(new byte[]{}, 58)));
        chargeMap.put(StringDecoder.decode(new byte[]{}, 194), "" + payMap.get(StringDecoder.decode(new byte[]{}, 17)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 227), "" + payAmount);
        chargeMap.put(TextDecoder.decode(new byte[]{}, 212), "" + payResult);
        chargeMap.put(StringDecoder.decode(new byte[]{}, 229), notifyUrl);
        chargeMap.put(StringDecoder.decode(new byte[]{}, 251), payMap.get(StringDecoder.decode(new byte[]{}, 65)));
        chargeMap.put(TextDecoder.decode(new byte[]{}, 51), "" + dealLevel);
        String extras = payMap.get(StringDecoder.decode(new byte[]{}, 32));
        if (extras != null && extras.length() > 0) {
            try {
                chargeMap.putAll(PrefsStore2.parseStringMap(extras));
            } catch (Exception e) {
                String errorLog = StringDecoder.decode(new byte[]{}, 94) + e.toString();
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 197), errorLog);
            }
        }
        EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                StringDecoder.decode(new byte[]{}, 120), chargeMap);
    }

    /**
     * Every call first empties orderTempInfo, even a plain lookup. Returns null only when nothing
     * can be loaded from PrefsStore2; a missing id gives null from the map lookup. With clearData
     * the entry is removed and the remaining entries are written back, even when none remain.
     */
    public HashMap<String, String> getPayGiftParam(String orderId, boolean clearData) {
        StringBuilder builder = new StringBuilder();
        String startLog = TextHelper.formatMessage(new byte[]{}, 188, builder, orderId);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 226), startLog);

        orderTempInfo.clear();
        // The stored maps are reloaded only when the in-memory copy is null or empty, so the copy
        // in memory is what later changes apply to.
        if (payMaps == null || payMaps.isEmpty()) {
            payMaps = PrefsStore2.getNestedMap(TextDecoder.decode(new byte[]{}, 158));
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 51), TextDecoder.decode(new byte[]{}, 190));

            if (payMaps == null) {
                return null;
            }
        }
        HashMap<String, String> tempMap = payMaps.get(orderId);
        if (clearData) {
            StringBuilder builder1 = new StringBuilder();
            String clearLog = TextHelper.formatMessage(new byte[]{}, 73, builder1, orderId);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 56), clearLog);
            // The removed map is still returned to the caller, but it is no longer part of
            // payMaps.
            payMaps.remove(orderId);
            HashMap<String, JSONObject> map = new HashMap<String, JSONObject>();
            for (String key : payMaps.keySet()) {
                HashMap<String, String> m = payMaps.get(key);
                map.put(key, new JSONObject(m));
            }
            PrefsStore2.putMap(StringDecoder.decode(new byte[]{}, 115), map);
        }
        String sizeLog = StringDecoder.decode(new byte[]{}, 126) + payMaps.size();
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 169), sizeLog);
        return tempMap;
    }

    /**
     * Loads the stored maps when the in-memory copy is empty and starts a new map when nothing is
     * stored. It saves a shallow clone under notifyUrl and rewrites the whole store, replacing any
     * earlier entry for the same URL.
     */
    public void putPayMap(String notifyUrl, HashMap<String, String> payInfoMap) {
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 156), TextDecoder.decode(new byte[]{}, 191));
        if (payMaps == null || payMaps.isEmpty()) {
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 252));
            payMaps = PrefsStore2.getNestedMap(StringDecoder.decode(new byte[]{}, 76));
            if (payMaps == null) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 190));
                payMaps = new HashMap<String, HashMap<String, String>>();
            } else {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 219));
            }
        }
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 221));
        // Cloning means later edits or clears of the caller's map, such as orderTempInfo, do not
        // change the stored entry.
        payMaps.put(notifyUrl, (HashMap<String, String>) payInfoMap.clone());
        HashMap<String, JSONObject> map = new HashMap<String, JSONObject>();
        for (String key : payMaps.keySet()) {
            HashMap<String, String> m = payMaps.get(key);
            map.put(key, new JSONObject(m));
        }
        if (!map.isEmpty()) {
            PrefsStore2.putMap(StringDecoder.decode(new byte[]{}, 19), map);
        }
    }

    /**
     * Returns the live map, not a copy; reportOrder and getPayGiftParam may replace or empty it
     * afterwards.
     */
    public HashMap<String, String> getOrderTempInfo() {
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 141));
        return orderTempInfo;
    }

    public void clearOrderTempInfo() {
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 199), TextDecoder.decode(new byte[]{}, 180));
        orderTempInfo.clear();
    }

    /**
     * With a notify URL, the stored order is reported at most once through TjPayCharge, then
     * updated and re-saved when result is 1. Without a URL, the in-flight orderTempInfo is
     * reported with an empty URL and then cleared. Results 2 and 3 remove the stored entry before
     * anything is reported.
     */
    public void reportPayResult(String notifyUrl, int amount, int result, int dealLevel) {
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 84));
        if (notifyUrl != null && notifyUrl.length() > 0) {
            // With clearData false, the returned map is the object still held in payMaps. The puts
            // below therefore change the in-memory entry straight away, and putPayMap writes it to
            // PrefsStore2.
            HashMap<String, String> payMap = getInstance().getPayGiftParam(notifyUrl, (result == 2 || result == 3));
            // This branch runs when the map lacks one decoded key. It records deal level, result
            // and a decoded constant before reporting the charge.
            if (payMap != null && !payMap.isEmpty() && !payMap.containsKey(StringDecoder.decode(new byte[]{}, 90))) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 206));
                payMap.put(TextDecoder.decode(new byte[]{}, 78), "" + dealLevel);
                payMap.put(TextDecoder.decode(new byte[]{}, 203), "" + result);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 128));
                payMap.put(StringDecoder.decode(new byte[]{}, 85), StringDecoder.decode(new byte[]{}, 36));
                if (result == 1) {
                    getInstance().putPayMap(notifyUrl, payMap);
                }
                TjPayCharge(payMap, TextHelper.concatNumber("", amount), result, notifyUrl, dealLevel);
                return;
            }
            // This branch runs when the map contains another decoded key. It only updates level
            // and result, re-saves on result 1, and sends no event.
            if (payMap != null && !payMap.isEmpty() && payMap.containsKey(StringDecoder.decode(new byte[]{}, 89))) {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 20), TextDecoder.decode(new byte[]{}, 193));
                payMap.put(TextDecoder.decode(new byte[]{}, 206), "" + dealLevel);
                payMap.put(TextDecoder.decode(new byte[]{}, 111), "" + result);
                if (result == 1) {
                    getInstance().putPayMap(notifyUrl, payMap);
                }
            }
            // A null map is logged and the method returns without falling through to
            // orderTempInfo.
            if (payMap == null) {
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 195));
            }
            return;
        }
        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 114));
        HashMap<String, String> tempgPayMap = getInstance().getOrderTempInfo();
        String tempeinfo = StringDecoder.decode(new byte[]{}, 191) + tempgPayMap.get(StringDecoder.decode(new byte[]{}, 179));
        AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 157), tempeinfo);
        // Only a non-empty in-flight order is reported. Clearing it afterwards prevents a second
        // report of the same order.
        if (!tempgPayMap.isEmpty()) {
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 129));
            tempgPayMap.put(TextDecoder.decode(new byte[]{}, 170), String.valueOf(System.currentTimeMillis()));
            TjPayCharge(tempgPayMap, "" + amount, result, "", dealLevel);
            getInstance().clearOrderTempInfo();
            return;
        }
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 161), TextDecoder.decode(new byte[]{}, 193));
    }

    /**
     * Looks up pay agents for types 11 and 10 and offers each inited one as a retry choice. With
     * two choices the dialog is shown; with one, the order is re-sent directly; with none, nothing
     * happens. Closing the dialog reports the failure and hands the order back with result code 2.
     */
    public void showPayFailDialog(Context context, final PayConfig payConfig) {
        final PopupDialog dialog = new PopupDialog(context);
        PaymentManager firstManager = PaymentManager.getInstance();
        int firstPayType = 11;
        BasePayAgent firstAgent = firstManager.findPaymentByType(11);
        PaymentManager secondManager = PaymentManager.getInstance();
        int secondPayType = 10;
        BasePayAgent secondAgent = secondManager.findPaymentByType(10);
        final String payCode = payConfig.getProductName();
        // A snapshot of the failed order taken now, so each retry config starts from the same
        // values while the original payConfig stays untouched.
        HashMap<String, String> configMap = PayConfig.toMap(payConfig);
        dialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> tempInfo = getOrderTempInfo();
                // The close event is sent only while an in-flight order is still recorded; the
                // result code is set either way.
                if (tempInfo != null && !tempInfo.isEmpty()) {
                    HashMap<String, String> eventMap = new HashMap<String, String>();
                    eventMap.put(TextDecoder.decode(new byte[]{}, 151), DeviceUtils.getNetworkOperator2());
                    eventMap.put(TextDecoder.decode(new byte[]{}, 59), DeviceUtils.getMacAddress());
                    eventMap.put(StringDecoder.decode(new byte[]{}, 230), tempInfo.get(TextDecoder.decode(new byte[]{}, 224)));
                    eventMap.put(TextDecoder.decode(new byte[]{}, 62), tempInfo.get(StringDecoder.decode(new byte[]{}, 49)));
                    eventMap.put(StringDecoder.decode(new byte[]{}, 198), tempInfo.get(TextDecoder.decode(new byte[]{}, 45)));
                    eventMap.put(StringDecoder.decode(new byte[]{}, 10), tempInfo.get(TextDecoder.decode(new byte[]{}, 210)));
                    eventMap.put(TextDecoder.decode(new byte[]{}, 197), tempInfo.get(StringDecoder.decode(new byte[]{}, 148)));
                    eventMap.put(StringDecoder.decode(new byte[]{}, 198), tempInfo.get(TextDecoder.decode(new byte[]{}, 68)));
                    String extras = tempInfo.get(StringDecoder.decode(new byte[]{}, 61));
                    if (extras != null && extras.length() > 0) {
                        try {
                            eventMap.putAll(PrefsStore2.parseStringMap(extras));
                        } catch (Exception e) {
                            String errorLog = TextDecoder.decode(new byte[]{}, 119) + e.toString();
                            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 180), errorLog);
                        }
                    }
                    EventDispatcher.getInstance().event(AdManager.getInstance().getContext(),
                            TextDecoder.decode(new byte[]{}, 122), eventMap);
                }
                payConfig.setResultCode(2);
                PaymentManager.getInstance().processOrder(payConfig);
                dialog.dismiss();
            }
        });
        // Counts usable agents. secondPayType ends as the single usable type: 11 when only the
        // first agent is inited, 10 when only the second is.
        int optionCount = 0;
        if (firstAgent != null && firstAgent.isInited()) {
            final PayConfig retryConfig = new PayConfig(configMap);
            retryConfig.setPayMode(2);
            retryConfig.setPayType(11);
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    HashMap<String, Object> payMap = new HashMap<String, Object>();
                    payMap.put(TextDecoder.decode(new byte[]{}, 73), retryConfig.getOrderId());
                    payMap.put(StringDecoder.decode(new byte[]{}, 146), retryConfig.getAmount());
                    payMap.put(StringDecoder.decode(new byte[]{}, 187), payCode);
                    payMap.put(StringDecoder.decode(new byte[]{}, 109), retryConfig.getChannelId());
                    payMap.put(TextDecoder.decode(new byte[]{}, 250), retryConfig.getExtraData());
                    // Goes through orderPay(Map), so the retry is reported again, replaces
                    // orderTempInfo and installs a new trade-id listener.
                    orderPay(payMap);
                }
            });
            optionCount = 1;
        } else {
            // Marks the first agent unavailable, so secondPayType falls to 0 when neither agent is
            // usable; optionCount is then 0 and no call is made.
            firstPayType = 0;
        }
        if (secondAgent != null && secondAgent.isInited()) {
            final PayConfig retryConfig = new PayConfig(configMap);
            retryConfig.setPayMode(2);
            retryConfig.setPayType(10);
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    HashMap<String, Object> payMap = new HashMap<String, Object>();
                    payMap.put(TextDecoder.decode(new byte[]{}, 5), retryConfig.getOrderId());
                    payMap.put(StringDecoder.decode(new byte[]{}, 50), retryConfig.getAmount());
                    payMap.put(StringDecoder.decode(new byte[]{}, 39), payCode);
                    payMap.put(StringDecoder.decode(new byte[]{}, 9), retryConfig.getChannelId());
                    payMap.put(TextDecoder.decode(new byte[]{}, 2), retryConfig.getExtraData());
                    orderPay(payMap);
                }
            });
            optionCount++;
        } else {
            secondPayType = firstPayType;
        }
        // With two usable channels the user chooses; with one, pay through it directly
        if (optionCount > 1) {
            dialog.show();
        } else if (optionCount == 1) {
            // Exactly one agent is usable here, and the order goes straight to it with the
            // original amount, extra data and trade number, without showing the dialog.
            PayBridge.orderPay(payConfig.getOrderId(), payConfig.getAmount(), secondPayType, payConfig.getExtraData(),
                    payConfig.getTradeNo());
        }
    }

    /**
     * getUnshippedOrderListInThread calls this on its worker thread with resultCode 1, 0 or -1 and
     * a JSON string holding a code and an item array.
     */
    public interface UnshippedCallback {
        void onUnshippedResult(int resultCode, String result);
    }
}
