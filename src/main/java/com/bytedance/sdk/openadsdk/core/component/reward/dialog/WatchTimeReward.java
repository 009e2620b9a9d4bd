/*
 * Grants a watch-time reward whose amount and limit are two integers read once from the ad's extra
 * JSON in the constructor. isRewardAvailable requires a positive amount, a positive limit,
 * rewardCount below the limit and the extraInfo flag unset. grantReward reports the amount, sets
 * that flag and then calls onRewarded, after which isRewardAvailable returns false.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.shield.text.codec.StringDecoder;

import guard.strings.decode.core.impl.Decoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchTimeReward extends BaseWatchTimeReward {

    private int rewardAmount;
    private int rewardLimit;

    public WatchTimeReward(Activity activity, AdInfo2 adInfo2, ExtraInfo extraInfo) {
        super(activity, adInfo2, extraInfo);
        // A missing extraInfo or JSON leaves both fields at 0. JSONObject.optInt also returns 0
        // for absent keys, and either zero makes the reward unavailable.
        if (this.extraInfo != null) {
            JSONObject extra = this.extraInfo.getRawJson();
            if (extra != null) {
                rewardAmount = extra.optInt(Decoder.decode(new byte[]{}, 51));
                rewardLimit = extra.optInt(StringDecoder.decode(new byte[]{}, 101));
            }
        }
    }

    @Override
    public void grantReward(RewardCallback callback) {
        if (callback != null) {
            callback.onRewardAmount(rewardAmount);
        }
        // The flag is set between the amount callback and onRewarded, which is what turns
        // isRewardAvailable false afterwards.
        extraInfo.setFlag(true);
        if (callback != null) {
            callback.onRewarded();
        }
    }

    @Override
    public BaseRewardDialog.Result2 createRewardTask(RewardCallback callback) {
        return buildResult(callback);
    }

    @Override
    public String getConfigJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, 231), Decoder.decode(new byte[]{}, 124));
            // The value is the amount as text followed by a decoded suffix.
            jsonObject.put(Decoder.decode(new byte[]{}, 64), String.valueOf(rewardAmount) + Decoder.decode(new byte[]{}, 22));
        } catch (JSONException e) {
            LogUtils.printError(e);
        }
        return jsonObject.toString();

    }

    @Override
    public boolean isRewardAvailable() {
        if (extraInfo == null || !extraInfo.isFlag()) {
            // With amount 10 and limit 3, rewardCount 2 returns true and rewardCount 3 returns
            // false. A null extraInfo passes the flag check.
            if (rewardAmount > 0 && rewardLimit > 0 && rewardCount < rewardLimit) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getRewardRatio() {
        // A fixed ratio of 0.75, whatever the ad settings.
        return 0.75f;
    }

    @Override
    public int getRewardType() {
        return 3;
    }

    @Override
    public void onWidgetAttached(RewardDialog dialog) {

    }
}
