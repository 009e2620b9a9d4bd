/*
 * Reads a balance string from the ad's balance info once, at construction, and shows the reward
 * dialog only when that string is usable. buildJson puts the balance into the template data along
 * with a flag that says whether it parses to a nonzero number. loadAd hands straight off to the
 * inherited showDialog, which checks isAvailable before any template is loaded.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import stringguard.runtime.codec.table.primary.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;

import com.textguard.runtime.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.BalanceInfo;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类型为5的激励弹窗组件，展示广告数据中的余额。
 */
public class BalanceComponent extends BaseWatchTimeReward {

    /**
     * 余额的字符串表示。
     */
    private String balance;

    /**
     * 构造函数，从广告数据中读取余额。
     *
     * @param activity 触发激励视频的Activity实例。
     * @param adInfo   当前广告的数据模型。
     * @param material 组件配置。
     */
    public BalanceComponent(Activity activity, AdInfo2 adInfo, ExtraInfo material) {
        super(activity, adInfo, material);
        // When the ad has no balance info, balance stays null, and isAvailable then returns false,
        // so showDialog fails without creating a dialog.
        BalanceInfo balanceInfo = adInfo.getBalanceInfo();

        if (balanceInfo != null) {
            balance = balanceInfo.getBalance();
        }
    }

    /**
     * 展示弹窗。
     *
     * @return 激励弹窗展示结果。
     */
    @Override
    public Result2 loadAd(RewardCallback callback) {
        return showDialog(callback);
    }

    /**
     * 构建余额组件的模板数据。
     *
     * @return JSON格式的数据字符串。
     */
    @Override
    public String buildJson() {
        JSONObject templateData = new JSONObject();
        try {

            // The raw string goes into the template unchanged; only the flag below depends on its
            // numeric value.
            String mockBalance = balance;

            templateData.put(TextDecoder.decode(new byte[]{}, 212), mockBalance);

            // 检查余额是否不为零
            boolean isBalanceGreaterThanZero = false;
            try {
                // For example, "0.00" parses to 0 and gives false, while "12.5" gives true; text
                // such as "abc" throws NumberFormatException and leaves the flag false.
                double balanceValue = Double.parseDouble(mockBalance);
                isBalanceGreaterThanZero = balanceValue != 0;
            } catch (NumberFormatException e) {
                // 输入的余额无法解析为数字，保持为false
            }

            templateData.put(StringDecoder.decode(new byte[]{}, 202), isBalanceGreaterThanZero);
        } catch (JSONException e) {
            LogUtils.printException(e);
        }
        return templateData.toString();
    }

    /**
     * 返回组件的类型标识。
     *
     * @return 组件类型的标识符。
     */
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public float getRatio() {
        return 0.6f;
    }

    /**
     * 余额为null、空或等于特定值时不展示。
     *
     * @return 是否可展示。
     */
    @Override
    public boolean isAvailable() {

        if (balance == null) {
            return false;
        }

        // This runs after the null check, so equals is never called on a null balance; a balance
        // equal to this fixed value is treated as not showable.
        if (balance.equals(StringDecoder.decode(new byte[]{}, 163))) {
            return false;
        }

        // An empty string is rejected as well, so only a non-null, non-empty balance that differs
        // from the fixed value passes.
        if (TextUtils.isEmpty(balance)) {
            return false;
        }

        return true;
    }

}
