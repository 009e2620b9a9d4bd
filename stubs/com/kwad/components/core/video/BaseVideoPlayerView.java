// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The SDK's ad video view: a frame with a hint and a play button over a player controller (no video engine here). */
public class BaseVideoPlayerView extends RelativeLayout {
    public boolean manualPlay;
    public boolean forcePlay;
    public final android.content.Context mContext;
    public final com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public final com.kwad.sdk.core.video.videoview.VideoViewController videoController;
    public com.kwad.components.core.video.callback.VideoPlayCallback playCallback;
    public final TextView hintView;
    public final ImageView playButton;

    public BaseVideoPlayerView(android.content.Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.video.videoview.VideoViewController controller) {
        super(context);
        mContext = context;
        mAdInfo = com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(adTemplate);
        videoController = controller;
        hintView = new TextView(context);
        playButton = new ImageView(context);
        playButton.setVisibility(GONE);
        addView(hintView);
        addView(playButton);
    }

    public void play() { videoController.start(); }
    public void onInvisible() { videoController.pause(); }
    public void showNetworkError() { hintView.setVisibility(VISIBLE); }
    public void hideNetworkError() { hintView.setVisibility(GONE); }
    public void prepareForPlay() { playButton.setVisibility(GONE); }
    public void showPlayButton() { playButton.setVisibility(VISIBLE); }
    public void release() { videoController.release(); }
}
