/*
 * Static checks of phone, user name and password strings against fixed regular expressions, each
 * true only on a whole-string match.
 */
package com.dalvezo.client4594.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilCheckoutInfo {

    /**
     * 判断是否为手机号码
     */
    public static boolean isMobileNum(String mobiles) {
        // Needs 11 digits: 1, then 3/5/7/8 plus any digit or 45/47, then eight digits; a null
        // argument throws from matcher.
        Pattern p = Pattern.compile("^1([3578][0-9]|45|47)[0-9]{8}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    /**
     * 判断用户名 2到5个汉字 字母或 字母+数字组合 6-16位
     */
    public static boolean isUserName(String name) {

        boolean flag = false;

        String matche1 = "[a-zA-Z0-9_]{6,16}";

        String matche2 = "[一-龥_]{2,5}";

        String matche3 = "[一-龥_a-zA-Z0-9_]{5,10}";

        // Any one of the three patterns is enough.
        if (name.matches(matche1) || name.matches(matche2)
                || name.matches(matche3)) {
            flag = true;
        }

        return flag;
    }

    /**
     * 判断密码为数字字母组合 6-16位
     */
    public static boolean isPassword(String password) {
        // Hyphen and underscore are accepted along with letters and digits.
        Pattern pattern = Pattern.compile("^[-_a-zA-Z0-9]{6,16}$");
        Matcher matcher = pattern.matcher(password);

        return matcher.matches();
    }
}
