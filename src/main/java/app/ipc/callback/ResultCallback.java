/*
 * Binder interface with a single call, sendResult, that passes a Bundle to another process. Stub
 * is the abstract receiving side, and Proxy is the sending side wrapped around a remote IBinder.
 * Proxy writes an interface token, a presence flag and the Bundle into a Parcel, sends it as
 * transaction 1, and rethrows any exception the remote side reports.
 */
package app.ipc.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.battery.codec.TextDecoder;

import com.common.text.codec.StringDecoder;

/**
 * -----------------------------------------------------------------------------
 * Class: app.ipc.callback.ResultCallback
 * -----------------------------------------------------------------------------
 */
public interface ResultCallback extends IInterface{

    void sendResult(Bundle data) throws RemoteException;

    abstract class Stub extends Binder implements ResultCallback {

        /**
         * Set to 0 in the static block; Proxy reads it only after a transaction fails.
         */
        public static final int callbackCode;

        static {
            callbackCode = 0;
            TextDecoder.decode(new byte[]{}, 27);
        }

        public static class Proxy implements ResultCallback {

            /**
             * The remote binder that receives every call; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendResult(Bundle data) throws RemoteException{
                // Both parcels come from the system pool and must be recycled in the finally
                // block.
                Parcel _data = Parcel.obtain();
                Parcel _result = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 105));
                    // The presence flag is always written as 1, so data must not be null:
                    // writeToParcel is called on it directly.
                    int _hasData = 1;
                    _data.writeInt(_hasData);
                    data.writeToParcel(_data,0);

                    if(!remote.transact(1,_data,_result,0)){
                        // the value is read but not used
                        int code = Stub.callbackCode;
                    }
                    // Rethrows, on this side, an exception the remote implementation wrote into
                    // the reply.
                    _result.readException();
                } finally {
                    _result.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
