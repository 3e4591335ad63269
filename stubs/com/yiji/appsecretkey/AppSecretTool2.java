// Stand-in for the OpenAPI gateway's signing tool, written from this app's callers.
package com.yiji.appsecretkey;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a JSON object's top-level fields: sorted by name, without "sign" and without null or empty
 * values, joined as k=v&k2=v2 (a nested object or array as its compact JSON), the key appended,
 * then MD5 as lower-case hex.
 */
public class AppSecretTool2 {

    /** charset: for the text's bytes; null means UTF-8. */
    public static String signWithKey(String json, String charset, String key) {
        return sign(JsonParser.parseString(json).getAsJsonObject(), charset, key);
    }

    /** Whether body, a JSON object with a "sign" field, carries the sign of its other fields. */
    public static boolean validWithKey(String body, String charset, String key) {
        try {
            JsonObject fields = JsonParser.parseString(body).getAsJsonObject();
            JsonElement sign = fields.get("sign");
            return sign != null && sign.isJsonPrimitive() && sign.getAsString().equalsIgnoreCase(sign(fields, charset, key));
        } catch (Exception e) {
            return false;
        }
    }

    private static String sign(JsonObject fields, String charset, String key) {
        TreeMap<String, String> sorted = new TreeMap<String, String>();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement value = field.getValue();
            if ("sign".equals(field.getKey()) || value == null || value.isJsonNull()) {
                continue;
            }
            String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            if (text.length() > 0) {
                sorted.put(field.getKey(), text);
            }
        }
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> field : sorted.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(field.getKey()).append('=').append(field.getValue());
        }
        joined.append(key == null ? "" : key);
        Charset cs = Charset.forName(charset == null ? "UTF-8" : charset);
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(cs));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
