package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ad.sdk.core.manager.ActivityHolder;
import app.ads.manager.AdManager;
import com.app.feed.base.AdConstants;

/**
 * The ad layer's entry point for the network plugins: the application and the activity that ads show over,
 * taken from the app's hold on them (app.ads.manager.AdManager); the requests, the loaded ads and the layouts that ads
 * show in are the facade's (ActivityHolder).
 */
public final class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    private AdManager2() {
    }

    public static AdManager2 getContext() {
        return INSTANCE;
    }

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public static AdManager2 getContextHolder() {
        return INSTANCE;
    }

    public static AdManager2 getInstance4() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return getApplication();
    }

    public List<AdSlot2> querySlots(String keys) {
        return ActivityHolder.instance().findRequests(keys);
    }

    public AdSlot2 findSlot(int requestId) {
        return ActivityHolder.instance().getRequestById(requestId);
    }

    /** The facade that holds the requests, the plugins and the layouts. */
    public static ActivityHolder getService() {
        return ActivityHolder.instance();
    }

    public AdSlot2 findRequest(String requestData) {
        return ActivityHolder.instance().findRequestByKey(requestData);
    }

    public AdConstants getAdView(AdSlot2 slot) {
        return findRequest(slot);
    }

    public AdConstants getAdData(AdSlot2 slot) {
        return findRequest(slot);
    }

    /** The ad loaded for an ad name (its request data). */
    public AdConstants getAdDetail(String adName) {
        AdSlot2 slot = findRequest(adName);
        return slot == null ? null : findRequest(slot);
    }

    public boolean showAd(AdSlot2 slot, BridgeHost host) {
        return ActivityHolder.instance().openAdRequest(slot, host);
    }

    public void destroyAd(AdSlot2 slot) {
        ActivityHolder.instance().closeRequest(slot);
    }

    /** Takes a request that the engine hands over as its JSON parameters. */
    public void storeParams(String params) {
        ActivityHolder.instance().registerRequest(params);
    }

    public AdSlot2 getAd(int requestId) {
        return findSlot(requestId);
    }

    /** The ad loaded for the request, handed to the request's engine page. */
    public AdConstants findRequest(AdSlot2 slot) {
        return ActivityHolder.instance().findCachedAd(slot);
    }

    public BridgeHost createBridgeHost(AdSlot2 slot) {
        return ActivityHolder.instance().createOpenOptions(slot);
    }

    public void showAd(View view, String key) {
        ActivityHolder.instance().showView(view, key);
    }

    public ViewGroup findContainer(String key) {
        return ActivityHolder.instance().getLayoutForKey(key);
    }

    public Application getApplication() {
        return AdManager.getInstance().getApplication();
    }

    public Context getApplicationContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return AdManager.getInstance().getTopActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    public ViewGroup getRootContainer(String key) {
        return findContainer(key);
    }

    public ViewGroup findViewGroup(String key) {
        return findContainer(key);
    }

    /** Drops the request that a key names (a closed ad's) from the facade. */
    public void releaseSlot(String key) {
        ActivityHolder.instance().removeRequest(findRequest(key));
    }

    /** Whether the app's page is paused: no ad is put on screen then. */
    public boolean isPaused() {
        return ActivityHolder.instance().isPaused();
    }

    /** Drops a request (a dismissed ad's) from the facade. */
    public void removeSlot(int requestId) {
        ActivityHolder.instance().removeRequest(findSlot(requestId));
    }
}
