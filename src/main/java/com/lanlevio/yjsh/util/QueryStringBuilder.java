package com.lanlevio.yjsh.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QueryStringBuilder {

	/**
	 * Build query string from a set of params, sorted by key.
	 * A "get" method prefixes the result with "?".
	 */
	public static String buildQueryString(String method, Map<String, String> params) {
		String sep = "";
		String qs = "";
		String urlPrefix = (method != null && method.equalsIgnoreCase("get")) ? "?" : "";

		List<String> allOfThem= new ArrayList<String>(params.size());
		allOfThem.addAll(params.keySet());
		// Sorted keys give a stable parameter order. Values are appended unencoded, so callers
		// encode them first. An empty map yields "" with no "?".
		Collections.sort(allOfThem);

		for (String key : allOfThem) {
			if (qs.equals(""))
				sep = urlPrefix;
			else
				sep = "&";
			qs += sep + key + "=" + params.get(key);
		}
		return qs;
	}

}
