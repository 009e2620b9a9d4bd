/*
 * Reads one integer flag from an ad's JSON and reports it for each ad through getFlag, which looks
 * up the config held by the ad model. getFlag returns 0 when there is no config or the flag lies
 * outside 0..1. It returns 1 when the app context has an empty config value and the ad is not
 * special, whatever flag is stored. getVersionCompare separately checks the version string of the
 * ad's media config.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import guard.runtime.text.codec.impl.Decoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.guard.shield.text.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagConfig2 {

    private int flag = 0;

    public FlagConfig2(JSONObject json) {
        if(json == null) {
            return;
        }
        // A missing key leaves the flag at 0.
        flag = json.optInt(StringDecoder.decode(new byte[]{}, 115), 0);
    }

    private static FlagConfig2 getConfig(AdInfo2 model) {
        if(model == null) {
            return null;
        }
        return model.getFlagConfig2();
    }

    public void toJson(JSONObject json) {
        try {
            json.put(StringDecoder.decode(new byte[]{}, 1), flag);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * For example, a stored flag of 0 with an empty config value and a non-special ad yields 1,
     * while a stored flag of 2 yields 0 before that check runs.
     */
    public static int getFlag(AdInfo2 model) {
        final FlagConfig2 config = getConfig(model);
        if (config == null) {
            return 0;
        } else if (config.flag < 0 || config.flag > 1) {
            return 0;
        } else if (TextUtils.isEmpty(AppContextHolder.getInstance().getConfigValue()) && !AdUtils.isSpecialAd(model)) {
            return 1;
        }
        return config.flag;
    }

    // Returns 1 when the first number of the media info is greater than the second, otherwise 0.
    public static int getVersionCompare(AdInfo2 model, int mediaLocType) {
        MediaConfig config = DurationUtils.getMediaConfig(model, mediaLocType);
        String versionStr = null;
        if(config != null) {
            versionStr = config.getVersionInfo();
        }
        try {
            if (TextUtils.isEmpty(versionStr)) {
                return 0;
            }
            // After the split, fewer than two parts gives 0, and a part that is not an integer
            // throws NumberFormatException, which is caught below and turned into 0. Example:
            // parts 5 and 3 give 1, while 3 and 5 or 4 and 4 give 0.
            String[] versions = versionStr.split(Decoder.decode(new byte[]{}, 252));
            if (versions.length < 2) {
                return 0;
            }
            if(Integer.parseInt(versions[0]) > Integer.parseInt(versions[1])) {
                return 1;
            }

        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
