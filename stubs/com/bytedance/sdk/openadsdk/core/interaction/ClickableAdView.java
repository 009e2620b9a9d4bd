// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.ClickableAdView: an ad view's click
// listener holding its conditions by type (each made on first use from the ad and context); a click is handed to
// handleClick, which here runs the click condition (DislikeCondition) that tells the ad of the click. The SDK's click
// chain behind it is absent. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.interaction.condition.click.DislikeCondition;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;
import java.util.Map;

public class ClickableAdView implements View.OnClickListener {
    private final Context context;
    private final AdInfo2 ad;
    private final String codeId;
    private final int adType;
    private final Map<Class<?>, Object> conditions = new HashMap<>();
    private View dislikeView;

    public ClickableAdView(Context context, AdInfo2 ad, String codeId, int adType) {
        this.context = context;
        this.ad = ad;
        this.codeId = codeId;
        this.adType = adType;
    }

    public <T> T getCondition(Class<T> type) {
        Object condition = conditions.get(type);
        if (condition == null) {
            try {
                condition = type.getConstructor(AdInfo2.class, Context.class).newInstance(ad, context);
            } catch (ReflectiveOperationException e) {
                try {
                    condition = type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e2) {
                    throw new IllegalArgumentException(type.getName(), e2);
                }
            }
            conditions.put(type, condition);
        }
        return type.cast(condition);
    }

    public void setDislikeView(View view) { dislikeView = view; }

    @Override
    public void onClick(View view) { handleClick(view, new AdClickInfo()); }

    public void handleClick(View view, AdClickInfo clickInfo) {
        Object click = conditions.get(DislikeCondition.class);
        if (click != null) ((DislikeCondition) click).trigger(view, adType);
    }
}
