/*
 * Check on the raw response text before JSON parsing; a false result turns the response into a
 * ParseError.
 */
package com.lanlevio.http.net;

public interface StringValidator {
    boolean validate(String response);
}
