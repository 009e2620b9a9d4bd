/*
 * Builds Retrofit service proxies on OkHttp clients, keeping one lazily built client for each
 * combination of the redirect and caching flags. createService normalizes the base URL and lets an
 * optional configurer wrap the Gson converter factory and the RxJava3 call adapter factory. It
 * then attaches the client from getClient and lets an optional listener adjust the builder. init
 * must run before the first client is built, because the cache directory comes from the stored
 * context. The listener and debugLogging are read only when a client is built, so later changes
 * miss clients already cached.
 */
package app.net.client;

import app.core.lib.net.http.client.logging.HttpLogInterceptor;
import app.core.lib.net.http.client.logging.HttpLogger;
import app.core.lib.net.http.client.logging.LogLevel;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.codec.strings.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.text.build.strings.impl.StringBuilders;
import app.text.decode.strings.impl.StringCipher;

import app.log.Logger2;
import app.network.util.NetworkUtils;

import shared.config.converter.ConverterConfig;

public final class HttpClients {
    /**
     * Optional hooks. When null, both build paths skip the callbacks.
     */
    private static ClientListener listener;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Set only by the first init call; later calls leave it unchanged.
     */
    private static Context appContext;
    private static ClientConfigurer configurer;
    /**
     * Used when no configurer is set. It returns each factory unchanged, so createService can call
     * it without null checks.
     */
    private static final ClientConfigurer NO_OP_CONFIGURER = new ClientConfigurer() {
        @Override
        public CallAdapter.Factory adaptRequestBuilder(CallAdapter.Factory builder) {
            return builder;
        }

        @Override
        public Converter.Factory adaptCallBuilder(Converter.Factory builder) {
            return builder;
        }
    };
    public static final String USER_AGENT = StringCipher.decode(new byte[]{}, 22);
    public static boolean debugLogging = false;

    public static final int RETRY_COUNT = 12;
    /**
     * Delegates to the single shared interceptor, so the new token reaches every cached client for
     * requests sent afterwards.
     */
    public static void setAuthToken(String accessToken) {
        authInterceptor.setToken(accessToken);
    }

    public static void init(Context context) {
        if (appContext == null) {
            // Stores the application context rather than the passed one, so the static field does
            // not keep a shorter-lived context such as an Activity.
            appContext = context.getApplicationContext();
        }
    }
    private HttpClients() {
    }

