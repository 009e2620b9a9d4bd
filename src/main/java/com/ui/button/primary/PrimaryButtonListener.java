package com.ui.button.primary;

import android.view.View;

import com.milelia.dialog.view.PopupDialog;

public class PrimaryButtonListener implements View.OnClickListener {

    public final PopupDialog dialog;


    public PrimaryButtonListener(PopupDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View view) {
        if(PopupDialog.getPositiveListener(dialog) != null) {
            PopupDialog.getPositiveListener(dialog).onClick(view);
        }
    }
}
