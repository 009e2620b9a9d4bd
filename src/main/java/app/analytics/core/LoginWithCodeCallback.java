/*
 * Turns the result of a typed login request into a fresh string map and passes it to
 * SdkBridge.onLoginResult, tagged with the originating task's agent type.
 */
package app.analytics.core;

import com.fenlatra.SdkBridge;

import java.util.HashMap;

public class LoginWithCodeCallback implements ParamsCallback {
    public final LoginWithCodeTask task;

    public LoginWithCodeCallback(LoginWithCodeTask loginWithCodeTask) {
        this.task = loginWithCodeTask;
    }

    @Override
    public void onParams(EventParams eventParams) {
        HashMap<String, String> hashMap = new HashMap<>();
        eventParams.fillMap(hashMap);
        SdkBridge.onLoginResult(this.task.agentType, hashMap);
    }
}
