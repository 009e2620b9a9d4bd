/*
 * Inflates a layout of three image views, lays out the inflated children in custom positions, and
 * runs a looping chain of property animations on two of them. startAnimation cancels any previous
 * chain, builds a new one through createAnimator and stores it in loadingAnimator. When that set
 * ends and stopped is false, a task posted on the interaction view restarts the stored set after
 * getAnimationDelayTime milliseconds, first moving the alpha view's pivot back to its top-left
 * corner. Inside createAnimator, end listeners on single animators start further sets that are not
 * children of the returned set.
 */
package com.kwad.components.ad.nativead.widget;

import obfuscation.strings.runtime.codec.impl.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.runtime.codec.StringCodec;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.widget.KSFrameLayout;

public final class NativeRotateView extends KSFrameLayout {
	
	/**
	 * Read through isStopped before each restart is posted; while it is false the animation keeps
	 * looping.
	 */
	private boolean stopped = false;
	private ImageView rotateImageView;
	private ImageView interactionView;
	private ImageView alphaView;
	/**
	 * The set built by the latest startAnimation; the delayed restart reads this field when it
	 * runs, not when it was posted.
	 */
	@Nullable
	private Animator loadingAnimator;
	
	public NativeRotateView(@NonNull final Context context) {
		this(context, null, 0);
	}
	
