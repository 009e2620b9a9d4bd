/*
 * Forwards a click to the MessageDialog's positive listener when its left option is selected, and
 * to its negative listener otherwise, after logging the selection state.
 */
package com.ui.dialog.listener;

import ad.util.log.AppLog;
import lib.text.codec.core.impl.Decoder;

import android.view.View;

import com.support.text.decode.StringDecoder;
import com.app.dialog.MessageDialog;

public class DialogClickListener implements View.OnClickListener {


    public final MessageDialog dialog;

    public DialogClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 172), Decoder.decode(new byte[]{}, 240) + MessageDialog.isLeftSelected(dialog));
        View.OnClickListener listner;
        // A null listener for the chosen side makes the click do nothing; the other side's
        // listener is never used as a fallback.
        if (MessageDialog.isLeftSelected(dialog)) {
            if (MessageDialog.getPositiveListener(dialog) == null) {
                return;
            }
            listner = MessageDialog.getPositiveListener(dialog);
        } else {
            if (MessageDialog.getNegativeListener(dialog) == null) {
                return;
            }
            listner = MessageDialog.getNegativeListener(dialog);
        }

        listner.onClick(view);
    }
}
