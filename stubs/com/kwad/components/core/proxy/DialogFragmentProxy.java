// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

public class DialogFragmentProxy {
    public void setArguments(android.os.Bundle p0) {}
    public void dismiss() {}
    public void onCreate(android.os.Bundle savedInstanceState) {}
    public android.os.Bundle getArguments() { return null; }
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container) { return null; }
    public android.view.Window getDialog() { return null; }
}
