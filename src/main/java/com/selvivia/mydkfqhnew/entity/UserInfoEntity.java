/*
 * The user from a login answer; SpHelper saves its id and phone.
 */
package com.selvivia.mydkfqhnew.entity;

public class UserInfoEntity {
    public int id;
    public String phone;
}
