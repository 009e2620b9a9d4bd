// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.attach;

/** The ad view laid over an activity's content: a plain placeholder frame (the SDK's ad views are not rebuilt). */
public class AttachedAdView extends android.widget.FrameLayout {
    public AttachedAdView(android.content.Context context, com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.components.core.attach.Dismissible dismissible) {
        super(context);
    }
}
