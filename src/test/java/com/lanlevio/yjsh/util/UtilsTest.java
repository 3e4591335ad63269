/*
 * Tests the helpers used to build requests. It covers how an object's fields become a string map,
 * the business type labels, the sorted query string, decimals compared by value, and the shape and
 * time of generated order numbers.
 */
package com.lanlevio.yjsh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.yjsh.config.BusinessType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The helpers the signed requests are built with. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    static class Base {
        String userId = "base";
        String sign;
    }

    /**
     * Req hides Base's userId with its own field and adds a static field, a List and a File.
     * Base's sign stays null.
     */
    static class Req extends Base {
        static String SERVICE = "query";
        String userId = "sub";
        List<Integer> pages = Arrays.asList(1, 2);
        File photo = new File("a.png");
    }

    @Test
    public void objectFieldMapperRules() {
        Map<String, String> expected = new HashMap<>();
        expected.put("userId", "base");
        expected.put("pages", "[1,2]");
        // The expected map keeps Base's userId "base" rather than "sub", and writes the List as
        // "[1,2]". It has no entries for the static field, the File or the null sign.
        assertEquals(expected, ObjectFieldMapper.toFieldMap(new Req()));
    }

    @Test
    public void tradeAndItsRefundHaveTheirOwnLabels() {
        assertEquals("交易", BusinessType.BusinessType.get(BusinessType.TRADE));
        assertEquals("交易退款", BusinessType.BusinessType.get(BusinessType.TRADE_REFUND));
    }

    @Test
    public void queryStringSortedWithPrefixForGet() {
        Map<String, String> params = new HashMap<>();
        params.put("sign", "s");
        params.put("orderNo", "1");
        params.put("userId", "u");
        // The keys come out sorted. The "?" prefix appears for GET in any letter case, but not for
        // post.
        assertEquals("?orderNo=1&sign=s&userId=u", QueryStringBuilder.buildQueryString("GET", params));
        assertEquals("orderNo=1&sign=s&userId=u", QueryStringBuilder.buildQueryString("post", params));
        // An empty map gives an empty string even for a GET, with no "?".
        assertEquals("", QueryStringBuilder.buildQueryString("get", Collections.<String, String>emptyMap()));
    }

    @Test
    public void decimalsCompareByValue() {
        // Scale is ignored, so 1.0 and 1.00 are equal. 10 ranks above 9.99 by value, not by text.
        assertEquals(0, DecimalUtils.compareDecimal("1.0", "1.00"));
        assertTrue(DecimalUtils.isGreaterOrEqual("10", "9.99"));
        assertFalse(DecimalUtils.isGreaterOrEqual("2", "10"));
    }

    @Test
    public void orderNoIsTimestampNumberAndSuffix() throws Exception {
        long before = System.currentTimeMillis();
        String orderNo = OrderNoGenerator.generateOrderNo();
        // The order number is a 17-digit timestamp, a 1- or 2-digit number, then the fixed suffix.
        assertTrue(orderNo, orderNo.matches("\\d{17}\\d{1,2}_YIPINHUI"));
        long at = new SimpleDateFormat("yyyyMMddHHmmssSSS").parse(orderNo.substring(0, 17)).getTime();
        // The parsed timestamp must fall between the times taken before and after generating the
        // number.
        assertTrue(at >= before && at <= System.currentTimeMillis());
    }
}
