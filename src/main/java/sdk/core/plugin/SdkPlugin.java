package sdk.core.plugin;

import analytics.dispatch.EventListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/** An analytics channel that the event dispatcher loads: it takes every call and does nothing with those it doesn't override. */
public class SdkPlugin extends EventListener {
    @Override
    public void applicationAttachBaseContext(Application application) {
    }

    @Override
    public void applicationOnCreate(Application application) {
    }

    @Override
    public void bonus(double d, int i) {
    }

    @Override
    public void bonus(String item_id, int amount, double price, int tpe) {
    }

    @Override
    public void buy(String item_id, int amount, double price) {
    }

    @Override
    public void event(Context context, String evt_name) {
    }

    @Override
    public void event(Context context, String evt_name, String evt_content) {
    }

    @Override
    public void event(Context context, String evt_name, HashMap<String, String> params) {
    }

    @Override
    public void eventValue(Context context, String evt_name, HashMap<String, String> params, int value) {
    }

    @Override
    public void failLevel(String level, String item_id) {
    }

    @Override
    public void finishLevel(String level, String score) {
    }

    @Override
    public boolean init(Context context) {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity, int i, int j, Intent intent) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void pay(double pay, double in_game_currency, int source) {
    }

    @Override
    public void pay(double pay, String item_id, int amount, double price, int source) {
    }

    @Override
    public void profileSignIn(String desid) {
    }

    @Override
    public void profileSignIn(String phone, String desid) {
    }

    @Override
    public void profileSignOff() {
    }

    @Override
    public void setDebugMode(boolean mode) {
    }

    @Override
    public void setOpenGLContext(GL10 gl) {
    }

    @Override
    public void setPlayerLevel(int player_level) {
    }

    @Override
    public void startLevel(String level) {
    }

    @Override
    public void use(String item_id, int amount, double price) {
    }
}
