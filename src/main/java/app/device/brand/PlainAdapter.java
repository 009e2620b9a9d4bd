/*
 * Returns both the version and the flavor directly from two system properties, with no fallback or
 * trimming.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import com.common.text.codec.StringDecoder;

import app.util.text.codec.core.Decoder;

/**
 * 直接读取系统属性
 */
public class PlainAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        return DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 133));
    }

    @Override
    public String getFlavor() {
        return DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 240));
    }
}
