package com.milelia.button.secondary;

import android.view.View;

import com.milelia.dialog.view.PopupDialog;

public class SecondaryButtonListener implements View.OnClickListener {

    public final PopupDialog dialog;

    public SecondaryButtonListener(PopupDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View view) {
        if(PopupDialog.getNegativeListener(dialog) != null) {
            PopupDialog.getNegativeListener(dialog).onClick(view);
        }
    }
}
