/*
 * Downloads a URL into a stream through an AdHttpProxy and reports success as a boolean, storing
 * any exception message in DownloadResult. The proxy is chosen on the first call from the
 * DownloadConfigService setting and cached in a static field. Later calls therefore reuse that
 * choice even if the setting changes.
 */
package com.kwad.sdk.core.network.http;

import runtime.diagnostics.support.common.trace.output.ErrorFormatter;
import runtime.strings.codec.core.Decoder;
import ad.text.format.TextHelper;

import com.guard.text.decoding.StringDecoder;
import com.kwad.framework.build.BuildFlags;
import com.kwad.sdk.ProxyProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultAdHttpProxy;
import com.kwad.sdk.core.network.proxy.ExtendedAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;

import java.io.OutputStream;

public final class ProxyHttpDownloader {
    /**
     * Null until the first download call, then reused by every later call.
     */
    private static AdHttpProxy proxy = null;

    /**
     * Reports false when no DownloadConfigService is registered, which selects the default proxy.
     */
    private static boolean isProxyEnabled() {
        DownloadConfigService downloadConfigService = ServiceProvider.get(DownloadConfigService.class);
        if (downloadConfigService != null) {
            return downloadConfigService.isHttpProxyEnabled();
        }
        return false;
    }

    /**
     * The arguments are forwarded unchanged to the proxy. downloadResult must be non-null whenever
     * the proxy throws, because its msg is written on that path.
     */
    public static boolean download(String str, OutputStream outputStream, DownloadResult downloadResult, long limit, boolean primaryHeader, AdHttpResponseListener adHttpResponseListener) {
        boolean isProxyEnabled = isProxyEnabled();
        AdHttpProxy adHttpProxy = proxy;
        if (adHttpProxy == null) {
            String text = Decoder.decode(new byte[]{}, 141);
            TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 231)), isProxyEnabled, text);
            // The enabled setting takes the proxy from ProxyProvider; otherwise a
            // DefaultAdHttpProxy is created.
            adHttpProxy = isProxyEnabled ? ProxyProvider.getHttpProxy() : new DefaultAdHttpProxy();
            proxy = adHttpProxy;
        }
        if (BuildFlags.DEBUG) {
            if (adHttpProxy instanceof ExtendedAdHttpProxy) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 143), Decoder.decode(new byte[]{}, 63));
            } else {
                Logger2.d(StringDecoder.decode(new byte[]{}, 140), Decoder.decode(new byte[]{}, 188));
            }
        }
        try {
            StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 165));
            sb.append(limit);
            sb.append(StringDecoder.decode(new byte[]{}, 242));
            sb.append(str);
            Logger2.d(Decoder.decode(new byte[]{}, 25), sb.toString());
            // The proxy's own boolean result is ignored, so true only means no exception was
            // thrown.
            adHttpProxy.downloadUrlToStream(str, outputStream, limit, primaryHeader, adHttpResponseListener);
            return true;
        } catch (Exception e) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 94), ErrorFormatter.getStackTraceString(e));
            downloadResult.msg = e.getMessage();
            return false;
        }
    }

    public static final class DownloadResult {
        public String msg;
    }
}
