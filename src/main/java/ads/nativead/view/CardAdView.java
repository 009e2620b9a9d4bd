/*
 * Shows a wide card ad whose height depends on the ad style and whose width is always six times
 * that height. setupView must run first: it inflates the layout, keeps the media, icon and
 * background views, and wires the icon as a close button. isReady then sizes this view and the
 * background, and widens the container found through AdManager2 when it is too narrow, keeping the
 * old width in savedWidth. closeAd puts that width back before the base close runs.
 */
package ads.nativead.view;

import ad.banner.view.BaseAdView2;
import ad.manager.AdManager2;
import sdk.base.core.util.display.DensityUtil;
import com.bumptech.glide.Glide;
import ads.text.codec.internal.decoder.TextDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.textkit.core.codec.StringDecoder;
import com.dlsj.hojjdt.R;
import com.app.reader.RatioFrameLayout;
import com.priledor.holder.builder.LayoutHolder;
import com.garlaTix.O.ad.NativeAdData;

public class CardAdView extends BaseAdView2 {

    private static final String logTag = TextDecoder.decode(new byte[]{}, 227);

    private View rootView;
    private ImageView backgroundView;
    private ImageView iconView;
    private RatioFrameLayout mediaView;

    /**
     * Container width recorded before isReady widened it; 0 means nothing to restore, and closeAd
     * restores only positive values.
     */
    private int savedWidth;

    public CardAdView(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public void setupView() {
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // addView gives it default parameters instead.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.xh_, null);
        addView(rootView);

        mediaView = rootView.findViewById(R.id.u20);
        iconView = rootView.findViewById(R.id.szf);
        LinearLayout ggLayout = rootView.findViewById(R.id.t2_);
        backgroundView = rootView.findViewById(R.id.xmo);
        binderCallback = new LayoutHolder.Builder(rootView)
                .setFooterId(R.id.u20)
                .setCloseId(R.id.t2_);

        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);
        Glide.with(getContext())
                .load(R.drawable.native_msg_gif_bg)
                .into(backgroundView);
        setGGLogo(ggLayout);

        viewList.add(rootView);
        viewList.add(mediaView);

        // 添加关闭事件
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls this class's closeAd, so a widened container gets its width back before
                // the base close runs.
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        ViewGroup adViewContainer = AdManager2.getContext().findContainer(TextDecoder.decode(new byte[]{}, 35));
        // Restores only when a container exists and a width was actually saved; a card that never
        // widened the container leaves it alone.
        if (adViewContainer != null && savedWidth > 0) {
            ViewGroup.LayoutParams layoutParams = adViewContainer.getLayoutParams();
            layoutParams.width = savedWidth;
            adViewContainer.setLayoutParams(layoutParams);
        }
        super.closeAd();
    }

    @Override
    public boolean isReady() {
        // 按广告样式确定高度，宽度为高度的6倍
        int h = DensityUtil.dp2px(getContext(), 50);
        // Style 7 gives h = 80 dp and an icon h/4 = 20 dp tall; style 8 gives h = 100 dp and an
        // icon h/5 = 20 dp; any other style keeps 50 dp and the icon's layout height.
        int adType = adResponse.getStyle();
        ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
        int px;
        switch (adType) {
            case 7:
                h = DensityUtil.dp2px(getContext(), 80);
                iconLayoutParams.height = h / 4;
                iconView.setLayoutParams(iconLayoutParams);
                break;
            case 8:
                h = DensityUtil.dp2px(getContext(), 100);
                iconLayoutParams.height = h / 5;
                iconView.setLayoutParams(iconLayoutParams);
                break;
            default:
                break;
        }
        // For example, style 8 gives 100 dp by 600 dp, and the default style gives 50 dp by 300
        // dp.
        int width = h * 6;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, h);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);

        ViewGroup.LayoutParams mediaLayoutParams = backgroundView.getLayoutParams();
        mediaLayoutParams.width = width;
        mediaLayoutParams.height = h;
        // The background image is stretched to exactly the card's width and height.
        backgroundView.setLayoutParams(mediaLayoutParams);

        // 容器不够宽时先放宽，关闭时恢复
        ViewGroup adViewContainer = AdManager2.getContext().findContainer(TextDecoder.decode(new byte[]{}, 111));
        if (adViewContainer != null) {
            ViewGroup.LayoutParams layoutParams1 = adViewContainer.getLayoutParams();
            px = layoutParams1.width;
            // Only widens, never narrows: a container already at least as wide keeps its width,
            // and savedWidth is not touched.
            if (width > px) {
                savedWidth = px;
                layoutParams1.width = width;
                adViewContainer.setLayoutParams(layoutParams1);
            }
        }
        // Always reports ready; nothing about loaded content is checked.
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 201);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        // Bitmap content fills the frame's height, takes its natural width, and is fitted and
        // centered within those bounds.
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
