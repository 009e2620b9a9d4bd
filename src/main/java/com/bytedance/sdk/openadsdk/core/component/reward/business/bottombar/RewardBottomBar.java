/*
 * Builds, fills and animates a 76 dp bar that slides up over the bottom of a reward video screen.
 * attachTo must run first, because it stores the container and content view and adds a
 * bottom-aligned cover image under them. showBar then builds a row holding a title and a button
 * that calls reset, adds the row to the container, starts loading a blurred cover from the ad's
 * video path, and slides the bar in while moving the content up. reset undoes this and tells the
 * video controller. The static getters hand the fields to the anonymous animator, click and image
 * callbacks.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bottombar;

import obfuscator.text.runtime.cipher.impl.StringCipher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obfuscator.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.utils.BlurUtils;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;
import com.bytedance.sdk.component.imageloader.AdLoadResult;
import com.bytedance.sdk.component.imageloader.ImageCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

public class RewardBottomBar {
    private final TTBaseVideoActivity activity;
    private final AdInfo2 adInfo;
    private final VideoController videoController;

    /**
     * Created by attachTo and sized to the bar height, so the blurred cover set by loadCoverImage
     * sits behind the bar; reset hides it.
     */
    private ImageView coverImage;
    private ViewGroup container;
    /**
     * Null until showBar runs, which is why reset, setRemainingTime and the image callback check
     * it before use.
     */
    private LinearLayout bottomLayout;
    private TextView titleText;
    private View contentView;
    /**
     * Kept so reset can cancel a slide that is still running; a finished animator is left in place
     * rather than nulled.
     */
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator contentAnimator;

    public RewardBottomBar(TTBaseVideoActivity activity, AdInfo2 adInfo, VideoController videoController) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.videoController = videoController;
    }

    /**
     * Calls reset first, so any slide in progress is cancelled and the bar is hidden before the
     * content view is animated from 1 to 0.3 over 1000 ms. contentView must already be set by
     * attachTo. When the animation ends, the content view's alpha goes back to 1 and the
     * controller gets onFadeFinished.
     */
    public void playFadeAnimation() {
        reset();
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, StringDecoder.decode(new byte[]{}, 90), 1, 0.3f);
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getContentView(RewardBottomBar.this).setAlpha(1f);
                getVideoController(RewardBottomBar.this).onFadeFinished();
            }
        });
        animator.start();
    }

    /**
     * Every view is null-checked, so this can run before attachTo or showBar.
     * videoController.onBarReset is called on each call, even when no bar was shown.
     */
    public void reset() {
        if (slideInAnimator != null && slideInAnimator.isRunning()) {
            slideInAnimator.cancel();
            slideInAnimator = null;
        }
        if (contentAnimator != null && contentAnimator.isRunning()) {
            contentAnimator.cancel();
            contentAnimator = null;
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setTranslationY(0);
        }
        if (coverImage != null) {
            coverImage.setVisibility(View.GONE);
        }
        videoController.onBarReset();
    }

    /**
     * Each call adds another cover ImageView and replaces the stored container and content view;
     * showBar and playFadeAnimation use these fields without null checks.
     */
    public void attachTo(ViewGroup container, View contentView) {
        this.container = container;
        this.contentView = contentView;

        coverImage = new ImageView(activity);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(activity, 76f)
        );
        params.gravity = Gravity.BOTTOM;
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.container.addView(coverImage, params);
    }

    /**
     * Each call builds and adds a new row and does not remove the row from an earlier call. It
     * relies on container and contentView from attachTo.
     */
    public void showBar() {
        this.bottomLayout = new LinearLayout(activity);
        bottomLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        bottomLayout.setPadding(0, ScreenUtils.dpToPx(activity, 16f), 0, 0);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPx(activity, 76f)
        );
        titleText = new TextView(activity);
        titleText.setTextSize(12);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine();
        // Truncating at the start keeps the end of the text visible, which is where
        // setRemainingTime puts the time and its suffix.
        titleText.setEllipsize(TextUtils.TruncateAt.START);
        titleText.setGravity(Gravity.RIGHT);
        titleText.setMaxWidth(ScreenUtils.dpToPx(activity, 260f));
        bottomLayout.addView(titleText);

        TextView btnReset = new TextView(activity);
        btnReset.setTextSize(12);
        btnReset.setTextColor(Color.WHITE);
        btnReset.setTypeface(Typeface.DEFAULT_BOLD);
        btnReset.setGravity(Gravity.CENTER);
        btnReset.setSingleLine();
        btnReset.setText(StringDecoder.decode(new byte[]{}, 151));
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        btnParams.leftMargin = ScreenUtils.dpToPx(activity, 10f);
        bottomLayout.addView(btnReset, btnParams);

        // Starts an asynchronous load with blur radius 25; the bar is shown without waiting for
        // the image.
        loadCoverImage(25, VideoInfo.getVideoFilePath(adInfo));
        int height = ScreenUtils.dpToPx(activity, 76f);

        container.addView(bottomLayout, params);
        try {
            // Slide the bar in from the screen bottom, allowing for the system bars
            int realm = DisplayUtils.getScreenHeight(activity);
            // Example: with a screen height of 2000 px and a bar of 200 px, endY starts at 1800.
            // On a standard screen with a 100 px navigation bar it becomes 1900. On a non-standard
            // screen with a real height of 2200 and an 80 px status bar it becomes 1800 + 2200 -
            // 2000 - 80 = 1920.
            int endY = realm - height;
            if (ScreenUtils.isNonStandardScreen(activity)) {
                endY += DisplayUtils.getRealScreenHeight(activity) - realm - getStatusBarHeight();
            } else {
                endY += ScreenUtils.getNavigationBarHeight(activity);
            }
            // Starts at the reported screen height, just below the visible area, and ends at endY
            // over 300 ms.
            this.slideInAnimator = ObjectAnimator.ofFloat(bottomLayout, StringCipher.decrypt(new byte[]{},182), realm, endY);
            slideInAnimator.setDuration(300L);
            slideInAnimator.start();

            // Moves the content from 0 to minus the bar height in step with the bar; reset later
            // sets its translationY back to 0.
            this.contentAnimator = ObjectAnimator.ofFloat(contentView, StringCipher.decrypt(new byte[]{}, 95), 0, -height);
            contentAnimator.setDuration(300L);
            contentAnimator.start();

        } catch (Throwable e) {
            LogUtils.logError(StringCipher.decrypt(new byte[]{}, 141), e.getMessage() + "");
        }
    }

    /**
     * getIdentifier returns 0 when no resource matches, so the height falls back to 0 px.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        final int resourceId = activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 144),  StringDecoder.decode(new byte[]{}, 41));
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * The result arrives through a callback. A null bitmap, or a null blur result, ends the work
     * without changing any view. Failures are ignored, and anything thrown inside onSuccess is
     * only logged.
     */
    public void loadCoverImage(final int blurRadius, final String url) {
        ImageLoader.from(url)
                .setLoadType(2)
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .load(new ImageCallback<Bitmap>() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(AdLoadResult<Bitmap> result) {
                        try {
                            final Bitmap bitmap = result.getData();
                            if (bitmap == null) {
                                return;
                            }
                            Bitmap modifyedBitmap = bitmap;
                            // An RGB_565 image is copied to a mutable ARGB_8888 bitmap, so the
                            // blur always receives ARGB_8888 input, as the loader also requests.
                            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                                modifyedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            final Bitmap bitmapEffect = BlurUtils.blur(getActivity(RewardBottomBar.this), modifyedBitmap, blurRadius);

                            if (bitmapEffect == null) {
                                return;
                            }

                            final Drawable drawable = new BitmapDrawable(getActivity(RewardBottomBar.this).getResources(), bitmapEffect);
                            // The views are changed inside the posted runnable. Both are
                            // null-checked there because showBar or attachTo may not have run by
                            // then.
                            TaskExecutor.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getBottomLayout(RewardBottomBar.this) != null) {
                                        getBottomLayout(RewardBottomBar.this).setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 113)));
                                    }
                                    if (getCoverImage(RewardBottomBar.this) != null) {
                                        getCoverImage(RewardBottomBar.this).setImageDrawable(drawable);
                                    }
                                }
                            });
                        } catch (Throwable e) {
                            LogUtils.logError(StringDecoder.decode(new byte[]{}, 222), e.getMessage());
                        }
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int errorCode, String message, Throwable throwable) {
                    }

                }, 4);
    }

    /**
     * Each call sends a new enabled AdClickInfo to the handler and then handles the click with no
     * view. A null handler makes the call do nothing.
     */
    public void reportClick(AdClickHandler clickHandler) {
        final AdClickInfo clickInfo = new AdClickInfo();
        clickInfo.setEnabled(true);
        if (clickHandler != null) {
            clickHandler.setClickInfo(clickInfo);
            clickHandler.handleClick(null, clickInfo);
        }
    }

    /**
     * Does nothing until showBar has created the title. The text is a fixed prefix, then the time
     * value, then a fixed suffix.
     */
    public void setRemainingTime(long time) {
        if (titleText != null) {
            titleText.setText(new StringBuilder(StringCipher.decrypt(new byte[]{},0))
                    .append(time)
                    .append(StringDecoder.decode(new byte[]{}, 208)).toString());
        }
    }

    /**
     * These static accessors are how the anonymous callbacks reach the private fields.
     */
    public static VideoController getVideoController(RewardBottomBar bottomBar) {
        return bottomBar.videoController;
    }

    public static ImageView getCoverImage(RewardBottomBar bottomBar) {
        return bottomBar.coverImage;
    }

    public static View getContentView(RewardBottomBar bottomBar) {
        return bottomBar.contentView;
    }

    public static LinearLayout getBottomLayout(RewardBottomBar bottomBar) {
        return bottomBar.bottomLayout;
    }

    public static TTBaseVideoActivity getActivity(RewardBottomBar bottomBar) {
        return bottomBar.activity;
    }

}
