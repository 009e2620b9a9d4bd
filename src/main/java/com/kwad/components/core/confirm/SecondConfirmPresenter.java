/*
 * Fills in and wires up the content of the confirm view. onCreate looks up the message and the two
 * button views. updateContent chooses the message from the confirm type and registers this
 * presenter as the listener for both buttons. onClick closes the dialog and, only for the ensure
 * button, performs the ad click. onCreate must run before updateContent, because the view fields
 * are null until then.
 */
package com.kwad.components.core.confirm;

import shield.runtime.strings.codec.impl.StringDecoder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.screen.ScreenUtils2;

public final class SecondConfirmPresenter extends SecondConfirmBasePresenter implements View.OnClickListener {
    private TextView contentView;
    private TextView ensureView;
    private TextView cancelView;

    @Override
    @SuppressLint("")
    public final void updateContent() {
        super.updateContent();
        // Type 1 appends the app's display name to a prefix, type 2 sets a fixed message, and any
        // other type leaves the text as it was.
        if (callerContext.adInfoHolder.getConfirmType() == 1) {
            contentView.setText(new StringBuilder(StringDecoder.decode(new byte[]{}, 124)).append(AdInfoHelper.getDisplayAppName(mAdInfo)).toString());
        } else if (callerContext.adInfoHolder.getConfirmType() == 2) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 227));
        }
        ScreenUtils2.setOnClickListeners(this, ensureView, cancelView);
    }

    @Override
    public final void onClick(View view) {
        // The flag is set for either button, before dismissing, so it is already true when
        // handleClick receives the same params.
        callerContext.adInfoHolder.setConfirmHandled(true);
        callerContext.dialog.dismiss();
        // A click on any other view only marks the confirm handled and dismisses the dialog, with
        // no report.
        if (view == ensureView) {
            AdClickHandler.handleClick(callerContext.adInfoHolder);
            AdLogReporter.reportClick(callerContext.adInfoHolder.getAdTemplate(), 230);
        } else if (view == cancelView) {
            AdLogReporter.reportClick(callerContext.adInfoHolder.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
