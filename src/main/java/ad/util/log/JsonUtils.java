package ad.util.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类.
 *
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * 从JSON对象中获取字符串.
     *
     * @param json         JSON对象
     * @param key          键名
     * @param defaultValue 默认值
     * @return 键对应的值
     */
    public static String getJsonString(JSONObject json, String key, String defaultValue) {
        String result = defaultValue;
        if (json.has(key)) {
            try {
                result = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 从JSON对象中获取int值.
     *
     * @param json         JSON对象
     * @param key          键名
     * @param defaultValue 默认值
     * @return 键对应的值
     */
    public static int getJsonInt(JSONObject json, String key, int defaultValue) {
        int result = defaultValue;
        if (json.has(key)) {
            try {
                result = json.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
