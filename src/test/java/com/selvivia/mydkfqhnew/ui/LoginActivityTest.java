/*
 * Tests LoginActivity, which must be the package's launch activity. The tests cover view binding,
 * the switch between SMS-code and password modes, the captcha dialog that guards SMS sending, the
 * 60-second resend countdown, both login paths with their error toasts, and the password
 * visibility toggle. The captcha, answer and requestSms helpers drive the dialog. requestSms reads
 * the right captcha and the SMS code it produced from the maps on `server`. assertLogsIn checks
 * that login finishes the activity, starts HomeActivity and saves the masked phone.
 */
package com.selvivia.mydkfqhnew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;


import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.utils.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActivityTest extends AppTest {
    /**
     * Kept so a test can carry the activity through pause, stop and destroy after setup.
     */
    ActivityController<LoginActivity> controller;
    LoginActivity a;

    @Before
    public void launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selvivia.mydkfqhnew");
        // Fails unless the package's launcher intent targets LoginActivity.
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(LoginActivity.class, launcher).setup();
        a = controller.get();
    }

    @Test
    public void startsWithEveryViewBound() {
        for (Object view : new Object[]{a.tv_tis, a.tv_Login, a.tv_getcode, a.et_Code, a.et_password, a.et_Phone,
                a.rl_yanzhengma, a.rl_mima, a.iv_password, a.findViewById(R.id.tv_login_extra)})
            assertNotNull(view);
    }

    @Test
    public void switchesLoginMode() {
        // The tv_tis label always names the other mode, so it reads "验证码登录" while the password row
        // is shown.
        click(a.tv_tis);
        assertEquals(View.VISIBLE, a.rl_mima.getVisibility());
        assertEquals(View.GONE, a.rl_yanzhengma.getVisibility());
        assertEquals("验证码登录", a.tv_tis.getText().toString());
        click(a.tv_tis);
        assertEquals(View.VISIBLE, a.rl_yanzhengma.getVisibility());
        assertEquals("密码登录", a.tv_tis.getText().toString());
    }

    @Test
    public void getsSmsCodeThroughCaptchaAndCountsDown() throws Exception {
        click(a.tv_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits is rejected as a wrong phone number. The valid numbers used in these tests
        // have eleven.
        a.et_Phone.setText("1380000000");
        click(a.tv_getcode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // Shows the 80-pixel-wide captcha picture and sends the wrong answer "x". Only the next
        // dialog, in requestSms, is answered correctly.
        Dialog dialog = captcha("13900000002");
        ImageView picture = dialog.findViewById(R.id.iv_picture_code);
        assertEquals(80, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        answer(dialog, "x");
        idleUntil(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        requestSms("13900000002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the countdown the label reads 59 seconds. After 60 more, the button is
        // enabled again with the retry text.
        assertEquals("59秒  ", a.tv_getcode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", a.tv_getcode.getText().toString());
        assertTrue(a.tv_getcode.isEnabled());
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        click(a.tv_Login);
        assertEquals(a.getString(R.string.phone_tips), ShadowToast.getTextOfLatestToast());
        String code = requestSms("13900000003");
        // "123" is rejected on the device with the code-length tip, before any request.
        a.et_Code.setText("123");
        click(a.tv_Login);
        assertEquals(a.getString(R.string.password_tips), ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code sure to differ from the real one, so the login request is made
        // and refused.
        a.et_Code.setText(code.equals("000000") ? "111111" : "000000");
        click(a.tv_Login);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.et_Code.setText(code);
        assertLogsIn("139*****003");
        // After destroy and idling, no task may remain on the main looper. A countdown still
        // scheduled would make the next task time non-zero.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void logsInWithPassword() throws Exception {
        click(a.tv_tis);
        a.et_Phone.setText("13800000001");
        a.et_password.setText("abc");
        click(a.tv_Login);
        // "abc" is too short and is refused on the device. "abc1234" reaches the server and is
        // refused there, and "abc123" logs in as user id 1.
        assertEquals(a.getString(R.string.name_loan_logo_password), ShadowToast.getTextOfLatestToast());
        a.et_password.setText("abc1234");
        click(a.tv_Login);
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        a.et_password.setText("abc123");
        assertLogsIn("138*****001");
        assertEquals(1, SpHelper.getId(a));
    }

    @Test
    public void togglesPasswordVisibility() {
        click(a.tv_tis);
        click(a.iv_password);
        // The first click shows the password as plain text, and the second hides it again.
        assertTrue(a.et_password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a.iv_password);
        assertTrue(a.et_password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private Dialog captcha(String phone) throws Exception {
        // Clearing the map leaves only this request's captcha in it, which requestSms relies on to
        // read the single value.
        server.captchas.clear();
        a.et_Phone.setText(phone);
        click(a.tv_getcode);
        // The dialog appears only after the captcha image has loaded, so the test waits until it
        // is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void answer(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_picture_code)).setText(text);
        click(dialog.findViewById(R.id.tv_picture_ok));
    }

    /** Types the right captcha; returns the SMS code that the stand-in sent. */
    private String requestSms(String phone) throws Exception {
        Dialog dialog = captcha(phone);
        answer(dialog, server.captchas.values().iterator().next());
        // The countdown disables the button, which marks a successful SMS request.
        idleUntil(() -> !a.tv_getcode.isEnabled());
        return server.smsCodes.get(phone);
    }

    private void assertLogsIn(String maskedPhone) throws Exception {
        click(a.tv_Login);
        // Logging in is asynchronous, so the test waits for the activity to finish before reading
        // the started intent and the saved phone.
        idleUntil(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(maskedPhone, SpHelper.getPhone(a));
    }
}
