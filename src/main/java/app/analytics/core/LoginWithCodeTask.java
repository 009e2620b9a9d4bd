/*
 * Runnable that finds the agent for agentType and calls requestByType with the stored type and a
 * LoginWithCodeCallback; with no matching agent nothing is requested or reported.
 */
package app.analytics.core;

public class LoginWithCodeTask implements Runnable {
    public final int agentType;
    public final int type;

    public LoginWithCodeTask(SocialManager manager, int i, int i2) {
        this.agentType = i;
        this.type = i2;
    }

    @Override
    public void run() {
        AnalyticsChannel agent = SocialManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.requestByType(this.type, new LoginWithCodeCallback(this));
        }
    }
}
