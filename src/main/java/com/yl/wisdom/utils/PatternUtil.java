/*
 * Checks mobile, email, landline and ID card formats, and flags weak passwords. The checks that
 * take a Context show a toast with the reason when they fail, while isMobileNO and isMail return
 * without any message. pswPsw returns true for a weak password: one repeated character, or a run
 * of digits that rise or fall by one.
 */
package com.yl.wisdom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yl.wisdom.gaode.map.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {
    /**
     * 手机号码验证
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;

        // Requires eleven digits: an allowed two-digit prefix followed by eight digits.
        // "13812345678" passes and "12812345678" fails.
        return mobiles.matches("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8])|(16[0-9])|(19[0-9]))\\d{8}$");

    }

    /**
     * 邮箱的验证
     */
    public static boolean isMail(String mail) {
        if (TextUtils.isEmpty(mail)) return false;

        return mail.matches("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}$");
    }

    /**
     * 座机号码验证
     */
    public static boolean isTelPhone(Context context, String phone) {
        // Expects a 0, then a digit from 1 to 9 and 1 or 2 more digits, a dash and 5 to 10
        // digits; e.g. "010-12345678" passes.
        String p = "^[0][1-9][0-9]{1,2}-[0-9]{5,10}$";
        Pattern telp = Pattern.compile(p);
        Matcher matcher = telp.matcher(phone);
        boolean matches = matcher.matches();
        if (!matches) {
            ToastUtil.show(context, "请填入正确的座机号码");
            return false;
        }

        return true;

    }

    /**
     * 手机号验证
     */

    public static boolean isPhone(Context context, String phone) {
        // Length is tested before the pattern, so a 10-digit entry gets the length message rather
        // than the format message.
        if (phone.length() != 11) {
            ToastUtil.show(context, "手机号应为11位数");
            return false;
        }
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(16[0-9])|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[0-9]))\\d{8}$");//验证手机号
        m = p.matcher(phone);
        b = m.matches();
        if (!b) ToastUtil.show(context, "请填入正确的手机号");
        return b;
    }

    /**
     * 身份证验证
     */
    public static boolean isIdCard(Context context, String idcode) {
        boolean flag;
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x; each alternative is
        // anchored, so find() only succeeds on a full match.
        String regex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(idcode);
        flag = m.find();
        if (!flag) ToastUtil.show(context, "身份证格式不正确");
        return flag;
    }


    /**
     * 密码的验证(非法密码)
     */
    public static boolean pswPsw(Context context, String psw) {
        // Returns true for weak input such as "aaaa", "1234" or "4321"; "1243" returns false.
        if (equalStr(psw)) return true;
        if (isOrderNumeric(psw)) return true;
        if (isOrderNumeric_(psw)) return true;
        return false;
    }

    //全部是相同字符
    public static boolean equalStr(String psw) {
        // The loop starts at 0, so the first character is also compared with itself.
        char first = psw.charAt(0);
        for (int i = 0; i < psw.length(); i++) {
            if (first == psw.charAt(i)) continue;
            else
                return false;
        }
        return true;
    }


    //正顺数字
    public static boolean isOrderNumeric(String psw) {
        boolean isNumber = true;
        for (int i = 0; i < psw.length(); i++) {
            char charat = psw.charAt(i);
            if (Character.isDigit(charat)) continue;
            else {
                isNumber = false;
                break;
            }
        }
        if (!isNumber) return false;

        // Each digit must be one more than the one before: "3456" passes, "3457" fails at 7, and
        // "890" fails because 0 is not 10. A single digit passes.
        for (int i = 0; i < psw.length(); i++) {
            if (i > 0) {
                int pre = Integer.parseInt(psw.charAt(i) + "");
                int post = Integer.parseInt(psw.charAt(i - 1) + "") + 1;
                if (pre != post) return false;
            }

        }
        return true;
    }


    //倒数数字
    public static boolean isOrderNumeric_(String psw) {
        boolean isNumber = true;
        for (int i = 0; i < psw.length(); i++) {
            char charat = psw.charAt(i);
            if (Character.isDigit(charat)) continue;
            else {
                isNumber = false;
                break;
            }
        }
        if (!isNumber) return false;

        // Mirrors the ascending check: "9876" and "210" pass, while "109" fails because 9 is not 0
        // - 1.
        for (int i = 0; i < psw.length(); i++) {
            if (i > 0) {
                int pre = Integer.parseInt(psw.charAt(i) + "");
                int post = Integer.parseInt(psw.charAt(i - 1) + "") - 1;
                if (pre != post) return false;
            }
        }
        return true;
    }
}
