/*
 * Sets the title bar, then adds a CenterlistFragment into fl_list with this screen's extras as its
 * arguments.
 */
package com.selvivia.mydkfqhnew.ui;

import android.widget.TextView;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity;

/**
 * Hosts CenterlistFragment with this screen's extras: type, id and title.
 */
public class ProductListActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.productlist_activity;
    }

    @Override
    public void initViews() {
        // Without a title extra the bar shows the default text.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "全部贷款" : title);
        CenterlistFragment fragment = new CenterlistFragment();
        fragment.setArguments(getIntent().getExtras());
        // commit is asynchronous; the fragment is added when the main thread next runs pending
        // transactions.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_list, fragment).commit();
    }
}
