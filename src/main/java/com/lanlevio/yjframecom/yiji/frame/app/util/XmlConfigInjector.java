/*
 * Reads a flat XML resource into a map from element name to trimmed text, then writes those values
 * by reflection into same-named static fields of a class found by name. loadConfig resolves and
 * parses the resource and returns null on any failure. inject takes the target class from its
 * argument or from the file's className entry, then hands the map to injectFields. Problems with a
 * single field are printed and skipped, so one bad value does not stop the others.
 */
package com.lanlevio.yjframecom.yiji.frame.app.util;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML配置注入
 * 
 */
public class XmlConfigInjector {

    /**
     * 从XML读取配置信息
     * 
     * @param context
     * @param xmlResourceName
     *            XMLResource的名称，即不带参数名称的Resource
     * @return
     */
    public static Map<String, String> loadConfig(Context context, String xmlResourceName) {
        Map<String, String> config;
        try {
            // A zero id is treated as not found. The exception thrown here is caught below like
            // any other, so callers only see null.
            int resourceId = ResourceFinder.getXmlResourceId(context, xmlResourceName);
            if (resourceId == 0) {
                throw new IllegalStateException("resource R.xml." + xmlResourceName + " is not found");
            }
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                config = parseXml(parser);
            } finally {
                // Closed in finally so the parser is released even when parsing throws.
                parser.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            config = null;
        }
        return config;
    }

    /**
     * 解析XML
     * 
     * @param parser
     * @return
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static Map<String, String> parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<String, String> configs = new Hashtable<String, String>();

        int event = parser.getEventType();
        String key = null, value = null;
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
            // Each start tag makes its name the pending key. For <port>8080</port>, key becomes
            // port, the TEXT event stores port=8080, and the fall-through then clears the key.
            case XmlPullParser.START_TAG:
                key = parser.getName();
                break;
            case XmlPullParser.TEXT:
                value = parser.getText();
                // Only text right after a start tag is stored; text after an end tag finds key
                // null and is dropped. A repeated element name overwrites the earlier value.
                if (!TextUtils.isEmpty(key) && value != null) {
                    configs.put(key, value.trim());
                }
                // 不跳出：读取文本后同样清空当前key
            case XmlPullParser.END_TAG:
                key = null;
                value = null;
                break;
            }
            event = parser.next();
        }

        return configs;
    }

    /**
     * 注入类的静态字段
     * 
     * @param context
     * @param xmlResourceName
     *            XMLResource的名称，即不带参数名称的Resource
     * @param className
     *            需要注入的类名 ,如果为null，则读取Resource中的className字段
     */
    public static void inject(Context context, String xmlResourceName, String className) {
        Map<String, String> config = loadConfig(context, xmlResourceName);
        if (config != null) {
            // An explicit className wins, and only a null argument falls back to the file's entry.
            // An empty-string argument does not fall back and fails the check below.
            if (className == null && config.containsKey("className")) {
                // 若类名为空，则从XML中读取
                className = config.get("className");
            }

            if (TextUtils.isEmpty(className)) {
                // Thrown to the caller, unlike load failures, which end quietly with nothing
                // injected.
                throw new IllegalStateException("missing configuration: missing className");
            }
            // The same map is passed in both positions, so the fallback lookup in injectFields
            // reads the same values.
            injectFields(className, config, config);
        }
    }

    /**
     * 注入字段
     * 
     * @param className
     *            类名
     * @param config
     *            配置信息
     */
    private static void injectFields(String className, Map<String, String> resourceConfig, Map<String, String> config) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (clazz == null) {
            // An unknown class name is printed and ignored, so no field changes.
            return;
        } else {
            // getDeclaredFields returns only fields declared by this class, including private
            // ones, which setAccessible opens below; inherited fields are not included.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                try {
                    // Field必须是静态或final
                    if ((field.getModifiers() & Modifier.STATIC) == Modifier.STATIC || (field.getModifiers() & Modifier.FINAL) == Modifier.FINAL) {
                        // 如果配置信息中不包含此Field，则忽略之
                        String name = field.getName();
                        if (!(resourceConfig.containsKey(name) || config.containsKey(name))) {
                            continue;
                        }
                        String value = resourceConfig.get(name);
                        // An empty value falls back to the second map, and a value that is still
                        // empty is skipped. For example, <port> </port> trims to "" and leaves the
                        // field as it was.
                        if (value == null || value.length() == 0) {
                            value = config.get(name);
                        }
                        // 如果配置信息为空则忽略之
                        if (value == null || value.length() == 0) {
                            continue;
                        }
                        // 注入
                        field.setAccessible(true);
                        // The parser is chosen by field type: "8080" becomes 8080 for an int
                        // field, while "abc" throws NumberFormatException, which the catch prints
                        // before moving on. Boolean fields become true only for "true" in any
                        // case. Fields of other types are left unchanged.
                        if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(null, Integer.parseInt(value));
                        } else if (field.getType() == long.class || field.getType() == Long.class) {
                            field.set(null, Long.parseLong(value));
                        } else if (field.getType() == float.class || field.getType() == Float.class) {
                            field.set(null, Float.parseFloat(value));
                        } else if (field.getType() == double.class || field.getType() == Double.class) {
                            field.set(null, Double.parseDouble(value));
                        } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                            field.set(null, Boolean.parseBoolean(value));
                        } else if (field.getType() == String.class) {
                            field.set(null, value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
