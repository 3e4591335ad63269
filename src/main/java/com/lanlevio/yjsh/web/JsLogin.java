/*
 * Connects a login web page to the app. After each page load it injects a script that reads the
 * page's resultCode, userName and userId fields and passes them back to getLoginAll, which saves
 * the name and publishes the user on success. Saved names fill a picker shown when the page calls
 * inputOnclick, and the chosen name is written back through injectJs. Both paths need
 * onWebLoadFinished to have run first, because it supplies the activity and WebView.
 */
package com.lanlevio.yjsh.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lanlevio.prefs.PrefsHelper;
import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjframelog.TagLogger;
import com.lanlevio.yjsh.model.UserInfo;
import com.lanlevio.yjsh.util.UserSessionHelper;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

public class JsLogin implements JsInterface {
	public static final String JS_TAG = "JS_OBJ";
	 public static final String HTML_ID_RESULTCODE = "resultCode";
	

	 public static final String HTML_ID_USERNAME = "userName";
	 public static final String HTML_ID_USERID = "userId";
	 /**
	  * Joins three page-side expressions with commas, so they become the three arguments of the
	  * getLoginAll call built in onWebLoadFinished, in the order resultCode, userName, userId.
	  */
	 public static final String local_url_all = new StringBuffer(
					"document.getElementById('").append(HTML_ID_RESULTCODE)
					.append("').value,document.getElementById('").append(HTML_ID_USERNAME)
					.append("').value,document.getElementById('").append(HTML_ID_USERID).append("').value").toString();

	private Activity activity;

	private TagLogger log = new TagLogger(JsLogin.class.getName());
	public JsLoginInterFace listener;
	public JsLogin() {

	}

	public JsLogin(JsLoginInterFace listener) {
		this.listener = listener;
	}

	WebView webView;

	public interface JsLoginInterFace {
		public void webLoginSuccess(UserInfo reslut);

		public void webLoginFail();
	}

	@Override
	public String JsTagName() {
		return JS_TAG;
	}

	@JavascriptInterface
	public void getBody(String body) {
		Log.e("-->", "aaa" + body);

	}

	/**
	 * Posts to the WebView's thread; from API 19 it evaluates the script with an empty callback,
	 * and on earlier versions it loads it as a javascript: URL.
	 */
	private void injectJs(final String script,final WebView view, final Activity activity) {

		webView.post(new Runnable() {

			@Override
			public void run() {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

					webView.evaluateJavascript(script,new ValueCallback<String>() {

								@Override
								public void onReceiveValue(String value) {

								}
							});
				} else {

					webView.loadUrl(script);

				}

			}
		});
	}

	@JavascriptInterface
	public void getLoginAll(String resultCode,String userName,String userId) {
		// Only the exact text EXECUTE_SUCCESS counts as a login; any other code, an empty field
		// included, goes to webLoginFail.
		if (resultCode.equals("EXECUTE_SUCCESS")) {
			// Nothing is saved while activity is still null, that is, before any page has finished
			// loading.
			saveHistory(userName);

			UserInfo info = new UserInfo();
			info.setUserName(userName);
			info.setUserId(userId);
			UserSessionHelper.setCurrentUser(info);


			if (listener != null) {
				listener.webLoginSuccess(info);
			}

			if(activity!=null){
				activity.finish();
			}
		} else {
			if (listener != null) {
				listener.webLoginFail();
			}
		}

	}

	private String userName;

	@JavascriptInterface
	public void input(String value) {
		userName = value;

		log.i("-->" + value);
		ToastHelper.showShortToast("input:" + value);

	}

	@JavascriptInterface
	public void inputOnclick() {

		// Reset on every call so stale names never show; if activity is null the array stays null
		// and the early return keeps runOnUiThread from being reached.
		userNames = null;

		if (activity != null) {
			SharedPreferences sp = PrefsHelper.getPreferences(activity,"historyUser");
			
			Map<String, ?> allMap = sp.getAll();
			if (allMap != null) {

				Set<String> keySet = allMap.keySet();
				if (keySet != null && keySet.size() > 0) {
					// Only the keys (the saved names) are used; the stored timestamps are ignored
					// and the order is the key set's.
					userNames = new String[keySet.size()];

					keySet.toArray(userNames);
				}

			}
		}

		if(userNames==null||userNames.length<1)return;
		// The page calls in on the WebView's bridge thread; a dialog is built and shown on the main thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				builder.setTitle("请选择用户名");

				builder.setItems(userNames, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dia, final int which) {
						dia.dismiss();

						 // the saved name is quoted as a JS string literal so it cannot break out of the script
						 final String script = "javascript:document.getElementById('"+HTML_ID_USERNAME+"').value="+ JSONObject.quote(userNames[which]);
						 injectJs(script, webView, activity);
					}
				});

				builder.show();
			}
		});

	}

	String[] userNames = null;

	
	@Override
	public void onWebLoadFinished(WebView view, String url,Activity activity) {
		this.activity=activity;
		this.webView=view;
		if(url.endsWith("error.jsp"))activity.finish();

		if(url.contains("resetPassword")){
			if(activity instanceof BaoxiaoWebViewActivity){
				((BaoxiaoWebViewActivity) activity).changeTitle("找回密码");
			}
		}else{
			if(activity instanceof BaoxiaoWebViewActivity){
				((BaoxiaoWebViewActivity) activity).setmWebViewTitle();
			}
		}

		
		
		 // Loading this URL makes the page evaluate its three fields and call getLoginAll on the
		 // JS_TAG object, so every finished page reports a result code, not just the result page.
		 final String from_url_all = "javascript:" + JS_TAG + ".getLoginAll("+  local_url_all  +")";
			try {
				view.loadUrl(from_url_all);
			} catch (Exception e) {

				log.e(e.getMessage());
				if(activity!=null){
					activity.finish();
				}
			}
			
	}
	private void saveHistory(String name){

		if (activity != null) {
			SharedPreferences.Editor eidt = PrefsHelper.getPreferences(activity,"historyUser").edit();
			// The name is the key and the login time the value, so a repeated name overwrites its
			// entry instead of adding a duplicate.
			eidt.putLong(name, System.currentTimeMillis());
			eidt.commit();
		}
	}
}
