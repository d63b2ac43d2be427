/*
 * The data of a sendCode answer, handed to LoginContract.View.codeSuccess.
 */
package com.selvivia.mydkfqhnew.entity;

public class SmsCodeEntity {
    public String verification;
}
