// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.ServiceBlockingCall: the same blocking service call
// as ServiceConnector under the name some callers use.
package com.bytedance.bdtracker;

public class ServiceBlockingCall<SERVICE, RESULT> extends ServiceConnector<SERVICE, RESULT> {
    public interface Callback<SERVICE, RESULT> extends ServiceConnector.Callback<SERVICE, RESULT> {
    }

    public ServiceBlockingCall(android.content.Context context, android.content.Intent intent,
                               ServiceConnector.Callback<SERVICE, RESULT> callback) {
        super(context, intent, callback);
    }
}
