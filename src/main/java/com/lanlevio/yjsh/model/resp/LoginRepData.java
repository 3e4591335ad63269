package com.lanlevio.yjsh.model.resp;

/**
 * 登录应答
 */
public class LoginRepData extends BaseResponseModel {
}
