/*
 * Used by UpdateUserInfoTask for a non-zero type: copies the agent's result into a new string map
 * and passes it to SdkBridge.onUserInfoResult with the task's agent type.
 */
package app.analytics.core;

import com.fenlatra.SdkBridge;

import java.util.HashMap;

public class UpdateUserInfoTypedCallback implements ParamsCallback {
    public final UpdateUserInfoTask task;

    public UpdateUserInfoTypedCallback(UpdateUserInfoTask updateUserInfoTask) {
        this.task = updateUserInfoTask;
    }

    @Override
    public void onParams(EventParams eventParams) {
        HashMap<String, String> hashMap = new HashMap<>();
        eventParams.fillMap(hashMap);
        SdkBridge.onUserInfoResult(this.task.agentType, hashMap);
    }
}
