/*
 * Holds shared constants: call status strings, certification types and levels, ID-card and
 * transaction codes, byte-length limits, stored-setting key names, help page URLs, and card and
 * bank codes. Nested static final classes group related values. Every member is a compile-time
 * constant except URL_PREX and the three URLs built from it. Those are computed from
 * Variables.URL_PRE when WEB_URL_LOCAL first initialises.
 */
package com.lanlevio.yjsh.config;

/**
 * 常量
 * 
 * 
 */
public class Constants {
	 public static final float CRASH_MINMONE = 0;
    public final static String CERTIFY_FLAG = "_certifyFlag";

	/**
	 * 图片路径--加上账户邮箱地址
	 */
	public final static String HEADERS_IMG = "headers-img-";
	
	/**
	 * 
	 * @描述: 认证类型
	 */
	public static final class CertifiedType {
		public final static String CERTIFIEDTYPE_AUTHORIZED = "AUTHORIZED";// 已金融认证
		public final static String CERTIFIEDTYPE_INAUTHORIZED = "INAUTHORIZED";// 初级认证
		public final static String CERTIFIEDTYPE_REJECT = "REJECT";// 认证失败
		public final static String CERTIFIEDTYPE_UNAUTHERIZED = "UNAUTHERIZED";// 待认证
	}

	/**
	 * Only levels 0, 1, 3 and 5 are named; 2 and 4 have no constant, so levels are not
	 * consecutive.
	 */
	public static final class CertifiedLevel{
		public final static int Level0=0;
		public final static int Level1=1;
		public final static int Level3=3;
		public final static int Level5=5;
	}

	public static final class IDCARD {
		public final static String TYPE_IDCARD = "Identity_Card";// 身份证
		public final static String AGING_LONG = "0";// 身份证过期的时间
		public final static String LAND_WHERE = "LAND";
	}

	/**
	 * 
	 * @描述: 交易类型
	 */
	public static final class TRANS_TPYE {
		public final static String TYPE_RECHARGE = "MINING";//充值
		public final static String TYPE_PAY = "REPAYMENT";//支付
	}

	/**
	 * 
	 * @描述: 限制的字节长度
	 */
	public static final class LenthLimit {
		/**
		 * Per the class doc these limits count bytes, not characters, so text using multi-byte
		 * characters reaches them sooner.
		 */
		public final static int LIMIT_ADDRESS = 256;
		public final static int LIMIT_PIC = 256;
		/**
		 * Eight matches the eight-character yyyyMMdd pattern in IDCARD_VALIDTIME_FORMATTER.
		 */
		public final static int LIMIT_VALIDTIME = 8;
		public final static int LIMIT_USERNAME = 50;
	}
	
	/**
	 * REQUEST_SUCCESS and EXECUTE_SUCCESS are different strings, so a status tested against one
	 * will not match the other.
	 */
	public static final String REQUEST_SUCCESS = "SUCCESS";
	
	public final static String EXECUTE_SUCCESS = "EXECUTE_SUCCESS";
	
	public final static String EXECUTE_FAIL = "FAIL";
	
	public final static String EXECUTE_PROCESSING = "PROCESSING";
	
	public static final class SpKeyNormal {
		public static final String KEY_FIRST_INSTALL = "firstInstall";

		public static final String SHARED_DB_CURRENT_LOGIN_USER_ID_KEY = "current_user_id";// 当前登录的用户ID

		public static final String SHARED_DB_CURRENT_LOGIN_USER_NAME_KEY = "current_user_name"; // 当前登录的用户email

		public static final String SHARED_DB_CURRENT_LOGIN_USER_PASSWORD_KEY = "current_user_password"; // 当前登录的用户密码

		public static final String SHARED_DB_CURRENT_LOGIN_USER_PATTERN_KEY = "current_user_pattern"; // 手势密码串
		public static final String SHARED_DB_CURRENT_LOGIN_USER_PATTERN_ON_KEY = "current_user_pattern_on"; // 手势密码用
																											// 0
																											// 关闭
																											// 1
																											// 打开
		public static final String SHARED_DB_CURRENT_LOGIN_USER_PATTERN_STEAL_KEY = "current_user_pattern_steal"; // 手势密码用

