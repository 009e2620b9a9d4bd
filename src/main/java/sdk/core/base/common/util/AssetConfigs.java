package sdk.core.base.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Reads the text of every asset file in a folder of the assets (the pay channels' configs). */
public final class AssetConfigs {
    private AssetConfigs() {
    }

    public static List<String> readAll(Context context, String folder) throws IOException {
        List<String> texts = new ArrayList<>();
        String[] names = context.getAssets().list(folder);
        if (names == null) {
            return texts;
        }
        for (String name : names) {
            try (InputStream in = context.getAssets().open(folder + "/" + name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                texts.add(out.toString("UTF-8"));
            }
        }
        return texts;
    }
}
