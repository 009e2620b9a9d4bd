/*
 * Routes each ad request to one of three loaders, kept in a sparse array under keys 0, 1 and 2 and
 * built once in the lazily created singleton. dispatchRequest does its work on the dispatch thread
 * pool. It looks up the position's cache config, posts a debug toast to the UI thread and picks a
 * loader from an availability probe and that config. It then sets the request's ad source from the
 * chosen loader's name, reports the scene and hands the request to the loader's loadAsync. The
 * probe's result is kept in a static flag shared by every caller.
 */
package com.kwad.components.core.cache;

import guard.runtime.strings.core.impl.Decoder;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.protect.strings.util.StringDecoder;
import com.kwad.components.core.request.AdRequestHelper;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.action.SceneReporter;
import com.kwad.sdk.components.ComponentHelper;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

public class AdLoaderDispatcher {
    /**
     * Starts true so that the first call to checkAvailable runs the probe.
     */
    private static boolean sAvailable = true;
    private static volatile AdLoaderDispatcher sInstance;
    @NonNull
    private final SparseArray<AdLoader> loaders = new SparseArray<>();

    /**
     * Slot 0 holds the server loader, 1 the preload loader and 2 the cache loader. dispatchRequest
     * indexes this array directly with the config's cache strategy, so these keys are the strategy
     * values that reach a loader.
     */
    private AdLoaderDispatcher() {
        this.loaders.append(0, new ServerAdLoader());
        this.loaders.append(1, new PreloadAdLoader());
        this.loaders.append(2, new CacheAdLoader());
    }

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static AdLoaderDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (AdLoaderDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new AdLoaderDispatcher();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the live array rather than a copy, so callers can see and change the registered
     * loaders.
     */
    public static SparseArray getLoaders(AdLoaderDispatcher adLoaderDispatcher) {
        return adLoaderDispatcher.loaders;
    }

    // Once the probed class is found missing, the check stays off for the rest of the process.
    private static boolean checkAvailable() {
        if (!sAvailable) {
            return false;
        }

        try {
            // A disabled component returns false without touching the flag, so the next call
            // probes again; only a class that cannot be loaded turns the flag off.
            if (ComponentHelper.isComponentDisabled(StringDecoder.decode(new byte[]{}, 181))) {
                return false;
            }

            Class.forName(Decoder.decode(new byte[]{}, 109));
            sAvailable = true;
        } catch (ClassNotFoundException unused) {
            sAvailable = false;
        }

        return sAvailable;
    }

    public final void dispatchRequest(final AdRequest adRequest) {
        GlobalThreadPools.getDispatchPool().submit(new BackgroundTask() {
            @Override
            public final void doTask() {
                // The lookup runs on this pool thread because getByPosId reads the cache store and
                // is marked for worker threads.
                CacheConfig byPosId = CacheConfig.getByPosId(adRequest.getPosId());
                // The toast is posted to the UI thread, so choosing the loader below does not wait
                // on it.
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        CacheDebug.showEntryToast(byPosId);
                    }
                });
                AdLoader adLoader;
                // The server loader in slot 0 is used when the probe reports available, or when
                // the config is a stored one that is disabled. Otherwise the config's strategy
                // picks the slot: strategy 2 gives the cache loader, and the default config's
                // strategy 0 gives the server loader.
                if (AdLoaderDispatcher.isAvailable(AdLoaderDispatcher.this) || !(byPosId.isDefault() || byPosId.isEnable())) {
                    adLoader = AdLoaderDispatcher.this.loaders.get(0);
                } else {
                    adLoader = AdLoaderDispatcher.this.loaders.get(byPosId.getCacheStrategy());
                }
                // A strategy with no registered slot, such as 7, makes get return null, and the
                // preload loader in slot 1 is used instead.
                if (adLoader == null) {
                    adLoader = AdLoaderDispatcher.this.loaders.get(1);
                }
                AdRequestHelper requestHelper = adRequest.getRequestHelper();
                if (requestHelper != null) {
                    adLoader.getName();
                    requestHelper.onLoaderSelected();
                }
                // The ad source is set before loadAsync so that the request already carries it
                // when the loader delivers results.
                AdLoaderDispatcher.loadWith(AdLoaderDispatcher.this, adRequest, adLoader);
                SceneReporter.reportSceneAction(adRequest.mScene.adScene, adRequest.getSceneKey());
                adLoader.loadAsync(adRequest);
            }
        });
    }

    /**
     * The instance argument is not used; the result comes only from the static probe.
     */
    public static boolean isAvailable(AdLoaderDispatcher adLoaderDispatcher) {
        return checkAvailable();
    }

    public static void loadWith(AdLoaderDispatcher adLoaderDispatcher, AdRequest adRequest, AdLoader adLoader) {
        applyLoaderScene(adRequest, adLoader);
    }

    /**
     * Maps the loader's name to an ad source. The hash test narrows the name to one of two known
     * names and equals confirms it, giving case 0 or 1. Any other name, including one whose hash
     * matches but fails equals, keeps 65535 and gets the fallback source.
     */
    private static void applyLoaderScene(AdRequest adRequest, AdLoader adLoader) {
        String name = adLoader.getName();
        char c = 65535;
        int hashCode = name.hashCode();
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(StringDecoder.decode(new byte[]{}, 234))) {
                c = 0;
            }
        } else if (name.equals(Decoder.decode(new byte[]{}, 223))) {
            c = 1;
        }
        if (c == 0) {
            adRequest.setAdSource(StringDecoder.decode(new byte[]{}, 254));
        } else if (c != 1) {
            adRequest.setAdSource(Decoder.decode(new byte[]{}, 232));
        } else {
            adRequest.setAdSource(StringDecoder.decode(new byte[]{}, 132));
        }
    }
}
