/*
 * Fans analytics calls out to a list of EventListener subclasses and forwards many of them to the
 * behavior recorder of analytics.sdk.AdManager. applicationAttachBaseContext builds the listener
 * list by reading XML config strings from assets, taking one element's text as a class name and
 * instantiating that class by reflection; every later call iterates that list. Map-style events
 * are queued under a lock on pendingEvents and handed to a background thread that init starts
 * once; that thread adds session-time parameters, calls each listener and then recordBehavior.
 * Other calls reach listeners synchronously on the caller's thread, so listeners should be loaded
 * before init and before any event.
 */
package analytics.dispatch;

import ad.util.log.AssetConfigLoader;
import ad.util.log.TimeTracker;
import ad.util.log.PrefsStore;
import ad.util.log.AppLog;
import app.sdk.plugin.core.InitCallback;
import app.base.SingletonRegistry;
import app.ads.manager.AdManager;
import app.core.AdSdk;
import app.text.codec.TextDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.welvoro.device.DeviceUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class EventDispatcher extends SingletonRegistry
{
    public static final String TAG = StringDecoder.decode(new byte[]{}, 212);
    /**
     * Queue of name-to-parameters pairs, written by event(Context, String, HashMap) and drained by
     * dispatchThread; every access locks on this list itself.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList();
    /**
     * Filled only by loadListener; the forwarding methods iterate it without any lock, in
     * insertion order.
     */
    private final List<EventListener> listeners = new ArrayList();
    /**
     * Three states for recordBehavior: -1 means not yet probed, 0 means the probe started or
     * failed, 1 means analytics.sdk.AdManager could be reached.
     */
    private int initState = -1;
    /**
     * Guards init so the dispatch thread is started at most once; a second Thread.start on the
     * same thread would throw IllegalThreadStateException.
     */
    private boolean initialized = false;
    // Drains queued events, then waits on itself while none is queued, until event() notifies it
    private Thread dispatchThread = new Thread()
    {
        public void run()
        {
            super.run();
            // The batch list is reused on every pass, so the shared queue stays locked only long
            // enough to copy and clear it.
            ArrayList arrayList = new ArrayList();

            for (;;)
            {
                try
                {
                    // Copying and clearing under one lock means an event added by event() during
                    // dispatch lands in the next batch instead of being lost or delivered twice.
                    synchronized (EventDispatcher.this.pendingEvents)
                    {
                        arrayList.addAll(EventDispatcher.this.pendingEvents);
                        EventDispatcher.this.pendingEvents.clear();
                    }

                    if (arrayList.size() > 0)
                    {
                        // Listener calls run outside the queue lock, so callers of event() are not
                        // blocked by slow listeners.
                        EventDispatcher.this.dispatchEvents(AdManager.getInstance().getApplication(), arrayList);
                        arrayList.clear();
                    }

                    synchronized (EventDispatcher.this.dispatchThread)
                    {
                        // The emptiness check is repeated after every wake-up; event() calls
                        // notify while holding this same monitor, after it has added to the queue.
                        while (EventDispatcher.this.pendingEvents.isEmpty())
                            EventDispatcher.this.dispatchThread.wait();
                    }

                    // The pause after waking lets several events posted in quick succession gather
                    // into one batch.
                    Thread.sleep(200L);
                }
                catch (Throwable throwable)
                {
                    // Catching Throwable keeps the endless loop, and with it the thread, running
                    // after a failed pass.
                    throwable.printStackTrace();
                    AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 201) + throwable);
                }
            }
        }
    };

    /**
     * Runs on dispatchThread and walks the batch in queue order. For each pair it adds session
     * parameters to the queued map, copies it, gives the copy to each listener and then to
     * recordBehavior. A Throwable from any listener is caught below, which ends processing of the
     * rest of this batch.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> evt)
    {
        try
        {
            if (evt.isEmpty())
            {
                return;
            }

            Iterator<Map.Entry<String, HashMap<String, String>>> iterator = evt.iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                String name = (String)entry.getKey();
                HashMap evts = (HashMap)entry.getValue();
                // Changing the queued map in place is harmless, because event() already queued a
                // private copy, so the caller's map is unchanged.
                sdkExtendParameters(name, evts);
                // Every listener and recordBehavior receive this same second copy, so a change one
                // listener makes is seen by the listeners after it.
                HashMap dnAnalyticsMap = new HashMap(evts);
                AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 141) + name);
                Iterator iterator1 = listeners.iterator();

                while (iterator1.hasNext())
                {
                    EventListener listener = (EventListener)iterator1.next();
                    listener.event(application.getApplicationContext(), name, dnAnalyticsMap);
                }

                recordBehavior(name, dnAnalyticsMap);
            }

            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 44) + throwable);
        }
    }

    /**
     * Gets config strings for one key from assets and parses each as an XML document. The text of
     * the first element with a given tag under the root is taken as a class name, and a name is
     * only added if it is not already in the list. Example: configs naming A, B and A give the
     * list [A, B]. A parse error stops reading further strings, but names collected so far are
     * still loaded, because loading happens after the try block.
     */
    private void loadListeners(Context context)
    {
        ArrayList arrayList = new ArrayList();

        try
        {
            List list = AssetConfigLoader.loadConfigsForKey(context, AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[]{}, 139)));

            // With no configs the method returns before loading anything, leaving listeners as it
            // was.
            if (list == null || list.size() == 0)
            {
                return;
            }

            Iterator iterator = list.iterator();

            while (iterator.hasNext())
            {
                String s = (String)iterator.next();
                // String.getBytes uses the platform default charset for the XML bytes.
                Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes())).getDocumentElement();

                if (element != null)
                {
                    Element element1 = (Element)element.getElementsByTagName(StringDecoder.decode(new byte[]{}, 204)).item(0);

                    if (element1 != null && !arrayList.contains(element1.getTextContent()))
                    {
                        arrayList.add(element1.getTextContent());
                    }
                }
            }
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        catch (ParserConfigurationException parserconfigurationexception)
        {
            parserconfigurationexception.printStackTrace();
        }
        catch (SAXException saxexception)
        {
            saxexception.printStackTrace();
        }

        Iterator iterator1 = arrayList.iterator();

        while (iterator1.hasNext())
        {
            String s = (String)iterator1.next();
            loadListener(s, context);
        }
    }

    /**
     * Loads the class with this class's own loader and keeps it only when it is an EventListener
     * subclass, creating it through its public no-argument constructor. Any failure, such as an
     * unknown class or no accessible constructor, is caught and ignored, so a bad name just yields
     * no listener.
     */
    private void loadListener(String package_path, Context context)
    {
        if (package_path == null)
        {
            return;
        }
        else
        {
            ClassLoader classloader = getClass().getClassLoader();

            try
            {
                Class<?> class1 = classloader.loadClass(package_path);

                if (EventListener.class.isAssignableFrom(class1))
                {
                    EventListener listener = (EventListener)class1.newInstance();
                    listeners.add(listener);
                }
            }
            catch (Exception exception)
            {
            }
        }
    }

    /**
     * Returns the per-class instance held by SingletonRegistry.
     */
    public static EventDispatcher getInstance()
    {
        return (EventDispatcher)SingletonRegistry.getInstance(EventDispatcher.class);
    }

    /**
     * Probes analytics.sdk.AdManager lazily on the first call. initState is set to 0 before the
     * probe, so a failed probe is never retried, and only a successful one turns forwarding on. A
     * null hashmap is passed through unchanged.
     */
    public void recordBehavior(String s, HashMap<String, String> hashmap)
    {
        if (initState == -1)
        {
            initState = 0;

            try
            {
                // Touching getInstance forces the class to load; if it is absent a
                // NoClassDefFoundError is raised and caught as Throwable.
                analytics.sdk.AdManager.getInstance();
                initState = 1;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }
        }

        if (initState == 1)
        {
            analytics.sdk.AdManager.getInstance().keyBehaviorEvent(s, hashmap);
        }
    }

    /**
     * The forwarders below loop with an empty body and make the listener call in the loop's step
     * clause, so each listener is invoked in list order.
     */
    public void activityOnActivityResult(Activity activity, int i, int j, Intent intent)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onActivityResult(activity, i, j, intent)) { }
    }

    public void activityOnCreate(Activity activity)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onCreate(activity)) { }
    }

    public void activityOnDestroy(Activity activity)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onDestroy(activity)) { }
    }

    public void activityOnPause(Activity activity)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onPause(activity)) { }
    }

    public void activityOnResume(Activity activity)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onResume(activity)) { }
    }

    /**
     * The only place listeners get loaded, so it must run before the other calls. Duplicates are
     * only filtered within one call, so calling it twice would add each listener class a second
     * time.
     */
    public void applicationAttachBaseContext(Application application, Context context)
    {
        loadListeners(application);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext())
        {
            EventListener eventlistener = (EventListener)iterator.next();
            eventlistener.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).applicationOnCreate(application)) { }
    }

    public void bonus(double d, int i)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).bonus(d, i)) { }
    }

    public void bonus(String item_id, int amount, double price, int gift)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).bonus(item_id, amount, price, gift)) { }
    }

    public void buy(String item_id, int amount, double price)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).buy(item_id, amount, price)) { }
    }

    /**
     * Unlike the plain forwarders, the loop is wrapped in a try, so a throwing listener stops the
     * listeners after it but the exception does not reach the caller.
     */
    public void crashUpload(String s, HashMap<String, Object> hashmap)
    {
        try
        {
            EventListener eventlistener;

            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); eventlistener.crashUpload(s, hashmap))
            {
                eventlistener = (EventListener)iterator.next();
            }

            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Names starting with one decoded prefix are rerouted to the queued map path with an empty
     * map, so they run on dispatchThread and pass through sdkExtendParameters. Other names go
     * synchronously to each listener's one-argument event and then to recordBehavior with no
     * parameters.
     */
    public void event(Context context, String s)
    {
        if (!TextUtils.isEmpty(s) && s.startsWith(StringDecoder.decode(new byte[]{}, 178)))
        {
            event(context, s, new HashMap());
            return;
        }
        else
        {
            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).event(context, s)) { }
            recordBehavior(s, null);
            return;
        }
    }

    /**
     * Null content falls back to event(context, s). Otherwise the content is recorded as a
     * one-entry map keyed by the event name itself; for example, event name "level" with content
     * "5" gives {level=5}.
     */
    public void event(Context context, String s, String s1)
    {
        if (s1 == null)
        {
            event(context, s);
            return;
        }

        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).event(context, s, s1)) { }

        HashMap hashMap = new HashMap(1);
        hashMap.put(s, s1);
        recordBehavior(s, hashMap);
    }

    /**
     * Queues a copy, so later changes by the caller do not affect dispatch. A null hashMap makes
     * the HashMap constructor throw NullPointerException, which is logged, and the event is
     * dropped. If init has not started the thread yet, the event stays queued and is drained on
     * the thread's first pass.
     */
    public void event(Context context, String s, HashMap<String, String> hashMap)
    {
        try
        {
            synchronized (pendingEvents)
            {
                pendingEvents.add(new AbstractMap.SimpleEntry(s, new HashMap(hashMap)));
            }

            synchronized (dispatchThread)
            {
                dispatchThread.notify();
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 126), TextDecoder.decode(new byte[]{}, 79) + throwable);
        }
    }

    /**
     * Forwards only to listeners and skips recordBehavior; pri reaches each listener's value
     * parameter.
     */
    public void eventValue(Context context, String evt_name, HashMap<String, String> params, int pri)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).eventValue(context, evt_name, params, pri)) { }
    }

    /**
     * Records behavior under a fixed decoded prefix joined to the level string s; s1 goes only to
     * the listeners.
     */
    public void failLevel(String s, String s1)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).failLevel(s, s1)) { }
        recordBehavior(TextDecoder.decode(new byte[]{}, 223) + s, null);
    }

    public void finishLevel(String s, String s1)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).finishLevel(s, s1)) { }
        recordBehavior(TextDecoder.decode(new byte[]{}, 240) + s, null);
    }

    /**
     * Runs once: it starts the dispatch thread and calls each listener's init, ignoring the
     * boolean results. When a stored int read through PrefsStore.getInt2 is 0, it writes 1 under a
     * key and posts one event. It then posts a second event on every first call. Both events go
     * through event(Context, String), so its prefix rule applies to them.
     */
    public void init(Context context)
    {
        if (initialized)
        {
            return;
        }

        initialized = true;

        if (dispatchThread != null)
        {
            dispatchThread.start();
        }
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).init(context)) { }

        int i = PrefsStore.getInt2(StringDecoder.decode(new byte[]{}, 184), 0);
        if (i == 0)
        {
            PrefsStore.putInt2(TextDecoder.decode(new byte[]{}, 131), 1);

            String key = StringDecoder.decode(new byte[]{}, 86);
            event(context, key);
        }

        String startKey = StringDecoder.decode(new byte[]{}, 6);
        event(context, startKey);
    }

    /**
     * Adds Wi-Fi SSID, music volume, device status and battery level from DeviceUtils to params,
     * creating a map when params is null and otherwise changing the caller's map. It then hands
     * the map straight to the listeners on the caller's thread, skipping the queue,
     * sdkExtendParameters and recordBehavior.
     */
    public void limitedEvent(Context context, String event, HashMap<String, String> params)
    {
        if (params == null)
        {
            params = new HashMap();
        }

        String WifiSsid = DeviceUtils.getWifiSsid();
        params.put(TextDecoder.decode(new byte[]{}, 83), WifiSsid);
        // Concatenating with "" turns each numeric reading into its decimal string.
        String val = "" + DeviceUtils.getMusicVolume();
        params.put(StringDecoder.decode(new byte[]{}, 220), val);
        val = "" + DeviceUtils.getDeviceStatus();
        params.put(StringDecoder.decode(new byte[]{}, 60), val);
        val = "" + DeviceUtils.getBatteryLevel();
        params.put(StringDecoder.decode(new byte[]{}, 206), val);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext())
        {
            EventListener listener = (EventListener)iterator.next();
            listener.event(context, event, params);
        }
    }

    public void onPageEnd(String page_name)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onPageEnd(page_name)) { }
    }

    public void onPageStart(String page_name)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).onPageStart(page_name)) { }
    }

    public void pay(double pay, double in_game_currency, int source)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).pay(pay, in_game_currency, source)) { }
    }

    public void pay(double pay, String item_id, int amount, double price, int source)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).pay(pay, item_id, amount, price, source)) { }
    }

    public void profileSignIn(String name)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).profileSignIn(name)) { }
    }

    public void profileSignIn(String phone, String name)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).profileSignIn(phone, name)) { }
    }

    public void profileSignOff()
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).profileSignOff()) { }
    }

    public void realTimeUpload(String evt_name, HashMap<String, Object> params)
    {
        try
        {
            EventListener eventlistener;

            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); eventlistener.realTimeUpload(evt_name, params))
            {
                eventlistener = (EventListener)iterator.next();
            }

            return;
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    /**
     * Acts only on names with one decoded prefix. It reads session seconds from TimeTracker: above
     * 40 it stores "40" under one key and a fixed decoded value under another, otherwise it stores
     * the seconds under a third key. In both cases it stores seconds times 1000 under a fourth
     * key. Examples: 25 s gives "25" and "25000"; 90 s gives "40" and "90000". Any exception, such
     * as one caused by a null params, is caught.
     */
    public void sdkExtendParameters(String name, HashMap<String, String> params)
    {
        try
        {
            if (TextUtils.isEmpty(name) || !name.startsWith(TextDecoder.decode(new byte[]{}, 231)))
            {
                return;
            }

            int i = TimeTracker.getInstance5().getSessionSeconds();

            if (i > 40)
            {
                params.put(StringDecoder.decode(new byte[]{}, 88), "40");
                params.put(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 105));
            }
            else
            {
                String k = TextDecoder.decode(new byte[]{}, 220);
                String v = "" + i;
                params.put(k, v);
            }

            String k = TextDecoder.decode(new byte[]{}, 71);
            String v = "" + i * 1000;
            params.put(k, v);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    public void setAccountId(String account_id)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).setAccountId(account_id)) { }
    }

    /**
     * Wrapped in a try like crashUpload, so a throwing listener stops only the listeners after it.
     */
    public void setDNAnalyticsInitCallBack(InitCallback callback)
    {
        try
        {
            EventListener eventListener;

            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); eventListener.setDNAnalyticsInitCallBack(callback))
            {
                eventListener = (EventListener)iterator.next();
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }


    public void setFirstLaunchEvent(Context context, List<String> list)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).setFirstLaunchEvent(context, list)) { }
    }

    public void setOpenGLContext(GL10 gl10)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).setOpenGLContext(gl10)) { }
    }

    /**
     * Records behavior under a decoded prefix followed by the level number; level 7 gives that
     * prefix followed by "7".
     */
    public void setPlayerLevel(int i)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).setPlayerLevel(i)) { }
        recordBehavior(TextDecoder.decode(new byte[]{}, 76) + i, null);
    }

    /**
     * Records behavior under a decoded prefix joined to the level string, after all listeners have
     * been told.
     */
    public void startLevel(String s)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).startLevel(s)) { }
        recordBehavior(StringDecoder.decode(new byte[]{}, 5) + s, null);
    }

    /**
     * The same map instance goes to every listener, so a change one listener makes is visible to
     * the listeners after it.
     */
    public void trackCommonParameter(Map<String, Object> map)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).trackCommonParameter(map)) { }
    }

    public void trackCustomParameter(String identifier)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).trackCustomParameter(identifier)) { }
    }

    public void use(String item_id, int amount, double price)
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ((EventListener)iterator.next()).use(item_id, amount, price)) { }
    }
}
