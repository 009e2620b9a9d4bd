/*
 * Popup variant whose content comes from primary text, secondary text and a detail value supplied
 * through ExtraInfo. It shows the base class's default popup, counts as ready only when both texts
 * are non-empty, and reports a width ratio of 0.75 and type 1.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

import obfuscator.text.runtime.cipher.impl.StringCipher;

import android.app.Activity;
import android.text.TextUtils;

import com.obfuscator.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraPopupPresenter extends RewardDialog {


    public ExtraPopupPresenter(Activity context, AdInfo2 adInfo, ExtraInfo extraInfo) {
        super(context, adInfo, extraInfo);
    }

    @Override
    public BaseRewardDialog.Result2 createPopup(RewardCallback callback) {
        return createDefaultPopup(callback);
    }

    @Override
    public boolean isReady() {
        // Either text being null or empty makes the popup not ready.
        return !TextUtils.isEmpty(primaryText) && !TextUtils.isEmpty(secondaryText);
    }

    @Override
    public String getExtraInfo() {
        // Packs the three values into JSON under fixed keys. JSONObject.put with a null value
        // removes the key, so a missing value leaves its key out. If a put fails, the error is
        // logged and the keys added before it are still returned.
        JSONObject mExtraInfo = new JSONObject();
        try {
            mExtraInfo.put(StringDecoder.decode(new byte[]{}, 99), primaryText);
            mExtraInfo.put(StringCipher.decrypt(new byte[]{}, 219), secondaryText);
            mExtraInfo.put(StringDecoder.decode(new byte[]{}, 240), detailValue);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return mExtraInfo.toString();
    }

    @Override
    public float getWidthRatio() {
        return 0.75f;
    }

    @Override
    public int getType() {
        return 1;
    }
}
