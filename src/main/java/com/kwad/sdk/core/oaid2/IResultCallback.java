/*
 * Binder stub that a remote service calls back into, with subclasses implementing onResult. The
 * constructor attaches this object under a descriptor so it can travel as a strong binder, for
 * instance through ICallbackRegistry. onTransact handles code 1 by consuming its arguments, code 2
 * by calling onResult, and the descriptor query by answering with a string, and it passes other
 * codes to Binder.
 */
package com.kwad.sdk.core.oaid2;

import stringprotect.runtime.codec.text.impl.TextDecoder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.stringguard.codec.runtime.StringDecoder;

public interface IResultCallback extends IInterface {
	abstract class ResultStub extends Binder implements IResultCallback {
		public ResultStub() {
			this.attachInterface(this, TextDecoder.decode(new byte[]{}, 135));
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == 1) {
				// Reads and discards the arguments of this call
				data.enforceInterface(TextDecoder.decode(new byte[]{}, 22));
				data.readInt();
				data.readLong();
				data.readInt();
				data.readFloat();
				data.readDouble();
				data.readString();
				reply.writeNoException();
				return true;
			} else if (code == 2) {
				data.enforceInterface(TextDecoder.decode(new byte[]{}, 248));
				// The int after the result code is a presence flag: a nonzero value means a Bundle
				// follows in the parcel, and zero gives onResult null extras.
				this.onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
				reply.writeNoException();
				return true;
			} else if (code != 1598968902) {
				return super.onTransact(code, data, reply, flags);
			} else {
				// Interface descriptor request
				reply.writeString(StringDecoder.decode(new byte[]{}, 236));
				return true;
			}
		}

		public abstract void onResult(int resultCode, Bundle extras);
	}
}
