/*
 * Accepts exactly eleven digits starting with 1 whose second digit is 3 to 9; null gives false
 * instead of throwing.
 */
package com.oblato.utillibrary;

import java.util.regex.Pattern;

/**
 * 手机号校验。
 */
public class PhoneNumberCheckUtils {

    /**
     * 大陆手机号：11 位，以 13-19 开头
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
