/*
 * Data model for a template: three identifying strings, a list of resource files, an optional
 * config with name, type and key-value extras, and a map of named sub-templates that are
 * themselves models. toJsonObject() and fromJson() convert it to and from JSON recursively, so
 * sub-templates nest to any depth. fromJson() returns null unless the result passes isValid(),
 * which needs a non-empty template id, title and url. CreativeStore and TemplateCacheManager use
 * isValid() as the gate before accepting a model.
 */
package com.bytedance.sdk.component.adexpress.creative.model;

import android.text.TextUtils;
import android.util.Pair;

import com.stringguard.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreativeModel {
    private String templateId;
    private String title;
    private String url;
    private TemplateConfig2 config;
    private List<CreativeResource> resources;
    /**
     * ConcurrentHashMap rejects null keys and values, so only non-null parsed sub-templates are
     * put here by fromJson().
     */
    private Map<String, CreativeModel> subTemplates = new ConcurrentHashMap();

    /**
     * Top-level strings are written with putOpt, which skips null values, so a missing field is
     * left out of the JSON. Any exception makes the method return null rather than a partial
     * object.
     */
    public JSONObject toJsonObject() {
        try {
            JSONObject result = new JSONObject();
            result.putOpt(StringDecoder.decode(new byte[]{}, 203), getUrl());
            result.putOpt(StringDecoder.decode(new byte[]{}, 151), getTitle());
            result.putOpt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 186), getTemplateId());

            // The resources array is written even when empty, because putOpt only skips null
            // values and the array itself is never null.
            JSONArray resource = new JSONArray();
            if (getResources() != null) {
                for (CreativeResource cr : getResources()) {
                    JSONObject crJson = new JSONObject();
                    crJson.putOpt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 97), cr.getUrl());
                    crJson.putOpt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 241), cr.getFileName());
                    crJson.putOpt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 188), cr.getKind());
                    resource.put(crJson);
                }
            }
            result.putOpt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 165), resource);

            // Null sub-template values are skipped, and the whole sub-template object is left out
            // if no entry was written.
            if (!subTemplates.isEmpty()) {
                JSONObject subTemplateJson = new JSONObject();
                boolean validKeys = false;
                for (String s : subTemplates.keySet()) {
                    CreativeModel value = subTemplates.get(s);
                    if (value != null) {
                        subTemplateJson.put(s, value.toJsonObject());
                        validKeys = true;
                    }
                }
                if (validKeys) {
                    result.put(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 67), subTemplateJson);
                }
            }

            TemplateConfig2 localConfig = getConfig();
            if (localConfig != null) {
                JSONObject configJson = new JSONObject();
                // put() with a null name or type removes that key, so a null config field is
                // simply absent from the output.
                configJson.put(StringDecoder.decode(new byte[]{}, 46), TemplateConfig2.getName(localConfig));
                configJson.put(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 56), TemplateConfig2.getType(localConfig));
                JSONObject extras = new JSONObject();
                // Extras are flattened into one JSON object; when two pairs share a key, the later
                // pair's value wins.
                List<Pair<String, String>> localExtras = localConfig.getExtras();
                if (localExtras != null) {
                    for (Pair<String, String> extra : localExtras) {
                        extras.put(extra.first, extra.second);
                    }
                }
                configJson.put(StringDecoder.decode(new byte[]{}, 251), extras);
                result.putOpt(StringDecoder.decode(new byte[]{}, 196), configJson);
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Invalid models give null, matching fromJson() which rejects them; a failure inside
     * toJsonObject() also gives null.
     */
    public String toJsonString() {
        if (isValid()) {
            JSONObject j = toJsonObject();
            if (j != null) {
                return j.toString();
            }
        }
        return null;
    }

    /**
     * Null input, malformed JSON and a parsed model that fails isValid() all give null.
     */
    public static CreativeModel fromJsonString(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {

            JSONObject jsonObject = new JSONObject(jsonString);

            return fromJson(jsonObject);
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Missing string fields become empty strings through optString, and an empty id, title or url
     * fails the isValid() check at the end, so the method returns null rather than a partly filled
     * model.
     */
    public static CreativeModel fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        CreativeModel localModel = new CreativeModel();
        /**
         * load data from json
         */
        localModel.setUrl(json.optString(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 86)));
        localModel.setTitle(json.optString(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 242)));
        localModel.setTemplateId(json.optString(StringDecoder.decode(new byte[]{}, 169)));
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 205));
        ArrayList<CreativeResource> resources = new ArrayList();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                CreativeResource localResource = new CreativeResource();
                localResource.setUrl(jsonObject.optString(StringDecoder.decode(new byte[]{}, 54)));
                localResource.setFileName(jsonObject.optString(StringDecoder.decode(new byte[]{}, 70)));
                // optInt yields 0 when the kind key is absent or not numeric.
                localResource.setKind(jsonObject.optInt(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 166)));
                resources.add(localResource);
            }
        }
        // Always a non-null list, empty when the array is missing or has no elements.
        localModel.setResources(resources);
        try {
            JSONObject subTemplateJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 212));
            if (subTemplateJson != null) {
                // Each value is parsed recursively; a value that is not an object, or that fails
                // isValid(), gives null and is dropped. An exception stops the scan, keeping the
                // sub-templates already added.
                for (Iterator<String> iterator = subTemplateJson.keys(); iterator.hasNext(); ) {
                    String s = iterator.next();
                    CreativeModel config = CreativeModel.fromJson(subTemplateJson.optJSONObject(s));
                    if (config != null) {
                        localModel.getSubTemplates().put(s, config);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage(); // ignore
        }
        // A config is attached only when its value is a JSON object; extras are read with
        // optString, so a numeric or boolean value is stored in its string form.
        if (json.has(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 108))) {
            JSONObject localJsonConfig = json.optJSONObject(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 1));
            if (localJsonConfig != null) {
                TemplateConfig2 localConfig = new TemplateConfig2();
                localConfig.setName(localJsonConfig.optString(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 185)));
                localConfig.setType(localJsonConfig.optString(StringDecoder.decode(new byte[]{}, 242)));
                JSONObject localJsonExtras = localJsonConfig.optJSONObject(textguard.runtime.codec.strings.decoder.StringDecoder.decode(new byte[]{}, 20));
                if (localJsonExtras != null) {
                    Iterator<String> iterator = localJsonExtras.keys();
                    ArrayList<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        String value = localJsonExtras.optString(key);
                        list.add(new Pair(key, value));
                    }
                    localConfig.setExtras(list);
                }
                localModel.setConfig(localConfig);
            }
        }
        // Validity is checked only after everything is parsed, so the sub-templates and config of
        // an invalid top-level model are discarded with it.
        if (localModel.isValid()) {
            return localModel;
        } else {
            return null;
        }
    }

    public Map<String, CreativeModel> getSubTemplates() {
        return subTemplates;
    }

    public TemplateConfig2 getConfig() {
        return config;
    }


    /**
     * A null list is replaced by an empty one, so callers can iterate without a null check; the
     * returned list is the model's own field, and changes to it change the model.
     */
    public List<CreativeResource> getResources() {
        if (resources == null) {
            resources = new ArrayList();
        }
        return resources;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTemplateId() {
        return templateId;
    }


    public void setResources(List<CreativeResource> resources) {
        // Null becomes an empty list; otherwise the given list itself is stored, with no copy
        // made.
        this.resources = resources == null ? new ArrayList<CreativeResource>() : resources;
    }

    public void setConfig(TemplateConfig2 config) {
        this.config = config;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so each of the three fields needs at least one
     * character; config, resources and sub-templates play no part.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getTemplateId()) && !TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(getUrl());
    }


    /***
     * configuration
     */
    public static class TemplateConfig2 {
        private String name;
        private String type;
        /**
         * Null until setExtras() is called, which fromJson() does only when an extras object is
         * present; toJsonObject() then writes an empty extras object.
         */
        private List<Pair<String, String>> extras;


        public void setExtras(List<Pair<String, String>> extras) {
            this.extras = extras;
        }

        public List<Pair<String, String>> getExtras() {
            return extras;
        }

        public String getName() {
            return name;
        }

        /**
         * Static accessors read the given instance's field directly, so a null argument throws
         * NullPointerException.
         */
        public static String getType(TemplateConfig2 configuration) {
            return configuration.type;
        }

        public static String getName(TemplateConfig2 configuration) {
            return configuration.name;
        }


        public void setType(String type) {
            this.type = type;
        }


        public void setName(String name) {
            this.name = name;
        }


    }

    /**
     * A resource file of a template
     */
    public static class CreativeResource {
        private String url;

        private String fileName;

        /**
         * Read with optInt by fromJson(), so it is 0 when the JSON has no usable kind.
         */
        private int kind;

        @Override
        public boolean equals(Object o) {
            if (o instanceof CreativeResource) {
                if (url == null) {
                    return false;
                }
                return url.equals((((CreativeResource) o).getUrl())) && fileName != null && fileName.equals(((CreativeResource) o).getFileName());

            }
            return super.equals(o);
        }

        public int getKind() {
            return kind;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }


        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }
    }

}
