/*
 * Hosts a full-screen ad page whose behaviour comes from a delegate that the plugin's factory
 * supplies. onCreate reads a type and a data string from the launch intent and gets the delegate
 * for that type, or finishes when there is none. The lifecycle, result, back-key and configuration
 * callbacks are then forwarded to the delegate. Every setContentView variant first builds a
 * vertical root with a tagged placeholder on top, so the delegate's content always lands in the
 * lower container.
 */
package com.qq.e.ads;

import ad.text.codec.Decoder;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ad.text.format.StringBuilderDecoder.TextHelper;
import com.util.text.decode.StringDecoder;
import com.qq.e.comm.managers.GDTManager;
import com.qq.e.comm.managers.plugin.CrashReporter;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public class ADActivity extends Activity {
  public static final String NOTCH_CONTAINER_TAG = Decoder.decode(new byte[]{}, 134);

  /**
   * Null when the plugin, the extras or initialization were unavailable; every forwarding method
   * checks it before use.
   */
  public ACTD activityDelegate;
  /**
   * Set by initLayout; it stays null until some setContentView variant has run.
   */
  public FrameLayout container;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String impType = null;
    try {
      POFactory factory = GDTManager.getInstance().getPluginHolder().getPOFactory();
      if (factory != null) {
        Intent intent = getIntent();
        // Extras are unmarshalled with the plugin's class loader, so any plugin classes carried in
        // them can be resolved.
        intent.setExtrasClassLoader(factory.getClass().getClassLoader());
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
          impType = bundle.getString(Decoder.decode(new byte[]{}, 250));
          String impData = bundle.getString(Decoder.decode(new byte[]{}, 83));
          // A delegate is requested only when both strings are non-empty and the manager reports
          // it is initialized.
          if (!TextUtils.isEmpty(impType) && !TextUtils.isEmpty(impData)
              && GDTManager.getInstance().isInitialized()) {
            activityDelegate = factory.getActivityDelegate(impType, this);
            if (activityDelegate == null) {
              GDTLogger.e(StringDecoder.decode(new byte[]{}, 209) + impType
                  + Decoder.decode(new byte[]{}, 59));
            }
          }
        }
      }
    } catch (Throwable e) {
      StringBuilder builder = new StringBuilder();
      TextHelper.appendDecoded(new byte[]{}, 156, builder, impType);
      GDTLogger.e(builder.append(StringDecoder.decode(new byte[]{}, 90)).toString(), e);
    }
    // The delegate's hooks wrap super.onCreate: onBeforeCreate runs first and onAfterCreate runs
    // last.
    if (activityDelegate != null) {
      activityDelegate.onBeforeCreate(savedInstanceState);
    } else {
      try {
        // Without a delegate the page has nothing to show, so it closes itself.
        finish();
      } catch (Throwable e) {
        GDTLogger.e(StringDecoder.decode(new byte[]{}, 75), e);
      }
    }
    try {
      // Still called after finish(), because Android throws if an Activity's onCreate skips the
      // superclass call.
      super.onCreate(savedInstanceState);
    } catch (Throwable e) {
      CrashReporter.report(e, Decoder.decode(new byte[]{}, 208));
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 220), e);
    }
    if (activityDelegate != null) {
      activityDelegate.onAfterCreate(savedInstanceState);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    // Each call builds a fresh root and replaces the whole window content, so a second
    // setContentView discards the earlier views and the earlier container.
    initLayout();
    LayoutInflater.from(this).inflate(layoutResID, container, true);
  }

  @Override
  public void setContentView(View view) {
    initLayout();
    container.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    initLayout();
    container.addView(view, params);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (activityDelegate != null) {
      activityDelegate.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // super is not called, so with no delegate the back key does nothing, and with one it is the
    // delegate's job to close the page.
    if (activityDelegate != null) {
      activityDelegate.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (activityDelegate != null) {
      activityDelegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (activityDelegate != null) {
      activityDelegate.onDestroy();
    }
  }

  @Override
  public void onPause() {
    // Teardown callbacks reach the delegate before super runs, while onResume and onDestroy reach
    // it after super.
    if (activityDelegate != null) {
      activityDelegate.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (activityDelegate != null) {
      activityDelegate.onResume();
    }
  }

  @Override
  public void onStop() {
    if (activityDelegate != null) {
      activityDelegate.onStop();
    }
    super.onStop();
  }

  // Vertical root: a tagged placeholder on top, the content container below it.
  public final void initLayout() {
    LinearLayout rootLayout = new LinearLayout(this);
    rootLayout.setLayoutParams(
        new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    super.setContentView(rootLayout);
    // Wraps its content height, so it takes no space until a view is added under the tag, and the
    // container fills the rest.
    FrameLayout notchHeightView = new FrameLayout(this);
    notchHeightView.setTag(StringDecoder.decode(new byte[]{}, 14));
    LinearLayout.LayoutParams notchContainerParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    notchHeightView.setLayoutParams(notchContainerParams);
    rootLayout.addView(notchHeightView);
    container = new FrameLayout(this);
    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    container.setLayoutParams(containerParams);
    rootLayout.addView(container);
  }
}
