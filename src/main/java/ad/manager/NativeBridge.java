/*
 * Wraps one lazily created AdManager behind a process-wide instance. Each instance method first
 * checks that the manager exists and catches any Throwable, so a failure inside the manager never
 * reaches the caller. In that case the method returns false or null, or does nothing.
 * dispatchAsync hands the request to another thread through ThreadUtils, while the other methods
 * call the manager directly on the caller's thread.
 */
package ad.manager;

import com.app.feed.base.AdConstants;
import com.sylefen.display.AdManager;

import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;

public class NativeBridge {
    /**
     * Created by the first getInstance call and reused for every later one.
     */
    private static NativeBridge instance;
    private static String TAG = "NativeDispachProxy";
    /**
     * Stays null if the AdManager constructor throws, and every method then falls through to its
     * default result.
     */
    private AdManager bridge = null;

    private NativeBridge() {
        try {
            bridge = new AdManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NativeBridge getInstance() {
        if (instance == null) {
            instance = new NativeBridge();
        }
        return instance;
    }

    public void destroyPage(int id) {
        if (bridge != null) {
            try {
                bridge.closeAd(id);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void hidePage(final int id) {
        if (bridge != null) {
            try {
                // Forwards event code 1 with a null payload for the given id.
                bridge.onAdEvent(id, 1, null);
            } catch (Throwable t) {

            }
        }
    }

    /**
     * Always returns false, even when posting succeeds, so the result says nothing about the
     * outcome. The catch covers only the posting itself; a throw from handleAdRequest happens
     * later inside the runnable.
     */
    public boolean dispatchAsync(final AdSlot2 request, final BridgeHost host) {
        if (bridge != null) {
            try {
                ThreadUtils.post2(new Runnable() {
                    @Override
                    public void run() {
                        bridge.handleAdRequest(request, host);
                    }
                });
            } catch (Throwable t) {
                AppLog.debugTraced(TAG, com.base.text.codec.StringDecoder.decode(new byte[]{}, 187) + t.getMessage());
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Unlike dispatchAsync, this runs loadAd on the calling thread and returns its result. It
     * returns false when the manager is missing or loadAd throws.
     */
    public boolean dispatchSync(AdConstants constants, BridgeHost openSyleFen) {
        if (bridge != null) {
            try {
               return bridge.loadAd(constants, openSyleFen);
            } catch (Throwable t) {
            }
        }
        return false;
    }

    /**
     * Returns null when the manager is missing or getRequest throws, so a null result does not
     * tell these cases apart from an empty entry.
     */
    public Object getValue(int id) {
        if (bridge != null) {
            try {
                return bridge.getRequest(id);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    public void putValue(int id, Object message) {
        if (bridge != null) {
            try {
                bridge.putRequest(id, message);
            } catch (Throwable t) {

            }
        }
    }

    public void loadUrl(String url) {
        if (bridge != null) {
            try {
                bridge.openAdByType(url);
            } catch (Throwable t) {

            }
        }
    }

    public void sendMessage(AdConstants ad) {
        if (bridge != null) {
            try {
                bridge.showNewAd(ad);
            } catch (Throwable t) {

            }
        }
    }

    public void removeValue(final int id) {
        AppLog.debugTraced(TAG, com.base.text.codec.StringDecoder.decode(new byte[]{}, 152));
        if (bridge != null) {
            try {
                bridge.removeRequest(id);
            } catch (Throwable t) {

            }

        }
    }

    public boolean handle(AdSlot2 request) {
        if (bridge != null) {
            try {
                return bridge.updateAd(request);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Gives static access to the wrapped manager, which may be null; a null host throws
     * NullPointerException.
     */
    public static AdManager getBridge(NativeBridge host) {
        return host.bridge;
    }
}
