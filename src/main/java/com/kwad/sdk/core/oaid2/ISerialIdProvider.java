/*
 * Proxy that asks a remote binder service for an identifier, keyed by a package name, a signature
 * and an id type and sent with transaction code 1. Exceptions end in a null return, and the
 * finally block recycles both parcels.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface ISerialIdProvider extends IInterface {

	String getSerID(String packageName, String signature, String idType);

	final class SerialIdProviderProxy implements ISerialIdProvider {
		private IBinder binder;

		public SerialIdProviderProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		@Override
		public final String getSerID(String packageName, String signature, String idType) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			String result;
			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 236));
				// Parcel data is read positionally, so these three writes must keep the order the
				// remote side expects; swapping them would change which value the service takes as
				// which.
				data.writeString(packageName);
				data.writeString(signature);
				data.writeString(idType);
				this.binder.transact(1, data, reply, 0);
				reply.readException();
				result = reply.readString();
				return result;
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}

			return null;
		}
	}
}
