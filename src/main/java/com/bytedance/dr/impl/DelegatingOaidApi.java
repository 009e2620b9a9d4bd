/*
 * Reads an advertising identifier from a bound system service when one package is installed with
 * version code 1 or higher, and otherwise hands calls to the wrapped fallback OaidApi.
 * support(context) evaluates the cached version check with a context, and getName and getOaid
 * consult the same cached check before choosing a path. On the service path getOaid binds through
 * ServiceBlockingCall and builds a Parcel by hand from the caller's package name, its
 * signing-certificate digest and a fixed string. The reply string becomes the identifier. The
 * digest comes from getSignatureDigest, so an app whose signatures can't be read sends nothing and
 * gets a null identifier.
 */
package com.bytedance.dr.impl;

import stringcodec.runtime.secondary.codec.impl.Decoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.stringcodec.runtime.primary.StringDecoder;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.CachedValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBlockingCall;
import com.bytedance.bdtracker.TextUtil;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.ISession;

import java.security.MessageDigest;

public final class DelegatingOaidApi implements OaidApi {

    /**
     * Used whenever the version check is false. It may be null, and then this class takes its own
     * path even when the check fails.
     */
    public final OaidApi fallback;

    /**
     * True when the service package is installed with a version code of at least 1.
     */
    public CachedValue<Boolean> versionCheck = new CachedValue<Boolean>() {

        @Override
        public Boolean compute(Object[] params) {
            // Declared outside the try because the same package name is passed to the error log on
            // failure.
            final String service = Decoder.decode(new byte[]{}, 17);
            try {
                Context context = (Context) params[0];
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, service, 0);
                if (packageInfo != null) {
                    long version;
                    // getLongVersionCode exists only from API 28 (P), so older releases read the
                    // int versionCode field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        version = packageInfo.getLongVersionCode();
                    } else {
                        version = packageInfo.versionCode;
                    }

                    LoggerImpl.global().debug(Decoder.decode(new byte[]{}, 37) + version);
                    // Any installed version from 1 upward enables the service path; for example,
                    // version 0 yields false.
                    return version >= 1;
                }

                // A null PackageInfo falls through to return false.
                LoggerImpl.global().warn(Decoder.decode(new byte[]{}, 140));
            } catch (Throwable ignores) {
                // Any failure, including a params array without a Context, is logged and treated
                // as unsupported.
                LoggerImpl.global().error(1, Decoder.decode(new byte[]{}, 227), ignores, new Object[]{service});
            }

            return false;
        }
    };


    public DelegatingOaidApi(OaidApi fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getName() {
        // Delegates only when a fallback exists and the check is false; otherwise it reports this
        // class's own name.
        if (fallback != null && !this.versionCheck.get()) {
            return fallback.getName();
        }

        return StringDecoder.decode(new byte[]{}, 125);
    }

    @Override
    public Oaid getOaid(@NonNull final Context context) {
        if (fallback != null && !this.versionCheck.get()) {
            return fallback.getOaid(context);
        }

        String service = Decoder.decode(new byte[]{}, 153);
        String action = Decoder.decode(new byte[]{}, 54);

        Intent intent = new Intent();
        // The explicit component plus the action target one specific service rather than letting
        // the system pick one.
        ComponentName componentName = new ComponentName(service, Decoder.decode(new byte[]{}, 22));
        intent.setComponent(componentName);
        intent.setAction(action);


        // The start time lets the callback log how long binding took before the transaction
        // starts.
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(Decoder.decode(new byte[]{}, 13), new Object[0]);
        String msg = new ServiceBlockingCall<>(context, intent, new ServiceBlockingCall.Callback<ISession, String>() {

            @Override
            public ISession asInterface(IBinder service) {
                return ISession.Stub.asInterface(service);
            }

            @Override
            public String call(ISession service) throws RemoteException {
                // A null interface or an empty signature digest both end in a null identifier.
                if (service != null) {
                    final String devSign = getSignatureDigest(context);
                    LoggerImpl.global().debug(TextUtil.concat(Decoder.decode(new byte[]{}, 12), devSign));
                    if (!TextUtils.isEmpty(devSign)) {
                        LoggerImpl.global().debug(TextUtil.newBuilder(Decoder.decode(new byte[]{}, 1))
                                .append(System.currentTimeMillis() - startTime).toString());
                        final String packageName = context.getPackageName();
                        final String runnableUuid = StringDecoder.decode(new byte[]{}, 51);
                        // Casting to Proxy2 exposes mRemote, so the transaction is written by hand
                        // with transaction code 1.
                        ISession.Stub.Proxy2 proxy = (ISession.Stub.Proxy2) service;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The parcel layout is interface token, package name, digest, then the
                            // fixed string. Changing this order changes what the remote side
                            // receives.
                            data.writeInterfaceToken(Decoder.decode(new byte[]{}, 79));
                            data.writeString(packageName);
                            data.writeString(devSign);
                            data.writeString(runnableUuid);
                            proxy.mRemote.transact(1, data, reply, 0);
                            // readException rethrows any exception the remote side reported,
                            // before the string is read.
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }

                return null;
            }
        })
                .execute();

        // A Result is returned even when the call produced null, so callers must check
        // result.oaid.
        Result result = new Result();
        result.oaid = msg;
        return result;
    }

    @Override
    public boolean support(Context context) {
        // Without a context the version check can't run, so the answer is false and the fallback
        // is not asked.
        if (context == null) {
            return false;
        }

        // Passing the context here lets the check compute with it; getName and getOaid call get()
        // without arguments.
        Boolean enabled = this.versionCheck.get(context);
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 30) + enabled);
        // When the check fails and a fallback exists, the fallback's answer replaces this one.
        if (fallback != null && !enabled) {
            LoggerImpl.global().debug(TextUtil.newBuilder(StringDecoder.decode(new byte[]{}, 52))
                    .append(fallback.support(context)).toString());
            return fallback.support(context);
        }

        return enabled;
    }

    /**
     * Hex-encoded digest of the app's first signing certificate, or null.
     */
    public final String getSignatureDigest(Context context) {
        Signature[] signatures = null;
        try {
            // GET_SIGNATURES fills the legacy signatures array; any lookup failure leaves it null.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        } catch (Throwable local) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 60), local, new Object[0]);
        }

        // With no readable signature there is no digest, which makes getOaid skip the remote call.
        if (signatures == null || signatures.length <= 0) {
            return null;
        }

        // Only the first certificate is hashed.
        byte[] input = signatures[0].toByteArray();
        try {
            MessageDigest algorithm = MessageDigest.getInstance(Decoder.decode(new byte[]{}, 22));
            if (algorithm != null) {
                byte[] result = algorithm.digest(input);
                StringBuilder sb = new StringBuilder();
                for (byte tmp : result) {
                    // Adding 0x100 forces three hex digits, so substring(1, 3) keeps a zero-padded
                    // byte: 0x0A becomes 0x10A, "10a", then "0a"; byte -1 masks to 0xFF, then
                    // 0x1FF, "ff".
                    sb.append(Integer.toHexString(0x0100 + (tmp & 0x00FF)).substring(1, 3));
                }

                return sb.toString();
            }
        } catch (Throwable ex) {
            // Algorithm lookup failures are logged and give null, just like a missing signature.
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 213), ex, new Object[0]);
        }

        return null;
    }
}
