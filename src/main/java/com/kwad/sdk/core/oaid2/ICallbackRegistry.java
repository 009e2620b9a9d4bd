/*
 * Client side of a remote callback registry: registerCallback sends transaction 2 and
 * unregisterCallback sends transaction 3, each carrying an interface token and the callback's
 * binder over the wrapped IBinder. Neither returns a value, and any Throwable, including a remote
 * exception raised by readException, is swallowed before both parcels are recycled.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface ICallbackRegistry extends IInterface {

	final class RegistryStub extends Binder implements ICallbackRegistry {
		private IBinder binder;

		public RegistryStub(IBinder binder) {
			this.binder = binder;
		}

		public final void registerCallback(IResultCallback iResultCallback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 57));
				// A non-null callback is cast to ResultStub, which is itself a Binder, so the
				// callback object travels as a strong binder reference the remote side can call
				// back through; a null callback writes a null binder.
				data.writeStrongBinder(iResultCallback != null ? (IResultCallback.ResultStub) iResultCallback : null);
				this.binder.transact(2, data, reply, 0);
				StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 129));
				message.append(this.binder);
				reply.readException();
			} catch (Throwable throwable) {
			}
			data.recycle();
			reply.recycle();
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		public final void unregisterCallback(IResultCallback iResultCallback) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 65));
				data.writeStrongBinder(iResultCallback != null ? (IResultCallback.ResultStub) iResultCallback : null);
				this.binder.transact(3, data, reply, 0);
				reply.readException();
			} catch (Throwable throwable) {
			}
			reply.recycle();
			data.recycle();
		}
	}
}
