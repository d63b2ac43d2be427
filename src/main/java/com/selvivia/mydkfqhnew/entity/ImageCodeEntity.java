package com.selvivia.mydkfqhnew.entity;

public class ImageCodeEntity {
    /** The captcha picture: a PNG in Base64. */
    public String imgCode;
    public String key;
}
