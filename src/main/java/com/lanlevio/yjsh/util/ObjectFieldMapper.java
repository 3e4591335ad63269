package com.lanlevio.yjsh.util;

import com.google.gson.Gson;
import com.lanlevio.yjframelog.TagLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能: 对象字段映射
 */
public class ObjectFieldMapper {

	private static final TagLogger log = new TagLogger(ObjectFieldMapper.class);

	/**
	 * Build a map of all declared fields and values for the object instance,
	 * using reflection. Use field name as the key.
	 * Use toString() on the value to get the value as a string;
	 * collections are serialized to JSON.
	 */
	public static Map<String, String> toFieldMap(Object obj)
	{
		Map<String, String> fieldMap = new HashMap<String, String>();
		Class<?> cls = obj.getClass();
		// Walks up to Object so inherited request fields are included; static and synthetic fields
		// are left out, as FieldMapper leaves them out of the sent params.
		while (cls != Object.class)
		{
			// Subclass fields are put first; a superclass field with the same name overwrites
			// them.
			Field[] fields = cls.getDeclaredFields();
			for(Field field : fields){
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
				try {
					field.setAccessible(true);
					// Null and File values are left out of the map, collections become JSON, and
					// everything else uses toString.
					Object objVal = field.get(obj);
					// Ignore null fields
					if (objVal == null) {
					} else if (objVal instanceof Collection) {
						Gson gson = new Gson();
						fieldMap.put(field.getName(), gson.toJson(objVal));
					} else if (objVal instanceof File) {
						// Skip file type
					} else {
						String val = objVal.toString();
						fieldMap.put(field.getName(), val);
					}
				} catch (Exception e) {
					// A field that cannot be read is skipped and the rest are still mapped.
					e.printStackTrace();
				}
			}
			cls = cls.getSuperclass();
		}
		return fieldMap;
	}
}
