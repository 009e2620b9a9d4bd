/*
 * Receives interaction and render callbacks for an express ad and mirrors them onto its slot.
 * Clicks, shows and render failures only update the slot's state or report an error. A successful
 * render attaches the ad view, unless the slot is already done or the app context is paused. The
 * view goes either through the bridge callback or directly onto the top activity's content. It is
 * then stored in the shared cache under the slot id.
 */
package ad.splash;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dlsj.hojjdt.R;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.text.builder.TextAppender;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import app.ads.manager.AdManager;
import app.link.xmlconfig.SplashConfig;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdCache cache;
    public final AdSlot2 item;
    public final BridgeHost callback;

    public ExpressAdListener(ExpressAdCache pool, AdSlot2 item, BridgeHost callback) {
        this.cache = pool;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 110) + type);
        item.markClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 27) + type);
        item.markShown();
        Inspent.tjShowEvent(item);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        StringBuilder builder = new StringBuilder();
        TextAppender.appendDecoded(new byte[]{}, 109, builder, code);
        AppLog.debug(HeadlineAdapter.TAG, builder.append(TextHelper.decode(new byte[]{}, 224)).append(msg).toString());
        // The numeric error code is passed as a string, alongside the message, so the slot sees
        // both parts of the failure.
        item.reportError(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 190) + width + TextHelper.decode(new byte[]{}, 177) + height);
        // A slot already in the done state ignores late render callbacks, so the view is neither
        // attached nor cached again.
        if(AdSlot2.STATE_DONE == item.getState()) return;

        Activity activity = AdManager.getInstance4().getTopActivity();
        AppLog.debug(HeadlineAdapter.TAG, TextHelper.decode(new byte[]{}, 38) + activity.toString() + TextHelper.decode(new byte[]{}, 128) + activity.getClass().getName());

        // While the context is paused the render counts as an error and the view is dropped; the
        // slot is not marked rendered and nothing is cached.
        if(AdManager2.getContext().isPaused()){
            item.reportError("", StringDecoder.decode(new byte[]{}, 56));
            AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 133));
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT); //设置对齐 居底
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//设置id 用于获取
        view.setId(R.id.tgo);
        ViewGroup containerView = new FrameLayout(AdManager.getInstance4().getTopActivity());
        if(callback != null){
            // Page index 0 wraps the view in a bottom-centred frame before handing it over; other
            // pages hand the bare view to the callback, so lp is not applied there.
            if (SplashConfig.getInstance().getPageIndex() == 0){
                containerView.addView(view, lp); //添加到 view
                callback.showView(containerView, StringDecoder.decode(new byte[]{}, 154));
            } else {
                callback.showView(view, TextHelper.decode(new byte[]{}, 183));
            }
        } else {
            // Without a bridge callback the view is laid over the top activity's content, aligned
            // bottom-centre by lp.
            AdManager.getInstance4().getTopActivity().addContentView(view, lp);
        }



        // Reached only after the view was handed over or attached on one of the three paths above.
        item.markRendered();

        // The cache stores the raw ad view, not the wrapping container, keyed by the slot id.
        cache.views.put(item.getSlotId(), view);
    }

}
