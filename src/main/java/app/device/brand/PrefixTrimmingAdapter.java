/*
 * Reads the version from a primary system property, falls back to a second property when the
 * primary equals a decoded constant, and drops the first character of the result; the flavor is a
 * fixed string.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import app.util.text.codec.core.Decoder;

/**
 * 对版本号做裁剪的适配
 */
public class PrefixTrimmingAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        String prop = Decoder.decode(new byte[]{}, 3);
        String sprdOSVersion = DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 22));
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 106), sprdOSVersion)) {
            sprdOSVersion = DeviceInfo.getSystemProperty(prop);
        }
        return sprdOSVersion.substring(1);
    }

    @Override
    public String getFlavor() {
        return Decoder.decode(new byte[]{}, 8);
    }
}
