/*
 * Four real-name certification states (not certified, in progress, passed, failed), each with a
 * Chinese label returned by getValue().
 */
package com.lanlevio.yjsh.model;

public enum  CommonRealNameCertifyStatusEnum {
	NOA("未认证"),
	AUT("认证中"),
	ATP("认证通过"),
	ATN("认证失败");

	private String value;

 	private CommonRealNameCertifyStatusEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
