// Stand-in for the ad SDK's video model under its shrunk name (com/kwad/sdk/core/b/a/mc reads and writes it): two text fields.
package com.kwad.components.core.video.a;

import com.kwad.sdk.core.b_2;

public class e implements b_2 {
    public String YM;
    public String YN;
}
