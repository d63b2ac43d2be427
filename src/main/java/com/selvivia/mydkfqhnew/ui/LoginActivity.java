/*
 * Login screen with two modes, SMS code and password, both sent through LoginPresenter. Requesting
 * a code first checks the phone number, then asks for an image captcha. The typed captcha and the
 * captcha's key trigger the SMS request. Its verification value is stored in ver and a 60-second
 * countdown starts on the get-code button. Every login call passes ver and a mode flag. On success
 * the phone is masked, the user info is saved, and HomeActivity replaces this screen.
 */
package com.selvivia.mydkfqhnew.ui;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseMvpActivity;
import com.selvivia.mydkfqhnew.entity.ImageCodeEntity;
import com.selvivia.mydkfqhnew.entity.SmsCodeEntity;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;
import com.selvivia.mydkfqhnew.event.PicDialogDismiss;
import com.selvivia.mydkfqhnew.utils.SpHelper;
import com.selvivia.mydkfqhnew.utils.TimeTool;
import com.selvivia.mydkfqhnew.utils.ToastUtil;
import com.selvivia.mydkfqhnew.views.PictureDialog;

import java.util.regex.Pattern;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_login_tishi)
    TextView tv_tis;
    @BindView(R.id.tv_login_login)
    TextView tv_Login;
    @BindView(R.id.tv_login_getcode)
    TextView tv_getcode;
    TextView tv_password;
    @BindView(R.id.et_login_code)
    EditText et_Code;
    @BindView(R.id.et_login_password)
    EditText et_password;
    @BindView(R.id.et_login_phione)
    EditText et_Phone;
    @BindView(R.id.rl_login_yanzhengma)
    RelativeLayout rl_yanzhengma;
    @BindView(R.id.rl_login_mima)
    RelativeLayout rl_mima;
    @BindView(R.id.iv_login_password)
    ImageView iv_password;
    private CountDownTimer timer;
    private PictureDialog pictureDialog;
    /**
     * Sent with every login call; codeSuccess replaces it with the verification value returned
     * after an SMS code request.
     */
    private String ver = "421BE784475E2AD404016CA742E973BC21620AF3DDB59DE52E1C7995EF285D1F9679A29034E37986B72BC2AEEAB0C679F069C8A5AB73CF73584FA1503161A9FCF36FEA30525A11061A49E7D16623595C9C3BDE0F3D5C29ADD0A174E07AC3581553FFCD81895EDA0A";
    /**
     * True means SMS-code mode, the starting mode; tapping tv_login_tishi toggles it.
     */
    private boolean isVerify = true;
    private boolean passwordvisible = false;
    private boolean isSee = true;
    /**
     * Exactly eleven digits starting with 1: "13800000000" matches, while a twelve-digit number or
     * one starting with 2 does not.
     */
    public static final String REGEX_MOBILE = "^1\\d{10}$";

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int createLayout() {
        return R.layout.login_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The window pans rather than resizes, so the focused field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loginSuccess(UserInfoEntity userInfoEntity, String mobile) {
        // The masked phone goes into the saved user info, while the raw mobile is passed to
        // SpHelper separately.
        userInfoEntity.phone = maskPhone(mobile);
        SpHelper.saveUserInfo(this, userInfoEntity, mobile);
        startActivity(HomeActivity.class);
        finish();
    }

    /**
     * Positions are counted from the end. For an 11-digit number the first three and last three
     * characters are kept, so "13812345678" becomes "138*****678". Any characters before the last
     * eleven are starred too.
     */
    public String maskPhone(String phone) {
        String phoneresult = "";
        for (int i = 0; i < phone.length(); i++) {
            if (i == phone.length() - 11) {
                phoneresult += phone.charAt(i);
            } else if (i == phone.length() - 10) {
                phoneresult += phone.charAt(i);
            } else if (i == phone.length() - 9) {
                phoneresult += phone.charAt(i);
            } else if (i == phone.length() - 3) {
                phoneresult += phone.charAt(i);
            } else if (i == phone.length() - 2) {
                phoneresult += phone.charAt(i);
            } else if (i == phone.length() - 1) {
                phoneresult += phone.charAt(i);
            } else {
                phoneresult += "*";
            }
        }
        return phoneresult;
    }

    @Override
    public void showFailed(String str) {
        showToast(str);
    }

    @Override
    public void codeSuccess(SmsCodeEntity data) {
        // Stores the server's verification so the next login sends it, then locks the button for
        // the countdown.
        ver = data.verification;
        initCodeDown();
    }

    @Override
    public void getImgCode(ImageCodeEntity data) {
        // A new dialog is made for each captcha. Its input callback sends the SMS request with the
        // typed text and this captcha's key, which pairs the answer with the image.
        pictureDialog = new PictureDialog(this);
        pictureDialog.setData(data.imgCode);
        pictureDialog.setOnDialogDismiss(new PicDialogDismiss() {
            @Override
            public void onInput(String yanzhengma) {
                String phone = et_Phone.getText().toString().trim();
                mPresenter.sendCode(phone, yanzhengma, data.key);
            }
        });
        pictureDialog.show();
    }


    private void initCodeDown() {//初始化计时器
        tv_getcode.setEnabled(false);
        // The timer is built once and reused; start() restarts the full 60-second count at
        // 1-second ticks.
        if (timer == null) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateTimeTv(TimeTool.millis2Seconds(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Null tells updateTimeTv the count ended, so it restores the label and
                    // re-enables the button.
                    updateTimeTv(null);
                }
            };
        }
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating views after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    private void updateTimeTv(String time) {
        if (isFinishing()) { // 正在从这个activity退出，则不刷新
            return;
        }
        if (tv_getcode != null) {
            if (time == null) {
                tv_getcode.setText("重新获取验证码");
                tv_getcode.setEnabled(true);
            } else {
                tv_getcode.setText(time + "秒  ");
            }
        }
    }

    @OnClick({R.id.tv_login_tishi, R.id.tv_login_login, R.id.tv_login_getcode, R.id.iv_login_password, R.id.tv_login_extra})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_tishi:
                // Each tap swaps which input row is visible, and the label names the mode the next
                // tap switches to.
                isVerify = !isVerify;
                if (isVerify) {
                    rl_yanzhengma.setVisibility(View.VISIBLE);
                    rl_mima.setVisibility(View.GONE);
                    tv_tis.setText("密码登录");
                } else {
                    rl_yanzhengma.setVisibility(View.GONE);
                    rl_mima.setVisibility(View.VISIBLE);
                    tv_tis.setText("验证码登录");
                }
                break;
            case R.id.tv_login_login:
                String phone = et_Phone.getText().toString().trim();
                // The presenter gets the mode flag, 0 for SMS code and 1 for password, along with
                // the current ver.
                if (isVerify) {
                    //验证码登录
                    String code = et_Code.getText().toString().trim();

                    if (phone.isEmpty()) {
                        showToast(R.string.phone_tips);
                        return;
                    }
                    // The trimmed code must be at least four characters before any request is
                    // made.
                    if (code.isEmpty() || code.length() < 4) {
                        showToast(R.string.password_tips);
                        return;
                    }
                    //用户登录
                    mPresenter.loginByPhone(phone, code, 0, ver);
                } else {
                    //密码登录
                    String password = et_password.getText().toString().trim();
                    if (phone.isEmpty()) {
                        showToast(R.string.phone_tips);
                        return;
                    }
                    if (password.isEmpty() || password.length() < 4) {
                        showToast(R.string.name_loan_logo_password);
                        return;
                    }
                    mPresenter.loginByPhone(phone, password, 1, ver);
                }
                break;
            case R.id.tv_login_getcode:
                // The number must match REGEX_MOBILE before the image captcha is requested; the
                // SMS request itself is sent from the captcha dialog's callback.
                if (et_Phone.getText().toString() != null && !et_Phone.getText().toString().isEmpty()) {
                    if(!isMobile(et_Phone.getText().toString())) {
                        ToastUtil.showToast(this, "请输入正确手机号");
                        return;
                    }
                } else {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                if (et_Phone.getText().toString() == null || et_Phone.getText().toString().isEmpty()) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                } else
                    mPresenter.getImgCode(et_Phone.getText().toString());
                break;
            case R.id.iv_login_password:
                passwordvisible = !passwordvisible;
                // Switches the password field between plain and masked text.
                if (passwordvisible) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * 判断手机格式是否正确
     */
    public boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

}
