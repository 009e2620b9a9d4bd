/*
 * Proxy that fetches a device identifier string from a remote binder service with transaction code
 * 1 and no arguments. A remote exception, a transport failure or any other Exception yields null
 * instead of propagating, and the finally block recycles both parcels either way.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface IDeviceIdProvider extends IInterface {
	final class DeviceIdProviderProxy implements IDeviceIdProvider {
		private IBinder binder;

		public DeviceIdProviderProxy(IBinder binder) {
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
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 24));
				this.binder.transact(1, data, reply, 0);
				reply.readException();
				result = reply.readString();
				return result;
			} catch (Exception exception) {
			} finally {
				reply.recycle();
				data.recycle();
			}

			return null;
		}
	}
}
