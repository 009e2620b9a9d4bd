/*
 * Requests a cellular network with internet capability, binds the whole process to it, and tells a
 * caller-supplied callback when the first network arrives. bind and unbind share the
 * ConnectivityManager, a single NetworkCallback and the bound flag under the object's lock. The
 * NetworkCallback is created once and reused until unbind clears it. Losing the network or finding
 * none clears the process binding and unregisters through unbind, and calling bind while the flag
 * is set unbinds instead of requesting again.
 */
package com.kwad.sdk.mobileid.network;

import runtime.strings.codec.impl.Decoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.stringcodec.core.decode.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;

public final class NetworkBinder {
    /**
     * Written from the network callback and read in bind, so volatile keeps the latest value
     * visible across threads.
     */
    private volatile boolean bound = false;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    /**
     * 绑定蜂窝网络并通过回调通知结果
     */
    @SuppressLint("MissingPermission")
    public final void bind(Context context, final BindCallback callback) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            try {
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();

                // The same instance must be kept because unbind passes it to
                // unregisterNetworkCallback, which can only remove the callback that was
                // registered.
                if (this.callback == null) {
                    this.callback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            // Routes the process's new sockets over the cellular network. The
                            // caller hears only about the first availability, because bound is
                            // checked before it is set.
                            connectivityManager.bindProcessToNetwork(network);
                            if (callback != null && !bound) {
                                callback.onBound();
                            }
                            bound = true;
                        }

                        @Override
                        public void onLost(Network network) {
                            // Passing null drops the process binding so traffic returns to the
                            // default network.
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(StringDecoder.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 81));
                            unbind();
                        }

                        /**
                         * 找不到网络
                         */
                        @Override
                        public void onUnavailable() {
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(Decoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 233));
                            unbind();
                        }
                    };
                }

                if (!bound) {
                    connectivityManager.requestNetwork(request, this.callback);
                } else {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 160), Decoder.decode(new byte[]{}, 177));
                    unbind();
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    /**
     * Does nothing when no callback is registered. Otherwise it unregisters the callback and
     * reports any failure, then clears the process binding and the callback so a later bind
     * creates a new one.
     */
    public final void unbind() {
        synchronized (this) {
            if (callback == null) {
                return;
            }
            try {
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            connectivityManager.bindProcessToNetwork(null);
            callback = null;
        }
    }

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        // Looks up a system service by a fixed name and casts it to ConnectivityManager.
        return (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 179));
    }

    public static abstract interface BindCallback {
        public abstract void onBound();
    }
}
