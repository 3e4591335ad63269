/*
 * Turns an object's instance fields into string form parameters by reflection, walking from its
 * class up to, but not including, Object.
 */
package com.lanlevio.http.core.util;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FieldMapper {
    public static Map<String, String> toMap(Object o) {
        Map<String, String> map = new HashMap<String, String>();
        Class<?> clazz = o.getClass();
        // Subclass fields are read first, so when a superclass declares a field of the same name,
        // its value overwrites the subclass entry. An object whose class is Object itself yields
        // an empty map.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Only the object's own values: constants and compiler-made fields are no params.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(o);
                    // Null fields are left out. A collection becomes JSON, so a List of "a" and
                    // "b" maps to ["a","b"]. File values are skipped, and anything else uses
                    // toString, so an Integer 5 gives "5".
                    if (value != null) {
                        if(value instanceof Collection){
                            Gson gson = new Gson();
                            map.put(field.getName(), gson.toJson(value));
                        } else  if(value instanceof File) {
                        }else {
                            map.put(field.getName(), value.toString());
                        }
                    }
                } catch (Exception e) {
                    // A field that cannot be read is printed and skipped, and the remaining fields
                    // are still mapped.
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