	/**
	 * Inflates the children at once, so the view fields are filled before any animation or layout
	 * call uses them.
	 */
	private NativeRotateView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, null, 0);
		initViews(context);
	}
	
	private void initViews(@NonNull final Context context) {
		// Inflates into this view with attach set, so the first child of this view is the
		// container that onLayout repositions.
		final View rootView = ContextHelper.inflateLayout(context, R.layout.ksad_native_rotate_layout, this, true);
		rotateImageView = rootView.findViewById(com.dlsj.hojjdt.R.id.rotate_image);
		interactionView = rootView.findViewById(com.dlsj.hojjdt.R.id.rotate_interaction);
		alphaView = rootView.findViewById(com.dlsj.hojjdt.R.id.rotate_alpha);
	}

	private View getAlphaView() {
		return alphaView;
	}

	private View getInteractionView() {
		return interactionView;
	}
	
	@Nullable
	private Animator createAnimator() {
		final View interactionView = getInteractionView();
		final View alphaView = getAlphaView();
		if (interactionView != null && alphaView != null) {
			// These endpoints drive the interaction view's swings: clk1 goes 0 to 30, left2 goes
			// 30 to 0, right2 goes 0 to -30 and right3 goes -30 to 0, a swing to one side and
			// back, then to the other side and back.
			float start = 0;
			float end = 30;
			final AnimatorSet startAnimatorSet = new AnimatorSet();
			final AnimatorSet hideAnimatorSet = new AnimatorSet();
			final AnimatorSet showAnimatorSet = new AnimatorSet();
			final AnimatorSet scaleAnimatorSet = new AnimatorSet();
			
			// With the pivot at the top-left corner, the first alpha-view animations scale or move
			// it from that corner.
			alphaView.setPivotX(0);
			alphaView.setPivotY(0);
			final ObjectAnimator clk1 = ObjectAnimator.ofFloat(interactionView,
					StringCodec.decode(new byte[]{}, 53),
					new float[]{start, end}).setDuration(300);
			ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 230), new float[]{1f, 0f}).setDuration(10).setStartDelay(600);
			final ObjectAnimator rightEnlarge = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 197), new float[]{0f, 0.9f}).setDuration(300);
			final ObjectAnimator rightShow = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 62), new float[]{1f, 1f}).setDuration(300);
			final ObjectAnimator left2 = ObjectAnimator.ofFloat(interactionView, StringCodec.decode(new byte[]{}, 140), new float[]{end, start}).setDuration(300);
			final ObjectAnimator rightShrink = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 50), new float[]{0.9f, 0f}).setDuration(300);
			final ObjectAnimator recover2 = ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 126), new float[]{0f, 0f}).setDuration(300);
			ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 252), new float[]{0f, 1f}).setDuration(10).setStartDelay(280);
			final ObjectAnimator right2 = ObjectAnimator.ofFloat(interactionView, StringCodec.decode(new byte[]{}, 239), new float[]{start, -end}).setDuration(300);
			final ObjectAnimator leftEnlarge2 = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 31), new float[]{0.03f, 0.9f}).setDuration(300);
			leftEnlarge2.setStartDelay(300);
			final ObjectAnimator right3 = ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 32), new float[]{-end, start}).setDuration(300);
			final ObjectAnimator leftShrink2 = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 158), new float[]{0.9f, 0f}).setDuration(300);
			final ObjectAnimator end2 = ObjectAnimator.ofFloat(interactionView, StringDecoder.decode(new byte[]{}, 25), new float[]{0f, 0f}).setDuration(300);
			
			
			final ObjectAnimator flash3 = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 202), new float[]{1f, 0f}).setDuration(10);
			flash3.setStartDelay(600);
			
			
			final ObjectAnimator clk2 = ObjectAnimator.ofFloat(interactionView, StringCodec.decode(new byte[]{}, 6), new float[]{0f, 30f}).setDuration(300);
			final ObjectAnimator flash4 = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 229), new float[]{-1f, -0.95f}).setDuration(300);
			flash4.setStartDelay(300);
			final ObjectAnimator leftEnlarge = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 176), new float[]{0.02f, 0.87f}).setDuration(300);
			leftEnlarge.setStartDelay(300);
			final ObjectAnimator flash5 = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 92), new float[]{0f, 1f}).setDuration(10);
			flash3.setStartDelay(280);
			final ObjectAnimator left1 = ObjectAnimator.ofFloat(interactionView, StringCodec.decode(new byte[]{}, 85), new float[]{end, start}).setDuration(300);
			final ObjectAnimator leftShrink = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 224), new float[]{-0.95f, -1f}).setDuration(300);
			final ObjectAnimator rightEnlarge2 = ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 134), new float[]{0.87f, 0.02f}).setDuration(300);
			final ObjectAnimator recover = ObjectAnimator.ofFloat(interactionView, StringCodec.decode(new byte[]{}, 46), new float[]{0f, 0f}).setDuration(300);
			ObjectAnimator.ofFloat(alphaView, StringDecoder.decode(new byte[]{}, 252), new float[]{1f, 0f}).setDuration(10).setStartDelay(600);
			final ObjectAnimator flash6 = ObjectAnimator.ofFloat(alphaView, StringCodec.decode(new byte[]{}, 202), new float[]{1f, 1f}).setDuration(10);
			
			// Nine 300 ms steps with no start delays, so this sequence lasts 2700 ms and is the
			// longest part of the returned set.
			startAnimatorSet.playSequentially(clk1, left2, recover2, right2, right3, end2, clk2, left1, recover);
			// rightEnlarge goes 0 to 0.9 and rightShrink goes 0.9 to 0, taking 600 ms and running
			// alongside the swing sequence.
			hideAnimatorSet.playSequentially(rightEnlarge, rightShrink);
			// rightShow holds its value at 1 for 300 ms.
			showAnimatorSet.playSequentially(rightShow);
			// The returned set ends only when its longest child ends, at 2700 ms, and that end is
			// what startAnimation's listener waits for.
			scaleAnimatorSet.playTogether(startAnimatorSet, hideAnimatorSet, showAnimatorSet);

			final AnimatorSet shrinkScaleAnimatorSet = new AnimatorSet();
			shrinkScaleAnimatorSet.playSequentially(leftEnlarge2, leftShrink2);
			// At 600 ms the pivot moves to the bottom-right corner. leftEnlarge2 then waits 300 ms
			// and runs 0.03 to 0.9, and leftShrink2 runs 0.9 to 0, ending at 1500 ms. This set is
			// not a child of scaleAnimatorSet, so cancelling loadingAnimator does not cancel it.
			rightShrink.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					alphaView.setPivotX(alphaView.getWidth());
					alphaView.setPivotY(alphaView.getHeight());
					shrinkScaleAnimatorSet.start();
				}
			});

			final AnimatorSet twoScaleAnimatorSet = new AnimatorSet();
			final AnimatorSet leftOnly = new AnimatorSet();
			leftOnly.playSequentially(leftEnlarge, rightEnlarge2);
			final AnimatorSet rightOnly = new AnimatorSet();
			rightOnly.playSequentially(flash4, leftShrink);
			twoScaleAnimatorSet.playTogether(leftOnly, rightOnly);
			// At 1500 ms the pivot moves to the bottom centre and two chains run together. Each
			// waits 300 ms and then takes 600 ms: 0.02 to 0.87 and back to 0.02, and -1 to -0.95
			// and back to -1. Both end at 2400 ms, before the returned set's 2700 ms end.
			leftShrink2.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					alphaView.setPivotX(alphaView.getWidth() / 2.0f);
					alphaView.setPivotY(alphaView.getHeight());
					twoScaleAnimatorSet.start();
				}
			});

			return scaleAnimatorSet;
		}
		
		return null;
	}
	
	/**
	 * Milliseconds between the end of one run of the chain and the posted restart.
	 */
	public final int getAnimationDelayTime() {
		return 500;
	}


	@Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            int w = r - l;
            int h = b - t;
            int childCount = getChildCount();
            int halfWidth = w / 2;
            int halfHeight = h / 2;
            // 以容器内首个子view宽度的1%为单位，围绕中心摆放其余子view
            View firstChildView_Container = getChildAt(0);
            // If the first child is not a FrameLayout, only the default layout applies.
            if (firstChildView_Container instanceof FrameLayout) {
                FrameLayout container = (FrameLayout) firstChildView_Container;
				int childCount_container = container.getChildCount();
				View ksad_volume_icon = container.getChildAt(0);
				int ksad_volume_icon_w = 0, ksad_volume_icon_h = 0;
				if (ksad_volume_icon != null) {
					ksad_volume_icon_w = ksad_volume_icon.getMeasuredWidth();
					ksad_volume_icon_h = ksad_volume_icon.getMeasuredHeight();
				}
				// Integer division means a child 0 narrower than 100 px gives a unit of 0, which
				// collapses all three rectangles to a zero-size point at the centre.
				int w_h = ksad_volume_icon_w / 100;

				int ksad_volume_mute_0 = w_h, ksad_volume_mute_1 = w_h;
				View ksad_volume_mute;
				ksad_volume_mute = container.getChildAt(1);

				if (ksad_volume_mute != null) {
					ksad_volume_mute_0 = ksad_volume_mute.getMeasuredWidth();
					ksad_volume_mute_1 = ksad_volume_mute.getMeasuredHeight();
					ksad_volume_mute.layout(halfWidth - w_h * 40, halfHeight - w_h * 30, halfWidth + w_h * 40, halfHeight - w_h * 10);
				}

				int ksad_volume_up_0 = w_h, ksad_volume_up_1 = w_h; 
				View ksad_volume_up = container.getChildAt(2);
				if (ksad_volume_up != null) {
					ksad_volume_up_0 = ksad_volume_up.getMeasuredWidth();
					ksad_volume_up_1 = ksad_volume_up.getMeasuredHeight();
					ksad_volume_up.layout(halfWidth - w_h * 14, halfHeight - w_h * 14, halfWidth + w_h * 14, halfHeight + w_h * 30);
				}


				int ksad_volume_down_0 = w_h, ksad_volume_down_1 = w_h;
				View ksad_volume_down = container.getChildAt(3);

				if (ksad_volume_down != null) {
					ksad_volume_down_0 = ksad_volume_down.getMeasuredWidth();
					ksad_volume_down_1 = ksad_volume_down.getMeasuredHeight();
					// Children 2 and 3 get identical bounds, so they overlap exactly.
					ksad_volume_down.layout(halfWidth - w_h * 14, halfHeight - w_h * 14, halfWidth + w_h * 14, halfHeight + w_h * 30);
				}
            }
        } catch (Throwable e) {
            // Any exception in the custom placement is reported and not rethrown, so layout still
            // completes.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
	
	@MainThread
	public final void startAnimation() {
		// Cancelling a running set also delivers onAnimationEnd to its old listener, which can
		// post a restart. That task starts whichever animator is stored when it runs.
		if (loadingAnimator != null) {
			loadingAnimator.cancel();
			loadingAnimator = null;
		}
		loadingAnimator = createAnimator();
		if (loadingAnimator != null) {
			loadingAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationCancel(Animator animation) {
					super.onAnimationCancel(animation);
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Once stopped is true, the chain ends after the current run and no restart is
					// posted.
					if (isStopped(NativeRotateView.this)) {
						return;
					}
					// The restart is posted on the interaction view's handler, so it runs on the
					// main thread after the delay.
					getInteractionViewOf(NativeRotateView.this).postDelayed(new BackgroundTask() {
						
						@Override
						public void doTask() {
							if (getLoadingAnimator(NativeRotateView.this) != null) {
								// The previous run's listeners left the pivot at the bottom
								// centre, so it is reset to the top-left corner to match the first
								// alpha-view steps.
								getAlphaViewOf(NativeRotateView.this).setPivotX(0);
								getAlphaViewOf(NativeRotateView.this).setPivotY(0);
								getLoadingAnimator(NativeRotateView.this).start();
							}
						}
					}, getAnimationDelayTime());
				}
			});
			loadingAnimator.start();
		}
	}
	
	@Override
	public final void onViewEvent() {
		super.onViewEvent();
	}
	
	/**
	 * These static accessors expose private state so the anonymous listener and task classes above
	 * can read it through the outer instance.
	 */
	public static boolean isStopped(@NonNull final NativeRotateView nativeCountdownView) {
		return nativeCountdownView.stopped;
	}
	
	@Nullable
	public static Animator getLoadingAnimator(@NonNull final NativeRotateView nativeCountdownView) {
		return nativeCountdownView.loadingAnimator;
	}
	
	public static View getAlphaViewOf(@NonNull final NativeRotateView nativeCountdownView) {
		return nativeCountdownView.getAlphaView();
	}
	
	public static View getInteractionViewOf(@NonNull final NativeRotateView nativeCountdownView) {
		return nativeCountdownView.getInteractionView();
	}
}
