/*
 * Proxy over a remote binder that reads one identifier string through transaction code 3, sending
 * only the interface token. Any Exception, including one rethrown by readException, makes getID
 * return null, and the finally block recycles both parcels on every path.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface IIdService extends IInterface {

	final class IdServiceProxy implements IIdService {
		private final IBinder binder;

		public IdServiceProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		public final String getID() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			String result;
			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 60));
				this.binder.transact(3, data, reply, 0);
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
