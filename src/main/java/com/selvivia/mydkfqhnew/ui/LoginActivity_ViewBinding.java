/*
 * ButterKnife binding for LoginActivity: the constructor fills nine view fields and sends clicks
 * on five views to onViewClicked, and unbind undoes both before BaseActivity_ViewBinding's own
 * unbind. Each instance binds once; unbind on a cleared binding throws.
 */
package com.selvivia.mydkfqhnew.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View[] clickViews;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view as source lets lookups reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_tis = Utils.findRequiredViewAsType(source, R.id.tv_login_tishi, "field 'tv_tis'", TextView.class);
    target.tv_Login = Utils.findRequiredViewAsType(source, R.id.tv_login_login, "field 'tv_Login'", TextView.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_login_getcode, "field 'tv_getcode'", TextView.class);
    target.et_Code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_Code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_password'", EditText.class);
    target.et_Phone = Utils.findRequiredViewAsType(source, R.id.et_login_phione, "field 'et_Phone'", EditText.class);
    target.rl_yanzhengma = Utils.findRequiredViewAsType(source, R.id.rl_login_yanzhengma, "field 'rl_yanzhengma'", RelativeLayout.class);
    target.rl_mima = Utils.findRequiredViewAsType(source, R.id.rl_login_mima, "field 'rl_mima'", RelativeLayout.class);
    target.iv_password = Utils.findRequiredViewAsType(source, R.id.iv_login_password, "field 'iv_password'", ImageView.class);
    // tv_login_extra is clickable only; it has no field of its own.
    int[] ids = {R.id.tv_login_tishi, R.id.tv_login_login, R.id.tv_login_getcode, R.id.iv_login_password, R.id.tv_login_extra};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws if an id is missing from source, so each of the five views must exist in the
      // layout.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // DebouncingOnClickListener ignores further clicks on any debounced view until the main
      // thread runs the task it posts after a click.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // v lets onViewClicked tell the five views apart by id.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tis = null;
    target.tv_Login = null;
    target.tv_getcode = null;
    target.et_Code = null;
    target.et_password = null;
    target.et_Phone = null;
    target.rl_yanzhengma = null;
    target.rl_mima = null;
    target.iv_password = null;

    // Removing the listeners ends their hold on the activity through target.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;

    // The superclass unbinds last, after this class's own fields.
    super.unbind();
  }
}
