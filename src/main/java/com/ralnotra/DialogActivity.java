/*
 * Shows layout ais as a full-width, content-height window centred on screen. The user can close it
 * only by tapping the qub view; back presses are ignored and touches outside the window do not
 * dismiss it.
 */
package com.ralnotra;

import app.link.xmlconfig.SplashConfig;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.dlsj.hojjdt.R;

public class DialogActivity extends FragmentActivity implements View.OnClickListener {
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // Android 8.0 上不设置屏幕方向
            setRequestedOrientation(SplashConfig.getInstance().getPageIndex());
        }
        SplashConfig.getInstance().attachActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ais);
        findViewById(R.id.qub).setOnClickListener(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Left empty so the back key never closes this activity.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super skips the default handling, so a touch outside the
        // window does not finish the activity.
        return false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qub) {
            finish();
        }
    }
}
