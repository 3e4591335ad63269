/*
 * Carries only what BaseResponseModel holds, under its own type name.
 */
package com.lanlevio.yjsh.model.resp;

public class ShAdvinceRep extends BaseResponseModel {
}
