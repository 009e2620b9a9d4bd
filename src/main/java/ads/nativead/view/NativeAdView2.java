/*
 * Builds a native ad view and sizes and places it on screen from string settings carried by its ad
 * response. setupView builds the view tree. It is either a plain white frame holding only a media
 * container, or an inflated layout with a container, close icons and hint views, and setupView
 * wires their listeners. isReady and updateNatAdCoordinates read the width, height, position and
 * slot-size settings, choose a branch by ad type, template and placement, write the final size and
 * position back into the settings, and apply layout params. Both rely on views found by setupView,
 * so it must run first. Their fallback branch adds a global-layout listener that recomputes
 * margins from screen percentages whenever the measured size changes.
 */
package ads.nativead.view;

import ad.box.impl.ViewWidthHelper;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.banner.view.BaseAdView2;
import app.link.xmlconfig.SplashConfig;
import app.ads.manager.AdManager;
import sdk.base.core.util.display.DensityUtil;
import ad.sdk.core.util.device.DeviceHelper;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import app.net.core.ServiceLocator;
import app.sdk.plugin.callback.ConfigAccessor;
import ad.text.codec.core.base.TextDecoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.app.reader.RatioFrameLayout;
import com.codec.text.core.StringDecoder;
import com.dlsj.hojjdt.R;
import com.garlaTix.O.ad.NativeAdData;
import com.priledor.holder.builder.LayoutHolder;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdView2 extends BaseAdView2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, 67);
    private BridgeHost bridgeHost;
    /**
     * Outer container from the inflated layout. It stays null when setupView takes the plain-frame
     * branch, so every use of it assumes the inflated tree.
     */
    private RelativeLayout adContainer;
    /**
     * Holds the creative. It is either created directly or found in the inflated layout, and it is
     * the parent that setImageViewParams and setMediaViewParams add into.
     */
    private RatioFrameLayout mediaContainer;
    /**
     * Bottom and top close icons start from the layout's own visibility and are made visible only
     * by the placement checks; both route taps to closeAd.
     */
    private ImageView closeIconBottom;
    private ImageView closeIconTop;
    /**
     * Hint view whose touch listener consumes every gesture; shown only when the duration setting
     * is positive.
     */
    private ImageView touchHintView;
    private ImageView sideIconView;
    /**
     * Small close view sized by setMiColseClick in the range 10 to 20 dp.
     */
    private ImageView miCloseView;
    /**
     * Root added to this view in setupView with FrameLayout params, which the cast in the
     * 90-percent-height placement branch relies on.
     */
    private ViewGroup rootView;
    /**
     * Becomes true when the duration setting is positive and the side close controls are shown.
     */
    private boolean hasMiClose = false;
    /**
     * Copied from the response in setupView and rewritten to a fixed value by the fallback branch
     * of isReady and updateNatAdCoordinates. onClick and setMediaViewParams compare against the
     * current value, so it can differ from getAdType.
     */
    private String adType;


    public NativeAdView2(@NonNull Context context, NativeAdData ad) {
        super(context, ad);
    }


    /**
     * Returns this instance's adResponse; the layout listeners use these accessors to read the
     * template of the outer instance.
     */
    public static AdSlot2 getSlotA(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    /**
     * Same as getSlotA; read by the listener in isReady.
     */
    public static AdSlot2 getSlotB(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotC(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotD(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotE(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotF(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotG(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    public static AdSlot2 getSlotH(NativeAdView2 adModel) {
        AdSlot2 d = adModel.adResponse;
        return d;
    }

    /**
     * Each view is null-checked because the plain-frame branch of setupView leaves all icons
     * unset. Both close icons and miCloseView end in closeAd.
     */
    private void setupClickListeners() {
        if (closeIconBottom!=null)
            closeIconBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        if (closeIconTop!=null)
            closeIconTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        if (touchHintView!=null)
            touchHintView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 210));
                    return true;
                }
            });
        if (miCloseView!=null)
            miCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 70));
                    closeAd();
                }
            });
        // setOnClickListener also marks this view clickable, so taps on bare parts of the ad are
        // taken here with no action until isReady or updateNatAdCoordinates call
        // setClickable(false).
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Parses a dp setting and converts it to pixels. A missing or non-numeric value makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    private int getIconDisplayWidth() {
        String widthSetting = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 180));
        int widthDp = Integer.parseInt(widthSetting);
        return DensityUtil.dpToPx(getContext(), widthDp);
    }

    /**
     * Same as getIconDisplayWidth for the height setting.
     */
    private int getIconDisplayHeight() {
        String heightSetting = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 223));
        int heightDp = Integer.parseInt(heightSetting);
        return DensityUtil.dpToPx(getContext(), heightDp);
    }

    /**
     * Makes miCloseView a square of size dp. At 10 dp or below it first installs a new
     * RelativeLayout.LayoutParams built from the current one, with 22-pixel left and top margins.
     * Callers pass values clamped to 10..20, so only the minimum gets the margins: a duration of 4
     * becomes 10 and takes this branch, while 15 does not.
     */
    private void setMiColseClick(float size) {
        if (size <= 10) {
            RelativeLayout.LayoutParams l_p2 = new RelativeLayout.LayoutParams(miCloseView.getLayoutParams());
            l_p2.setMargins(22, 22, 0, 0);
            miCloseView.setLayoutParams(l_p2);
        }
        // Width and height go onto whichever params object is attached now, and requestLayout
        // applies them.
        miCloseView.getLayoutParams().width = DensityUtil.dpToPx(AdManager.getInstance4().getApplication(), size);
        miCloseView.getLayoutParams().height = DensityUtil.dpToPx(AdManager.getInstance4().getApplication(), size);
        miCloseView.requestLayout();
    }

    @Override
    public void setupView() {
        FrameLayout.LayoutParams layoutParams;
        adType = adResponse.getAdType();
        // For this ad type the tree is just a white FrameLayout holding a new media container, and
        // every icon field stays null.
        if (TextUtils.equals(adType, TextDecoder.decode(new byte[]{}, 43))) {
            rootView = new FrameLayout(getContext());
            ((FrameLayout)rootView).setBackgroundColor(Color.WHITE);
            mediaContainer = new RatioFrameLayout(getContext());
            rootView.addView(mediaContainer);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            // Inflates with a null parent, so rootView has no params until addView below gives it
            // centered FrameLayout params.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.rkr, null);
            adContainer = rootView.findViewById(R.id.aww);
            mediaContainer = rootView.findViewById(R.id.u20);
            closeIconBottom = rootView.findViewById(R.id.szf);
            closeIconTop = rootView.findViewById(R.id.ep8);
            touchHintView = rootView.findViewById(R.id.d3i);
            sideIconView = rootView.findViewById(R.id.eul);
            miCloseView = rootView.findViewById(R.id.k6s);
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The holder builder wraps rootView and uses R.id.u20, the same id as the media container,
        // as its footer id.
        binderCallback = new LayoutHolder.Builder(rootView)
                .setFooterId(R.id.u20);
        setupClickListeners();

        // The base class list receives the container and the media view; on the plain-frame branch
        // adContainer is still null here.
        viewList.add(adContainer);
        viewList.add(mediaContainer);
        layoutParams.gravity  = Gravity.CENTER;
        this.addView(rootView, layoutParams);
    }

    @Override
    public void closeAd() {

        super.closeAd();

    }
    @Override
    public boolean isReady() {
        FrameLayout.LayoutParams lp;
        // Turns off this view's own enabled and clickable state, overriding the clickable flag set
        // by setupClickListeners; child listeners are unaffected.
        setEnabled(false);
        setClickable(false);
        IntPair screenSize = DeviceInfo.getScreenSize(AdManager2.getContextHolder().getAppContext());
        String widthSetting = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 177));
        String heightSetting = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 122));
        int widthDp = Integer.parseInt(widthSetting);
        int heightDp = Integer.parseInt(heightSetting);
        int fullsWidth = screenSize.getFirst();
        int fullsHeight = screenSize.getSecond();
        // A zero in either dimension replaces both. In multi-window mode the width becomes the
        // full screen width in pixels and the height WRAP_CONTENT (-2). Otherwise the height
        // becomes the full screen height and the width WRAP_CONTENT. On a 1080x1920 screen outside
        // multi-window, (0, 300) becomes (-2, 1920).
        if (widthDp == 0 || heightDp == 0) {
            if (DeviceHelper.isInMultiWindow(AdManager.getInstance4().getContext())) {
                widthDp = fullsWidth;
                heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                heightDp = fullsHeight;
                widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        String adSlotSize = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 175));

        // Chooses one width and height pair from the slot-size JSON. (-1, -1) means there is no
        // usable entry, and the layout listener then falls back to template presets.
        Pair<Integer, Integer> p_ = pickAdSlot(adSlotSize);
        int selectWidthDp = p_.first;
        int selectHeightDp = p_.second;

        // One percent of each screen axis in pixels, so a percentage times the ratio gives a pixel
        // offset: 1080 wide gives 10.8, and 50 percent maps to 540.
        float xRatio = (float) fullsWidth / 100.0f;
        float yRatio = (float) fullsHeight / 100.0f;
        String xPosSee = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 6));
        String yPosSee = adResponse.getSettingValue(TextDecoder.decode(new byte[]{}, 85));
        int xpositionDp = Integer.parseInt(xPosSee);
        int ypositionDp = Integer.parseInt(yPosSee);
        // The two matching templates wrap both dimensions; every other template spans the parent
        // width at wrap height.
        if(!adResponse.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 248))
                &&!adResponse.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 1))){
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int margin = 0;
        // Logs the ad id and each size input before any branch runs.
        AppLog.debug(TextDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 232) + adResponse.getAdId());
        AppLog.debug(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 169) + fullsWidth);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 55) + fullsHeight);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 2) + widthDp);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 87) + heightDp);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 230) + selectWidthDp);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{}, 194) + selectHeightDp);
        try {
            // Placement is lower-cased so the comparisons below ignore case. A null or empty
            // placement stays as the empty string.
            String placement = "";
            if (!TextUtils.isEmpty(adResponse.getPlacement())) {
                placement = adResponse.getPlacement().toLowerCase();
            }
            AppLog.debug(StringDecoder.decode(new byte[]{120, 25, 111, 11, 117, 46, 101, -69, -6, -8, -71, 118, 87, 120, 109}, 131),
                    StringDecoder.decode(new byte[]{97, 5, 87, 59, 65, 30, 97, -28, -93, -86, -20, 37, 2, 59, 48, -45, 58, -51, 1, 42, -125, -8, 111, -124, -115, 51, 65}, 128)
                            + adResponse.getTemplate()
                            + StringDecoder.decode(new byte[]{-16, -36, -77, -51, -94, -56, -93, 120, 61, 107, 121}, 234) + adType);
            // This ad type uses a 10 dp margin. The two matching templates get wrap height and are
            // centered. Every other template gets full height and a background color parsed from a
            // setting string.
            if (adType.equals(TextDecoder.decode(new byte[]{}, 68))) {
                margin = DensityUtil.dpToPx(getContext(), 10f);
                if (adResponse.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 60))
                        ||adResponse.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 1)) ) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.CENTER;
                }else{
                    setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 191)));
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                // For this placement the container becomes a square as wide as the screen,
                // 1080x1080 on a 1080-wide screen.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 41))) {
                    ViewGroup.LayoutParams l_p = adContainer.getLayoutParams();
                    l_p.height = l_p.width = screenSize.getFirst();
                    adContainer.setLayoutParams(l_p);
                }
                String sizeMode = adResponse.getSizeMode();
                int orientation = AdManager.getInstance4().getActivity().getResources().getConfiguration().orientation;
                // In landscape, with a size mode containing the given text, the container is three
                // quarters of the screen width wide and three quarters of that tall. A width of
                // 1080 gives 810 wide and 607 high after integer division.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 249)) && sizeMode.contains(StringDecoder.decode(new byte[]{}, 81)) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams l_p = adContainer.getLayoutParams();
                    l_p.height = l_p.width = screenSize.getFirst() * 3 / 4;
                    l_p.height = l_p.height * 3 / 4;
                    adContainer.setLayoutParams(l_p);
                }
                // These placements pad the container and give it the framed background. On
                // SplashConfig page 0 they show the top close icon; on any other page they show
                // view lrp and the bottom close icon.
                if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 99))
                        || TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 159))
                        || TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 133))) {
                    adContainer.setPadding(margin, margin, margin, margin);
                    adContainer.setBackgroundResource(R.drawable.vwz);
                    if(SplashConfig.getInstance().getPageIndex()==0){
                        closeIconTop.setVisibility(View.VISIBLE);
                    }else {
                        rootView.findViewById(R.id.lrp).setVisibility(View.VISIBLE);
                        closeIconBottom.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 132))) {
                    adContainer.setPadding(margin, margin, margin, margin);
                    adContainer.setBackgroundResource(R.drawable.vwz);
                    rootView.findViewById(R.id.lrp).setVisibility(View.VISIBLE);
                    closeIconTop.setVisibility(View.VISIBLE);
                }
                // A positive duration setting shows the hint, side icon and small close view, then
                // clamps the value to 10..20 and uses it as the close size in dp. A value of 30
                // becomes 20 and 4 becomes 10. Zero or less leaves them hidden.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 82))) {
                    int duration = adResponse.getSettingInt(TextDecoder.decode(new byte[]{}, 140));
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 131), TextDecoder.decode(new byte[]{}, 17) + duration);
                    if (duration > 0) {
                        hasMiClose = true;
                        touchHintView.setVisibility(View.VISIBLE);
                        sideIconView.setVisibility(View.VISIBLE);
                        miCloseView.setVisibility(View.VISIBLE);
                        if (duration >= 20) {
                            duration = 20;
                        } else if (duration < 10) {
                            duration = 10;
                        }
                        setMiColseClick(duration);
                    }
                }

            } else if (adType.equals(StringDecoder.decode(new byte[]{}, 114))) {
                // Replaces lp with full width and a fixed 200-pixel height, centered.
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                lp.gravity = Gravity.CENTER;

            } else if (adType.equals(StringDecoder.decode(new byte[]{}, 111))) {

                // This branch places the ad at explicit screen percentages. Except for the two
                // listed templates, it converts the width to pixels, derives the height and turns
                // the percentage into a top-left pixel offset that centers the ad on that point.
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 238), TextDecoder.decode(new byte[]{}, 17) + xpositionDp + StringDecoder.decode(new byte[]{}, 223) + ypositionDp + StringDecoder.decode(new byte[]{}, 13) + widthDp + TextDecoder.decode(new byte[]{}, 53) + heightDp);
                if (adResponse!=null&&(!TextUtils.equals(adResponse.getTemplate(),StringDecoder.decode(new byte[]{}, 44))&&!TextUtils.equals(adResponse.getTemplate(),TextDecoder.decode(new byte[]{}, 243)))) {
                    margin = DensityUtil.dpToPx(getContext(), 2f);
                    // Width loses the margin on both sides, and height is 6/5 of the width minus
                    // the same margins. If dpToPx gives 600 and the margin 4, width is 592 and
                    // height is (int)(6*592/5) = 710, minus 8, so 702.
                    int tempWidthPx = DensityUtil.dpToPx(getContext(), widthDp);
                    widthDp = tempWidthPx - margin * 2;
                    heightDp = (int) (6.0f * widthDp / 5.0f) - margin * 2;

                    int parent_width = screenSize.getFirst();
                    int parent_height = screenSize.getSecond();
                    AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 58) + parent_width + StringDecoder.decode(new byte[]{}, 121) + parent_height);
                    // Percent times ratio gives the center, and subtracting half the size gives
                    // the top-left corner. At 1080 wide, x 50 and width 592 give 540 - 296 = 244.
                    int xPosPx = (int) (xRatio * xpositionDp - ((float) widthDp) / 2f);
                    int yPosPx = (int) (yRatio * ypositionDp - ((float) heightDp) / 2f);
                    // Keeps the ad on screen: x is held between 0 and parent_width minus width,
                    // which is 0..488 in the example, and y is held the same way against the
                    // height.
                    if (xPosPx < 0) {
                        xPosPx = 0;
                    } else if (xPosPx > parent_width - widthDp) {
                        xPosPx = parent_width - widthDp;
                    }
                    if (yPosPx < 0) {
                        yPosPx = 0;
                    } else if (yPosPx > parent_height - heightDp) {
                        yPosPx = parent_height - heightDp;
                    }
                    // From here the position variables hold pixel offsets, not percentages.
                    xpositionDp = xPosPx;
                    ypositionDp = yPosPx;
                }
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 76), StringDecoder.decode(new byte[]{}, 18) + xpositionDp + StringDecoder.decode(new byte[]{}, 141) + ypositionDp + StringDecoder.decode(new byte[]{}, 73) + widthDp + TextDecoder.decode(new byte[]{}, 16) + heightDp);

                lp.width = widthDp;
                lp.height = heightDp;
                // Zero offsets are skipped, which leaves the params' default margin of 0.
                if(xpositionDp!=0) {
                    lp.leftMargin = xpositionDp;
                }
                if(ypositionDp!=0) {
                    lp.topMargin = ypositionDp;
                }

                // Writes the computed size and position back into the ad response as strings,
                // replacing the values read at the start.
                adResponse.putSetting(StringDecoder.decode(new byte[]{}, 201),""+widthDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{}, 155),""+heightDp);
                adResponse.putSetting(StringDecoder.decode(new byte[]{}, 70),""+xpositionDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{}, 162),""+ypositionDp);
                // When the parent gave FrameLayout params, they take the offsets at once; lp,
                // applied at the end of the try, carries the same margins together with the size.
                ViewGroup.LayoutParams l_p = getLayoutParams();
                if (l_p instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) l_p).topMargin = ypositionDp;
                    ((FrameLayout.LayoutParams) l_p).leftMargin = xpositionDp;
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 18) + widthDp +
                            TextDecoder.decode(new byte[]{}, 35) + heightDp);
                    setLayoutParams(l_p);
                }

            } else {
                // Rewrites adType to a fixed value, so onClick and setMediaViewParams see that
                // value after this call.
                adType = StringDecoder.decode(new byte[]{}, 228);
                String template = adResponse.getTemplate();
                // When the template lacks the given text and the placement matches, a width under
                // 240 dp is raised to a 240 dp square in pixels.
                if (!template.contains(TextDecoder.decode(new byte[]{97, 66, 49, 114, 69, 110, 85, 108, 97, 75, 55, 57, 57, 103, 61, 61, 10}, 93))) {
                    if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 242))
                            && widthDp < DensityUtil.dpToPx(AdManager.getInstance4().getContext(), 240)) {
                        widthDp = DensityUtil.dpToPx(AdManager.getInstance4().getContext(), 240);
                        heightDp = widthDp;
                    }
                }
                // When ServiceLocator.configAccessor reports the feature off for this template and
                // type, the ad becomes a square a third of the screen width: 1080 gives 360x360. A
                // null accessor skips this check.
                if (adResponse.getTemplate().contains(TextDecoder.decode(new byte[]{65, 72, 85, 68, 101, 104, 49, 78, 65, 77, 97, 86, 110, 103, 61, 61, 10}, 145))) {
                    ConfigAccessor configAccessor = ServiceLocator.configAccessor;
                    if (configAccessor != null && !configAccessor.isFeatureEnabled(adResponse.getTemplate(), adResponse.getAdType(), true, true, false)) {
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{32, 65, 55, 83, 45, 118, 61, -29, -94, -96, -31, 46, 15, 32, 53}, 39),
                                StringDecoder.decode(new byte[]{98, 23, 97, 24, 127, 47, 98, -92, -9, -4, -18, -111, 69, -91, 34, 36, 25, 101, 127, -73, -104, 12, 71, 97, -58, -7, 77, -102, -112, -43, -103, 49}, 24));
                        widthDp = screenSize.getFirst() / 3;
                        heightDp = widthDp;
                    }
                }
                // Zero sizes become WRAP_CONTENT, so the params never ask for a zero-size view.
                if (widthDp == 0) {
                    widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (heightDp == 0) {
                    heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                lp.width = widthDp;
                lp.height = heightDp;
                // For this placement the root height becomes 90 percent of the width and lp
                // follows it: a width of 600 gives 540. This works only while widthDp is positive,
                // not WRAP_CONTENT.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{97, 120, 53, 57, 71, 87, 73, 48, 83, 90, 99, 61, 10}, 0))) {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    p.height = (int) (widthDp * 0.9);
                    lp.height = p.height;
                    rootView.setLayoutParams(p);
                }
                if(xpositionDp!=0) {
                    lp.leftMargin = xpositionDp;
                }
                if(ypositionDp!=0) {
                    lp.topMargin = ypositionDp;
                }
                adResponse.putSetting(TextDecoder.decode(new byte[]{57, 53, 55, 52, 103, 101, 69, 61, 10}, 44),""+widthDp);
                adResponse.putSetting(StringDecoder.decode(new byte[]{}, 18),""+heightDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{105, 65, 61, 61, 10}, 30),""+xpositionDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{43, 81, 61, 61, 10}, 180),""+ypositionDp);

                // These placements get a 5 dp padded frame with the framed background and the top
                // close icon.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{57, 112, 80, 119, 109, 102, 50, 113, 49, 104, 103, 61, 10}, 239))|| TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 142))
                        ||TextUtils.equals(placement,StringDecoder.decode(new byte[]{}, 134))) {
                    margin = DensityUtil.dpToPx(getContext(),5);
                    adContainer.setPadding(margin, margin, margin, margin);
                    adContainer.setBackgroundResource(R.drawable.vwz);
                    closeIconTop.setVisibility(View.VISIBLE);
                }

                // The media container spans the width either way; outside multi-window it also
                // gets ratio 1 and orientation 0.
                ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
                boolean portrial = DeviceHelper.isInMultiWindow(AdManager.getInstance4().getActivity());
                if (portrial) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mediaContainer.setRatio(1);
                    mediaContainer.setScreenOrientation(0);
                }
                mediaContainer.setLayoutParams(layoutParams);
                // Final copies let the listener capture the position. xpositionDp and ypositionDp
                // are reassigned in the explicit-position branch of this method, so they are not
                // effectively final.
                final int finalXpositionDp = xpositionDp;
                final int finalYpositionDp = ypositionDp;
                // Added on each call. It recomputes this view's margins once layout has run,
                // because centering on a percentage point needs the view's real measured size.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Offsets and last seen size belong to this one listener and persist across
                    // its callbacks.
                    public int topOffset;
                    public int leftOffset;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Skips passes where the size has not changed. setLayoutParams at the end
                        // starts another layout pass, and this check ends that cycle once the size
                        // settles.
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        int h = selectHeightDp;
                        int w = selectWidthDp;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 57) + getSlotB(NativeAdView2.this).getTemplate() + this);
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 239)), fullsWidth, StringDecoder.decode(new byte[]{}, 86));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 212)), fullsHeight, TextDecoder.decode(new byte[]{}, 168));
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 69) + w);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 55), TextDecoder.decode(new byte[]{}, 65) + h);
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 249)), lastWidth, TextDecoder.decode(new byte[]{}, 184));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 196)), lastHeight, StringDecoder.decode(new byte[]{}, 20));
                        // (-1, -1) means no slot size, so the template picks a preset center. In
                        // portrait the first template centers 50 percent across and 20 percent
                        // down; in landscape the two are swapped. On 1080x1920 with a 300x200
                        // view, portrait gives top 20*19.2 - 100 = 284 and left 540 - 150 = 390.
                        if (h == -1 && w == -1) {
                            if (TextDecoder.decode(new byte[]{}, 2).equals(getSlotF(NativeAdView2.this).getTemplate())) {
                                if (fullsHeight > fullsWidth) {
                                    h = 20;
                                    w = 50;
                                } else {
                                    h = 50;
                                    w = 20;
                                }
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else if (StringDecoder.decode(new byte[]{}, 212).equals(getSlotH(NativeAdView2.this).getTemplate())) {
                                // Second template: 80 percent down and 50 across in portrait,
                                // swapped in landscape.
                                if (fullsHeight > fullsWidth) {
                                    h = 80;
                                    w = 50;
                                } else {
                                    h = 50;
                                    w = 80;
                                }
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else if (getSlotG(NativeAdView2.this).getTemplate().equals(TextDecoder.decode(new byte[]{}, 91))) {
                                // Third template centers the view on the screen.
                                h = 50;
                                w = 50;
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else {
                                // Any other template keeps the fixed pixel offsets from the
                                // settings.
                                topOffset = finalYpositionDp;
                                leftOffset = finalXpositionDp;
                            }
                        } else {
                            // Otherwise the pair holds percentages, and a missing axis defaults to
                            // 50. Height is measured from the bottom: h 20 becomes 80, so on a
                            // 1920-high screen a 200-high view gets top 1536 - 100 = 1436.
                            if (h == -1) {
                                h = 50;
                            }
                            h = 100 - h;
                            topOffset = (int) (h * yRatio) - lastHeight / 2;
                            if (w == -1) {
                                w = 50;
                            }
                            leftOffset = (int) (w * xRatio) - lastWidth / 2;
                        }
                        // Only FrameLayout params receive the offsets; with any other type the
                        // margins stay put, but setLayoutParams still runs.
                        ViewGroup.LayoutParams l_p2 = getLayoutParams();
                        if (l_p2 instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams lp_2 = (FrameLayout.LayoutParams) l_p2;
                            lp_2.topMargin = topOffset;
                            lp_2.leftMargin = leftOffset;
                        }
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 164) + w);
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 47), TextDecoder.decode(new byte[]{}, 60) + h);
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 10)), leftOffset, StringDecoder.decode(new byte[]{}, 166));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 219)), topOffset, StringDecoder.decode(new byte[]{}, 53));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 195)), l_p2.width, StringDecoder.decode(new byte[]{}, 221));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 158)), l_p2.height, TextDecoder.decode(new byte[]{}, 1));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 221)), lastWidth, StringDecoder.decode(new byte[]{}, 199));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 189)), lastHeight, StringDecoder.decode(new byte[]{}, 154));
                        setLayoutParams(l_p2);
                    }
                });
            }
            // lp is applied last inside the try, so an exception earlier leaves this view's own
            // params unchanged, though child views may already have been adjusted.
            setLayoutParams(lp);
            return true;
        } catch (Exception e) {
            // Any exception, such as a null view on the plain-frame tree or a bad color string, is
            // reported through the ad response and logged, and the method returns false.
            adResponse.reportError(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 217), "", "");
            AppLog.debugFailure(TextDecoder.decode(new byte[]{}, 130),StringDecoder.decode(new byte[]{}, 3) + adResponse.getAdId() + TextDecoder.decode(new byte[]{}, 47),e);
            return false;
        }
    }

    /**
     * Reads one nested object from the slot-size string and returns two ints from it as (first,
     * second). A null or malformed string, a missing object or a non-integer field is caught as a
     * Throwable and logged, and the result is (-1, -1), which the layout listener reads as no
     * size.
     */
    public Pair<Integer, Integer> parseSlotSize(String slotSize) {
        try {
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 29),StringDecoder.decode(new byte[]{}, 94) + slotSize);
            JSONObject jsonObject = new JSONObject(slotSize);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 234),StringDecoder.decode(new byte[]{}, 113) + jsonObject);
            JSONObject sizeJson = jsonObject.getJSONObject(TextDecoder.decode(new byte[]{}, 160));
            int type_ = sizeJson.getInt(TextDecoder.decode(new byte[]{}, 229));
            int num = sizeJson.getInt(TextDecoder.decode(new byte[]{}, 20));
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 64),StringDecoder.decode(new byte[]{}, 188) + type_);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 75),StringDecoder.decode(new byte[]{}, 44) + num);
            return new Pair<>(type_, num);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog.debugFailure(TextDecoder.decode(new byte[]{}, 226),StringDecoder.decode(new byte[]{}, 253) + e.getMessage(), e);
        }
        return new Pair<>(-1, -1);
    }

    @Override
    public void onClick() {
        super.onClick();
        String placement = "";
        if (!TextUtils.isEmpty(adResponse.getPlacement())) {
            placement = adResponse.getPlacement().toLowerCase();
        }
        if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 1)) && TextDecoder.decode(new byte[]{}, 160).equals(adType)) {
            String ttt = TextDecoder.decode(new byte[]{}, 49);
            AppLog.debugTraced(ttt, StringDecoder.decode(new byte[]{}, 8));
            setMiColseClick(20);
        }
    }

    @Override
    public String getAdType() {

        return adResponse.getAdType();
    }

    /**
     * Chooses one size entry using two parallel arrays in the slot-size JSON, a size list and a
     * weight list. A missing or empty size list gives (-1, -1), and a single entry is returned
     * directly. With several entries, one is picked at random in proportion to its weight. Any
     * error is caught and logged, and the result is (-1, -1).
     */
    public Pair<Integer, Integer> pickAdSlot(String slotSize) {
        try {
            AppLog.debugTraced(TextDecoder.decode(new byte[]{122, 113, 47, 90, 118, 99, 79, 89, 48, 119, 49, 77, 84, 103, 47, 65, 52, 99, 55, 98, 10}, 124),StringDecoder.decode(new byte[]{}, 234) + slotSize);
            JSONObject parentJson = new JSONObject(slotSize);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{110, 118, 43, 74, 55, 90, 80, 73, 103, 49, 48, 99, 72, 108, 43, 81, 115, 90, 54, 76, 10}, 170),StringDecoder.decode(new byte[]{}, 101) + parentJson);
            JSONArray sizeList = parentJson.optJSONArray(TextDecoder.decode(new byte[]{}, 195));
            JSONArray propList = parentJson.optJSONArray(StringDecoder.decode(new byte[]{}, 199));
            if (sizeList == null) {
                return new Pair<>(-1, -1);
            }
            // A length mismatch throws into the catch below. A missing weight list with a present
            // size list throws NullPointerException here and ends the same way.
            if (propList.length() != sizeList.length()) {
                throw new Exception(TextDecoder.decode(new byte[]{72, 52, 73, 81, 43, 49, 80, 113, 72, 65, 43, 104, 75, 55, 43, 107, 67, 56, 56, 113, 86, 69, 70, 109, 73, 102, 54, 81, 89, 105, 104, 109, 111, 54, 116, 65, 50, 78, 88, 54, 10}, 133));
            }
            if (sizeList.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (sizeList.length() == 1) {
                JSONObject itemJson = sizeList.getJSONObject(0);
                // Missing width or height fields default to -1, which the layout listener treats
                // as 50 percent.
                int width = itemJson.optInt(TextDecoder.decode(new byte[]{}, 200), -1);
                int height = itemJson.optInt(TextDecoder.decode(new byte[]{}, 116), -1);
                return new Pair(width,height);
            } else {
                // pick one entry at random, weighted by its value in propList
                int weightSum = 0;
                for (int i = 0; i < propList.length(); i++) {
                    int prop = propList.getInt(i);
                    weightSum += prop;
                }
                // Random.nextInt needs a positive bound, so a zero or negative weight total throws
                // IllegalArgumentException and the method returns (-1, -1).
                int randomPos = new Random().nextInt(weightSum);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 191),StringDecoder.decode(new byte[]{}, 40) + weightSum);
                AppLog.debugTraced(StringDecoder.decode(new byte[]{-96, -63, -73, -45, -83, -10, -67, 99, 34, 32, 97, -82, -113, -96, -75}, 103),
                        StringDecoder.decode(new byte[]{-121, 58, -85, 67, -62, 113, -118, -69, 20, -98, 48, 19, -67, 98, -80, 7, -67, 5}, 145) + randomPos);
                // The second pass walks the running sums and returns the first entry whose sum
                // exceeds the draw. Weights [1, 3] give a total of 4: a draw of 0 picks index 0,
                // and draws 1 to 3 pick index 1, so the second entry wins three times in four.
                weightSum = 0;
                for (int i = 0; i < propList.length(); i++) {
                    int prop = propList.getInt(i);
                    weightSum += prop;
                    if (randomPos < weightSum) {
                        JSONObject itemJson = sizeList.getJSONObject(i);
                        int width = itemJson.optInt(StringDecoder.decode(new byte[]{}, 224), -1);
                        int height = itemJson.optInt(TextDecoder.decode(new byte[]{}, 89), -1);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{102, 104, 57, 112, 68, 88, 77, 111, 89, 55, 51, 56, 47, 114, 57, 119, 85, 88, 53, 114, 10}, 54),StringDecoder.decode(new byte[]{}, 94) + width);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{99, 66, 70, 110, 65, 51, 48, 109, 98, 98, 80, 121, 56, 76, 70, 43, 88, 51, 66, 108, 10}, 95),StringDecoder.decode(new byte[]{}, 174) + height);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 232),TextDecoder.decode(new byte[]{}, 87) + i);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{51, 114, 47, 74, 114, 100, 79, 73, 119, 120, 49, 99, 88, 104, 47, 81, 56, 100, 55, 76, 10}, 210),
                                StringDecoder.decode(new byte[]{117, -28, 91, -78, 2, -111, 101, 104, -54, 65, -3, -29, -117, -5, -71}, 146) + propList.getInt(i));
                        return new Pair(width,height);
                    }
                }
            }
        } catch (Exception exc) {
            AppLog.debugFailure(StringDecoder.decode(new byte[]{}, 139),StringDecoder.decode(new byte[]{}, 91) + exc.getMessage(), exc);
        }
        // Reached only after a caught error. When the total is positive the loop always returns,
        // because the final running sum equals the total, which exceeds the draw.
        return new Pair(-1,-1);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaContainer.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams params;
        // A null response short-circuits before getSlotName is read and takes the own-size path.
        if(adResponse==null||!adResponse.getSlotName().toLowerCase().contains(TextDecoder.decode(new byte[]{}, 116))){
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mediaContainer.addView(view, params);
            ViewWidthHelper.observeWidth(view);
            return;
        }
        if (TextDecoder.decode(new byte[]{}, 108).equals(adType)) {
            IntPair intPai = DeviceInfo.getScreenSize(view.getContext());
            int min = Math.min(intPai.getSecond(), intPai.getFirst());
            int xAxis = (int) (min * 0.8);
            params = new FrameLayout.LayoutParams(xAxis, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        params.gravity = Gravity.CENTER;
        mediaContainer.addView(view, params);
        ViewWidthHelper.observeWidth(view);
    }

    @Override
    public boolean updateNatAdCoordinates() {
        FrameLayout.LayoutParams lp;
        setEnabled(false);
        setClickable(false);
        IntPair screenSize = DeviceInfo.getScreenSize(AdManager2.getContextHolder().getAppContext());
        String widthSetting = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 236));
        String heightSetting = adResponse.getSettingValue(TextDecoder.decode(new byte[]{}, 56));
        int widthDp = Integer.parseInt(widthSetting);
        int heightDp = Integer.parseInt(heightSetting);
        int fullsWidth = screenSize.getFirst();
        int fullsHeight = screenSize.getSecond();
        // Same zero-size rule as isReady: in multi-window the width becomes full screen and the
        // height WRAP_CONTENT, otherwise the reverse.
        if (widthDp == 0 || heightDp == 0) {
            if (DeviceHelper.isInMultiWindow(AdManager.getInstance4().getContext())) {
                widthDp = fullsWidth;
                heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                heightDp = fullsHeight;
                widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        String adSlotSize = adResponse.getSettingValue(TextDecoder.decode(new byte[]{}, 98));

        // A result of (-1, -1) from a missing or malformed nested object sends the listener below
        // to its template presets.
        Pair<Integer, Integer> p_ = parseSlotSize(adSlotSize);
        int selectWidthDp = p_.first;
        int selectHeightDp = p_.second;

        float xRatio = (float) fullsWidth / 100.0f;
        float yRatio = (float) fullsHeight / 100.0f;
        String xPosSee = adResponse.getSettingValue(TextDecoder.decode(new byte[]{}, 33));
        String yPosSee = adResponse.getSettingValue(StringDecoder.decode(new byte[]{}, 34));
        int xpositionDp = Integer.parseInt(xPosSee);
        int ypositionDp = Integer.parseInt(yPosSee);
        if (!adResponse.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 230)) && !adResponse.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 45))) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int margin = 0;
        AppLog.debug(TextDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 6) + adResponse.getAdId());
        AppLog.debug(TextDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 241) + fullsWidth);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 187), TextDecoder.decode(new byte[]{}, 36) + fullsHeight);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 156) + widthDp);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 251) + heightDp);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 112) + selectWidthDp);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 225), TextDecoder.decode(new byte[]{}, 124) + selectHeightDp);
        try {
            String placement = "";
            if (!TextUtils.isEmpty(adResponse.getPlacement())) {
                placement = adResponse.getPlacement().toLowerCase();
            }
            // Same handling as the first ad-type branch in isReady: a 10 dp margin, centering or
            // full height by template, a square or three-quarter container for two placements,
            // framed placements, and clamped side close controls.
            if (adType.equals(StringDecoder.decode(new byte[]{}, 223))) {
                margin = DensityUtil.dpToPx(getContext(), 10f);
                AppLog.debug(TextDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 171) + adResponse.getTemplate());
                if (adResponse.getTemplate().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 187)) || adResponse.getTemplate().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 114))) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 193)));
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 44))) {
                    ViewGroup.LayoutParams l_p = adContainer.getLayoutParams();
                    l_p.height = l_p.width = screenSize.getFirst();
                    adContainer.setLayoutParams(l_p);
                }
                String sizeMode = adResponse.getSizeMode();
                int orientation = AdManager.getInstance4().getActivity().getResources().getConfiguration().orientation;
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 252)) && sizeMode.contains(TextDecoder.decode(new byte[]{}, 167)) && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.LayoutParams l_p = adContainer.getLayoutParams();
                    l_p.height = l_p.width = screenSize.getFirst() * 3 / 4;
                    l_p.height = l_p.height * 3 / 4;
                    adContainer.setLayoutParams(l_p);
                }
                if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 230)) || TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 34)) || TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 194))) {
                    adContainer.setPadding(margin, margin, margin, margin);
                    adContainer.setBackgroundResource(R.drawable.vwz);
                    if(SplashConfig.getInstance().getPageIndex()==0){
                        closeIconTop.setVisibility(View.VISIBLE);
                    }else {
                        rootView.findViewById(R.id.lrp).setVisibility(View.VISIBLE);
                        closeIconBottom.setVisibility(View.VISIBLE);
                    }
                }
                if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 39))) {
                    int duration = adResponse.getSettingInt(TextDecoder.decode(new byte[]{}, 101));
                    AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 30) + duration);
                    if (duration > 0) {
                        hasMiClose = true;
                        touchHintView.setVisibility(View.VISIBLE);
                        sideIconView.setVisibility(View.VISIBLE);
                        miCloseView.setVisibility(View.VISIBLE);
                        if (duration >= 20) {
                            duration = 20;
                        } else if (duration < 10) {
                            duration = 10;
                        }
                        setMiColseClick(duration);
                    }
                }

            } else if (adType.equals(StringDecoder.decode(new byte[]{}, 70))) {

                // Full width, with 300 pixels of height for this placement and 200 for any other,
                // centered.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 89))) {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
                    lp.gravity = Gravity.CENTER;
                } else {
                    lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                    lp.gravity = Gravity.CENTER;
                }

            } else {
                // Rewrites adType to a fixed value, as in isReady, so later clicks and media
                // placement compare against it.
                adType = StringDecoder.decode(new byte[]{}, 92);
                String template = adResponse.getTemplate();
                if (!template.contains(TextDecoder.decode(new byte[]{}, 25))) {
                    if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 95))
                            && widthDp < DensityUtil.dpToPx(AdManager.getInstance4().getContext(), 240)) {
                        widthDp = DensityUtil.dpToPx(AdManager.getInstance4().getContext(), 240);
                        heightDp = widthDp;
                    }
                }
                if (adResponse.getTemplate().contains(StringDecoder.decode(new byte[]{}, 57))) {
                    ConfigAccessor configAccessor = ServiceLocator.configAccessor;
                    if (configAccessor != null && !configAccessor.isFeatureEnabled(adResponse.getTemplate(), adResponse.getAdType(), true, true, false)) {
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{113, 77, 109, 47, 50, 54, 88, 43, 116, 87, 115, 113, 75, 71, 109, 109, 104, 54, 105, 57, 10}, 75),
                                StringDecoder.decode(new byte[]{72, 61, 75, 50, 85, 5, 72, -114, -35, -42, -60, -69, 111, -113, 8, 14, 51, 79, 85, -99, -78, 38, 109, 75, -20, -45, 103, -80, -70, -1, -77, 27}, 13));
                        // Same third-of-width square as in isReady, with the height assigned
                        // first: 1080 gives 360x360.
                        heightDp = screenSize.getFirst() / 3;
                        widthDp = heightDp;
                    }
                }
                if (widthDp == 0) {
                    widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                if (heightDp == 0) {
                    heightDp = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                lp.width = widthDp;
                lp.height = heightDp;
                // Root height becomes 90 percent of the width, and lp follows it, so a width of
                // 600 gives 540.
                if (TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 49))) {
                    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    p.height = (int) (widthDp * 0.9);
                    lp.height = p.height;
                    rootView.setLayoutParams(p);
                }

                if(xpositionDp!=0) {
                    lp.leftMargin = xpositionDp;
                }
                if(ypositionDp!=0) {
                    lp.topMargin = ypositionDp;
                }

                // Writes the computed size and unchanged position back into the response settings
                // as strings.
                adResponse.putSetting(StringDecoder.decode(new byte[]{}, 26),""+widthDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{}, 57),""+heightDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{}, 189),""+xpositionDp);
                adResponse.putSetting(TextDecoder.decode(new byte[]{}, 21),""+ypositionDp);

                // Only two placements get the 5 dp framed container and top close icon here.
                if (TextUtils.equals(placement, StringDecoder.decode(new byte[]{}, 164)) || TextUtils.equals(placement, TextDecoder.decode(new byte[]{}, 177))) {
                    margin = DensityUtil.dpToPx(getContext(), 5);
                    adContainer.setPadding(margin, margin, margin, margin);
                    adContainer.setBackgroundResource(R.drawable.vwz);
                    closeIconTop.setVisibility(View.VISIBLE);

                }

                ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
                boolean portrial = DeviceHelper.isInMultiWindow(AdManager.getInstance4().getActivity());
                if (portrial) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mediaContainer.setRatio(1);
                    mediaContainer.setScreenOrientation(0);
                }
                mediaContainer.setLayoutParams(layoutParams);
                // Only x gets a final copy; ypositionDp is never reassigned in this method, so the
                // listener captures it directly.
                final int finalXpositionDp1 = xpositionDp;
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int topOffset;
                    public int leftOffset;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        // Same guard as in isReady, which stops the relayout cycle started by
                        // setLayoutParams below once the size is stable.
                        if (lastHeight == getHeight() && lastWidth == getWidth()) {
                            return;
                        }
                        int h = selectHeightDp;
                        int w = selectWidthDp;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 146) + getSlotD(NativeAdView2.this).getTemplate() + this);
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 130)), fullsWidth, StringDecoder.decode(new byte[]{}, 161));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 82)), fullsHeight, StringDecoder.decode(new byte[]{}, 53));
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 7), TextDecoder.decode(new byte[]{}, 166) + w);
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 130), TextDecoder.decode(new byte[]{}, 89) + h);
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 183)), lastWidth, TextDecoder.decode(new byte[]{}, 93));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 174)), lastHeight, TextDecoder.decode(new byte[]{}, 209));
                        // Same presets and percentage rules as the listener in isReady:
                        // template-based centers for (-1, -1), and otherwise a bottom-measured
                        // height with 50 as the default for a missing axis.
                        if (h == -1 && w == -1) {
                            if (StringDecoder.decode(new byte[]{}, 120).equals(getSlotC(NativeAdView2.this).getTemplate())) {
                                if (fullsHeight > fullsWidth) {
                                    h = 20;
                                    w = 50;
                                } else {
                                    h = 50;
                                    w = 20;
                                }
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else if (StringDecoder.decode(new byte[]{}, 208).equals(getSlotA(NativeAdView2.this).getTemplate())) {
                                if (fullsHeight > fullsWidth) {
                                    h = 80;
                                    w = 50;
                                } else {
                                    h = 50;
                                    w = 80;
                                }
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else if (getSlotE(NativeAdView2.this).getTemplate().equals(TextDecoder.decode(new byte[]{}, 65))) {
                                h = 50;
                                w = 50;
                                topOffset = (int) (h * yRatio) - lastHeight / 2;
                                leftOffset = (int) (w * xRatio) - lastWidth / 2;
                            } else {
                                topOffset = ypositionDp;
                                leftOffset = finalXpositionDp1;
                            }
                        } else {
                            if (h == -1) {
                                h = 50;
                            }
                            h = 100 - h;
                            topOffset = (int) (h * yRatio) - lastHeight / 2;
                            if (w == -1) {
                                w = 50;
                            }
                            leftOffset = (int) (w * xRatio) - lastWidth / 2;
                        }
                        ViewGroup.LayoutParams l_p2 = getLayoutParams();
                        if (l_p2 instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams lp_2 = (FrameLayout.LayoutParams) l_p2;

                            lp_2.topMargin = topOffset;
                            lp_2.leftMargin = leftOffset;

                        }
                        AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 59), TextDecoder.decode(new byte[]{}, 87) + w);
                        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 206) + h);
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 92)), leftOffset, StringDecoder.decode(new byte[]{}, 11));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 86)), topOffset, StringDecoder.decode(new byte[]{}, 197));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 197)), l_p2.width, TextDecoder.decode(new byte[]{}, 128));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 139)), l_p2.height, TextDecoder.decode(new byte[]{}, 173));
                        TextHelper.logIntMessage(new StringBuilder().append(StringDecoder.decode(new byte[]{}, 117)), lastWidth, StringDecoder.decode(new byte[]{}, 121));
                        TextHelper.logIntMessage(new StringBuilder().append(TextDecoder.decode(new byte[]{}, 239)), lastHeight, TextDecoder.decode(new byte[]{}, 88));
                        setLayoutParams(l_p2);
                    }
                });
            }
            // Applied last so a failure earlier in the try leaves this view's params unchanged.
            setLayoutParams(lp);
            return true;
        } catch (Exception e) {
            adResponse.reportError(TextDecoder.decode(new byte[]{}, 67), TextDecoder.decode(new byte[]{}, 179), "", "");
            AppLog.debugFailure(TextDecoder.decode(new byte[]{}, 165),StringDecoder.decode(new byte[]{}, 54) + adResponse.getAdId() + TextDecoder.decode(new byte[]{}, 21),e);
            return false;
        }
    }

}
