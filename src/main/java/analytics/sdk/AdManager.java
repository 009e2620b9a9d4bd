/*
 * Holds a set of event listeners and app initializers, created by reflection from class names
 * found in XML config assets, and forwards lifecycle callbacks, payments and analytics events to
 * them. applicationAttachBaseContext and applicationOnCreate store the Application.
 * applicationOnCreate also parses the configs and registers the lazy class names at once; init()
 * later starts eventThread, runs StartupHook and registers the other class names, so it must
 * follow applicationOnCreate. Events given to event(String, HashMap) are queued and drained on
 * eventThread, which passes each one to the listeners, to EventManager through keyBehaviorEvent,
 * and to OpenOptions.
 */
package analytics.sdk;

import ad.text.codec.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;
import ad.util.log.AssetConfigLoader;
import ad.util.log.PrefsStore;
import analytics.dispatch.EventListener;
import app.base.SingletonRegistry;
import app.crypto.aes.AppContextHolder;
import app.core.AdSdk;
import app.link.xmlconfig.SplashConfig;
import com.core.text.decode.StringDecoder;
import com.runtime.init.StartupHook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AdManager extends SingletonRegistry {
    /**
     * Holds the first element text of one tag from each config. Filled by loadClassNamesFromConfig
     * and registered only in init through loadRegisteredClasses; being static, it is shared by
     * every instance.
     */
    private static final List<String> classNames = new ArrayList<String>();
    /**
     * Holds the first element text of a second tag from each config. These are registered straight
     * away in applicationOnCreate rather than waiting for init.
     */
    private static final List<String> lazyClassNames = new ArrayList<String>();
    
    /**
     * Queue of event name and parameter copy pairs, written by event() and drained by eventThread;
     * both sides touch it only while holding this list's lock.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    
    /**
     * Last value passed to setActiveFlag; getActiveFlag returns it only when reading the
     * configured value throws.
     */
    private int activeFlag = 0;
    /**
     * Holds only listeners whose init(Application) returned true. It is iterated both by caller
     * threads and by eventThread, without a lock.
     */
    private final List<EventListener> listeners = new ArrayList<EventListener>();
    /**
     * Keeps init from running twice, because starting eventThread a second time would throw
     * IllegalThreadStateException.
     */
    private boolean initialized = false;
    private Application application = null;
    
    private Thread eventThread = new Thread() {
        @Override
        public void run() {
            super.run();
            
            // Reused local batch, so listeners run outside the pendingEvents lock and event() is
            // not blocked while a batch is dispatched.
            final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEventsLessCache = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        pendingEventsLessCache.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    
                    if (pendingEventsLessCache.size() > 0) {
                        dispatchEvents(AppContextHolder.INSTANCE.getApplication(), pendingEventsLessCache);
                        pendingEventsLessCache.clear();
                    }
                    
                    // sleeps while nothing is queued, until event() queues something and notifies this thread
                    synchronized (eventThread) {
                        while (pendingEvents.isEmpty())
                            eventThread.wait();
                    }
                    
                    // After a wakeup, the pause lets events queued in quick succession collect, so
                    // the next pass drains them as one batch.
                    Thread.sleep(200);
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                    AppLog.e(StringDecoder.decode(new byte[] {}, 107), StringDecoder.decode(new byte[] {}, 234) + throwable);
                }
            }
        }
    };
    
    public static AdManager getInstance() {
        return (AdManager) SingletonRegistry.getInstance(AdManager.class);
    }
    
    /**
     * Each entry goes to every listener, then to keyBehaviorEvent and OpenOptions.recordEvent,
     * which all share one parameters map. A listener that changes the map is therefore seen by the
     * later calls.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> events) {
        try {
            if (events.isEmpty())
                return;
            
            for (Map.Entry<String, HashMap<String, String>> event : events) {
                String n = event.getKey();
                HashMap<String, String> p = event.getValue();
                
                HashMap<String, String> parameters = new HashMap<String, String>();
                
                AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 206), TextDecoder.decode(new byte[] {}, 113) + n);
                
                // If one listener throws, the remaining listeners miss this event, but
                // keyBehaviorEvent and recordEvent still run for it.
                try {
                    if (p.size() > 0)
                        parameters.putAll(p);
                    
                    for (EventListener listener : listeners) {
                        listener.event(getApplication(), n, parameters);
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                
                keyBehaviorEvent(n, parameters);
                OpenOptions.getInstance().recordEvent(n, parameters);
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(TextDecoder.decode(new byte[] {}, 93), StringDecoder.decode(new byte[] {}, 37) + throwable);
        }
    }
    
    /**
     * Clears both name lists, then fills them from every config string that AssetConfigLoader
     * returns for the key from AdSdk. If application is null, both lists stay empty.
     */
    private void loadClassNamesFromConfig() {
        classNames.clear();
        lazyClassNames.clear();
        
        if (this.application == null)
            return;
        
        try {
            String key = AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[] {}, 228));
            
            AppLog.debug(StringDecoder.decode(new byte[] {}, 236), TextDecoder.decode(new byte[] {}, 170) + key);
            
            List<String> values = AssetConfigLoader.loadConfigsForKey(this.application, key);
            
            // This try wraps the whole loop, so one config that fails to parse drops all configs
            // after it, while names already gathered are kept.
            try {
                AppLog.debugTraced(TextDecoder.decode(new byte[] {}, 94), TextDecoder.decode(new byte[] {}, 136) + values.size());
                
                for (int ii = 0; ii < values.size(); ii++) {
                    String value = values.get(ii);
                    
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setExpandEntityReferences(false);
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    // getBytes uses the platform default charset to turn the config text into
                    // bytes.
                    Document document = builder.parse(new ByteArrayInputStream(value.getBytes()));
                    
                    Element rootElement = document.getDocumentElement();
                    if (rootElement != null) {
                        NodeList nodes = rootElement.getElementsByTagName(TextDecoder.decode(new byte[] {}, 179));
                        // Only the first matching element is used. item(0) returns null when the
                        // tag is absent, which the null check then skips.
                        Element element = (Element) nodes.item(0);
                        
                        // A name already in the list is skipped, so a class listed in several
                        // configs is registered once per load.
                        if (element != null && !classNames.contains(element.getTextContent()))
                            classNames.add(element.getTextContent());
                        
                        nodes = rootElement.getElementsByTagName(TextDecoder.decode(new byte[] {}, 12));
                        element = (Element) nodes.item(0);
                        
                        if (element != null && !lazyClassNames.contains(element.getTextContent()))
                            lazyClassNames.add(element.getTextContent());
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    private void loadRegisteredClasses() {
        for (String className : classNames) {
            registerClass(className);
        }
    }
    
    /**
     * Returns true for a class assignable to EventListener or ApplicationInitializer, even if the
     * listener's init returned false and it was not kept. It returns false for null, for any other
     * type, or when the class can't be loaded or created with its no-argument constructor.
     * EventListener is checked first, so a class of both types is only handled as a listener.
     */
    private boolean registerClass(String className) {
        if (className == null)
            return false;
        
        AppLog.e(StringDecoder.decode(new byte[] {}, 47), className);
        
        Class adEventListener = EventListener.class;
        
        try {
            Class placeholderClass = Class.forName(className);
            
            if (adEventListener.isAssignableFrom(placeholderClass)) {
                EventListener appEventListener = (EventListener) placeholderClass.newInstance();
                if (appEventListener.init(this.application))
                    listeners.add(appEventListener);
                
                return true;
            }
            
            if (ApplicationInitializer.class.isAssignableFrom(placeholderClass)) {
                // The instance is not kept, and the result of shouldInitialize is ignored.
                ApplicationInitializer component = (ApplicationInitializer) placeholderClass.newInstance();
                component.shouldInitialize(this.application);
                
                return true;
            }
        }
        catch (Exception err) {
            err.printStackTrace();
        }
        
        return false;
    }
    
    /**
     * The debug log runs before the guard, so every call logs. Events queued before init stay in
     * pendingEvents and are dispatched in the thread's first pass once it starts.
     */
    public void init() {
        AppLog.debug(TextDecoder.decode(new byte[] {}, 56), StringDecoder.decode(new byte[] {}, 25));
        
        if (this.initialized)
            return;
        
        this.initialized = true;
        
        if (eventThread != null)
            eventThread.start();
        
        StartupHook.run();
        
        loadRegisteredClasses();
        
        EventManager.getInstance2().init();
    }
    
    /**
     * Only stores the Application; configs are read later, in applicationOnCreate.
     */
    public void applicationAttachBaseContext(Application application, Context baseContext) {
        this.application = application;
        AppLog.debug(StringDecoder.decode(new byte[] {}, 197), TextDecoder.decode(new byte[] {}, 255));
    }
    
    /**
     * Each call reloads both name lists and makes new lazy instances. Since listeners is never
     * cleared, a second call adds a second instance of each lazy listener.
     */
    public void applicationOnCreate(Application application) {
        this.application = application;
        
        loadClassNamesFromConfig();
        
        for (String className : lazyClassNames) {
            registerClass(className);
        }
        
        AppLog.debug(TextDecoder.decode(new byte[] {}, 58), TextDecoder.decode(new byte[] {}, 40) + lazyClassNames.size() + TextDecoder.decode(new byte[] {}, 23) + classNames.size());
    }
    
    /**
     * Listeners are called first, then EventManager.dispatchForeground. The other activity
     * callbacks below follow the same order with their own EventManager method.
     */
    public void activityOnCreate(Activity activity) {
        for (EventListener listener : listeners) {
            listener.onCreate(activity);
        }
        
        AppLog.debug(TextDecoder.decode(new byte[] {}, 225), StringDecoder.decode(new byte[] {}, 202));
        
        EventManager.getInstance2().dispatchForeground();
    }
    
    public void activityOnResume(Activity activity) {
        for (EventListener listener : listeners) {
            listener.onResume(activity);
        }
        
        AppLog.debug(TextDecoder.decode(new byte[] {}, 198), StringDecoder.decode(new byte[] {}, 168));
        
        EventManager.getInstance2().dispatchBackground();
    }
    
    public void activityOnPause(Activity activity) {
        for (EventListener listener : listeners) {
            listener.onPause(activity);
        }
        
        AppLog.debug(StringDecoder.decode(new byte[] {}, 132), StringDecoder.decode(new byte[] {}, 118));
        
        EventManager.getInstance2().dispatchPause();
    }
    
    /**
     * Unlike the other callbacks it writes no log, and it hands the activity itself to
     * EventManager.
     */
    public void activityOnDestroy(Activity activity) {
        for (EventListener listener : listeners) {
            listener.onDestroy(activity);
        }
        
        EventManager.getInstance2().dispatchActivityReady(activity);
    }
    
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (EventListener listener : listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
    
    /**
     * Runs at once on the caller's thread and skips the queue, EventManager and OpenOptions,
     * unlike the map overload.
     */
    public void event(String eventName, String eventValue) {
        for (EventListener listener : listeners) {
            listener.event(getApplication(), eventName, eventValue);
        }
    }
    
    /**
     * A null map counts as empty. The queued map is a copy, so changes the caller makes after this
     * call don't reach the dispatched event.
     */
    public void event(String eventName, HashMap<String, String> parameters) {
        if (parameters == null)
            parameters = new HashMap<String, String>();
        
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[] {}, 1, builder, eventName);
        AppLog.debug(TextDecoder.decode(new byte[] {}, 172), builder.append(TextDecoder.decode(new byte[] {}, 151)).append(parameters).toString());
        
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventName, new HashMap<String, String>(parameters)));
            }
            
            // notify requires holding eventThread's monitor, or it throws
            // IllegalMonitorStateException. It wakes the wait loop in run.
            synchronized (eventThread) {
                eventThread.notify();
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(StringDecoder.decode(new byte[] {}, 88), StringDecoder.decode(new byte[] {}, 157) + throwable);
        }
    }
    
    /**
     * eventThread calls this for each queued event; a direct call goes to EventManager only,
     * without listeners or OpenOptions.
     */
    public void keyBehaviorEvent(String eventName, HashMap<String, String> parameters) {
        if (parameters == null)
            parameters = new HashMap<String, String>();
        
        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[] {}, 166, builder, eventName);
        AppLog.debug(StringDecoder.decode(new byte[] {}, 253), builder.append(StringDecoder.decode(new byte[] {}, 100)).append(parameters)
                .toString());
        
        EventManager.getInstance2().event(eventName, parameters);
    }
    
    /**
     * Forwarded to every registered listener on the caller's thread; the overload below does the
     * same.
     */
    public void pay(double money, double coin, int virtualCurrencyAmount) {
        for (EventListener listener : listeners) {
            listener.pay(money, coin, virtualCurrencyAmount);
        }
    }
    
    public void pay(double money, String orderId, int orderNum, double orderCash, int orderType) {
        for (EventListener listener : listeners) {
            listener.pay(money, orderId, orderNum, orderCash, orderType);
        }
    }
    
    public Application getApplication() {
        return this.application;
    }
    
    /**
     * This and the following query methods only pass through to the OpenOptions singleton.
     */
    public void setAppointEventListener(OpenOptions.CacheKey listener) {
        OpenOptions.getInstance().setAppointEventListener(listener);
    }
    
    public void registerMonitorEvent(ArrayList<String> nameList) {
        OpenOptions.getInstance().registerMonitorEvent(nameList);
    }
    
    public boolean isQueryEventTrigger(String eventName) {
        return OpenOptions.getInstance().isQueryEventTrigger(eventName);
    }
    
    public int queryAdTypeDisPlayCount(String eventName) {
        return OpenOptions.getInstance().queryAdTypeDisPlayCount(eventName);
    }
    
    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String eventName) {
        return OpenOptions.getInstance().queryAdTypeDisPlayIgnoreAdOutsideCount(eventName);
    }
    
    public long queryEventTriggerNewTime(String eventName) {
        return OpenOptions.getInstance().queryEventTriggerNewTime(eventName);
    }
    
    /**
     * Stores the value and sets it as EventManager's level at once.
     */
    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
        EventManager.getInstance2().setLevel(this.activeFlag);
    }
    
    /**
     * A non-empty SplashConfig value wins and also becomes EventManager's level: "3" returns 3 and
     * sets level 3. Otherwise the stored pref is returned (default 0), leaving the level and field
     * unchanged. A non-numeric value such as "abc" throws NumberFormatException, so the field is
     * returned instead.
     */
    public int getActiveFlag() {
        try {
            String activeFlagValue = SplashConfig.getInstance().getConfigValue(TextDecoder.decode(new byte[] {}, 159));
            if (!TextUtils.isEmpty(activeFlagValue)) {
                int value;
                value = Integer.parseInt(activeFlagValue);
                EventManager.getInstance2().setLevel(value);
                return value;
            }
            return PrefsStore.getInt2(TextDecoder.decode(new byte[] {}, 253), 0);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLog.e(StringDecoder.decode(new byte[] {}, 138), StringDecoder.decode(new byte[] {}, 84) + throwable);
            return this.activeFlag;
        }
    }
}
