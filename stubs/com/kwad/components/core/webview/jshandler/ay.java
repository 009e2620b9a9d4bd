// Stand-in for the ad SDK's JS handler under its shrunk name: only its JSON model a (com/kwad/sdk/core/b/a/md reads and
// writes it), one text field.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.b_2;

public class ay {
    public static class a implements b_2 {
        public String abw;
    }
}
