// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.cache.BaseResourceCache: the base
// of the SDK's template resource caches. A cache folder holds the model's file and one file per resource, named by the
// MD5 of its URL; a resource is valid when its file's MD5 is the one the model gives as its file name.
package com.bytedance.sdk.component.adexpress.creative.cache;

import com.bytedance.sdk.component.adexpress.creative.model.CreativeModel;
import com.bytedance.sdk.component.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseResourceCache {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public java.io.File getCacheDir() { return null; }

    private static File fileOf(File dir, CreativeModel.CreativeResource res) {
        return new File(dir, Md5Utils.getMd5(res.getUrl()));
    }

    public boolean validateResources(java.util.List a0) {
        File dir = getCacheDir();
        if (dir == null || a0 == null) return false;
        for (Object o : a0) {
            CreativeModel.CreativeResource res = (CreativeModel.CreativeResource) o;
            if (res == null || res.getUrl() == null) continue;
            String md5 = Md5Utils.getFileMd5(fileOf(dir, res));
            if (md5.isEmpty() || !md5.equals(res.getFileName())) return false;
        }
        return true;
    }

    // a new version is fetched when none is held or the held one has another version
    public static boolean needsUpdate(CreativeModel held, String version) {
        return held == null || version == null || !version.equals(held.getTitle());
    }

    public static void saveModel(File dir, CreativeModel model, String name) {
        if (dir == null || model == null || model.toJsonString() == null) return;
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(model.toJsonString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    public static void deleteFiles(File dir, CreativeModel model, String name) {
        if (dir == null) return;
        new File(dir, name).delete();
        if (model != null && model.getResources() != null) {
            for (CreativeModel.CreativeResource res : model.getResources()) {
                if (res != null && res.getUrl() != null) fileOf(dir, res).delete();
            }
        }
    }

    // fetches each resource of the new model that the cache doesn't hold valid; null when one fails
    public List<CreativeModel.CreativeResource> downloadResources(CreativeModel model, CreativeModel held) {
        File dir = getCacheDir();
        if (dir == null || model == null || model.getResources() == null) return null;
        List<CreativeModel.CreativeResource> kept = new ArrayList<>();
        for (CreativeModel.CreativeResource res : model.getResources()) {
            if (res == null || res.getUrl() == null) continue;
            File target = fileOf(dir, res);
            if (!Md5Utils.getFileMd5(target).equals(res.getFileName())) {
                try (Response response = CLIENT.newCall(new Request.Builder().url(res.getUrl()).build()).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(target)) {
                    if (!response.isSuccessful()) return null;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                } catch (Exception e) {
                    return null;
                }
            }
            kept.add(res);
        }
        return kept;
    }

    // deletes the resource files (MD5-named) that no kept resource names
    public void removeUnusedResources(List<CreativeModel.CreativeResource> kept) {
        File dir = getCacheDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || kept == null) return;
        Set<String> names = new HashSet<>();
        for (CreativeModel.CreativeResource res : kept) {
            if (res != null && res.getUrl() != null) names.add(Md5Utils.getMd5(res.getUrl()));
        }
        for (File f : files) {
            if (f.getName().matches("[0-9a-f]{32}") && !names.contains(f.getName())) f.delete();
        }
    }
}
