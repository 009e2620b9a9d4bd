/*
 * Binder proxy with two queries over the same remote object, both sent as transaction 1:
 * getVersion reads a string reply and isSupported reads an int. Each writes an interface token,
 * checks for a remote exception and recycles its parcels in finally. On failure getVersion gives
 * null and isSupported gives false.
 */
package com.kwad.sdk.core.oaid2;

import stringprotect.runtime.codec.text.impl.TextDecoder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.stringguard.codec.runtime.StringDecoder;

public interface IVersionService extends IInterface {

	final class VersionServiceProxy implements IVersionService {
		private IBinder binder;

		public VersionServiceProxy(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public final IBinder asBinder() {
			return this.binder;
		}

		public final String getVersion() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();

			String result;
			try {
				data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 136));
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

		public final boolean isSupported() {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			boolean supported = false;

			try {
				data.writeInterfaceToken(TextDecoder.decode(new byte[]{}, 193));
				this.binder.transact(1, data, reply, 0);
				reply.readException();
				// A reply of 0 counts as supported. Any other value, or an exception thrown before
				// this read, leaves the result false.
				if (reply.readInt() == 0) {
					supported = true;
				}
			} catch (Exception e) {
			} finally {
				data.recycle();
				reply.recycle();
			}

			return supported;
		}
	}
}
