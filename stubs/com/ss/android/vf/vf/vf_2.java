// Stand-in for the bundled download library class com.ss.android.vf.vf.vf_2: only the members its callers use.
// The download manager's builder: keeps each handler the app registers; vf() hands them to the manager.
package com.ss.android.vf.vf;

public class vf_2 {
    private final com.ss.android.downloadlib.b manager;
    public final java.lang.String channel;
    public com.ss.android.vf.vf.s.b permissions;
    public com.ss.android.vf.vf.s.uv eventListener;
    public com.ss.android.vf.vf.s.g dialogs;
    public com.ss.android.vf.vf.s.v network;
    public com.ss.android.socialbase.appdownloader.m.uv uriResolver;
    public com.ss.android.socialbase.appdownloader.m.m pluginSender;
    public com.ss.android.vf.vf.s.n settings;
    public com.ss.android.vf.vf.s.fc taskChecker;
    public com.ss.android.vf.vf.s.s switcher;
    public com.ss.android.vf.vf.cy.vf appInfo;
    public com.ss.android.vf.vf.s.tt cipher;
    public java.lang.String fileProviderAuthority;
    public com.ss.android.socialbase.downloader.downloader.ei downloader;
    public vf_2(com.ss.android.downloadlib.b manager, java.lang.String channel) { this.manager = manager; this.channel = channel; }
    public vf_2 vf(com.ss.android.vf.vf.s.b a0) { permissions = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.uv a0) { eventListener = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.g a0) { dialogs = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.v a0) { network = a0; return this; }
    public vf_2 vf(com.ss.android.socialbase.appdownloader.m.uv a0) { uriResolver = a0; return this; }
    public vf_2 vf(com.ss.android.socialbase.appdownloader.m.m a0) { pluginSender = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.n a0) { settings = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.fc a0) { taskChecker = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.s a0) { switcher = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.cy.vf a0) { appInfo = a0; return this; }
    public vf_2 vf(com.ss.android.vf.vf.s.tt a0) { cipher = a0; return this; }
    public vf_2 vf(java.lang.String a0) { fileProviderAuthority = a0; return this; }
    public vf_2 vf(com.ss.android.socialbase.downloader.downloader.ei a0) { downloader = a0; return this; }
    public vf_2 vf() { manager.config = this; return this; }
}
