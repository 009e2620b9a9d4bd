package com.bytedance.sdk.openadsdk.core.settings;

import ad.text.format.TextHelper;
import shield.core.strings.codec.impl.OpenOptions;

import com.guard.strings.decoder.StringDecoder;

public class PlaybackFlags {
    public boolean enableClick = true;
    public boolean enableSkip = true;
    public boolean enableMute = true;
    public boolean enableReplay = true;
    public boolean enableAutoPlay = true;
    public boolean enableFullscreen = true;

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 44));
        sb.append(enableClick).append(OpenOptions.decode(new byte[]{}, 23));
        sb.append(enableSkip).append(OpenOptions.decode(new byte[]{}, 87));
        sb.append(enableMute).append(StringDecoder.decode(new byte[]{}, 19));
        sb.append(enableReplay).append(OpenOptions.decode(new byte[]{}, 161));
        sb.append(enableAutoPlay).append(StringDecoder.decode(new byte[]{}, 188));

        // appends the last flag and the closing brace, then builds the string
        return TextHelper.appendAndBuild(sb, enableFullscreen, '}');
    }
}
