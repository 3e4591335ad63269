/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanlevio.yjsh.config;

public class MoneyType {
}
