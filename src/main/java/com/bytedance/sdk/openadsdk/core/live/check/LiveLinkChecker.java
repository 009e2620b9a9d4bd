/*
 * Tests ad links against decoded prefixes. isLiveTarget takes the AdItem from the ad and hands it
 * to hasLiveScheme. isLiveLink maps each of two prefixes to a check that a particular file is
 * present.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import guard.strings.codec.text.runtime.Decoder;

import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;

/**
 * 直播链接检查器
 * 用于检查广告是否为直播类型
 */
public class LiveLinkChecker {

    /**
     * 判断广告是否为直播目标
     * @param adInfo2 广告信息
     * @return 如果是直播目标返回 true，否则返回 false
     */
    public static boolean isLiveTarget(AdInfo2 adInfo2) {
        if (adInfo2 == null) return false;
        AdItem item = adInfo2.getAdItem();
        return hasLiveScheme(item);
    }

    /**
     * 检查广告项链接是否以直播前缀开头
     * @param item 广告项
     * @return 如果以直播前缀开头返回 true，否则返回 false
     */
    public static boolean hasLiveScheme(AdItem item) {
        if (item == null) return false;
        String url = item.getUrl();
        if (TextUtils.isEmpty(url)) return false;
        // Either prefix is enough; a null item or an empty url gives false.
        return url.startsWith(StringDecoder.decode(new byte[]{}, 59))
                || url.startsWith(StringDecoder.decode(new byte[]{}, 108));
    }

    /**
     * 按链接前缀返回对应的检测结果
     * @param link 链接
     * @return 前缀匹配且对应检测通过返回 true，否则返回 false
     */
    public static boolean isLiveLink(String link) {
        if (link == null) return false;
        // Prefixes are tried in order, so a link that matches both is judged only by the first
        // file check.
        if (link.startsWith(Decoder.decode(new byte[]{}, 142))) {
            return AdSdkUtils.isFilePresent(StringDecoder.decode(new byte[]{}, 218));
        } else if (link.startsWith(StringDecoder.decode(new byte[]{}, 144))) {
            return AdSdkUtils.isFilePresent(Decoder.decode(new byte[]{}, 221));
        }
        // Links that match neither prefix give false without any file check.
        return false;
    }

}
