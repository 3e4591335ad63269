/*
 * Static helpers for BaseResponseModel: a response counts as failed when it is null or its result
 * code is anything but EXECUTE_SUCCESS. Its message falls back to a caller default when null or
 * empty.
 */
package com.lanlevio.yjsh.verify;

import android.text.TextUtils;

import com.lanlevio.yjsh.model.resp.BaseResponseModel;

/**
 * 返回数据中常用的东西抽离出来
 */
public class ResponseMessages {

    public static boolean isFailed(BaseResponseModel response) {
        // equals is called on the constant, so a null result code counts as failed without
        // throwing.
        return response == null || !"EXECUTE_SUCCESS".equals(response.getResultCode());
    }

    public static String getMessageOrDefault(BaseResponseModel responseModel, String defaultPrompt) {
        if (responseModel == null || TextUtils.isEmpty(responseModel.getResultMessage())) {
            return defaultPrompt;
        }
        return responseModel.getResultMessage();
    }
}
