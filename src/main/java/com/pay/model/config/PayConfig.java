/*
 * Holds the parameters and outcome of one payment as typed fields, filled either one by one
 * through setters or in bulk from a string map. In the map constructor, recognised keys are routed
 * to their setters and all other keys are kept as extras. toMap turns a config back into a string
 * map by building an InfoMap from it and then adding the extras. setResultCode also rewrites the
 * status message for three codes, so the order in which result code and status message are set
 * decides which message survives.
 */
package com.pay.model.config;

import lib.text.codec.core.impl.Decoder;

import com.support.text.decode.StringDecoder;
import com.app.pay.info.InfoMap;
import com.o.o.base.BasePayAgent;

import java.util.HashMap;
import java.util.Map;

public class PayConfig {

    /**
     * 支付类型
     */
    private int payMode = 1;


    /**
     * 支付类别
     */
    private int payType = 0;


    /**
     * 支付属性
     */
    private int payAttribute = -1;


    /**
     * 支付描述
     */
    private String description = "";

    /**
     * 支付通道id
     */
    private int channelId = 0;

    /**
     * 订单号
     */
    private String orderId = "";

    /**
     * 产品名称
     */
    private String productName = "";

    /**
     * Starts at -4, which setResultCode does not map to a message, so a fresh config keeps an
     * empty status message.
     */
    private int resultCode = -4;
    /**
     * 支付通道的回调URL
     */
    private String notifyUrl = "";

    /**
     * 状态描述
     */
    private String statusMessage = "";

    /**
     * 支付回调url
     */
    private String callbackUrl = "";

    /**
     * 购买数量
     */
    private int quantity = 0;

    private float amount = 0;

    /**
     * Defaults to 1 and only changes through setRate, which the map constructor calls after
     * Float.parseFloat.
     */
    private float rate = 1f;

    /**
     * 额外数据
     */
    private String extraData = "";

    /**
     * 交易号 -- 数据流水号
     */
    private String tradeNo = "";

    /**
     * Holds entries without a dedicated field; the map constructor fills it with unrecognised keys
     * and toMap copies them back out.
     */
    private HashMap<String, String> extras = new HashMap<>();


    public PayConfig() {
    }

    public PayConfig(HashMap<String, String> dataMap) {
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null keys or values are skipped, so a null entry never overwrites a default.
            if(key==null || value==null){
                continue;
            }

            // Each key is compared against the decoder strings in turn, and the first match wins.
            // Numeric fields go through Integer.parseInt or Float.parseFloat, which throw
            // NumberFormatException on text such as "abc" and abort construction. Because HashMap
            // iteration order is unspecified, a result code entry handled after a status message
            // entry can replace that message.
            if (key.equals(StringDecoder.decode(new byte[]{}, 240))) {
                setCallbackUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 52))) {
                setRate(Float.parseFloat(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 193))) {
                setNotifyUrl(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 147))) {
                setProductName(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 223))) {
                setExtraData(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 190))) {
                setPayType(Integer.parseInt(value));
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 88))) {
                setOrderId(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 93))) {
                setStatusMessage(value);
            } else if (key.equals(StringDecoder.decode(new byte[]{}, 228))) {
                setResultCode(Integer.parseInt(value));
            } else if (key.equals(Decoder.decode(new byte[]{}, 124))) {
                setQuantity(Integer.parseInt(value));
            } else if (key.equals(Decoder.decode(new byte[]{}, 201))) {
                setAmount(Float.parseFloat(value));
            } else if (key.equals(Decoder.decode(new byte[]{}, 76))) {
                setDescription(value);
            } else if (key.equals(Decoder.decode(new byte[]{}, 4))) {
                setChannelId(Integer.parseInt(value));
            } else if (key.equals(Decoder.decode(new byte[]{}, 127))) {
                setTradeNo(value);
            } else if (key.equals(Decoder.decode(new byte[]{}, 199))) {
                setPayMode(Integer.parseInt(value));
            } else {
                // keys without a dedicated field are kept as extras
                putExtra(key, value);
            }

        }
    }

    public static HashMap<String, String> toMap(PayConfig config){
        // InfoMap supplies the entries derived from the config's fields, and the extras are put
        // into it afterwards.
        HashMap<String, String> result = new InfoMap(config);

        for (Map.Entry<String, String> entry : config.getExtras().entrySet()) {
            String extraKey = entry.getKey();
            String extraValue = entry.getValue();

            // An empty or null key, or a null value, is dropped rather than copied.
            if(extraKey==null || extraKey.equals("") || extraValue==null){
                continue;
            }
            result.put(extraKey, extraValue);
        }
        return result;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }


    public int getPayMode() {
        return payMode;
    }

    public String getProductName() {
        return productName;
    }


    /**
     * Only -1, -2 and -3 replace statusMessage with a fixed text; any other code, for example 0,
     * returns early and leaves the current message unchanged.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        String message = "";
        if (resultCode == -1) {
            message = Decoder.decode(new byte[]{}, 0);
        } else if (resultCode == -2) {
            message = StringDecoder.decode(new byte[]{}, 203);
        } else if (resultCode == -3) {
            message = StringDecoder.decode(new byte[]{}, 222);
        } else {
            return;
        }
        this.statusMessage = message;
    }

    public int getPayType() {
        return payType;
    }

    public void setNotifyUrl(String notifyUrl) {
        // Null is stored as "", unlike setters such as setOrderId, which keep null as given.
        this.notifyUrl = notifyUrl == null ? "" : notifyUrl;
    }

    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }


    public int getPayAttribute() {
        return payAttribute;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl == null ? "" : callbackUrl;
    }

    public void setTradeNo(String transactionId) {
        this.tradeNo = transactionId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Copies pay type and attribute from the agent, overwriting any pay type set earlier from the
     * map.
     */
    public void setPayInfo(BasePayAgent payAgent) {
        this.payType = payAgent.getPayType();
        this.payAttribute = payAgent.getPayAttribute();
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public String getExtraData() {
        return extraData;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setStatusMessage(String statusUrl) {
        this.statusMessage = statusUrl == null ? "" : statusUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getRate() {
        return rate;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    /**
     * Returns the live map, so changes made by callers show up in this config and in later toMap
     * calls.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }
}
