/*
 * Page transformer for the swiper's view pager. Pages within one page of the current one stay
 * visible and are shifted left by their width times position and down by their height times
 * position, while farther pages are hidden. For one transform type the page also tilts around its
 * horizontal axis.
 */
package com.bytedance.adsdk.ugeno.swiper.transform;

import strings.encoded.primary.codec.core.Decoder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;

public class SwiperPageTransformer implements ViewPager.PageTransformer {
    private String transformType;

    public void setTransformType(String transformType) {
        this.transformType = transformType;
    }

    @Override
    public void transformPage(View view, float position) {
        // Position is the page's offset from the current page in pages, so 0 is centred and -1 or
        // 1 is one page away; pages beyond that are made fully transparent.
        if (!(position >= -1 && position <= 1)) {
            view.setAlpha(0);
        } else {
            view.setAlpha(1);
            // Example: at position 0.5 a 1080 x 1920 page gets translationX -540 and translationY
            // 960.
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(view.getHeight() * position);


        }

        // Rotates the page around its horizontal axis for this transform type
        if (TextUtils.equals(transformType, Decoder.decode(new byte[]{}, 252))) {
            // At position 0.5 the page tilts -45 degrees. Pages before the current one (position <
            // 0) pivot on their bottom edge and the others on their top edge, both at mid-width.
            float rotation = -90f * position;
            float pivotY = 0f;
            float pivotX = view.getWidth() * 0.5f;
            if (position < 0) {
                pivotY = view.getHeight();

            }
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
            view.setRotationX(rotation);
        }

    }
}
