/*
 * Gson type token for List<? extends String>, so deserializing can recover the generic element
 * type that Java erases at runtime.
 */
package com.data.json.type;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<? extends String>> {
    public StringListType() {
    }
}
