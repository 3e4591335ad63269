/*
 * Checks how FieldMapper.toMap flattens a params object into string form fields. Fields inherited
 * from a superclass are included, a List becomes a JSON array string and an int becomes its
 * decimal text. Null values and File fields are left out.
 */
package com.lanlevio.http.core.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form fields a request's params object is sent as. */
@RunWith(RobolectricTestRunner.class)
public class FieldMapperTest {
    static class Base {
        String partnerId = "p1";
        /**
         * Left null, so it must be missing from the map, not mapped to a null or empty value.
         */
        List<String> none;
    }

    static class Params extends Base {
        List<String> tradeNos = Arrays.asList("T1", "T2");
        File image = new File("a.png");
        int page = 2;
    }

    @Test
    public void collectionsAsJsonFileAndNullLeftOut() {
        Map<String, String> expected = new HashMap<>();
        expected.put("partnerId", "p1");
        expected.put("tradeNos", "[\"T1\",\"T2\"]");
        expected.put("page", "2");
        assertEquals(expected, FieldMapper.toMap(new Params()));
    }
}
