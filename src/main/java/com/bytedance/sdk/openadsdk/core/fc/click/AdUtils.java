/*
 * Static helpers for ad records: a validity check that requires complete material, a title lookup
 * with fallbacks, a type code derived from interaction style and landing type, a toast shown on
 * the main thread, and a basic click record. getAdType depends on isAdValid, which delegates field
 * checks to isMaterialComplete. showToast needs no caller thread: it shows directly on the main
 * looper or posts the work to a handler otherwise.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import stringprotect.runtime.text.codec.impl.TextDecoder;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.stringguard.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;

public class AdUtils {
    /**
     * 校验广告是否有效
     */
    public static boolean isAdValid(AdInfo2 adInfo) {
        // isMaterialComplete does not check adInfo for null, so this guard is what makes a null ad
        // simply invalid.
        if (adInfo == null) {
            return false;
        }
        return isMaterialComplete(adInfo);
    }

    /**
     * 检查广告物料数据是否完整
     */
    public static boolean isMaterialComplete(AdInfo2 adInfo) {
        // Every field must be present for a true result: material, title, app name, download URL,
        // a non-null and non-empty image list, video URL and play URL; the first missing one
        // returns false.
        AdMaterial material = adInfo.getAdMaterial();
        if (material == null) {
            return false;
        }
        if (TextUtils.isEmpty(material.getTitle())) {
            return false;
        }
        if (TextUtils.isEmpty(material.getAppName())) {
            return false;
        }
        if (TextUtils.isEmpty(material.getDownloadUrl())) {
            return false;
        }
        if (material.getImageList() == null) {
            return false;
        }
        if (material.getImageList().size() <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(material.getVideoUrl())) {
            return false;
        }
        return !TextUtils.isEmpty(material.getPlayUrl());
    }

    /**
     * 获取广告标题
     */
    public static String getAdTitle(AdInfo2 adInfo) {
        if (adInfo == null) return "";
        // If no candidate below is non-empty, the empty string is returned, never null.
        String adTitle = "";
        ItemInfo itemInfo = adInfo.getItemInfo();
        // Precedence is item title, then app title, app description, app name; for example, with
        // no item info, an empty app title and a description "X", the result is "X".
        if (itemInfo != null && !TextUtils.isEmpty(itemInfo.getTitle())) {
            adTitle = itemInfo.getTitle();
        } else if (!TextUtils.isEmpty(adInfo.getAppTitle())) {
            adTitle = adInfo.getAppTitle();
        } else if (!TextUtils.isEmpty(adInfo.getAppDesc())) {
            adTitle = adInfo.getAppDesc();
        } else if (!TextUtils.isEmpty(adInfo.getAppName())) {
            adTitle = adInfo.getAppName();
        }
        return adTitle;
    }

    /**
     * @return 类型
     */
    public static int getAdType(AdInfo2 adInfo) {
        // A null ad or an interaction style other than 1 gives 0. With style 1, landing type 0
        // gives 1, type 2 gives 2 and unknown types give 1; type 1 gives 0 only if the ad passes
        // isAdValid, so style 1, type 1 with no play URL gives 1.
        if (adInfo != null && adInfo.getInteractionStyle() == 1) {
            if (adInfo.getLandingType() == 0) {
                return 1;
            } else if (adInfo.getLandingType() == 1) {
                if (isAdValid(adInfo)) {
                    return 0;
                } else {
                    return 1;
                }
            } else if (adInfo.getLandingType() == 2) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    public static void showToast(Context context) {
        // A null context falls back to the application context held by AppContextHolder.
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        // Toasts must be shown from the main looper, so other threads post the work to the
        // ActivityFlags handler instead of calling ToastHelper directly.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ToastHelper.show(context, TextDecoder.decode(new byte[]{}, 254), Toast.LENGTH_LONG);
        } else {
            // The anonymous task needs an effectively final reference, and the parameter was
            // reassigned above.
            final Context appContext = context;
            ActivityFlags.getHandler().post(new NamedTask(TextDecoder.decode(new byte[]{}, 10)) {
                @Override
                public void run() {
                    ToastHelper.show(appContext, StringDecoder.decode(new byte[]{}, 165), Toast.LENGTH_LONG);
                }
            });
        }
    }

    /**
     * The click record handed to a download handler for a download the ad's page starts (no touch: enabled, as the
     * reward bottom bar builds its own); none without an ad.
     */
    public static AdClickInfo buildClickInfo(AdInfo2 adInfo) {
        if (adInfo == null) {
            return null;
        }
        // Only the enabled flag is set; adInfo is used for the null check alone.
        AdClickInfo clickInfo = new AdClickInfo();
        clickInfo.setEnabled(true);
        return clickInfo;
    }
}
