package com.data.json.type;

import app.reflect.type.token.TypeReference;

import java.util.List;

public final class StringListType extends TypeReference<List<? extends String>> {
    public StringListType() {
    }
}