    public static void setConfigurer(ClientConfigurer configurer) {
        HttpClients.configurer = configurer;
    }
    public static <S> S createService(Class<S> serviceClass, String baseUrl, boolean followRedirects, boolean enableCaching) {
        // A null URL becomes empty. A non-empty URL that does not end in '/' gets a decoded suffix
        // appended.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0 && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            StringBuilder builder = StringBuilders.newBuilder(baseUrl);
            baseUrl = StringBuilders.appendDecoded(new byte[]{}, 65, builder);
        }
        // Read on every call, so a later setConfigurer affects new services but not ones already
        // created.
        ClientConfigurer cf = configurer != null ? configurer : NO_OP_CONFIGURER;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(cf.adaptCallBuilder(GsonConverterFactory.create(ConverterConfig.get())));
        builder.addCallAdapterFactory(cf.adaptRequestBuilder(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        builder.client(getClient(followRedirects, enableCaching));
        // Runs after all defaults are applied, so the listener can override any of them.
        if (listener != null) listener.onServiceBuilder(serviceClass, builder);
        return builder.build().create(serviceClass);
    }
    /**
     * Four slots addressed by clientIndex. Each slot is filled on first use and never cleared.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];
    // One cached client per combination of the two flags.
    private static int clientIndex(boolean followRedirects, boolean enableCaching) {
        // Mapping: (true, false) gives 0, (true, true) gives 1, (false, false) gives 2, and
        // (false, true) gives 3.
        if (followRedirects) {
            return enableCaching ? 1 : 0;
        } else {
            return !enableCaching ? 2 : 3;
        }
    }

    /**
     * For example, getClient(false, true) reads slot 3 and builds that client only if the slot is
     * still null.
     */
    public static OkHttpClient getClient(boolean followRedirects, boolean enableCaching) {
        int index = clientIndex(followRedirects, enableCaching);
        OkHttpClient client = clientCache[index];
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Always connect directly, ignoring any system proxy.
            builder.proxySelector(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException ex) {
                }
            });
            // Application interceptors run in the order added. Auth runs first, so the logging
            // interceptor added later sees the extra header.
            builder.addInterceptor(authInterceptor);
            if (enableCaching) builder.addInterceptor(cacheControlInterceptor);
            File cache = new File(getAppContext().getCacheDir(), StringDecoder.decode(new byte[]{}, 226));
            // Each built client gets its own Cache object over the same directory, with a limit of
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            builder.cache(new Cache(cache, 10 * 1024 * 1024));
            // Called before the logging interceptor is added, so interceptors the listener adds
            // run ahead of logging.
            if (listener != null) listener.onClientBuilder(builder);
            if (debugLogging) {
                String loggerName = StringCipher.decode(new byte[]{}, 183);
                Logger2.log(loggerName);
                Interceptor logging = new HttpLogInterceptor.Builder()
                        .enabled(true).level(LogLevel.BODY).logPriority(4)
                        .logger(new HttpLogger())
                        .requestTag(StringCipher.decode(new byte[]{}, 147))
                        .responseTag(StringCipher.decode(new byte[]{}, 118))
                        .addHeader(StringCipher.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 71))
                        .build();
                builder.addInterceptor(logging);
            } else {
                Logger2.log(StringCipher.decode(new byte[]{}, 211));
            }
            // OkHttp follows redirects by default, so only the disabled case needs configuring.
            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }
            // Connecting may take up to 10 seconds. Each read or write may take up to 30 seconds.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            client = builder.build();
            clientCache[index] = client;
        }
        return client;
    }
    // When offline, sets the request's header so cached responses up to 28 days old may be served.
    private static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            if (NetworkUtils.isNetworkConnected(getAppContext())) {
                // Requests sent while online pass through unchanged, so the server's caching rules
                // apply.
                return chain.proceed(chain.request());
            } else {
                // 28 days is 2,419,200 seconds, appended as decimal text after the decoded prefix.
                long maxStale = TimeUnit.DAYS.toSeconds(28L);
                return chain.proceed(chain.request().newBuilder()
                        .header(StringDecoder.decode(new byte[]{}, 24), StringCipher.decode(new byte[]{}, 32) + maxStale)
                        .build());
            }
        }
    };

    private static final AuthHeaderInterceptor authInterceptor;

    static {
        // Computed once at class load from a decoded prefix, the device SDK level and a decoded
        // suffix.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 162)).append(Build.VERSION.SDK_INT);
        String baseToken = StringBuilders.appendDecoded(new byte[]{}, 104, builder);
        authInterceptor = new AuthHeaderInterceptor(baseToken);
    }

    /**
     * Adds a header, named by a decoded string, to every request while the current token is
     * non-empty.
     */
    public static class AuthHeaderInterceptor implements Interceptor {
        private String token;
        private String baseToken;
        private AuthHeaderInterceptor(String baseToken) {
            this.baseToken = baseToken;
            token = baseToken;
        }
        /**
         * A null or empty token resets the value to baseToken. Otherwise the token is appended to
         * baseToken.
         */
        public synchronized void setToken(String accessToken) {
            if (!TextUtils.isEmpty(accessToken)) {
                token = baseToken + accessToken;
            } else {
                token = baseToken;
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request orig = chain.request();
            // Copied to a local so the emptiness check and the header use the same value, even if
            // setToken runs in between.
            String t = token;
            if (!TextUtils.isEmpty(t)) {
                Request.Builder builder = orig.newBuilder();
                builder.header(StringCipher.decode(new byte[]{}, 18), t);
                // Re-applies the original method and body, so the only change to the request is
                // the header.
                builder.method(orig.method(),orig.body());
                return chain.proceed(builder.build());
            } else {
                return chain.proceed(orig);
            }
        }
    }

    /**
     * Lets callers wrap or replace the factories createService installs. adaptCallBuilder receives
     * the converter factory and adaptRequestBuilder receives the call adapter factory.
     */
    public interface ClientConfigurer {
        CallAdapter.Factory adaptRequestBuilder(CallAdapter.Factory builder);

        Converter.Factory adaptCallBuilder(Converter.Factory builder);
    }
    public static void setListener(ClientListener listener) {
        HttpClients.listener = listener;
    }
    /**
     * onClientBuilder fires once per newly built cached client. onServiceBuilder fires on every
     * createService call.
     */
    public interface ClientListener {
        void onClientBuilder(OkHttpClient.Builder builder);
        void onServiceBuilder(Class<?> serviceClass, Retrofit.Builder builder);
    }
}
