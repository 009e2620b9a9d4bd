/*
 * Reports the version from one system property and the flavor straight from Build.BRAND, as the
 * fallback adapter for unmatched brands.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import android.os.Build;

import app.util.text.codec.core.Decoder;

/**
 * 使用Build字段+系统版本号字段
 */
public class BuildBrandAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        return DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 63));
    }

    @Override
    public String getFlavor() {
        return Build.BRAND;
    }

}
