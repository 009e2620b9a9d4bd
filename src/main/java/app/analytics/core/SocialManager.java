/*
 * Keeps a single registry of AnalyticsChannel agents and routes login, share, invite, user-info,
 * permission and Activity lifecycle calls to the agent whose getType matches a requested int. init
 * reads agent class names from XML configs found through AssetConfigLoader and creates each by
 * reflection; an agent joins the registry only when the runnable it receives through postTask
 * runs. init also picks the default agent type from an asset XML. Most action methods post their
 * work through ThreadUtils.post2 and report through ParamsCallback or SdkBridge, while query
 * methods run on the caller's thread and return false or null when no agent matches. A wxAppid
 * value is held separately, with listeners queued until it is set, and launch results fan out to
 * registered ReportSink listeners.
 */
package app.analytics.core;

import app.core.AdSdk;
import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import ad.util.log.AssetConfigLoader;
import ad.util.log.ThreadUtils;
import app.common.format.codec.FormatDecoder;
import app.common.text.codec.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.guard.text.codec.StringDecoder;
import com.fenlatra.SdkBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * 聚合内部 登录，分享 等sdk
 */
public class SocialManager {

    /**
     * Registered agents, searched front to back by getAgent and iterated by the lifecycle methods;
     * entries are appended only from the runnables handed to each agent's postTask in
     * loadAgentClass.
     */
    private List<AnalyticsChannel> agents = new ArrayList<AnalyticsChannel>();
    /**
     * Written and read from different threads; volatile makes a value set by setWxAppid visible to
     * registerWxConfigCallback, which queues listeners while it is empty and answers at once
     * otherwise.
     */
    private volatile String wxAppid;
    /**
     * Listeners waiting for wxAppid, created lazily on first registration; each is called once and
     * then removed by notifyWxConfigCallbacks.
     */
    private CopyOnWriteArrayList<MessageListener> wxConfigCallbacks;
    /**
     * Set before any loading in init under the instance lock, so a second init call does nothing
     * even if the first one threw.
     */
    private boolean inited = false;
    /**
     * Agent class names collected by loadConfig; static and shared, cleared on each loadConfig run
     * that has a non-null context, then read by init.
     */
    private static final List<String> configFiles = new ArrayList<String>() {
    };
    /**
     * Lazily created singleton; the task and callback classes in this package reach the registry
     * through getInstance rather than through a passed reference.
     */
    private static SocialManager instance = null;
    /**
     * 0 until init runs, then 1 unless the asset XML selects 2, 3 or 4; read by getDefaultAgent.
     */
    private int defaultAgentType = 0;
    /**
     * ReportSink listeners for launch results, created lazily by registerMiniProgramCallbacks and
     * read by both dispatch methods.
     */
    private List<ReportSink> miniProgramCallbacks;

    public static SocialManager getInstance() {
        if (instance == null) {
            instance = new SocialManager();
        }
        return instance;
    }

