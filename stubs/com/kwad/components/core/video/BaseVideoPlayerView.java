// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video;

public class BaseVideoPlayerView {
    public boolean manualPlay;
    public void onInvisible() {}
    public android.content.Context mContext;
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public boolean videoController;
    public com.kwad.components.core.video.callback.VideoPlayCallback playCallback;
    public void showNetworkError() {}
    public void hideNetworkError() {}
    public void prepareForPlay() {}
    public boolean forcePlay;
    public Object hintView;
    public Object playButton;
    public void showPlayButton() {}
    public void release() {}
    public BaseVideoPlayerView() {}
    public BaseVideoPlayerView(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1, com.kwad.sdk.core.video.videoview.VideoViewController p2) {}
}
