// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayLikeUserCount;
        public long mLiveDuration;
        public String mDisplayWatchingUserCount;
    }
}
