/*
 * Decides whether a handler may serve a request URL and at what trust level, returning an
 * InterceptResult, or null to deny. interceptUrl first builds a base result from the handler's
 * name, the trusted hosts and the optional checker. It then runs the sync or async resolution, and
 * a non-null resolution replaces the base result. Only the async path consults the UrlPolicy; the
 * sync path always yields null and so leaves the base result. Listener calls are passed on to the
 * shared CacheManager when one exists.
 */
package com.bytedance.sdk.component.bridge;

import android.net.Uri;

import com.obfuscation.strings.runtime.StringDecoder;
import com.bytedance.component.sdk.annotation.MainThread;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdUtils {

    /**
     * Both sets are copied into fresh LinkedHashSets, so later changes to the caller's sets have
     * no effect. Null or empty input becomes an empty set rather than null, and trusted hosts are
     * tried in the caller's iteration order.
     */
    public AdUtils(UrlPolicy resolver, Set<String> mHosts, Set<String> mAllowedNames) {
        this.resolver = resolver;
        if ((mHosts == null) || mHosts.isEmpty()) {
            this.trustedHosts = new LinkedHashSet<>();

        } else {
            this.trustedHosts = new LinkedHashSet<>(mHosts);
        }
        if ((mAllowedNames == null) || mAllowedNames.isEmpty()) {
            this.allowedNames = new LinkedHashSet<>();

        } else {
            this.allowedNames = new LinkedHashSet<>(mAllowedNames);
        }

    }
    public final synchronized InterceptResult handleSync(String requestUrl,
            Handler h) {
        return resolveInterception(requestUrl, h, false);
    }

    private final UrlPolicy resolver;
    private final Set<String> trustedHosts;
    private final Set<String> allowedNames;
    /**
     * Read once from RequestExecutor.cacheManager at construction and may be null, which is why
     * registerListener and unregisterListener check it before use.
     */
    private final CacheManager delegate = RequestExecutor.cacheManager;
    /**
     * Optional: it stays null until setChecker is called, and a null checker is simply skipped in
     * interceptUrl.
     */
    private BridgeConfig.RequestHandler checker;

    
    @MainThread
    public final synchronized InterceptResult interceptUrl(boolean async, String requestUrl,
                                                 Handler h)
            throws UrlPolicy.PolicyException {
        Uri parse = Uri.parse(requestUrl);
        String host = parse.getHost();
        // A URL without a host is denied outright, before any name or host rule is tried.
        if (host == null) return null;
        InterceptResult baseResult = null;
        if (allowedNames.contains(h.getName()))
            baseResult = InterceptResult.ALLOWED;
        // A host equal to a trusted host, or ending with a decoded prefix followed by it, gives
        // TRUSTED even if the name already gave ALLOWED; the first match ends the loop.
        for(String trustedHost : trustedHosts){
            if(parse.getHost().equals(trustedHost) || host.endsWith(StringDecoder.decode(new byte[]{68}, 237).concat(String.valueOf(trustedHost)))){
                baseResult = InterceptResult.TRUSTED;
                break;
            }
        }
        // The checker is asked only when neither the name nor the host matched. If it claims the
        // URL and denies this handler name, the call returns null at once and skips the sync or
        // async step.
        if(baseResult == null){
            if(checker != null && checker.handles(requestUrl)){
                if(checker.denies(requestUrl, h.getName()))
                    return null;
                else baseResult = InterceptResult.TRUSTED;
            }
        }
        InterceptResult result = null;
        if (async) {
            result = interceptUrlAsync(requestUrl, h);
        } else {
            result = handleSync(requestUrl, h);
        }
        // A null resolution does not deny on its own: it falls back to the base result, which may
        // itself be null. On the sync path handleSync always gives null, so the base result
        // decides.
        if (result != null) {
            return result;
        }
        return baseResult;
    }

    public void unregisterListener(CacheManager.Listener l) {
        if (delegate != null) {
            delegate.unregister(l);
        }
    }

    @MainThread
    public final synchronized InterceptResult interceptUrlAsync(String requestUrl, Handler h)
            throws UrlPolicy.PolicyException {
        return resolveInterception(requestUrl, h,  true);
    }

    public void setChecker(BridgeConfig.RequestHandler checker) {
        this.checker = checker;
    }

    public void registerListener(CacheManager.Listener l) {
        if (delegate != null) {
            delegate.register(l);
        }
    }

    // Blocked names deny, allowed names are trusted, otherwise the policy must reach the handler's level
    private InterceptResult resolveInterception(String requestUrl, Handler handler,  boolean async) {
        InterceptResult r = null;
        // With async false or no resolver, this block is skipped and null is returned.
        if (async && resolver != null) {
            UrlPolicy.PolicyResult evaluate =
                    resolver.resolve(requestUrl, trustedHosts);
            if (evaluate.blockedHeaders.contains(handler.getName())) {
                return null;
            }
            if (evaluate.allowedHeaders.contains(handler.getName())) {
                return InterceptResult.TRUSTED;
            }
            // Denies when the evaluated policy orders before the level the handler requires;
            // otherwise the policy itself becomes the result.
            boolean tooLow = evaluate.policy.compareTo(handler.getLevel()) < 0;

            if (tooLow) {
                return null;
            }
            r = evaluate.policy;
        }
        return r;
    }


}
