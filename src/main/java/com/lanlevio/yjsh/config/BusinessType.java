/*
 * Defines the business-type codes as public static strings, plus a lookup map from each code to
 * its Chinese display label that the static initializer fills once, when the class is first
 * loaded. Code holding a type code can compare it with these fields or look up its label. A
 * HashMap lookup of a code that was never put returns null. Every constant has exactly one entry
 * and the key equals the constant's value, so the two stay in step only if each new constant is
 * also put in the static block.
 */
package com.lanlevio.yjsh.config;

import java.util.HashMap;
import java.util.Map;

public class BusinessType {
    /**
     * Money-movement types. Trade, deposit, withdraw, deposit-back, dishonour and charge each have
     * a plain code plus _FLUSHES_FILLACCOUNTS and _FLUSHES_WRITEOFF variants for the two sides of
     * a reversal.
     */
    public static String TRADE = "TRADE"; // 交易
    public static String TRADE_REFUND = "TRADE_REFUND"; // 交易退款
    public static String TRADE_SHARE = "TRADE_SHARE"; // 交易分润
    public static String TRADE_SHARE_REFUND = "TRADE_SHARE_REFUND"; // 交易分润退款
    public static String TRADE_FLUSHES_FILLACCOUNTS = "TRADE_FLUSHES_FILLACCOUNTS"; // 交易冲正 补账
    public static String TRADE_FLUSHES_WRITEOFF = "TRADE_FLUSHES_WRITEOFF"; // 交易冲正 销账
    public static String DEPOSIT = "DEPOSIT"; // 充值
    public static String DEPOSIT_FLUSHES_FILLACCOUNTS = "DEPOSIT_FLUSHES_FILLACCOUNTS"; // 充值冲正 补账
    public static String DEPOSIT_FLUSHES_WRITEOFF = "DEPOSIT_FLUSHES_WRITEOFF"; // 充值冲正 销账
    public static String WITHDRAW = "WITHDRAW"; // 提现
    public static String WITHDRAW_FLUSHES_FILLACCOUNTS = "WITHDRAW_FLUSHES_FILLACCOUNTS"; // 提现冲正 补账
    public static String WITHDRAW_FLUSHES_WRITEOFF = "WITHDRAW_FLUSHES_WRITEOFF"; // 提现冲正 销账
    public static String DEPOSITBACK = "DEPOSITBACK"; // 充退
    public static String DEPOSITBACK_FLUSHES_FILLACCOUNTS = "DEPOSITBACK_FLUSHES_FILLACCOUNTS"; // 充退冲正 补账
    public static String DEPOSITBACK_FLUSHES_WRITEOFF = "DEPOSITBACK_FLUSHES_WRITEOFF"; // 充退冲正 销账
    public static String DISHONOUR = "DISHONOUR"; // 退票
    public static String DISHONOUR_FLUSHES_FILLACCOUNTS = "DISHONOUR_FLUSHES_FILLACCOUNTS"; // 退票冲正 补账
    public static String DISHONOUR_FLUSHES_WRITEOFF = "DISHONOUR_FLUSHES_WRITEOFF"; // 退票冲正 销账
    /**
     * Card-acquiring codes follow a different scheme: one code per stage of a card payment, plus
     * currency exchange and foreign payment, with no reversal variants.
     */
    public static String CARDPAY_TRANS_APPLY = "CARDPAY_TRANS_APPLY"; // 卡收单支付申请
    public static String CARDPAY_TRANS_ACCOUNT = "CARDPAY_TRANS_ACCOUNT"; // 卡收单支付上账
    public static String CARDPAY_TRANS_DISHONOUR = "CARDPAY_TRANS_DISHONOUR"; // 卡收单支付拒付
    public static String CARDPAY_TRANS_REVOCATION = "CARDPAY_TRANS_REVOCATION"; // 卡收单支付撤销
    public static String CARDPAY_TRANS_REFUND = "CARDPAY_TRANS_REFUND"; // 卡收单支付退款
    public static String CARDPAY_EXCHG_CURRENCY = "CARDPAY_EXCHG_CURRENCY"; // 卡支付、跨境支付换汇
    public static String CARDPAY_PAY_FOREIGN = "CARDPAY_PAY_FOREIGN"; // 卡支付、跨境支付付汇
    public static String CHARGE = "CHARGE"; // 收费
    public static String CHARGE_FLUSHES_FILLACCOUNTS = "CHARGE_FLUSHES_FILLACCOUNTS"; // 收费冲正 补账
    public static String CHARGE_FLUSHES_WRITEOFF = "CHARGE_FLUSHES_WRITEOFF"; // 收费冲正 销账
    public static String CHARGE_REFUND = "CHARGE_REFUND"; // 收费退费

