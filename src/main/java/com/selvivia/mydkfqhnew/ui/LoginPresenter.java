/*
 * Drives the login screen: each public method subscribes one model request through
 * BasePresenter.addSubscriber, so detachView cancels it. A success calls the matching
 * LoginContract.View method with the answer's data; a network error or a code other than
 * HttpResult.SUCCESS reaches showFailed through the shared Subscriber. Calls must come between
 * attachView and detachView, since callbacks use mView.
 */
package com.selvivia.mydkfqhnew.ui;

import com.selvivia.mydkfqhnew.base.BasePresenter;
import com.selvivia.mydkfqhnew.base.BaseSubscriber;
import com.selvivia.mydkfqhnew.entity.ImageCodeEntity;
import com.selvivia.mydkfqhnew.entity.SmsCodeEntity;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;
import com.selvivia.mydkfqhnew.retrofit.HttpResult;

public class LoginPresenter extends BasePresenter<LoginContract.View> {
    private final LoginModel loginModel = new LoginModel();

    /** type 0: codeOrPassword is the SMS code, 1: the password. */
    public void loginByPhone(String phone, String codeOrPassword, int type, String ver) {
        addSubscriber(loginModel.login(phone, codeOrPassword, type, ver), new Subscriber<HttpResult<UserInfoEntity>>() {
            @Override
            protected void onSuccess(HttpResult<UserInfoEntity> result) {
                // The phone given to the request is passed back with the user.
                mView.loginSuccess(result.data, phone);
            }
        });
    }

    public void sendCode(String phone, String imgCode, String key) {
        addSubscriber(loginModel.sendCode(phone, imgCode, key), new Subscriber<HttpResult<SmsCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<SmsCodeEntity> result) {
                mView.codeSuccess(result.data);
            }
        });
    }

    public void getImgCode(String phone) {
        addSubscriber(loginModel.getImgCode(phone), new Subscriber<HttpResult<ImageCodeEntity>>() {
            @Override
            protected void onSuccess(HttpResult<ImageCodeEntity> result) {
                mView.getImgCode(result.data);
            }
        });
    }

    /**
     * An inner, non-static class so onFail can reach the presenter's mView.
     */
    private abstract class Subscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onFail(String msg) {
            mView.showFailed(msg);
        }
    }
}
