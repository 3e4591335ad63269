/*
 * Mutable static settings, mostly gateway, signing and web URL values. The String fields start as
 * null, except three that start empty, until assigned. They must therefore be set before requests
 * or Constants.WEB_URL_LOCAL read them.
 */
package com.lanlevio.yjsh.config;

/**
 *
 * 替换文本中的支持配置
 * 
 * 
 */
public class Variables {

	
	/**
	 * Constants.WEB_URL_LOCAL copies this once, so set it before that class first loads.
	 */
	public static String URL_PRE;
	
	public static String UMENG_CHANNEL = "";

    public static String RETURN_URL = "";

    public static String PWD_RETURN_URL = "";
    
    public static String WEB_LOGIN_URL;
    
    public static String WEB_PWD_URL;
    
    public static String OPENAPI_SECURITY_KEY;
    
    public static String OPENAPI_PARTNER_ID;
    
    public static String OPENAPI_PROTOCOL;
    
    public static String OPENAPI_SIGN_TYPE;
    
    public static String OPENAPI_GATEWAY_URL;
    
    public static String OPENAPI_VERSION;
    
    public static String OPENAPI_VERSION1;
    
    public static String IMAGE_VERSION;
    
    public static String IMAGE_GATEWAY_URL;
    
}
