/*
 * Login request made of the base fields plus a private title set to "0", which has no accessor.
 */
package com.lanlevio.yjsh.model.req;

public class LoginData extends BaseRequestModel {

    private String title = "0";

}
