/*
 * Models one ad placement that pairs a slot id with an AdSlot2 instance and relays its lifecycle
 * to an AdSlotListener. A slot registers with AdManager4 when created, then requestAd asks that
 * manager for an id and either attaches a matching request found through AdManager2 or reports an
 * error or readiness. Once an instance is bound, the stored bounds are copied onto it as params
 * and AdManager2 shows it for a host. finishAd, close and destroy undo this: destroy unregisters,
 * resets the instance state and drops both the instance and the listener. The usual order is
 * create, setListener, set bounds, requestAd, load, then finishAd or close.
 */
package ad.manager;

import com.sdk.codec.text.TextDecoder;
import com.bridge.jni.NativeBridge;
import com.app.feed.base.AdConstants;
import ad.text.codec.string.decode.StringDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

public class AdSlot3 {
    /**
     * When set by applyAction, load and loadWithData return at once; nothing shown here clears it.
     */
    private boolean busy = false;
    private int width, height, top, left, offset;
    /**
     * shown is set by a successful load call and closed by finishAd; together they let finishAd
     * close only a slot that was shown, and only once.
     */
    private boolean shown = false, closed = false;
    private AdSlot2 adInstance = null;
    public String slotId = "";
    /**
     * Holds -1 until requestAd replaces it with the manager's answer; negative values are error
     * codes.
     */
    private int adId = -1;
    private AdSlot3.AdSlotListener listener = null;
    /**
     * Set on the first attachAd and never cleared here, so later attachAd calls return without
     * effect.
     */
    private boolean loading = false;

    public interface AdSlotListener {
        void onReady();
        void onError(BridgeMessage error);

        void onFailed(BridgeMessage error);

        void onShow();

        void onLoaded();

        void onLoadResult(boolean success);

        void onImpression();

        void onClose();

        void onClick();
    }


    public static AdSlot3 create( String slotId) {
        return new AdSlot3(slotId);
    }

    private AdSlot3() {

    }

    /**
     * Registers the new slot with AdManager4, which destroy undoes with removeRender.
     */
    private AdSlot3( String slotId) {
        this.slotId = slotId;
        AdManager4.getInstance().addRender(this);
    }

    /**
     * 释放adInstance等
     */
    public  void destroy() {
        // Resetting the instance state to 0 before dropping the reference hands it back as no
        // longer held by this slot; clearing the listener makes every later notify call a no-op.
        AdManager4.getInstance().removeRender(this);
        if (adInstance != null) {
            adInstance.setState(0);
        }
        adInstance = null;
        listener = null;
    }

    public String getSlotKey() {
        return NativeBridge.getSlotKey(slotId);
    }

    /**
     * The slot takes the instance only if none is bound yet, but onLoadResult still fires with
     * true when an earlier instance is kept and the new one is ignored.
     */
    public void attachAd(AdSlot2 adInstance) {
        if (loading) return;
        loading = true;
        if (adInstance != null && this.adInstance == null) {
            this.bindInstance(adInstance);
            if (this.listener != null) {
                this.listener.onLoaded();
            }
        }
        if (this.listener != null)
            this.listener.onLoadResult(this.adInstance != null);

    }

    /**
     * Passes the current instance to AdManager2, so after destroy the instance passed is null.
     */
    public AdConstants getView() {
        return AdManager2.getInstance().getAdView(this.adInstance);
    }

    public void setBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public void close() {

        // onClose must run before release, because release goes through destroy, which clears the
        // listener.
        if (this.listener != null) {
            this.listener.onClose();
        }
        this.release();
    }

    public int getAdId() {
        return this.adId;
    }

    public void release() {
        this.destroy();
    }

    public String getSlotId() {
        return slotId;
    }

    public void notifyShow() {
        if (this.listener != null) {
            this.listener.onShow();
        }
    }

    public void notifyClick() {
        if (this.listener != null) {
            this.listener.onClick();
        }
    }

    /**
     * Binding stamps the instance with the native slot key, the slot id as content and state 1; a
     * second call while bound changes nothing.
     */
    public void bindInstance(AdSlot2 adInstance) {
        if (this.adInstance == null) {
            this.adInstance = adInstance;
            this.adInstance.setSlotKey(this.getSlotKey());
            this.adInstance.setContent(this.slotId);
            this.adInstance.setState(1);
        }
    }

