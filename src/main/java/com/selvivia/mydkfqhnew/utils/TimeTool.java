package com.selvivia.mydkfqhnew.utils;

public class TimeTool {
    /** The whole seconds left, as the countdown shows them before "秒". */
    public static String millis2Seconds(long millisUntilFinished) {
        return String.valueOf(millisUntilFinished / 1000);
    }
}
