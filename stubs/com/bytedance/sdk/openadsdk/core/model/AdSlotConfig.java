// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.model.AdSlotConfig: the ad's slot config; its base is the
// first-commit slot interaction config settings.AdSlotConfig, which the splash ad reads from the same getter. Only the
// members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AdSlotConfig extends com.bytedance.sdk.openadsdk.core.settings.AdSlotConfig {
    public android.os.Bundle extras;
    public int loadType;
    public int type;
    public int version = 1;
    private float ratio;
    private int mode;
    private String label;
    private String tag;
    private String buttonText;
    private int iconSize;
    private int closeSize;
    private int offset;
    private int buttonHeight;
    private int bannerWidth;
    private int margin;
    private boolean visible;
    private SlotItem slotItem;
    private SlotItem secondaryItem;
    private SlotOption option;
    public AdSlotConfig() { }
    public float getRatio() { return ratio; }
    public int getMode() { return mode; }
    public String getLabel() { return label; }
    public String getTag() { return tag; }
    public String getButtonText() { return buttonText; }
    public int getIconSize() { return iconSize; }
    public int getCloseSize() { return closeSize; }
    public int getOffset() { return offset; }
    public int getButtonHeight() { return buttonHeight; }
    public int getBannerWidth() { return bannerWidth; }
    public int getMargin() { return margin; }
    public boolean isVisible() { return visible; }
    public SlotItem getSlotItem() { return slotItem; }
    public SlotItem getSecondaryItem() { return secondaryItem; }
    public SlotOption getOption() { return option; }

    public static class SlotItem {
        private String value;
        public String getValue() { return value; }
    }

    public static class SlotOption {
        private String value;
        public String getValue() { return value; }
    }
}
