/*
 * Checks a parsed response after the HTTP call: validate returns false when
 * ResponseMessages.isFailed says so, showing a toast first.
 */
package com.lanlevio.yjsh.verify;

import com.lanlevio.http.core.callback.Validator;
import com.lanlevio.toast.ToastHelper;
import com.lanlevio.yjsh.model.resp.BaseResponseModel;

/**
 * 检查返回的结果中的有用信息<br>
 * 在响应成功后对响应信息校验, 如果不合格则直接Toast提示
 */
public class ResultValidator<T extends BaseResponseModel> implements Validator<T>{

    private void showError(T response) {
        // UNAUTHENTICATED gets a fixed signature error toast; any other failure shows the server
        // message, or the default text when that is empty.
        if ("UNAUTHENTICATED".equals(response.getResultCode())) {
            ToastHelper.showLongToast("签名错误");
        } else {
            ToastHelper.showLongToast(ResponseMessages.getMessageOrDefault(response, "操作失败"));
        }
    }

    @Override
    public boolean validate(T response) {
        boolean failed = ResponseMessages.isFailed(response);
        if (failed) {
            showError(response);
        }
        return !failed;
    }
}
