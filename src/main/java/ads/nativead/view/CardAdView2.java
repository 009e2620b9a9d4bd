/*
 * Builds a native ad card that sits at the bottom of its parent, with a media area, name, message,
 * call-to-action button and close button. The card moves through the inherited lifecycle in this
 * order: setupView inflates the layout and binds the ad data's texts, then isReady fixes the card
 * height, then setImageViewParams or setMediaViewParams fill the media area, then renderAd starts
 * the button animation. addBackgroundImage puts a blurred-style backdrop with a mask under the
 * media, either from a given bitmap or loaded asynchronously from the image URL. cachedBitmap
 * holds a bitmap owned by this view and is recycled in closeAd.
 */
package ads.nativead.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.banner.view.BaseAdView2;
import ad.manager.BridgeHost;
import ad.util.log.AppLog;
import ads.common.text.TextCodec;
import com.app.feed.base.AdConstants;
import com.garlaTix.O.ad.NativeAdData;
import com.priledor.holder.builder.LayoutHolder;
import com.app.reader.RatioFrameLayout;
import com.dlsj.hojjdt.R;
import com.textlib.codec.util.StringDecoder;
import imagecache.loader.ImageLoader2;
import net.jalvovia.client.request.DisplayUtil;

public class CardAdView2 extends BaseAdView2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 114);
    /**
     * Card height in dp, used both by isReady for the card height and by setupView to size the
     * media width; being static, changing it affects every instance.
     */
    private static int widthDp = 100;
    private RelativeLayout footerLayout;
    private ViewGroup rootView;
    private TextView ctaView;
    private LinearLayout actionRow;
    private RatioFrameLayout mediaContainer;
    /**
     * Bitmap owned by this view, either a copy made in setImageViewParams or one delivered by the
     * async load, so closeAd may recycle it.
     */
    private Bitmap cachedBitmap;

    public CardAdView2(@NonNull Context context, NativeAdData data) {
        super(context, data);
    }

    @Override
    public void setupView() {

        // Inflated with a null parent, so the XML root's layout params are ignored and rootParams
        // below supplies them.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.gbc, null);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        rootParams.gravity = Gravity.BOTTOM;
        addView(rootView, rootParams);
        footerLayout = findViewById(R.id.aww);
        ctaView = findViewById(R.id.w7u);
        TextView nameView = findViewById(R.id.ugm);
        TextView messageView = findViewById(R.id.y_);
        mediaContainer = findViewById(R.id.u20);
        ImageView closeButton = findViewById(R.id.szf);
        // Created in code and pinned to the footer's bottom-right corner; the logo is later added
        // into it by setGGLogo.
        actionRow = new LinearLayout(getContext());
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setId(R.id.t2_);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footerLayout.addView(actionRow, rowParams);

        // Maps the layout's view ids to the roles the shared holder expects; the close role is
        // given the action row's id set just above.
        binderCallback = new LayoutHolder.Builder(rootView)
                .setButtonId(R.id.w7u)
                .setFooterId(R.id.u20)
                .setCloseId(R.id.t2_)
                .setIconId(R.id.ugm)
                .setMessageId(R.id.y_);

        ViewGroup.LayoutParams mediaParams = mediaContainer.getLayoutParams();
        // 16:9 relative to the card height
        mediaParams.width = DisplayUtil.dpToPx(getContext(), widthDp) * 16 / 9;
        mediaContainer.setLayoutParams(mediaParams);
        // Footer, media, button and name are collected in the inherited viewList in this order.
        viewList.add(footerLayout);
        viewList.add(mediaContainer);
        viewList.add(ctaView);
        viewList.add(nameView);
        String message = "";
        if (!TextUtils.isEmpty(adData.getDescription())) {
            message = adData.getDescription();
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            // INVISIBLE rather than GONE keeps the message's space in the layout, so the other
            // views do not shift when there is no description.
            messageView.setVisibility(INVISIBLE);
        }

        String action = adData.getButtonText();
        if (!TextUtils.isEmpty(action)) {
            ctaView.setText(action);
        } else {
            // Falls back to a built-in label when the ad supplies no button text; the name line
            // below does the same for a missing app name.
            ctaView.setText(TextCodec.decode(new byte[]{}, 63));
        }

        nameView.setText(!TextUtils.isEmpty(adData.getAppName()) ? adData.getAppName()
                : StringDecoder.decode(new byte[]{}, 8));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // swallow clicks on the card background
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // Registered after the button text is set, so download callbacks can overwrite that text.
        setDownloadListener(ctaView);
    }


    /**
     * 添加背景图片
     */
    private void addBackgroundImage(FrameLayout layout,Bitmap layoutImage) {
        // With a bitmap, the backdrop is drawn at once; otherwise an empty image view and the mask
        // are added first and filled when the network load finishes.
        if (layoutImage != null) {
            ImageView layoutView = createImageView(getContext(), layoutImage);
            layout.addView(layoutView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //蒙层
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.bmq);
            // The mask is added after the image view, so it is drawn on top of it.
            layout.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            String adUrl = getImageUrl();
            if (!TextUtils.isEmpty(adUrl)) {
                ImageView layoutView = createImageView(getContext(), null);
                layout.addView(layoutView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                //蒙层
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.bmq);
                layout.addView(maskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                loadImage(adUrl, new ImageLoader2.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // When the inherited adResponse is null the result is only logged and
                        // neither the image nor the colour is applied.
                        if (adResponse == null) {
                            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 129));
                        } else {
                            if (bitmap == null) {
                                AppLog.debug(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 36));

                                // A successful call with no bitmap falls back to a solid colour,
                                // as a failed load does.
                                layout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 145)));
                            } else {
                                AppLog.debug(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 151));
                                // Stored so closeAd can recycle it together with the rest of the
                                // view.
                                cachedBitmap = bitmap;
                                layoutView.setImageBitmap(cachedBitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        if (adResponse == null) {
                            AppLog.debugMessage(TextCodec.decode(new byte[]{}, 170), TextCodec.decode(new byte[]{}, 254));
                        } else {
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 158) + s1);
                            layout.setBackgroundColor(Color.parseColor(TextCodec.decode(new byte[]{}, 209)));
                        }
                    }
                });
            } else {
                // No bitmap and no URL means no image views are added at all, only a flat
                // background colour.
                layout.setBackgroundColor(
                        Color.parseColor(TextCodec.decode(new byte[]{}, 74)));
            }
        }
        AppLog.debug(TextCodec.decode(new byte[]{}, 156) , StringDecoder.decode(new byte[]{}, 103));
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The recycled check prevents a second recycle if closeAd runs more than once; the field
        // is cleared so later calls skip it.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public boolean isReady() {
        // Besides reporting readiness, this sizes the card to full width and widthDp pixels high,
        // for example 200 px at density 2; it always returns true.
        int height = DisplayUtil.dpToPx(getContext(), widthDp);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        return true;
    }

    @Override
    public void renderAd(BridgeHost adObject, String markup) {
        super.renderAd(adObject, markup);
        AnimatorSet animatorSet = new AnimatorSet();
        // Thirteen keyframes swing the button out by 15 and -15 three times each, returning to 0
        // between swings, using the property named by the decoded string.
        ObjectAnimator shake = ObjectAnimator.ofFloat(ctaView,
                TextCodec.decode(new byte[]{}, 173),
                0, 15, 0, -15, 0, 15, 0, -15, 0, 15, 0, -15, 0);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the shake never stops on its own.
        shake.setRepeatCount(-1);
        // The set's duration applies to the child animator, so each full cycle of 12 intervals
        // takes 1000 ms, about 83 ms per interval.
        animatorSet.setDuration(1000);
        animatorSet.play(shake);
        // Kept in the inherited animator field so it stays reachable after this method returns.
        this.animator = animatorSet;
        animatorSet.start();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 140);
    }


    @Override
    public void setDownloadListener(TextView ctaButton) {
        adData.setDownloadListener(new AdConstants.DownloadListener() {
            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onDownloadFailed(int i, String s) {
                // Each handler changes the button only when the ad had its own button text and the
                // button exists; onProgress leaves the text as it is.
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (ctaButton !=null) {
                        ctaButton.setText(adData.getButtonText());
                    }
                }
            }

            @Override
            public void onInstallComplete() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (ctaButton !=null) {
                        ctaButton.setText(TextCodec.decode(new byte[]{}, 54));
                    }
                }
            }

            @Override
            public void onDownloadComplete() {
                if (!TextUtils.isEmpty(adData.getButtonText())) {
                    if (ctaButton !=null) {
                        ctaButton.setText(StringDecoder.decode(new byte[]{}, 115));
                    }
                }
            }
        });
    }
    /**
     * 设置图片样式
     */
    @Override
    public void setImageViewParams(Bitmap adImage) {
        ImageView adView = new ImageView(getContext());
        adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.setImageBitmap(adImage);
        adView.setId(R.id.lxd);
        // Chooses the image size: a square smaller than 150 px, say 100 x 100, is shown at its own
        // pixel size in the centre, while any other image, such as 100 x 200, fills the container
        // and is fitted by FIT_CENTER.
        int w = adImage.getWidth();
        int h = adImage.getHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // Because w equals h here, the two bounds checks amount to w < 150.
        if (w == h && (w < 150 || h < 150)) {
            lp.width = w;
            lp.height = h;
        }

        // A mutable RGB_565 copy is taken so the backdrop and its later recycling in closeAd act
        // on this view's own bitmap rather than the one passed in.
        cachedBitmap = adImage.copy(Bitmap.Config.RGB_565, true);
        // The backdrop is added before adView, so the ad image is drawn above the backdrop and its
        // mask.
        addBackgroundImage(mediaContainer, cachedBitmap);
        mediaContainer.addView(adView, lp);

        setGGLogo(actionRow);

    }

    /**
     * 媒体视图样式
     */
    @Override
    public void setMediaViewParams(View bWebView) {
        // 设置布局参数
        FrameLayout.LayoutParams bvlp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Uses the ad data's bitmap when it has one; otherwise addBackgroundImage loads the image
        // URL or sets a flat colour.
        addBackgroundImage(mediaContainer, adData.getImageBitmap());
        // Added after the backdrop, so the media view is drawn on top of it.
        mediaContainer.addView(bWebView, bvlp);

        setGGLogo(actionRow);
    }
}
