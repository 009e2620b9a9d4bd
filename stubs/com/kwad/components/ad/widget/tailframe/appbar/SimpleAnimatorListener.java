// Stand-in for the ad SDK's animator listener adapter: an AnimatorListenerAdapter.
package com.kwad.components.ad.widget.tailframe.appbar;

public class SimpleAnimatorListener extends android.animation.AnimatorListenerAdapter {
}
