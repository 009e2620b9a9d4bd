/*
 * Sits between the app, a native ad layer reached through NativeBridge, and the AdManager2 request
 * service. Lifecycle calls are forwarded to AdManager2. Native results come back through methods
 * such as changeStatus, onLoadEnd, onClicked, onShow, openSuccess and openFail, which pass them to
 * the registered AdParamCallback listeners, to the first matching AdSlot3 renderer (every matching
 * one in onLoadEnd) and to AdManager. applicationOnCreate loads an activity keyword list and
 * counts started activities, which sets fromBackground. openGameAwaken uses fromBackground,
 * backgroundTimeout and backgroundSince to decide whether to open an ad on return. The openAD
 * overloads each ask native code for slot JSON, prepare the matched slot and open it, or save a
 * fallback JSON.
 */
package ad.manager;

import ad.box.impl.AdConfigLoader;
import adsdk.core.api.util.FallbackStore;
import ad.box.impl.ImageHelper;
import app.net.core.ServiceLocator;
import adsdk.core.base.ad.callback.param.ServiceLocatorCallback;
import app.base.SingletonRegistry;
import ad.sdk.core.manager.AdManager;
import ad.util.log.AppLog;
import adsdk.core.base.ad.util.ConfigDecoder;
import ad.util.log.FileUtils;
import ad.util.log.ThreadUtils;
import adsdk.core.base.ad.view.ViewUtils;
import app.core.AdSdk;
import app.config.SessionState;
import adsdk.text.build.helper.BuilderHelper;
import ad.util.log.StringCodec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridge.jni.NativeBridge;
import com.welvoro.device.DeviceUtils;
import com.dlsj.app.R;
import com.app.feed.base.AdConstants;
import com.text.decode.core.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Got through the static getInstance, so all callers share one instance and its listener lists,
 * counters and background flags.
 */
public class AdManager4 extends SingletonRegistry {

    /**
     * Holds the last init result reported for each channel name. A second report for the same
     * channel replaces the first, so a new listener is replayed at most one result per channel.
     */
    private HashMap<String, Boolean> adInitStates=new HashMap<>();
    /**
     * Only one init listener is held. Setting a new one replaces the old, which then gets no
     * further results.
     */
    private ResultCallback initListener;


    /**
     * Before storing the listener, it is sent every result already recorded, so it still learns of
     * channels that finished init before it was registered.
     */
    public void setADInitListener(ResultCallback listener) {
        if(listener!=null&&adInitStates.size()>0) {
            for (Map.Entry<String, Boolean> entry: adInitStates.entrySet()) {
                listener.onResult(entry.getValue(), entry.getKey());
            }
        }
        initListener = listener;
    }
    /**
     * Records the state first and then notifies the current listener, so a listener set later gets
     * this result through the replay in setADInitListener.
     */
    public void setADInitState(boolean state,String channelName){
        adInitStates.put(channelName,state);
        if(initListener!=null) {
            initListener.onResult(state,channelName);
        }
    }
    /**
     * Returns the live map, not a copy, so changes made by the caller show up in later replays.
     */
    public HashMap getInitState(){
        return adInitStates;
    }


    /**
     * Asks native code for the slot of adkey with placement, position, width and flag all zero.
     * The returned JSON is used twice: parsed into a string map, and used to find the matching
     * request. Returns null when native code returns null or empty JSON, or when no request
     * matches.
     */
    public AdSlot2 getReadyParam(String adkey) {

        AdSlot2 param = null;
        int placement=0;
        int startX=0;
        int startY=0;
        int width=0;
        int flag=0;
        String resJson=NativeBridge.requestAdSlot(adkey,placement,startX,startY,width,flag);
        if(resJson!=null&&resJson.length()>0){

            HashMap<String,String> map= AdConfigLoader.parseJsonMap(resJson);

            param = AdManager2.getService().findRequestByKey(resJson);
            if (param != null) {
                // Only a slot found by the service gets the parsed values. The map is not used
                // otherwise.
                param.updateParams(map);
            }
        }
        return param;
    }

    /**
     * The copy-on-write lists let the dispatch loops below run while callbacks or renderers are
     * added or removed, with no ConcurrentModificationException.
     */
    private List<AdParamCallback> paramCallbacks=new CopyOnWriteArrayList<>();
    private final List<AdSlot3> renderers=new CopyOnWriteArrayList<>();
    /**
     * Stays null until loadConfig finds the array in the config. While null, isAllowedByKeywords
     * returns true for every activity.
     */
    private JSONArray keywords=null;

    private void addCoolSplashListener(CoolSplashListener coolSplashListener) {
        coolSplashListeners.add(coolSplashListener);
    }

