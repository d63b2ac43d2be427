/*
 * BaseSubscriber.onNext sends a code other than SUCCESS to onFail with msg.
 */
package com.selvivia.mydkfqhnew.retrofit;

public class HttpResult<T> {
    public static final int SUCCESS = 200;
    public int code;
    public String msg;
    public T data;
}
