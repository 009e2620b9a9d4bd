/*
 * Describes, as JSON-parseable data, an object to build by reflection and the values to put in its
 * fields. ReflectParam holds a target, type, alias, path, a condition group and a fallback
 * ReflectParam, and decides emptiness by checking them in turn. ReflectParamGroup turns its list
 * of ReflectParamItem into an argument array through getValues. Each ReflectParamItem either
 * creates an instance of className and fills its fields from its child items, recursively, or
 * parses strings into a boxed value or a list of boxed values.
 */
package com.kwad.sdk.m.param;

import runtime.strings.codec.impl.Decoder;
import runtime.util.common.base.lang.errors.ThrowableFormatter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.stringcodec.core.decode.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 反射参数结构：描述通过反射创建的对象及其字段取值
 */
@KsJson
public class ReflectParam extends JsonParseable {

    /**
     * Log tag made of a fixed prefix followed by the simple class name; the nested item class also
     * logs under it.
     */
    public static final String TAG = new StringBuilder(StringDecoder.decode(new byte[]{}, 80))
            .append(ReflectParam.class.getSimpleName()).toString();

    public Object target;

    public boolean required;
    public String alias;
    @NonNull
    public String type;

    public String path;
    public ReflectParamGroup conditions;
    public ReflectParam fallback;

    /**
     * Empty only when four things hold: no target is set; type, alias and path are all null or
     * empty; the conditions group is absent or empty; and the fallback is absent or empty. The
     * fallback check calls isEmpty on the fallback, so it recurses down the whole fallback chain.
     */
    public final boolean isEmpty() {
        if (target != null) {
            return false;
        }
        // type/alias/path 任意一个不为空即不为 empty
        if (!TextUtils.isEmpty(path) ||
                !TextUtils.isEmpty(alias) ||
                !TextUtils.isEmpty(type)) {
            return false;
        }
        if (conditions != null && !conditions.isEmpty()) {
            return false;
        }
        if (fallback != null && !fallback.isEmpty()) {
            return false;
        }
        return true;
    }

    @KsJson
    public static class ReflectParamGroup extends JsonParseable {
        public boolean optional;
        public Object[] args;
        public String name;
        public List<ReflectParamItem> items;

        /**
         * A named group is never empty. An unnamed group is empty only when it has no items and
         * args is null, so an args array that is non-null but has no elements still counts as
         * content.
         */
        public final boolean isEmpty() {
            if (TextUtils.isEmpty(name)) {
                return (items == null || items.isEmpty()) && args == null;
            }
            return false;
        }

        /**
         * Returns null rather than an empty array when there are no items. Otherwise each item is
         * resolved through getValue in list order, so index i of the result matches item i; for
         * example, three items give a three-element array.
         */
        public final Object[] getValues() {
            if (items == null || items.isEmpty()) {
                return null;
            }
            Object[] values = new Object[items.size()];
            for (int i = 0; i < items.size(); i++) {
                values[i] = items.get(i).getValue();
            }
            return values;
        }
    }
    @KsJson
    public static class ReflectParamItem extends JsonParseable {
        public Object owner;
        public String typeName;
        public String rawValue;
        public String className;
        public String fieldName;
        public String elementType;
        /**
         * Items whose values become fields of the object built from className; before it resolves,
         * each child is given that object as its owner.
         */
        public List<ReflectParamItem> children = new ArrayList<>();
        public List<String> elementValues;
        public List<Object> resolvedValues;

        /**
         * Chooses how the value is made: with neither typeName nor elementType it builds an object
         * from className, otherwise it parses rawValue or elementValues as simple values.
         */
        public final Object getValue() {
            if (TextUtils.isEmpty(typeName) && TextUtils.isEmpty(elementType)) {
                return resolveObject();
            }
            return resolveList();
        }

        /**
         * 解析单个plainObj
         */
        private Object resolveObject() {
            Object obj = null;
            try {
                // Without a class name no object can be built, so a warning is logged and null is
                // returned.
                if (TextUtils.isEmpty(className)) {
                    Logger2.w(TAG, Decoder.decode(new byte[]{}, 121));
                    return null;
                }

                // 1. 创建根对象
                obj = ReflectUtils.newInstance(className);
                Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 182) + className + Decoder.decode(new byte[]{}, 179) + obj);

                // 2. 递归填入子属性
                if (children != null && !children.isEmpty()) {
                    for (ReflectParamItem child : children) {
                        // 3. 设置当前保存的owner 给孩子处理
                        child.owner = obj;
                        Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 76) + child.owner);

                        // 4. 解析实际值
                        try {
                            Object value = child.getValue();
                            ReflectUtils.setFieldValue(child.owner, child.fieldName, value);
                        } catch (Exception e) {
                            Logger2.d(TAG, ThrowableFormatter.format(e));
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.d(TAG, ThrowableFormatter.format(e));
            }

            Logger2.d(TAG, Decoder.decode(new byte[]{}, 150) + obj);
            return obj;
        }

        /**
         * 解析单个基本类型值或元素列表
         */
        private Object resolveList() {
            // With no elementType the item is a single value of typeName. Otherwise each string in
            // elementValues is parsed as elementType, null results are dropped, and the list is
            // also stored in resolvedValues. For example, elementType java.lang.Integer with
            // values "1", "x", "3" gives [1, 3].
            if (TextUtils.isEmpty(elementType)) {
                return parseValue(typeName, rawValue);
            } else {
                // 按元素类型逐个解析
                resolvedValues = new ArrayList<>();
                for (String val : elementValues) {
                    Object parsed = parseValue(elementType, val);
                    if (parsed != null) {
                        resolvedValues.add(parsed);
                    }
                }
                return resolvedValues;
            }
        }

        /**
         * typeName must be a fully qualified name that Class.forName accepts. Only String and
         * boxed Integer, Long, Float, Double and Boolean are handled. Any other class gives null,
         * as does an unknown class or a number that fails to parse, which is logged as a warning.
         * Boolean parsing never fails: anything other than "true" (ignoring case) becomes false.
         */
        private static Object parseValue(String typeName, String rawValue) {
            Object value = null;
            try {
                Class<?> fieldTypeClass = Class.forName(typeName);

                // 参数类型
                if (fieldTypeClass == String.class) {
                    value = rawValue;
                } else if (fieldTypeClass == Integer.class) {
                    value = Integer.parseInt(rawValue);
                } else if (fieldTypeClass == Long.class) {
                    value = Long.parseLong(rawValue);
                } else if (fieldTypeClass == Float.class) {
                    value = Float.parseFloat(rawValue);
                } else if (fieldTypeClass == Double.class) {
                    value = Double.parseDouble(rawValue);
                } else if (fieldTypeClass == Boolean.class) {
                    value = Boolean.parseBoolean(rawValue);
                }
            } catch (Exception e) {
                Logger2.w(TAG, ThrowableFormatter.format(e));
            }

            return value;
        }
    }


}