    /**
     * The codes from here on name account and contract actions rather than money movements, but
     * share the same map.
     */
    public static String LOGIN = "LOGIN"; // 登录
    public static String EDIT_PASSWORD = "EDIT_PASSWORD"; // 修改密码
    public static String GENERAL_PRODUCT = "GENERAL_PRODUCT"; // 通用产品
    public static String GENERAL_PRODUCT_CANCEL = "GENERAL_PRODUCT_CANCEL"; // 通用产品取消
    public static String SIGNED = "SIGNED"; // 签约
    public static String SIGNED_CANCEL = "SIGNED_CANCEL"; // 签约取消
    /**
     * Keyed by the code values above, not by field identity: any string equal to a constant's
     * value finds that constant's label.
     */
    public static Map<String, String> BusinessType;

    static {
        // Entries are put in declaration order, though iterating a HashMap does not keep that
        // order.
        BusinessType = new HashMap<String, String>();

        BusinessType.put(TRADE, "交易");
        BusinessType.put(TRADE_REFUND, "交易退款");
        BusinessType.put(TRADE_SHARE, "交易分润");
        BusinessType.put(TRADE_SHARE_REFUND, "交易分润退款");
        BusinessType.put(TRADE_FLUSHES_FILLACCOUNTS, "交易冲正补账");
        BusinessType.put(TRADE_FLUSHES_WRITEOFF, "交易冲正销账");
        BusinessType.put(DEPOSIT, "充值");
        BusinessType.put(DEPOSIT_FLUSHES_FILLACCOUNTS, "充值冲正补账");
        BusinessType.put(DEPOSIT_FLUSHES_WRITEOFF, "充值冲正销账");
        BusinessType.put(WITHDRAW, "提现");
        BusinessType.put(WITHDRAW_FLUSHES_FILLACCOUNTS, "提现冲正补账");
        BusinessType.put(WITHDRAW_FLUSHES_WRITEOFF, "提现冲正销账");
        BusinessType.put(DEPOSITBACK, "充退");
        BusinessType.put(DEPOSITBACK_FLUSHES_FILLACCOUNTS, "充退补计");
        BusinessType.put(DEPOSITBACK_FLUSHES_WRITEOFF, "充退销账");
        BusinessType.put(DISHONOUR, "退票");
        BusinessType.put(DISHONOUR_FLUSHES_FILLACCOUNTS, "退票补计");
        BusinessType.put(DISHONOUR_FLUSHES_WRITEOFF, "退票销账");
        BusinessType.put(CARDPAY_TRANS_APPLY, "卡收单支付申请");
        BusinessType.put(CARDPAY_TRANS_ACCOUNT, "卡收单支付上账");
        BusinessType.put(CARDPAY_TRANS_DISHONOUR, "卡收单支付拒付");
        BusinessType.put(CARDPAY_TRANS_REVOCATION, "卡收单支付撤销");
        BusinessType.put(CARDPAY_TRANS_REFUND, "卡收单支付退款");
        BusinessType.put(CARDPAY_EXCHG_CURRENCY, "卡支付、跨境支付换汇");
        BusinessType.put(CARDPAY_PAY_FOREIGN, "卡支付、跨境支付付汇");
        BusinessType.put(CHARGE, "收费");
        BusinessType.put(CHARGE_FLUSHES_FILLACCOUNTS, "收费冲正补账");
        BusinessType.put(CHARGE_FLUSHES_WRITEOFF, "收费冲正销账");
        BusinessType.put(CHARGE_REFUND, "收费退费");

        BusinessType.put(LOGIN, "登录");
        BusinessType.put(EDIT_PASSWORD, "修改密码");
        BusinessType.put(GENERAL_PRODUCT, "通用产品");
        BusinessType.put(GENERAL_PRODUCT_CANCEL, "通用产品取消");
        BusinessType.put(SIGNED, "签约");
        BusinessType.put(SIGNED_CANCEL, "签约取消");
    }
}
