/*
 * Every value lives in the private preferences file "user"; getters fall back to 0 for the id and
 * an empty string for the phone when nothing was saved.
 */
package com.selvivia.mydkfqhnew.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivia.mydkfqhnew.entity.UserInfoEntity;

/**
 * The signed-in user: id, the phone as shown (masked) and the full mobile number.
 */
public class SpHelper {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(Context context, UserInfoEntity user, String mobile) {
        // apply writes the three keys in one edit and saves to disk in the background.
        sp(context).edit().putInt("id", user.id).putString("phone", user.phone).putString("mobile", mobile).apply();
    }

    public static int getId(Context context) {
        return sp(context).getInt("id", 0);
    }

    public static String getPhone(Context context) {
        return sp(context).getString("phone", "");
    }
}
