package com.milelia.ads.click;

import com.pay.order.PayManager;

import android.view.View;

public class AdClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        PayManager.getInstance().showApproveCommonDialog();
    }
}
