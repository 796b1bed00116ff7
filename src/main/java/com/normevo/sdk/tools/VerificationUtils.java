/*
 * Validates form fields with anchored regular expressions or length bounds; every check returns
 * false for null input instead of throwing.
 */
package com.normevo.sdk.tools;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class VerificationUtils {

    /** 6~20 位字母, 数字或下划线 */
    public static boolean checkUserNameValid(String userName) {
        return matches("^[A-Za-z0-9_]{6,20}$", userName);
    }

    /** 6~20 位非空白字符 */
    public static boolean checkPasswdValid(String password) {
        return matches("^\\S{6,20}$", password);
    }

    /** 11 位手机号 */
    public static boolean checkPhoneNumValid(String phone) {
        // Example: "12345678901" passes, a leading 1 followed by ten digits, eleven in total.
        return matches("^1\\d{10}$", phone);
    }

    /** 4~6 位数字验证码 */
    public static boolean checkCode(String code) {
        return matches("^\\d{4,6}$", code);
    }

    /** 3~8 位字符的昵称 */
    public static boolean checkNickName(String nickName) {
        // Counts UTF-16 chars, so any character, spaces included, counts toward the length.
        return nickName != null && nickName.length() >= 3 && nickName.length() <= 8;
    }

    /** 1~10 位字符的姓名 */
    public static boolean checkRealName(String realName) {
        return realName != null && realName.length() >= 1 && realName.length() <= 10;
    }

    /** 15 或 18 位数字或字符 */
    public static boolean checkIDCard(String idCard) {
        // Letters may appear at any position, so only the length and the allowed characters are
        // checked.
        return matches("^([A-Za-z0-9]{15}|[A-Za-z0-9]{18})$", idCard);
    }

    private static boolean matches(String regex, String input) {
        // Pattern.matches compiles the regex on each call and must match the whole input.
        return input != null && Pattern.matches(regex, input);
    }
}
