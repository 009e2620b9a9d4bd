/*
 * Click handler that clears the dialog's left-selected flag through MessageDialog.setLeftSelected.
 * It then applies one stored background resource to each of two layouts, so the pair shows the new
 * choice.
 */
package com.quararo.dialog.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.app.dialog.MessageDialog;

public class BackgroundSwitchListener implements View.OnClickListener
{
    public final MessageDialog dialog;
    public final LinearLayout firstLayout;
    /**
     * Drawable resource id set on firstLayout on every click; secondBackground plays the same role
     * for secondLayout.
     */
    public final int firstBackground;
    public final LinearLayout secondLayout;
    public final int secondBackground;

    public BackgroundSwitchListener(MessageDialog dialog, LinearLayout firstLayout, int firstBackground, LinearLayout secondLayout, int secondBackground)
    {
        this.dialog = dialog;
        this.firstLayout = firstLayout;
        this.firstBackground = firstBackground;
        this.secondLayout = secondLayout;
        this.secondBackground = secondBackground;
    }

    @Override
    public void onClick(View view)
    {
        MessageDialog.setLeftSelected(dialog, false);
        firstLayout.setBackgroundResource(firstBackground);
        secondLayout.setBackgroundResource(secondBackground);
    }
}
