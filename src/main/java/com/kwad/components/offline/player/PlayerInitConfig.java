/*
 * Supplies the ad player's init settings: a library loader that passes each load request to
 * SoLoadInit.loadSolder, and a component wrapper built around a string from StringDecoder.
 */
package com.kwad.components.offline.player;

import stringguard.runtime.codec.decode.impl.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.offline.loader.wrapper.OfflineCompoWrapper;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompoInitConfig;
import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.player.loader.SoLoadInit;

public final class PlayerInitConfig implements IAdWaynePlayerOfflineCompoInitConfig {
    @Override
    public final ISoLoader soLoader() {
        // Each call returns a new stateless loader, so every loadSo forwards the given context and
        // listener unchanged.
        return new ISoLoader() {
            @Override
            public final void loadSo(Context context, @NonNull SoLoadListener listener) {
                SoLoadInit.loadSolder(context, listener);
            }
        };
    }

    @Override
    public final IOfflineCompoWrapper wrapper() {
        // A new wrapper is built on every call; none is cached.
        return new OfflineCompoWrapper(StringDecoder.decode(new byte[0], 246));
    }
}
