// Stand-in for the plugin framework's binder interface com.bytedance.pangle.PluginServiceConnection: the connection a
// plugin hands in when it binds a service (its binder, and the call that it is connected); only the members its callers use.
package com.bytedance.pangle;

public interface PluginServiceConnection {
    android.os.IBinder getBinder() throws android.os.RemoteException;
    void connected(android.content.ComponentName name, android.os.IBinder service) throws android.os.RemoteException;
}
