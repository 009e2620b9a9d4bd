/*
 * Keeps an on/off flag and a static list of bundles, where each bundle holds groups and each group
 * holds resources, all read from JSON. load takes a server response: it clears expired entries in
 * WebResourceCache and reads the flag. When the flag is set, it parses the bundle array into a new
 * list and hands that list to WebResourceCache on a background task. restore, persistEnabled,
 * addBundle and removeBundle move the flag and the static list to and from a KeyValueStore, and
 * each add or remove rewrites the whole list as one JSON array.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import ad.text.codec.base.impl.Decoder;

import ad.text.format.TextHelper;

import com.guard.strings.codec.StringDecoder;

import com.bytedance.sdk.component.storage.prefs.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringUtils;
import com.bytedance.sdk.openadsdk.core.device.WebResourceCache;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器
 */
public class ConfigManager {
    /**
     * Set by load and restore and read by parseBundles, so a false value makes load skip bundle
     * parsing entirely.
     */
    public static boolean enabled = false;
    /**
     * Copy-on-write, so the loops in addBundle and removeBundle walk a snapshot while callers of
     * getBundles keep reading.
     */
    private static final List<Bundle2> bundles = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made through it skip the disk writes that
     * addBundle and removeBundle perform.
     */
    public static List<Bundle2> getBundles() {
        return bundles;
    }

    /**
     * 解析配置
     */
    public static void load(JSONObject response, BundleListener listener) {
        // A null response leaves the flag, the cache and the list unchanged.
        if (response == null) {
            return;
        }
        // Runs before the flag is read, so expired entries are cleared even when the new flag
        // turns bundle parsing off.
        WebResourceCache.getInstance().clearExpired(listener);
        // A missing key yields false.
        enabled = response.optBoolean(StringDecoder.decode(new byte[]{}, 189), false);
        parseBundles(response, listener);
    }

