/*
 * Reward controller whose title is a JSON object describing the watch duration and reward, while
 * showing is delegated to the inherited showDefaultDialog. canShow allows display only for
 * verified ad info with a nonzero integer reward amount and a non-empty unit. getType returns the
 * fixed value 2 and getRatio returns the fixed value 0.75 to whatever inherited logic reads them.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import textguard.runtime.bytes.codec.impl.Decoder;

import android.app.Activity;
import android.text.TextUtils;

import com.strguard.core.text.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.Result2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRewardController extends BaseWatchTimeReward {

    public JsonRewardController(Activity activity,
                                AdInfo2 adInfo,
                                ExtraInfo extraInfo) {
        super(activity, adInfo, extraInfo);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public float getRatio() {
        return 0.75f;
    }

    @Override
    public Result2 showDialog(RewardCallback callback) {
        return showDefaultDialog(callback);
    }

    @Override
    public String getTitle() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first entry wraps the duration in a decoded prefix and suffix, and a separate
            // key further down carries the raw int duration.
            jsonObject.put(Decoder.decode(new byte[]{}, 195), new StringBuilder(StringDecoder.decode(new byte[]{}, 31)).append(watchDuration).append(Decoder.decode(new byte[]{}, 205)).toString());
            // rewardAmount and rewardUnit are stored as the strings they are, without conversion.
            jsonObject.put(Decoder.decode(new byte[]{}, 206), rewardAmount);
            jsonObject.put(Decoder.decode(new byte[]{}, 135), rewardUnit);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 202), watchDuration);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return jsonObject.toString();
    }

    @Override
    public boolean canShow() {
        boolean isVerified = GlobalAdConfig.isVerified(adInfo);
        if (!isVerified) return false;

        try {
            // A null, blank or non-numeric amount makes parseInt throw, which is caught and
            // rejects; "0" rejects too, while "5" passes on to the unit check.
            int amount = Integer.parseInt(rewardAmount);
            boolean isZero = amount == 0;
            if (isZero) return false;
        } catch (Exception e) {
            return false;
        }
        // Once the parse has succeeded, rewardAmount cannot be empty, so the unit check decides
        // the result.
        return !TextUtils.isEmpty(rewardAmount) && !TextUtils.isEmpty(rewardUnit);
    }


}
