package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.banner.view.BaseAdView2;
import ad.manager.AdSlot2;
import com.app.reader.RatioFrameLayout;
import com.dlsj.hojjdt.R;
import com.garlaTix.O.ad.NativeAdData;
import com.priledor.holder.builder.LayoutHolder;
import sdk.base.core.util.display.DensityUtil;

/**
 * The engine's interstitial template: the ad's picture or media over its title, text and action button, with a close
 * mark. A tap on the picture is the ad's click, the button its second click, the mark closes it.
 */
public class InterstitialAdView extends BaseAdView2 {
    private RatioFrameLayout mediaView;
    private ImageView closeView;

    public InterstitialAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public void setupView() {
        LinearLayout card = new LinearLayout(getContext());
        card.setId(R.id.aww);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dpToPx(getContext(), 12);
        card.setPadding(padding, padding, padding, padding);

        mediaView = new RatioFrameLayout(getContext());
        mediaView.setId(R.id.u20);
        mediaView.setRatio(1.78f);
        mediaView.setOnClickListener(new AdViewClickListener(this));
        card.addView(mediaView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(getContext());
        titleView.setId(R.id.ugm);
        titleView.setTextColor(Color.BLACK);
        titleView.setText(adData.getTitle());
        card.addView(titleView);

        TextView messageView = new TextView(getContext());
        messageView.setId(R.id.y_);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setText(adData.getDescription());
        card.addView(messageView);

        TextView actionView = new TextView(getContext());
        actionView.setId(R.id.w7u);
        actionView.setGravity(Gravity.CENTER);
        actionView.setTextColor(Color.WHITE);
        actionView.setBackgroundColor(Color.rgb(25, 118, 210));
        actionView.setText(adData.getButtonText());
        actionView.setOnClickListener(new CardTapListener(this));
        card.addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(getContext(), 40)));
        setDownloadListener(actionView);

        closeView = new ImageView(getContext());
        closeView.setId(R.id.szf);
        closeView.setImageResource(R.drawable.native_close);
        closeView.setOnClickListener(new CloseClickListener(this));

        int closeSize = DensityUtil.dpToPx(getContext(), 24);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.TOP | Gravity.END;
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.gravity = Gravity.CENTER;
        addView(card, cardParams);
        addView(closeView, closeParams);
        setBackgroundColor(Color.argb(128, 0, 0, 0));

        viewList.add(mediaView);
        viewList.add(actionView);
        binderCallback = new LayoutHolder.Builder(card).setFooterId(R.id.u20).setButtonId(R.id.w7u)
                .setIconId(R.id.ugm).setMessageId(R.id.y_).setCloseId(R.id.szf);
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        mediaView.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getAdType() {
        return AdSlot2.TYPE_INTERSTITIAL;
    }
}
