/*
 * Builds several ad overlay layouts in code and returns each as a detached view tree. Each public
 * static method takes a Context, creates a fresh root and its children, gives many children fixed
 * integer ids, sets sizes through DimenUtils.dpToPx and returns the root. The methods share no
 * state, so they can be called in any order and every call yields new views. Images and
 * backgrounds go through ColorHelper.loadImage with strings from Decoder or StringDecoder. Some
 * texts come from string resources whose ids ColorHelper.getResourceId supplies.
 */
package com.bytedance.sdk.component.adexpress.views;

import ad.text.format.TextHelper;

import com.strings.codec.util.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.drawable.GradientHelper;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.DimenUtils;
import com.bytedance.sdk.component.utils.ColorHelper;
import ad.text.codec.bytes.strings.Decoder;

/**
 * Holds only static builders and has no fields, so nothing is kept between calls and each returned
 * tree belongs solely to its caller.
 */
public class ViewFactory {

    /**
     * Builds a full-screen RelativeLayout around one anchor, the image with id 2097610732. The
     * finger, arrow and line images hang off its bottom edge, and the title and subtitle stack
     * below it. The finger and arrow start fully transparent and the line starts with zero height,
     * so the overlay shows only the anchor and the title until other code changes those values.
     */
    public static View createGuideView(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootParams);
        // RelativeLayout gravity shifts the whole block of children, because none of them is
        // pinned vertically to a parent edge; the anchor chain therefore sits in the vertical
        // middle of the screen.
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Turned off so that children are not cut at the root's bounds if they or their drawing
        // reach past it.
        rootLayout.setClipChildren(false);

