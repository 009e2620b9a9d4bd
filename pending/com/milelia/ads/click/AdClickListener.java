package com.milelia.ads.click;

import app.core.base.ads.manager.AppComponent;

import android.view.View;

public class AdClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        AppComponent.getInstance4().showPopup();
    }
}
