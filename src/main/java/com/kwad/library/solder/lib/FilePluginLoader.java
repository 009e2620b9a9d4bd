/*
 * Base plugin loader whose load only checks that the file at the given path exists, throwing
 * LoadError 4001 if it does not. Subclasses call super.load first, so this check runs before any
 * extraction.
 */
package com.kwad.library.solder.lib;

import strings.runtime.primary.decoder.impl.PrimaryDecoder;

import android.content.Context;

import com.decoding.strings.runtime.StringDecoder;
import com.kwad.library.solder.lib.core.LoadedPlugin;
import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public class FilePluginLoader extends LoadedPlugin {
    public FilePluginLoader(String str) {
        super(str);
    }


    private static void checkPluginFile(File file) throws PluginError.LoadError {
        // A missing file is the only case here that stops loading.
        if (!file.exists()) {
            throw new PluginError.LoadError(PrimaryDecoder.decode(new byte[]{}, 24), 4001);
        }
        if (!file.getAbsolutePath().trim().startsWith(PrimaryDecoder.decode(new byte[]{}, 185))) {
            new StringBuilder(PrimaryDecoder.decode(new byte[]{}, 35)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void load(Context context, String str) throws PluginError.LoadError {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 231)).append(str);
        checkPluginFile(new File(str));
    }
}
