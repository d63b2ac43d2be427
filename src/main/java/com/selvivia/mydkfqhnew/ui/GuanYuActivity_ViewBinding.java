/*
 * Binds GuanYuActivity's single text view. The constructor finds tv_guanyu_text in the source,
 * which is the window's decor view by default, and stores it in tvGuanyuText. unbind clears that
 * field before calling the base unbind and throws if called a second time.
 */
package com.selvivia.mydkfqhnew.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity_ViewBinding;

public class GuanYuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuanYuActivity target;

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanYuActivity_ViewBinding(GuanYuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvGuanyuText = Utils.findRequiredViewAsType(source, R.id.tv_guanyu_text, "field 'tvGuanyuText'", TextView.class);
  }

  @Override
  public void unbind() {
    GuanYuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuanyuText = null;

    super.unbind();
  }
}
