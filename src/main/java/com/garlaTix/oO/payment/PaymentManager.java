/*
 * Coordinates pay agents and application plugins that are found at runtime from XML asset configs
 * and created by class name. startOnce reads the configs into the shared static class-name lists
 * and the channel-to-type map, then derives marketType. loadApplications and init instantiate
 * those classes, so both need startOnce to have run first, which is the order
 * applicationAttachBaseContext uses. Activity lifecycle calls go to every agent that reports
 * itself inited. Orders arrive through handlePayRequest, handleOrder or processOrder and pass to
 * analytics, listeners and the stats tracker, mostly through runnables posted with
 * ThreadUtils.post2.
 */
package com.garlatix.oo.payment;

import ad.util.log.ThreadUtils;
import sdk.core.base.common.util.AssetConfigs;
import ad.util.log.PrefsStore;
import sdk.core.base.common.util.AppEnv;
import sdk.core.base.common.util.Logger;
import app.network.util.MetaDataReader;
import app.base.SingletonRegistry;
import sdk.core.base.common.display.DisplayUtils;
import sdk.core.base.common.event.SpecialPayNotifier;
import sdk.core.base.common.thread.TaskExecutor;
import app.ads.manager.AdManager;
import sdk.core.base.app.settings.AppSettings;
import sdk.core.analytics.AnalyticsReporter;
import app.net.request.Settings2;
import app.net.request.Request2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ui.loading.show.ShowLoadingTask;
import com.view.support.click.SupportClickListener;
import com.zenmeno.DeviceProps;
import com.channel.info.ChannelInfo;
import com.dlsj.hojjdt.R;
import com.o.o.base.BasePayAgent;
import com.oO.pay.channel.PayOrderTask;
import com.pay.model.config.PayConfig;
import com.qq.e.base.IInApp;
import com.report.bridge.PayReporter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class PaymentManager extends SingletonRegistry
{
    /**
     * Class names of pay agents read from the configs. The list is static, so every instance
     * shares it, and each loadPluginConfigs run clears it first.
     */
    private static final List<String> channelClasses;
    /**
     * Class names of application plugins read from the same configs; loadApplications consumes
     * them.
     */
    private static final List<String> pluginClasses;
    /**
     * Agent instances that init creates from channelClasses. Lifecycle forwarding,
     * findPaymentByType and tryPayWithType all scan this list in insertion order, so the first
     * agent with a matching type wins.
     */
    private final List<BasePayAgent> payments;
    /**
     * Plugin instances that loadApplications creates. tryInitPayment removes any plugin that
     * reports itself invalid while it scans.
     */
    private final List<com.pay.sdk.plugin.AppPlugin> applications;
    //支付时，订单缓存
    private final List<PayConfig> pendingOrders;
    private Runnable exitGameCallback;
    private Runnable openExitGameCallback;
    private Runnable moreGameCallback;
    private Runnable certificationCallback;
    private PayResultListener payResultListener;
    private String userId;
    private int defaultPayTypeCache;
    /**
     * Raw market value from onMarketChanged, -1 until its first call. getDefaultPayType resolves
     * it lazily through resolvePayType.
     */
    private int pendingPayType;
    /**
     * Each of these three flags guards a one-time step: init, startOnce and loadApplications. The
     * flag is set inside a synchronized block before the work runs, so a second call returns at
     * once even if the first one failed partway.
     */
    private boolean initialized;
    private boolean started;
    private boolean pluginsLoaded;
    private PayStateListener payStateListener;
    private List<InitListener> initListeners;
    /**
     * Any positive value counts as logged in. Once the value is 2, setLoginState ignores all
     * further changes.
     */
    private int loginState;
    private String logTag;
    public List<PaySubResultCallback> paySubResultCallbacks;
    /**
     * //默认
     */
    private PayHandler defaultPayHandler;
    public com.stats.track.core.StatsTracker statsTracker;
    public CertificationListener authCallback;
    public ProgressDialog progressDialog;
    /**
     * Pay type derived by updateMarketType from the channel configs; 0 means none. The field is
     * public, so other code can write it too.
     */
    public int marketType = 0;
    private Runnable privilegeFallbackCallback;
    private Runnable vivoCallback;
    private Runnable vivoPrivilegeCallback;
    private Runnable privilegeGameFallback;
    private String lastChannelName;
    /**
     * In-memory copy of the stored pay type. A value of 0 means not loaded, so getSavedPayType
     * reads the preference again for as long as it stays 0.
     */
    private int savedPayType;
    //渠道和计费点的对应
    private final HashMap<String, Integer> channelPayTypes;

    static {
        // These static lists are created once per class load, not once per instance.
        channelClasses = new ArrayList<>();
        //所有插件地址list
        pluginClasses = new ArrayList<>();
    }

    /**
     * Leaves every callback null and every list empty. No agents or plugins exist until startOnce,
     * loadApplications and init have run.
     */
    public PaymentManager() {
        this.payments = new ArrayList<>();
        this.applications = new ArrayList<>();
        this.pendingOrders = new ArrayList<>();
        this.exitGameCallback = null;
        this.openExitGameCallback = null;
        this.moreGameCallback = null;
        this.certificationCallback = null;
        this.privilegeFallbackCallback = null;
        this.vivoCallback = null;
        this.vivoPrivilegeCallback = null;
        this.privilegeGameFallback = null;
        this.payResultListener = null;
        this.userId = "";
        this.defaultPayTypeCache = 0;
        // -1 marks that onMarketChanged has not run yet, so its first call with any other value
        // posts a MarketChangeTask.
        this.pendingPayType = -1;
        this.lastChannelName = "";
        this.initialized = false;
        this.started = false;
        this.pluginsLoaded = false;
        this.payStateListener = null;
        this.initListeners = new ArrayList<>();
        this.loginState = 0;
        this.logTag = com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 110);
        this.paySubResultCallbacks = new ArrayList<>();
        // processOrder uses this handler to retry failed orders. It looks up the agent of type 13
        // and pays only when that agent is inited; otherwise the order is dropped with no
        // callback. setPayHandler can replace it.
        this.defaultPayHandler = new PayHandler() {
            @Override
            public void onPay(final PayConfig order) {
                final BasePayAgent payment = PaymentManager.this.findPaymentByType(13);
                if (payment != null && payment.isInited()) {
                    Logger.debug(PaymentManager.getLogTag(PaymentManager.this), com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 68));
                    // Pays with the activity that AdManager holds, not one passed in by the
                    // caller.
                    payment.pay(AdManager.getInstance4().getActivity(), order);
                }
            }
        };
        this.statsTracker = new com.stats.track.core.StatsTracker();
        this.authCallback = null;
        this.progressDialog = null;
        this.marketType = 0;
        this.channelPayTypes = new HashMap<>();
    }

    /**
     * Makes the support text view visible and wires its click listener only when the channel flags
     * lack the first marker and contain the second. Otherwise the view keeps its layout
     * visibility. A missing view is tolerated.
     */
    private static void setupSupportView(final LinearLayout linearLayout) {
        final TextView textView = (TextView) linearLayout.findViewById(R.id.qsd);
        if (textView != null && !ChannelInfo.getFlags().contains(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 123)) && ChannelInfo.getFlags().contains(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 14))) {
            // 0 is View.VISIBLE.
            textView.setVisibility(0);
            textView.setOnClickListener(new SupportClickListener());
        }
    }

    /**
     * Returns true as soon as any agent has type 104, 106, 107 or 113; a null or empty list gives
     * false. init passes this result to SpecialPayNotifier.
     */
    private boolean containsSpecialPayType(final List<BasePayAgent> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); ++i) {
                final int payType = list.get(i).getPayType();
                if (payType == 104 || payType == 106 || payType == 107 || payType == 113) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Derives marketType from channelPayTypes. Any value other than 10, 11 or 13 wins outright;
     * otherwise the mix of 10 and 11 decides.
     */
    private void updateMarketType() {
        if (this.channelPayTypes.isEmpty()) {
            this.marketType = 0;
            return;
        }
        // HashMap iteration order is unspecified. With two such values, for example {a:3, b:5},
        // either 3 or 5 may be chosen.
        for (final String s : this.channelPayTypes.keySet()) {
            final Integer value = this.channelPayTypes.get(s);
            if (value != 13 && value != 11 && value != 10) {
                this.marketType = value;
                return;
            }
        }
        int n;
        // Only 10, 11 and 13 remain at this point. Both 10 and 11 present gives 13, so {a:10,
        // b:11} becomes 13; {a:11, b:13} becomes 11; {a:13} alone falls through to 0.
        if (this.channelPayTypes.containsValue(10) && this.channelPayTypes.containsValue(11)) {
            n = 1;
        } else {
            n = 0;
        }
        if (n != 0) {
            this.marketType = 13;
        } else if (this.channelPayTypes.containsValue(11)) {
            this.marketType = 11;
        } else if (this.channelPayTypes.containsValue(10)) {
            this.marketType = 10;
        } else {
            this.marketType = 0;
        }
    }

    /**
     * Rebuilds both static class lists and channelPayTypes from every XML config string that
     * AssetConfigs returns, then logs what was found. All three collections are cleared first, so
     * a rerun replaces the entries rather than adding to them.
     */
    private void loadPluginConfigs(final Context context) {
        PaymentManager.pluginClasses.clear();
        PaymentManager.channelClasses.clear();
        this.channelPayTypes.clear();
        try {
            // The config location comes from ConfigPaths. A null or empty result logs and returns
            // early, so logPluginNames is skipped.
            final List<String> configs = AssetConfigs.readAll(context, sdk.core.base.app.config.ConfigPaths.getInstance().resolve(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 253)));
            if (configs != null && configs.size() != 0) {
                Logger.debug(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 227) + configs.size());
                for (final String s : configs) {
                    // Each config string is parsed as a complete XML document from its bytes in
                    // the platform default charset. Only the first element of each tag name is
                    // read.
                    final Element documentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes())).getDocumentElement();
                    if (documentElement == null) {
                        continue;
                    }
                    final Element value2 = (Element) documentElement.getElementsByTagName(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 249)).item(0);
                    // Names already present from an earlier config are skipped, so init loads each
                    // class once.
                    if (value2 != null && !PaymentManager.channelClasses.contains(value2.getTextContent())) {
                        PaymentManager.channelClasses.add(value2.getTextContent());
                    }
                    final Element value3 = (Element) documentElement.getElementsByTagName(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 169)).item(0);
                    if (value3 != null && !PaymentManager.pluginClasses.contains(value3.getTextContent())) {
                        PaymentManager.pluginClasses.add(value3.getTextContent());
                    }
                    // This element supplies the key for channelPayTypes. A missing element gives
                    // an empty name, and entries with an empty name are not stored.
                    final Element value4 = (Element) documentElement.getElementsByTagName(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 145)).item(0);
                    String string;
                    if (value4 != null) {
                        string = value4.getTextContent();
                    } else {
                        string = "";
                    }
                    // Pay type for that name; missing or empty text defaults to 1. A later config
                    // with the same name overwrites the earlier value.
                    final Element value5 = (Element) documentElement.getElementsByTagName(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 24)).item(0);
                    int int1;
                    if (value5 != null && value5.getTextContent() != null && value5.getTextContent().length() > 0) {
                        int1 = Integer.parseInt(value5.getTextContent());
                    } else {
                        int1 = 1;
                    }
                    if (string.length() > 0) {
                        this.channelPayTypes.put(string, int1);
                    }
                }
            } else {
                Logger.debug(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 212));
                return;
            }
        }
        catch (IOException ex) {
            // An IO or parse failure ends the whole loop. Configs after the bad one are skipped,
            // but the entries gathered so far are kept and still logged below.
            Logger.error(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 90) + ex.getMessage());
        }
        catch (ParserConfigurationException ex2) {
            Logger.error(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 3) + ex2.getMessage());
        }
        catch (SAXException ex3) {
            Logger.error(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 78) + ex3.getMessage());
        }
        this.logPluginNames();
    }

    /**
     * Static bridge used by the runnable in handleOrder to pass one order to every registered
     * InitListener.
     */
    public static void dispatchPendingOrder(PaymentManager manager, PayConfig order) {
        manager.notifyInitListeners(order);
    }

    /**
     * Returns the live pending list, not a copy; the runnable in handleOrder appends to it.
     */
    public static List getPendingOrders(PaymentManager manager) {
        return manager.pendingOrders;
    }

    public static Runnable getVivoCallback(PaymentManager manager) {
        return manager.vivoCallback;
    }

    /**
     * Checks whether an agent is ready to pay. An inited agent only reports its fee info, an empty
     * string while its init is unfinished, and counts as ready. Otherwise, if a valid plugin has
     * the same pay type, init is left to that plugin and false is returned. In every other case
     * the agent's own init result is returned.
     */
    private boolean tryInitPayment(final BasePayAgent payment) {
        if (payment.isInited()) {
            if (payment.isInitFinished()) {
                PayReporter.reportFeeInfo(payment.getPayType(), payment.getFeeInfoString());
            } else {
                PayReporter.reportFeeInfo(payment.getPayType(), "");
            }
            return true;
        }
        final Iterator<com.pay.sdk.plugin.AppPlugin> iterator = this.applications.iterator();
        while (iterator.hasNext()) {
            final com.pay.sdk.plugin.AppPlugin plugin = iterator.next();
            // Invalid plugins are removed here as a side effect, so later scans and the
            // application callbacks no longer see them.
            if (plugin.isInvalid()) {
                iterator.remove();
            } else {
                if (plugin.getPayType() == payment.getPayType()) {
                    return false;
                }
                continue;
            }
        }
        // Uses AdManager's context, so AdManager must already hold one.
        return payment.init(AdManager.getInstance4().getContext());
    }

    public static PayHandler getPayHandler(PaymentManager manager) {
        return manager.defaultPayHandler;
    }

    /**
     * SingletonRegistry supplies the instance keyed by this class, so all callers share the same
     * lists and listeners.
     */
    public static PaymentManager getInstance() {
        return (PaymentManager) SingletonRegistry.getInstance(PaymentManager.class);
    }

    public static PayStateListener getPayStateListener(PaymentManager paymentManager) {
        return paymentManager.payStateListener;
    }

    public static PayResultListener getPayResultListener(PaymentManager manager) {
        return manager.payResultListener;
    }

    /**
     * Logs each configured class name, or one message when a list is empty; the output is for
     * debugging only.
     */
    private void logPluginNames() {
        if (!PaymentManager.channelClasses.isEmpty()) {
            for (final String s : PaymentManager.channelClasses) {
                Logger.debug(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 151) + s);
            }
        }
        else {
            Logger.debug(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 109));
        }
        if (!PaymentManager.pluginClasses.isEmpty()) {
            for (final String s2 : PaymentManager.pluginClasses) {
                Logger.debug(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 166) + s2);
            }
        }
        else {
            Logger.debug(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 219));
        }
    }

    public static Runnable getMoreGameCallback(PaymentManager manager) {
        return manager.moreGameCallback;
    }

    public static String getLogTag(PaymentManager paymentManager) {
        return paymentManager.logTag;
    }

    public static List getInitListeners(PaymentManager manager) {
        return manager.initListeners;
    }

    /**
     * Returns marketType when an agent of that type exists and is ready; otherwise returns 0.
     */
    private int getMarketPayType() {
        if (this.tryPayWithType(this.marketType)) {
            return this.marketType;
        }
        return 0;
    }

    public static Runnable getExitGameCallback(PaymentManager manager) {
        return manager.exitGameCallback;
    }

    /**
     * Draws a drawable into an ARGB_8888 bitmap of its intrinsic size. A drawable with no
     * intrinsic size reports -1, and Bitmap.createBitmap then throws IllegalArgumentException.
     */
    private Bitmap drawableToBitmap(final Drawable drawable) {
        final Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    public static Runnable getOpenExitGameCallback(PaymentManager manager) {
        return manager.openExitGameCallback;
    }

    /**
     * Gets the application icon as a bitmap. A BitmapDrawable's own bitmap is reused; any other
     * drawable type is drawn into a new bitmap.
     */
    private Bitmap getAppIconBitmap() {
        final Drawable applicationIcon = this.getApplication().getPackageManager().getApplicationIcon(this.getApplication().getApplicationInfo());
        Logger.debug(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 129) + applicationIcon.getClass().getName());
        if (applicationIcon instanceof BitmapDrawable) {
            return ((BitmapDrawable)applicationIcon).getBitmap();
        }
        return this.drawableToBitmap(applicationIcon);
    }

    public static Runnable getPrivilegeFallbackCallback(PaymentManager paymentManager) {
        return paymentManager.privilegeFallbackCallback;
    }

    /**
     * Passes one order to each non-null listener in registration order. An exception from one
     * listener stops delivery to the rest.
     */
    private void notifyInitListeners(final PayConfig order) {
        if (!this.initListeners.isEmpty()) {
            for (final InitListener initListener : this.initListeners) {
                if (initListener == null) {
                    continue;
                }
                initListener.onInit(order);
            }
        }
    }

    public static Runnable getCertificationCallback(PaymentManager manager) {
        return manager.certificationCallback;
    }

    /**
     * A positive state means logged in; 0 and negative values do not.
     */
    public boolean isLoggedIn() {
        return this.loginState > 0;
    }

    /**
     * First-run setup that loads the configs and computes marketType once. It must run before
     * loadApplications and init, which only read the lists it fills.
     */
    public void startOnce(final Context context) {
        synchronized (this) {
            if (!this.started) {
                this.started = true;
                this.loadPluginConfigs(context);
                this.updateMarketType();
                Logger.debug(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 163) + this.marketType);
            }
        }
    }

    /**
     * Finds the first agent with the given type and reports whether it is ready through
     * tryInitPayment, which may start its init. Returns false when no agent has that type.
     */
    public boolean tryPayWithType(final int n) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.getPayType() == n) {
                return this.tryInitPayment(payment);
            }
        }
        return false;
    }

    /**
     * Every lifecycle method here forwards only to agents that report isInited, so agents that
     * failed or deferred init get no callbacks.
     */
    public void activityOnActivityResult(final Activity activity, final int n, final int n2, final Intent intent) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onActivityResult(activity, n, n2, intent);
            }
        }
    }

    public void activityOnCreate(final Activity activity) {
        // On a later onCreate of an activity that implements IInApp, its launch intent is replayed
        // to the agents as a new intent. The init call that follows then does nothing.
        if (this.initialized && activity.getIntent() != null && activity instanceof IInApp) {
            this.activityOnNewIntent(activity, activity.getIntent());
        }
        // On the first call this runs the full init. The branch above is skipped because
        // initialized is still false.
        this.init(activity);
    }

    public void activityOnDestroy(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onDestroy(activity);
            }
        }
    }

    public void activityOnNewIntent(final Activity activity, final Intent intent) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onNewIntent(activity, intent);
            }
        }
    }

    public void activityOnPause(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onPause(activity);
            }
        }
        // The platform service is paused after the agents; activityOnResume resumes it in the same
        // order.
        com.platform.service.core.PlatformService.getInstance().onPause();
    }

    public void activityOnResume(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onResume(activity);
            }
        }
        com.platform.service.core.PlatformService.getInstance().onResume();
    }

    public void activityOnStart(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onStart(activity);
            }
        }
    }

    public void activityOnStop(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onStop(activity);
            }
        }
    }

    /**
     * Null callbacks are ignored. The same callback added twice is stored twice.
     */
    public void addPaySubResultCallback(final PaySubResultCallback e) {
        if (e == null) {
            return;
        }
        this.paySubResultCallbacks.add(e);
    }

    /**
     * Application entry point. startOnce fills the class lists, loadApplications creates the
     * plugins from them, and then every plugin gets attachBaseContext. Any other order would leave
     * the plugin list empty.
     */
    public void applicationAttachBaseContext(final Application application, final Context context) {
        this.startOnce(application);
        this.loadApplications();
        final Iterator<com.pay.sdk.plugin.AppPlugin> iterator = this.applications.iterator();
        while (iterator.hasNext()) {
            iterator.next().attachBaseContext(application, context);
        }
    }

    /**
     * Forwards onCreate to every plugin still in the list. It relies on
     * applicationAttachBaseContext having loaded them.
     */
    public void applicationOnCreate(final Application application) {
        final Iterator<com.pay.sdk.plugin.AppPlugin> iterator = this.applications.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCreate(application);
        }
    }

    public Application getApplication() {
        return AdManager.getInstance4().getApplication();
    }

    public Context getContext() {
        return AdManager.getInstance4().getContext();
    }

    /**
     * Resolves the pending market value into a concrete pay type on first use. While a market type
     * is set, it overrides any cached type below 10. For example, a cache of 5 with marketType 11
     * returns 11, while a cache of 13 returns 13.
     */
    public int getDefaultPayType() {
        // A resolved value of 0 leaves the cache at 0, so resolution is tried again on every call
        // until some agent is ready.
        if (this.defaultPayTypeCache == 0 && this.pendingPayType > 0) {
            this.setDefaultPayType(this.resolvePayType(this.pendingPayType));
        }
        if (this.getMarketType() != 0 && this.defaultPayTypeCache < 10) {
            return this.getMarketType();
        }
        return this.defaultPayTypeCache;
    }

    /**
     * Returns the fee info of the agent with that type, or null when there is none.
     */
    public com.app.config.xml.XmlConfig getFeeInfo(final int n) {
        final BasePayAgent paymentByType = this.findPaymentByType(n);
        if (paymentByType != null && paymentByType.getPayType() == n) {
            return paymentByType.getFeeInfo();
        }
        return null;
    }

    public int getMarketType() {
        return this.marketType;
    }

    /**
     * One-time agent setup. It creates every class in channelClasses and inits those whose pay
     * attribute is not 1. It then sets up the platform service and AppEnv. It runs under the
     * instance lock, and later calls return at once.
     */
    public void init(final Context context) {
        synchronized (this) {
            if (!this.initialized) {
                this.initialized = true;
                byte[] bs = new byte[25];
                bs[0] = 57;
                bs[1] = 112;
                bs[2] = 47;
                bs[3] = 54;
                bs[4] = 108;
                bs[5] = 118;
                bs[6] = 79;
                bs[7] = 111;
                bs[8] = 53;
                bs[9] = 84;
                bs[10] = 53;
                bs[11] = 47;
                bs[12] = 97;
                bs[13] = 103;
                bs[14] = 102;
                bs[15] = 115;
                bs[16] = 119;
                bs[17] = 101;
                bs[18] = 106;
                bs[19] = 108;
                bs[20] = 65;
                bs[21] = 79;
                bs[22] = 81;
                bs[23] = 61;
                bs[24] = 10;
                // The byte array above is decoded by StringDecoder, and the result configures
                // statsTracker before any agent exists.
                this.statsTracker.setup(sdk.strings.cipher.impl.core.StringDecoder.decode(bs, 20));
                for (final String s : PaymentManager.channelClasses) {
                    // Classes are loaded through this class's own loader. A name that is not
                    // found, is not a BasePayAgent subtype, or has no usable no-arg constructor is
                    // skipped without any log.
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        final Class<BasePayAgent> clazz = BasePayAgent.class;
                        final Class<?> loadClass = classLoader.loadClass(s);
                        if (clazz.isAssignableFrom(loadClass)) {
                            final BasePayAgent e = (BasePayAgent)loadClass.newInstance();
                            this.payments.add(e);
                        }
                    }
                    catch (Exception ex) {}
                }
                boolean b = false;
                final Iterator<BasePayAgent> iterator2 = this.payments.iterator();
                while (iterator2.hasNext()) {
                    final BasePayAgent payment = iterator2.next();
                    // Agents with pay attribute 1 are not inited here; tryPayWithType can still
                    // init them later when asked for their type.
                    if (payment.getPayAttribute() != 1) {
                        this.tryInitPayment(payment);
                    }
                    else if (!b) {
                        b = true;
                    }
                }
                com.platform.service.core.PlatformService.getInstance().init(context);
                AppEnv.init(this.getContext());
                // The special-type check runs only when a listener was registered before init. A
                // listener added later gets no result.
                if (SpecialPayNotifier.listener != null) {
                    final boolean containsSpecialPayType = this.containsSpecialPayType(this.payments);
                    SpecialPayNotifier.listener.onChecked(containsSpecialPayType);
                }
            }
        }
    }

    /**
     * True when no certification callback is registered; registering one makes this false.
     */
    public boolean isCertificationed() {
        return this.certificationCallback == null;
    }

    /**
     * True when the channel flags contain the marker or either exit callback is registered.
     */
    public boolean isExitGame() {
        return ChannelInfo.getFlags().contains(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 106)) || this.openExitGameCallback != null || this.exitGameCallback != null || this.openExitGameCallback != null;
    }

    public boolean isMoreGame() {
        return this.moreGameCallback != null;
    }

    /**
     * Sends analytics only for result code 0. The amount is divided by 100 for the first argument,
     * so 600 is reported as 6.0 next to the raw 600. Any Throwable from analytics is printed and
     * swallowed, so order handling continues. Other result codes do nothing here.
     */
    public void payOrder(final PayConfig order) {
        Logger.info(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 200) + order.getResultCode());
        switch (order.getResultCode()) {
            case 0: {
                try {
                    AnalyticsReporter.getInstance().pay(order.getAmount() / 100.0f, order.getOrderId(), 1, order.getAmount(), order.getProductName());
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // fallthrough
            default:
        }
    }

    /**
     * Entry point for a pay request. Null arguments are ignored. A record already known to the
     * platform service is only saved under a second key and goes no further. Otherwise an enabled
     * response is converted into a PayConfig and passed to handleOrder.
     */
    public void handlePayRequest(final Request2 response, final Settings2 record) {
        if (response == null || record == null) {
            return;
        }
        final boolean recorded = com.platform.service.core.PlatformService.getInstance().hasValue(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 116), record.getName());
        if (recorded) {
            final String orderId = record.getName();
            com.platform.service.core.PlatformService.getInstance().saveValue(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 181), orderId);
            return;
        }
        if (response.isEnabled()) {
            final PayConfig order = com.convert.order.util.OrderConverter.toOrder(record);
            getInstance().handleOrder(order);
            Logger.debug(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 19));
        }
    }

    public void activityOnRestart(final Activity activity) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.onRestart(activity);
            }
        }
    }

    public void setCertificationCallback(final Runnable certificationCallback) {
        this.certificationCallback = certificationCallback;
    }

    public List<PaySubResultCallback> getPaySubResultCallbacks() {
        return this.paySubResultCallbacks;
    }

    /**
     * Maps a requested market value to a concrete agent pay type, or 0 when the matching agent is
     * missing or not ready. Inputs 0 and 1 use marketType; 2→1, 3→3, 4→5, 5→6, 6→7, 8→2, 10→10 and
     * 11→11. Input 12 tries marketType, 13 tries 13 and then marketType, and 14 gives 10 without
     * checking any agent. Every other value gives 0.
     */
    public int resolvePayType(final int n) {
        // The start value 7 is kept only for input 6 when agent 7 is ready; every other branch
        // assigns its own result.
        int n2 = 7;
        if (n == 0 || 1 == n) {
            n2 = this.getMarketPayType();
        }
        else if (2 == n) {
            if (this.tryPayWithType(1)) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
        }
        else if (3 == n) {
            if (this.tryPayWithType(3)) {
                n2 = 3;
            }
            else {
                n2 = 0;
            }
        }
        else if (4 == n) {
            // For example, resolvePayType(4) calls tryPayWithType(5). If an agent of type 5 is
            // inited or inits now, the result is 5; otherwise it is 0.
            if (this.tryPayWithType(5)) {
                n2 = 5;
            }
            else {
                n2 = 0;
            }
        }
        else if (5 == n) {
            if (this.tryPayWithType(6)) {
                n2 = 6;
            }
            else {
                n2 = 0;
            }
        }
        else if (6 != n) {
            if (8 == n) {
                if (this.tryPayWithType(2)) {
                    n2 = 2;
                }
                else {
                    n2 = 0;
                }
            }
            else if (10 == n) {
                if (!this.tryPayWithType(10)) {
                    n2 = 0;
                } else {
                    n2 = 0xA;
                }
            }
            else if (11 == n) {
                if (this.tryPayWithType(11)) {
                    n2 = 11;
                }
                else {
                    n2 = 0;
                }
            }
            else if (12 == n) {
                // getMarketPayType repeats the same check, so a failure here also gives 0.
                if (this.tryPayWithType(this.marketType)) {
                    n2 = this.marketType;
                }
                else {
                    n2 = this.getMarketPayType();
                }
            }
            else if (13 == n) {
                if (this.tryPayWithType(13)) {
                    n2 = 13;
                }
                else {
                    n2 = this.getMarketPayType();
                }
            }
            else if (14 == n) {
                n2 = 10;
            }
            else {
                n2 = 0;
            }
        }
        else if (!this.tryPayWithType(7)) {
            n2 = 0;
        }
        return n2;
    }

    public void setPrivilegeFallbackCallback(final Runnable privilegeFallbackCallback) {
        this.privilegeFallbackCallback = privilegeFallbackCallback;
    }

    /**
     * Handles an order result. Analytics runs first. For pay attribute 1 or 2 the state listener
     * is told inside a posted runnable, and statsTracker counts the order on the calling thread.
     * Other attributes skip the listener.
     */
    public void processOrder(final PayConfig order) {
        Logger.info(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 37));
        this.payOrder(order);
        if (order.getPayAttribute() == 1) {
            ThreadUtils.post2(new Runnable() {
                @Override
                public void run() {
                    if (PaymentManager.getPayStateListener(PaymentManager.this) != null) {
                        PaymentManager.getPayStateListener(PaymentManager.this).onPayOrder(order);
                    }
                    // Retry rule for attribute 1: when logged in, with a non-zero result code and
                    // pay mode 1, the order goes to the current PayHandler. By default that
                    // handler uses the type 13 agent.
                    if (PaymentManager.this.isLoggedIn() && order.getResultCode() != 0 && order.getPayMode() == 1) {
                        PaymentManager.getPayHandler(PaymentManager.this).onPay(order);
                    }
                }
            });
        }
        else if (order.getPayAttribute() == 2) {
            ThreadUtils.post2(new Runnable() {
                @Override
                public void run() {
                    if (PaymentManager.getPayStateListener(PaymentManager.this) != null) {
                        PaymentManager.getPayStateListener(PaymentManager.this).onPayOrder(order);
                    }
                }
            });
        }
        if (this.statsTracker != null) {
            this.statsTracker.track(order);
        }
    }

    /**
     * Returns only when a dialog exists but is not showing. With no dialog yet it still posts
     * HideLoadingTask, which receives this manager.
     */
    public void hideLoading() {
        if(progressDialog!=null&&!progressDialog.isShowing()){
            return;
        }
        Logger.debug(logTag,com.text.crypt.codec.TextDecoder.decode(new byte[]{},200));
        ThreadUtils.post2(new com.pay.dialog.hide.HideLoadingTask(this));
    }

    /**
     * Does nothing while the dialog is showing; otherwise it posts ShowLoadingTask. Calls made
     * before the first task runs may each post one task.
     */
    public void showLoading(){
        if(progressDialog!=null&&progressDialog.isShowing()){
            return;
        }
        Logger.debug(logTag,com.text.crypt.codec.TextDecoder.decode(new byte[]{},82));
        ThreadUtils.post2(new ShowLoadingTask(this));
    }

    /**
     * One-time plugin setup that mirrors init. It creates each class in pluginClasses that is an
     * AppPlugin subtype and skips, without any log, names that fail to load or construct.
     * startOnce must run first.
     */
    public void loadApplications() {
        synchronized (this) {
            if (!this.pluginsLoaded) {
                this.pluginsLoaded = true;
                for (final String s : PaymentManager.pluginClasses) {
                    final ClassLoader classLoader = this.getClass().getClassLoader();
                    try {
                        final Class<com.pay.sdk.plugin.AppPlugin> clazz = com.pay.sdk.plugin.AppPlugin.class;
                        final Class<?> loadClass = classLoader.loadClass(s);
                        if (clazz.isAssignableFrom(loadClass)) {
                            final com.pay.sdk.plugin.AppPlugin e = (com.pay.sdk.plugin.AppPlugin)loadClass.newInstance();
                            this.applications.add(e);
                        }
                    }
                    catch (Exception ex) {}
                }
            }
        }
    }

    /**
     * Calls the state listener directly on the caller's thread, unlike the notify methods that
     * post a runnable.
     */
    public void notifyPayState(final BasePayAgent payment) {
        if (this.payStateListener != null) {
            this.payStateListener.onPayStarted(payment);
        }
    }

    /**
     * Downloads a URL into the directory named by pathname. The file name is the URL part after
     * the last separator, replaced by the first regex group of a response header when that header
     * matches. After canonicalising, the target must still lie inside the directory; otherwise
     * nothing is written.
     */
    public void downloadFile(final String pathname, final String s) {
        try {
            System.currentTimeMillis();
            final URLConnection openConnection = new URL(s).openConnection();
            openConnection.connect();
            openConnection.setConnectTimeout(15000);
            // When the separator does not occur, lastIndexOf returns -1, so the substring starts
            // at 0 and keeps the whole URL.
            final String substring = s.substring(s.lastIndexOf(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 230)) + 1);
            String group = substring;
            final String headerField = openConnection.getHeaderField(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 180));
            if (headerField != null) {
                final Matcher matcher = Pattern.compile(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 111)).matcher(headerField);
                group = substring;
                if (matcher.find()) {
                    group = matcher.group(1);
                }
            }
            final String separator = com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 154);
            final String targetPath = pathname + separator + group;
            // Both paths are canonicalised, so relative segments and links are compared by their
            // real location. The trailing separator added below stops a sibling whose name merely
            // extends the base name from passing the prefix test.
            final File baseDir = new File(pathname + separator).getCanonicalFile();
            final File targetFile = new File(targetPath).getCanonicalFile();
            String basePath = baseDir.getPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!targetFile.getPath().startsWith(basePath)) {
                return;
            }
            final InputStream inputStream = openConnection.getInputStream();
            // Fails only when there is no content length and no stream. The exception is caught
            // below like every other failure, so the caller gets no signal of success or failure.
            if (openConnection.getContentLength() <= 0 && inputStream == null) {
                throw new RuntimeException(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 246));
            }
            // The directory is created only after the checks pass. A failed mkdirs is not checked;
            // it shows up as an exception from FileOutputStream.
            final File file = new File(pathname);
            if (!file.exists()) {
                file.mkdirs();
            }
            final FileOutputStream fileOutputStream = new FileOutputStream(targetPath);
            // Copies in 1024-byte chunks until read returns -1.
            final byte[] b = new byte[1024];
            while (true) {
                final int read = inputStream.read(b);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(b, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
        }
        catch (Exception ex) {}
    }

    /**
     * Replays onPayStarted for each agent that is already inited, so a listener set late still
     * learns about them. Passing null just clears the listener.
     */
    public void setPayStateListener(final PayStateListener payStateListener) {
        this.payStateListener = payStateListener;
        if (payStateListener != null) {
            for (final BasePayAgent payment : this.payments) {
                if (payment != null && payment.isInited()) {
                    this.payStateListener.onPayStarted(payment);
                }
            }
        }
    }

    /**
     * Overwrites the cache directly. While this value is non-zero, getDefaultPayType no longer
     * resolves the pending market value.
     */
    public void setDefaultPayType(final int defaultPayTypeCache) {
        this.defaultPayTypeCache = defaultPayTypeCache;
    }

    /**
     * Runs the callback, if one is set, on the caller's thread.
     */
    public void runVivoPrivilegeGame() {
        if (this.vivoPrivilegeCallback != null) {
            this.vivoPrivilegeCallback.run();
        }
    }

    public void setPayHandler(final PayHandler defaultPayHandler) {
        this.defaultPayHandler = defaultPayHandler;
    }

    public boolean hasExitGameCallback() {
        return this.exitGameCallback != null;
    }

    /**
     * Stores the chosen pay type unless the value read from preferences already equals it and is
     * non-zero, then keeps it in memory. Types 10 and 11 also make the platform service refresh.
     */
    public void savePayType(final int n) {
        final int stored = PrefsStore.getInt2(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 4), 0);
        if (stored == 0 || stored != n) {
            PrefsStore.putInt2(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 105), n);
        }
        this.savedPayType = n;
        if (11 == n || 10 == n) {
            com.platform.service.core.PlatformService.getInstance().refresh();
        }
    }

    /**
     * Posts onPayStart with the agent's pay type as a string, for example "13". The listener is
     * read when the runnable runs.
     */
    public void notifyPayStateChanged(final BasePayAgent payment) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (PaymentManager.getPayResultListener(PaymentManager.this) != null) {
                    PaymentManager.getPayResultListener(PaymentManager.this).onPayStart("" + payment.getPayType());
                }
            }
        });
    }

    public void setPrivilegeGameFallback(final Runnable privilegeGameFallback) {
        this.privilegeGameFallback = privilegeGameFallback;
    }

    public void setMoreGameCallback(final Runnable moreGameCallback) {
        this.moreGameCallback = moreGameCallback;
    }

    /**
     * A changed market value is stored and a MarketChangeTask is posted; a repeated value is
     * ignored. Separately, a non-empty device property that differs from the last one seen starts
     * a CacheInitTask on TaskExecutor.
     */
    public void onMarketChanged(final int n) {
        if (this.pendingPayType != n) {
            this.pendingPayType = n;
            ThreadUtils.post2(new com.pay.market.task.MarketChangeTask(this, n));
        }
        final String channelName = DeviceProps.getProperty(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 255));
        if (channelName.length() > 0 && !this.lastChannelName.equals(channelName)) {
            this.lastChannelName = channelName;
            TaskExecutor.getInstance().execute(new com.o.pay.init.CacheInitTask(this, channelName));
        }
    }

    /**
     * Runs two independent steps. payOrder's analytics is posted with a 4000 ms delay. A separate
     * runnable delivers the order to the init listeners, or buffers it when there are none, and
     * then reports it.
     */
    public void handleOrder(final PayConfig order) {
        Logger.info(this.logTag, sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 84));
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                PaymentManager.this.payOrder(order);
            }
        }, 4000L);
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                // An empty listener list buffers the order until addInitListener delivers
                // pendingOrders.
                if (PaymentManager.getInitListeners(PaymentManager.this) == null || PaymentManager.getInitListeners(PaymentManager.this).isEmpty()) {
                    PaymentManager.getPendingOrders(PaymentManager.this).add(order);
                } else {
                    PaymentManager.dispatchPendingOrder(PaymentManager.this, order);
                }
                PayReporter.reportOrder(PayConfig.toMap(order));
            }
        });
    }

    /**
     * Loads the stored type lazily. A stored 0 means the preference is read again on every call.
     */
    public int getSavedPayType() {
        if (this.savedPayType == 0) {
            this.savedPayType = PrefsStore.getInt2(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 146), 0);
        }
        return this.savedPayType;
    }

    /**
     * Posts the certification result to authCallback. The callback is read when the runnable runs,
     * not when this is called.
     */
    public void notifyAuthResult(final boolean authRs) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (PaymentManager.this.authCallback != null) {
                    PaymentManager.this.authCallback.onCertification(authRs);
                }
            }
        });
    }

    /**
     * Builds and shows a non-cancelable support dialog with the app icon, channel-dependent texts
     * and two click handlers. It inflates and shows at once, so it must be called where views can
     * be created.
     */
    public void showSupportDialog() {
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(AdManager.getInstance4().getContext()).inflate(R.layout.a55, null);
        final ImageView imageView = (ImageView) linearLayout.findViewById(R.id.g86);
        final TextView textView = (TextView) linearLayout.findViewById(R.id.ux9);
        final TextView textView2 = (TextView) linearLayout.findViewById(R.id.h1d);
        final TextView textView3 = (TextView) linearLayout.findViewById(R.id.b4k);
        final TextView textView4 = (TextView) linearLayout.findViewById(R.id.gjq);
        final Dialog dialog = new Dialog(AdManager.getInstance4().getContext());
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // 4098 combines SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) and SYSTEM_UI_FLAG_IMMERSIVE (4096).
        attributes.systemUiVisibility = 4098;
        dialog.getWindow().setAttributes(attributes);
        // The width is 300 dp unless that is wider than the screen, in which case it is 90% of the
        // screen width. For example, at density 3 that is 900 px, so on a 720 px screen the width
        // becomes 648.
        int dialogWidth = DisplayUtils.dpToPx(AdManager.getInstance4().getContext(), 300.0f);
        if (dialog.getWindow() != null) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int widthPixels = displayMetrics.widthPixels;
            if (dialogWidth > widthPixels) {
                dialogWidth = widthPixels * 9 / 10;
            }
        }
        // -2 is WRAP_CONTENT for the height, and gravity 17 is Gravity.CENTER.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialogWidth, -2);
        params.gravity = 17;
        dialog.setContentView(linearLayout, params);
        Logger.debug(this.logTag, com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 226));
        if (AppSettings.getInstance().getConfigValue(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 206)).equalsIgnoreCase(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 195))) {
            // 4 is View.INVISIBLE, so the icon's space stays in the layout.
            imageView.setVisibility(4);
        } else {
            imageView.setImageBitmap(this.getAppIconBitmap());
        }
        setupSupportView(linearLayout);
        boolean b = false;
        final String channelName = ChannelInfo.getChannelName();
        final String language = Locale.getDefault().getLanguage();
        // b is true for any of three channel names, and it selects the second text set below even
        // for non-Chinese languages.
        if (channelName.equals(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 38)) || channelName.equals(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 71)) || channelName.equals(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 236))) {
            b = true;
        }
        final StringBuilder builder = new StringBuilder();
        sdk.strings.builder.impl.core.LogTextBuilder.appendWithLabel(new byte[]{}, 219, builder, channelName);
        sdk.strings.builder.impl.core.LogTextBuilder.appendWithSeparator(new byte[]{}, 217, builder, language);
        Logger.debug(this.logTag, builder.append(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 191)).append(b).toString());
        // Chinese language plus one specific channel gives the first text set. Otherwise Chinese
        // language or b gives the second set, and anything else gives the third.
        if (language.equals(Locale.CHINESE.getLanguage()) && sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 19).equals(channelName)) {
            textView.setText(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 11));
            textView2.setText(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 30));
            textView3.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 127));
            textView4.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 84));
        }
        else if (language.equals(Locale.CHINESE.getLanguage()) || language.equals(Locale.TRADITIONAL_CHINESE.getLanguage()) || b) {
            textView.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 157));
            textView2.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 162));
            textView3.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 185));
            textView4.setText(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 145));
        }
        else {
            textView.setText(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 11));
            textView2.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 89));
            textView3.setText(sdk.strings.cipher.impl.core.StringDecoder.decode(new byte[]{}, 194));
            textView4.setText(com.text.crypt.codec.TextDecoder.decode(new byte[]{}, 52));
        }
        // The third and fourth views get click handlers; the confirm handler also receives the
        // dialog.
        textView3.setOnClickListener(new com.zalvilix.click.listener.ClickDispatcher(this));
        textView4.setOnClickListener(new com.ui.dialog.button.ConfirmClickListener(this, dialog));
        dialog.show();
    }

    public int getStatsValue() {
        return this.statsTracker.getValue();
    }

    /**
     * Registers a listener and then delivers every buffered order to all registered listeners, not
     * only the new one, before emptying the buffer. Null listeners are ignored.
     */
    public void addInitListener(final InitListener initListener) {
        if (initListener == null) {
            return;
        }
        this.initListeners.add(initListener);
        if (this.pendingOrders != null && this.pendingOrders.size() > 0) {
            final Iterator<PayConfig> iterator = this.pendingOrders.iterator();
            while (iterator.hasNext()) {
                this.notifyInitListeners(iterator.next());
            }
            this.pendingOrders.clear();
        }
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * State 2 cannot be changed once set, so the calls 1, then 2, then 0 leave the state at 2.
     */
    public void setLoginState(final int loginState) {
        if (this.loginState != 2) {
            this.loginState = loginState;
        }
    }

    /**
     * Returns the first agent with that type in creation order, or null. It does not check whether
     * the agent is inited.
     */
    public BasePayAgent findPaymentByType(final int n) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.getPayType() == n) {
                return payment;
            }
        }
        return null;
    }

    public int getStatsTotal() {
        return this.statsTracker.getTotal();
    }

    /**
     * Forwards the game info, with arguments in the same order, to each inited agent.
     */
    public void reportGameInfo(final String s, final String s2, final int n, final String s3, final String s4, final String s5, final int n2, final int n3, final String s6) {
        for (final BasePayAgent payment : this.payments) {
            if (payment.isInited()) {
                payment.reportUserGameInfo(s, s2, n, s3, s4, s5, n2, n3, s6);
            }
        }
    }

    public void setPayResultListenerCallback(final PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void setExitGameCallback(final Runnable exitGameCallback) {
        this.exitGameCallback = exitGameCallback;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    /**
     * Works like notifyPayStateChanged but calls onPayResult.
     */
    public void notifyPayResult(final BasePayAgent payment) {
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (PaymentManager.getPayResultListener(PaymentManager.this) != null) {
                    PaymentManager.getPayResultListener(PaymentManager.this).onPayResult("" + payment.getPayType());
                }
            }
        });
    }

    public void runPrivilegeFallback() {
        if (this.privilegeFallbackCallback != null) {
            this.privilegeFallbackCallback.run();
        }
    }

    public void setVivoCallback(Runnable callback) {
        vivoCallback = callback;
    }

    public int getStatsCounter() {
        return statsTracker.getCounter();
    }

    /**
     * Reads a meta-data value through MetaDataReader and drops its first three characters when it
     * is longer than three. For example, "abc123" becomes "123", while "abc" or an empty value is
     * returned unchanged.
     */
    public String getMetaDataValue(String key) {
        String metaValue = MetaDataReader.INSTANCE.getMetaData(AdManager.getInstance4().getContext(), key, "");
        if (TextUtils.isEmpty(metaValue) || metaValue.length() <= 3)
            return metaValue;
        return metaValue.substring(3);
    }

    /**
     * Posts a PayOrderTask built with this manager and the order.
     */
    public void submitOrder(PayConfig order) {
        ThreadUtils.post2(new PayOrderTask(this, order));
    }

    /**
     * Opens the market for the channel's package on AdManager's activity and returns what
     * ChannelInfo reports.
     */
    public boolean openAppraise() {
        return this.openMarket(ChannelInfo.getMarketPackage());
    }

    /**
     * Stores the listener before posting the task, so it is in place by the time the task runs;
     * notifyAuthResult later reports to it.
     */
    public void openCertification(CertificationListener callback) {
        setCCertificationListener(callback);
        ThreadUtils.post2(new com.module.task.runner.DelegatingRunnable(this));
    }

    /**
     * Only posts a task object built with this manager.
     */
    public void openExitGame() {
        ThreadUtils.post2(new com.support.exit.task.FallbackTask(this));
    }

    public boolean openMarket(String markerName) {
        return ChannelInfo.openMarket(AdManager.getInstance4().getActivity(), markerName);
    }

    public void openMoreGame() {
        ThreadUtils.post2(new com.game.more.task.ForwardingRunnable(this));
    }

    public void setCCertificationListener(CertificationListener callback) {
        this.authCallback = callback;
    }

    public void setOpenExitGameCallback(Runnable callback) {
        this.openExitGameCallback = callback;
    }

    /**
     * Stores the callback and, if a fallback is already registered, runs that fallback at once on
     * the caller's thread.
     */
    public void setvivoPrivilegeGame(Runnable callback) {
        vivoPrivilegeCallback = callback;
        if (privilegeGameFallback != null) {
            privilegeGameFallback.run();
        }
    }

    /**
     * Receives the agent's pay type as a string for start and result events. These calls come from
     * runnables posted by notifyPayStateChanged and notifyPayResult.
     */
    public interface PayResultListener {
        void onPayStart(String param0);

        void onPayResult(String param0);
    }

    public interface PayFailCallback {
        void onPayOrder(PayConfig param0);

        void onFail();
    }

    public interface PayHandler {
        void onPay(PayConfig param0);
    }

    /**
     * Stored in paySubResultCallbacks; this class only collects them.
     */
    public interface PaySubResultCallback {
        void onSubResult(boolean isPixel, String message);
    }

    /**
     * onPayOrder receives processed orders with pay attribute 1 or 2. onPayStarted receives
     * agents, including a replay when the listener is set.
     */
    public interface PayStateListener {
        void onPayOrder(PayConfig param0);
        void onPayStarted(BasePayAgent param0);
    }

    /**
     * Receives each order from handleOrder, either directly or when addInitListener delivers the
     * buffered orders.
     */
    public interface InitListener {
        void onInit(PayConfig param0);
    }

    /**
     * Called through notifyAuthResult with the certification outcome.
     */
    public interface CertificationListener {
        void onCertification(boolean isSuccess);
    }

}
