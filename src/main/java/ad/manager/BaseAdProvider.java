/*
 * Routes ad requests to optional handler agents by their type string, and gives subclasses
 * lifecycle hooks that do nothing by default. loadAD, openAD, closeAD and clearTimeOutAd each read
 * request.getType(), compare it against decoded constants in a fixed order, and call the matching
 * agent. A request whose agent is null is dropped without any error. Unknown types are reported
 * through request.notifyError. loadAD may defer itself through ThreadUtils until the init agent is
 * enabled and any configured delay has passed. Subclasses supply getName and checkAD and assign
 * the agent fields they support.
 */
package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.adlib.util.strings.StringDecoder;
import com.garlaTix.O.ad.NativeAdData;
import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import app.bridge.handler.BaseHandler;
import app.bridge.handler.ClickHandler;
import app.bridge.handler.Loader;
import app.bridge.handler.PageHandler;
import app.bridge.handler.ResultHandler;
import app.bridge.handler.SimpleEventHandler;
import app.bridge.handler.ViewHandler;
import adsdk.shared.text.codec.impl.TextDecoder;

public abstract class BaseAdProvider {
    /**
     * This runs during field initialization, before a subclass constructor body, so an overridden
     * getLogTag that reads subclass fields sees their default values.
     */
    public String TAG = getLogTag();
    /**
     * The agent fields start as null and are public, so a subclass or caller sets whichever ones
     * it supports; every dispatch path checks for null before calling one.
     */
    public Loader baseInitAgent = null;
    public ViewHandler baseBannerAgent = null;
    public SimpleEventHandler baseMsgAgent = null;
    public ResultHandler baseRewardVideoAgent = null;
    public PageHandler baseSplashAgent = null;
    public ClickHandler baseIntersitialAgent = null;
    /**
     * The value is in seconds, because loadAD multiplies it by 1000 for the post delay; zero means
     * load without waiting.
     */
    private int delayLoadAdTime = 0;


