/*
 * Empty type with no fields or methods; ApiRequest has a field of this type.
 */
package com.lanlevio.http.net;

public class RequestConfig {
}
