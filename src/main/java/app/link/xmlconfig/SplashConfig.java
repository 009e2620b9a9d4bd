/*
 * Holds splash-screen settings in one lazily created shared instance and builds the splash view
 * from them. loadConfig reads an XML document once, copies each direct child element of its root
 * into configMap by tag name, and then fills the typed fields through the setters. createView,
 * applyWindowFlags and the dialog helpers read those fields back through getInstance(), so
 * loadConfig must run first for configured values to take effect. createView measures the screen
 * into screenWidth and screenHeight, which layoutParamsFor needs later. It then inflates the
 * splash layout, fills an info board of padded text rows and places a code icon whose click
 * resolves a URL and opens showCodeDialog.
 */
package app.link.xmlconfig;

import lib.data.local.LocalDatabase;
import app.ads.manager.AdManager;
import app.remote.config.RemoteConfig;
import app.core.AdSdk;
import app.ui.text.AutoSizeTextView;
import app.ui.text.TextLayoutHelper;
import ad.util.log.AppLog;
import ad.util.log.AssetConfigLoader;
import ad.util.log.ByteCodec;
import ad.util.log.DeviceUtils;
import sdk.base.core.util.display.DensityUtil;
import app.text.codec.strings.table.Decoder;
import ad.text.format.TextHelper;
import com.dlsj.app.R;
import com.zenmeno.DeviceProps;
import com.text.codec.core.StringDecoder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Mutable settings holder shared through getInstance(), so values written by one caller are seen
 * by every other caller in the process.
 */
public class SplashConfig {
    /**
     * Created on the first getInstance() call; nothing in this class clears it, so its state
     * persists across splash screens.
     */
    private static SplashConfig instance;
    /**
     * Set by loadConfig to 0 when one config value matches a fixed string in any letter case, and
     * to 1 otherwise, including when that key is missing.
     */
    private int adType;
    private String channel;
    private boolean showProgress;
    private String bannerUrl;
    /**
     * Read as a decimal integer. createView uses any value other than Color.WHITE (-1) as the info
     * board's bottom margin in raw pixels, so the loadConfig default of -1 keeps the 30dp margin.
     */
    private int borderColor;
    private String adUrl;
    private int retryCount;
    /**
     * ARGB color parsed from hex text by parseHexInt; it becomes Color.BLACK when the key is
     * absent.
     */
    private int textColor;
    private int retryCount2;
    private String slogan;
    private int countdown;
    private String imageUrl;
    /**
     * Stays null until loadConfig runs. It becomes an empty array when the presence key is missing
     * and a split list when the value has text.
     */
    private String[]rewardUrls;
    private String subtitle;
    private String descText;
    private String ctaText;
    public  List<String> itemList;
    private String hint;
    /**
     * Boxed pixel sizes filled by createView from TextLayoutHelper.getScreenSize. layoutParamsFor
     * unboxes them, so calling it before createView has run fails with a NullPointerException.
     */
    private Integer screenHeight;
    private String versionText;
    private Integer screenWidth;
    /**
     * Loaded with a default of 3000 when its key is absent. createView does not read it; it picks
     * the code icon from getTimeoutSetting() instead.
     */
    private int pageIndex;
    /**
     * Written only through setUnusedNumber.
     */
    private int displayCount;
    /**
     * Filled by attachActivity with the activity's local class name.
     */
    private String activityClassName;
    private String targetUrl;
    /**
     * ArrayMap requires API 19, which the annotation records for this field.
     */
    @RequiresApi(api = 19)
    private ArrayMap<String,String> configMap=new ArrayMap<>();
    /**
     * These initial values stay in force for any key the config omits, because loadConfig passes
     * the current field value as the fallback for most flags.
     */
    private boolean autoClose=false;
    private boolean allowBack=true;
    private boolean showLogo=true;
    private boolean showAd=true;
    /**
     * When true, the non-fullscreen path of createView builds nothing and returns null.
     */
    private boolean fullScreen=false;
    private boolean hideStatusBar=false;
    private boolean useCutout=true;
    /**
     * Set by loadConfig when the device channel id matches a fixed string, then overwritten
     * through setSwipeBack when the config has its own value.
     */
    private boolean specialChannel=false;
    private boolean immersive=true;
    /**
     * Serves as the fallback for the duration key in loadConfig, so an absent key keeps 1000.
     */
    private int duration=1000;
    private boolean showTime=false;
    private boolean showCountdown=true;
    /**
     * Set at the very start of loadConfig, so loading runs at most once per instance, even when
     * reading or parsing fails.
     */
    private boolean configLoaded=false;
    private boolean showLink=false;
    private String titleText="";
    private String bottomText="";
    private boolean showClose=false;
    private boolean forceShow=false;
    private boolean showTip=false;
    private boolean showNotice=false;
    private String iconUrl="";
    /**
     * Changed only through setLoaded; loadConfig leaves it alone.
     */
    private boolean loaded=false;

    private SplashConfig() {
    }

