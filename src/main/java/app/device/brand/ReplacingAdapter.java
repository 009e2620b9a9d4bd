/*
 * Strips a prefix, built from one system property plus decoded text, out of another property to
 * get the version, then picks a flavor from that version's leading number.
 */
package app.device.brand;

import ad.util.log.DeviceInfo;

import ad.text.format.TextHelper;

import app.util.text.codec.core.Decoder;

import com.common.text.codec.StringDecoder;

/**
 * 对版本号做替换操作的适配
 */
public class ReplacingAdapter extends DeviceAdapter {

    @Override
    public String getVersionString() {
        String prefix = DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 160));
        return DeviceInfo.getSystemProperty(Decoder.decode(new byte[]{}, 224))
                .replace(TextHelper.newBuilderFrom(prefix).append(StringDecoder.decode(new byte[]{}, 77)).toString(), "");
    }

    @Override
    public String getFlavor() {
        int major;
        // A non-numeric leading piece makes parseInt throw, and the catch then returns a fallback
        // string.
        try {
            major = Integer.parseInt(getVersionString().split(StringDecoder.decode(new byte[]{}, 70))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, 247);
        }
        // For example, a leading piece of 6 picks the first constant, while 5 or lower picks the
        // second.
        return major > 5 ? Decoder.decode(new byte[]{}, 47) : Decoder.decode(new byte[]{}, 5);
    }
}
