package com.bridge.jni;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's native ad engine (a JNI library that decides which ad a key opens).
 * The engine is not rebuilt: this plain Java stand-in keeps, per ad key, whether it was loaded (and at
 * which level), hands the slot of a loaded key back as a flat JSON map of the request, and takes the
 * open, click and close reports. Only the members that the ad layer (AdManager4, AdSlot3, ActivityHolder) calls.
 */
public final class NativeBridge {
    private static boolean started;
    private static final Map<String, Integer> loaded = new HashMap<>();
    private static final Set<String> opened = new HashSet<>();
    private static final Map<String, Integer> clicks = new HashMap<>();
    private static final Map<String, Integer> openResults = new HashMap<>();

    private NativeBridge() {
    }

    public static synchronized void initNative() {
        started = true;
    }

    /** Whether the engine accepts this key (it is started and the key names something). */
    public static synchronized boolean verify(String key) {
        return isAdLoadable(key);
    }

    public static synchronized boolean isAdLoadable(String adKey) {
        return started && adKey != null && !adKey.isEmpty();
    }

    public static synchronized int loadAdNative(String adKey) {
        return loadAdWithLevel(adKey, 1, 0);
    }

    public static synchronized int loadAdWithLevel(String adKey, int loadCount, int level) {
        if (!isAdLoadable(adKey) || loadCount <= 0) {
            return -1;
        }
        loaded.put(adKey, level);
        return 0;
    }

    public static synchronized void loadAllNative() {
        for (String key : opened) {
            loaded.put(key, 0);
        }
    }

    public static synchronized boolean isAdReadyNative(String adKey) {
        return loaded.containsKey(adKey);
    }

    public static synchronized boolean isAdLimitedNative(String adKey) {
        return !started;
    }

    public static synchronized boolean isAdOpenInLevelNative(String adKey, int adLevel) {
        Integer level = loaded.get(adKey);
        return level != null && level <= adLevel;
    }

    public static synchronized boolean canPreload() {
        return started;
    }

    /** The slot of a loaded key as a flat JSON map of the request; "" when the key has no ad loaded. */
    public static synchronized String requestAdSlot(String adKey, int flag, int startX, int startY, int width, int placement) {
        if (!loaded.containsKey(adKey)) {
            return "";
        }
        Map<String, Object> slot = new HashMap<>();
        slot.put("key", adKey);
        slot.put("flag", flag);
        slot.put("startX", startX);
        slot.put("startY", startY);
        slot.put("width", width);
        slot.put("placement", placement);
        return new JSONObject(slot).toString();
    }

    /** The parameters of a request for an ad key at a screen size, as the flat JSON map the facade reads. */
    public static synchronized String encodeParams(String adKey, int screenW, int screenH, int phoneW, int phoneH, int flag) {
        Map<String, Object> request = new HashMap<>();
        request.put("key", adKey);
        request.put("screenW", screenW);
        request.put("screenH", screenH);
        request.put("phoneW", phoneW);
        request.put("phoneH", phoneH);
        request.put("flag", flag);
        return new JSONObject(request).toString();
    }

    /** The request data of a slot shown in a rectangle. */
    public static synchronized String buildRequestData(String slotId, int width, int height, int left, int top, int offset) {
        Map<String, Object> request = new HashMap<>();
        request.put("key", slotId);
        request.put("width", width);
        request.put("height", height);
        request.put("left", left);
        request.put("top", top);
        request.put("offset", offset);
        return new JSONObject(request).toString();
    }

    /** The ad key a slot id loads. */
    public static synchronized String getSlotKey(String slotId) {
        return slotId;
    }

    public static synchronized String buildAdRequest(String adKey) {
        Map<String, Object> request = new HashMap<>();
        request.put("key", adKey);
        request.put("ready", loaded.containsKey(adKey));
        return new JSONObject(request).toString();
    }

    public static synchronized boolean reportAdParams(String adKey, String params) {
        return loaded.containsKey(adKey) && params != null && !params.isEmpty();
    }

    /** The engine's answer to the app's request parameters: the request itself, as the slot to open. */
    public static synchronized String submitAdParams(String params) {
        return params == null ? "" : params;
    }

    public static synchronized String fetchFallbackJson(String adKey) {
        return "";
    }

    public static synchronized void markAdOpened(String adKey) {
        opened.add(adKey);
        loaded.remove(adKey);
    }

    public static synchronized void skipAdNative() {
    }

    public static synchronized void closeAdNative(String adKey) {
        loaded.remove(adKey);
    }

    public static synchronized void closeBannerNative(int refresh) {
    }

    public static synchronized void recordClick(String placement) {
        clicks.merge(placement, 1, Integer::sum);
    }

    public static synchronized void reportOpenResult(String placement, int result) {
        openResults.put(placement, result);
    }

    /** The engine's name of the ad that a key opens: the key itself. */
    public static synchronized String resolveAdName(String key) {
        return key;
    }

    public static synchronized String transformName(String key) {
        return resolveAdName(key);
    }

    public static synchronized boolean isAdReady(String adKey) {
        return isAdReadyNative(adKey);
    }

    public static synchronized void sendDebug(String message) {
    }
}
