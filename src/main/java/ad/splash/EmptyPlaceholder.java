package ad.splash;

import ad.manager.AdSlot2;

/** The base of the Pangle plugin's loaders: each loads a request's ad its own way. */
public class EmptyPlaceholder {
    public void loadAd(AdSlot2 slot) {
    }
}
