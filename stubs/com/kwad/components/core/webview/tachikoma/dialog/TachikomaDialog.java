// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TachikomaDialog {
    public static class Params {
        public Object getAdResultData() { return null; }
        public String getTemplateId() { return null; }
        public Object getStyleTemplate() { return null; }
        public Object getDialogConfig() { return null; }
        public void setAdResultData(Object p0) {}
        public void setTemplateId(Object p0) {}
    }
    public interface ActionListener {
    }
    public Object mAdResultData;
    public Object templateId;
    public Object styleTemplate;
    public Object dialogConfig;
    public void setArguments(android.os.Bundle p0) {}
    public com.kwad.components.core.webview.tachikoma.listener.TkEventListener eventListener;
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog.ActionListener actionListener;
    public void show(android.app.FragmentManager p0, String p1) {}
    public void setDismissListener(android.content.DialogInterface.OnDismissListener p0) {}
    public com.kwad.components.core.webview.tachikoma.dialog.DialogCallerContext createCallerContext() { return null; }
    public com.kwad.components.core.webview.tachikoma.dialog.DialogPresenter createPresenter() { return null; }
    public void initCallerContext() { callerContext = createCallerContext(); }
    public com.kwad.components.core.webview.tachikoma.dialog.DialogCallerContext callerContext;
    public void onDestroy() {}
}
