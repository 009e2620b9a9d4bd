// Stand-in for the ad SDK's landing page launcher: takes the launch call; the SDK's landing page is not part of this build.
package com.kwad.components.core.landing.launch;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class LandingPageLauncher {
    public static class LandingPageParams {
        private final Context context;
        private AdTemplate adTemplate;
        private int sceneType;
        private boolean autoFinish;
        private boolean showTitleBar;
        private boolean newPage;

        public LandingPageParams(Context context) { this.context = context; }

        public LandingPageParams setAdTemplate(AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
        public LandingPageParams setSceneType(int sceneType) { this.sceneType = sceneType; return this; }
        public LandingPageParams setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; return this; }
        public LandingPageParams setShowTitleBar(boolean showTitleBar) { this.showTitleBar = showTitleBar; return this; }
        public LandingPageParams setNewPage(boolean newPage) { this.newPage = newPage; return this; }
    }
    public static void addListener(Object p0) {}
    public static void removeListener(Object p0) {}
    public static void launch(LandingPageParams params) {}
}
