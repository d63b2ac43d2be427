/*
 * Builds the list when its view is created: it fetches products for the arguments and replaces the
 * adapter's rows on success, or toasts the failure message. The request is tied to the view
 * through BaseFragment, so a new view fetches again.
 */
package com.selvivia.mydkfqhnew.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.adapter.CommonAdapter;
import com.selvivia.mydkfqhnew.base.BaseFragment;
import com.selvivia.mydkfqhnew.base.BaseSubscriber;
import com.selvivia.mydkfqhnew.entity.ProductEntity;
import com.selvivia.mydkfqhnew.retrofit.HttpResult;
import com.selvivia.mydkfqhnew.utils.ToastUtil;

import java.util.List;

/**
 * The product list: arguments "type" (0 all, 3 one category) and "id" (the category); without
 * arguments, all products.
 */
public class CenterlistFragment extends BaseFragment {

    @Override
    protected int createLayout() {
        return R.layout.centerlist_fragment;
    }

    @Override
    public void initViews() {
        // Without arguments both getInt calls return 0, so type 0 asks for all products.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        RecyclerView list = rootView.findViewById(R.id.rcl_centerlist);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonAdapter<ProductEntity> adapter = HomeFragment.productAdapter(this);
        list.setAdapter(adapter);
        addSubscriber(new LoginModel().getProductList(args.getInt("type"), args.getInt("id")), new BaseSubscriber<HttpResult<List<ProductEntity>>>() {
            @Override
            protected void onSuccess(HttpResult<List<ProductEntity>> result) {
                // CommonAdapter's clear and addAll do not notify, hence the explicit
                // notifyDataSetChanged.
                adapter.clear().addAll(result.data).notifyDataSetChanged();
            }

            @Override
            protected void onFail(String msg) {
                // msg is the server's msg or the exception message.
                ToastUtil.showToast(getActivity(), msg);
            }
        });
    }
}
