/*
 * Reads the version from one system property and switches to a second property when the first
 * holds a particular decoded value; the flavor is a fixed decoded string.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import app.util.text.codec.core.Decoder;

/**
 * 读取系统属性, 读取不到改读取其他属性
 */
public class ConditionalAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        String sonyOSVersion = StringDecoder.decode(new byte[]{}, 37);
        String prop = DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 38));
        String OSVersion;
        // TextUtils.equals accepts null, so this comparison cannot throw whatever prop holds.
        if (TextUtils.equals(Decoder.decode(new byte[]{}, 223), prop)) {
            OSVersion = DeviceInfo.getSystemProperty(sonyOSVersion);
        } else {
            OSVersion = prop;
        }
        return OSVersion;
    }

    @Override
    public String getFlavor() {
        return StringDecoder.decode(new byte[]{}, 35);
    }
}