		public static final String SHARED_DB_CURRENT_LOGIN_OPENAPI_PARTNER_ID = "openapi_partner_id"; // 当前登录的用户-商户号
		public static final String SHARED_DB_CURRENT_LOGIN_OPENAPI_SECURITY_KEY = "openapi_security_key";// 当前登录的用户-私钥

		public static final String LAST_RECHARGE_MONEY = "last_recharge_money"; // 上次还款金额
		public static final String LAST_RECHARGE_TIME = "last_recharge_time"; // 上次还款时间

		/**
		 * Unlike its neighbours this is an int limit, not a key name; GUSTURE_UNLOCK_TIMES below
		 * is the key name stored beside it.
		 */
		public static final int GUSTURE_UNLOCK_MAX = 5;
		public static final String GUSTURE_UNLOCK_TIMES = "gusture_unlock_times";
	}

	public static final class SpKeyRedictCard {
		public static final String SP_KEY_CARD_NUMBER = "current_card_number";
		public static final String SP_KEY_CARD_TYPE = "current_card_type";
		public static final String SP_KEY_BANK_NAME = "current_bank_name";
		public static final String SP_KEY_BANK_CODE = "current_bank_code";
	}
	
	public static final class WEB_URL_LOCAL{
		/**
		 * Read once when WEB_URL_LOCAL initialises. If Variables.URL_PRE is still null then, each
		 * derived URL starts with the text null, such as null/FAQ/questions.html. A later change
		 * to URL_PRE is not picked up.
		 */
		public final static String URL_PREX = Variables.URL_PRE;
		public final static String URL_SUB_FAQ = URL_PREX + "/FAQ/questions.html"; 
		public final static String URL_SERVICE_POR_FAQ = URL_PREX + "/FAQ/serviceAgreement.html"; 
		public final static String URL_MINIGAGREEMENT_FAQ = URL_PREX + "/FAQ/miningAgreement.html"; 
		/**
		 * A bundled asset path, so unlike the three URLs above it does not depend on URL_PRE.
		 */
		public final static String URL_BXjj_FAQ = "file:///android_asset/bxjj.html";
	}
	

	public final static String BUY_IN = "BUY_IN";
	public final static String BUY_OUT = "BUY_OUT";
	public final static String CREDIT_CARD = "CREDIT_CARD";//信用卡
	public final static String DEBIT_CARD="DEBIT_CARD";//借记卡
	
	public static final String JJ_PAY_WAY_BALANCE = "BALANCE";
	public static final String JJ_PAY_WAY_BANKCARD = "BANKCARD";
	
	
	public final static String IDCARD_VALIDTIME_FORMATTER = "yyyyMMdd";
	/**
	 * These values differ from CREDIT_CARD and DEBIT_CARD above, so a value must be compared
	 * against the set it came from.
	 */
	public static final class CardType {
		public static final String CREDIT = "CREDIT";//信用卡
		public static final String DEBIT = "DEBIT";//储蓄卡
		public static final String DEBIT_CREDIT = "DEBIT_CREDIT";//借记贷记卡
		public static final String PREPAID = "PREPAID";//预付卡
		public static final String SEMI_CREDIT = "SEMI_CREDIT";//准贷记卡
	}
	public static final class Bank {
		public final static String IS_DEFAULT_CARD = "1";
		public static final String BANKCODE_CMBC = "CMB";// 招商银行
		public static final String BANKCODE_CCB = "CCB";// 建设银行
        public static final String BANKCODE_CQRCB="CQRCB";//重庆农商行

	}
	
    /**
     * Kept as a String, so numeric comparisons need it parsed first.
     */
    public final static String SCORE_2_MONEY_MIN = "1";
}
