/*
 * Runnable that fetches user info from the agent for agentType: type 0 registers a default
 * listener, any other type goes to performAction with that type, and both callbacks report to
 * SdkBridge.onUserInfoResult.
 */
package app.analytics.core;

public class UpdateUserInfoTask implements Runnable {
    public final int agentType;
    public final int type;

    public UpdateUserInfoTask(SocialManager manager, int i, int i2) {
        this.agentType = i;
        this.type = i2;
    }

    @Override
    public void run() {
        AnalyticsChannel agent = SocialManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            int i = this.type;
            if (i == 0) {
                agent.registerListener(new UpdateUserInfoDefaultCallback(this));
            } else {
                agent.performAction(new UpdateUserInfoTypedCallback(this), i);
            }
        }
    }
}
