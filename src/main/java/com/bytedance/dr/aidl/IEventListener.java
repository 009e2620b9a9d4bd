/*
 * Receives two kinds of events over Binder: call code 1 carries a fixed set of primitive values
 * and a string, call code 2 carries an int and an optional Bundle. Stub registers itself under a
 * descriptor and returns itself as its binder, and onTransact checks the token, unpacks each call
 * and hands it to the abstract onPrimitiveEvent or onBundleEvent.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.textcodec.strings.decode.TextDecoder;

public interface IEventListener extends IInterface {

    void onPrimitiveEvent(int code, long longValue, boolean boolValue, float floatValue, double doubleValue, String stringValue);

    void onBundleEvent(int code, Bundle bundle);

    abstract class Stub extends Binder implements IEventListener {

        public Stub() {
            attachInterface(this, TextDecoder.decode(new byte[]{}, 186));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = TextDecoder.decode(new byte[]{}, 245);
            if (code != 1) {
                if (code == 2) {
                    data.enforceInterface(descriptor);
                    // After the int comes a flag: nonzero means a Bundle follows in the parcel,
                    // zero passes null.
                    onBundleEvent(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                } else {
                    // 1598968902 is the interface descriptor query transaction.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(descriptor);
                    return true;
                }
            } else {
                data.enforceInterface(descriptor);
                // Arguments are read in the exact order the sender wrote them: int, long, an int
                // turned into a boolean, float, double, then string.
                onPrimitiveEvent(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
            }
            // Calls 1 and 2 both end here, writing an empty exception header so the caller's
            // readException returns normally.
            reply.writeNoException();
            return true;
        }
    }
}
