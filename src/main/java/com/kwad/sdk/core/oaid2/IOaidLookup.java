/*
 * Binder proxy implementing getOAID: it sends transaction 1 carrying just the interface token and
 * returns the string the remote side writes back. Failures are caught and become a null result, so
 * a null return can mean either that no value was sent or that the call failed.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface IOaidLookup extends IInterface {

	String getOAID();

	final class OaidLookupProxy implements IOaidLookup {
		private IBinder binder;

		public OaidLookupProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		@Override
		public final String getOAID() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			String result;
			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 235));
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
