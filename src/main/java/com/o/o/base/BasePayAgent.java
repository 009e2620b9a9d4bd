/*
 * Base for payment agents. A subclass names a fee file, loads it through initFeeInfo, calls
 * onInitFinish once it is ready, and reports each completed payment through onPayFinish.
 * initFeeInfo also gives the agent's payCallback to the OrderManager singleton, and that callback
 * forwards pay requests to PaymentManager. onPayFinish records usage, may do order bookkeeping,
 * hands the order to PaymentManager and then calls the optional PayFinishListener. The lifecycle
 * hooks are empty, so an agent overrides only the ones it needs.
 */
package com.o.o.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.net.request.Request2;
import app.net.request.Settings2;
import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import ad.util.log.MainThreadRunner;
import ad.util.log.ThreadUtils;
import floatwindow.util.ViewUtils;
import lib.text.codec.bytes.Decoder;
import ad.text.format.TextHelper;

import com.solteFen.Oo.adutil.AdUtils;
import com.app.config.xml.XmlConfig;
import com.app.support.order.ServiceCallTask;
import com.codec.string.util.StringDecoder;
import com.order.pay.OrderManager;
import com.pay.model.config.PayConfig;
import com.garlatix.oo.payment.PaymentManager;
import com.pay.usage.limit.UsageLimiter;

public abstract class BasePayAgent {
    private boolean initFinished;
    /**
     * Stays null until initFeeInfo runs, and getFeeInfoString and the one-argument haveFeeItem
     * read it without a null check, so initFeeInfo must run before either of them.
     */
    public XmlConfig mFeeInfo = null;
    public boolean mIsInited = false;
    /**
     * Optional; when it is set, onPayFinish records each finished order in it before doing
     * anything else.
     */
    public UsageLimiter mPayAgentRecord = null;
    private PayFinishListener payFinishListener;

    public interface PayFinishListener {
        void onFinish(PayConfig payConfig);
    }

    public abstract String getFeeInfoFileName();

    public abstract int getPayAttribute();

    public abstract int getPayType();

    public abstract boolean init(Context context);

    public abstract void pay(Activity activity, PayConfig payConfig);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void reportUserGameInfo(String roleGrade, String serverName, int roleId, String roleName, String userLabel, String userChat, int userBalance, int partyId, String partyName) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onCreate(Activity activity) {
    }

    public boolean isSupportLogin() {
        return false;
    }

    public String getMarketPackage() {
        return "";
    }

    public String getFeeInfoString() {
        return this.mFeeInfo.getXmlText();
    }

    public XmlConfig getFeeInfo() {
        return this.mFeeInfo;
    }

    public PayFinishListener getOnBasePayFinish() {
        return this.payFinishListener;
    }

    public void setOnBasePayFinish(PayFinishListener l) {
        this.payFinishListener = l;
    }

    public boolean isInitFinished() {
        return this.initFinished;
    }

    public boolean initFeeInfo(Context ctx) {
        return initFeeInfo(ctx, getFeeInfoFileName());
    }

    /**
     * Returns false only for a null context. Otherwise it registers payCallback, replaces any
     * earlier fee info with a newly loaded XmlConfig and returns true whatever the load produced.
     */
    public boolean initFeeInfo(Context ctx, String feeInfoFileName) {
        if (ctx == null) {
            return false;
        }
        OrderManager.getInstance().setOrderListener(this.payCallback);
        this.mFeeInfo = new XmlConfig();
        this.mFeeInfo.loadXml(ctx, feeInfoFileName);
        this.mFeeInfo.getItemCount();
        return true;
    }

    public boolean haveFeeItem(String strName, int index) {
        if (this.mFeeInfo == null) {
            return false;
        }
        return this.mFeeInfo.findItem(strName, index) != null;
    }

    public boolean haveFeeItem(String strName) {
        return this.mFeeInfo.findItemsByName(strName) != null;
    }

    /**
     * Both flags are set before PaymentManager is notified, so PaymentManager already sees this
     * agent as initialised.
     */
    public void onInitFinish() {
        this.mIsInited = true;
        this.initFinished = true;
        PaymentManager.getInstance().notifyPayState(this);
    }

    public boolean isInited() {
        return this.mIsInited;
    }

    /**
     * The listener runs last, so it sees the order only after PaymentManager has processed it.
     */
    public void onPayFinish(PayConfig orderConfig) {
        if (this.mPayAgentRecord != null) {
            this.mPayAgentRecord.recordUsage(orderConfig);
        }
        String orderId = orderConfig.getNotifyUrl();
        int payType = orderConfig.getPayType();
        AppLog.debugTraced(StringDecoder.decode(new byte[0], 90), TextHelper.appendBytesIntString(new byte[0], 58, new StringBuilder(), payType));
        // Only a result code of 0 triggers fee reporting; an order with any other code still
        // reaches PaymentManager and the listener.
        if (orderConfig.getResultCode() == 0) {
            reportFeeStatus(orderId, payType);
        }
        PaymentManager.getInstance().processOrder(orderConfig);
        if (this.payFinishListener != null) {
            this.payFinishListener.onFinish(orderConfig);
        }
    }

    /**
     * Does nothing when OrderManager reports the version as supported. Pay types 10 and 11 append
     * the order under one key, and types 104, 106 and 107 append it under another; any other type
     * appends nothing.
     */
    private void reportFeeStatus(String orderId, int payType) {
        if (OrderManager.getInstance().isVersionSupported()) {
            return;
        }
        switch (payType) {
            case 10:
            case 11:
                OrderManager.getInstance().appendOrderItem(Decoder.decode(new byte[0], 18), orderId);
                break;
            case 104:
            case 106:
            case 107:
                OrderManager.getInstance().appendOrderItem(StringDecoder.decode(new byte[0], 177), orderId);
                break;
        }
        // An order id already stored under this key is removed. If it is not stored, a
        // ServiceCallTask for this agent and order is posted after 2000 ms, but only when
        // AdUtils.isDisabled() is true.
        if (OrderManager.getInstance().containsOrderItem(Decoder.decode(new byte[0], 91), orderId)) {
            OrderManager.getInstance().removeStoredItem(Decoder.decode(new byte[0], 4), orderId);
        } else if (!AdUtils.isDisabled()) {
        } else {
            ThreadUtils.postDelayed2(new ServiceCallTask(this, orderId), 2000L);
        }
    }

    /**
     * Each agent has one instance of this callback, and every call to initFeeInfo passes it to
     * setOrderListener.
     */
    private volatile OrderManager.ItemCallback payCallback = new OrderManager.ItemCallback() {
        @Override
        public void onResult(Request2 item, Settings2 callback) {
            PaymentManager.getInstance().handlePayRequest(item, callback);
        }
    };

    /**
     * Runs the toast on the main thread, so a caller on any thread can use this method; the
     * context comes from AdManager, not from an activity.
     */
    public void showText(String s) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showToast(AdManager.getInstance4().getContext(), s);
            }
        });
    }
}
