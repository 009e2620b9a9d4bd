package com.bytedance.sdk.component.adexpress.dynamic.animation.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;
import com.shield.strings.codec.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A template's fade-in animation, as its parser sets it, becomes the view's animator with its timing and repeats. */
@RunWith(RobolectricTestRunner.class)
public class AnimationFactoryTest {
    @Test
    public void fadeInConfigMakesTimedAnimator() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        FrameLayout widget = new FrameLayout(app);
        FrameLayout frame = new FrameLayout(app);
        View view = new View(app);
        root.addView(widget);
        widget.addView(frame);
        frame.addView(view);
        AnimationConfig config = new AnimationConfig();
        // The fade-in type is the name the factory compares with (a hidden string, a placeholder here).
        config.setName(StringDecoder.decode(new byte[]{}, 142));
        config.setDuration(0.5);
        config.setDelay(0.2);
        config.setRepeatCount(3);

        BaseAnimation animation = AnimationFactory.getInstance().createAnimation(view, config);

        assertTrue(animation instanceof FadeInAnimation);
        ObjectAnimator animator = animation.animators.get(0);
        assertEquals(500, animator.getDuration());
        assertEquals(200, animator.getStartDelay());
        assertEquals(2, animator.getRepeatCount());
    }
}
