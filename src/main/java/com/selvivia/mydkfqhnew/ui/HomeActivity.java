/*
 * Hosts three fragments behind a bottom tab bar. initViews builds a FragmentHelper over the
 * support fragment manager, the fragments from getFragments and the fl_replace container, with
 * index 0 shown first. Tab clicks go to checkFragment, which shows the fragment at that index and
 * restyles the home, category and my tabs so that only the matching one looks selected. The order
 * in getFragments must match the indices that onViewClicked passes.
 */
package com.selvivia.mydkfqhnew.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.base.BaseActivity;
import com.selvivia.mydkfqhnew.helper.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {


    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    private FragmentHelper fragmentHelper;

    /**
     * Each set*Bg method swaps the tab's icon and uses main_color for the text when selected,
     * color_130 otherwise.
     */
    public void setHomeMenuBg(boolean isSelect) {
        ivHome.setImageResource(isSelect ? R.mipmap.homeselect : R.mipmap.home);
        tvHome.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    public void setCategoryBg(boolean isSelect) {
        ivCategory.setImageResource(isSelect ? R.mipmap.vipselect : R.mipmap.vip);
        tvCategory.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    public void setShoppingBg(boolean isSelect) {
        ivShopping.setImageResource(isSelect ? R.mipmap.vipselect : R.mipmap.vip);
        tvShopping.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    public void setMyBg(boolean isSelect) {
        ivMy.setImageResource(isSelect ? R.mipmap.myselect : R.mipmap.my);
        tvMy.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    /**
     * Builds new instances on each call; index 0 is HomeFragment, 1 CenterlistFragment, 2
     * MyFragment.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CenterlistFragment());
        fragments.add(new MyFragment());
        return fragments;
    }

    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        initFragments();
    }


    public void initFragments() {
        // Must run before any tab click, since checkFragment uses fragmentHelper directly.
        fragmentHelper = FragmentHelper.builder()
                .setFragmentManager(getMyFragmentManager())
                .setFragmentList(getFragments())
                .setReplace(getReplace())
                .setShowIndex(0)
                .build();
    }


    /**
     * For position 1 the category tab is selected and home and my are cleared; the shopping tab is
     * left as it is.
     */
    public void checkFragment(int position) {
        fragmentHelper.show(position);
        setHomeMenuBg(position == 0);
        setCategoryBg(position == 1);
        setMyBg(position == 2);
    }

    @OnClick({R.id.lin_home, R.id.lin_category, R.id.lin_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_home:
                checkFragment(0);
                break;
            case R.id.lin_category:
                checkFragment(1);
                break;
            case R.id.lin_my:
                checkFragment(2);
                break;
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.home_activity;
    }

    public int getReplace() {
        return R.id.fl_replace;
    }

    private long mExitTime;


}
