/*
 * A file name filter that accepts a name only when the whole name matches a regular expression,
 * compiled once per instance; the directory argument is ignored.
 */
package com.bytedance.sdk.openadsdk.core.device;

import stringguard.runtime.codec.text.primary.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class FileNamePatternFilter implements FilenameFilter {
    private Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[] {}, 47));

    @Override
    public boolean accept(File file, String str) {
        return this.pattern.matcher(str).matches();
    }
}
