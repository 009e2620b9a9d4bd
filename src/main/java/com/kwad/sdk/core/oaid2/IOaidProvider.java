/*
 * Binder proxy implementing getOaid by sending transaction 1 with only an interface token and
 * reading back one string. readException runs before readString, so a remote-side exception is
 * detected before the payload is read; that exception, like any other, is swallowed and null is
 * returned.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface IOaidProvider extends IInterface {

	String getOaid();

	final class OaidProviderProxy implements IOaidProvider {
		private IBinder binder;

		public OaidProviderProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		@Override
		public final String getOaid() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			String result;
			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 181));
				this.binder.transact(1, data, reply, 0);
				reply.readException();
				result = reply.readString();
				return result;
			} catch (Exception e) {
			} finally {
				reply.recycle();
				data.recycle();
			}

			return null;
		}
	}
}
