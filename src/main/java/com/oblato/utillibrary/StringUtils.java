/*
 * Masks eleven-character phone numbers for display by replacing characters four to seven; other
 * lengths pass through.
 */
package com.oblato.utillibrary;

/**
 * 字符串处理。
 */
public class StringUtils {

    /**
     * 11 位手机号中间四位显示为 *：13812345678 → 138****5678；其他内容原样返回。
     */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
