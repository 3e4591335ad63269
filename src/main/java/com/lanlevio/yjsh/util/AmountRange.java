/*
 * Checks a numeric string against inclusive bounds, comparing through DecimalUtils.
 */
package com.lanlevio.yjsh.util;

public class AmountRange {
    /**
     * Returns null when low <= value <= high, otherwise the bound to clamp to: value "150" with
     * high "100" and low "10" gives "100", and value "5" gives "10".
     */
    public static String resolveValue(String value,String high,String low){
        if (DecimalUtils.isGreaterOrEqual(value, low) && DecimalUtils.isGreaterOrEqual(high, value)) {
            return null;
        } else if (DecimalUtils.isGreaterOrEqual(value, low)) {
            if (DecimalUtils.isGreaterOrEqual(high, value)) {
                return null;
            } else {
                return high;
            }
        } else {
            return low;
        }
    }
    public static boolean isInRange(String value,String high,String low){
        return DecimalUtils.isGreaterOrEqual(value, low) && DecimalUtils.isGreaterOrEqual(high, value);
    }
}
