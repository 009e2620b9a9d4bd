/*
 * Shows a coupon dialog over an activity and relays what the user does there. The static show
 * method serializes the ad template to JSON, puts it and the source card's position into the
 * arguments Bundle, sets the listener directly on the new instance and shows it through the
 * activity's FragmentManager. onCreate reads the template JSON and card position back out of the
 * arguments, and onCreateView builds a CouponDialogView, turns the window into a full-screen
 * transparent layer and binds card info to it. The view then calls back here: a coupon click
 * dismisses and notifies the ActionListener, and the end of the close animation dismisses.
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.stringguard.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.card.CardTipsInfo;
import com.kwad.components.core.proxy.DialogFragmentProxy;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import stringguard.text.codec.runtime.core.TextDecoder;

public final class CouponDialogFragment extends DialogFragmentProxy implements CouponDialogView.DialogListener {
    private CouponDialogView couponView;
    private AdTemplate mAdTemplate;
    // 操作事件监听器
    private ActionListener actionListener;
    // 卡片位置
    private int[] cardRect;

    public final static void show(final Activity activity, final AdTemplate adTemplate,
                                  ActionListener actionListener, int[] cardRect) {
        // check ad data
        if (adTemplate == null || activity == null) {
            // Nothing is shown and the listener is never called when either the activity or the
            // template is null.
            return;
        }

        // The template travels into the fragment as a JSON string, since the Bundle carries plain
        // values rather than the object itself.
        final String json = adTemplate.toJson().toString();
        final Bundle args = new Bundle();
        args.putString(StringDecoder.decode(new byte[]{}, 99), json);
        args.putIntArray(StringDecoder.decode(new byte[]{}, 111), cardRect);

        final CouponDialogFragment fragment = new CouponDialogFragment();
        // The listener lives only in this field and not in the arguments, so it has to be set on
        // the instance before show is called.
        fragment.setActionListener(actionListener);
        fragment.setArguments(args);
        fragment.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 100));
    }


    @Override
    public final void onCouponClick() {
        // Dismisses first and then forwards the click, so the listener runs after the dialog has
        // been asked to close.
        dismiss();
        if (actionListener != null) {
            actionListener.onCouponClick();
        }
    }

    @Override
    public final void onCloseAnimationEnd() {
        dismiss();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(StringDecoder.decode(new byte[]{}, 107))) {
                // mAdTemplate is assigned before parseJson runs, so malformed JSON leaves it as a
                // fresh, unparsed AdTemplate and only logs the exception; if the key is absent it
                // stays null.
                try {
                    final String jsonStr = args.getString(StringDecoder.decode(new byte[]{}, 110));
                    mAdTemplate = new AdTemplate();
                    mAdTemplate.parseJson(new JSONObject(jsonStr));
                } catch (Exception e) {
                    Logger.printStackTraceOnly(e);
                }
            }

            // position of source card
            if (args.containsKey(StringDecoder.decode(new byte[]{}, 63))) {
                // cardRect stays null when this key is missing, and CouponDialogView then plays
                // its exit without moving the card.
                cardRect = args.getIntArray(TextDecoder.decode(new byte[]{}, 138));
            }
        }
    }

    private void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    /**
     * Builds the dialog content from the state restored in onCreate, so it relies on onCreate
     * having run first for mAdTemplate and cardRect.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {

        // 视图层
        couponView = new CouponDialogView(inflater.getContext(), container, cardRect);
        couponView.setListener(this);

        // 窗口背景
        final Window window = getDialog().getWindow();
        // Zero padding, MATCH_PARENT size, no dimming and a transparent background let the coupon
        // view cover the whole screen with no frame, and outside touches do not cancel the dialog.
        if (window != null) {
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            getDialog().setCanceledOnTouchOutside(false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        couponView.bind(CardTipsInfo.fromAdTemplate(mAdTemplate));
        // Returning true for a back-key ACTION_DOWN marks that press handled, so it is not passed
        // on to the dialog's own back handling; every other key or action returns false and
        // continues as usual.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return couponView.getRootView();
    }

    public interface ActionListener {
        void onCouponClick();
    }
}
