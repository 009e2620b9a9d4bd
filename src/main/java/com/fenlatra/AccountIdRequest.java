/*
 * Runs on a background executor to ask a configured server for the account id tied to an
 * attribution result. run() builds the URL from a configured base plus the encoded account id and
 * attaches operator, MAC and channel headers. It then hands the reply to an AccountIdCallback that
 * reports back to the owner.
 */
package com.fenlatra;

import app.net.http.client.HttpClientManager;
import ad.util.log.AppLog;
import ad.util.log.StringCodec;
import app.text.decode.bytes.cipher.TextDecoder;
import com.welvoro.device.DeviceUtils;
import com.resources.text.codec.StringDecoder;

import java.util.HashMap;

/**
 * Runnable that requests the buy-channel account id and hands the
 * response to {@link AccountIdCallback}.
 */
public class AccountIdRequest implements Runnable {

    /**
     * Receives the final setBuyChannel call from the callback.
     */
    public final SolarAttribution owner;
    public final String accountId;
    public final String channel;

    public AccountIdRequest(SolarAttribution owner, String accountId, String channel) {
        this.owner = owner;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        // Build the request URL
        String url = DeviceUtils.getConfigValue(
                TextDecoder.decode(new byte[]{}, 143),
                StringDecoder.decode(new byte[]{}, 216))
                + StringCodec.encode(accountId);

        // The header map carries the carrier name, the MAC address and the attribution channel;
        // values are stored as returned, without checks.
        HashMap<String, String> headers = new HashMap<>();
        String mobileOperator = DeviceUtils.getNetworkOperator2();
        headers.put(StringDecoder.decode(new byte[]{}, 202), mobileOperator);
        String macAddress = DeviceUtils.getMacAddress();
        headers.put(TextDecoder.decode(new byte[]{}, 222), macAddress);
        headers.put(StringDecoder.decode(new byte[]{}, 78), channel);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 186),
                TextDecoder.decode(new byte[]{}, 113) + headers);

        // The GET is asynchronous, so run() returns before any reply arrives; passing this request
        // lets the callback reach owner and channel.
        HttpClientManager.getInstance().getAsyncWithHeaders(
                url, null, headers,
                new AccountIdCallback(this, url),
                TextDecoder.decode(new byte[]{}, 183));
    }
}
