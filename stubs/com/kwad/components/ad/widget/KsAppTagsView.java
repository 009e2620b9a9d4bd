// Stand-in for the ad SDK's app tag row: a plain text view listing the tags.
package com.kwad.components.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class KsAppTagsView extends TextView {
    public KsAppTagsView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAppTags(java.util.List<String> tags) { setText(tags == null ? "" : TextUtils.join(" ", tags)); }
}
