/*
 * Hosts an Android Service that forwards its lifecycle callbacks to an SVSD delegate, which it
 * gets from the manager's PO factory the first time it is needed. Binding creates the delegate
 * synchronously. A start command instead triggers creation in the background and is queued in
 * pendingCommands in the meantime. Once the background task has the delegate, the main thread
 * calls its onCreate, replays the queue in arrival order, and only then stores it in the delegate
 * field. Callbacks that arrive while no delegate exists are dropped, except onUnbind, which falls
 * back to the superclass.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.protect.text.codec.StringDecoder;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;

import guard.runtime.text.codec.strings.StringCipher;

import java.util.LinkedList;

public class DownloadService extends Service {
    /** A start command received before the delegate was ready, replayed once it is. */
    public static class PendingCommand {
        public PendingCommand(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }

        public final int flags;
        public final Intent intent;
        public final int startId;
    }

    /**
     * Null until creation succeeds, which is why every forwarding callback checks it first.
     */
    public SVSD delegate;
    /**
     * Set when a background creation is submitted, so later start commands only queue instead of
     * submitting another creation.
     */
    public boolean initializing;
    /**
     * Used only on the main thread: onStartCommand adds to it and the posted replay task drains
     * it.
     */
    public LinkedList<PendingCommand> pendingCommands;

    /**
     * Starts this service with the manager's a() value as an extra and a fixed action; a null
     * context is logged and nothing is started.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 164));
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        String aid = com.qq.e.comm.managers.a.b().a();
        intent.putExtra(StringCipher.decode(new byte[]{}, 40), aid);
        intent.setAction(StringCipher.decode(new byte[]{}, 120));
        context.startService(intent);
    }

    public DownloadService(){
        this.delegate = null;
        this.initializing =  false;
        this.pendingCommands = new LinkedList<>();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (this.delegate != null) {
            return this.delegate.onBind(intent);
        } else {
            String aid = intent.getStringExtra(StringCipher.decode(new byte[]{}, 156));
            new StringBuilder().append(StringCipher.decode(new byte[]{}, 118)).append(aid);
            // Without the extra, or if synchronous creation fails, null is returned and the client
            // receives no binder.
            if (TextUtils.isEmpty(aid) || !ensureDelegate(true)) {
                return null;
            }
            return this.delegate.onBind(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (this.delegate != null) {
            this.delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent stops only this start id. The return value 2 is START_NOT_STICKY, so the
        // system does not restart the service for this command.
        if (intent == null) {
            stopSelf(startId);
            return 2;
        } else if (TextUtils.isEmpty(intent.getStringExtra(StringCipher.decode(new byte[]{}, 226)))) {
            GDTLogger.w(StringCipher.decode(new byte[]{}, 89));
            return 2;
        } else if (ensureDelegate(false)) {
            return this.delegate.onStartCommand(intent, flags, startId);
        } else {
            // Queued until the asynchronously created delegate is available
            this.pendingCommands.add(new PendingCommand(intent, flags, startId));
            return 2;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (this.delegate != null) {
            this.delegate.onTaskRemoved(rootIntent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (this.delegate != null) {
            this.delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (this.delegate != null) {
            return this.delegate.onUnbind(intent);
        }
        // With no delegate, the Service default result is returned.
        return super.onUnbind(intent);
    }

    /**
     * Returns true if the delegate is ready. With sync it is created right away;
     * otherwise it is created in the background and false is returned meanwhile.
     */
    public final boolean ensureDelegate(boolean sync) {
        if (this.delegate != null) {
            return true;
        }
        final com.qq.e.comm.managers.a manager = com.qq.e.comm.managers.a.b();
        // When d() on the manager returns false, no creation is attempted in either mode.
        if (!manager.d()) {
            return false;
        }
        // The sync path creates and starts the delegate on the caller's thread; any throwable is
        // logged and reported as false.
        if (sync) {
            try {
                this.delegate = manager.c().getPOFactory().getAPKDownloadServiceDelegate(this);
                this.delegate.onCreate();
                return true;
            } catch (Throwable e) {
                GDTLogger.w(StringDecoder.decode(new byte[]{}, 78), e);
                return false;
            }
        } else if (this.initializing) {
            return false;
        } else {
            this.initializing = true;
            // The factory call runs inside a task submitted to g, not on the calling thread.
            com.qq.e.comm.managers.a.g.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        final SVSD delegate = manager.c().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                        // A null result is only logged; the delegate field stays null and the
                        // queued commands stay in pendingCommands.
                        if (delegate == null) {
                            GDTLogger.w(StringDecoder.decode(new byte[]{}, 217));
                        } else {
                            // Finish setup on the main thread and replay the queued commands
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    delegate.onCreate();
                                    // Polling until empty replays the commands in FIFO order. The
                                    // delegate is assigned only after the queue is drained.
                                    // Because onStartCommand also runs on the main thread, no
                                    // command can be added between the last poll and the
                                    // assignment.
                                    while (true) {
                                        PendingCommand pendingCommand = DownloadService.this.pendingCommands.poll();
                                        if (pendingCommand == null) {
                                            DownloadService.this.delegate = delegate;
                                            return;
                                        }
                                        delegate.onStartCommand(pendingCommand.intent, pendingCommand.flags, pendingCommand.startId);
                                    }
                                }
                            });
                        }
                    } catch (Throwable e) {
                        // A throwable from the factory is logged, and the delegate field stays
                        // null.
                        GDTLogger.w(StringCipher.decode(new byte[]{}, 214), e);
                    }
                }
            });
            // Returns false right away; the caller queues its command, which the posted task
            // replays later.
            return false;
        }
    }
}
