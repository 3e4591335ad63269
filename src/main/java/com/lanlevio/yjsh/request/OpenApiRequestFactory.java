/*
 * Builds signed OpenAPI requests for login, feedback, account history paging, refunds, payment
 * password checks and the latest app version. Each builder except the app version one sets a
 * service name and its own fields, calls fillRuntimeDefaults, then calls signRequest with the
 * secret key from RuntimeMapCache. The two URL builders go further. After signing, they swap the
 * return URL for its UTF-8 encoded form and flatten the model to a field map. They then append a
 * key-sorted query string starting with "?" to Variables.WEB_LOGIN_URL.
 */
package com.lanlevio.yjsh.request;

import android.content.Context;
import android.text.TextUtils;

import com.lanlevio.yjframelog.TagLogger;
import com.lanlevio.yjsh.config.RuntimeMapCache;
import com.lanlevio.yjsh.config.Variables;
import com.lanlevio.yjsh.model.req.FoduoAppVersionRequestModel;
import com.lanlevio.yjsh.model.req.LoginData;
import com.lanlevio.yjsh.model.req.ShAdvinceReq;
import com.lanlevio.yjsh.model.req.ShHistoryQueryReq;
import com.lanlevio.yjsh.model.req.ShPwdReq;
import com.lanlevio.yjsh.model.req.ShRefundReq;
import com.lanlevio.yjsh.util.ObjectFieldMapper;
import com.lanlevio.yjsh.util.OrderNoGenerator;
import com.lanlevio.yjsh.util.QueryStringBuilder;
import com.lanlevio.yjsh.util.UserSessionHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class OpenApiRequestFactory extends ApiRequestBase {
	/**
	 * Tagged with the runtime class from getClass(), so a subclass logs under its own name.
	 */
	protected TagLogger log=new TagLogger(getClass());
	
	public LoginData buildLoginRequest() {
		LoginData loginData = new LoginData();
		loginData.setService("commonLoginRedirect");
		// Set before the defaults are filled, so fillDefaults finds an order number and does not
		// generate a second one.
		loginData.setOrderNo(OrderNoGenerator.generateOrderNo());
		loginData.setReturnUrl(Variables.RETURN_URL);
		fillRuntimeDefaults(loginData);
		signRequest(loginData, RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key"));
		return loginData;
	}

	//反馈
	public ShAdvinceReq buildAdviceRequest(ShAdvinceReq advinceReq) {
		advinceReq.setService("mpayOpinionFeedback");
		fillRuntimeDefaults(advinceReq);
		signRequest(advinceReq, RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key"));
		return advinceReq;
	}

	public ShHistoryQueryReq buildHistoryQueryRequest(String cardNo, String startTime, String endTime, int pageNumber, int pageSize) {
		ShHistoryQueryReq historyQueryReq = new ShHistoryQueryReq();
		historyQueryReq.setService("accountPageQuery");
		historyQueryReq.setBeginCreateTime(startTime);
		historyQueryReq.setEndCreateTime(endTime);
		historyQueryReq.setCardNo(cardNo);
		historyQueryReq.setLimit(pageSize);
		// Offset of the first record: pageNumber counts from zero, so pageNumber 2 with pageSize
		// 20 gives start 40.
		historyQueryReq.setStart(pageNumber*pageSize);
		fillRuntimeDefaults(historyQueryReq);
		signRequest(historyQueryReq, RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key"));
		return historyQueryReq;
	}
	//退款
	public ShRefundReq buildRefundRequest(ShRefundReq refundReq) {
		refundReq.setService("tradeRefund");
		fillRuntimeDefaults(refundReq);
		signRequest(refundReq, RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key"));
		return refundReq;
	}

	public String buildWebLoginUrl(Context context) {
		LoginData loginData = buildLoginRequest();
		// The sign is computed over the raw return URL; only afterwards is the field replaced with
		// its encoded form. Encoding first would change the signed value.
		// Encoded here because the query string builder does not encode values.
		loginData.setReturnUrl(urlEncode(Variables.RETURN_URL));
		Map<String, String> loginRequestFields = ObjectFieldMapper.toFieldMap(loginData);
		String queryString = QueryStringBuilder.buildQueryString("get", loginRequestFields);
		String url = Variables.WEB_LOGIN_URL + queryString;
		log.i(url);
		return url;
	}
	//密码
	public String buildPwdVerifyUrl(String orderNo) {
		ShPwdReq shPwdReq = new ShPwdReq();
		shPwdReq.setReturnUrl(Variables.PWD_RETURN_URL);
		shPwdReq.setService("verifyPayPwd");
		shPwdReq.setOrderNo(orderNo);
		// Reads the user id straight from the session, so a current user must be stored before
		// this is called.
		shPwdReq.setUserId(UserSessionHelper.getCurrentUser().getUserId());
		fillRuntimeDefaults(shPwdReq);
		signRequest(shPwdReq, RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key"));
		// Same order as the login URL: the return URL is encoded only after the sign has been
		// computed.
		shPwdReq.setReturnUrl(urlEncode(Variables.PWD_RETURN_URL));
		Map<String, String> loginRequestFields = ObjectFieldMapper.toFieldMap(shPwdReq);
		String queryString = QueryStringBuilder.buildQueryString("get", loginRequestFields);
		String url = Variables.WEB_LOGIN_URL + queryString;
		log.i(url);
		return url;
	}
	//版本
	public FoduoAppVersionRequestModel buildAppVersionRequest() {
		FoduoAppVersionRequestModel appVersionRequestModel=new FoduoAppVersionRequestModel();
		// Unlike the other builders, this one calls fillAndSign, so only the partner id comes from
		// the runtime cache; protocol and sign type fall back to the Variables constants.
		appVersionRequestModel.setPartnerId(RuntimeMapCache.getFromRuntimeCache("r_openapi_partner_id"));
		appVersionRequestModel.setAppCode("eMerchant");
		appVersionRequestModel.setAppDeviceTypeEnum("ANDROID");
		appVersionRequestModel.setService("appLatestVersion");
		String secretKey = RuntimeMapCache.getFromRuntimeCache("r_openapi_secret_key");
		if(TextUtils.isEmpty(appVersionRequestModel.getImageVersion())){
			appVersionRequestModel.setImageVersion(Variables.OPENAPI_VERSION);
		}
		fillAndSign(appVersionRequestModel, secretKey);
		return appVersionRequestModel;
	}

	private String urlEncode(String source) {
		String encodedText = null;
		try {
			// URLEncoder turns spaces into "+" and reserved characters into percent escapes; if
			// UTF-8 were rejected, null would be returned.
			encodedText = URLEncoder.encode(source, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodedText;
	}

}
