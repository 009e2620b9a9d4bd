/*
 * Runnable that looks up the agent for agentType and, if one exists, sets a LoginCallback on it;
 * when no agent matches, nothing happens.
 */
package app.analytics.core;

public class LoginTask implements Runnable {
    public final int agentType;

    public LoginTask(SocialManager manager, int i) {
        this.agentType = i ;
    }

    @Override
    public void run() {
        AnalyticsChannel agent = SocialManager.getInstance().getAgent(this.agentType);
        if (agent != null) {
            agent.setCallback(new LoginCallback(this));
        }
    }
}
