/*
 * Reacts to the dislike dialog of an express ad: choosing a reason may dismiss the slot, then logs
 * it, removes it from the AdManager2 registry by slot id and releases it; showing the dialog only
 * logs the top activity, and cancelling does nothing.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import net.jalvovia.client.request.LogHub;
import app.config.IniConfig;
import ad.util.text.codec.strings.StringDecoder;

public class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final AdSlot2 adSlot;

    public ExpressDislikeListener(AdSlot2 adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Only a slot whose type equals the decoded value is dismissed before removal.
        if (adSlot.getType().equals(StringDecoder.decode(new byte[]{}, 71))) {
            adSlot.dismiss();
        }

        String msg = StringDecoder.decode(new byte[]{}, 36) + adSlot.getSlotId();
        LogHub.debug(StringDecoder.decode(new byte[]{}, 253), msg);
        AdManager2.getInstance().removeSlot(adSlot.getSlotId());
        adSlot.release();

    }

    @Override
    public void onShow() {
        LogHub.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 165) + IniConfig.ActivityTracker.getInstance().getTopActivity());
    }

    @Override
    public void onCancel() {
    }
}
