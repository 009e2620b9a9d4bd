/*
 * Derives the version from a system property, using a second property when the first equals a
 * decoded constant, then deletes a fixed substring; the flavor is built from decoded text and
 * property values.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import app.util.text.codec.core.Decoder;

/**
 * 通过替换来得到版本号
 */
public class ReplaceBuilderAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        String fgId = Decoder.decode(new byte[]{}, 131);
        String versionSlot = DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 5));
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 14), versionSlot)) {
            versionSlot = DeviceInfo.getSystemProperty(fgId);
        }
        // String.replace removes every literal occurrence, so repeated copies of the text all
        // vanish.
        return versionSlot.replace(Decoder.decode(new byte[]{}, 175), "");
    }

    @Override
    public String getFlavor() {
        String prefix = Decoder.decode(new byte[]{}, 30);
        String region = StringDecoder.decode(new byte[]{}, 243);
        String country = Decoder.decode(new byte[]{}, 251);
        String model = DeviceInfo.getSystemProperty(StringDecoder.decode(new byte[]{}, 113));
        StringBuilder builder;

        // A model matching the constant yields region, a decoded separator, then the country
        // property's value; any other model yields the prefix joined with the model.
        if (TextUtils.equals(Decoder.decode(new byte[]{}, 62), model)) {
            builder = TextHelper.newBuilderFrom(region);
            builder.append(StringDecoder.decode(new byte[]{}, 207));
            builder.append(DeviceInfo.getSystemProperty(country));
        } else {
            builder = TextHelper.newBuilderFrom(prefix);
            TextHelper.appendJoined(new byte[]{-22}, 125, builder, model);
        }
        return builder.toString();
    }
}
