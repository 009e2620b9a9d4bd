/*
 * Defines the hooks each analytics backend loaded by EventDispatcher must provide: app and
 * activity lifecycle, events, levels, payments, items and profiles. Subclasses must implement the
 * abstract methods, while the ones with empty bodies are optional and do nothing unless
 * overridden. EventDispatcher creates subclasses by reflection, so each needs a public no-argument
 * constructor.
 */
package analytics.dispatch;

import app.sdk.plugin.core.InitCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class EventListener
{
    public abstract void applicationAttachBaseContext(Application application);

    public abstract void applicationOnCreate(Application application);

    public abstract void bonus(double d, int i);

    public abstract void bonus(String item_id, int amount, double price, int tpe);

    public abstract void buy(String item_id, int amount, double price);

    /**
     * EventDispatcher calls this inside a try, so an exception thrown here only skips the
     * listeners after this one.
     */
    public void crashUpload(String evt_name, HashMap<String, Object> params)
    {
    }

    public abstract void event(Context context, String evt_name);

    public abstract void event(Context context, String evt_name, String evt_content);

    /**
     * Reached from dispatchThread for queued events and from the caller's thread through
     * limitedEvent, so an implementation may be called from two threads.
     */
    public abstract void event(Context context, String evt_name, HashMap<String, String> params);

    /**
     * The value parameter receives EventDispatcher's pri argument unchanged.
     */
    public abstract void eventValue(Context context, String evt_name, HashMap<String, String> params, int value);

    public abstract void failLevel(String level, String item_id);

    public abstract void finishLevel(String level, String score);

    /**
     * EventDispatcher.init ignores the returned boolean.
     */
    public abstract boolean init(Context context);

    public abstract void onActivityResult(Activity activity, int i, int j, Intent intent);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public void onPageEnd(String page_name)
    {
    }

    public void onPageStart(String page_name)
    {
    }

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void pay(double pay, double in_game_currency, int source);

    public abstract void pay(double pay, String item_id, int amount, double price, int source);

    public abstract void profileSignIn(String desid);

    public abstract void profileSignIn(String phone, String desid);

    public abstract void profileSignOff();

    public void realTimeUpload(String evt_name, HashMap<String, Object> params)
    {
    }

    public void setAccountId(String account_id)
    {
    }

    public void setDNAnalyticsInitCallBack(InitCallback callback)
    {
    }

    public abstract void setDebugMode(boolean mode);

    public void setFirstLaunchEvent(Context context, List<String> list)
    {
    }

    public abstract void setOpenGLContext(GL10 gl);

    public abstract void setPlayerLevel(int player_level);

    public abstract void startLevel(String level);

    /**
     * Receives the caller's map itself, shared with every other listener.
     */
    public void trackCommonParameter(Map<String, Object> map)
    {
    }

    public void trackCustomParameter(String identifier)
    {
    }

    public abstract void use(String item_id, int amount, double price);
}
