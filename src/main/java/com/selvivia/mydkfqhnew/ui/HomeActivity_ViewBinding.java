/*
 * Connects HomeActivity's tab icons and labels to its fields and sends clicks on the three tab
 * containers to onViewClicked. The constructor looks up each id in the source view, and it keeps
 * the three clickable containers so that unbind can remove their listeners. unbind nulls every
 * field and can run only once.
 */
package com.selvivia.mydkfqhnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  private View homeView;

  private View categoryView;

  private View myView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no source given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view is not of the stated type.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivShopping = Utils.findRequiredViewAsType(source, R.id.iv_shopping, "field 'ivShopping'", ImageView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_home, "method 'onViewClicked'");
    homeView = view;
    // The debouncing listener drops a click that follows the previous one too closely, so rapid
    // taps across tabs do not switch fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_category, "method 'onViewClicked'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my, "method 'onViewClicked'");
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.tvHome = null;
    target.ivCategory = null;
    target.tvCategory = null;
    target.ivShopping = null;
    target.tvShopping = null;
    target.ivMy = null;
    target.tvMy = null;

    // Listeners are removed so that the kept views no longer call into the activity after
    // unbinding.
    homeView.setOnClickListener(null);
    homeView = null;

    categoryView.setOnClickListener(null);
    categoryView = null;

    myView.setOnClickListener(null);
    myView = null;

    super.unbind();
  }
}
