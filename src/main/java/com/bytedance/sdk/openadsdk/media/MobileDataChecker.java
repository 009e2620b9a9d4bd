/*
 * Implements DataConnectionChecker by reading the ServiceState of the default data subscription
 * and testing one int from it through reflection. The answer is true only on API 29 or later, when
 * a permission named by a decoded string is granted, and when that int is 2 or 3. A null context,
 * an older platform or any exception gives false.
 */
package com.bytedance.sdk.openadsdk.media;

import text.runtime.decoding.xor.keyed.KeyedStringDecoder;

import android.content.Context;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.text.runtime.decoding.StringDecoder;
import com.bytedance.sdk.component.utils.DataConnectionChecker;

import java.lang.reflect.Method;

public class MobileDataChecker implements DataConnectionChecker {
    @Override
    public boolean isConnected(Context context, TelephonyManager telephonyManager) {
        return isDataConnected(context, telephonyManager);
    }

    private static boolean isDataConnected(Context context, TelephonyManager telephonyManager) {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other result skips the
        // lookup and returns false.
        if (context != null && Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 56)) == 0) {
            try {
                int defaultDataSubId = getDefaultDataSubId();
                ServiceState serviceState = null;
                // -1 is SubscriptionManager's invalid subscription id, in which case the
                // TelephonyManager's own getServiceState is used instead of the per-subscription
                // call.
                if (defaultDataSubId == -1) {
                    serviceState = telephonyManager.getServiceState();
                } else {
                    // 通过反射读取默认数据卡对应的 ServiceState
                    Method method = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 79), Integer.TYPE);
                    method.setAccessible(true);
                    // The method found above takes the subscription id as its single int argument.
                    serviceState = (ServiceState) method.invoke(telephonyManager, defaultDataSubId);
                }
                return isNetworkActive(serviceState);
            } catch (Exception e2) {
                return false;
            }
        }
        return false;
    }

    private static int getDefaultDataSubId() {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /**
     * A null serviceState throws inside the try and yields false, as does a missing method or a
     * result that is not an Integer.
     */
    private static boolean isNetworkActive(ServiceState serviceState) {
        try {
            Method method = serviceState.getClass().getMethod(KeyedStringDecoder.decode(new byte[]{}, 121));
            if (method != null) {
                method.setAccessible(true);
                int intValue = (Integer) method.invoke(serviceState);
                // Only the values 2 and 3 count as active; every other value gives false.
                return intValue == 3 || intValue == 2;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
