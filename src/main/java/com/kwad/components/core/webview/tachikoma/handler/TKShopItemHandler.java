/*
 * Parses shop item JSON from the web bridge into a TKAdLiveShopItemInfo and delivers it to a
 * ShopItemCallback on the UI thread. The callback is fixed at construction, and since onDestroy
 * does nothing it stays in place for the handler's whole life. Parsing runs on the calling thread
 * and only the callback call is posted, so the listener always runs on the UI thread.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import obfuscated.text.support.runtime.decoding.Decoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.obfuscation.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class TKShopItemHandler implements ScriptHandler {
    private ShopItemCallback callback;

    public TKShopItemHandler(ShopItemCallback shopItemCallback) {
        this.callback = shopItemCallback;
    }

    // Accessor used by the runnable posted to the UI thread.
    public static ShopItemCallback getCallback(TKShopItemHandler handler) {
        return handler.callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 181);
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        try {
            // The raw payload is logged before parsing, so a message that later fails to parse
            // still appears in the log.
            Logger2.d(StringDecoder.decode(new byte[]{}, 167), Decoder.decode(new byte[]{}, 157) + str);
            final TKAdLiveShopItemInfo shopItem = new TKAdLiveShopItemInfo();
            shopItem.parseJson(new JSONObject(str));
            ThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // This is the only null check, so with a null callback the runnable is still
                    // posted and then does nothing.
                    if (TKShopItemHandler.getCallback(TKShopItemHandler.this) != null) {
                        TKShopItemHandler.getCallback(TKShopItemHandler.this).onShopItem(shopItem);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {
    }

    public interface ShopItemCallback {
        void onShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }
}