    /**
     * Loads agents once: loadConfig fills configFiles, each name goes to loadAgentClass, then the
     * default type is chosen. Exceptions that loadConfig rethrows propagate from here, leaving
     * inited true with no agents loaded.
     */
    public void init() {
        synchronized (this) {
            if (!inited) {
                inited = true;
                loadConfig(AdManager.getInstance4().getContext());
                Iterator<String> it = configFiles.iterator();
                while (it.hasNext()) {
                    loadAgentClass(it.next());
                }
                // Fallback kept when the asset cannot be opened or parsed, the entry tag is
                // absent, or its text matches none of the four values; the comparisons below
                // ignore case.
                this.defaultAgentType = 1;
                // the default agent type is read from an XML file in the assets
                try {
                    InputStream in = AdManager.getInstance4().getContext().getAssets().open(TextDecoder.decode(new byte[]{}, 224));
                    Element docEle = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
                    if (docEle != null) {
                        // Only the first element with this tag is read; later ones are ignored.
                        Element entryNode = (Element) docEle.getElementsByTagName(StringDecoder.decode(new byte[]{}, 196)).item(0);
                        if (entryNode != null) {
                            String value = entryNode.getTextContent();
                            if (value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 165))) {
                                this.defaultAgentType = 1;
                            } else if (value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 134))) {
                                this.defaultAgentType = 2;
                            } else if (value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 225))) {
                                this.defaultAgentType = 3;
                            } else if (value.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 166))) {
                                this.defaultAgentType = 4;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds configFiles: the config name comes from AdSdk, AssetConfigLoader returns one XML text
     * per config, and the text of the first matching element in each becomes an agent class name.
     * A null context returns before clearing, so configFiles keeps its previous contents.
     */
    private void loadConfig(Context context) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 8));
        if (context == null) {
            return;
        }
        configFiles.clear();
        try {
            try {
                String configFileName = AdSdk.INSTANCE.getStringValue(StringDecoder.decode(new byte[]{}, 26));
                AppLog.debug(TextDecoder.decode(new byte[]{}, 62), TextDecoder.decode(new byte[]{}, 65) + configFileName);

                List<String> clsList = AssetConfigLoader.loadConfigsForKey(context, configFileName);
                AppLog.debug(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 226) + clsList);
                // Null or empty result leaves configFiles cleared, so init loads no agents.
                if (clsList == null || clsList.size() == 0) {
                    AppLog.debug(TextDecoder.decode(new byte[]{}, 26), TextDecoder.decode(new byte[]{}, 72));
                    return;
                }
                for (String clsXml : clsList) {
                    // getBytes uses the platform default charset; a parse failure jumps to the
                    // catch below and skips every remaining XML string, keeping names already
                    // added.
                    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(clsXml.getBytes())).getDocumentElement();
                    if (root != null) {
                        AppLog.debug(StringDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 228));
                        Element entry = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 251)).item(0);
                        if (entry != null) {
                            // Names are not deduplicated, so a class listed twice is created and
                            // registered twice, and getAgent returns the first.
                            configFiles.add(entry.getTextContent());
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 160) + entry.getTextContent());
                        }
                    }
                }
            } catch (IOException | ParserConfigurationException | SAXException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Anything not caught above, such as a RuntimeException, is logged and rethrown to
            // init.
            AppLog.debug(StringDecoder.decode(new byte[]{}, 98), TextDecoder.decode(new byte[]{}, 20));
            throw t;
        }
        AppLog.debug(StringDecoder.decode(new byte[]{}, 180), TextDecoder.decode(new byte[]{}, 86));
    }

    /**
     * Null if no registered agent has the default type, including before init or before that
     * agent's postTask runnable has run.
     */
    public AnalyticsChannel getDefaultAgent() {
        return getAgent(this.defaultAgentType);
    }

    /**
     * Linear search; the first agent with a matching getType wins, so a later agent of the same
     * type is never returned. Null when none match.
     */
    public AnalyticsChannel getAgent(int agentType) {
        for (AnalyticsChannel agent : this.agents) {
            if (agent.getType() == agentType) {
                return agent;
            }
        }
        return null;
    }

    /**
     * Loads className with this class's ClassLoader, keeps it only if it implements
     * AnalyticsChannel, and creates it through a public no-argument constructor. Lookup and
     * construction failures are swallowed, so a bad name just yields no agent.
     */
    private void loadAgentClass(final String className) {
        StringBuilder builder = new StringBuilder();
        String loadMessage = FormatDecoder.decodeAppend(new byte[]{}, 112, builder, className);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 171), loadMessage);
        if (className != null) {
            Class<?> cls = getClass();
            final Class<?> agenClass = AnalyticsChannel.class;
            ClassLoader cl = cls.getClassLoader();
            try {
                Class<?> cls2 = cl.loadClass(className);
                if (agenClass.isAssignableFrom(cls2)) {
                    final AnalyticsChannel agent = (AnalyticsChannel) cls2.newInstance();
                    AppLog.debug(StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 93));
                    // The agent is not registered here; it is added only when it runs the given
                    // runnable, so getAgent returns null for it until then.
                    agent.postTask(AdManager.getInstance4().getContext(), new Runnable() {
                        @Override
                        public void run() {
                            String addedMessage = StringDecoder.decode(new byte[]{}, 67) + className;
                            AppLog.debug(StringDecoder.decode(new byte[]{}, 158), addedMessage);
                            // Adds through the static accessor, which returns the live list rather
                            // than a copy.
                            SocialManager.getAgents(SocialManager.this).add(agent);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only pagetype 3 is acted on; any other value does nothing.
     */
    public void launchPage(int pagetype, String pagerParams, String pageSchemeName) {
        if (pagetype == 3) {
            try {
                // getPackageInfo throws when the package is not installed, sending control to the
                // catch, which opens the pageSchemeName URI instead; a failing startActivity in
                // the try lands there too.
                AdManager.getInstance4().getContext().getPackageManager().getPackageInfo(StringDecoder.decode(new byte[]{}, 48), 0);
                AdManager.getInstance4().getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, 187), Uri.parse(TextDecoder.decode(new byte[]{}, 78) + pagerParams)));
            } catch (Exception e) {
                AdManager.getInstance4().getContext().startActivity(new Intent(StringDecoder.decode(new byte[]{}, 71), Uri.parse(TextDecoder.decode(new byte[]{}, 10) + pageSchemeName)));
            }
        }
    }

    /**
     * Returns the registry itself, so callers that add or remove entries change what getAgent
     * sees.
     */
    public static List getAgents(SocialManager socialManager) {
        return socialManager.agents;
    }

    /**
     * Runs on the caller's thread. When paramValue is non-empty and contains one decoded string,
     * another decoded string is removed from it before both values go to setUserProperty.
     */
    public void launchMiniProgram(int agentType, String weixinOri, String paramValue) {
        AnalyticsChannel agent = getInstance().getAgent(agentType);
        if (agent != null) {
            if (!TextUtils.isEmpty(paramValue) && paramValue.contains(TextDecoder.decode(new byte[]{}, 81))) {
                paramValue = paramValue.replace(StringDecoder.decode(new byte[]{}, 54), "");
            }
            agent.setUserProperty(weixinOri, paramValue);
        }
    }

    /**
     * Always targets agent type 1, not the default type; with no such agent the callback receives
     * null, so callbacks must accept a null EventParams.
     */
    public void openWxCustomer(final String paramCofing, final String params, final ParamsCallback callback) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {

                AnalyticsChannel agent = SocialManager.getInstance().getAgent(1);
                if (agent != null) {
                    agent.queryUserInfo(paramCofing, params, callback);
                } else {
                    callback.onParams(null);
                }
            }
        });
    }

    /**
     * Synchronous; does nothing when no agent has agentType.
     */
    public void setUserInfo(int agentType, HashMap<String, String> weixinOri) {
        AnalyticsChannel agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.addExtras(weixinOri);
        }
    }

    /**
     * Returns a fresh map copied from the agent's getParams, or null when the agent or its params
     * are missing, so callers can tell no data from an empty map.
     */
    public HashMap<String, String> getUserInfo(int agentType) {
        EventParams parm;
        AnalyticsChannel agent = getInstance().getAgent(agentType);
        if (agent == null || (parm = agent.getParams()) == null) {
            return null;
        }
        HashMap<String, String> rst = new HashMap<>();
        parm.fillMap(rst);
        return rst;
    }

    /**
     * Hands the caller's callback to the agent inside a posted runnable; a missing agent triggers
     * callback.onParams(null) from that runnable.
     */
    public void login(final int type, final ParamsCallback callback) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {

                AnalyticsChannel agent = SocialManager.getInstance().getAgent(type);
                if (agent != null) {
                    agent.setCallback(callback);
                } else {
                    callback.onParams(null);
                }
            }
        });
    }

    /**
     * The result reaches SdkBridge.onLoginResult through LoginCallback rather than a caller
     * callback.
     */
    public void login(int agentType) {
        ThreadUtils.post2(new LoginTask(this, agentType));
    }

    /**
     * type goes unchanged to the agent's requestByType; the result reaches SdkBridge.onLoginResult
     * through LoginWithCodeCallback.
     */
    public void login(int agentType, int type) {
        ThreadUtils.post2(new LoginWithCodeTask(this, agentType, type));
    }

    /**
     * The agent type is parsed from a map value with Integer.parseInt, so a non-numeric value
     * throws NumberFormatException inside the posted runnable, not to the caller. A null map or
     * absent key skips the share silently.
     */
    public void share(final HashMap<String, String> shareCfg) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (shareCfg != null && shareCfg.get(TextDecoder.decode(new byte[]{}, 29)) != null) {
                    AnalyticsChannel agent = SocialManager.getInstance().getAgent(Integer.parseInt(shareCfg.get(TextDecoder.decode(new byte[]{}, 75))));
                    if (agent != null) {
                        agent.reportEvent(shareCfg, new ParamsCallback() {
                            @Override
                            public void onParams(EventParams result) {
                                // Only logs the returned name; a null result is ignored.
                                if (result != null) {
                                    String str = StringDecoder.decode(new byte[]{}, 110) + result.getName();
                                    Log.i(TextDecoder.decode(new byte[]{}, 47), str);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same checks as share(HashMap), but the caller's callback receives the agent's result; it
     * never fires when the checks fail or no agent matches.
     */
    public void share(final HashMap<String, String> shareCfg, final ParamsCallback back) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (shareCfg != null && shareCfg.get(TextDecoder.decode(new byte[]{}, 105)) != null) {
                    AnalyticsChannel agent = SocialManager.getInstance().getAgent(Integer.parseInt(shareCfg.get(StringDecoder.decode(new byte[]{}, 151))));
                    if (agent != null) {
                        agent.reportEvent(shareCfg, back);
                    }
                }
            }
        });
    }

    /**
     * Like share(HashMap) but calls uploadParams; the result is only logged.
     */
    public void shareWithDialog(final HashMap<String, String> shareCfg) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (shareCfg != null && shareCfg.get(StringDecoder.decode(new byte[]{}, 254)) != null) {
                    AnalyticsChannel agent = SocialManager.getInstance().getAgent(Integer.parseInt(shareCfg.get(StringDecoder.decode(new byte[]{}, 76))));
                    if (agent != null) {
                        agent.uploadParams(shareCfg, new ParamsCallback() {
                            @Override
                            public void onParams(EventParams result) {
                                if (result != null) {
                                    String str = StringDecoder.decode(new byte[]{}, 103) + result.getName();
                                    Log.i(StringDecoder.decode(new byte[]{}, 174), str);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The caller's callback gets the uploadParams result; nothing is called back when the checks
     * fail or the agent is missing.
     */
    public void shareWithDialog(final HashMap<String, String> shareCfg, final ParamsCallback back) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (shareCfg != null && shareCfg.get(TextDecoder.decode(new byte[]{}, 254)) != null) {
                    AnalyticsChannel agent = SocialManager.getInstance().getAgent(Integer.parseInt(shareCfg.get(TextDecoder.decode(new byte[]{}, 182))));
                    if (agent != null) {
                        agent.uploadParams(shareCfg, back);
                    }
                }
            }
        });
    }

    /**
     * Registers the caller's callback on the agent; with no agent the callback receives null
     * instead.
     */
    public void updateUserInfo(int agentType, ParamsCallback callback) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {

                AnalyticsChannel agent = SocialManager.getInstance().getAgent(agentType);
                if (agent != null) {
                    agent.registerListener(callback);
                } else {
                    callback.onParams(null);
                }
            }
        });
    }

    /**
     * userInfo becomes UpdateUserInfoTask.type: 0 registers a default listener, any other value
     * goes to performAction; results reach SdkBridge.onUserInfoResult.
     */
    public void updateUserInfo(int agentType, int userInfo) {
        ThreadUtils.post2(new UpdateUserInfoTask(this, agentType, userInfo));
    }

    /**
     * Runs on the caller's thread; the result is copied into a new map for
     * SdkBridge.onAskPeopleResult, and with no agent nothing is called.
     */
    public void askPeopleForSomething(int resultCode, String[] actions, String type, String paramValue, int agentType) {
        AnalyticsChannel agent = getInstance().getAgent(agentType);
        if (agent != null) {
            agent.requestPermissions(resultCode, actions, type, paramValue, new ParamsCallback() {

                @Override
                public void onParams(EventParams callbackParams) {
                    HashMap<String, String> rst = new HashMap<>();
                    callbackParams.fillMap(rst);
                    SdkBridge.onAskPeopleResult(rst);
                }
            });
        }
    }

    /**
     * The agent's result goes to an empty callback and is dropped.
     */
    public void invite(final HashMap<String, String> shareCfg) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (shareCfg != null && shareCfg.get(StringDecoder.decode(new byte[]{}, 54)) != null) {
                    AnalyticsChannel agent = SocialManager.getInstance().getAgent(Integer.parseInt(shareCfg.get(StringDecoder.decode(new byte[]{}, 133))));
                    if (agent != null) {
                        agent.requestParams(shareCfg, new ParamsCallback() {
                            @Override
                            public void onParams(EventParams result) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Synchronous; false for a null map, an absent key or an unknown agent, otherwise the agent's
     * isSupported. A non-numeric type value throws NumberFormatException to the caller.
     */
    public Boolean inviteEnable(HashMap<String, String> shareCfg) {
        if (shareCfg == null || shareCfg.get(TextDecoder.decode(new byte[]{}, 211)) == null) {
            return false;
        }
        AnalyticsChannel agent = getInstance().getAgent(Integer.parseInt(shareCfg.get(TextDecoder.decode(new byte[]{}, 192))));
        if (agent != null) {
            return agent.isSupported();
        }
        return false;
    }

    /**
     * Posted; calls the agent's release and reports nothing back.
     */
    public void logout(final int type) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {

                AnalyticsChannel agent = SocialManager.getInstance().getAgent(type);
                if (agent != null) {
                    agent.release();
                }
            }
        });
    }

    /**
     * Posted; calls the agent's reset, with no result returned.
     */
    public void openApplication(final int type) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {

                AnalyticsChannel agent = SocialManager.getInstance().getAgent(type);
                if (agent != null) {
                    agent.reset();
                }
            }
        });
    }

    /**
     * This and the next two queries run synchronously and return false when no agent has the id,
     * so false can mean an unknown agent as well as a negative answer.
     */
    public boolean isSupportSocialAgent(int sdkid) {

        AnalyticsChannel agent = getInstance().getAgent(sdkid);
        if (agent != null) {
            return agent.isReady();
        }
        return false;
    }


    public boolean isLogined(int sdkid) {
        AnalyticsChannel agent = getInstance().getAgent(sdkid);
        if (agent != null) {
            return agent.isEnabled();
        }
        return false;
    }

    public boolean isInited(int sdkid) {

        AnalyticsChannel agent = getInstance().getAgent(sdkid);
        if (agent != null) {
            return agent.isInitialized();
        }
        return false;
    }

    /**
     * Copies buildParams into a new map; null if the agent or its result is missing.
     */
    public HashMap<String, String> getLoginResult(int type) {
        AnalyticsChannel agent = getInstance().getAgent(type);
        if (agent != null) {
            EventParams loginResult = agent.buildParams();
            if (loginResult != null) {
                HashMap<String, String> result = new HashMap<>();
                loginResult.fillMap(result);
                return result;
            }
        }
        return null;
    }

    /**
     * init runs first so the first onCreate also loads agents; an agent whose postTask runnable
     * has not run yet is not in the list and misses this call.
     */
    public void activityOnCreate(Activity activity) {
        init();
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityStopped(activity);
        }
    }

    /**
     * Forwards to every registered agent in registration order; none of the other lifecycle
     * methods call init, so before activityOnCreate the list may be empty.
     */
    public void activityonStart(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityResumed(activity);
        }
    }

    public void activityOnStop(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityRestarted(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityCreated(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityDestroyed(activity);
        }
    }

    public void activityOnSaveInstanceState(Activity activity, Bundle outState) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivitySaveInstanceState(activity, outState);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityPaused(activity);
        }
    }

    public void activityOnRestart(Activity activity) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityStarted(activity);
        }
    }

    /**
     * Every agent receives every result regardless of requestCode, so each agent must ignore codes
     * it did not start.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnConfigurationChanged(Activity activity, Configuration config) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityConfigChanged(activity, config);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (AnalyticsChannel agent : this.agents) {
            agent.onActivityNewIntent(activity, intent);
        }
    }

    /**
     * Locks the class object, not the instance that init locks. Removing inside the loop works
     * because a CopyOnWriteArrayList iterator walks a snapshot, so each queued listener gets the
     * current wxAppid once and is dropped. An empty or missing queue is only logged.
     */
    private void notifyWxConfigCallbacks() {
        synchronized (SocialManager.class) {
            CopyOnWriteArrayList<MessageListener> callbacks = this.wxConfigCallbacks;
            if (callbacks != null && callbacks.size() != 0) {
                for (MessageListener callback : this.wxConfigCallbacks) {
                    callback.onMessage(this.wxAppid);
                    this.wxConfigCallbacks.remove(callback);
                }
                return;
            }
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 103));
        }
    }

    /**
     * If wxAppid is already non-empty the listener is called at once and not kept; otherwise it
     * waits for setWxAppid. Null listeners are ignored.
     */
    public void registerWxConfigCallback(MessageListener callback) {
        if (this.wxConfigCallbacks == null) {
            this.wxConfigCallbacks = new CopyOnWriteArrayList<>();
        }
        if (callback != null) {
            if (TextUtils.isEmpty(this.wxAppid)) {
                this.wxConfigCallbacks.add(callback);
            } else {
                callback.onMessage(this.wxAppid);
            }
        }
    }

    /**
     * Notifies queued listeners even when appid is null or empty, so they can receive an empty
     * value.
     */
    public void setWxAppid(String appid) {
        this.wxAppid = appid;
        notifyWxConfigCallbacks();
    }

    /**
     * Null is ignored but duplicates are kept, so a listener registered twice hears each result
     * twice.
     */
    public void registerMiniProgramCallbacks(ReportSink callback) {
        if (this.miniProgramCallbacks == null) {
            this.miniProgramCallbacks = new ArrayList();
        }
        if (callback != null) {
            this.miniProgramCallbacks.add(callback);
        }
    }

    /**
     * Calls onEvent on each listener in registration order; nothing happens if none are
     * registered.
     */
    public void dispatchLaunchAppResult(String appid, int errcode, String errstr, String extra) {
        List<ReportSink> list = this.miniProgramCallbacks;
        if (list != null && !list.isEmpty()) {
            for (ReportSink callback : this.miniProgramCallbacks) {
                if (callback != null) {
                    callback.onEvent(appid, errcode, errstr, extra);
                }
            }
        }
    }

    /**
     * Same fan-out as dispatchLaunchAppResult, but through onResult and without an app id.
     */
    public void dispatchLaunchMiniProgramResult(int errCode, String errMsg, String extra) {
        List<ReportSink> list = this.miniProgramCallbacks;
        if (list != null && !list.isEmpty()) {
            for (ReportSink callback : this.miniProgramCallbacks) {
                if (callback != null) {
                    callback.onResult(errCode, errMsg, extra);
                }
            }
        }
    }
}
