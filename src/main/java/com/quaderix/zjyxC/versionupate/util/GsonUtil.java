package com.quaderix.zjyxC.versionupate.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    /**
     * Parses a JSON array into a list of clazz. Returns null for null or empty text.
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
