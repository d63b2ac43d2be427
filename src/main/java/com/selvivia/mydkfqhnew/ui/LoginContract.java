/*
 * The callbacks LoginPresenter makes: loginSuccess, codeSuccess and getImgCode with each request's
 * data on success, and showFailed with any failure message.
 */
package com.selvivia.mydkfqhnew.ui;

import com.selvivia.mydkfqhnew.entity.ImageCodeEntity;
import com.selvivia.mydkfqhnew.entity.SmsCodeEntity;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;

public interface LoginContract {
    interface View {
        void loginSuccess(UserInfoEntity userInfoEntity, String mobile);

        void showFailed(String str);

        void codeSuccess(SmsCodeEntity data);

        void getImgCode(ImageCodeEntity data);
    }
}