    /**
     * Checks run in order and the first match wins; several types route to baseMsgAgent with
     * different callbacks, and an unmatched type reports an error with an empty first argument.
     */
    private void dispatchToAgent(String type, AdSlot2 request) {
        if (type.equals(StringDecoder.decode(new byte[]{}, 41))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onLoad(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 105))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onViewShow(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 121))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onClick(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 31))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onPageOpen(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 221))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onFinish(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 24))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onOpen(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 48))
                || type.equals(StringDecoder.decode(new byte[]{}, 51))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onDismiss(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 208))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onResultCancel(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 22))) {
            if (baseMsgAgent != null) {
                baseMsgAgent.onClose(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 15))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onClose(request);
            }
        } else {
            request.notifyError("", StringDecoder.decode(new byte[]{}, 4));
        }
    }

    /**
     * A nonzero value makes the next loadAD wait once; the scheduled retry resets it to zero.
     */
    public void setDelayLoadAdTime(int i) {
        this.delayLoadAdTime = i;
    }

    public int getDelayLoadAdTime() {
        return this.delayLoadAdTime;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public NativeAdData getNativeAd(AdSlot2 request) {
        return null;
    }

    public void applicationAttachBaseContext(Application application, Context context) {
    }

    public void applicationOnCreate(Application application) {
    }

    /**
     * Reports success unless a subclass overrides it.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public String getLogTag() {
        return BaseAdProvider.class.getSimpleName();
    }

    public abstract String getName();

    public abstract void checkAD(AdSlot2 request);

    /**
     * For example, if init is pending and the delay is 5, the first retry runs after 2000 ms and
     * leaves the delay unchanged. Once init is enabled, the next pass posts after 5000 ms, clears
     * the delay, and then dispatches.
     */
    public void loadAD(AdSlot2 request) {
        AppLog.debug(TAG, TextDecoder.decode(new byte[]{}, 72) + request.getType());
        String type = request.getType();
        // Deferral happens either while an init agent exists but is not yet enabled, or while a
        // delay is set; with no init agent, only the delay counts.
        if ((this.baseInitAgent != null && !this.baseInitAgent.enabled) || delayLoadAdTime != 0) {
            AppLog.debug(TAG, request.getAdTag() + StringDecoder.decode(new byte[]{}, 75) + request.getType());
            // Retry later: shortly while initialization is pending, otherwise once after the configured delay
            final boolean initPending = this.baseInitAgent != null && !this.baseInitAgent.enabled;
            ThreadUtils.postDelayed2(new Runnable() {
                public void run() {
                    if (!initPending) {
                        // The delay is one field for the whole provider, so clearing it here also
                        // lets later loadAD calls for other requests dispatch without waiting.
                        delayLoadAdTime = 0;
                    }
                    BaseAdProvider.this.loadAD(request);
                }
            }, initPending ? 2000 : delayLoadAdTime * 1000);
            return;
        }
        // This is reached only when no deferral applies.
        dispatchToAgent(type, request);
    }

    /**
     * Routing works like loadAD, but the banner and splash agents also receive openOptions.
     */
    public void openAD(AdSlot2 request, BridgeHost openOptions) {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 124) + request.getType());
        String type = request.getType();
        // This type is accepted without an action, so it produces no error.
        if (type.equals(TextDecoder.decode(new byte[]{}, 113))) {
            // Known type without an open action
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 238))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onViewEvent(request, openOptions);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 56))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onBack(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 238))) {
            if (baseSplashAgent != null) {
                baseSplashAgent.onPageEvent(request, openOptions);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 169))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onResultOk(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 200))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onError(request);
            }
        } else {
            // This type matched no open route.
            request.notifyError("", StringDecoder.decode(new byte[]{}, 52));
        }
    }

    /**
     * The splash agent's close callback receives no request, unlike the other agents.
     */
    public void closeAD(AdSlot2 request) {
        AppLog.debug(TAG, StringDecoder.decode(new byte[]{}, 89) + request.getType());
        String type = request.getType();
        if (type.equals(StringDecoder.decode(new byte[]{}, 194))) {
            if (baseBannerAgent != null) {
                baseBannerAgent.onViewHide(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 186))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onShow(request);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 165))) {
            // This is the only close route that does not pass the request on.
            if (baseSplashAgent != null) {
                baseSplashAgent.onPageClose();
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 216))) {
            if (baseRewardVideoAgent != null) {
                baseRewardVideoAgent.onResultFail(request);
            }
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 83))) {
            if (baseIntersitialAgent != null) {
                baseIntersitialAgent.onHide(request);
            }
        } else {
            request.notifyError("", TextDecoder.decode(new byte[]{}, 139));
        }
    }

    public void loadAndShowAD(AdSlot2 request) {
    }

    /**
     * Loading is attempted only while the init agent exists and is not yet enabled; both callbacks
     * are empty, so the outcome is not observed here.
     */
    public void loadAdSource(ParamStore adSource) {
        if (baseInitAgent != null && !baseInitAgent.enabled) {
            this.baseInitAgent.load(adSource, new Loader.Callback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * The splash agent gets the current init agent before it receives the four strings, so it sees
     * the latest assignment, which may be null.
     */
    public void openSplash(String str, String str2, String str3, String str4) {
        if (baseSplashAgent != null) {
            baseSplashAgent.loader = baseInitAgent;
            baseSplashAgent.onPageUpdate(str, str2, str3, str4);
            return;
        }
        // Without a splash agent, the call only logs a traced debug message.
        AppLog.debugTraced(TAG, StringDecoder.decode(new byte[]{}, 166));
    }

    /**
     * Types are grouped so that many message types share one agent; only the request id is passed
     * on for removal.
     */
    public void clearTimeOutAd(AdSlot2 request) {
        AppLog.debug(TAG, TextDecoder.decode(new byte[]{}, 181) + request.getType());
        String type = request.getType();
        // Pick the agent that owns this ad type, then drop its pending request
        BaseHandler agent;
        if (type.equals(StringDecoder.decode(new byte[]{}, 171))
                || type.equals(TextDecoder.decode(new byte[]{}, 56))
                || type.equals(StringDecoder.decode(new byte[]{}, 133))
                || type.equals(StringDecoder.decode(new byte[]{}, 32))
                || type.equals(StringDecoder.decode(new byte[]{}, 77))
                || type.equals(TextDecoder.decode(new byte[]{}, 21))
                || type.equals(TextDecoder.decode(new byte[]{}, 9))
                || type.equals(TextDecoder.decode(new byte[]{}, 252))) {
            agent = baseMsgAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 99))) {
            agent = baseBannerAgent;
        } else if (type.equals(TextDecoder.decode(new byte[]{}, 197))
                || type.equals(StringDecoder.decode(new byte[]{}, 42))) {
            agent = baseIntersitialAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 235))) {
            agent = baseSplashAgent;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 34))) {
            agent = baseRewardVideoAgent;
        } else {
            // Unknown types report an error and return before any removal.
            request.notifyError("", TextDecoder.decode(new byte[]{}, 177));
            return;
        }
        // A matched type whose agent is unset is ignored silently.
        if (agent != null) {
            agent.removeItem(request.getRequestId());
        }
    }

    /**
     * This does nothing unless a subclass overrides it.
     */
    public void dispatchTouchEvent(MotionEvent motionEvent) {
    }
}
