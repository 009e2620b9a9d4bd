// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

public class ProxyDialogFragment {
    public void show(android.app.FragmentManager p0, String p1) {}
    public android.app.Dialog onCreateDialog(android.os.Bundle bundle) { return null; }
    public Object SecondConfirmState;
    public void onDismiss(android.content.DialogInterface dialogInterface) {}
    public void onResume() {}
    public void onStart() {}
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup) { return null; }
    public Object getDialog() { return null; }
}
