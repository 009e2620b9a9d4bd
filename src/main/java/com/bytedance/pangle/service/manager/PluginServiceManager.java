/*
 * Runs plugin-supplied PluginService objects inside the host and serves as the binder stub through
 * which start, bind, unbind and stop requests arrive. Requests are handled on the main thread. A
 * call already on the main looper runs at once, and other calls are posted to a main-looper
 * Handler. Before Zeus has initialized, bind and start requests wait in pendingTasks until
 * runPendingTasks posts them. A service is created lazily from its plugin's class loader and
 * driven through onCreate, onStartCommand, onBind, onUnbind and onDestroy. The per-component
 * collections record started versus bound-only services, their binders and connected clients, and
 * decide when a service is idle enough to destroy.
 */
package com.bytedance.pangle.service.manager;

import ad.text.decode.bytes.cipher.Decoder;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.guard.strings.runtime.StringDecoder;
import com.bytedance.pangle.PluginServiceAidl;
import com.bytedance.pangle.PluginServiceConnection;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.PluginService;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PluginServiceManager extends PluginServiceAidl.PluginServiceStub {

    /**
     * Double-checked locking in getInstance relies on this field being volatile, so other threads
     * see a fully constructed manager.
     */
    private static volatile PluginServiceManager instance;

    /**
     * Holds one binder per component. It comes from the first onBind and is reused for every later
     * bind until destroyService clears it.
     */
    private final HashMap<ComponentName, IBinder> binders = new HashMap<>();

    /**
     * Holds the connected clients of each component. An entry is removed when its last connection
     * unbinds, which is what destroyIfIdle checks as "no bindings".
     */
    private final HashMap<ComponentName, ConnectionSet> bindings = new HashMap<>();

    /**
     * Records the intent each connection bound with, so that unbindLocked can hand it to onUnbind.
     */
    private final ConnectionMap<Intent> intentMap = new ConnectionMap<>();

    private final HashMap<ComponentName, PluginService> services = new HashMap();

    /**
     * Holds components that startServiceLocked created. Unlike services created only by a bind,
     * these are not destroyed just because their last binding ends.
     */
    private final HashSet<ComponentName> createdServices = new HashSet();

    /**
     * Holds components that got a stop request while still bound. destroyIfIdle destroys them once
     * no bindings remain.
     */
    private final HashSet<ComponentName> pendingDestroy = new HashSet<>();

    /**
     * Holds work deferred until Zeus is initialized. Only bindService and startService add to it,
     * and runPendingTasks drains it.
     */
    private final List<Runnable> pendingTasks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PluginServiceManager() {
    }

    public static PluginServiceManager getInstance() {
        if (instance == null) {
            synchronized (PluginServiceManager.class) {
                if (instance == null) {
                    instance = new PluginServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry points such as this one let the posted runnables reach the synchronized
     * per-instance methods.
     */
    public static ComponentName startServiceFor(PluginServiceManager pluginServiceManager, Intent service, String pluginPkg) {
        return pluginServiceManager.startServiceLocked(service, pluginPkg);
    }

    @Override
    public boolean bindService(Intent intent, final PluginServiceConnection connection, final int flags, final String pkgName) throws RemoteException {
        // Off the main thread, or before initialization, this returns true at once even though the
        // later bindLocked may fail; such a failure is only logged.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindLocked(intent, connection, flags, pkgName);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bindServiceFor(PluginServiceManager.this, intent, connection, flags, pkgName);
                        } catch (RemoteException e) {
                            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 42), e);
                        }
                    }
                });
                return true;
            }
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindServiceFor(PluginServiceManager.this, intent, connection, flags, pkgName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 192), e);
                    }
                }
            });
            return true;
        }
    }

    // Map keyed by connections that also matches a key holding the same binder.
    public class ConnectionMap<T> extends HashMap<PluginServiceConnection, T> {

        @Override
        public boolean containsKey(@Nullable Object key) {
            // If the exact key is absent, any stored connection whose binder is the same object
            // counts as a match. A different wrapper around an already-bound client is therefore
            // recognised. A RemoteException from getBinder is reported and that entry is skipped.
            boolean hasKey = super.containsKey(key);
            if (hasKey) {
                return hasKey;
            }
            if (!(key instanceof PluginServiceConnection)) {
                return false;
            }
            for (PluginServiceConnection c : keySet()) {
                try {
                    if (c.getBinder() == ((PluginServiceConnection) key).getBinder()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }
            return false;
        }

        @Nullable
        @Override
        public T remove(@Nullable Object key) {
            // On a miss, the loop looks for a stored connection with the same binder and removes
            // that one instead. If nothing matches, conn stays null and super.remove(null)
            // normally returns null.
            T t = super.remove(key);
            if (t != null) {
                return t;
            } else {
                PluginServiceConnection conn = null;
                for (PluginServiceConnection c : keySet()) {
                    try {
                        if (c.getBinder() == ((PluginServiceConnection) key).getBinder()) {
                            conn = c;
                            break;
                        }
                    } catch (RemoteException e) {
                        ErrorReporter.report(e);
                    }
                }
                return super.remove(conn);
            }
        }
    }

    // Set of connections that also matches an element holding the same binder.
    public class ConnectionSet extends HashSet<PluginServiceConnection> {

        @Override
        public boolean contains(@Nullable Object key) {
            // The same binder-identity fallback as ConnectionMap.containsKey is used, so
            // bindLocked will not add a second wrapper for a client that is already connected.
            boolean hasKey = super.contains(key);
            if (hasKey) {
                return hasKey;
            }
            if (!(key instanceof PluginServiceConnection)) {
                return false;
            }
            for (PluginServiceConnection c : this) {
                try {
                    if (c.getBinder() == ((PluginServiceConnection) key).getBinder()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }
            return false;
        }

        @Override
        public boolean remove(@Nullable Object key) {
            // If no element is equal and none shares the binder, conn stays null. Removing null
            // then returns false unless null was stored.
            boolean ret = super.remove(key);
            if (ret) {
                return ret;
            } else {
                PluginServiceConnection conn = null;
                for (PluginServiceConnection c : this) {
                    try {
                        if (c.getBinder() == ((PluginServiceConnection) key).getBinder()) {
                            conn = c;
                            break;
                        }
                    } catch (RemoteException e) {
                        ErrorReporter.report(e);
                    }
                }
                return super.remove(conn);
            }
        }
    }

    /**
     * Each queued task is posted rather than run inline, so the tasks run later on the main thread
     * in queue order. The list is cleared right after posting, so no task is posted twice.
     */
    public void runPendingTasks() {
        for (Runnable runnable : pendingTasks) {
            if (runnable != null) {
                mainHandler.post(runnable);
            }
        }
        pendingTasks.clear();
    }

    @Override
    public ComponentName startService(final Intent service, final String pluginPkg) {
        // The intent's component is returned in every path, even when the start is deferred or the
        // service later fails to load.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startServiceLocked(service, pluginPkg);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startServiceFor(PluginServiceManager.this, service, pluginPkg);
                    }
                });
            }
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    startServiceFor(PluginServiceManager.this, service, pluginPkg);
                }
            });
        }
        return service.getComponent();
    }

    /**
     * Loads the plugin, creates the component class through its no-arg constructor from the
     * plugin's class loader, and attaches the plugin. Any exception, including class-not-found, a
     * failed cast or a null plugin, is reported together with the loadPlugin result, and null is
     * returned.
     */
    private PluginService loadService(final Intent service, final String pluginPkg) {
        ComponentName componentName = service.getComponent();
        PluginService pluginService = null;
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginPkg);
        boolean isPluginClassLoaderLoaded = false;
        try {
            isPluginClassLoaderLoaded = Zeus.loadPlugin(pluginPkg);
            Class<?> serviceClass = plugin.mClassLoader.loadClass(componentName.getClassName());
            pluginService = (PluginService) serviceClass.newInstance();
            pluginService.attach(plugin);
            return pluginService;
        } catch (Exception e) {
            ZeusLogger.errReport(Decoder.decode(new byte[]{}, 181), Decoder.decode(new byte[]{}, 226) + isPluginClassLoaderLoaded, e);
        }
        return null;
    }

    /**
     * On a component's first start, the service is created, stored and recorded as started. If
     * loading fails, nothing is stored, so a later start tries again.
     */
    private synchronized ComponentName startServiceLocked(Intent service, String pluginPkg) {
        ComponentName componentName = service.getComponent();
        if (!services.containsKey(componentName)) {
            PluginService pluginService = initService(service, pluginPkg);
            if (pluginService == null) {
                return componentName;
            }
            services.put(componentName, pluginService);
            createdServices.add(componentName);
        }
        PluginService pluginService = services.get(componentName);
        if (pluginService != null) {
            // Every start delivers the intent to onStartCommand with flags 0 and startId 0.
            pluginService.onStartCommand(service, 0, 0);
        }
        return componentName;
    }

    private PluginService initService(Intent service, String pluginPkg) {
        PluginService pluginService = loadService(service, pluginPkg);
        if (pluginService != null) {
            pluginService.onCreate();
        }
        return pluginService;
    }

    /**
     * Two rules decide here. A component not recorded as started is destroyed as soon as it has no
     * bindings entry. A started component is destroyed only after a stop request has put it in
     * pendingDestroy and no bindings remain. The return value tells whether destroyService ran.
     */
    private boolean destroyIfIdle(ComponentName componentName) {
        boolean isDestroy = false;
        if (!createdServices.contains(componentName)) {
            if (bindings.get(componentName) == null) {
                isDestroy = true;
                destroyService(componentName);
            }
        } else {
            if (pendingDestroy.contains(componentName)) {
                if (!bindings.containsKey(componentName)) {
                    isDestroy = true;
                    destroyService(componentName);
                }
            }
        }
        return isDestroy;
    }

    /**
     * Every piece of per-component state is cleared before onDestroy runs. The next start or bind
     * therefore creates a fresh instance and calls onBind again.
     */
    private void destroyService(ComponentName componentName) {
        PluginService pluginService = services.remove(componentName);
        pendingDestroy.remove(componentName);
        binders.remove(componentName);
        createdServices.remove(componentName);
        if (pluginService != null) {
            pluginService.onDestroy();
        }
    }

    /**
     * An unknown component returns false. A known one is marked pending destroy and is destroyed
     * now only if it has no bindings; otherwise the last unbind destroys it.
     */
    public synchronized boolean stopComponent(ComponentName component) {
        if (services.containsKey(component)) {
            pendingDestroy.add(component);
            return destroyIfIdle(component);
        }
        return false;
    }

    @Override
    public void unbindService(final PluginServiceConnection connection) {
        // Unlike bind and start, unbinding does not check whether Zeus has initialized; it only
        // moves the work to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindLocked(connection);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    unbindServiceFor(PluginServiceManager.this, connection);
                }
            });
        }
    }

    @Override
    public boolean stopService(final Intent service, final String pluginPkg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The request goes through the singleton, and stopService returns true whether or not
            // anything was stopped.
            getInstance().stopComponent(service.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    getInstance().stopComponent(service.getComponent());
                }
            });
        }
        return true;
    }

    public static void unbindServiceFor(PluginServiceManager pluginServiceManager, PluginServiceConnection connection) {
        pluginServiceManager.unbindLocked(connection);
    }

    /**
     * Finds the first component whose set holds the connection, by equality or shared binder, and
     * removes the connection and its intent. When the set becomes empty, the component's entry is
     * dropped and onUnbind gets that connection's intent. The loop must break after handling a
     * match, because removing from bindings during the keySet iteration would make the next step
     * throw ConcurrentModificationException.
     */
    private synchronized void unbindLocked(PluginServiceConnection connection) {
        for (ComponentName component : bindings.keySet()) {
            ConnectionSet set = bindings.get(component);
            if (set.contains(connection)) {
                set.remove(connection);
                Intent intent = intentMap.remove(connection);
                if (set.size() == 0) {
                    bindings.remove(component);
                    PluginService pluginService = services.get(component);
                    if (pluginService != null) {
                        pluginService.onUnbind(intent);
                    }
                }
                destroyIfIdle(component);
                break;
            }
        }
    }

    public static boolean bindServiceFor(PluginServiceManager pluginServiceManager, Intent intent, PluginServiceConnection connection, int flags, String pkgName) throws RemoteException {
        return pluginServiceManager.bindLocked(intent, connection, flags, pkgName);
    }

    /**
     * The first bind creates the service without recording it as started, so it is destroyed once
     * its last binding ends unless a start follows.
     */
    private synchronized boolean bindLocked(Intent service, PluginServiceConnection connection, int flags, String pluginPkg) throws RemoteException {
        ComponentName componentName = service.getComponent();
        if (!services.containsKey(componentName)) {
            PluginService pluginService = initService(service, pluginPkg);
            if (pluginService == null) {
                return false;
            }
            services.put(componentName, pluginService);
        }
        PluginService pluginService = services.get(componentName);
        // containsKey is true even for a stored null binder. onBind is therefore called at most
        // once per service lifetime, and after a null result later binds return true without ever
        // connecting.
        if (!binders.containsKey(componentName)) {
            binders.put(componentName, pluginService.onBind(service));
        }
        IBinder localBinder = binders.get(componentName);
        if (localBinder != null) {
            if (bindings.containsKey(componentName)) {
                // A connection already present, as the same object or one sharing its binder, is
                // neither added again nor notified again.
                if (!bindings.get(componentName).contains(connection)) {
                    bindings.get(componentName).add(connection);
                    intentMap.put(connection, service);
                    // The connected callback runs while the manager's lock is held.
                    connection.connected(componentName, localBinder);
                }
            } else {
                ConnectionSet connections = new ConnectionSet();
                connections.add(connection);
                bindings.put(componentName, connections);
                intentMap.put(connection, service);
                connection.connected(componentName, localBinder);
            }
        }
        return true;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
