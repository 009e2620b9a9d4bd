/*
 * Holds the one current CreativeModel in a static field and moves it between memory and a JSON
 * file in the directory returned by TemplateCacheManager.getCacheDir(). load() fills the field
 * from that file, setCurrentModel() accepts only valid models, save() and clear() hand the current
 * model to TemplateResourceManager, and isChanged() and hasResource() compare against whatever
 * model is current. setCurrentModel() and getCurrentModel() are synchronized on the class, while
 * load() and clear() assign the field directly.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.stringguard.runtime.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class CreativeStore {

    /**
     * Null until load() or setCurrentModel() supplies a model; clear() sets it back to null.
     */
    private static CreativeModel currentModel;

    /***
     * save to file store
     */
    public static void save() {
        TemplateResourceManager.saveModel(TemplateCacheManager.getCacheDir(), getCurrentModel(), StringDecoder.decode(new byte[]{}, 122));
    }

    public static void clear() {
        TemplateResourceManager.deleteModel(TemplateCacheManager.getCacheDir(), getCurrentModel(), textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 162));
        // Dropped after the delete so later getCurrentModel() calls return null until a new valid
        // model is set or loaded.
        currentModel = null;
    }

    /**
     * Keeps the model only if it is valid.
     *
     * @param model
     */
    public synchronized static void setCurrentModel(CreativeModel model) {
        // A null or invalid model is ignored, so the previous model stays current instead of being
        // replaced or cleared.
        if (model == null || !model.isValid()) {
            return;
        }
        currentModel = model;
    }

    /**
     * Reads the stored model from the cache directory.
     */
    public static void load() {
        InputStream in = null;
        try {
            File cacheDir = TemplateCacheManager.getCacheDir();
            File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, 87));
            Long length = file.length();
            // File.length() reports 0 for a missing file, so this test fails before a buffer is
            // sized; the buffer size is the int value of the length.
            if (length > 0 && file.exists() && file.isFile()) {
                byte[] buffer = new byte[length.intValue()];
                in = new FileInputStream(file);
                in.read(buffer);
                String json = new String(buffer, textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 89));
                CreativeModel localModel = CreativeModel.fromJson(new JSONObject(json));
                // A file whose JSON gives no valid model leaves the current model as it was.
                if (localModel != null)
                    currentModel = localModel;
            }
        } catch (Throwable e) {
            // Any read or JSON failure is logged and leaves currentModel unchanged.
            LogUtils.logException(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 11), e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }

    }

    public synchronized static CreativeModel getCurrentModel() {
        return currentModel;
    }


    public static boolean isChanged(CreativeModel model) {

        return TemplateResourceManager.isModelChanged(getCurrentModel(), model);
    }

    /**
     * Checks the given url against the current model.
     */
    public static boolean hasResource(String url) {
        return TemplateResourceManager.hasResource(getCurrentModel(), url);
    }

}
