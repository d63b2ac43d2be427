/*
 * Connects DetailsActivity's views and clicks. The constructor looks up each id in the source
 * view, casts it into the matching activity field, and sends clicks on the apply text and on the
 * back view to onViewClicked. It keeps both clickable views so that unbind can detach their
 * listeners and null every field. unbind works once; a second call throws.
 */
package com.selvivia.mydkfqhnew.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity_ViewBinding;

public class DetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetailsActivity target;

  private View tvDetailsKuaishudaikuanView;

  private View backView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // With no source given, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, naming the field in the message.
    target.tvDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_details_name, "field 'tvDetailsName'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_details_kuaishudaikuan, "field 'tvDetailsKuaishudaikuan' and method 'onViewClicked'");
    target.tvDetailsKuaishudaikuan = Utils.castView(view, R.id.tv_details_kuaishudaikuan, "field 'tvDetailsKuaishudaikuan'", TextView.class);
    tvDetailsKuaishudaikuanView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, which
    // keeps a double tap from opening the web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvliucheng = Utils.findRequiredViewAsType(source, R.id.tv_details_liucheng, "field 'tvliucheng'", TextView.class);
    target.rcl_tiaojian = Utils.findRequiredViewAsType(source, R.id.rcl_tiaojian, "field 'rcl_tiaojian'", RecyclerView.class);
    target.tv_Moneydz = Utils.findRequiredViewAsType(source, R.id.tv_details_moneydz, "field 'tv_Moneydz'", TextView.class);
    target.tv_Liximoney = Utils.findRequiredViewAsType(source, R.id.tv_details_liximoney, "field 'tv_Liximoney'", TextView.class);
    target.tv_Zongmoney = Utils.findRequiredViewAsType(source, R.id.tv_details_zongmoney, "field 'tv_Zongmoney'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailsName = null;
    target.tvDetailsMoney = null;
    target.tvDetailsKuaishudaikuan = null;
    target.tvliucheng = null;
    target.rcl_tiaojian = null;
    target.tv_Moneydz = null;
    target.tv_Liximoney = null;
    target.tv_Zongmoney = null;
    target.tv_time = null;

    tvDetailsKuaishudaikuanView.setOnClickListener(null);
    tvDetailsKuaishudaikuanView = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