        // The finger view comes from TextHelper.createImageViewWithId with id 2097610735;
        // createBannerLayout passes the same number for its sleeping image.
        ImageView fingerImage = TextHelper.createImageViewWithId(context, 2097610735);
        RelativeLayout.LayoutParams fingerParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 36.0f),
                DimenUtils.dpToPx(context, 36.0f)
        );
        fingerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Bottom-aligning to the anchor with a -24dp bottom margin puts the 36dp finger's bottom
        // 24dp below the anchor's bottom, so its top sits 12dp above that edge.
        fingerParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        fingerParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, -24.0f));
        fingerImage.setLayoutParams(fingerParams);
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 96), (View) fingerImage);
        // Alpha 0 hides the image but it is still measured and laid out, so making it visible
        // later causes no relayout jump.
        fingerImage.setAlpha(0.0f);

        ImageView arrowImage = new ImageView(context);
        arrowImage.setId(2097610734);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 67.0f),
                DimenUtils.dpToPx(context, 51.0f)
        );
        arrowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The arrow is placed to the right of the anchor and bottom-aligned to it. The -7dp start
        // margin below pulls it 7dp back over the anchor, and the -20dp bottom margin drops its
        // bottom 20dp below the anchor's bottom.
        arrowParams.addRule(RelativeLayout.RIGHT_OF, 2097610732);
        arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        arrowParams.setMargins(DimenUtils.dpToPx(context, -7.0f), 0, 0, DimenUtils.dpToPx(context, -20.0f));
        arrowImage.setLayoutParams(arrowParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 188), (View) arrowImage);
        arrowImage.setAlpha(0.0f);

        ImageView arrowLine = new ImageView(context);
        arrowLine.setId(2097610733);
        // A height of 0 means the line takes no space at creation. Because it is only
        // bottom-aligned to the anchor, any height given to it later grows upward from the
        // anchor's bottom edge.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 10.0f),
                0
        );
        lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lineParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        arrowLine.setLayoutParams(lineParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 223), (View) arrowLine);

        ImageView arrowPointer = new ImageView(context);
        // Every positioning rule in this method names this id: five rules across four siblings,
        // including two on the arrow. RelativeLayout resolves them among siblings at measure time,
        // so this view may be added after the views that refer to it, but the id must stay unique
        // within the root.
        arrowPointer.setId(2097610732);
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 14.0f),
                DimenUtils.dpToPx(context, 100.0f)
        );
        pointerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        arrowPointer.setLayoutParams(pointerParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 87), (View) arrowPointer);

        TextView titleText = new TextView(context);
        titleText.setId(2097610731);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the full width and takes
        // the height of its text.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
        titleParams.addRule(RelativeLayout.BELOW, 2097610732);
        titleText.setLayoutParams(titleParams);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        titleText.setTextColor(-1);
        titleText.setText(StringDecoder.decode(new byte[]{}, 39));
        // SP units follow the user's font scale, unlike the DIP text sizes used by several later
        // builders.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        // setShadowLayer takes pixel values, so radius and offsets are passed through dpToPx here.
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a colour
        // it recognises, which aborts the whole build.
        titleText.setShadowLayer(DimenUtils.dpToPx(context, 4.0f), DimenUtils.dpToPx(context, 3.0f),
                DimenUtils.dpToPx(context, 3.0f), Color.parseColor(StringDecoder.decode(new byte[]{}, 219)));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);

        // The subtitle gets no text here; it stays empty until something sets it. Its id
        // 2097610730 is also given to the bottom hint in createBannerLayout.
        TextView subtitleText = TextHelper.createTextViewWithId(context, 2097610730);
        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(-1, -2);
        subtitleParams.addRule(RelativeLayout.BELOW, 2097610731);
        subtitleText.setLayoutParams(subtitleParams);
        subtitleText.setTextColor(-1);
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        subtitleText.setShadowLayer(DimenUtils.dpToPx(context, 4.0f), DimenUtils.dpToPx(context, 3.0f),
                DimenUtils.dpToPx(context, 3.0f), Color.parseColor(Decoder.decode(new byte[]{}, 142)));
        subtitleText.setGravity(Gravity.CENTER_HORIZONTAL);

        // The order of addView sets drawing order: later children draw on top. The finger is drawn
        // first and so lies beneath everything else, and the texts are drawn last.
        rootLayout.addView(fingerImage);
        rootLayout.addView(arrowImage);
        rootLayout.addView(arrowLine);
        rootLayout.addView(arrowPointer);
        rootLayout.addView(titleText);
        rootLayout.addView(subtitleText);

        return rootLayout;
    }

    /**
     * Builds a wrap-content vertical stack. It holds two invisible text slots, a centred container
     * holding only the 60dp icon, a single-line description and a countdown line. Ids 2097610727,
     * 2097610725, 2097610724 and 2097610723 are reused by createIconTitleView for the matching
     * roles, though there the description sits inside the container.
     */
    public static View createAppInfoView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        TextView adSourceText = new TextView(context);
        // The layout params come from TextHelper.createLinearParams, given the view and the number
        // 2097610726. Gravity and margin are then set on the returned object before it is applied.
        LinearLayout.LayoutParams sourceParams = TextHelper.createLinearParams(
                adSourceText,
                2097610726,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // In a vertical LinearLayout only the horizontal part of a child's gravity applies, so
        // this centres the text across the stack's width.
        sourceParams.gravity = Gravity.CENTER;
        sourceParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        adSourceText.setLayoutParams(sourceParams);
        // 4 is View.INVISIBLE: the text is not drawn but keeps its measured space, so showing it
        // later does not move the views below.
        adSourceText.setVisibility(4);
        // DIP text ignores the user's font-scale setting, unlike the SP sizes used in
        // createGuideView.
        adSourceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        rootLayout.addView(adSourceText);

        TextView sponsorText = new TextView(context);
        sponsorText.setId(2097610728);
        LinearLayout.LayoutParams sponsorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        sponsorParams.gravity = Gravity.CENTER;
        sponsorText.setLayoutParams(sponsorParams);
        sponsorText.setVisibility(4);
        sponsorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        rootLayout.addView(sponsorText);

        LinearLayout appInfoLayout = new LinearLayout(context);
        appInfoLayout.setId(2097610727);
        LinearLayout.LayoutParams appInfoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        appInfoParams.gravity = Gravity.CENTER;
        appInfoLayout.setLayoutParams(appInfoParams);
        // Centres the icon inside this container; the container's own placement in the stack comes
        // from appInfoParams.
        appInfoLayout.setGravity(Gravity.CENTER);
        appInfoLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(appInfoLayout);

        ImageView appIcon = new ImageView(context);
        appIcon.setId(2097610725);
        appIcon.setLayoutParams(new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 60.0f),
                DimenUtils.dpToPx(context, 60.0f)
        ));
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 152), appIcon);
        appInfoLayout.addView(appIcon);

        TextView appDescription = new TextView(context);
        appDescription.setId(2097610724);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descParams.gravity = Gravity.CENTER;
        descParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        appDescription.setLayoutParams(descParams);
        appDescription.setSingleLine(true);
        // If the looked-up id has no string resource (for example 0), getString throws
        // Resources.NotFoundException and no view is returned.
        appDescription.setText(context.getString(ColorHelper.getResourceId(context, 
                Decoder.decode(new byte[]{}, 253))));
        appDescription.setTextColor(-1);
        // These shadow values are raw pixels, not passed through dpToPx, so the shadow is smaller
        // relative to the text on denser screens.
        appDescription.setShadowLayer(4.0f, 3.0f, 3.0f, 
                Color.parseColor(Decoder.decode(new byte[]{}, 117)));
        appDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        // Added to the root rather than to appInfoLayout, so the description is a sibling stacked
        // below the icon container.
        rootLayout.addView(appDescription);

        // The countdown view comes from TextHelper.createTextViewWithId with id 2097610723; its
        // margin, shadow, size, text and colour are all set afterwards.
        TextView countdownText = TextHelper.createTextViewWithId(context, 2097610723);
        LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        countdownParams.gravity = Gravity.CENTER;
        countdownParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        countdownText.setLayoutParams(countdownParams);
        countdownText.setShadowLayer(4.0f, 3.0f, 3.0f, 
                Color.parseColor(StringDecoder.decode(new byte[]{}, 59)));
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        // Same resource lookup as the description, with the same NotFoundException risk if the id
        // has no string.
        countdownText.setText(context.getString(ColorHelper.getResourceId(context, 
                Decoder.decode(new byte[]{}, 165))));
        countdownText.setTextColor(-1);
        rootLayout.addView(countdownText);

        return rootLayout;
    }

    /**
     * Builds a horizontal pill: the root carries the background and padding, and holds an arrow
     * image followed by a white text.
     */
    public static View createIconTextView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootParams);
        // The image call targets the LinearLayout itself rather than an ImageView, so whatever it
        // applies lands on the root behind both children.
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 252), rootLayout);
        // Horizontal padding is 38dp on each side and vertical padding 20dp. With wrap-content
        // width, the pill is 76dp plus the icon width plus the 8dp gap plus the text width; for
        // example a 24dp icon and 60dp text give 168dp.
        rootLayout.setPadding(
                DimenUtils.dpToPx(context, 38.0f),
                DimenUtils.dpToPx(context, 20.0f),
                DimenUtils.dpToPx(context, 38.0f),
                DimenUtils.dpToPx(context, 20.0f)
        );
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView arrowIcon = new ImageView(context);
        arrowIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 161), (View) arrowIcon);

        TextView presentedText = new TextView(context);
        // Only the text has an id, so other code can reach the text by id but not the icon. The
        // text is left empty here.
        presentedText.setId(2097610747);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.setMargins(DimenUtils.dpToPx(context, 8.0f), 0, 0, 0);
        presentedText.setLayoutParams(textParams);
        presentedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
        presentedText.setTextColor(Color.WHITE);

        rootLayout.addView(arrowIcon);
        rootLayout.addView(presentedText);

        return rootLayout;
    }

    /**
     * Builds a 247x56dp centred banner: an icon pinned to the start, a FlowLightView stretched
     * across the middle and an arrow pinned to the end. A shadowed white title with no text yet
     * sits 12dp below the banner.
     */
    public static View createFlowLightBannerView(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootParams);

        RelativeLayout bannerLayout = new RelativeLayout(context);
        bannerLayout.setId(2097610746);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 247.0f),
                DimenUtils.dpToPx(context, 56.0f)
        );
        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerLayout.setLayoutParams(bannerParams);
        // The image call is applied to the banner container itself, behind its three children.
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 5), bannerLayout);

        ImageView iconImage = new ImageView(context);
        iconImage.setId(2097610745);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 48.0f),
                DimenUtils.dpToPx(context, 48.0f)
        );
        // START and END rules follow layout direction, so the icon and arrow swap sides in
        // right-to-left locales.
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconParams.setMargins(DimenUtils.dpToPx(context, 4.0f), 0, 0, 0);
        iconImage.setLayoutParams(iconParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 144), iconImage);

        FlowLightView flowLightView = new FlowLightView(context);
        flowLightView.setId(2097610744);
        RelativeLayout.LayoutParams flowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, 24.0f)
        );
        flowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        flowParams.setMargins(DimenUtils.dpToPx(context, 12.0f), 0, DimenUtils.dpToPx(context, 12.0f), 0);
        // Bounded on both sides, the MATCH_PARENT width fills the gap between icon and arrow. For
        // a 247dp banner, the icon takes 4+48dp and the arrow 48+2+4dp, so minus the 12dp margins
        // on each side the light strip is 247-52-54-24 = 117dp wide.
        flowParams.addRule(RelativeLayout.START_OF, 2097610743);
        flowParams.addRule(RelativeLayout.END_OF, 2097610745);
        flowLightView.setLayoutParams(flowParams);

        ImageView arrowImage = TextHelper.createImageViewWithId(context, 2097610743);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 48.0f),
                DimenUtils.dpToPx(context, 48.0f)
        );
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Start and end margins match the ALIGN_PARENT_END rule, so the 2dp and 4dp gaps mirror
        // correctly in right-to-left layouts.
        arrowParams.setMarginStart(DimenUtils.dpToPx(context, 2.0f));
        arrowParams.setMarginEnd(DimenUtils.dpToPx(context, 4.0f));
        arrowImage.setLayoutParams(arrowParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 202), arrowImage);

        bannerLayout.addView(iconImage);
        bannerLayout.addView(flowLightView);
        bannerLayout.addView(arrowImage);

        TextView titleText = new TextView(context);
        titleText.setId(2097610742);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Positioned by the banner's id 2097610746, so the banner must keep that id for the title
        // to sit below it.
        titleParams.addRule(RelativeLayout.BELOW, 2097610746);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        titleText.setLayoutParams(titleParams);
        titleText.setTextColor(Color.WHITE);
        // Unlike createAppInfoView, the shadow radius and offsets here are converted through
        // dpToPx, since setShadowLayer takes pixels.
        titleText.setShadowLayer(DimenUtils.dpToPx(context, 3.0f), DimenUtils.dpToPx(context, 3.0f),
                DimenUtils.dpToPx(context, 3.0f), Color.parseColor(StringDecoder.decode(new byte[]{}, 47)));

        rootLayout.addView(bannerLayout);
        rootLayout.addView(titleText);

        return rootLayout;
    }

    /**
     * Builds a full-screen layout whose 100dp content strip sits at the bottom. The strip holds
     * three overlapping arrow images at the top, a weighted spacer and a hint text pinned to its
     * bottom edge.
     */
    public static View createIndicatorView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootParams);
        // Gravity.CENTER (0x11) OR Gravity.BOTTOM (0x50) gives 0x51. The CENTER_VERTICAL bit is
        // already inside BOTTOM, so the result is bottom-aligned and horizontally centred.
        rootLayout.setGravity(Gravity.CENTER | Gravity.BOTTOM);

        LinearLayout contentLayout = new LinearLayout(context);
        ViewGroup.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, 100.0f)
        );
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // A FrameLayout with wrap-content height is as tall as its lowest child: 14dp offset plus
        // 15dp gives 29dp.
        FrameLayout arrowsContainer = new FrameLayout(context);
        ViewGroup.LayoutParams arrowsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        arrowsContainer.setLayoutParams(arrowsParams);

        ImageView arrow1 = new ImageView(context);
        arrow1.setId(2097610751);
        FrameLayout.LayoutParams arrow1Params = new FrameLayout.LayoutParams(
                DimenUtils.dpToPx(context, 19.0f),
                DimenUtils.dpToPx(context, 15.0f)
        );
        arrow1Params.gravity = Gravity.CENTER_HORIZONTAL;
        arrow1.setLayoutParams(arrow1Params);
        // FIT_XY stretches each image to exactly 19x15dp regardless of its aspect ratio.
        arrow1.setScaleType(ImageView.ScaleType.FIT_XY);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 63), arrow1);

        ImageView arrow2 = new ImageView(context);
        arrow2.setId(2097610750);
        FrameLayout.LayoutParams arrow2Params = new FrameLayout.LayoutParams(
                DimenUtils.dpToPx(context, 19.0f),
                DimenUtils.dpToPx(context, 15.0f)
        );
        arrow2Params.gravity = Gravity.CENTER_HORIZONTAL;
        // The arrows are 15dp tall but spaced only 7dp apart, so each overlaps the next by 8dp;
        // later-added arrows draw over earlier ones.
        arrow2Params.topMargin = DimenUtils.dpToPx(context, 7.0f);
        arrow2.setLayoutParams(arrow2Params);
        arrow2.setScaleType(ImageView.ScaleType.FIT_XY);
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 158), arrow2);

        ImageView arrow3 = new ImageView(context);
        arrow3.setId(2097610749);
        FrameLayout.LayoutParams arrow3Params = new FrameLayout.LayoutParams(
                DimenUtils.dpToPx(context, 19.0f),
                DimenUtils.dpToPx(context, 15.0f)
        );
        arrow3Params.gravity = Gravity.CENTER_HORIZONTAL;
        arrow3Params.topMargin = DimenUtils.dpToPx(context, 14.0f);
        arrow3.setLayoutParams(arrow3Params);
        arrow3.setScaleType(ImageView.ScaleType.FIT_XY);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 237), arrow3);

        arrowsContainer.addView(arrow1);
        arrowsContainer.addView(arrow2);
        arrowsContainer.addView(arrow3);
        contentLayout.addView(arrowsContainer);

        View spacer = new View(context);
        // Zero height with weight 1 makes the spacer take all height the other children leave.
        // With a 17dp hint, the spacer gets 100-29-17-5 = 49dp, which keeps the hint at the
        // strip's bottom.
        ViewGroup.LayoutParams spacerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1.0f
        );
        spacer.setLayoutParams(spacerParams);
        contentLayout.addView(spacer);

        TextView hintText = new TextView(context);
        hintText.setId(2097610748);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        hintParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, 5.0f));
        hintText.setLayoutParams(hintParams);
        // The hint is centred and white but has no text; it remains empty until set by id
        // 2097610748.
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        hintText.setTextColor(-1);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        contentLayout.addView(hintText);

        rootLayout.addView(contentLayout);

        return rootLayout;
    }

    /**
     * Builds a vertical stack like createAppInfoView, but the icon container is a fixed 110dp
     * square holding the invisible sponsor slot, the 60dp icon and the description. The countdown
     * follows below that square.
     */
    public static View createIconTitleView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        TextView adSourceText = new TextView(context);
        // TextHelper.createLinearParams receives 2097610728 here, where createAppInfoView gave
        // that number to its sponsor text. The id roles of the two invisible slots are therefore
        // swapped between the two layouts.
        LinearLayout.LayoutParams sourceParams = TextHelper.createLinearParams(
                adSourceText,
                2097610728,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        sourceParams.gravity = Gravity.CENTER;
        sourceParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        adSourceText.setLayoutParams(sourceParams);
        adSourceText.setVisibility(4);
        rootLayout.addView(adSourceText);

        // The container is a fixed 110x110dp box. If its sponsor text, 60dp icon and description
        // together exceed 110dp in height, the excess is cut off by the default child clipping.
        LinearLayout appInfoLayout = TextHelper.createLinearLayoutWithId(context, 2097610727);
        LinearLayout.LayoutParams appInfoParams = new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 110.0f),
                DimenUtils.dpToPx(context, 110.0f)
        );
        appInfoParams.gravity = Gravity.CENTER;
        appInfoLayout.setLayoutParams(appInfoParams);
        appInfoLayout.setGravity(Gravity.CENTER);
        appInfoLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(appInfoLayout);

        TextView sponsorText = new TextView(context);
        sponsorText.setId(2097610726);
        sponsorText.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Invisible but still laid out, so the icon and description sit below the space it
        // reserves.
        sponsorText.setVisibility(4);
        sponsorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        appInfoLayout.addView(sponsorText);

        ImageView appIcon = TextHelper.createImageViewWithId(context, 2097610725);
        appIcon.setLayoutParams(new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 60.0f),
                DimenUtils.dpToPx(context, 60.0f)
        ));
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 239), appIcon);
        appInfoLayout.addView(appIcon);

        TextView appDescription = new TextView(context);
        appDescription.setId(2097610724);
        appDescription.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        appDescription.setSingleLine(true);
        // The text comes straight from Decoder rather than from a string resource, so this builder
        // cannot throw NotFoundException here.
        appDescription.setText(Decoder.decode(new byte[]{}, 228));
        appDescription.setTextColor(Color.WHITE);
        appDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        appInfoLayout.addView(appDescription);

        // No text size is set on this countdown, so it uses the TextView default, unlike the 14dip
        // countdown in createAppInfoView.
        TextView countdownText = new TextView(context);
        countdownText.setId(2097610723);
        LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        countdownParams.gravity = Gravity.CENTER;
        countdownParams.setMargins(0, DimenUtils.dpToPx(context, 12.0f), 0, 0);
        countdownText.setLayoutParams(countdownParams);
        // Raw pixel shadow values, as in createAppInfoView.
        countdownText.setShadowLayer(4.0f, 3.0f, 3.0f, 
                Color.parseColor(Decoder.decode(new byte[]{}, 120)));
        countdownText.setText(Decoder.decode(new byte[]{}, 198));
        countdownText.setTextColor(-1);
        rootLayout.addView(countdownText);

        return rootLayout;
    }

    /**
     * Builds a vertical stack: a 110dp centred box holding a 100dp LottieAnimationView, then a
     * bold hint line and a bold countdown line. Both texts come from string resources.
     */
    public static View createLottieLoadingView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout lottieLayout = new LinearLayout(context);
        lottieLayout.setId(2097610722);
        LinearLayout.LayoutParams lottieParams = new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 110.0f),
                DimenUtils.dpToPx(context, 110.0f)
        );
        lottieParams.gravity = Gravity.CENTER;
        lottieParams.setMargins(0, 0, 0, DimenUtils.dpToPx(context, 4.0f));
        lottieLayout.setLayoutParams(lottieParams);
        lottieLayout.setGravity(Gravity.CENTER);
        lottieLayout.setOrientation(LinearLayout.VERTICAL);
        lottieLayout.setVisibility(View.VISIBLE);
        rootLayout.addView(lottieLayout);

        // No animation is assigned here; the view reaches the caller empty under id 2097610706.
        LottieAnimationView lottieView = new com.bytedance.adsdk.lottie.LottieAnimationView(context);
        lottieView.setId(2097610706);
        lottieView.setLayoutParams(new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 100.0f),
                DimenUtils.dpToPx(context, 100.0f)
        ));
        lottieLayout.addView(lottieView);

        TextView hintText = new TextView(context);
        // The hint's params come from TextHelper.createLinearParams with the view and 2097610719,
        // and are centred before being applied.
        LinearLayout.LayoutParams hintParams = TextHelper.createLinearParams(
                hintText,
                2097610719,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        hintParams.gravity = Gravity.CENTER;
        hintText.setLayoutParams(hintParams);
        hintText.setSingleLine(true);
        // getString throws Resources.NotFoundException if the looked-up id has no string resource.
        hintText.setText(context.getString(ColorHelper.getResourceId(context, 
                Decoder.decode(new byte[]{}, 65))));
        hintText.setTextColor(-1);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        // A null family with Typeface.BOLD makes TextView use the default typeface in its bold
        // style.
        hintText.setTypeface(null, Typeface.BOLD);
        // A 2px blur shifted 0.5px downward with no horizontal offset, so the shadow sits directly
        // under the text.
        hintText.setShadowLayer(2.0f, 0.0f, 0.5f, 
                Color.parseColor(StringDecoder.decode(new byte[]{}, 203)));
        rootLayout.addView(hintText);

        TextView countdownText = new TextView(context);
        countdownText.setId(2097610718);
        LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        countdownParams.gravity = Gravity.CENTER;
        countdownText.setLayoutParams(countdownParams);
        countdownText.setSingleLine(true);
        // Same lookup pattern as the hint, with the same exception if the id is missing.
        countdownText.setText(context.getString(ColorHelper.getResourceId(context, 
                Decoder.decode(new byte[]{}, 87))));
        countdownText.setTextColor(-1);
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        countdownText.setTypeface(null, Typeface.BOLD);
        countdownText.setShadowLayer(2.0f, 0.0f, 0.5f, 
                Color.parseColor(StringDecoder.decode(new byte[]{}, 163)));
        rootLayout.addView(countdownText);

        return rootLayout;
    }

    /**
     * Builds a full-screen layout with a small 46x32dp badge at the bottom centre. The badge has a
     * drawn background and holds one centred image.
     */
    public static View createRoundedBadgeView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootParams);
        // As in createIndicatorView, CENTER|BOTTOM resolves to bottom-aligned and horizontally
        // centred.
        rootLayout.setGravity(Gravity.CENTER | Gravity.BOTTOM);

        LinearLayout badgeLayout = new LinearLayout(context);
        ViewGroup.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                DimenUtils.dpToPx(context, 46.0f),
                DimenUtils.dpToPx(context, 32.0f)
        );
        badgeLayout.setLayoutParams(badgeParams);

        // The single value in cornerRadii is 40dp, more than half of the badge's 32dp height.
        int[] cornerRadii = new int[]{
            DimenUtils.dpToPx(context, 40.0f)
        };
        // The background is built by GradientHelper.createGradientDrawable from the two parsed
        // colours, the cornerRadii array, a null argument and a 1dp value. Either parseColor call
        // throws IllegalArgumentException on an unrecognised string.
        Drawable badgeBackground = GradientHelper.createGradientDrawable(
                0,
                Color.parseColor(Decoder.decode(new byte[]{}, 94)),
                cornerRadii,
                null,
                DimenUtils.dpToPx(context, 1.0f),
                Color.parseColor(StringDecoder.decode(new byte[]{}, 222))
        );
        badgeLayout.setBackground(badgeBackground);
        badgeLayout.setGravity(Gravity.CENTER);
        badgeLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView arrowIcon = new ImageView(context);
        arrowIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 25), (View) arrowIcon);
        badgeLayout.addView(arrowIcon);

        rootLayout.addView(badgeLayout);

        return rootLayout;
    }

    /**
     * Builds a full-screen RelativeLayout with a centred content box that holds two images
     * starting fully transparent and one zero-height image. A bottom hint text sits far below the
     * root. Its ids repeat createGuideView's: 2097610735 and 2097610734 for the transparent
     * images, 2097610733 for the zero-height one and 2097610730 for the text.
     */
    public static View createBannerLayout(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        rootLayout.setLayoutParams(rootParams);
        // Both clipping switches are off on the root and on the content box so children pushed
        // past an edge by negative margins can still be drawn there.
        rootLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setId(2097610729);
        // Params come from TextHelper.createRelativeParams with wrap-content width, full height
        // and RelativeLayout.CENTER_IN_PARENT; the margins are then zeroed on the result.
        RelativeLayout.LayoutParams contentParams = TextHelper.createRelativeParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.CENTER_IN_PARENT
        );
        contentParams.setMargins(0, 0, 0, 0);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        // With a 60dp start padding, children aligned to the parent's left are placed from the
        // padding edge, 60dp in.
        contentLayout.setPadding(DimenUtils.dpToPx(context, 60.0f), 0, 0, 0);
        rootLayout.addView(contentLayout);

        ImageView sleepingCat = new ImageView(context);
        sleepingCat.setId(2097610735);
        RelativeLayout.LayoutParams catParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 80.0f),
                DimenUtils.dpToPx(context, 80.0f)
        );
        catParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        catParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Bottom-aligned with a -40dp bottom margin, the 80dp image hangs halfway, 40dp, below the
        // content box's bottom edge.
        catParams.setMargins(0, 0, 0, -DimenUtils.dpToPx(context, 40.0f));
        sleepingCat.setLayoutParams(catParams);
        // The int 0 widens to 0.0f, fully transparent, matching the finger image in
        // createGuideView.
        sleepingCat.setAlpha(0);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 130), (View) sleepingCat);
        contentLayout.addView(sleepingCat);

        ImageView catToy = new ImageView(context);
        catToy.setId(2097610733);
        RelativeLayout.LayoutParams toyParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 16.0f),
                0
        );
        toyParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        toyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toyParams.setMargins(DimenUtils.dpToPx(context, 36.0f), 0, 0, 0);
        catToy.setLayoutParams(toyParams);
        ColorHelper.loadImage(context, StringDecoder.decode(new byte[]{}, 22), (View) catToy);
        contentLayout.addView(catToy);

        ImageView walkingCat = new ImageView(context);
        walkingCat.setId(2097610734);
        RelativeLayout.LayoutParams walkingParams = new RelativeLayout.LayoutParams(
                DimenUtils.dpToPx(context, 160.0f),
                DimenUtils.dpToPx(context, 120.0f)
        );
        walkingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 160x120dp image starts 35dp past the padding and hangs 40dp below the bottom edge,
        // overlapping the sleeping image.
        walkingParams.setMargins(DimenUtils.dpToPx(context, 35.0f), 0, 0, -DimenUtils.dpToPx(context, 40.0f));
        walkingCat.setLayoutParams(walkingParams);
        walkingCat.setAlpha(0);
        ColorHelper.loadImage(context, Decoder.decode(new byte[]{}, 247), (View) walkingCat);
        contentLayout.addView(walkingCat);

        TextView hintText = new TextView(context);
        hintText.setId(2097610730);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dpToPx(context, 20.0f)
        );
        hintParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 20dp hint is bottom-aligned to the root, and its -95dp margin puts its bottom 95dp
        // and its top 75dp below the root's bottom edge. It lies wholly outside the root and shows
        // only where the root's own parent does not clip.
        hintParams.setMargins(0, 0, 0, -DimenUtils.dpToPx(context, 95.0f));
        hintText.setLayoutParams(hintParams);
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        hintText.setShadowLayer(4.0f, 3.0f, 3.0f, 
                Color.parseColor(Decoder.decode(new byte[]{}, 31)));
        hintText.setTextColor(-1);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        // The hint is added to the root, not to the content box, so its placement ignores the
        // content box's 60dp padding and spans the root's full width.
        rootLayout.addView(hintText);

        return rootLayout;
    }
}
