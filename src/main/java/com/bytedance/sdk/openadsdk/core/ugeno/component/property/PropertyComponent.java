/*
 * Maps a property key to a source string. resolveSource matches str against five fixed keys and
 * returns the string paired with the matching key, or an empty string for any other input.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.property;

import protection.strings.core.codec.primary.StringDecoder;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.imagebase.BaseImageWidget;

public class PropertyComponent extends BaseImageWidget {
    public PropertyComponent(Context context) {
        super(context);
    }

    @Override
    public String resolveSource(String str) {
        char c;
        // Switching on hashCode and then confirming with equals keeps a hash collision from
        // counting as a match; an unmatched key leaves c at 65535. A null str throws at hashCode.
        switch (str.hashCode()) {
            case -282781070:
                if (str.equals(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 115))) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case 3015911:
                if (str.equals(StringDecoder.decode(new byte[]{}, 153))) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 3327403:
                if (str.equals(StringDecoder.decode(new byte[]{}, 93))) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 94756344:
                if (str.equals(com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 41))) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case 104264043:
                if (str.equals(StringDecoder.decode(new byte[]{}, 83))) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Codes 7 through 11 each select their own string; 65535, or any other value, falls
        // through to the empty string.
        return c != 7 ? c != '\b' ? c != '\t' ? c != '\n' ? c != 11 ? "" : StringDecoder.decode(new byte[]{}, 132) : com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 15) : StringDecoder.decode(new byte[]{}, 215) : StringDecoder.decode(new byte[]{}, 186) : com.protection.strings.secondary.StringDecoder.decode(new byte[]{}, 203);
    }
}
