// Stand-in for kisstools CommonUtil: mainland mobile number check and masking.
package com.jalberia.kisstools.utils;

public class CommonUtil {
    public static String HidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static boolean isHandset(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
