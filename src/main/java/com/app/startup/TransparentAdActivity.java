/*
 * Shows an ad flow in its own activity. onCreate parses a JSON string extra into a map, stores the
 * raw string with AdManager2 and registers an AdManager4 callback that finishes the activity when
 * the ad closes. The isFirstResume flag makes onResume skip the resume that follows creation.
 * Every later resume calls hideActivityWindow, which clears the window background and then calls
 * hidden Activity methods through reflection.
 */
package com.app.startup;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdManager2;
import ad.manager.AdManager3;
import ad.manager.AdManager4;
import ad.manager.AdSlot2;
import ad.manager.BridgeMessage;
import sdk.util.text.codec.StringCipher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.shared.text.codec.StringDecoder;
import com.dlsj.game.R;
import com.qq.e.base.IInApp;

import java.lang.reflect.Method;
import java.util.HashMap;

public class TransparentAdActivity  extends Activity implements IInApp {
    /**
     * Each stage catches any Throwable, prints it and stops, so a failure in an earlier stage
     * skips the later ones.
     */
    private void hideActivityWindow(Activity activity) {
        try {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            activity.getWindow().getDecorView().setBackground(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        // Fetch the current options through a hidden Activity method and pick the matching nested class
        String optionsGetterName = StringDecoder.decode(new byte[]{}, 245);
        Object options;
        Class matchedClass;
        try {
            Method optionsGetter = Activity.class.getDeclaredMethod(optionsGetterName);
            optionsGetter.setAccessible(true);
            options = optionsGetter.invoke(activity);
            Class[] declaredClasses = Activity.class.getDeclaredClasses();
            int count = declaredClasses.length;
            matchedClass = null;

            // The loop keeps the last matching nested class, not the first. If none matches,
            // matchedClass stays null, and any failure from the lookup below is caught and
            // printed.
            for(int index = 0; index < count; ++index) {
                Class candidate = declaredClasses[index];
                if(candidate.getSimpleName().contains(StringDecoder.decode(new byte[]{}, 121))) {
                    matchedClass = candidate;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        String targetMethodName = StringDecoder.decode(new byte[]{}, 221);
        try {
            Method targetMethod = Activity.class.getDeclaredMethod(targetMethodName, matchedClass, ActivityOptions.class);
            targetMethod.setAccessible(true);
            // Passes null for the nested-class argument, together with the options fetched
            // earlier.
            targetMethod.invoke(activity, (Object)null, options);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.azs);
        Intent intent = this.getIntent();
        // With a null intent, no params are stored and no callback is registered, so nothing here
        // finishes the activity.
        if(intent != null) {
            String params = intent.getStringExtra(StringCipher.decode(new byte[]{}, 130));
            HashMap<String, String> paramMap = AdConfigLoader.parseJsonMap(params);
            if(paramMap == null) {
                this.finish();
                return;
            }
            // The slot-id entry must be present and a decimal integer; otherwise parseInt throws
            // and onCreate fails.
            final int slotId = Integer.parseInt(paramMap.get(StringCipher.decode(new byte[]{}, 125)));
            AdManager2.getInstance().storeParams(params);
            AdManager4.getInstance().addADParamCallback(new AdManager4.AdParamCallback() {
                @Override
                public void onAdStatusChanged(AdSlot2 slot, int status) {
                    // Only a closed status for this activity's own slot finishes it; other slots
                    // are ignored.
                    if(status == AdSlot2.STATUS_CLOSED && slot.getSlotId() == slotId) {
                        TransparentAdActivity.this.finish();
                    }

                }

                @Override
                public void onNativeLoaded(AdSlot2 slot) {
                }

                @Override
                public void onAdOpenResult(AdSlot2 slot, AdManager3 result, BridgeMessage message) {
                    // Unlike the status check above, this finishes on a CLOSED result for any
                    // slot.
                    if(result == AdManager3.CLOSED) {
                        TransparentAdActivity.this.finish();
                    }

                }

                @Override
                public void onAdClicked(AdSlot2 slot) {
                }
            });
        }
    }

    /**
     * The first resume comes straight after onCreate, so the window is only altered when the
     * activity returns to the foreground.
     */
    private boolean isFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if(!this.isFirstResume) {
            this.hideActivityWindow(this);
        } else {
            this.isFirstResume = false;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
