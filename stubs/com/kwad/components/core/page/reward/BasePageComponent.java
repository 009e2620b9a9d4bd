// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.page.reward;

public class BasePageComponent {
    public void onBind() {}
    public void onCreate() {}
    public void onUnbind() {}
    public Object pageContext;
    public android.app.Activity getActivity() { return null; }
}
