// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardDialogFactory {
    public static class RewardDialogCallback {
        public void onDismiss(boolean goRewardPage) {}
        public void onCancel() {}
        public void onShow() {}
        public void onCloseClick() {}
        public void onHide() {}
        public void onActionClick(int width, int height) {}
    }
    public static class RewardBarInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int getStyle() { return 0; }
        public int style;
        public String title;
        public String subTitle;
        public String buttonText;
        public String tipText;
        public String countdownText;
        public String closeText;
        public String rewardText;
        public String finishText;
        public String hintText;
    }
    public static Object createBarInfo(com.kwad.components.ad.reward.RewardContext p0, Object p1) { return null; }
    public static com.kwad.components.ad.reward.RewardDialogFactory.RewardBarInfo createBarInfo(com.kwad.components.ad.reward.RewardContext p0, String p1) { return null; }
}
