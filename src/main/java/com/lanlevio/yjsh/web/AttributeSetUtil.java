/*
 * Reads a plain string attribute from an XML attribute set and resolves "@string/" references to
 * their text.
 */
package com.lanlevio.yjsh.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lanlevio.yjframecom.yiji.frame.app.util.ResourceFinder;

public class AttributeSetUtil {

    public static String getXmlStringValue(Context context, AttributeSet attrs, String name) {
        // A null attribute set or an empty name is rejected outright instead of returning null.
        if (attrs == null || TextUtils.isEmpty(name)) throw new IllegalArgumentException();

        String result;

        // The null namespace means only attributes written without a prefix are found.
        String value = attrs.getAttributeValue(null, name);

        if (TextUtils.isEmpty(value)) {
            result = null;

        } else {
            // The name after "@string/" is looked up to a resource id, and the localized text
            // replaces the raw reference.
            if (value.startsWith("@string/")) {
                String content = value.substring("@string/".length());

                int id = ResourceFinder.getStringId(context, content);
                value = context.getResources().getString(id);
            }

            result = value;
        }
        return result;
    }
}
