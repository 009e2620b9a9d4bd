/*
 * Ties an XNativeView's playback to its window attachment: attaching calls render and detaching
 * calls pause on the view given at construction.
 */
package ad.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

/**
 * Video view 监听视图的绑定与剥离
 * 这个监听器暂停和恢复视频播放
 */
public class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Video view this listener controls, fixed when the listener is built.
     */
    public final XNativeView videoView;

    public AttachStateListener(XNativeView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        videoView.pause();
    }


}