    /**
     * offset is read only by requestAd, where it goes into the request data; load ignores it.
     */
    public void setBoundsWithOffset(int left, int top, int width, int height, int offset) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.offset = offset;
    }

    /**
     * Marks the slot busy, which blocks both load paths, and then calls the given listener's
     * onFailure straight away.
     */
    public void applyAction(LoadListener something) {
        this.busy = true;
        something.onFailure();

    }

    public void notifyFailed(BridgeMessage error) {
        if (this.listener != null) {
            this.listener.onFailed(error);
        }
    }

    public void setListener(AdSlot3.AdSlotListener listener) {
        this.listener = listener;
    }

    public void notifyError(BridgeMessage error) {
        if (this.listener != null) {
            this.listener.onError(error);
        }
    }

    public boolean isShown() {
        return this.shown;
    }

    public void load(BridgeHost host) {
        if (this.busy) return;
        // The same test as isReady: with no instance bound, or with its state at IN_USE or above,
        // the call logs and stops.
        if (this.adInstance == null || this.adInstance.getState() >= AdSlot2.IN_USE) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 200), TextDecoder.decode(new byte[]{}, 93));
            return;
        }
        if (host == null) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 8));
            return;
        }

        // Set before the show call so that finishAd later treats this slot as shown.
        this.shown = true;

        // Each bound is written into the instance as text under its own key, so the show call in
        // AdManager2 reads the geometry from the instance rather than from this slot.
        this.adInstance.putParam( TextDecoder.decode(new byte[]{}, 117),  TextHelper.appendIntString(new StringBuilder(), this.left, ""));
        this.adInstance.putParam( StringDecoder.decode(new byte[]{}, 40),  TextHelper.appendIntString(new StringBuilder(), this.top, ""));
        this.adInstance.putParam( TextDecoder.decode(new byte[]{}, 125),  TextHelper.appendIntString(new StringBuilder(), this.width, ""));
        this.adInstance.putParam( TextDecoder.decode(new byte[]{}, 169),  TextHelper.appendIntString(new StringBuilder(), this.height, ""));
        AdManager2.getInstance().showAd(
                this.adInstance, host);
    }

    public void loadWithData(String dataString, BridgeHost host) {
        if (this.busy) return;
        if (this.adInstance == null || this.adInstance.getState() >= AdSlot2.IN_USE) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 195));
            return;
        }
        if (host == null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 30));
            return;
        }

        this.shown = true;

        // Replaces the slot id that bindInstance stored as content with the caller's data; the
        // rest of the steps match load.
        this.adInstance.setContent(dataString);

        this.adInstance.putParam( StringDecoder.decode(new byte[]{}, 216),  TextHelper.appendIntString(new StringBuilder(), this.left, ""));
        this.adInstance.putParam( TextDecoder.decode(new byte[]{}, 62),  TextHelper.appendIntString(new StringBuilder(), this.top, ""));
        this.adInstance.putParam( TextDecoder.decode(new byte[]{}, 131),  TextHelper.appendIntString(new StringBuilder(), this.width, ""));
        this.adInstance.putParam( StringDecoder.decode(new byte[]{}, 87),  TextHelper.appendIntString(new StringBuilder(), this.height, ""));

        AdManager2.getInstance().showAd(
                this.adInstance, host);
    }

    public void notifyImpression() {
        if (this.listener != null) {
            this.listener.onImpression();
        }
    }

    public void requestAd() {

        // A negative id means the manager did not accept the request; the data string built next
        // describes the slot's geometry and offset and is used to look up an existing request.
        this.adId = AdManager4.getInstance().loadAD(this.slotId);

        String dataString = NativeBridge.buildRequestData(this.slotId, this.width, this.height,  this.left, this.top, this.offset);
        if (this.adId < 0) {
            AdSlot2 adInstance = AdManager2.getInstance().findRequest(dataString);
            // A matching request is used only when its load status differs from 1, for example one
            // with status 0 is attached at once.
            if (adInstance != null && adInstance.getLoadStatus() != 1) {
                this.attachAd(adInstance);

            } else {
                BridgeMessage prevError = null;
                // Codes -1 to -5 each get their own message pair; any other negative code, such as
                // -7, becomes a message built from the number itself with empty remaining fields.
                if (this.adId == -1) {
                    prevError = new BridgeMessage(StringDecoder.decode(new byte[]{}, 102), TextDecoder.decode(new byte[]{}, 199), "", "");
                } else if (this.adId == -2) {
                    prevError = new BridgeMessage(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 59), "", "");
                } else if (this.adId == -3) {
                    prevError = new BridgeMessage(TextDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 191), "", "");
                } else if (this.adId == -4) {
                    prevError = new BridgeMessage(TextDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 114), "", "");
                } else if (this.adId == -5) {
                    prevError = new BridgeMessage(TextDecoder.decode(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 149), "", "");
                } else {
                    prevError = new BridgeMessage( TextHelper.appendIntString(new StringBuilder(), this.adId, ""), "", "", "");
                }
                // Both callbacks go out together, so a listener always sees onLoadResult(false)
                // after the onError.
                if (this.listener != null) {
                    this.listener.onError(prevError);
                    this.listener.onLoadResult(false);
                }


            }
        } else {
            AdSlot2 adInstance = AdManager2.getInstance().findRequest(dataString);
            // With an accepted id, onReady fires only when no usable request exists yet; a usable
            // one leaves the listener untouched here.
            if (adInstance != null && adInstance.getLoadStatus() != 1) {

            } else {
                if (this.listener != null) {
                    this.listener.onReady();
                }
            }

        }
    }

    // Asks the manager to close a slot that was shown, only once
    public void finishAd() {
        // Logs both flags before the check, so a call that does nothing is still traced.
        AppLog.debug(TextDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 89)
                + this.shown + TextDecoder.decode(new byte[]{}, 232) + this.closed);
        if (this.shown && !this.closed) {
            this.closed = true;
            AdManager4.getInstance().closeAD(this);
            return;
        }
    }

    public boolean isReady() {
        return this.adInstance != null && this.adInstance.getState() < AdSlot2.IN_USE;
    }

    /**
     * Unlike attachAd, this has no one-shot guard and sends no onLoadResult; it binds and reports
     * onLoaded only when the slot is empty and the instance is non-null.
     */
    public void bindAd(AdSlot2 adInstance) {
        if (this.adInstance == null && adInstance != null) {
            this.bindInstance(adInstance);
            if (this.listener != null) {
                this.listener.onLoaded();
            }
        }
    }

    public AdSlot2 getAdInstance() {
        return adInstance;
    }
}