    /**
     * Lazily creates the shared instance on the first call. Later calls return the same object
     * with whatever state earlier callers left on it.
     */
    public static SplashConfig getInstance() {
        if (SplashConfig.instance == null) {
            SplashConfig.instance = new SplashConfig();
        }
        return SplashConfig.instance;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    public boolean isHideStatusBar() {
        return hideStatusBar;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isUseCutout() {
        return useCutout;
    }

    public void setUseCutout(boolean useCutout) {
        this.useCutout = useCutout;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public boolean isShowLink() {
        return showLink;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public String getDescText() {
        return descText;
    }

    public void setRewardUrls(String[] rewardUrls) {
        this.rewardUrls = rewardUrls;
    }

    public String[] getRewardUrls() {
        return rewardUrls;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Stores the given list reference as is and passes it to AppLog.logList.
     */
    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
        AppLog.logList(itemList);
    }

    public List<String> getItemList() {
        return itemList;
    }

    /**
     * Public entry that delegates to launchBrowser; a null activity means nothing is started.
     */
    public static void openLink(Activity activity, String url) {
        launchBrowser(activity, url);
    }

    /**
     * Builds an intent whose action string comes from Decoder and whose data is the parsed URL,
     * then starts it from the given activity only when that activity is non-null.
     */
    private static void launchBrowser(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String action = Decoder.decode(new byte[]{}, 253);
        Intent intent = new Intent(action, uri);
        intent.setData(Uri.parse(url));
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    // Makes the text after the marker clickable and colors it.
    private void setLinkSpan(AutoSizeTextView imgfont, String content, String url,int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        // LinkMovementMethod makes the TextView route taps to the ClickableSpan; without it,
        // LinkSpan.onClick would not fire.
        final LinkSpan linkSpan = new LinkSpan(this, url,color);
        imgfont.setMovementMethod(LinkMovementMethod.getInstance());
        // The span runs from the computed start to the end of the content, so every character
        // after that point opens the code dialog with the given URL.
        builder.setSpan(linkSpan, content.indexOf(StringDecoder.decode(new byte[]{}, 51))+8, content.length(), 0);
        imgfont.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Parses base-16 text as a long and keeps the low 32 bits. For example, FF000000 gives
     * 4278190080, which casts to -16777216, opaque black. Empty text returns the default; text
     * that is not hex throws NumberFormatException to the caller.
     */
    private int parseHexInt(String hex, int defaultColor) {
        if (!TextUtils.isEmpty(hex)) {
            return (int) Long.parseLong(hex, 16);
        }
        return defaultColor;
    }

    /**
     * The argument is the raw value text, not a key. Boolean.parseBoolean returns true only for
     * true in any letter case, so yes or 1 become false. Only empty text keeps the default.
     */
    private boolean getConfigBoolean(String key, boolean defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            return Boolean.parseBoolean(key);
        }
        return defaultValue;
    }
    /**
     * True only when the key is present with a non-null value; an element with empty text still
     * counts as present.
     */
    public boolean hasConfig(String key) {
        return getConfigMap().containsKey(key)&&getConfigMap().get(key)!=null;
    }
    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Returns the stored text when hasConfig passes, otherwise the default. loadConfig passes an
     * empty string as the default for all but one key, so callers normally see empty text rather
     * than null.
     */
    private String getConfigString(String key, String defaultValue) {
        if (hasConfig(key)){
            return getConfigMap().get(key);
        }
        return defaultValue;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Writes specialChannel. loadConfig calls it with the channel-match result as the fallback, so
     * a config value, when present, overrides that match.
     */
    public void setSwipeBack(boolean swipeBack) {
        this.specialChannel = swipeBack;
    }

    public boolean isSpecialChannel() {
        return specialChannel;
    }

    public void setRetryCount(int adType) {
        this.retryCount = adType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount2(int adType) {
        this.retryCount2 = adType;
    }

    public int getRetryCount2() {
        return retryCount2;
    }

    /**
     * Stores the value in displayCount, which getDisplayCount returns.
     */
    public void setUnusedNumber(int number) {
        this.displayCount = number;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    /** Keeps the local class name of the activity that shows this splash. */
    public void attachActivity(Activity activity) {
        this.activityClassName = activity.getLocalClassName();
    }

    public String getActivityClassName() {
        return activityClassName;
    }

    /**
     * Replaces the whole map. hasConfig and getConfigString call containsKey on it, so a null map
     * makes them throw, while getConfigValue checks for null first.
     */
    public void setConfigMap(ArrayMap<String, String> configMap) {
        this.configMap = configMap;
    }

    public ArrayMap<String, String> getConfigMap() {
        return configMap;
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
    }

    public String getVersionText() {
        return versionText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAllowBack(boolean allowBack) {
        this.allowBack = allowBack;
    }

    public boolean isAllowBack() {
        return allowBack;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * resolveCodeUrl uses this remote default as the fallback when the device property is empty.
     */
    public String getCodeUrl() {
        return RemoteConfig.getInstance().getDefaultUrl();
    }

    /**
     * Acts only on API 28 and later. It divides the short screen side by the long one through
     * DeviceUtils.divide2; a tall 1080 by 2340 screen gives about 0.46. Below 0.8, the window may
     * draw into the short-edge display cutout.
     */
    public void applyCutoutMode(Activity paramActivity1) {
        if (Build.VERSION.SDK_INT >= 28) {
            int widthPixels = paramActivity1.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = paramActivity1.getResources().getDisplayMetrics().heightPixels;
            StringBuilder stringBuilder = new StringBuilder();
            TextHelper.appendInt(new byte[]{}, 34, stringBuilder, widthPixels);
            String str = TextHelper.finishWithInt(new byte[]{}, 220, stringBuilder, heightPixels);
            AppLog.info(Decoder.decode(new byte[]{}, 26), str);
            double num1;
            double num2;
            // Orders the sides so the numerator is the smaller one, which keeps the quotient at
            // most 1 in either orientation.
            if (widthPixels < heightPixels) {
                num1 = widthPixels;
                num2 = heightPixels;
            }else{
                num1 = heightPixels;
                num2 = widthPixels;
            }
            double num3 = DeviceUtils.divide2(num1, num2,1);
            String strnew = StringDecoder.decode(new byte[]{}, 184)+num3;
            AppLog.info(StringDecoder.decode(new byte[]{}, 166),strnew);
            // Squarer screens at 0.8 or above keep the window's existing cutout mode.
            if (num3<0.8) {
                WindowManager.LayoutParams localLayoutParams = paramActivity1.getWindow().getAttributes();
                localLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                paramActivity1.getWindow().setAttributes(localLayoutParams);
            }
        }
    }

    /**
     * Acts only when immersive is set: it adds FLAG_FULLSCREEN, enables cutout drawing when
     * useCutout is set, and then hides the system bars. Call it after loadConfig so the configured
     * flags apply; getInstance() returns this same object.
     */
    public void applyWindowFlags(Activity activity) {
        if (getInstance().isImmersive()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getInstance().isUseCutout()) {
                applyCutoutMode(activity);
            }
            hideSystemUi(activity);
        }
    }

    public void setTimeoutSetting(String timeoutSetting) {
    }

    /**
     * A device property overrides the remote interval. When the property is empty, RemoteConfig's
     * interval is returned; otherwise its text must be a decimal integer or Integer.parseInt
     * throws. createView and resolveCodeUrl use the result as the code icon index.
     */
    public int getTimeoutSetting() {
        String timeout = DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 78));
        if (TextUtils.isEmpty(timeout)) {
            return RemoteConfig.getInstance().getInterval();
        }
        return Integer.parseInt(timeout);
    }

    /**
     * Sticky immersive mode hides both bars and lays content out behind them. A swipe from the
     * edge shows the bars briefly, and they hide again without app action.
     */
    public void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    // Reads the XML config (stored copy first, then assets) into the config map and applies its values.
    public void loadConfig(Context context) {
        // Returns at once on later calls. Because the flag is set before any reading, a failed
        // first attempt is not retried.
        if (configLoaded) {
            return;
        }
        configLoaded = true;
        InputStream stream;
        try {
            // The asset name comes from the SDK's string values, and the same name keys the stored
            // copy read on the next line.
            String configName = AdSdk.INSTANCE.getStringValue(Decoder.decode(new byte[]{}, 99));
            String stored = AssetConfigLoader.readConfigContent(context, configName);
            if (!TextUtils.isEmpty(stored)) {
                try {
                    // stored config is encoded twice
                    String decoded = new String(ByteCodec.decode(new String(ByteCodec.decode(stored))));
                    // The twice-decoded text is turned back into bytes with a named charset so the
                    // XML parser reads it from memory.
                    stream = new ByteArrayInputStream(decoded.getBytes(StringDecoder.decode(new byte[]{}, 154)));
                } catch (Throwable ex) {
                    // Any failure while decoding the stored copy, including Errors, falls back to
                    // parsing the stored text as plain XML.
                    stream = new ByteArrayInputStream(stored.getBytes(StringDecoder.decode(new byte[]{}, 13)));
                }
            } else if (TextUtils.isEmpty(configName)
                    || configName.equals(Decoder.decode(new byte[]{}, 91))) {
                // With no name, or the fixed default name, the bundled asset is parsed directly,
                // without ByteCodec decoding.
                stream = context.getAssets().open(Decoder.decode(new byte[]{}, 109));
            } else {
                // Other names point to an encoded asset. Its lines are joined with the line breaks
                // dropped and then decoded twice, like the stored copy.
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(configName)));
                StringBuffer buffer = new StringBuffer();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    buffer.append(line);
                }
                reader.close();
                String content = new String(ByteCodec.decode(new String(ByteCodec.decode(buffer.toString()))));
                AppLog.info(Decoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 142) + content);
                stream = new ByteArrayInputStream(content.getBytes(Decoder.decode(new byte[]{}, 178)));
            }
        } catch (Exception ex) {
            // Any failure to read the source ends loading here; configMap and the fields keep
            // their previous values, and configLoaded stays true.
            return;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Rejecting DOCTYPE declarations and not expanding entity references stop the
                // parser from processing DTDs and entities. A parser without the feature still
                // runs, with only entity expansion turned off.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support this feature
            }
            factory.setExpandEntityReferences(false);
            // Parses the whole stream; a malformed document throws, the final catch ignores it,
            // and every field keeps its earlier value.
            Element documentElement = factory.newDocumentBuilder().parse(stream).getDocumentElement();
            if (documentElement != null) {
                NodeList childNodes = documentElement.getChildNodes();
                if (childNodes != null) {
                    // Only direct element children of the root get entries, but getTextContent
                    // flattens any nested text into the value. For example,
                    // <root><a>1</a><b><c>x</c></b></root> gives a=1 and b=x.
                    for (int i = 0; i < childNodes.getLength(); i++) {
                        if (childNodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                            getConfigMap().put(childNodes.item(i).getNodeName(), childNodes.item(i).getTextContent());
                        }
                    }
                }
                // A channel id match sets specialChannel here, but the swipe-back key read further
                // down can still override it.
                if (com.welvoro.device.DeviceUtils.getChannelId().equalsIgnoreCase(Decoder.decode(new byte[]{}, 241))) {
                    specialChannel = true;
                }
                setAdType(!getConfigString(StringDecoder.decode(new byte[]{}, 3), "")
                        .equalsIgnoreCase(Decoder.decode(new byte[]{}, 241)) ? 1 : 0);
                // Each setter below takes the config text when present, and otherwise the current
                // field value or a literal default. getConfigInt and parseHexInt throw on
                // non-numeric text; the outer catch then stops loading, so fields already set keep
                // their new values and later ones keep their old values.
                setAutoClose(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 217), ""), autoClose));
                setTargetUrl(getConfigString(StringDecoder.decode(new byte[]{}, 219), ""));
                setAdUrl(getConfigString(StringDecoder.decode(new byte[]{}, 231), ""));
                setChannel(getConfigString(Decoder.decode(new byte[]{}, 98), ""));
                setAllowBack(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 141), ""), allowBack));
                setShowLogo(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 97), ""), showLogo));
                setShowAd(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 153), ""), showAd));
                setFullScreen(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 213), ""), fullScreen));
                setHideStatusBar(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 20), ""), hideStatusBar));
                setUseCutout(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 170), ""), useCutout));
                setSwipeBack(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 215), ""), specialChannel));
                setImmersive(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 203), ""), immersive));
                // A missing page index becomes 3000 rather than the current field value.
                setPageIndex(getConfigInt(getConfigString(Decoder.decode(new byte[]{}, 132), ""), 3000));
                // Falls back to the current duration, which is 1000 unless a setter changed it
                // earlier.
                setDuration(getConfigInt(getConfigString(StringDecoder.decode(new byte[]{}, 172), ""), getInstance().getDuration()));
                setRetryCount2(getConfigInt(getConfigString(Decoder.decode(new byte[]{}, 176), ""), 0));
                setRetryCount(getConfigInt(getConfigString(StringDecoder.decode(new byte[]{}, 82), ""), 0));
                // Countdown becomes -1 when its key is absent.
                setCountdown(getConfigInt(getConfigString(StringDecoder.decode(new byte[]{}, 11), ""), -1));
                // This flag falls back to false rather than to its current value.
                setShowProgress(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 104), ""), false));
                setShowTime(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 175), ""), showTime));
                setShowCountdown(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 103), ""), showCountdown));
                setSlogan(getConfigString(StringDecoder.decode(new byte[]{}, 42), ""));
                setSubtitle(getConfigString(Decoder.decode(new byte[]{}, 156), ""));
                setDescText(getConfigString(StringDecoder.decode(new byte[]{}, 255), ""));
                setBannerUrl(getConfigString(StringDecoder.decode(new byte[]{}, 63), ""));
                setHint(getConfigString(StringDecoder.decode(new byte[]{}, 213), ""));
                setCtaText(getConfigString(Decoder.decode(new byte[]{}, 252), ""));
                setImageUrl(getConfigString(Decoder.decode(new byte[]{}, 93), ""));
                // Text color is read as hex and defaults to opaque black.
                setTextColor(parseHexInt(getConfigString(StringDecoder.decode(new byte[]{}, 153), ""), Color.BLACK));
                // Border color is read as decimal, not hex. Its -1 default equals Color.WHITE,
                // which createView treats as no custom margin.
                setBorderColor(getConfigInt(getConfigString(Decoder.decode(new byte[]{}, 99), ""), -1));
                setShowLink(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 47), ""), showLink));
                setShowClose(getConfigBoolean(getConfigString(Decoder.decode(new byte[]{}, 90), ""), showClose));
                setShowTip(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 205), ""), showTip));
                setShowNotice(getConfigBoolean(getConfigString(StringDecoder.decode(new byte[]{}, 185), ""), showNotice));
                setTitleText(getConfigString(Decoder.decode(new byte[]{}, 11), ""));
                setBottomText(getConfigString(Decoder.decode(new byte[]{}, 80), ""));
                setUnusedNumber(getConfigInt(getConfigString(Decoder.decode(new byte[]{}, 24), ""), 0));
                setTimeoutSetting(getConfigString(Decoder.decode(new byte[]{}, 241), ""));
                setIconUrl(getConfigString(StringDecoder.decode(new byte[]{}, 34), ""));
                setVersionText(getConfigString(StringDecoder.decode(new byte[]{}, 218), ""));
                if (getConfigString(StringDecoder.decode(new byte[]{}, 51), "") != null) {
                    // String.split always returns at least one element, so whenever this runs the
                    // item list is set; an empty value yields a list holding one empty string.
                    String[] items = getConfigString(StringDecoder.decode(new byte[]{}, 6), "")
                            .split(Decoder.decode(new byte[]{}, 228));
                    if (items != null && items.length > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < items.length; i++) {
                            list.add(items[i]);
                        }
                        setItemList(list);
                    }
                }
                // A missing presence key clears the reward URLs to an empty array. A present key
                // with empty text leaves the previous array unchanged.
                if (getConfigString(Decoder.decode(new byte[]{}, 60), null) != null) {
                    String urls = getConfigString(StringDecoder.decode(new byte[]{}, 28), "");
                    if (!TextUtils.isEmpty(urls)) {
                        setRewardUrls(urls.split(StringDecoder.decode(new byte[]{}, 191)));
                    }
                } else {
                    setRewardUrls(new String[]{});
                }
            }
        } catch (Exception ex) {
        }
    }

    // Places the code image at the configured "x,y" percent position, or below the info board.
    private void addCenteredView(FrameLayout ad_bottom_layout2,LinearLayout layout_board, ImageView img_code, int code_width_dp, int code_height_dp) {
        // hasXy becomes true only when the value splits into exactly two all-digit parts that both
        // fit in an int.
        boolean hasXy=false;
        String kj3 = SplashConfig.getInstance().getConfigValue(Decoder.decode(new byte[]{}, 27));
        int x =0;
        int y=0;
        if (!TextUtils.isEmpty(kj3)) {
            String[] kj3array =  kj3.split(Decoder.decode(new byte[]{}, 223));
            // isDigitsOnly rejects signs and decimal points. A value that starts with the
            // separator gives an empty first part, which isDigitsOnly accepts but parseInt
            // rejects, so it is caught below along with overlong numbers.
            if (kj3array.length==2&&TextUtils.isDigitsOnly(kj3array[0])&&TextUtils.isDigitsOnly(kj3array[1])){
                try{
                   x = Integer.parseInt(kj3array[0]);
                    y = Integer.parseInt(kj3array[1]);
                    hasXy=true;
                }catch (Exception ex){
                    String error = StringDecoder.decode(new byte[]{}, 166)+ex;
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 62), error);
                }
            }
        }
        // With a valid position and a container, the icon goes into the frame at margins derived
        // from the percentages. Otherwise it is appended to the info board, centered, with a 20dp
        // bottom gap converted using the AdManager context.
        if (hasXy&&ad_bottom_layout2!=null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 251), Decoder.decode(new byte[]{}, 216));
            ad_bottom_layout2.addView(img_code, layoutParamsFor(x,y,code_width_dp,code_height_dp));
        } else {
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(code_width_dp, code_height_dp);
            params3.bottomMargin = DensityUtil.dpToPx(AdManager.getInstance().getContext(), 20);
            params3.gravity = Gravity.CENTER_HORIZONTAL;
            layout_board.addView(img_code, params3);
        }
    }

    /**
     * Shortcut for createView with the code icon allowed.
     */
    public View createDefaultView(Context context, boolean fullScreen) {
        return createView(context, fullScreen, true);
    }

    // Converts percent positions into pixel margins, keeping the view inside the screen.
    private FrameLayout.LayoutParams layoutParamsFor(int leftPx,int topPx,int widthdp,int heightdp){
        // Width and height arrive already in pixels from DensityUtil.dpToPx and serve both as the
        // view size and in the percentage math.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthdp,heightdp);
        StringBuilder sb =new StringBuilder();
        TextHelper.appendInt(new byte[]{}, 144, sb, widthdp);
        String loginfo2 = TextHelper.finishWithInt(new byte[]{}, 223, sb, heightdp);
        AppLog.debug(Decoder.decode(new byte[]{}, 92),loginfo2);

        // ypercent is the view height as a percent of screen height: 150 px on a 2000 px screen
        // gives 7.5. A y below 7.5 pins the view to the top. A y of 92.5 or more puts its bottom
        // edge at the screen bottom (margin 1850). A y of 50 gives (50 - 3.75) / 100 * 2000 = 925.
        float ypercent = (float) (heightdp * 1.0 / screenHeight.intValue() * 100.0);
        float top = topPx;
        if(top<ypercent){
            layoutParams.topMargin=0;
            AppLog.debug(StringDecoder.decode(new byte[]{}, 140),Decoder.decode(new byte[]{}, 67));
        }else{
            String logpos;
            String tag;
            if(top>=100.0F-ypercent){
                layoutParams.topMargin= screenHeight.intValue() -heightdp;
                logpos=StringDecoder.decode(new byte[]{}, 3)+layoutParams.topMargin;
                tag=Decoder.decode(new byte[]{}, 172);
            }else{
                int margin = layoutParams.topMargin= (int) ((top-ypercent/2.0F) / 100.0F * screenHeight.intValue());
                StringBuilder sb1 =new StringBuilder();
                logpos = TextHelper.finishWithInt(new byte[]{}, 190, sb1, margin);
                tag=StringDecoder.decode(new byte[]{}, 202);
            }
            AppLog.debug(tag,logpos);
        }

        // Same rule horizontally: 120 px wide on a 1000 px screen gives xpercent 12. An x of 30
        // yields (30 - 6) / 100 * 1000 = 240, and an x of 90 reaches the 88 threshold, giving 1000
        // - 120 = 880.
        float xpercent = (float) (widthdp * 1.0 / screenWidth.intValue() * 100.0);
        float left = leftPx;
        if(left<xpercent){
            layoutParams.leftMargin=0;
            AppLog.debug(StringDecoder.decode(new byte[]{}, 14),Decoder.decode(new byte[]{}, 253));
        }else{
            String logpos;
            String tag;
            if(left>=100.0F-xpercent){
                layoutParams.leftMargin= screenWidth.intValue() -widthdp;
                logpos=StringDecoder.decode(new byte[]{}, 124)+layoutParams.leftMargin;
                tag=StringDecoder.decode(new byte[]{}, 143);
            }else{
                int margin = layoutParams.leftMargin= (int) ((left-xpercent/2.0F) / 100.0F * screenWidth.intValue());
                StringBuilder sb1 =new StringBuilder();
                logpos = TextHelper.finishWithNumber(new byte[]{}, 49, sb1, margin);
                tag=StringDecoder.decode(new byte[]{}, 40);
            }
            AppLog.debug(tag,logpos);
        }

        return layoutParams;
    }

    /**
     * There are three outcomes. A true fullScreen argument gives a black FIT_XY ImageView with no
     * image. The configured fullScreen flag leaves view null, so the method returns null.
     * Otherwise the splash layout is built. showCode only controls the code icon's visibility.
     */
    public View createView(final Context context, boolean fullScreen,boolean showCode) {
        // Stores the screen size before anything else, because addCenteredView, called later in
        // this method, passes it to layoutParamsFor.
        Pair wh = TextLayoutHelper.getScreenSize(context);
        this.screenWidth = (Integer)wh.first;
        this.screenHeight = (Integer)wh.second;
        String logpos = Decoder.decode(new byte[]{}, 162)+screenWidth+Decoder.decode(new byte[]{}, 34)+screenHeight;
        AppLog.info(Decoder.decode(new byte[]{}, 112),logpos);
        View view = null;
        if(fullScreen){
            ViewGroup.LayoutParams layoutParams =new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView iv = new ImageView(context);
            view = iv;
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(layoutParams);
            iv.setBackgroundColor(Color.BLACK);
        }else{
            if(!SplashConfig.getInstance().isFullScreen()){
                // A manifest meta-data value picks the image scale type; values that match none of
                // the three strings keep FIT_XY.
                String img_type = DeviceUtils.getMetaData(context, Decoder.decode(new byte[]{}, 121));
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
                if (img_type.equals(Decoder.decode(new byte[]{}, 223))) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                } else if (img_type.equals(Decoder.decode(new byte[]{}, 239))) {
                    scaleType = ImageView.ScaleType.FIT_XY;
                } else if (img_type.equals(StringDecoder.decode(new byte[]{}, 207))) {
                    scaleType = ImageView.ScaleType.CENTER_CROP;
                }
                Resources res = context.getResources();
                String pkgName = context.getPackageName();
                // A layout found by name in the app's resources replaces the whole default build.
                // It is inflated as is, with no image, info board or serial text filled in, and
                // only the touch listener below is attached.
                int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, 188),Decoder.decode(new byte[]{}, 174),pkgName);
                if (resourceId>0){
                    view = View.inflate(context,resourceId,null);
                }else {
                    view = View.inflate(context, R.layout.splash_layout, null);
                    ImageView img_ad = (ImageView) view.findViewById(R.id.splash_image);
                    img_ad.setScaleType(scaleType);
                    // FIT_XY stretches the image, so the view is given MATCH_PARENT in both
                    // directions to fill the frame.
                    if (scaleType == ImageView.ScaleType.FIT_XY) {
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        img_ad.setLayoutParams(lp);
                    }
                    // A configured asset path is decoded into a bitmap; an IOException leaves the
                    // image empty and is only printed.
                    if (!TextUtils.isEmpty(SplashConfig.getInstance().getAdUrl())) {
                        try {
                            InputStream is = context.getAssets().open(SplashConfig.getInstance().getAdUrl());
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                            img_ad.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without an asset, a drawable is chosen from the short-to-long side
                        // ratio, as in applyCutoutMode: below 0.8 uses splash_tall, otherwise
                        // splash_wide.
                        int w = context.getResources().getDisplayMetrics().widthPixels;
                        int h = context.getResources().getDisplayMetrics().heightPixels;
                        StringBuilder sb = new StringBuilder();
                        TextHelper.appendNumber(new byte[]{}, 144, sb, w);
                        String str3 = TextHelper.finishWithInt(new byte[]{}, 10, sb, h);
                        AppLog.info(StringDecoder.decode(new byte[]{}, 122),str3);
                        double num1;
                        double num2;
                        if (w<h){
                            num1 = w;num2 = h;
                        }else{
                            num2 = w;num1 = h;
                        }
                        double nwsw = DeviceUtils.divide2(num1,num2,1);
                        String strlog = StringDecoder.decode(new byte[]{}, 60)+nwsw;
                        AppLog.info(Decoder.decode(new byte[]{}, 207),strlog);
                        boolean isampad = (nwsw<0.8);
                        int drawableindex;
                        if (isampad){
                            drawableindex = R.drawable.splash_tall;
                        }else{
                            drawableindex = R.drawable.splash_wide;
                        }
                        if (drawableindex>0){
                            img_ad.setImageResource(drawableindex);
                        }
                    }

                    LinearLayout layout_board = (LinearLayout) view.findViewById(R.id.info_board);
                    int view_margin_dp = DensityUtil.dpToPx(context, 6);
                    int view_margin_bottom = DensityUtil.dpToPx(context, 30);
                    int title_text_size = 12;
                    // Landscape gets 14sp text and portrait 12sp; any other orientation value
                    // keeps 12.
                    int orientation = context.getResources().getConfiguration().orientation;
                    if (orientation  == Configuration.ORIENTATION_LANDSCAPE) {
                        title_text_size = 14;
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        title_text_size = 12;
                    }
                    // The info board is rebuilt only when showTime is set. Otherwise the board
                    // keeps the content of the inflated layout, and only the serial text below is
                    // updated.
                    if(SplashConfig.getInstance().isShowTime()) {
                        FrameLayout.LayoutParams rl;
                        // A border color other than Color.WHITE (-1) replaces the 30dp bottom
                        // margin with that raw pixel count. The cast requires the board's layout
                        // params to be FrameLayout params.
                        if (SplashConfig.getInstance().getBorderColor()!=Color.WHITE){
                            rl = (FrameLayout.LayoutParams) layout_board.getLayoutParams();
                            view_margin_bottom = SplashConfig.getInstance().getBorderColor();
                        }else{
                            rl = (FrameLayout.LayoutParams) layout_board.getLayoutParams();
                        }
                        rl.setMargins(view_margin_dp, 0, view_margin_dp, view_margin_bottom);
                        layout_board.setLayoutParams(rl);
                        final TextView txt_title = new TextView(context);
                        txt_title.setMaxLines(1);
                        txt_title.setGravity(Gravity.CENTER);
                        txt_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        txt_title.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_title.setText(context.getResources().getString(R.string.info_title));
                        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        final AutoSizeTextView txt_countdown = new AutoSizeTextView(context);
                        txt_countdown.setMaxLines(1);
                        txt_countdown.setGravity(Gravity.CENTER);
                        txt_countdown.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_countdown.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        txt_countdown.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        txt_countdown.setmMargin(DensityUtil.dpToPx(context, 6));
                        txt_countdown.setVisibility(View.GONE);
                        txt_countdown.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);

                        // Each text row posts a runnable that sets it VISIBLE 100 ms after it is
                        // created.
                        txt_countdown.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                txt_countdown.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        final AutoSizeTextView imgfont = new AutoSizeTextView(context);
                        imgfont.setMaxLines(1);
                        imgfont.setGravity(Gravity.CENTER);
                        imgfont.setTextColor(context.getResources().getColor(android.R.color.black));
                        imgfont.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        imgfont.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        imgfont.setmMargin(DensityUtil.dpToPx(context, 6));
                        imgfont.setVisibility(View.GONE);
                        imgfont.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
                        imgfont.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                imgfont.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        final AutoSizeTextView txt_desc = new AutoSizeTextView(context);
                        txt_desc.setMaxLines(1);
                        txt_desc.setGravity(Gravity.CENTER);
                        txt_desc.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_desc.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        txt_desc.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        txt_desc.setmMargin(DensityUtil.dpToPx(context, 6));
                        txt_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
                        txt_desc.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                txt_desc.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        final AutoSizeTextView txt_proc = new AutoSizeTextView(context);
                        txt_proc.setMaxLines(1);
                        txt_proc.setGravity(Gravity.CENTER);
                        txt_proc.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_proc.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        txt_proc.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        txt_proc.setmMargin(DensityUtil.dpToPx(context, 6));
                        txt_proc.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
                        txt_proc.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                txt_proc.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        final AutoSizeTextView txt_version = new AutoSizeTextView(context);
                        txt_version.setMaxLines(1);
                        txt_version.setGravity(Gravity.CENTER);
                        txt_version.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_version.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        txt_version.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        txt_version.setmMargin(DensityUtil.dpToPx(context, 6));
                        txt_version.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
                        txt_version.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                txt_version.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        final AutoSizeTextView txt_color = new AutoSizeTextView(context);
                        txt_color.setMaxLines(1);
                        txt_color.setGravity(Gravity.CENTER);
                        txt_color.setTextColor(context.getResources().getColor(android.R.color.black));
                        txt_color.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                        txt_color.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                        txt_color.setmMargin(DensityUtil.dpToPx(context, 6));
                        txt_color.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_text_size);
                        txt_color.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                txt_color.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        // The info line text sets the reference width: each padded row below
                        // compares its weighted length with this string's length.
                        String string = context.getResources().getString(R.string.info_line);
                        txt_countdown.setText(string);
                        imgfont.setText(R.string.info_notice);

                        // each text is padded on both sides to roughly match the width of the info line
                        String s2 = SplashConfig.getInstance().getSlogan() + StringDecoder.decode(new byte[]{}, 93)
                                + SplashConfig.getInstance().getSubtitle();
                        // The weighted length counts ASCII letters and digits as half a character
                        // and everything else as one; AB12 weighs 2.0, while four CJK characters
                        // weigh 4.0. When the info line is longer, TextHelper.scaleFloat turns the
                        // gap into a pad count, and that many pad strings are added to both ends.
                        if (!TextUtils.isEmpty(s2)) {
                            float char_count2 = 0;
                            for (int i = s2.length() - 1; i >= 0; i--) {
                                char item = s2.charAt(i);
                                if (Character.isDigit(item) || 'A' <= item && item <= 'Z' || 'a' <= item && item <= 'z') {
                                    char_count2 += 0.5;
                                } else {
                                    char_count2+=1;
                                }
                            }
                            if (string.length()>char_count2){
                                // space is the number of pad strings for each side; zero or less
                                // leaves the text unpadded.
                                int space = (int) TextHelper.scaleFloat(string.length(), char_count2, 2,1);
                                if (space>0){
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < space;i++){
                                        sb.append(Decoder.decode(new byte[]{}, 135));
                                    }
                                    s2 = sb.toString() + s2 + sb.toString();
                                }
                            }
                            txt_desc.setText(s2);
                        }

                        // The description and banner pair get the same padding and fill the
                        // txt_proc row.
                        String s3 = SplashConfig.getInstance().getDescText() + Decoder.decode(new byte[]{}, 15)
                                + SplashConfig.getInstance().getBannerUrl();
                        if (!TextUtils.isEmpty(s3)) {
                            float char_count2 = 0;
                            for (int i = s3.length() - 1; i >= 0; i--) {
                                char item = s3.charAt(i);
                                if (Character.isDigit(item) || 'A' <= item && item <= 'Z' || 'a' <= item && item <= 'z') {
                                    char_count2 += 0.5;
                                } else {
                                    char_count2+=1;
                                }
                            }
                            if (string.length()>char_count2){
                                int space = (int) TextHelper.scaleFloat(string.length(), char_count2, 2,1);
                                if (space>0){
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < space;i++){
                                        sb.append(Decoder.decode(new byte[]{}, 229));
                                    }
                                    s3 = sb.toString() + s3 + sb.toString();
                                }
                            }
                            txt_proc.setText(s3);
                        }

                        // The CTA text fills the txt_version row after the same padding, and the
                        // computed pad count is also logged.
                        String s4 = SplashConfig.getInstance().getCtaText();
                        if (!TextUtils.isEmpty(s4)) {
                            float char_count2 = 0;
                            for (int i = s4.length() - 1; i >= 0; i--) {
                                char item = s4.charAt(i);
                                if (Character.isDigit(item) || 'A' <= item && item <= 'Z' || 'a' <= item && item <= 'z') {
                                    char_count2 += 0.5;
                                } else {
                                    char_count2+=1;
                                }
                            }
                            if (string.length()>char_count2){
                                int space = (int) TextHelper.scaleFloat(string.length(), char_count2, 2,1);
                                StringBuilder builder = new StringBuilder();
                                String spaceLog = TextHelper.finishWithNumber(new byte[]{}, 75, builder, space);
                                AppLog.verbose(Decoder.decode(new byte[]{}, 53), spaceLog);
                                if (space>0){
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < space;i++){
                                        sb.append(StringDecoder.decode(new byte[]{}, 46));
                                    }
                                    s4 = sb.toString() + s4 + sb.toString();
                                }
                            }
                            txt_version.setText(s4);
                        }

                        // The hint fills the txt_color row after the same padding, with its pad
                        // count logged.
                        String s5 = SplashConfig.getInstance().getHint();
                        if (!TextUtils.isEmpty(s5)) {
                            float char_count2 = 0;
                            for (int i = s5.length() - 1; i >= 0; i--) {
                                char item = s5.charAt(i);
                                if (Character.isDigit(item) || 'A' <= item && item <= 'Z' || 'a' <= item && item <= 'z') {
                                    char_count2 += 0.5;
                                } else {
                                    char_count2+=1;
                                }
                            }
                            if (string.length()>char_count2){
                                int space = (int) TextHelper.scaleFloat(string.length(), char_count2, 2,1);
                                StringBuilder builder = new StringBuilder();
                                String spaceLog = TextHelper.finishWithInt(new byte[]{}, 248, builder, space);
                                AppLog.verbose(Decoder.decode(new byte[]{}, 64), spaceLog);
                                if (space>0){
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < space;i++){
                                        sb.append(StringDecoder.decode(new byte[]{}, 111));
                                    }
                                    s5 = sb.toString() + s5 + sb.toString();
                                }
                            }
                            txt_color.setText(s5);
                        }

                        int color = SplashConfig.getInstance().getTextColor();
                        Pair<AutoSizeTextView, String> img_code2;
                        // With an image URL, a row shows a prefix plus the URL and is linked by
                        // setLinkSpan, so a tap opens the code dialog. Without one, img_code2
                        // stays null and no such row is added.
                        if (!TextUtils.isEmpty(getImageUrl())) {
                            String codestring = Decoder.decode(new byte[]{}, 71)+ getImageUrl();
                            img_code2 = createSizedText(context, codestring, string, title_text_size);
                            img_code2.first.setTextColor(color);
                            setLinkSpan(img_code2.first, codestring, Decoder.decode(new byte[]{}, 179),color);
                        } else {
                            img_code2 = null;
                        }

                        // The configured text color overrides the black that each view received
                        // when it was created.
                        txt_title.setTextColor(color);
                        txt_countdown.setTextColor(color);
                        imgfont.setTextColor(color);
                        txt_desc.setTextColor(color);
                        txt_proc.setTextColor(color);
                        txt_version.setTextColor(color);
                        txt_color.setTextColor(color);

                        // The title, countdown and notice rows are shown together only when the
                        // info line has text and showCountdown is on.
                        if (txt_countdown.getText().length() > 0 && SplashConfig.getInstance().isShowCountdown()) {
                            txt_title.setVisibility(View.VISIBLE);
                            txt_countdown.setVisibility(View.VISIBLE);
                            imgfont.setVisibility(View.VISIBLE);
                        } else {
                            txt_title.setVisibility(View.GONE);
                            txt_countdown.setVisibility(View.GONE);
                            imgfont.setVisibility(View.GONE);
                        }

                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the board
                        // width at its own height.
                        final LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1,
                                -2);

                        // Clears whatever the inflated layout put in the board, so the board holds
                        // only the rows added below, in the order they are added.
                        layout_board.removeAllViews();
                        // Captured once, so the click handler resolves the URL for the icon
                        // actually shown. Values 1, 2 and 3 each pick an icon; any other value
                        // hides it.
                        final int pageIndex = SplashConfig.getInstance().getTimeoutSetting();
                        ImageView img_code = new ImageView(context);
                        switch (pageIndex) {
                            case 1:
                                img_code.setVisibility(View.VISIBLE);
                                img_code.setImageDrawable(context.getResources().getDrawable(R.drawable.code_icon_first));
                                break;
                            case 2:
                                img_code.setVisibility(View.VISIBLE);
                                img_code.setImageDrawable(context.getResources().getDrawable(R.drawable.code_icon_second));
                                break;
                            case 3:
                                img_code.setVisibility(View.VISIBLE);
                                img_code.setImageDrawable(context.getResources().getDrawable(R.drawable.code_icon_third));
                                break;
                            default:
                                img_code.setVisibility(View.GONE);
                                break;
                        }
                        // When showCode is false the icon is hidden even if an icon was chosen,
                        // though it is still added to a parent below.
                        if (!showCode) {
                            img_code.setVisibility(View.GONE);
                        }
                        // A click resolves a URL for the captured index and opens the dialog only
                        // when that URL is non-empty.
                        img_code.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                String rightUrl = resolveCodeUrl(context, pageIndex);
                                if(!TextUtils.isEmpty(rightUrl)){
                                    showCodeDialog(context,rightUrl);
                                }
                            }
                        });

                        int code_width_dp = DensityUtil.dpToPx(context, 40);
                        int code_height_dp = DensityUtil.dpToPx(context, 50);
                        final LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(code_width_dp, code_height_dp);
                        params3.bottomMargin = DensityUtil.dpToPx(context, 20);
                        params3.gravity = Gravity.CENTER_HORIZONTAL;

                        FrameLayout ad_code_layout = (FrameLayout) view.findViewById(R.id.code_container);
                        // Added before the text rows, so when the icon falls back into the board
                        // it sits above the title.
                        addCenteredView( ad_code_layout,  layout_board,  img_code,  code_width_dp,  code_height_dp);

                        layout_board.addView(txt_title, params2);
                        layout_board.addView(txt_countdown, params2);
                        layout_board.addView(imgfont, params2);
                        // Optional rows are appended only when their source text is non-empty, in
                        // this order: description, process, version, link, color.
                        if (TextUtils.isEmpty(SplashConfig.getInstance().getSlogan()) &&
                                TextUtils.isEmpty(SplashConfig.getInstance().getSubtitle())) {
                            txt_desc.setVisibility(View.GONE);
                        } else {
                            AppLog.verbose(StringDecoder.decode(new byte[]{}, 140),StringDecoder.decode(new byte[]{}, 232));
                            layout_board.addView(txt_desc, params2);
                        }
                        if (TextUtils.isEmpty(SplashConfig.getInstance().getDescText())
                                &&
                                TextUtils.isEmpty(SplashConfig.getInstance().getBannerUrl())
                        ) {
                            txt_proc.setVisibility(View.GONE);
                        } else {
                            layout_board.addView(txt_proc, params2);
                        }
                        if (TextUtils.isEmpty(SplashConfig.getInstance().getCtaText())) {
                            txt_version.setVisibility(View.GONE);
                        } else {
                            layout_board.addView(txt_version, params2);
                        }
                        if (TextUtils.isEmpty(SplashConfig.getInstance().getImageUrl())) {
                            if (img_code2!=null) {
                                img_code2.first.setVisibility(View.GONE);
                            }
                        } else {
                            if (img_code2!=null) {
                                layout_board.addView((View) img_code2.first, params2);
                            }
                        }
                        if (TextUtils.isEmpty(SplashConfig.getInstance().getHint())) {
                            txt_color.setVisibility(View.GONE);
                        } else {
                            layout_board.addView(txt_color, params2);
                        }

                    }

                    // The serial row is filled whether or not showTime is set, because this code
                    // sits outside that block.
                    String kj4 = Decoder.decode(new byte[]{}, 192) + com.welvoro.device.DeviceUtils.getCachedSerial();
                    TextView codeView = (TextView)view.findViewById(R.id.serial_text);
                    int visible = View.GONE;
                    if (!TextUtils.isEmpty(kj4)) {codeView.setText(kj4); visible = View.VISIBLE;} codeView.setVisibility(visible);

                }
            }
        }
        if (view!=null){
            final View vw = view;
            // The listener returns true for every event, so the root view claims each touch that
            // reaches it.
            vw.setOnTouchListener(new View.OnTouchListener() {

                // Per-view tap counter kept across events by this anonymous listener instance.
                public int clickCount = 0;
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        String countLog = Decoder.decode(new byte[]{}, 4)+clickCount;
                        AppLog.info(StringDecoder.decode(new byte[]{}, 83), countLog);
                        // three taps in the top-left corner open the local database
                        if(x<200&&y<200){
                            // After the third tap the counter drops to -1000, so about 1003 more
                            // taps in the corner are needed before the database opens again.
                            if ((++clickCount)>=3){
                                clickCount = -100*10;
                                try {
                                    // Opening failures are only printed, and the stored integer is
                                    // still logged afterwards.
                                    LocalDatabase.openDB(AdManager.getInstance().getContext());

                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }
                                String crownumstr = Decoder.decode(new byte[]{}, 101)+com.welvoro.device.DeviceUtils.getStoredInt();
                                AppLog.info(StringDecoder.decode(new byte[]{}, 235),crownumstr);
                            }
                        }
                    }
                    return true;
                }});
        }
        return view;
    }

    /**
     * When pageIndex is 2 but getTimeoutSetting now returns something else, the default_code_url
     * string is used directly. Otherwise the device property is tried, then getCodeUrl(). For
     * index 2, an empty result falls back to default_code_url, while indexes 1 and 3 can return
     * empty, which makes the click handler skip the dialog.
     */
    public String resolveCodeUrl(Context context, int pageIndex){
        // Read fresh on each call, so it can differ from the index captured when the view was
        // built.
        int timeoutSetting = SplashConfig.getInstance().getTimeoutSetting();
        StringBuilder builder = new StringBuilder();
        TextHelper.appendInt(new byte[]{}, 212, builder, pageIndex);
        String indexLog = TextHelper.finishWithInt(new byte[]{}, 205, builder, timeoutSetting);
        AppLog.verbose(Decoder.decode(new byte[]{}, 207), indexLog);
        String url2;
        if (pageIndex != 2 || timeoutSetting == pageIndex){
            url2 = DeviceProps.getProperty(StringDecoder.decode(new byte[]{}, 189));
            StringBuilder builder1 = new StringBuilder();
            String propertyLog = TextHelper.finishWithText(new byte[]{}, 32, builder1, url2);
            AppLog.verbose(StringDecoder.decode(new byte[]{}, 29), propertyLog);
            if (TextUtils.isEmpty(url2)) {
                url2 = SplashConfig.getInstance().getCodeUrl();
            }
            StringBuilder builder2 = new StringBuilder();
            String fallbackLog = TextHelper.finishWithText(new byte[]{}, 150, builder2, url2);
            AppLog.verbose(Decoder.decode(new byte[]{}, 159), fallbackLog);
            if (pageIndex == 2 && TextUtils.isEmpty(url2)) {
                url2 = context.getResources().getString(R.string.default_code_url);
            }
        }else{
            url2 = context.getResources().getString(R.string.default_code_url);
        }
        StringBuilder builder3 = new StringBuilder();
        String resultLog = TextHelper.finishWithString(new byte[]{}, 235, builder3, url2);
        AppLog.verbose(Decoder.decode(new byte[]{}, 121), resultLog);
        return url2;
    }

    /**
     * Opens a dialog that back presses and outside touches cannot cancel; only the close text
     * dismisses it. TextLayoutHelper.fillCodeLayout fills the content area from the URL.
     */
    public void showCodeDialog(Context context, String url2){
        AppLog.debug(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 38));
        final Dialog dialog = new Dialog(context, R.style.code_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.code_dialog_layout, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(context.getResources().getString(R.string.dialog_title_text));
        TextLayoutHelper.fillCodeLayout(url2, (LinearLayout) view.findViewById(R.id.dialog_content));
        ((TextView) view.findViewById(R.id.dialog_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View closeView) {
                // The alpha animation starts on the close view, and the dialog is dismissed in the
                // same call without waiting for it to finish.
                ObjectAnimator.ofFloat(closeView, View.ALPHA, 0.0F, 1.0F, 300.0F).start();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window size is applied after show(): the width is 80 percent of screen width (1080 px
        // gives 864) and the height wraps the content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Returns an empty string for a missing key or a null map; a key stored with null text returns
     * null.
     */
    public String getConfigValue(String key) {
        if (configMap != null && configMap.containsKey(key)) {
            return configMap.get(key);
        }
        return "";
    }

    /**
     * The argument is the value text, parsed as decimal by Integer.parseInt, so hex digits, spaces
     * or values beyond the int range throw NumberFormatException.
     */
    private int getConfigInt(String key, int defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            return Integer.parseInt(key);
        }
        return defaultValue;
    }

    /**
     * Builds an auto-sizing single-line view with the shared styling and pairs it with the text
     * padded to match compareText. The padding uses the same half-weight count for ASCII letters
     * and digits as the rows in createView. The view itself receives no text here.
     */
    private Pair<AutoSizeTextView, String> createSizedText(Context context, String text, String compareText, final int textSizeSp) {
        String test_text = text;
        final AutoSizeTextView txtView = new AutoSizeTextView(context);
        txtView.setMaxLines(1);
        txtView.setGravity(Gravity.CENTER);
        txtView.setTextColor(context.getResources().getColor(android.R.color.black));
        txtView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
        txtView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
        txtView.setmMargin(DensityUtil.dpToPx(context, 6));
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        txtView.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtView.setVisibility(View.VISIBLE);
            }
        }, 100);
        if (!TextUtils.isEmpty(test_text)) {
            float char_count2 = 0;
            for (int i = test_text.length() - 1; i >= 0; i--) {
                char item = test_text.charAt(i);
                if (Character.isDigit(item) || 'A' <= item && item <= 'Z' || 'a' <= item && item <= 'z') {
                    char_count2 += 0.5;
                } else {
                    char_count2+=1;
                }
            }
            if (compareText.length()>char_count2){
                // As in createView, scaleFloat turns the length gap into a pad count, and the same
                // pad string is added to both ends.
                int space = (int) TextHelper.scaleFloat(compareText.length(), char_count2, 2,1);
                if (space>0){
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < space;i++){
                        sb.append(StringDecoder.decode(new byte[]{}, 27));
                    }
                    test_text = sb.toString() + test_text;
                    test_text = test_text + sb.toString();
                }
            }

        }
        return new Pair<>(txtView,test_text);
    }

    /**
     * A clickable span that holds a URL and a color; a tap opens the owning config's code dialog
     * for that URL, using the tapped view's context.
     */
    private static class LinkSpan extends ClickableSpan {
        private String url;
        private SplashConfig cmsv;
        int color;

        public LinkSpan(SplashConfig cmsv, String url,int color) {
            super();
            this.cmsv = cmsv;
            this.url = url;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            cmsv.showCodeDialog(widget.getContext(), url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Keeps the default link drawing, such as the underline, and replaces only the color.
            super.updateDrawState(ds);

            ds.setColor(color);
        }
    }
}
