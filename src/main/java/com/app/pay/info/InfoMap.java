package com.app.pay.info;

import com.pay.model.config.PayConfig;
import com.support.text.decode.StringDecoder;

import java.util.HashMap;

import lib.text.codec.core.impl.Decoder;

/** An order's fields under the keys that PayConfig(HashMap) reads them from. */
public class InfoMap extends HashMap<String, String> {
    public InfoMap(PayConfig config) {
        put(StringDecoder.decode(new byte[]{}, 240), config.getCallbackUrl());
        put(StringDecoder.decode(new byte[]{}, 52), String.valueOf(config.getRate()));
        put(StringDecoder.decode(new byte[]{}, 193), config.getNotifyUrl());
        put(StringDecoder.decode(new byte[]{}, 147), config.getProductName());
        put(StringDecoder.decode(new byte[]{}, 223), config.getExtraData());
        put(StringDecoder.decode(new byte[]{}, 190), String.valueOf(config.getPayType()));
        put(StringDecoder.decode(new byte[]{}, 88), config.getOrderId());
        put(StringDecoder.decode(new byte[]{}, 93), config.getStatusMessage());
        put(StringDecoder.decode(new byte[]{}, 228), String.valueOf(config.getResultCode()));
        put(Decoder.decode(new byte[]{}, 124), String.valueOf(config.getQuantity()));
        put(Decoder.decode(new byte[]{}, 201), String.valueOf(config.getAmount()));
        put(Decoder.decode(new byte[]{}, 76), config.getDescription());
        put(Decoder.decode(new byte[]{}, 4), String.valueOf(config.getChannelId()));
        put(Decoder.decode(new byte[]{}, 127), config.getTradeNo());
        put(Decoder.decode(new byte[]{}, 199), String.valueOf(config.getPayMode()));
    }
}
