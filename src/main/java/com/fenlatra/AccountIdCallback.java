/*
 * Turns the asynchronous account-id reply into a buy-channel report on the owning SolarAttribution
 * instance. The response text is parsed as JSON. Only a status of 200 with a non-empty decoded
 * account id passes a real value to setBuyChannel; every other outcome passes an empty string.
 * After a parsed reply the shared static result listener is notified and a stored flag is set.
 */
package com.fenlatra;

import app.net.http.client.HttpRequester;
import app.net.http.client.RequestData;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import ad.util.log.StringCodec;
import app.text.decode.bytes.cipher.TextDecoder;
import ad.text.format.TextHelper;
import com.resources.text.codec.StringDecoder;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * HTTP response callback that processes the account-id API response
 * and reports the resulting buy channel.
 */
public class AccountIdCallback implements HttpRequester.ResponseCallback {

    /**
     * The request that produced this callback; its owner and channel are the targets of every
     * report.
     */
    public final AccountIdRequest request;
    /**
     * Used only to add the request address to the debug log.
     */
    public final String url;

    public AccountIdCallback(AccountIdRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public void onResponse(RequestData requestData) {
        // The text returned by getHost() is what gets parsed as the JSON reply below.
        String result = requestData.getHost();
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decode(new byte[]{}, 11))
                .append(url);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 27),
                TextHelper.appendBytesStringReturn(new byte[]{}, 52, builder, result));
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                // optInt yields 0 when the status field is missing or not numeric, so such a reply
                // takes the non-200 branch and reports an empty value.
                int code = obj.optInt(StringDecoder.decode(new byte[]{}, 170));
                if (code == 200) {
                    String encoded = obj.optString(TextDecoder.decode(new byte[]{}, 100));
                    AppLog.debug(TextDecoder.decode(new byte[]{}, 167),
                            StringDecoder.decode(new byte[]{}, 23) + encoded);
                    if (TextUtils.isEmpty(encoded)) {
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 170),
                                StringDecoder.decode(new byte[]{}, 80));
                        request.owner.setBuyChannel(request.channel, "");
                    } else {
                        // The id arrives encoded and is decoded with StringCodec before use; an
                        // empty decode result is treated like a missing id.
                        String accountId = StringCodec.decode(encoded);
                        AppLog.debug(TextDecoder.decode(new byte[]{}, 89),
                                TextDecoder.decode(new byte[]{}, 242) + accountId);
                        if (!TextUtils.isEmpty(accountId)) {
                            request.owner.setBuyChannel(request.channel, accountId);
                        } else {
                            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 7),
                                    StringDecoder.decode(new byte[]{}, 191));
                            request.owner.setBuyChannel(request.channel, "");
                        }
                    }
                } else {
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 29),
                            StringDecoder.decode(new byte[]{}, 184) + code);
                    request.owner.setBuyChannel(request.channel, "");
                }
                // Fires whether or not a real id was found, so the listener learns that
                // attribution handling finished, not that it succeeded.
                if (SolarAttribution.mSolarAttributionResultListener != null) {
                    SolarAttribution.mSolarAttributionResultListener.onFinish();
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 77),
                            TextDecoder.decode(new byte[]{}, 202));
                }
                // Set only on this parsed path; it is skipped when the reply is empty or parsing
                // throws.
                PrefsStore.putBoolean2(StringDecoder.decode(new byte[]{}, 119), true);
                return;
            } catch (Throwable t) {
                // A JSON or listener failure lands here and then falls through to the empty report
                // at the end of the method.
                t.printStackTrace();
                AppLog.debugError(TextDecoder.decode(new byte[]{}, 250),
                        TextDecoder.decode(new byte[]{}, 107) + t.getMessage());
            }
        } else {
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 134),
                    StringDecoder.decode(new byte[]{}, 79));
        }

        // Empty response or failure: report an empty buy channel
        request.owner.setBuyChannel(request.channel, "");
    }
}
