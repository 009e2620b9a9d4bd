package ad.sdk.core.manager;

import ad.box.impl.AdConfigLoader;
import ad.floating.manager.FenmeNix;
import ad.manager.EventReporter;
import app.link.xmlconfig.SplashConfig;
import app.base.SingletonRegistry;
import app.net.core.ServiceLocator;
import app.sdk.plugin.callback.ConfigAccessor;
import ad.manager.AdManager4;
import ad.manager.AdSlot2;
import ad.manager.BaseAdProvider;
import ad.manager.BridgeHost;
import ad.manager.ParamStore;
import ad.util.log.AppLog;
import ad.util.log.MainThreadRunner;
import app.core.AdSdk;
import app.net.http.client.core.services.AdContainer;
import app.net.http.client.core.services.AdLimiter;
import com.app.feed.base.AdConstants;
import ad.util.log.AssetConfigLoader;
import ad.util.log.ThreadUtils;
import ad.text.codec.impl.TextDecoder;
import ad.text.format.TextHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bridge.jni.NativeBridge;
import com.welvoro.device.DeviceUtils;
import com.qq.e.base.IInApp;
import com.strings.codec.impl.StringDecoder;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class ActivityHolder extends SingletonRegistry {
    private Application application = null;
    private List<BaseAdProvider> plugins = new ArrayList<BaseAdProvider>();
    private ConcurrentHashMap<Integer, AdSlot2> requests = new ConcurrentHashMap<Integer, AdSlot2>();
    private int adWidth = -1;
    private boolean allowBack = true;
    private boolean paused = false;
    public ConcurrentHashMap<String, HashMap<String, FrameLayout>> layoutsByActivity;
    private ConcurrentHashMap<String, String> requestSummaries = new ConcurrentHashMap<String, String>();

    private static final List<String> pluginClassNames = new ArrayList<String>();

    public boolean isDisabled() {
        return false;
    }

    public static ActivityHolder instance() {
        return ((ActivityHolder) SingletonRegistry.getInstance(ActivityHolder.class));
    }

    private int layoutMode = 0;
    private int savedWidth = -3;

    public ActivityHolder() {
        new Handler(Looper.getMainLooper());
        layoutsByActivity = new ConcurrentHashMap<String, HashMap<String, FrameLayout>>();
    }

    private AdSlot2 findRequestFromMap(HashMap<String, String> params) {
        return findRequest(params, true);
    }

    private void scheduleReloadIfNeeded(AdSlot2 request) {
        if (request != null) {
            if ((request.getSlotType().equals(TextDecoder.decode(new byte[] {}, 139)))
                    || (request.getSlotType().equals(TextDecoder.decode(new byte[] {}, 247)))) {
                ThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        invokeStaticInit();
                    }
                }, 2000L);
            }
        }
    }

    private AdSlot2 findRequest(HashMap<String, String> params, boolean replaceParams) {
        if (params == null) {
            return null;
        }
        String requestIdStr = params.get(StringDecoder.decode(new byte[] {}, 234));
        if (requestIdStr == null) {
            return null;
        }
        int requestId = Integer.parseInt(requestIdStr);
        AdSlot2 request = requests.get(requestId);
        if (replaceParams && (request != null) && (params.size() > 5)) {
            request.updateParams(params);
        }
        return request;

    }

    private void handleTopPosition(AdSlot2 request) {
        String slotType2 = request.getType();
        String slotType1 = request.getSlotType();
        StringBuilder sb1 = new StringBuilder();
        TextHelper.appendBytesString(new byte[] {}, 45, sb1, slotType2);
        TextHelper.appendBytesString(new byte[] {}, 16, sb1, slotType1);
        String str = sb1.append(StringDecoder.decode(new byte[] {}, 161))
                .append(request.getOffset()).toString();
        AppLog.debug(TextDecoder.decode(new byte[] {}, 188), str);

        if (TextUtils.equals(slotType2, TextDecoder.decode(new byte[] {}, 131))
                || TextUtils.equals(slotType2, StringDecoder.decode(new byte[] {}, 239))
                || TextUtils.equals(slotType1, TextDecoder.decode(new byte[] {}, 200))
                || TextUtils.equals(slotType1, StringDecoder.decode(new byte[] {}, 219))) {
            try {
                int value = request.getOffset();
                if (StringDecoder.decode(new byte[] {}, 198).equals(slotType1)) {
                    request.putParam(TextDecoder.decode(new byte[] {}, 18), value + "");
                }
                FrameLayout layout = obtainLayoutForKey(TextDecoder.decode(new byte[] {}, 204), request);

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                if (request.getTag().startsWith(StringDecoder.decode(new byte[] {}, 111))) {
                    if (value < 100) {
                        params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    } else {
                        value -= 100;
                        request.putParam(StringDecoder.decode(new byte[] {}, 134), value + "");
                        params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    }
                } else {
                    return;
                }
                layout.setLayoutParams(params);
                String s = request.getParam(StringDecoder.decode(new byte[] {}, 224));
                AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 191),
                        StringDecoder.decode(new byte[] {}, 16) + s);
                if (!TextUtils.isEmpty(s)) {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt(TextDecoder.decode(new byte[] {}, 165)) == 1) {
                        params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        layout.setLayoutParams(params);
                    }
                }

            } catch (Exception e) {
                AppLog.debugFailure(StringDecoder.decode(new byte[] {}, 64),
                        StringDecoder.decode(new byte[] {}, 156), e);
            }
        }
    }

    private void loadPluginClass(String className) {
        if (className == null) {
            return;
        }

        ClassLoader loader = ActivityHolder.class.getClassLoader();
        try {
            assert loader != null;
            Class<?>[] params = new Class<?>[] { BaseAdProvider.class };
            Class<?> clz = loader.loadClass(className);
            if (params[0].isAssignableFrom(clz)) {
                BaseAdProvider plugin = (BaseAdProvider) clz.newInstance();
                if (plugin.init(getCurrentActivity())) {
                    plugins.add(plugin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachView(View view, String key, ViewGroup layout) {
        if (layout != null) {
            if (!StringDecoder.decode(new byte[] {}, 191).equals(key)
                    && !TextDecoder.decode(new byte[] {}, 179).equals(key)) {
                layout.removeAllViews();
            }
            if ((StringDecoder.decode(new byte[] {}, 143).equals(key))
                    || (TextDecoder.decode(new byte[] {}, 5).equals(key))) {
                try {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (params == null) {
                        params = new FrameLayout.LayoutParams(-1, -2);
                        params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    }
                    view.setLayoutParams(params);
                } catch (Exception e) {
                    String exceptionDetail = e.getMessage();
                    AppLog.debugMessage(TextDecoder.decode(new byte[] {}, 74), exceptionDetail);
                }
            } else if ((TextDecoder.decode(new byte[] {}, 84).equals(key))
                    || (TextDecoder.decode(new byte[] {}, 126).equals(key))) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            if (view.getParent() != null) {
                view = (View) view.getParent();
            }

            layout.addView(view);
        }
    }

    private FrameLayout createTopLayout(AdSlot2 request, Activity activity, HashMap<String, FrameLayout> layouts) {
        if (request == null) {
            return null;
        }
        if (request.getSlotType().equals(TextDecoder.decode(new byte[] {}, 21))
                || request.getSlotType().equals(StringDecoder.decode(new byte[] {}, 1))) {

            String extra = request.getParam(StringDecoder.decode(new byte[] {}, 180));

            if ((!TextUtils.isEmpty(extra))
                    && (extra.contains(TextDecoder.decode(new byte[] {}, 139)))) {
                try {
                    JSONObject extraObj = new JSONObject(extra);
                    WindowManager windowManager = (WindowManager) activity
                            .getSystemService(TextDecoder.decode(new byte[] {}, 22));
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(outMetrics);
                    int phoneWidth = outMetrics.widthPixels;
                    int phoneHeight = outMetrics.heightPixels;
                    // phoneWidth becomes the shorter side, phoneHeight the longer one
                    if (phoneWidth >= phoneHeight) {
                        int temp = phoneWidth;
                        phoneWidth = phoneHeight;
                        phoneHeight = temp;
                    }

                    int adWidth = 0;
                    if (phoneWidth / (phoneHeight * 1.0f) > 0.8) {
                        adWidth = (phoneHeight * 3) / 5;
                    } else {
                        if (SplashConfig.getInstance().getPageIndex() != 0) {
                            adWidth = -1;
                        } else {
                            adWidth = (phoneHeight * 3) / 5;
                        }

                    }
                    this.adWidth = adWidth;
                    float pw = phoneWidth / 100.0f;
                    float ph = phoneHeight / 100.0f;

                    FrameLayout topLayout = new FrameLayout(activity);
                    topLayout.setTag(request.getTag());
                    AppLog.debug(StringDecoder.decode(new byte[] {}, 254),
                            TextDecoder.decode(new byte[] {}, 77)
                                    + adWidth + TextDecoder.decode(new byte[] {}, 214)
                                    + outMetrics.heightPixels);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    int top_tag = extraObj.optInt(StringDecoder.decode(new byte[] {}, 152));
                    AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 143),
                            TextDecoder.decode(new byte[] {}, 32) + top_tag);
                    int x;
                    int y;
                    int marginTop;
                    int marginLeft;
                    if (top_tag == 0) {
                        if ((!extraObj.has(StringDecoder.decode(new byte[] {}, 109)))
                                || (!extraObj.has(TextDecoder.decode(new byte[] {}, 199)))) {
                            x = outMetrics.widthPixels / 2;
                            y = outMetrics.heightPixels - (int) (adWidth * ph / 2.0F);
                            marginTop = 0;
                            marginLeft = 0;
                        } else {
                            x = extraObj.getInt(StringDecoder.decode(new byte[] {}, 84));
                            y = extraObj.getInt(StringDecoder.decode(new byte[] {}, 248));
                            AppLog.debug(TextDecoder.decode(new byte[] {}, 22),
                                    TextDecoder.decode(new byte[] {}, 227)
                                            + x + StringDecoder.decode(new byte[] {}, 152)
                                            + y);
                            if (app.ads.manager.AdManager.getInstance().getContext().getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_LANDSCAPE) {
                                Log.d(StringDecoder.decode(new byte[] {}, 19),
                                        StringDecoder.decode(new byte[] {}, 82));
                                marginTop = (int) (extraObj.getInt(StringDecoder.decode(new byte[] {}, 59)) * pw);
                                marginLeft = (int) (extraObj.getInt(StringDecoder.decode(new byte[] {}, 144)) * ph);
                            } else {
                                Log.d(StringDecoder.decode(new byte[] {}, 204),
                                        TextDecoder.decode(new byte[] {}, 54));
                                marginTop = (int) (y * ph);
                                marginLeft = (int) (x * pw) - adWidth / 2;
                            }
                        }
                    } else {
                        if (top_tag == 1) {
                            params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        } else {
                            params.gravity = (Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        }
                        x = 0;
                        y = 0;
                        marginTop = 0;
                        marginLeft = 0;
                    }
                    AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 5),
                            TextDecoder.decode(new byte[] {}, 203) + x
                                    + StringDecoder.decode(new byte[] {}, 133) + y);

                    AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 177),
                            TextDecoder.decode(new byte[] {}, 182)
                                    + ph
                                    + StringDecoder.decode(new byte[] {}, 79)
                                    + pw);
                    AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 90),
                            StringDecoder.decode(new byte[] {}, 208)
                                    + marginLeft
                                    + TextDecoder.decode(new byte[] {}, 117)
                                    + marginTop);
                    params.leftMargin = marginLeft;
                    params.topMargin = marginTop;
                    activity.addContentView(topLayout, params);
                    layouts.put(request.getTag(), topLayout);
                    return topLayout;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private FrameLayout obtainLayout(Activity activity, String key, AdSlot2 request) {
        String activityKey = AdSdk.INSTANCE
                .getStringValue(StringDecoder.decode(new byte[] {}, 232));
        String localClassName = activity.getClass().getName();
        StringBuilder sb = new StringBuilder();
        TextHelper.appendBytesString(new byte[] {}, 176, sb, activityKey);
        String s = TextHelper.appendBytesStringAlt(new byte[] {}, 125, sb, localClassName);
        AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 159), s);
        if ((key.equals(StringDecoder.decode(new byte[] {}, 205)))
                && (TextUtils.equals(localClassName, activityKey))) {
            return null;
        }
        if (request != null) {
            request.getTag();
        }
        String hash = activity.hashCode() + "";
        HashMap<String, FrameLayout> layouts = layoutsByActivity.get(hash);
        if (layouts != null) {
            if ((layouts.containsKey(key)) && (request == null)) {
                FrameLayout layout = layouts.get(key);
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else if ((request != null) && (layouts.containsKey(request.getTag()))) {
                FrameLayout layout = layouts.get(request.getTag());
                if (layout.getParent() != null) {
                    ((ViewGroup) layout.getParent()).removeView(layout);
                }
                activity.addContentView(layout, layout.getLayoutParams());
                return layout;
            } else {
                if ((request != null) && ((request.getSlotType().equals(TextDecoder.decode(new byte[] {}, 49)))
                        || (request.getSlotType().equals(StringDecoder.decode(new byte[] {}, 58))))) {
                    FrameLayout frameLayout = layouts.get(request.getTag());
                    if (frameLayout != null) {
                        return frameLayout;
                    } else {
                        String errMessage = StringDecoder.decode(new byte[] {}, 38)
                                + request.getTag();
                        AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 159), errMessage);
                        frameLayout = createTopLayout(request, activity, layouts);
                        return frameLayout;
                    }
                }
            }
        } else {

            layouts = new HashMap<String, FrameLayout>();
            FrameLayout frameLayout0 = new FrameLayout(activity);
            FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(-1, -1);
            params0.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            frameLayout0.setTag(TextDecoder.decode(new byte[] {}, 195));
            activity.addContentView(frameLayout0, params0);
            layouts.put(StringDecoder.decode(new byte[] {}, 187), frameLayout0);
            layouts.put(StringDecoder.decode(new byte[] {}, 76), frameLayout0);

            FrameLayout frameLayout1 = new FrameLayout(activity);
            frameLayout1.setTag(TextDecoder.decode(new byte[] {}, 160));
            WindowManager windowManager = (WindowManager) activity.getSystemService(
                    TextDecoder.decode(new byte[] {}, 75));
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);

            int phoneWidth = outMetrics.widthPixels;
            int phoneHeight = outMetrics.heightPixels;
            // phoneWidth becomes the shorter side, phoneHeight the longer one
            if (phoneWidth >= phoneHeight) {
                int temp = phoneHeight;
                phoneHeight = phoneWidth;
                phoneWidth = temp;
            }
            int adWidth = 0;
            if ((phoneWidth / (phoneHeight * 1.0f) > 0.8)
                    || (SplashConfig.getInstance().getPageIndex() == 0)) {
                adWidth = (phoneHeight * 3) / 5;
            } else {
                adWidth = -1;
            }
            this.adWidth = adWidth;

            String message = TextDecoder.decode(new byte[] {}, 167) + adWidth
                    + StringDecoder.decode(new byte[] {}, 213)
                    + outMetrics.heightPixels;
            AppLog.debug(StringDecoder.decode(new byte[] {}, 164), message);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(adWidth,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(frameLayout1, params1);
            layouts.put(StringDecoder.decode(new byte[] {}, 106), frameLayout1);
            layouts.put(TextDecoder.decode(new byte[] {}, 141), frameLayout1);

            FrameLayout frameLayout2 = new FrameLayout(activity);
            frameLayout2.setTag(StringDecoder.decode(new byte[] {}, 225));
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(adWidth,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            params2.bottomMargin = 100;
            activity.addContentView(frameLayout2, params2);
            layouts.put(StringDecoder.decode(new byte[] {}, 41), frameLayout2);

            createTopLayout(request, activity, layouts);

            FrameLayout frameLayout3 = new FrameLayout(activity);
            frameLayout3.setTag(TextDecoder.decode(new byte[] {}, 197));
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(frameLayout3, params3);
            layouts.put(TextDecoder.decode(new byte[] {}, 86), frameLayout3);

            FrameLayout frameLayout4 = new FrameLayout(activity);
            frameLayout4.setTag(StringDecoder.decode(new byte[] {}, 70));
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            activity.addContentView(frameLayout4, params4);
            layouts.put(TextDecoder.decode(new byte[] {}, 38), frameLayout4);

            FrameLayout frameLayout6 = new FrameLayout(activity);
            FrameLayout frameLayout7 = new FrameLayout(activity);

            FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout6.setTag(TextDecoder.decode(new byte[] {}, 178));
            frameLayout7.setTag(StringDecoder.decode(new byte[] {}, 188));
            activity.addContentView(frameLayout6, params6);
            activity.addContentView(frameLayout7, params6);
            layouts.put(StringDecoder.decode(new byte[] {}, 23), frameLayout7);
            layouts.put(TextDecoder.decode(new byte[] {}, 28), frameLayout6);
            layouts.put(StringDecoder.decode(new byte[] {}, 83), frameLayout6);

            FrameLayout frameLayout5 = new FrameLayout(activity);
            FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout5.setTag(TextDecoder.decode(new byte[] {}, 67));
            activity.addContentView(frameLayout5, params5);
            layouts.put(StringDecoder.decode(new byte[] {}, 132), frameLayout5);

            FrameLayout frameLayout8 = new FrameLayout(activity);
            activity.addContentView(frameLayout8, new FrameLayout.LayoutParams(1, 1));
            layouts.put(TextDecoder.decode(new byte[] {}, 51), frameLayout8);

            FrameLayout frameLayout9 = new FrameLayout(activity);
            activity.addContentView(frameLayout9,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            layouts.put(StringDecoder.decode(new byte[] {}, 44), frameLayout9);

            FrameLayout frameLayout10 = new FrameLayout(activity);
            activity.addContentView(frameLayout10,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            layouts.put(TextDecoder.decode(new byte[] {}, 181), frameLayout10);
            frameLayout10.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            FrameLayout frameLayout11 = new FrameLayout(activity);
            FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout11.setTag(StringDecoder.decode(new byte[] {}, 135));
            activity.addContentView(frameLayout11, params11);
            layouts.put(TextDecoder.decode(new byte[] {}, 149), frameLayout11);
            layouts.put(TextDecoder.decode(new byte[] {}, 30), frameLayout11);

            layoutsByActivity.put(hash, layouts);
            if (layouts.get(key) != null) {
                return layouts.get(key);
            }
        }
        FrameLayout newLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        newLayout.setTag(key);
        activity.addContentView(newLayout, params);
        layouts.put(key, newLayout);
        layoutsByActivity.put(hash, layouts);
        return newLayout;
    }

    public static int layoutModeOf(ActivityHolder holder) {
        return (holder.layoutMode);
    }

    private void loadPluginClasses() {
        for (String className : pluginClassNames) {
            loadPluginClass(className);
        }
    }

    public void hideAdLayout() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayoutForKey(TextDecoder.decode(new byte[] {}, 33));
                String s = StringDecoder.decode(new byte[] {}, 126)
                        + layoutModeOf(ActivityHolder.this);
                Log.i(StringDecoder.decode(new byte[] {}, 1), s);
                if (layout != null) {
                    if (layoutModeOf(ActivityHolder.this) != 1) {
                        layout.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = 1;
                        params.width = 1;
                        layout.setLayoutParams(params);
                    }

                }
            }
        });
    }

    public void showSplash() {
        showSplashInternal(false);
    }

    public void showSplashInternal(final boolean slashInternal) {
        String packageName = DeviceUtils.getProcessName();
        StringBuilder sb = new StringBuilder();
        String s = TextHelper.appendBytesStringAlt(new byte[] {}, 89, sb, packageName);
        AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 210), s);
        if (!slashInternal && (DeviceUtils.parseStoredInt() == 0)
                && !packageName.contains(TextDecoder.decode(new byte[] {}, 92))) {
            AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 159),
                    StringDecoder.decode(new byte[] {}, 115));
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[] {}, 63),
                TextDecoder.decode(new byte[] {}, 6));
        if (visibilityMode == 0) {
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[] {}, 3),
                TextDecoder.decode(new byte[] {}, 196));
        visibilityMode = 0;

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final FrameLayout cornerLayout = getLayoutForKey(StringDecoder.decode(new byte[] {}, 117));
                final FrameLayout splashLayout = getLayoutForKey(StringDecoder.decode(new byte[] {}, 88));
                setLayoutHidden(cornerLayout, slashInternal);
                setLayoutHidden(splashLayout, slashInternal);

            }
        });
    }

    public void checkAd(final String adId) {
        final AdSlot2 request = findRequestFromMap(AdConfigLoader.parseJsonMap(adId));
        if (request != null) {
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        String pluginName = request.getSlotKey();
                        BaseAdProvider plugin = findPlugin(pluginName);
                        if (plugin != null) {
                            plugin.checkAD(request);
                        } else {
                            StringBuilder sb = new StringBuilder();
                            String logMsg = TextHelper.appendBytesStringTwo(new byte[] {}, 11, sb, pluginName);
                            AppLog.debug(TextDecoder.decode(new byte[] {}, 114), logMsg);
                        }
                    }
                });
            }
        }
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        for (BaseAdProvider plugin : plugins) {
            if (plugin != null) {
                plugin.onDestroy();
            }
        }
        if (activity != null) {
            String hash = activity.hashCode() + "";
            layoutsByActivity.remove(hash);
        }
    }

    /** Whether the app's page is paused (between an activity's pause and the next resume). */
    public boolean isPaused() {
        return paused;
    }

    public void activityOnPause(Activity activity) {
        paused = true;
        for (BaseAdProvider plugin : plugins) {
            if (plugin != null) {
                plugin.onPause();
            }
        }

    }

    public void activityOnResume(Activity activity) {
        paused = false;
        AppLog.debug(TextDecoder.decode(new byte[] {}, 218),
                TextDecoder.decode(new byte[] {}, 236));
        for (BaseAdProvider plugin : plugins) {
            if (plugin != null) {
                plugin.onResume();
            }
        }
        FenmeNix.getInstance().load(activity);

    }

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
        loadPluginList();
        loadPluginClasses();
        if (plugins.size() > 0) {
            for (int i = 0; i < plugins.size(); i++) {
                BaseAdProvider adPlugin = plugins.get(i);
                adPlugin.applicationAttachBaseContext(app, base);
            }
        }
        AdContainer mineContainer = ServiceLocator.adContainer;
        if (mineContainer != null) {
            mineContainer.getView();
        }
        AdConfigLoader.loadConfig();
        AdConfigLoader.refreshConfig();
    }

    public void applicationOnCreate(Application app) {
        application = app;
        if (plugins.size() > 0) {
            for (int i = 0; i < plugins.size(); i++) {
                BaseAdProvider adPlugin = plugins.get(i);
                adPlugin.applicationOnCreate(app);
            }
        }
    }

    public void dispatchTouchEvent(MotionEvent event) {
        AppLog.debug(TextDecoder.decode(new byte[] {}, 10),
                StringDecoder.decode(new byte[] {}, 149));
        for (BaseAdProvider plugin : plugins) {
            if (plugin != null) {
                plugin.dispatchTouchEvent(event);
            }
        }
    }

    public boolean loadAd(final ParamStore source) {
        AdLimiter pluginCallback = ServiceLocator.adLimiter;
        if (pluginCallback != null) {
            pluginCallback.reset();
        }
        ConfigAccessor configAccessor = ServiceLocator.configAccessor;
        if (configAccessor != null) {
            configAccessor.refresh();
        }
        AdConfigLoader.reset();
        AdConfigLoader.reload();
        final BaseAdProvider plugin = findPlugin(source.getPluginName());

        if (plugin != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    plugin.loadAdSource(source);
                }
            });
            return true;
        }
        return false;
    }

    public void loadPluginList() {
        pluginClassNames.clear();
        List<?> pluginConfigs = null;
        try {
            String key = AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[] {}, 106));
            pluginConfigs = AssetConfigLoader.loadConfigsForKey(application, key);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 109),
                    TextDecoder.decode(new byte[] {}, 199) + pluginConfigs.size());
            for (int i = 0; i < pluginConfigs.size(); i++) {
                String config = (String) pluginConfigs.get(i);
                DocumentBuilderFactory factory;
                DocumentBuilder builder;
                Document doc;
                Element root;
                factory = DocumentBuilderFactory.newInstance();
                builder = factory.newDocumentBuilder();
                doc = builder.parse(new ByteArrayInputStream(config.getBytes()));
                root = doc.getDocumentElement();

                if (root != null) {
                    Element classSection = (Element) root.getElementsByTagName(
                            StringDecoder.decode(new byte[] {}, 118))
                            .item(0);
                    if (classSection != null) {
                        if (!pluginClassNames.contains(classSection.getTextContent())) {
                            pluginClassNames.add(classSection.getTextContent());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public Application getApplication() {
        return application;
    }

    public AdSlot2 getRequestById(int requestId) {
        if (requestId >= 0) {
            return requests.get(requestId);
        }
        return null;
    }

    public void notifyStatus(String key, boolean onlyReset, int state) {
        AdSlot2 request = findRequest(AdConfigLoader.parseJsonMap(key), false);
        if (request != null) {
            if (onlyReset) {
                request.reset();
            } else {
                request.setStatus(state);
            }
        }
    }

    public void setLayoutHidden(FrameLayout layout, boolean notCheckTest) {
        String packageName = DeviceUtils.getProcessName();
        StringBuilder sb = new StringBuilder();
        String s = TextHelper.appendBytesStringTwo(new byte[] {}, 242, sb, packageName);
        AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 198), s);
        if (notCheckTest || (DeviceUtils.parseStoredInt() != 0)) {
        } else {
            if (!packageName.contains(TextDecoder.decode(new byte[] {}, 4))) {
                AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 130),
                        StringDecoder.decode(new byte[] {}, 168));
                return;
            }
        }

        if (layout != null) {
            if (layoutMode != 1) {
                if (layoutMode == 2) {
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    savedWidth = savedWidth == -3 ? params.width : savedWidth;
                    params.height = 1;
                    params.width = 1;
                    layout.setLayoutParams(params);
                }
                layout.setVisibility(View.GONE);
            } else {
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                savedWidth = savedWidth == -3 ? params.width : savedWidth;
                params.height = 1;
                params.width = 1;
                layout.setLayoutParams(params);
            }
        }
    }

    private int visibilityMode = 1;

    public int getVisibilityMode() {
        return visibilityMode;
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    public AdConstants parseAdConstants(String key) {
        return parseAdConstantsFull(key, 0, 0, 0, 0);
    }

    public AdConstants parseAdConstantsFull(String key, int screenW, int screenH, int phoneW, int phoneH) {
        HashMap<String, String> params = AdConfigLoader.parseJsonMap(
                NativeBridge.encodeParams(key, screenW, screenH, phoneW, phoneH, 0));
        if (params.containsKey(TextDecoder.decode(new byte[] {}, 34))) {
            return findCachedAd(new AdSlot2(params));
        } else {
            StringBuilder sb = new StringBuilder();
            String s = TextHelper.appendBytesStringAlt(new byte[] {}, 11, sb, key);
            AppLog.debug(StringDecoder.decode(new byte[] {}, 153), s);
            return null;
        }
    }

    public ConcurrentHashMap<String, String> getRequestSummaries() {
        return requestSummaries;
    }

    public int getRequestStatus(int requestId) {
        AdSlot2 request = getRequestById(requestId);
        if (request != null) {
            return request.getStatus();
        }
        return 0;
    }

    public Activity getCurrentActivity() {
        Activity activity = app.ads.manager.AdManager.getInstance().getActivity();
        if (activity != null) {
            String adActivity = TextDecoder.decode(new byte[] {}, 99)
                    + activity.getLocalClassName();
            AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 238), adActivity);
        }

        if (activity == null) {
            activity = AdManager4.getInstance().getActivity();
        }
        return activity;
    }

    public FrameLayout obtainLayoutForKey(String key, AdSlot2 request) {
        Activity topActivity = app.ads.manager.AdManager.getInstance().getTopActivity();

        String adActivity = TextDecoder.decode(new byte[] {}, 19)
                + topActivity.getLocalClassName();
        AppLog.debug(StringDecoder.decode(new byte[] {}, 248), adActivity);

        if ((key.equals(TextDecoder.decode(new byte[] {}, 232)))
                && (!(topActivity instanceof IInApp))) {
            return null;
        }
        if ((key.equals(TextDecoder.decode(new byte[] {}, 179)))) {
            return null;
        }
        return obtainLayout(topActivity, key, request);
    }

    public FrameLayout getLayoutForKey(String key) {
        Activity topActivity = getCurrentActivity();
        if (topActivity == null) {
            return null;
        }

        if ((key.equals(StringDecoder.decode(new byte[] {}, 160)))
                || (key.equals(TextDecoder.decode(new byte[] {}, 199)))) {

            if (!(topActivity instanceof IInApp)) {
                return null;
            }
        }
        return obtainLayout(topActivity, key, null);
    }

    public ConcurrentHashMap<Integer, AdSlot2> getRequests() {
        return requests;
    }

    public void trimRequests() {
        synchronized (this) {
            Iterator<Integer> it = ((AbstractMap<Integer, AdSlot2>) requests).keySet().iterator();
            while (it.hasNext()) {
                Integer key = it.next();
                AdSlot2 request = requests.get(key);
                if ((request != null)
                        && ((request.getState() == AdSlot2.STATE_LOADED)
                        || (request.getState() == AdSlot2.STATE_CLOSED))) {
                    request.release();
                    it.remove();
                }
            }
        }
    }

    // Instantiates a class looked up by name and invokes a no-arg method on it
    public int[] invokeStaticInit() {
        int[] widthHeight = { 0, 0 };
        try {
            Class<?> clz = Class.forName(TextDecoder.decode(new byte[] {}, 201));
            String methodName = TextDecoder.decode(new byte[] {}, 163);
            clz.getDeclaredMethod(methodName).invoke(clz.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return widthHeight;
    }

    public void removeRequest(AdSlot2 request) {
        if (request != null) {
            int requestId = request.getRequestId();
            if (requests.containsKey(requestId)) {
                requests.remove(requestId);
            }
            String type = request.getType();
            if (type.equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 147))
                    || (type.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 134)))) {
                ad.manager.NativeBridge.getInstance().removeValue(requestId);
            }
            request.release();
        }
    }

    public void adjustLayoutSize(FrameLayout layout) {
        if (layout != null) {
            if (layoutMode == 1) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                String log = StringDecoder.decode(new byte[] {}, 82)
                        + adWidth
                        + StringDecoder.decode(new byte[] {}, 108)
                        + params.width + TextDecoder.decode(new byte[] {}, 64)
                        + savedWidth;
                AppLog.debug(TextDecoder.decode(new byte[] {}, 106), log);

                params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                params.width = savedWidth == -3 ? adWidth : savedWidth;
                savedWidth = -3;
                layout.setLayoutParams(params);
            } else {
                if (layoutMode == 2) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    params.width = savedWidth == -3 ? adWidth : savedWidth;
                    savedWidth = -3;
                    layout.setLayoutParams(params);
                }
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void cacheAd(String key) {
        storeAdKey(key);
    }

    public BaseAdProvider findPlugin(String name) {
        BaseAdProvider plugin = null;
        for (BaseAdProvider adPlugin : plugins) {
            if (adPlugin != null) {
                if (adPlugin.getName().equalsIgnoreCase(name)) {
                    plugin = adPlugin;
                    break;
                }
            }
        }
        return plugin;
    }

    public AdSlot2 findRequestByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return findRequestFromMap(AdConfigLoader.parseJsonMap(key));
    }

    public AdConstants findCachedAd(AdSlot2 request) {
        if (request != null) {
            String s = TextDecoder.decode(new byte[] {}, 195)
                    + request.getRequestId()
                    + TextDecoder.decode(new byte[] {}, 241)
                    + request.getType();
            AppLog.debugMessage(StringDecoder.decode(new byte[] {}, 123), s);
            AdConstants ket = (AdConstants) ad.manager.NativeBridge.getInstance().getValue(request.getRequestId());
            if (ket != null) {
                AdSlot2 copy = ket.getRequest();
                copy.copyFrom(request);
            }
            return ket;
        } else {
            AppLog.debug(TextDecoder.decode(new byte[] {}, 1),
                    TextDecoder.decode(new byte[] {}, 202));
        }
        return null;

    }

    public boolean isAllowBack() {
        return allowBack;

    }

    public void setAllowBack(boolean allow) {
        allowBack = allow;

    }

    public void checkCachedAd(String cacheString) {
        List<AdSlot2> list = instance().findRequests(cacheString);
        AdSlot2 request;
        if (list != null) {
            request = list.get(0);
            if (list.size() > 1) {
                request.putParam(TextDecoder.decode(new byte[] {}, 204), cacheString);
            }
        } else {
            request = null;
        }
        HashMap<String, String> params = AdConfigLoader.parseJsonMap(cacheString);
        if (request != null) {
            request.updateParams(params);
            synchronized (this) {
                final AdSlot2 target = request;
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        openAdRequest(target, createOpenOptions(target));
                    }
                });
            }
        }
    }

    public void storeAdKey(String ketCache) {
        ad.manager.NativeBridge.getInstance().loadUrl(ketCache);
    }

    public boolean isRequestValid(AdSlot2 request) {
        return ad.manager.NativeBridge.getInstance().handle(request);

    }

    public void startShowing() {
        if (visibilityMode == 1) {
            return;
        }
        AppLog.debug(StringDecoder.decode(new byte[] {}, 229),
                StringDecoder.decode(new byte[] {}, 171));
        visibilityMode = 1;

        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                FrameLayout cornerLayout = getLayoutForKey(TextDecoder.decode(new byte[] {}, 62));
                FrameLayout splashLayout = getLayoutForKey(TextDecoder.decode(new byte[] {}, 123));
                boolean isShown = true;
                if ((cornerLayout != null) && (cornerLayout.getChildCount() > 0)) {
                    isShown = true;
                } else if ((splashLayout != null) && (splashLayout.getChildCount() > 0)) {
                    isShown = true;
                } else {
                    isShown = false;
                }
                if (isShown) {
                    showSplash();
                    return;
                }
                final FrameLayout adLayout = getLayoutForKey(StringDecoder.decode(new byte[] {}, 197));
                final FrameLayout logoLayout = getLayoutForKey(TextDecoder.decode(new byte[] {}, 14));

                adjustLayoutSize(adLayout);
                adjustLayoutSize(logoLayout);
            }
        });
    }

    public void showAdLayout() {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout layout = getLayoutForKey(TextDecoder.decode(new byte[] {}, 62));
                if (layout != null) {
                    if (layoutModeOf(ActivityHolder.this) != 1) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        ViewGroup.LayoutParams params = layout.getLayoutParams();
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        layout.setLayoutParams(params);
                    }
                    layout.requestLayout();

                    if ((layout.getChildCount() > 0) && (getVisibilityMode() == 1)) {

                        showSplash();
                    }
                }
            }
        });
    }

    public boolean openAdRequest(final AdSlot2 adRequest, final BridgeHost options) {
        AdLimiter callback = ServiceLocator.adLimiter;
        if ((callback != null) && (callback.isReady())) {
            if (ServiceLocator.adLimiter.isAllowed(adRequest.getTag())) {
                if (!adRequest.isSkippable()) {
                    adRequest.reportError(TextDecoder.decode(new byte[] {}, 0), "");
                    AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 67),
                            TextDecoder.decode(new byte[] {}, 87));
                    adRequest.markFailed();
                    return false;
                }
            }
        }
        AdSlot2 register = getRequestById(adRequest.getRequestId());
        if (register != null) {
            String plugName;
            HashMap<String, String> params = register.getParams();
            boolean isClosePopup = adRequest.getSlotType().equals(TextDecoder.decode(new byte[] {}, 110));
            if (!isClosePopup) {
                EventReporter.report(params);
            }
            register.update(adRequest);
            plugName = register.getSlotKey();
            if (requests.size() > 30) {
                trimRequests();
            }
            AppLog.debug(StringDecoder.decode(new byte[] {}, 241),
                    StringDecoder.decode(new byte[] {}, 22) + register.getDescription());
            final AdSlot2 request = register;
            scheduleReloadIfNeeded(request);
            final BaseAdProvider plugin = findPlugin(plugName);
            String adType = request.getType();
            handleTopPosition(request);
            if (plugin == null) {
                request.reportError("", TextDecoder.decode(new byte[] {}, 164) + plugName);
                StringBuilder sb = new StringBuilder();
                AppLog.debug(TextDecoder.decode(new byte[] {}, 70),
                        TextHelper.appendBytesStringTwo(new byte[] {}, 134, sb, plugName));
                ad.manager.NativeBridge.getInstance().removeValue(request.getRequestId());
                return false;
            }
            request.endAll();
            if ((!adType.equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 24)))
                    && (!adType.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 203)))) {
                AdConstants cached = findCachedAd(adRequest);
                if (cached != null) {
                    String adRequestTypeStr = request.getType();
                    if (TextUtils.equals(TextDecoder.decode(new byte[] {}, 48), adRequestTypeStr)) {
                        return ad.manager.NativeBridge.getInstance().dispatchAsync(request, options);
                    }
                }
                request.markOpening();
                ThreadUtils.post2(new Runnable() {
                    @Override
                    public void run() {
                        if (options != null) {
                            plugin.openAD(request, options);
                        } else {
                            BridgeHost params = createOpenOptions(request);
                            plugin.openAD(request, params);
                        }

                    }
                });

                return true;
            }

            return ad.manager.NativeBridge.getInstance().dispatchAsync(request, options);
        }
        AppLog.debugTraced(StringDecoder.decode(new byte[] {}, 82),
                TextDecoder.decode(new byte[] {}, 119));
        return false;

    }

    public boolean handleAdConstants(AdConstants constants, BridgeHost options) {
        if (constants == null) {
            return false;
        }
        AdSlot2 request = constants.getRequest();
        if (request == null) {
            return false;
        }

        try {
            AdSlot2 register = getRequestById(request.getRequestId());
            HashMap<String, String> params = request.getParams();
            boolean isClosePopup = request.getSlotType()
                    .equals(StringDecoder.decode(new byte[] {}, 194));
            if (!isClosePopup) {
                EventReporter.report(params);
            }
            register.update(request);
            if (requests.size() > 30) {
                trimRequests();
            }
            AppLog.debug(TextDecoder.decode(new byte[] {}, 10),
                    StringDecoder.decode(new byte[] {}, 82) + request);
            scheduleReloadIfNeeded(request);
            return ad.manager.NativeBridge.getInstance().dispatchSync(constants, options);
        } catch (Exception e) {
        }
        return false;
    }

    public List<AdSlot2> findRequests(String keyString) {
        if (TextUtils.isEmpty(keyString)) {
            return null;
        }
        String[] keys = keyString.split(TextDecoder.decode(new byte[] {}, 29));
        ArrayList<AdSlot2> req = new ArrayList<AdSlot2>();
        for (int i = 0; i < keys.length; i++) {
            AdSlot2 request = findRequestFromMap(AdConfigLoader.parseJsonMap(keys[i]));
            req.add(request);
        }
        return req;
    }

    public BridgeHost createOpenOptions(final AdSlot2 request) {
        BridgeHost options = new BridgeHost() {
            @Override
            public Activity getActivity() {
                Activity activity = getCurrentActivity();
                return activity;
            }

            public ViewGroup getContainer() {
                ViewGroup layout = getLayoutForKey(request.getSlotType());
                return layout;
            }

            @Override
            public void showView(View view, String key) {
                AppLog.debugMessage(StringDecoder.decode(new byte[] {}, 220),
                        TextDecoder.decode(new byte[] {}, 207));
                if ((request != null) && (request.getType().equals(StringDecoder.decode(new byte[] {}, 101))
                        || (request.getType().equals(StringDecoder.decode(new byte[] {}, 22)))
                        || (request.getSlotType().equals(StringDecoder.decode(new byte[] {}, 56))))) {
                    request.markOpened();
                }

                if (request.getTag().equals(TextDecoder.decode(new byte[] {}, 29))
                        || (request.getTag().equals(StringDecoder.decode(new byte[] {}, 4)))) {
                    if (request.isAllowed()) {
                        instance().attachViewWithRequest(view,
                                TextDecoder.decode(new byte[] {}, 80),
                                request);
                    } else {

                        instance().attachViewWithRequest(view, key, request);
                    }
                } else if (request.getTag()
                        .equals(StringDecoder.decode(new byte[] {}, 7))) {
                    instance().showView(view,
                            StringDecoder.decode(new byte[] {}, 121));

                } else if (request.getTag().contains(TextDecoder.decode(new byte[] {}, 194))) {
                    instance().showView(view,
                            StringDecoder.decode(new byte[] {}, 227));

                } else if (request.getTag().contains(
                        StringDecoder.decode(new byte[] {}, 130))) {
                    view.setAlpha(0);
                    instance().showView(view,
                            StringDecoder.decode(new byte[] {}, 50));
                } else if ((request.getSlotType().equals(StringDecoder.decode(new byte[] {}, 60)))
                        && (request.isCustomLayout())) {
                    instance().showView(view, TextDecoder.decode(new byte[] {}, 31));
                    AppLog.debugTraced(
                            StringDecoder.decode(new byte[] {}, 249),
                            StringDecoder.decode(new byte[] {}, 224));
                } else if (request.getTag().equals(TextDecoder.decode(new byte[] {}, 49))
                        || request.getTag().equals(TextDecoder.decode(new byte[] {}, 163))) {
                    instance().showView(view,
                            TextDecoder.decode(new byte[] {}, 47));
                } else if (request.getSlotType().equals(TextDecoder.decode(new byte[] {}, 94))
                        || request.getSlotType().equals(StringDecoder.decode(new byte[] {}, 204))) {
                    instance().attachViewWithRequest(view, key, request);
                } else {
                    instance().showView(view, key);
                }
            }
        };
        return options;
    }

    public void showView(View view, String key) {
        attachView(view, key, getLayoutForKey(key));
    }

    public void attachViewWithRequest(View view, String key, AdSlot2 request) {
        attachView(view, key, obtainLayoutForKey(key, request));
    }

    public void closeAD(final String adId) {
        final AdSlot2 request = findRequestFromMap(AdConfigLoader.parseJsonMap(adId));
        if (request != null) {
            synchronized (this) {
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        closeRequest(request);
                    }
                });
            }
        }
    }

    public void closeRequest(AdSlot2 request) {
        String s = TextDecoder.decode(new byte[] {}, 151) + request;
        AppLog.debug(StringDecoder.decode(new byte[] {}, 251), s);
        AdSlot2 registered = getRequestById(request.getRequestId());
        if (registered != null && (request.getState() != AdSlot2.STATE_LOADED
                && registered.getState() != AdSlot2.STATE_LOADED
                || !registered.getStatusText().equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 168))
                && !registered.getStatusText().equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 183))
                && !registered.getStatusText().equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 177)))) {
            registered.update(request);
            String pluginName = registered.getSlotKey();
            BaseAdProvider plugin = findPlugin(pluginName);
            StringBuilder sb = new StringBuilder();
            TextHelper.appendBytesString(new byte[] {}, 0, sb, pluginName);
            String logMsg = sb.append(TextDecoder.decode(new byte[] {}, 81)).append(request.getTag())
                    .append(TextDecoder.decode(new byte[] {}, 147)).append(request.getType())
                    .append(TextDecoder.decode(new byte[] {}, 66)).append(request.getSlotType()).toString();
            AppLog.debug(TextDecoder.decode(new byte[] {}, 254), logMsg);
            if (!registered.getType().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 150))
                    && !TextUtils.equals(registered.getType(), TextDecoder.decode(new byte[] {}, 87))
                    && (!TextUtils.equals(registered.getType(), StringDecoder.decode(new byte[] {}, 146))
                    || findCachedAd(request) == null)) {
                if (plugin != null) {
                    plugin.closeAD(registered);
                } else {
                    StringBuilder sb1 = new StringBuilder();
                    String errMsg = TextHelper.appendBytesStringAlt(new byte[] {}, 94, sb1, pluginName);
                    AppLog.debug(TextDecoder.decode(new byte[] {}, 10), errMsg);
                }
            } else {
                ad.manager.NativeBridge.getInstance().destroyPage(registered.getRequestId());
            }
        }
    }

    public void closeAdByKey(final String key) {
        final AdSlot2 request = findRequestFromMap(AdConfigLoader.parseJsonMap(key));
        if (request == null) {
            return;
        }
        request.markDiscarded();
        AdManager4.getInstance().onDiscard(request);

        final BaseAdProvider plugin = findPlugin(request.getSlotKey());
        if (plugin != null) {
            MainThreadRunner.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String type = request.getType();
                        if (type.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, 233))
                                || (type.equalsIgnoreCase(TextDecoder.decode(new byte[] {}, 92)))) {
                            ad.manager.NativeBridge.getInstance().removeValue(request.getRequestId());
                        }
                        plugin.clearTimeOutAd(request);
                        trimRequests();
                    } catch (Throwable e) {
                        AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 31),
                                StringDecoder.decode(new byte[] {}, 251));
                    }
                }
            });
        }
    }

    public void onStatusKey(String statusKey) {
    }

    public void onStatusEvent(String statusKey, int state) {
    }

    public void registerRequest(String requestJson) {
        final AdSlot2 request = new AdSlot2();
        boolean zS = request.parse(requestJson);
        if (zS) {
            synchronized (this) {
                requests.put(request.getRequestId(), request);
                if (requestSummaries != null) {
                    requestSummaries.put(String.valueOf(request.getKey()),
                            request.getType() + StringDecoder.decode(new byte[] {}, 227)
                                    + request.getEventCount());
                }
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        final String cidStr = request.getSlotKey();
                        final BaseAdProvider plugin = findPlugin(cidStr);
                        if (plugin != null) {

                            if (request.getType().equals(StringDecoder.decode(new byte[] {}, 197))
                                    || (request.getType().equals(TextDecoder.decode(new byte[] {}, 245)))
                                    || (request.getType().contains(TextDecoder.decode(new byte[] {}, 225)))
                                    || (request.getType().equals(StringDecoder.decode(new byte[] {}, 192)))) {

                                request.setStatusCallback(new AdSlot2.StatusCallback() {
                                    @Override
                                    public void onSuccess(Object constants) {
                                        ad.manager.NativeBridge.getInstance().putValue(request.getRequestId(), constants);
                                        StringBuilder sb = new StringBuilder()
                                                .append(TextDecoder.decode(new byte[] {}, 191));
                                        String logMsg = TextHelper.appendRequest(request, sb);
                                        AppLog.debug(TextDecoder.decode(new byte[] {}, 167), logMsg);
                                    }

                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        StringBuilder sb = new StringBuilder()
                                                .append(StringDecoder.decode(new byte[] {}, 229));
                                        String logMsg = TextHelper.appendRequest(request, sb);
                                        AppLog.debug(TextDecoder.decode(new byte[] {}, 99), logMsg);
                                    }
                                });
                            }
                            request.prepareLoad();
                            plugin.loadAD(request);

                            String adType = request.getType();
                            if (ServiceLocator.asyncResult != null) ServiceLocator.asyncResult.recordType(adType);
                        } else {
                            request.reportLoadError("",
                                    StringDecoder.decode(new byte[] {}, 166) + cidStr);

                            StringBuilder sb = new StringBuilder();
                            String logMsg = TextHelper.appendBytesStringAlt(new byte[] {}, 219, sb, cidStr);
                            AppLog.debug(TextDecoder.decode(new byte[] {}, 57), logMsg);
                        }

                    }
                });
            }
        }
    }
}
