package com.selvivia.mydkfqhnew.entity;

public class ProductEntity {
    public int productId;
    public String name;
    public int moneyMax;
    public int loanNum;
    public int dayMin;
    public int dayMax;
    /** 1: daily rate, otherwise monthly. */
    public int rateType;
    /** A percent, such as "0.05". */
    public String rateMin;
    /** Conditions, one per CRLF-separated line. */
    public String applicationConditions;
    public String applicationProcess;
    public String url;
    public String imgUrl;
    public String adver;
}
