/*
 * Shows the phone SpHelper saved, or an empty string before any login, and opens GuanYuActivity
 * from tv_my_guanyu.
 */
package com.selvivia.mydkfqhnew.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseFragment;
import com.selvivia.mydkfqhnew.utils.SpHelper;

public class MyFragment extends BaseFragment {

    @Override
    protected int createLayout() {
        return R.layout.my_fragment;
    }

    @Override
    public void initViews() {
        TextView phone = rootView.findViewById(R.id.tv_my_phone);
        phone.setText(SpHelper.getPhone(getContext()));
        // BaseFragment.startActivity copies this Bundle into the intent extras.
        rootView.findViewById(R.id.tv_my_guanyu).setOnClickListener(v -> startActivity(GuanYuActivity.class, new Bundle()));
    }
}