    // Returns false when the activity name matches one of the configured keywords.
    private boolean isAllowedByKeywords(String activityName) {
        String message=BuilderHelper.appendValueAndFinish(new byte[]{}, 85, new StringBuilder(), activityName);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 189),message);
        // A null or empty name, or no keyword list, skips the loop, and the activity is treated as
        // allowed.
        if (!TextUtils.isEmpty(activityName)&&keywords!=null){
            for (int i = 0; i < keywords.length(); i++) {
                try {
                    // Both sides are lowercased and the match works in either direction. For
                    // example "main.splashactivity" matches the keyword "splash", and so does the
                    // name "splash" against the keyword "splashscreen".
                    activityName = activityName.toLowerCase();
                    String f=keywords.getString(i).toLowerCase();
                    // Empty keywords are skipped, so an empty entry in the config does not block
                    // every activity.
                    if (!TextUtils.isEmpty(f)&&(activityName.contains(f)||f.contains(activityName))) {
                        return false;
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Filled only through setCoolSplashCallback. coldSplashOpenResult walks it.
     */
    private List<CoolSplashListener> coolSplashListeners=new CopyOnWriteArrayList<>();

    public static AdManager4 getInstance() {
        return (AdManager4) SingletonRegistry.getInstance(AdManager4.class);
    }
    public void activityOnCreate(Activity activity) {
        AdManager2.getService().activityOnCreate(activity);
    }

    public void activityOnDestory(Activity activity) {
        AdManager2.getService().activityOnDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager2.getService().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager2.getService().activityOnResume(activity);
    }

    public void activityOnStop(Activity activity) {
    }

    public void addADParamCallback(AdParamCallback callback) {
        paramCallbacks.add(callback);
    }

    public void addRender(AdSlot3 render) {
        renderers.add(render);
    }

    public void applicationAttachBaseContext(Application application, Context context) {
        AdManager2.getService().applicationAttachBaseContext(application,context);
    }

    /**
     * The service's own onCreate runs first. loadConfig then fills keywords, and only after that
     * are the lifecycle callbacks registered, so they use the loaded list from the first activity
     * on.
     */
    public void applicationOnCreate(Application application) {
        AdManager2.getService().applicationOnCreate(application);

        loadConfig(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Creating an activity that matches a keyword clears a pending return from
                // background, so the awaken ad is not opened over that activity.
                if(!isActivityAllowed(AdManager4.this, activity.getLocalClassName())) {
                    if (isFromBackground(AdManager4.this)) {
                        setFromBackground(AdManager4.this,false);
                    }
                }
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Once no counted activity is open, a destroy clears the background flag, so
                // closing the last screen is not later treated as a return from background.
                if(getOpenCount(AdManager4.this)==0){
                    setFromBackground(AdManager4.this,false);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only activities that pass the keyword check are counted. Matching activities
                // leave openCount unchanged.
                if(isActivityAllowed(AdManager4.this, activity.getLocalClassName())) {
                    incrementOpenCount(AdManager4.this);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The count > 0 check keeps openCount from going negative when a stop arrives with
                // no matching start.
                if (getOpenCount(AdManager4.this) > 0&&isActivityAllowed(AdManager4.this,activity.getLocalClassName())) {
                    decrementOpenCount(AdManager4.this);
                    // The app counts as having gone to the background only when the last counted
                    // activity stops while no dialog ad is showing and no icon dialog is marked.
                    // Any of these holds fromBackground back.
                    if (getOpenCount(AdManager4.this) == 0&&getDialogCount(AdManager4.this)==0&&!isIconDialog(AdManager4.this)) {
                        setFromBackground(AdManager4.this,true);
                    }
                }
            }
        });
    }
    /**
     * Holds the most recent float-tip view inflated in onShow. onADReward and onRemoveFloatView
     * remove it.
     */
    private View dialogView;
    private boolean iconDialog;

    /**
     * Every status change goes to all param callbacks first, and only CLOSED and SHOW do more.
     * slot must be non-null, because its status is read even when no callback is registered.
     */
    public void changeStatus(final AdSlot2 slot) {
        if (paramCallbacks.size()>0) {
            for (Iterator<AdParamCallback> iter = paramCallbacks.iterator(); iter.hasNext(); ) {
                AdParamCallback aCallback = iter.next();
                aCallback.onAdStatusChanged(slot, slot.getStatus());
            }
        }
        String status=StringCodec.decode(new byte[]{}, 144)+slot.getStatus();
        AppLog.debug(StringCodec.decode(new byte[]{}, 72), status);
        // On close, a dialog slot lowers dialogCount, but never below zero. The ad is removed from
        // AdManager and only the first renderer holding the same instance is closed. The early
        // return skips the SHOW branch.
        if (slot.getStatus() == AdSlot2.STATUS_CLOSED) {
            if (slot.isDialog()&&dialogCount>0) {
                dialogCount--;
            }
            AdManager.getManager().removeAd(slot);
            for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
                AdSlot3 aRenderer = iter.next();
                if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                    aRenderer.close();
                    break;
                }
            }
            return;
        }
        // On show, renderers are matched by ad id rather than by instance, and only the first
        // match is bound to the slot.
        if (slot.getStatus() == AdSlot2.STATUS_SHOW) {
            AdManager.getManager().dispatchLoaderShow(slot);
            for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
                AdSlot3 aRenderer = iter.next();
                if (aRenderer != null && slot.getAdId() == aRenderer.getAdId()) {
                    aRenderer.bindAd(slot);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing when the renderer is null or holds no ad instance.
     */
    public void closeAD(AdSlot3 aRenderer) {
        if (aRenderer != null && aRenderer.getAdInstance() != null) {
            AdManager2.getService().closeRequest(aRenderer.getAdInstance());
        }
    }
    public void closeAD(String adKey) {
        NativeBridge.closeAdNative(adKey);
    }
    public void closeBanner(){
        closeBanner(false);
    }
    /**
     * Native code takes the refresh flag as an int: 1 for true, 0 for false.
     */
    public void closeBanner(boolean isrefresh){
        NativeBridge.closeBannerNative(isrefresh?1:0);
    }
    public void closeMSGAD(AdSlot2 slot) {
        AdManager2.getService().closeRequest(slot);
    }

    /**
     * Codes map as follows: 0 success, 1 ad shown, 2 fail, 3 delay. delayTime is used only for
     * code 3, and any other code reaches no listener.
     */
    public void coldSplashOpenResult(int openResult, int delayTime) {
        List<CoolSplashListener> coollistens=coolSplashListeners;
        if (coollistens!=null) {
            for (CoolSplashListener listener : coollistens) {
                switch (openResult) {
                    case 0:
                        listener.onSplashSuccess();
                        break;
                    case 1:
                        listener.onAdShow();
                        break;
                    case 2:
                        listener.onSplashFail();
                        break;
                    case 3:
                        listener.onSplashDelay(delayTime);
                        break;
                    default:
                        break;
                }
            }
        }
    }
    public void dispatchTouchEvent(MotionEvent scrEvent) {
        AdManager2.getService().dispatchTouchEvent(scrEvent);
    }

    // Looks up, via reflection, the first activity record whose boolean flag field is false.
    public Activity getActivity() {
        // Only the five listed reflective exceptions are caught and logged, each giving null.
        // Other runtime errors, such as a failed cast, are thrown to the caller.
        try {
            Class holderClass = Class.forName(StringDecoder.decode(new byte[]{}, 65));
            Object holder = holderClass.getMethod(StringCodec.decode(new byte[]{}, 56)).invoke(null);
            Field recordsField = holderClass.getDeclaredField(StringCodec.decode(new byte[]{}, 45));
            recordsField.setAccessible(true);
            Map records = (Map) recordsField.get(holder);
            // Records are tried in the order the map's values iterate, and the first one with the
            // flag unset wins. If none qualifies, the result is null.
            for (Object record : records.values()) {
                Class recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 108));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 147));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * backgroundSince starts at init, so the 15-second check in openGameAwaken counts from here
     * and not from the moment the app went to the background.
     */
    public void init() {
        backgroundSince = System.currentTimeMillis();
        NativeBridge.initNative();
    }

    public boolean isADLimit(String adkey) {
        boolean res = NativeBridge.isAdLimitedNative(adkey);
        return res;
    }

    public boolean isADReady(String adkey) {


        // A zero result from the network check makes every key report not ready, before native
        // code is asked.
        if (DeviceUtils.checkSuspiciousNetwork()==0){
            AppLog.debug(StringDecoder.decode(new byte[]{}, 73),StringDecoder.decode(new byte[]{}, 0));
            return false;
        }

        boolean isready = NativeBridge.isAdReadyNative(adkey);
        return isready;
    }

    public boolean isAdBeOpenInLevel(String adkey, int adLevel) {
        boolean isbeopen = NativeBridge.isAdOpenInLevelNative(adkey, adLevel);
        return isbeopen;
    }

    public boolean isDialogADShowing() {
        return dialogCount > 0;
    }

    /**
     * Returns -1 when native code says the key cannot load. Otherwise it returns whatever the
     * native loader returns.
     */
    public int loadAD(String adKey) {
        if (NativeBridge.isAdLoadable(adKey)) {
            return NativeBridge.loadAdNative(adKey);
        }
        AppLog.debug(StringCodec.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 90));
        return -1;
    }
    /**
     * Like loadAD(String), but passes the load count and level to native code. It too returns -1
     * when the key cannot load.
     */
    public int loadAD(String adKey,int loadCount,int level) {
        if (NativeBridge.isAdLoadable(adKey)) {
            return NativeBridge.loadAdWithLevel(adKey,loadCount,level);
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 89));
        return -1;
    }

    public void loadAllAD() {
        NativeBridge.loadAllNative();
    }

    /**
     * For two slot types, the session flag is set and the float tip from onShow is removed. The
     * type must be non-null.
     */
    public void onADReward(AdSlot2 aSlot) {
        String type = aSlot.getType();
        if (type.equals(StringCodec.decode(new byte[]{}, 130))
                || type.equals(StringDecoder.decode(new byte[]{}, 234))) {
            SessionState.setFlag(true);
            ViewUtils.removeView(dialogView);
        }
    }

    /**
     * A null slot is ignored. Otherwise the click is recorded by placement and sent to every
     * callback. The first renderer holding this instance is sent notifyImpression, AdManager gets
     * dispatchShow, and then handleOpenedAd may chain a second ad.
     */
    public void onClicked(AdSlot2 slot) {
        if (slot != null) {
            NativeBridge.recordClick(slot.getPlacement());
            if (paramCallbacks.size()>0) {
                for (Iterator<AdParamCallback> iter = paramCallbacks.iterator(); iter.hasNext(); ) {
                    AdParamCallback aCallback = iter.next();
                    aCallback.onAdClicked(slot);
                }
            }
            for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
                AdSlot3 aRenderer = iter.next();
                if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                    aRenderer.notifyImpression();
                    break;
                }
            }
            AdManager.getManager().dispatchShow(slot);
            handleOpenedAd(slot);
        }
    }
    /**
     * Acts only for one channel and not for one type. The slot's source key must be non-null,
     * since it seeds the StringBuilder, which throws on null.
     */
    private void handleOpenedAd(final AdSlot2 aSlot){
        if (TextUtils.equals(aSlot.getAdChannel(), StringDecoder.decode(new byte[]{}, 74))&&!TextUtils.equals(aSlot.getType(), StringCodec.decode(new byte[]{}, 38))){
            String adkey=aSlot.getSourceKey();
            AppLog.debug(StringCodec.decode(new byte[]{}, 117)+aSlot.getSlotId(),StringDecoder.decode(new byte[]{}, 66)+adkey);
            StringBuilder stringBuilder=new StringBuilder(adkey);
            // The suffix is added only when the key is non-empty and lacks the marker, so a key
            // that already carries it is used unchanged.
            if (!TextUtils.isEmpty(adkey)&&!adkey.contains(StringDecoder.decode(new byte[]{}, 22))){
                stringBuilder.append(StringDecoder.decode(new byte[]{}, 18));
            }
            final String finalAdkey = stringBuilder.toString();
            AppLog.debug(StringCodec.decode(new byte[]{}, 148)+aSlot.getSlotId(),StringCodec.decode(new byte[]{}, 66)+finalAdkey);
            // The readiness check runs on the adjusted key, while the close below uses the
            // unmodified one.
            if (isADReady(finalAdkey)){
                String tag=StringCodec.decode(new byte[]{}, 33)+aSlot.getSlotId();
                StringBuilder message=new StringBuilder();
                BuilderHelper.appendDecodedValue(new byte[]{}, 224, message, adkey);
                AppLog.debug(tag,message.append(StringCodec.decode(new byte[]{}, 200)).toString());
                // closes the original key, then reopens the adjusted key after a delay
                closeAD(adkey);
                // The 1500 ms delay gives the close time to run before openAD(String) opens the
                // adjusted key.
                ThreadUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.debug(StringCodec.decode(new byte[]{}, 172)+aSlot.getSlotId(),StringCodec.decode(new byte[]{}, 49)+ finalAdkey +StringDecoder.decode(new byte[]{}, 160));
                        openAD(finalAdkey);
                    }
                }, 1500);
            }else{
                String tag=StringDecoder.decode(new byte[]{}, 125)+aSlot.getSlotId();
                StringBuilder message=new StringBuilder();
                BuilderHelper.appendDecodedValue(new byte[]{}, 181, message, finalAdkey);
                AppLog.debug(tag,message.append(StringDecoder.decode(new byte[]{}, 153)).toString());
            }
        }
    }
    /**
     * Only reports DISCARDED to the callbacks. Renderers, dialogCount and AdManager are left
     * untouched.
     */
    public void onDiscard(AdSlot2 slot) {
        Iterator iter = paramCallbacks.iterator();
        while (iter.hasNext()) {
            AdParamCallback aCallback = (AdParamCallback) iter.next();
            aCallback.onAdStatusChanged(slot, AdSlot2.STATUS_DISCARDED);
        }
    }
    /**
     * Work is posted with a 10 ms delay, so renderers are updated after the calling load callback
     * returns.
     */
    public void onLoadEnd(final int cls, final String extras, final AdSlot2 slot) {
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Unlike the other loops, this one does not stop at the first match. Every
                // renderer whose ad id equals cls gets the slot. Only after all of them does
                // AdManager get the extras string.
                synchronized (renderers) {
                    for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
                        AdSlot3 aRenderer = iter.next();
                        if (aRenderer != null && aRenderer.getAdId() == cls) {
                            aRenderer.attachAd(slot);
                        }
                    }
                }
                AdManager.getManager().dispatchLoaderEvent(extras);
            }
        },10);
    }

    /**
     * The first renderer holding this instance gets the error before AdManager's loader-error
     * dispatch.
     */
    public void onLoadFail(AdSlot2 slot, BridgeMessage errorInfo) {
        for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
            AdSlot3 aRenderer = iter.next();
            if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                aRenderer.notifyError(errorInfo);
                break;
            }
        }
        AdManager.getManager().dispatchLoaderError(slot, errorInfo);
    }



    /**
     * Image loading runs inside the callback loop. With three callbacks, ImageHelper.loadImage is
     * called three times, and with none it is never called.
     */
    public void onNativeLoaded(final AdSlot2 slot) {
        if (paramCallbacks.size()>0) {
            for (final AdParamCallback aCallback:paramCallbacks){
                aCallback.onNativeLoaded(slot);
                if (slot!=null){
                    ImageHelper.loadImage(slot);
                }
            }
        }
    }
    /**
     * Counts dialog ads now showing. onShow raises it, a CLOSED status lowers it, and a positive
     * value stops the background flag from being set.
     */
    private  int dialogCount = 0;

    /**
     * Removes the float tip only for two tags. tag must be non-null.
     */
    public void onRemoveFloatView(String tag) {
        if (tag.equals(StringDecoder.decode(new byte[]{}, 132))
                || tag.equals(StringDecoder.decode(new byte[]{}, 149))) {
            ViewUtils.removeView(dialogView);
        }
    }

    /**
     * The close dispatch and the renderer notifyShow run before the null check below, so the slot
     * is passed to AdManager even when it is null.
     */
    public void onShow(final AdSlot2 slot) {

        AdManager.getManager().dispatchClose(slot);
        for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
            AdSlot3 aRenderer = iter.next();
            if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                aRenderer.notifyShow();
                break;
            }
        }
        if (slot!=null&&slot.isDialog()){
            dialogCount = dialogCount + 1;
        }

        if(slot!=null) {


            // The tip is shown only when the slot carries a non-empty value for this parameter and
            // has one of two types.
            if (!TextUtils.isEmpty(slot.getParam(StringDecoder.decode(new byte[]{}, 207))) ){

                String type = slot.getType();
                if (type.equals(StringDecoder.decode(new byte[]{}, 116))
                        || type.equals(StringCodec.decode(new byte[]{}, 233))) {
                    // The reflective lookup is tried first. If it finds nothing, the top activity
                    // from the other AdManager is used, and if both fail no tip is added.
                    Activity activity = getActivity();
                    if (activity==null){
                        activity = app.ads.manager.AdManager.getInstance().getTopActivity();
                    }
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 120), StringCodec.decode(new byte[]{}, 206)+activity);

                    if (activity!=null){
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                        // The inflated view is added over the whole content area and its text is
                        // filled from another slot parameter. It replaces the dialogView
                        // reference, so only the newest tip can be removed later.
                        dialogView = activity.getLayoutInflater().inflate(R.layout.float_tip, null);
                        TextView tvtitle= dialogView.findViewById(R.id.tip_text);
                        activity.addContentView(dialogView, params);
                        tvtitle.setText(slot.getParam(StringDecoder.decode(new byte[]{}, 52)));
                    }
                }

            }
        }

    }


    /**
     * Writes flag, startX, startY and width into the slot as decimal strings, then opens it with
     * options the service builds from the slot. Returns false only for a null slot.
     */
    public boolean openAD(AdSlot2 aSlot, int flag, int startX, int startY, int width) {
        AppLog.debug(StringCodec.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 66));
        if (aSlot != null) {
            AppLog.debug(StringCodec.decode(new byte[]{}, 54), StringCodec.decode(new byte[]{}, 54) + aSlot);
            String flagstr=String.valueOf(flag);
            aSlot.setParam(StringDecoder.decode(new byte[]{}, 64), flagstr);
            String startXstr=String.valueOf(startX);
            aSlot.setParam(StringCodec.decode(new byte[]{}, 85), startXstr);
            String startYstr=String.valueOf(startY);
            aSlot.setParam(StringCodec.decode(new byte[]{}, 59), startYstr);
            String widthstr=String.valueOf(width);
            aSlot.setParam(StringCodec.decode(new byte[]{}, 22), widthstr);
            AdManager2.getService().openAdRequest(aSlot,AdManager2.getService().createOpenOptions(aSlot));
            return true;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 89));
        return false;
    }

    public boolean openAD(String adkey) {
        return openAD(adkey, 0, 0, 0, 0);
    }

    /**
     * startX is fixed at 0.
     */
    public boolean openAD(String adkey, int flag, int startY, int width) {
        return openAD(adkey, flag, 0, startY, width);
    }

    /**
     * Checks run in order: the network check, a stored-value check for two keys, then a marker key
     * that is only marked opened in native code. After that, a request is built either through
     * ServiceLocator.adCallback or directly from native code. Returns true once a slot is opened
     * or the marker key is marked. Otherwise it saves fallback JSON and returns false.
     */
    public boolean openAD(String adkey, int flag, int startX, int startY, int width) {
        String message=BuilderHelper.appendValueAndBuild(new byte[]{}, 247, new StringBuilder(), adkey);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 192), message);

        if (DeviceUtils.checkSuspiciousNetwork()==0){
            AppLog.debug(StringDecoder.decode(new byte[]{}, 10),StringCodec.decode(new byte[]{}, 75));
            return false;
        }
        // When the stored value is non-zero, two specific keys are refused before any native
        // request.
        if(DeviceUtils.parseStoredInt()!=0&&(TextUtils.equals(adkey,StringDecoder.decode(new byte[]{}, 86))||TextUtils.equals(adkey,StringCodec.decode(new byte[]{}, 124)))){
            AppLog.debug(StringCodec.decode(new byte[]{}, 195),StringDecoder.decode(new byte[]{}, 54));
            return false;
        }
        // Keys containing this marker open no ad. Native code only records them as opened and true
        // is returned.
        if(adkey.contains(StringCodec.decode(new byte[]{}, 13))){
            NativeBridge.markAdOpened(adkey);
            String opened=BuilderHelper.appendValueAndFinish(new byte[]{}, 128, new StringBuilder(), adkey);
            AppLog.debug(StringCodec.decode(new byte[]{}, 139),opened) ;
            return true;
        }

        ServiceLocatorCallback callback = ServiceLocator.adCallback;
        boolean b=false;
        boolean resolved=false;
        JSONObject jsonObject=null;
        // With no callback, jsonObject stays null and the direct requestAdSlot branch below is
        // taken. If buildParams returns null, that branch is taken too.
        if(callback!=null){
            boolean a=callback.isAdAllowed(adkey);
            String adparam=NativeBridge.buildAdRequest(adkey);
            jsonObject=ServiceLocator.adCallback.buildParams(adparam,a);
            AppLog.debugTraced(StringCodec.decode(new byte[]{}, 8),jsonObject!=null?jsonObject.toString():"");
            b=NativeBridge.reportAdParams(adkey,jsonObject!=null?jsonObject.toString():"");
            // resolveFlag runs only when the built params have an empty value for this field.
            // Otherwise the callback's default result is used.
            if(jsonObject!=null&&TextUtils.isEmpty(jsonObject.optString(StringCodec.decode(new byte[]{}, 82),""))){
                resolved=ServiceLocator.adCallback.resolveFlag(a,adkey,adparam);
            }else{
                resolved=ServiceLocator.adCallback.defaultResult();
            }
            StringBuilder flags=new StringBuilder();
            BuilderHelper.appendDecodedFlag(new byte[]{}, 245, flags, b);
            String flagText=BuilderHelper.appendFlagAndBuild(new byte[]{}, 85, flags, resolved);
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 161),flagText);
        }
        String adjson;
        // The key, position, width and a result value are added to the callback's params before
        // they go to native code. A throw anywhere in this block leaves adjson empty, which leads
        // to the fallback path.
        if(jsonObject!=null){
            try {
                jsonObject.put(StringCodec.decode(new byte[]{99, 66, 57, 117, 67, 110, 89, 104, 88, 74, 110, 51, 43, 113, 86, 90, 10}, 128),adkey);
                jsonObject.put(StringDecoder.decode(new byte[]{125}, 221),flag);
                jsonObject.put(StringDecoder.decode(new byte[]{-70}, 57),startX);
                jsonObject.put(StringCodec.decode(new byte[]{102, 103, 61, 61, 10}, 123),startY);
                jsonObject.put(StringDecoder.decode(new byte[]{-1}, 59),width);
                if(adkey.equals(StringDecoder.decode(new byte[]{65, 37, 76, 30, 123, 54, 67, -73, -17, -80, -35, 43, 22, 40}, 73))){
                    jsonObject.put(StringDecoder.decode(new byte[]{86, 47, 93, 53}, 49), StringCodec.decode(new byte[]{90, 49, 99, 61, 10}, 179));
                }else{
                    // Both the report result b and resolved must be true to choose the first
                    // value. For example, b true and resolved false gives the second value.
                    jsonObject.put(StringCodec.decode(new byte[]{}, 245),b&&resolved?StringDecoder.decode(new byte[]{}, 112):StringDecoder.decode(new byte[]{}, 110));
                }
                adjson=NativeBridge.submitAdParams(jsonObject.toString());
            } catch (Exception exception) {
                adjson="";
            }
        }else{
            try {
                adjson=NativeBridge.requestAdSlot(adkey,flag,startX,startY,width,0);
            } catch (Exception exception) {
                adjson="";
            }
        }
        // A null or empty reply, an empty list or a null first entry all fall through to the
        // fallback path. Only the first slot in the list is used.
        if (adjson != null && adjson.length()> 0) {
            List<AdSlot2> list = AdManager2.getService().findRequests(adjson);

            AdSlot2 ad=null;
            if (list!=null&&list.size()>=1){
                ad = list.get(0);
                if (ad!=null){

                    ad.setParam(StringCodec.decode(new byte[]{}, 105),adjson);
                }
            }

            if (ad!=null) {
                AppLog.debug(StringCodec.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 211) + ad.getPlacement());
                // For two types, or one specific key, the key is closed before it is reopened, and
                // the position parameters are written onto the slot.
                if (StringCodec.decode(new byte[]{}, 25).equals(ad.getType())||StringDecoder.decode(new byte[]{}, 251).equals(ad.getType())||adkey.equals(StringCodec.decode(new byte[]{}, 104))){
                    closeAD(adkey);
                    Log.i(StringDecoder.decode(new byte[]{}, 172),StringCodec.decode(new byte[]{}, 160));
                    String curflag=""+flag;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 197),curflag);
                    String curstartX=""+startX;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 16),curstartX);
                    String curstartY=""+startY;
                    ad.setParam(StringCodec.decode(new byte[]{}, 74),curstartY);
                    String curwidth=""+width;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 73),curwidth);
                }
                // prepare runs after the type-specific parameters and before the channel-specific
                // ones, which are written under other parameter names.
                ad.prepare();
                if(ad.getAdChannel().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 220))){
                    String str1=String.valueOf(flag);
                    ad.setParam(StringDecoder.decode(new byte[]{}, 129), str1);
                    String str2=String.valueOf(startX);
                    ad.setParam(StringCodec.decode(new byte[]{}, 232), str2);
                    String str3=String.valueOf(startY);
                    ad.setParam(StringDecoder.decode(new byte[]{}, 43), str3);
                    String str4=String.valueOf(width);
                    ad.setParam(StringDecoder.decode(new byte[]{}, 206), str4);
                }
                // This overload does not set the source key, so openFail skips its dispatch for
                // slots opened here unless the key was set elsewhere.
                AdManager2.getService().openAdRequest(ad,AdManager2.getService().createOpenOptions(ad));
                return true;
            }
        }
        // Reached whenever no slot was opened. The native fallback JSON for the key is saved
        // without the parse check that the BridgeHost overload runs first.
        adjson= NativeBridge.fetchFallbackJson(adkey);
        if(!TextUtils.isEmpty(adjson)){
            try {
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 17), StringCodec.decode(new byte[]{}, 123)+ adjson) ;
                FallbackStore.save(adkey,adjson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder result=new StringBuilder();
        BuilderHelper.appendDecodedText(new byte[]{}, 127, result, adkey);
        String resultText=BuilderHelper.appendDecodedAndFinish(new byte[]{}, 53, result);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 153), resultText);
        return false;
    }

    /**
     * Opens through a caller-supplied host and skips the network and stored-value checks of the
     * overload above. Keys containing the marker make native code skip the ad, and true is
     * returned.
     */
    public boolean openAD(String adkey, int flag, int startX, int startY, int width, BridgeHost mActivity) {
        String message=BuilderHelper.appendValueAndBuild(new byte[]{}, 35, new StringBuilder(), adkey);
        AppLog.debug(StringCodec.decode(new byte[]{}, 212), message);
        if (adkey.contains(StringDecoder.decode(new byte[]{}, 68))) {
            NativeBridge.skipAdNative();
            AppLog.debug(StringDecoder.decode(new byte[]{}, 105),StringDecoder.decode(new byte[]{}, 89));
            return true;
        }
        String adjson= NativeBridge.requestAdSlot(adkey,flag,startX,startY,width,0);
        if (adjson != null&&adjson.length()>0) {
            // A single slot is looked up from the reply with findRequestByKey, instead of taking
            // the first of a list.
            AdSlot2 ad = AdManager2.getService().findRequestByKey(adjson);
            if (ad != null) {

                AppLog.debug(StringDecoder.decode(new byte[]{}, 221), StringCodec.decode(new byte[]{}, 73) + ad);
                if (StringDecoder.decode(new byte[]{}, 179).equals(ad.getType())||StringDecoder.decode(new byte[]{}, 131).equals(ad.getType())||adkey.equals(StringCodec.decode(new byte[]{}, 85))){

                    closeAD(adkey);
                    Log.i(StringDecoder.decode(new byte[]{}, 177),StringCodec.decode(new byte[]{}, 197));
                    String curflag=""+flag;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 156),curflag);
                    String curstartX=""+startX;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 137),curstartX);
                    String curstartY=""+startY;
                    ad.setParam(StringCodec.decode(new byte[]{}, 72),curstartY);
                    String curwidth=""+width;
                    ad.setParam(StringDecoder.decode(new byte[]{}, 16),curwidth);
                }
                ad.prepare();
                // Setting the source key here is what lets handleOpenedAd and openFail act on
                // slots opened through this overload.
                ad.setSourceKey(adkey);
                if(ad.getAdChannel().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 199))){
                    String str1=String.valueOf(flag);
                    ad.setParam(StringDecoder.decode(new byte[]{}, 58), str1);
                    String str2=String.valueOf(startX);
                    ad.setParam(StringCodec.decode(new byte[]{}, 165), str2);
                    String str3=String.valueOf(startY);
                    ad.setParam(StringCodec.decode(new byte[]{}, 43), str3);
                    String str4=String.valueOf(width);
                    ad.setParam(StringCodec.decode(new byte[]{}, 141), str4);
                }
                AdManager2.getService().openAdRequest(ad, mActivity);
                return true;
            }
        }
        adjson= NativeBridge.fetchFallbackJson(adkey);
        if(!TextUtils.isEmpty(adjson)){
            try {
                AppLog.debugTraced(StringCodec.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 73)+ adjson);
                // only well-formed JSON is stored
                new JSONObject(adjson);
                FallbackStore.save(adkey,adjson);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        StringBuilder result=new StringBuilder();
        BuilderHelper.appendDecodedValue(new byte[]{}, 204, result, adkey);
        String resultText=BuilderHelper.appendDecodedAndFinish(new byte[]{}, 11, result);
        AppLog.debug(StringCodec.decode(new byte[]{}, 28), resultText);
        return false;
    }
    public boolean openAD(String adkey, BridgeHost mActivity) {
        return openAD(adkey, 0, 0, 0, 0, mActivity);
    }

    /**
     * The failure is always reported to native code with result 1. AdManager, the renderer and the
     * callbacks hear of it only when the slot has a non-empty source key.
     */
    public void openFail(AdSlot2 slot, BridgeMessage errorInfo) {
        NativeBridge.reportOpenResult(slot.getPlacement(), 1);
        if(!TextUtils.isEmpty(slot.getSourceKey())){
            AdManager.getManager().dispatchFailure(slot, errorInfo);
            for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
                AdSlot3 aRenderer = iter.next();
                if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                    aRenderer.notifyFailed(errorInfo);
                    break;
                }
            }
            List<AdParamCallback> callbacks=paramCallbacks;
            for (Iterator<AdParamCallback> iter = callbacks.iterator(); iter.hasNext(); ) {
                AdParamCallback aCallback = iter.next();
                aCallback.onAdOpenResult(slot, AdManager3.OPEN_FAILED, errorInfo);
            }
        }
    }

    /**
     * Static, unlike the other background state, so the value is kept across instances.
     * setIsFromOut sets it, and openGameAwaken reads it and then clears it.
     */
    private static boolean fromOut = false;

    public void openGameAwaken() {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 252) + fromBackground);

        // Acts only once per trip to the background, since the flag is cleared at once. A second
        // call without a new background trip does nothing.
        if (fromBackground) {
            fromBackground = false;
            // backgroundTimeout is never reset in this class, so once set it stays true. For
            // example, with init at t=1000 ms, a return at 10000 ms (9000 ms elapsed) sets
            // nothing, and a return at 20000 ms (19000 ms elapsed) sets it for good.
            if(!backgroundTimeout){
                if(backgroundSince ==0){
                    backgroundSince =System.currentTimeMillis();
                }
                // A start time later than the current time also counts as a timeout, which covers
                // a clock moved backwards.
                if(System.currentTimeMillis()-backgroundSince>= 15000||backgroundSince >System.currentTimeMillis()){
                    backgroundTimeout = true;
                }
            }
            AppLog.debug(StringCodec.decode(new byte[]{}, 23),StringCodec.decode(new byte[]{}, 205)+backgroundTimeout);
            AppLog.debug(StringDecoder.decode(new byte[]{}, 186),StringDecoder.decode(new byte[]{}, 133)+fromOut);
            String pid=StringCodec.decode(new byte[]{}, 164);
            if(fromOut){
                pid=StringCodec.decode(new byte[]{}, 0);
            }
            String pidText=BuilderHelper.appendValueAndBuild(new byte[]{}, 108, new StringBuilder(), pid);
            AppLog.debugTraced(StringCodec.decode(new byte[]{}, 160),pidText);
            // The awaken ad opens only after the timeout, when its key is ready and native code
            // allows preloading. loadAllAD then reloads all ads.
            if (backgroundTimeout&&isADReady(pid)&&NativeBridge.canPreload()) {
                openAD(pid);
                loadAllAD();
            }
            fromOut = false;

        }
    }

    public void openResultNative(AdSlot2 ad, int opRes) {
    }

    /**
     * The success is reported to native code with result 0. The slot then goes to AdManager's
     * click dispatch, the first renderer's notifyClick and every callback, always with a null
     * error.
     */
    public void openSuccess(AdSlot2 slot) {

        NativeBridge.reportOpenResult(slot.getPlacement(), 0);
        AdManager.getManager().dispatchClick(slot);
        for (Iterator<AdSlot3> iter = renderers.iterator(); iter.hasNext(); ) {
            AdSlot3 aRenderer = iter.next();
            if (aRenderer != null && slot.isSameInstance(aRenderer.getAdInstance())) {
                aRenderer.notifyClick();
                break;
            }
        }
        for (Iterator<AdParamCallback> iter = paramCallbacks.iterator(); iter.hasNext(); ) {
            AdParamCallback aCallback = iter.next();
            aCallback.onAdOpenResult(slot, AdManager3.OPEN_SUCCEEDED, null);
        }

        // For two slot types the session state is reset, undoing the flag that onADReward sets for
        // reward types.
        String slotType = slot.getType();
        if (slotType.equals(StringCodec.decode(new byte[]{}, 7))
                || slotType.equals(StringDecoder.decode(new byte[]{}, 20))) {
            SessionState.reset();
        }

    }

    public void removeADParamCallback(AdParamCallback callback) {
        paramCallbacks.remove(callback);
    }

    public void removeRender(AdSlot3 render) {
        renderers.remove(render);
    }

    /**
     * Adds and does not replace. Use setSingleADParamCallback to make the callback the only one.
     */
    public void setADParamCallback(AdParamCallback callback) {
        addADParamCallback(callback);
    }



    public void setCoolSplashCallback(CoolSplashListener coolSplashListener) {
        addCoolSplashListener(coolSplashListener);
    }

    public void setIconDialog(boolean aIsIconDialog) {
        iconDialog = aIsIconDialog;
    }

    public void setIsFromOut(boolean isFromOut) {
        AdManager4.fromOut = isFromOut;
    }


    /**
     * Clears every registered callback before adding this one, so afterwards it is the only
     * callback.
     */
    public void setSingleADParamCallback(AdParamCallback callback) {

        if (paramCallbacks!=null){
            paramCallbacks.clear();
        }
        addADParamCallback(callback);
    }

    /**
     * The content goes into the slot parameters before the service handles the message ad. A null
     * message, or one with no slot, is only logged.
     */
    public void showMsgAD(AdConstants msgAD, String content) {
        AppLog.debug(StringCodec.decode(new byte[]{}, 231),StringCodec.decode(new byte[]{}, 169));
        if (msgAD != null && msgAD.getSlot() != null) {
            AdSlot2 slot = msgAD.getSlot();
            AppLog.debug(StringCodec.decode(new byte[]{}, 255),StringDecoder.decode(new byte[]{}, 224) + slot);
            slot.setParam(StringCodec.decode(new byte[]{}, 14), content);
            // The host resolves its activity, container and view display through AdManager2 on
            // each call, so it uses whatever the service holds at that moment rather than values
            // captured now.
            AdManager2.getService().handleAdConstants(msgAD, new BridgeHost() {
                @Override
                public Activity getActivity() {
                    return AdManager2.getService().getCurrentActivity();
                }

                public ViewGroup getContainer() {
                    return AdManager2.getService().getLayoutForKey(StringCodec.decode(new byte[]{}, 45));
                }

                @Override
                public void showView(View view, String tag) {
                    AdManager2.getService().showView(view,tag);
                }
            });
        } else {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 149));
        }
    }
   /**
    * Counts started activities that pass the keyword check. The lifecycle callbacks change it
    * through the static helpers.
    */
   private  int openCount = 0;

    /**
     * Once true it stays true, so every later awaken skips the time check.
     */
    private  boolean backgroundTimeout = false;

    /**
     * Zero means unset. openGameAwaken fills it on first use if init was never called.
     */
    private long backgroundSince = 0L;

    /**
     * Set when the last counted activity stops, and cleared on awaken, on creating a
     * keyword-matched activity, or on a destroy with nothing open.
     */
    private  boolean fromBackground = false;

    /**
     * The asset name is built from two SDK string values and a decoded piece. The file content is
     * decoded before JSON parsing. An empty or missing file leaves keywords unchanged.
     */
    private void loadConfig(Context context){

        StringBuilder builder=BuilderHelper.builderOf(AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[]{}, 118)));
        String fileName1=BuilderHelper.builderOf(BuilderHelper.appendDecodedAndBuild(new byte[]{-7}, 243, builder))
                .append(AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[]{}, 233))).toString();
        String fileContent=FileUtils.readAssetText(fileName1,context);
        String contentText=BuilderHelper.appendValueAndBuild(new byte[]{}, 211, new StringBuilder(), fileContent);
        AppLog.debug(StringCodec.decode(new byte[]{}, 173),contentText);
        try {
            if (TextUtils.isEmpty(fileContent)){
                return;
            }
            String JsonString=ConfigDecoder.decode(fileContent);
            AppLog.debug(StringCodec.decode(new byte[]{}, 172),StringCodec.decode(new byte[]{}, 224)+JsonString);
            JSONObject jsonObject=new JSONObject(JsonString);
            // Only when the config has the array is keywords replaced. A JSON error is logged and
            // keeps the earlier value.
            if (jsonObject.has(StringCodec.decode(new byte[]{}, 80)))
                keywords= jsonObject.getJSONArray(StringDecoder.decode(new byte[]{}, 16));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The static helpers take the manager explicitly and let the lifecycle callbacks read and
     * write its private state.
     */
    public static boolean isActivityAllowed(AdManager4 manager, String activityName) {
        return manager.isAllowedByKeywords(activityName);
    }

    public static boolean setFromBackground(AdManager4 manager, boolean value) {
        return manager.fromBackground = value;
    }

    /**
     * Returns the count before the increment. With openCount at 2, it returns 2 and leaves 3.
     */
    public static int incrementOpenCount(AdManager4 manager) {
        return manager.openCount++;
    }

    /**
     * Returns the count before the decrement, so the stop callback reads getOpenCount again to see
     * the new value.
     */
    public static int decrementOpenCount(AdManager4 manager) {
        return manager.openCount--;
    }

    public static boolean isIconDialog(AdManager4 manager) {
        return manager.iconDialog;
    }

    public static int getOpenCount(AdManager4 manager) {
        return manager.openCount;
    }

    public static boolean isFromBackground(AdManager4 manager) {
        return manager.fromBackground;
    }

    public static int getDialogCount(AdManager4 manager) {
        return manager.dialogCount;
    }

    /**
     * Returns the live renderer list, so changes made through it affect the dispatch loops.
     */
    public static List getRenderers(AdManager4 manager) {
        return manager.renderers;
    }



    /**
     * Receives every slot event dispatched here: status changes, open results with an error only
     * on failure, native loads and clicks.
     */
    public interface AdParamCallback {

        void onAdStatusChanged(AdSlot2 slot, int status);

        void onAdOpenResult(AdSlot2 slot, AdManager3 result, BridgeMessage error);

        void onNativeLoaded(AdSlot2 slot);

        void onAdClicked(AdSlot2 slot);
    }

    /**
     * Receives splash results mapped from codes 0 to 3 in coldSplashOpenResult.
     */
    public interface CoolSplashListener {
        void onSplashSuccess();

        void onAdShow();

        void onSplashFail();

        void onSplashDelay(int delayTime);
    }
}
