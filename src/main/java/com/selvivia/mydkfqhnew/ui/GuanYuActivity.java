/*
 * Shows the guanyu_text string resource in tvGuanyuText, which ButterKnife binds in
 * BaseActivity.onCreate before initViews runs.
 */
package com.selvivia.mydkfqhnew.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity;

/**
 * 关于
 */
public class GuanYuActivity extends BaseActivity {
    @BindView(R.id.tv_guanyu_text)
    TextView tvGuanyuText;

    @Override
    protected int createLayout() {
        return R.layout.guanyu_activity;
    }

    @Override
    public void initViews() {
        tvGuanyuText.setText(R.string.guanyu_text);
    }
}