    /**
     * The flag is assigned before the array is parsed, so a bad or empty stored string still
     * updates the flag. new JSONArray("") throws, the catch swallows it, and the list is left as
     * it was.
     */
    public static void restore(KeyValueStore disk) {
        try {
            enabled = disk.getBoolean(Decoder.decode((new byte[]{43,77,50,81,47,112,102,75,115,72,52,66,72,48,105,105,104,98,113,113,88,114,116,81,114,97,48,76,102,79,120,68,66,103,61,61,10}),114), false);
            String bundles2 = disk.getString(Decoder.decode((new byte[]{}),152), "");
            JSONArray array = new JSONArray(bundles2);
            // Entries are appended without clearing the list first, so restoring twice adds each
            // stored bundle twice.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                // Elements that are not JSON objects come back null from optJSONObject and are
                // skipped.
                if (json != null) {
                    Bundle2 bundle = new Bundle2(json);
                    bundles.add(bundle);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static void persistEnabled(KeyValueStore disk) {
        disk.putBoolean(Decoder.decode((new byte[]{}),37), enabled);
    }

    /**
     * Both this method and addBundle lock on the class, so one rewrite of the stored array cannot
     * interleave with another.
     */
    public static synchronized void removeBundle(KeyValueStore disk, Bundle2 bundle) {
        // Bundle2 does not override equals, so only the same instance is removed. The list is
        // rewritten even when nothing matched.
        bundles.remove(bundle);
        // save
        JSONArray array = new JSONArray();
        for (Bundle2 bundle2 : bundles) {
            array.put(bundle2.toJson());
        }
        disk.putString(Decoder.decode((new byte[]{}),131), array.toString());
    }

    public static synchronized void addBundle(KeyValueStore disk, Bundle2 bundle) {
        bundles.add(bundle);
        // save
        JSONArray array = new JSONArray();
        for (Bundle2 bundle2 : bundles) {
            array.put(bundle2.toJson());
        }
        disk.putString(StringDecoder.decode(new byte[]{}, 8), array.toString());
    }


    /**
     * Leaves the static list untouched; the parsed bundles go only to WebResourceCache.
     */
    private static void parseBundles(JSONObject response, BundleListener listener) {
        if (!enabled) {
            return;
        }
        // A fresh local list is captured by the task below, so the background work never sees
        // later changes made here.
        final List<Bundle2> copy = new ArrayList<>();
        final JSONArray bundles2 = response.optJSONArray(Decoder.decode((new byte[]{}),124));
        if (bundles2 != null) {
            for (int i = 0; i < bundles2.length(); i++) {
                JSONObject json = bundles2.optJSONObject(i);
                if (json != null) {
                    Bundle2 bundle = new Bundle2(json);
                    copy.add(bundle);
                }
            }
        }
        // update cache
        TaskExecutor.execute(new NamedTask(Decoder.decode((new byte[]{}),104)) {
            @Override
            public void run() {
                WebResourceCache.getInstance().updateCache(copy, listener);
            }
        });
    }

    public static class Bundle2 {
        private final String bundleName;
        private final String bundleKey;
        private final List<Group2> groups = new ArrayList<>();

        /**
         * optString turns missing name or key fields into empty strings, and a missing groups
         * array leaves the bundle with no groups.
         */
        public Bundle2(JSONObject json) {
            this.bundleName = json.optString(StringDecoder.decode(new byte[]{}, 183));
            this.bundleKey = json.optString(StringDecoder.decode(new byte[]{}, 151));
            JSONArray groups2 = json.optJSONArray(Decoder.decode((new byte[]{}),202));
            if (groups2 != null) {
                for (int i = 0; i < groups2.length(); i++) {
                    JSONObject jsonObject = groups2.optJSONObject(i);
                    if (jsonObject != null) {
                        Group2 group = new Group2(jsonObject);
                        groups.add(group);
                    }
                }
            }
        }

        /**
         * On a JSONException the error is logged and the partly filled object is still returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(Decoder.decode((new byte[]{}),110), bundleName);
                jsonObject.put(Decoder.decode((new byte[]{}),109), bundleKey);
                JSONArray groupsJson = new JSONArray();
                for (Group2 group : groups) {
                    groupsJson.put(group.toJson());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, 133), groupsJson);
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
            return jsonObject;
        }

        /**
         * Returns the mutable internal list of groups.
         */
        public List<Group2> getResources() {
            return groups;
        }

        public String getBundleName() {
            return bundleName;
        }

        public String getBundleKey() {
            return bundleKey;
        }

        /**
         * Returns null for a bundle with no groups, so callers must check the result.
         */
        public Group2 getFirstGroup() {
            if (groups.isEmpty()) {
                return null;
            }
            return groups.get(0);
        }

        // Bundle name, followed by the first group's id when there is one
        public String toDisplayString() {
            String key = bundleName;
            Group2 group = getFirstGroup();
            if (group != null) {
                // For a bundle named "a" whose first group id is "7", the result is "a", then the
                // decoded separator, then StringUtils.transform("7").
                return TextHelper.newBuilderFrom(key).append(StringDecoder.decode(new byte[]{}, 171))
                        .append(StringUtils.transform(group.getGroupId())).toString();
            }
            return key;
        }
    }

    public static class Group2 {
        private final String groupName;

        public String getGroupId() {
            return groupId;
        }

        private final String groupId;
        private final List<Resource> resources = new ArrayList<>();

        /**
         * Missing name or id fields become empty strings. A missing resources array leaves the
         * group empty, and entries that are not objects are skipped.
         */
        public Group2(JSONObject json) {
            this.groupName = json.optString(StringDecoder.decode(new byte[]{}, 86));
            this.groupId = json.optString(Decoder.decode((new byte[]{}),161));
            JSONArray res = json.optJSONArray(Decoder.decode((new byte[]{}),6));
            if (res != null) {
                for (int i = 0; i < res.length(); i++) {
                    JSONObject jsonObject = res.optJSONObject(i);
                    if (jsonObject != null) {
                        Resource resource = new Resource(jsonObject);
                        resources.add(resource);
                    }
                }
            }
        }

        public List<Resource> getResources2() {
            return resources;
        }

        /**
         * Writes groupName, groupId and each Resource's JSON. A JSONException is logged and the
         * partial object is returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(Decoder.decode((new byte[]{}),96), groupName);
                jsonObject.put(Decoder.decode((new byte[]{}),139), groupId);
                JSONArray resources2 = new JSONArray();
                for (Resource resource : resources) {
                    resources2.put(resource.toJson());
                }
                jsonObject.put(Decoder.decode((new byte[]{}),59), resources2);
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
            return jsonObject;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public static class Resource {
        private final long resourceId;
        private final String name;
        private final String url;
        private final String md5;
        private final String localPath;
        private final String checksum;

        public Resource(JSONObject json) {
            // An absent id defaults to 0, and absent string fields default to empty strings.
            this.resourceId = json.optLong(Decoder.decode((new byte[]{}),212), 0);
            this.name = json.optString(Decoder.decode((new byte[]{}),10));
            this.url = json.optString(Decoder.decode((new byte[]{}),185));
            this.md5 = json.optString(Decoder.decode((new byte[]{}),16));
            this.localPath = json.optString(StringDecoder.decode(new byte[]{}, 34));
            this.checksum = json.optString(StringDecoder.decode(new byte[]{}, 249));
        }

        /**
         * Writes all six fields back. A JSONException is logged and the partial object is
         * returned.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(Decoder.decode((new byte[]{}),138), resourceId);
                jsonObject.put(Decoder.decode((new byte[]{}),11), name);
                jsonObject.put(Decoder.decode((new byte[]{}),225), url);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 46), localPath);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 50), checksum);
                jsonObject.put(Decoder.decode((new byte[]{}),162), md5);
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
            return jsonObject;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    /**
     * load and parseBundles hand this listener on to WebResourceCache and never call it from this
     * class.
     */
    public interface BundleListener {
        void onBundleAdded(Bundle2 bundle2);

        void onBundleRemoved(Bundle2 bundle2);
    }
}
