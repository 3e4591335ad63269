/*
 * Prepares OpenAPI request models before they are sent. fillDefaults fills any empty order number,
 * partner id, sign type, image version and protocol from Variables constants. fillRuntimeDefaults
 * first copies values from RuntimeMapCache and then calls fillDefaults. signRequest flattens the
 * model with ObjectFieldMapper, serializes that map to JSON with the shared Gson instance, and
 * passes it with the key to AppSecretTool2.signWithKey. Defaults must be filled before signing,
 * because the sign covers every non-null field and is not recomputed once set.
 */
package com.lanlevio.yjsh.request;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.BaseRequestModel;
import com.lanlevio.yjsh.util.ObjectFieldMapper;
import com.lanlevio.yjsh.util.OrderNoGenerator;
import com.yiji.appsecretkey.AppSecretTool2;

import java.util.Map;

/**
 *
 * 功能: 与openApi交互时的参数构建基类
 *
 */
public class ApiRequestBase {

	private static Gson gson = new Gson();

	/**
	 * 添加默认参数
	 */
	public void fillDefaults(BaseRequestModel requestData) {

		if (TextUtils.isEmpty(requestData.getOrderNo())) {
			requestData.setOrderNo(OrderNoGenerator.generateOrderNo());
		}
		if (TextUtils.isEmpty(requestData.getPartnerId())) {
			requestData.setPartnerId(Variables.OPENAPI_PARTNER_ID);
		}
		if (TextUtils.isEmpty(requestData.getSignType())){
			requestData.setSignType(Variables.OPENAPI_SIGN_TYPE);
		}
		if (TextUtils.isEmpty(requestData.getImageVersion())){
			requestData.setImageVersion(Variables.OPENAPI_VERSION);
		}
		if (TextUtils.isEmpty(requestData.getProtocol())){
			requestData.setProtocol(Variables.OPENAPI_PROTOCOL);
		}
	}

	public void fillAndSign(BaseRequestModel requestData, String secretKey){
		fillDefaults(requestData);
		signRequest(requestData, secretKey);
	}

	/**
	 * 默认参数设置
	 * 其中partnerId、协议、签名类型、版本从运行时缓存读取
	 */
	public void fillRuntimeDefaults(BaseRequestModel requestData) {
		// Cache values overwrite the model's fields unconditionally; fillDefaults afterwards puts
		// the Variables constants only into fields the cache left empty.
		String partnerId = RuntimeMapCache.getFromRuntimeCache("r_openapi_partner_id");
		String protocol = RuntimeMapCache.getFromRuntimeCache("r_openapi_protocol");
		String signType = RuntimeMapCache.getFromRuntimeCache("r_openapi_sign_type");
		String imageVersion = RuntimeMapCache.getFromRuntimeCache("r_openapi_version");

		requestData.setPartnerId(partnerId);
		requestData.setProtocol(protocol);
		requestData.setSignType(signType);
		requestData.setVersion(imageVersion);

		fillDefaults(requestData);
	}
	/**
	 * 签名
	 */
	public void signRequest(BaseRequestModel requestData, String secretKey) {
		// An already signed model is left as is, so fields changed after the first call are not
		// covered by the sign.
		if (!TextUtils.isEmpty(requestData.getSign())) return;

		try {
			// An empty key falls back to Variables.OPENAPI_SECURITY_KEY, so callers may pass a
			// missing cache value.
			if (TextUtils.isEmpty(secretKey)) {
				secretKey = Variables.OPENAPI_SECURITY_KEY;
			}
			String sign = signParams(ObjectFieldMapper.toFieldMap(requestData), secretKey);
			requestData.setSign(sign);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String signParams(Map<String, String> params, String secretKey) {
		String sign = null;
		try {
			String targetJson = gson.toJson(params);
			Log.e("signParams","-->"+targetJson);
			// If signing throws, the exception is printed and null is returned, which signRequest
			// then stores as the sign.
			sign=AppSecretTool2.signWithKey(targetJson, null, secretKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

}
