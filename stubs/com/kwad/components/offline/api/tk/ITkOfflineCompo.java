// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk;

public interface ITkOfflineCompo extends com.kwad.components.offline.api.IOfflineCompo<Object> {
    void init(android.content.Context context, com.kwad.components.offline.tk.TkInitParams params, com.kwad.components.offline.api.InitCallBack callBack);
}
