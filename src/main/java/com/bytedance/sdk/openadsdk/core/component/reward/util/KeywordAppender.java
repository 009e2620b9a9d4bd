/*
 * Adds the configured slot id to URLs, but only in debug mode and only for non-empty URLs;
 * otherwise the input comes back unchanged. For each configured item that the URL contains, it
 * appends one of two decoded separators followed by the slot id. The separator depends on whether
 * the URL already contains a decoded marker.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.util;

import textguard.runtime.bytes.codec.impl.Decoder;

import android.text.TextUtils;

import com.strguard.core.text.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.SlotItems;

public class KeywordAppender {

    public static String appendKeywords(String url) {
        if (!LogUtils.isDebug()) return url;
        if (TextUtils.isEmpty(url)) return url;

        SlotItems config = new SlotItems(AdSdkManager.getInstance().getConfig());
        StringBuilder pendingUrl = new StringBuilder(url);

        // Both tests read the URL as already extended by earlier items, so each matching item adds
        // the slot id again, e.g. two matches append it twice.
        for (String item : config.getItems()) {
            if (pendingUrl.toString().contains(item)) {
                if (pendingUrl.toString().contains(Decoder.decode(new byte[]{}, 165))) {
                    pendingUrl.append(StringDecoder.decode(new byte[]{124}, 149))
                            .append(config.getSlotId());
                } else {
                    pendingUrl.append(StringDecoder.decode(new byte[]{117}, 61))
                            .append(config.getSlotId());
                }
            }
        }
        return pendingUrl.toString();
    }
}
