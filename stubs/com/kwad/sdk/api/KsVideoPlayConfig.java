// Stand-in for the Kuaishou ad SDK's KsVideoPlayConfig and its builder. Not the real SDK.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable;
    private boolean showLandscape;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public boolean isShowLandscape() {
        return showLandscape;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
