/*
 * Opens the ad item's URL by building an intent from it, reporting events before and after the
 * launch, and returns true only when startActivity is reached without throwing. Fields such as
 * adInfo, tag, isDeepLink, loadState, started and loading are inherited from ClickAction. When the
 * URL is empty or the launch throws, a state check may mark the action as started and send one
 * more report; that path, like a missing ad item, returns false.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import stringprotect.runtime.text.codec.impl.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.stringguard.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;

import java.util.HashMap;

/**
 * 打开URL行为
 */

public class OpenUrlAction extends ClickAction {

    public OpenUrlAction(Context context, AdInfo2 adInfo, String tag, boolean deepLink) {
        super(context, adInfo, tag, deepLink);
    }

    @Override
    public boolean openLink() {
        // A null ad item skips everything, including the reports, and returns false.
        if (adInfo.getAdItem() != null) {
            String url = adInfo.getAdItem().getUrl();
            if (!TextUtils.isEmpty(url)) {
                AdItem.setKeyName((String) null);

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 160));
                intent.setData(uri);
                AdSdkUtils.addIntentFlags(intent);

                // Deep links get an extra report carrying a map built from the URL, sent before
                // any launch attempt.
                if (isDeepLink) {
                    AdEventReporter.reportMapFallback(adInfo, tag, StringDecoder.decode(new byte[]{}, 63),
                            buildParamMap(url));
                }

                try {
                    Context context = getContext();
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws on Android, so the flag is added only in that
                    // case.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    // A report map with one entry is sent only when trySendEvent returns false.
                    if (!trySendEvent(tag, StringDecoder.decode(new byte[]{}, 159), adInfo)) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put(StringDecoder.decode(new byte[]{}, 218),
                                TextDecoder.decode(new byte[]{}, 65));
                        AdEventReporter.reportWithDeviceInfo(adInfo, tag, StringDecoder.decode(new byte[]{}, 9), map);
                    }

                    AdSdkUtils.tryOpenDeepLink(isDeepLink, adInfo, tag);

                    // The third argument is the result of comparing two decoded strings, not a
                    // constant.
                    ActivityLauncher.startActivity(context, intent,
                            TextUtils.equals(StringDecoder.decode(new byte[]{}, 102),
                                    StringDecoder.decode(new byte[]{}, 57)));

                    AdEventReporter2.getInstance().reportEvent(adInfo, tag, isDeepLink);

                    if (isDeepLink) {
                        AdEventReporter.reportBasicEvent(adInfo, tag, StringDecoder.decode(new byte[]{}, 55));
                        AdEventReporter.reportThrowable(adInfo, tag, StringDecoder.decode(new byte[]{}, 1), (Throwable) null);
                    } else {
                        AdEventReporter.reportThrowable(adInfo, tag, TextDecoder.decode(new byte[]{}, 74), (Throwable) null);
                    }

                    // True is returned only after the launch and every post-launch report complete
                    // without throwing.
                    return true;
                } catch (Throwable e) {
                    AdEventReporter.reportBasicEvent(adInfo, tag, StringDecoder.decode(new byte[]{}, 249));

                    if (isDeepLink) {
                        AdEventReporter.reportBasicEvent(adInfo, tag, StringDecoder.decode(new byte[]{}, 26));
                        reportFailure(adInfo, tag, StringDecoder.decode(new byte[]{}, 91), e);
                    } else {
                        reportFailure(adInfo, tag, TextDecoder.decode(new byte[]{}, 202), e);
                    }
                }
            }

            // Runs only when loadState is neither 4 nor 3 and either the action has not started or
            // loading is still set. Setting started limits repeats: a first call with loadState 1
            // reports and returns false, while a later call with loading false skips this block.
            if (loadState.get() != 4 && loadState.get() != 3 &&
                    (!started || loading.get())) {
                started = true;
                if (!trySendEvent(tag, StringDecoder.decode(new byte[]{}, 104), adInfo)) {
                    AdEventReporter.reportWithDeviceInfo(adInfo, tag, TextDecoder.decode(new byte[]{}, 172), null);
                }
                return false;
            }
        }

        return false;
    }

}
