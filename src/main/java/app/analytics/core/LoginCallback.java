/*
 * Receives an agent's login result, copies its parameters into a fresh string map and passes them
 * to SdkBridge.onLoginResult with the task's agent type.
 */
package app.analytics.core;

import com.fenlatra.SdkBridge;

import java.util.HashMap;

public class LoginCallback implements ParamsCallback {
    public final LoginTask task;

    public LoginCallback(LoginTask loginTask) {
        this.task = loginTask;
    }

    @Override
    public void onParams(EventParams eventParams) {
        HashMap<String, String> hashMap = new HashMap<>();
        eventParams.fillMap(hashMap);
        SdkBridge.onLoginResult(this.task.agentType, hashMap);
    }
}
