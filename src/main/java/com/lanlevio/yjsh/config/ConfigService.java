/*
 * Holds string identifiers, grouped under the section comments, so other code can name them
 * through these constants instead of repeating the literals; the class has nothing but constants.
 */
package com.lanlevio.yjsh.config;

public final class ConfigService {
    // 公共登录第三方重定向
    public static final String COMMONLOGINREDIRECT = "commonLoginRedirect";

    // 交易接口
    public static final String TRADEREFUND = "tradeRefund";

    // 账户接口
    public static final String ACCOUNTPAGEQUERY = "accountPageQuery"; // 账户历史收支查询

    // 用户相关
    public static final String VERIFYPAYPWD = "verifyPayPwd"; // 校验交易密码（一键支付）

    // 反馈接口
    public static final String MPAYOPINIONFEEDBACK = "mpayOpinionFeedback";

    // APP版本更新接口
    public static final String APPVERSION = "appLatestVersion";
}
