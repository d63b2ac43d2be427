/*
 * Passes each call straight to the shared ApiService from RetrofitClient.getApi and returns its
 * Observable unchanged. No request is sent until a caller subscribes, and the caller's
 * BaseSubscriber.subscribe picks the threads. Both LoginPresenter and CenterlistFragment use it,
 * so it also serves the home and product endpoints.
 */
package com.selvivia.mydkfqhnew.ui;

import com.selvivia.mydkfqhnew.entity.HomeMainEntity;
import com.selvivia.mydkfqhnew.entity.ImageCodeEntity;
import com.selvivia.mydkfqhnew.entity.ProductEntity;
import com.selvivia.mydkfqhnew.entity.SmsCodeEntity;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;
import com.selvivia.mydkfqhnew.retrofit.HttpResult;
import com.selvivia.mydkfqhnew.retrofit.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;

public class LoginModel {
    /**
     * getApi is synchronized, so each call here briefly locks RetrofitClient.
     */
    public Observable<HttpResult<ImageCodeEntity>> getImgCode(String phone) {
        return RetrofitClient.getApi().getImgCode(phone);
    }

    public Observable<HttpResult<SmsCodeEntity>> sendCode(String phone, String imgCode, String key) {
        return RetrofitClient.getApi().sendCode(phone, imgCode, key);
    }

    public Observable<HttpResult<UserInfoEntity>> login(String phone, String code, int type, String ver) {
        return RetrofitClient.getApi().login(phone, code, type, ver);
    }

    public Observable<HttpResult<HomeMainEntity>> getHomeList(int uid) {
        return RetrofitClient.getApi().getHomeList(uid);
    }

    /**
     * CenterlistFragment calls this with its type and id arguments.
     */
    public Observable<HttpResult<List<ProductEntity>>> getProductList(int type, int typeId) {
        return RetrofitClient.getApi().getProductList(type, typeId);
    }

    public Observable<HttpResult<ProductEntity>> getProductDetail(int uid, int productId) {
        return RetrofitClient.getApi().getProductDetail(uid, productId);
    }

    /**
     * Returns the raw HttpResult, whose data carries no type.
     */
    public Observable<HttpResult> addRecord(int productId, int uid) {
        return RetrofitClient.getApi().addRecord(productId, uid);
    }
}
