package com.fenlatra;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlImageViewTest {
    @Test
    public void aGivenAddressIsRequestedAtLayout() {
        UrlImageView view = new UrlImageView(RuntimeEnvironment.getApplication());
        view.setImageUrl("http://127.0.0.1:1/picture.png");
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);

        assertNull(view.imageUrl);
        assertNotNull(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
