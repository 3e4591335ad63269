/*
 * Process-wide in-memory key-value store: one static HashMap shared by all callers, plus constants
 * naming its keys. Values persist until clearAllRuntimeCache or a remove method drops them, or the
 * process ends. Getters cast to whatever type the caller expects. A wrong type therefore fails
 * with ClassCastException where the caller assigns the result, not inside the getter.
 */
package com.lanlevio.yjsh.config;

import java.util.HashMap;
import java.util.Map;

public class RuntimeMapCache {
	
	
	
	/**
	 * HashMap allows null values, so a null from getFromRuntimeCache cannot tell a missing key
	 * from a stored null; containsRuntimeCache tells them apart.
	 */
	private static Map<String, Object> runtimeCache = new HashMap<String, Object>();
	
	public final static String CURRENT_USER = "r_current_user";

	public final static String CURRENT_BINDCARDS = "r_current_bindcards";
	
	public final static String FODUODEPOSITRESPONSEMODEL = "foduodepositresponsemodel";

	public final static String CURRENT_BINDREDICTCARDS = "r_current_bindredictcards";
	
	public final static String CURRENT_SUMMARY = "r_current_summary";
	
	public final static String CURRENT_CONFIG = "r_current_config";
	
	public final static String CURRENT_USER_ACCROSS_CERTIFY = "r_current_user_accross_certify";
	
	public final static String CURRENT_CHECK_UPDATE_FLAG = "r_current_check_update_flag";
	
	public final static String JJ_ALL_PROFITS = "jj_all_profits";
	
	/**
	 * openapi支持
	 */
	public final static String OPENAPI_GATEWAY_URL = "r_openapi_gateway_url";		// openapi请求url
	
	public final static String OPENAPI_SECRETY_KEY = "r_openapi_secret_key";		// openapi验签私钥
	
	public final static String OPENAPI_PARTNER_ID = "r_openapi_partner_id";			// openapi商户号
	
	public final static String OPENAPI_PROTOCOL = "r_openapi_protocol";				// openapi协议
	
	public final static String OPENAPI_SIGN_TYPE = "r_openapi_sign_type";			// openapi验签类型
	
	public final static String OPENAPI_VERSION = "r_openapi_version";				// openapi版本号
	
	public final static String WEB_LOGIN_TAG = "web_login_tag";					// web访问,登录时所带的tag
	
	public static void clearAllRuntimeCache(){
		runtimeCache.clear();
	}
	
	public static boolean containsRuntimeCache(String key){
		return runtimeCache.containsKey(key);
	}
	
	@SuppressWarnings("unchecked")
	public static final <T> T getFromRuntimeCache(String key) {
		return (T) runtimeCache.get(key);
	}
	
	@SuppressWarnings("unchecked")
	public static final <T> T getFromRuntimeCacheAfterRemove(String key) {
		// Returns the stored value and removes it in one step, so a second call with the same key
		// yields null.
		return (T) runtimeCache.remove(key);
	}

	public static <T> void putRuntimeCache(String key, T t) {
		// Replaces any earlier value under the same key.
		runtimeCache.put(key, t);
	}
	
	public static void removeRuntimeCache(String key){
		// A missing key leaves the map unchanged.
		if(containsRuntimeCache(key)){
			runtimeCache.remove(key);
		}
	}
}
