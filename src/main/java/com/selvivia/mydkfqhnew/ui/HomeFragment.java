/*
 * Builds the home screen: one scrolling list of hot products whose header holds a four-tile
 * category grid and a "today's recommendation" card. initViews inflates the header, creates both
 * adapters and then calls initBanners. initBanners fetches the home data and fills the grid, the
 * hot list and the card from the response. Pull-to-refresh calls initBanners again. The adapters
 * and the jrtjList field are shared between setup, the response callback and the click handlers.
 * The static productAdapter builds the hot-product rows.
 */
package com.selvivia.mydkfqhnew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.adapter.CommonAdapter;
import com.selvivia.mydkfqhnew.adapter.ViewHolder;
import com.selvivia.mydkfqhnew.base.BaseFragment;
import com.selvivia.mydkfqhnew.base.BaseSubscriber;
import com.selvivia.mydkfqhnew.entity.BannerEntity;
import com.selvivia.mydkfqhnew.entity.HomeMainEntity;
import com.selvivia.mydkfqhnew.entity.ProductEntity;
import com.selvivia.mydkfqhnew.retrofit.HttpResult;
import com.selvivia.mydkfqhnew.utils.SpHelper;
import com.selvivia.mydkfqhnew.utils.UniversalItemDecoration;
import com.selvivia.mydkfqhnew.views.GridSpacingItemDecoration;

import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rcl_home_fragment_remen)
    RecyclerView rcl_remen;
    @BindView(R.id.swf_home)
    SwipeRefreshLayout sw_ref;

    /**
     * Category tiles shown in the header grid; initBanners refills it and setYouXuanAdapter
     * attaches it.
     */
    private CommonAdapter<HomeMainEntity.MenuEntity> youxuanadapter;
    /**
     * Hot-product rows; this adapter also carries headerView as its header, so the grid and the
     * card scroll with the list.
     */
    private CommonAdapter<ProductEntity> remenadapter;
    private LoginModel loginModel;
    private List<ProductEntity> dbList;
    /**
     * Inflated once in initViews and handed to the hot-list adapter as its header.
     */
    private View headerView;
    RecyclerView rcl_youxuan;
    LinearLayout ll_remen,ll_type,ll_jinri,ll_jinrituijian;
    TextView tv_name,tv_details,tv_adver,tv_money;
    ImageView iv_banner,iv_icon;
    /**
     * Last non-empty banner list from the server; a response without banners keeps the previous
     * one.
     */
    List<BannerEntity> bannerList;
    /**
     * Today's recommendations; the first entry fills the header card and is the target of the
     * card's click.
     */
    public List<ProductEntity> jrtjList;

    @Override
    public void initViews() {
        super.initViews();
        loginModel = new LoginModel();
        // Inflated with no parent because the adapter attaches it later. It must exist before
        // youxuanAdapter and remenAdapter, which use its views.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.homeheardview, null);
        rcl_youxuan = headerView.findViewById(R.id.rcl_home_fragment_youxuan);
        ll_remen = headerView.findViewById(R.id.ll_home_fragment_remen);
        ll_type = headerView.findViewById(R.id.ll_home_fragment_type);
        ll_jinri = headerView.findViewById(R.id.ll_home_fragment_jinri);
        ll_jinrituijian = headerView.findViewById(R.id.ll_home_fragment_jinrituijian);
        tv_adver = headerView.findViewById(R.id.tv_homeheard_adver);
        tv_name = headerView.findViewById(R.id.tv_homeheard_name);
        tv_details = headerView.findViewById(R.id.tv_homeheard_details);
        tv_money = headerView.findViewById(R.id.tv_homeheard_money);
        iv_icon = headerView.findViewById(R.id.iv_homeheard_jinriicon);
        ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                // Type 0 with id 0 and empty extras opens the general product listing; category
                // tiles send type 3 with their own id instead.
                b.putInt("type", 0);
                b.putInt("id",0);
                b.putSerializable("dbList", "");
                b.putString("img", "");
                b.putString("url", "");
                startActivity(ProductListActivity.class, b);
            }
        });

        ll_jinrituijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),DetailsActivity.class);
                Bundle bundle = new Bundle();
                // Uses the first entry of jrtjList, which initBanners assigns only from a response
                // with a non-empty list.
                bundle.putInt("id",jrtjList.get(0).productId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Adapters are built before the first request because the success callback writes into
        // both of them.
        youxuanAdapter();
        remenAdapter();
        initBanners();

        sw_ref.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //请求数据
                initBanners();
            }
        });
    }



    private void initBanners() {
        // Requests home data for the stored user id; the result arrives in onSuccess or onFail
        // below.
        addSubscriber(loginModel.getHomeList(SpHelper.getId(getContext())), new BaseSubscriber<HttpResult<HomeMainEntity>>() {
            @Override
            protected void onSuccess(HttpResult<HomeMainEntity> data) {
                // Both callbacks stop the refresh spinner, so a pull ends whether or not the
                // request succeeds.
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                if (data.data.bannerList != null && data.data.bannerList.size() != 0)
                    bannerList = data.data.bannerList;
                // Clearing before adding makes a refresh replace the hot list instead of appending
                // to it. An empty list empties and hides the section, and a later filled one shows it.
                if (data.data.rmList != null && data.data.rmList.size() != 0) {
                    remenadapter.clear().addAll(data.data.rmList).notifyDataSetChanged();
                    ll_remen.setVisibility(View.VISIBLE);
                } else {
                    remenadapter.clear().notifyDataSetChanged();
                    ll_remen.setVisibility(View.GONE);
                }
                if (data.data.typeList != null && data.data.typeList.size() != 0) {
                    // The grid has four columns, so at most four tiles are shown: six types show
                    // the first four through subList(0,4), and three types show all three. An
                    // empty typeList leaves the previous tiles in place.
                    if(data.data.typeList.size()>4)
                        youxuanadapter.clear().addAll(data.data.typeList.subList(0,4)).notifyDataSetChanged();
                    else
                        youxuanadapter.clear().addAll(data.data.typeList).notifyDataSetChanged();
                }
                // The card shows only when the list is non-empty and is hidden otherwise; every
                // text on it comes from entry 0.
                if (data.data.jrtjList != null && data.data.jrtjList.size() != 0){
                    jrtjList = data.data.jrtjList;
                    tv_name.setText(jrtjList.get(0).name);
                    tv_money.setText(jrtjList.get(0).moneyMax + "");
                    tv_adver.setText(jrtjList.get(0).adver);
                    // Reuses moneyMax in a sentence: a moneyMax of 5000 reads "凭身份证最高可借5000".
                    tv_details.setText("凭身份证最高可借" +  jrtjList.get(0).moneyMax);
                    Glide.with(getActivity()).load(jrtjList.get(0).imgUrl).into(iv_icon);
                    ll_jinri.setVisibility(View.VISIBLE);
                }
                else
                    ll_jinri.setVisibility(View.GONE);
            }

            @Override
            protected void onFail(String msg) {
                if (sw_ref.isRefreshing()) {
                    sw_ref.setRefreshing(false);
                }
                Log.d("eerr", msg);
            }
        });
    }

    public void setYouXuanAdapter(CommonAdapter<HomeMainEntity.MenuEntity> adapter) {
        // Four spans to match the four-tile limit in initBanners, with 13 as the spacing passed to
        // the decoration.
        rcl_youxuan.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcl_youxuan.addItemDecoration(new GridSpacingItemDecoration(4, 13, true));
        rcl_youxuan.setAdapter(adapter);
        youxuanadapter = adapter;
    }

    public void setReMenAdapter(CommonAdapter<ProductEntity> adapter) {
        rcl_remen.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration is picked per adapter position. Position 0 gets none. The last position
        // gets a ColorDecoration with no bottom set. Every other row gets a 10-unit bottom divider
        // in R.color.line.
        rcl_remen.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                if (position == 0)
                    return null;
                ColorDecoration decoration = new ColorDecoration();

                if (position == 0 || position == adapter.getItemCount() - 1) {

                } else {
                    //bottom边距
                    decoration.bottom = 10;
                    decoration.decorationColor = getResources().getColor(R.color.line);
                }

                return decoration;
            }
        });
        rcl_remen.setAdapter(adapter);
        remenadapter = adapter;
    }

    public void youxuanAdapter() {
        // Each tile opens ProductListActivity with type 3 and the tile's own id, list type, title,
        // image and URL.
        youxuanadapter = new CommonAdapter<HomeMainEntity.MenuEntity>(R.layout.item_youxuan_home) {
            @Override
            public void convert(ViewHolder holder, HomeMainEntity.MenuEntity dataBean, int position) {
                holder.setText(R.id.tv_youxuanadaoter_name, dataBean.name);
                Glide.with(getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_youxuanadaoter_icon));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ProductListActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("type", 3);
                        b.putString("title",dataBean.name);
                        b.putInt("id", dataBean.typeId);
                        b.putInt("listType", dataBean.listType);
                        b.putString("img", dataBean.listImgUrl);
                        b.putString("url", dataBean.listUrl);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                });
            }
        };
        setYouXuanAdapter(youxuanadapter);
    }

    public void remenAdapter() {
        remenadapter = productAdapter(this);
        // The header is added before setReMenAdapter attaches the adapter to the list.
        remenadapter.addHeaderView(headerView);
        setReMenAdapter(remenadapter);
    }

    /**
     * A hot-product row that opens the product's details; CenterlistFragment's rows are the same.
     */
    static CommonAdapter<ProductEntity> productAdapter(Fragment fragment) {
        // The fragment is passed in so the rows load images and start DetailsActivity through the
        // host's activity.
        return new CommonAdapter<ProductEntity>(R.layout.item_remen_home) {
            @Override
            public void convert(ViewHolder holder, ProductEntity dataBean, int position) {
                holder.setText(R.id.tv_item_remen_home_name, dataBean.name);
                holder.setText(R.id.tv_item_remen_home_money, "￥"+ dataBean.moneyMax + "");
                String qixian1;
                String qixian2;
                // Terms over 30 days become whole months by integer division: 90 gives "3月" and 45
                // gives "1月". Exactly 30 stays "30天".
                if (dataBean.dayMin > 30)
                    qixian1 = dataBean.dayMin / 30 + "月";
                else
                    qixian1 = dataBean.dayMin + "天";
                if (dataBean.dayMax > 30)
                    qixian2 = dataBean.dayMax / 30 + "月";
                else
                    qixian2 = dataBean.dayMax + "天";
                holder.setText(R.id.tv_item_remen_home_qixian, "凭借身份证秒借" + dataBean.moneyMax);
                // rateType 1 labels a daily rate and any other value a monthly one, and only the
                // maximum term is shown. For example, rateType 1, rateMin 0.05 and dayMax 360 give
                // "日利率0.05%   |   期限12月".
                holder.setText(R.id.tv_item_remen_home_lilv, (dataBean.rateType==1?"日利率":"月利率") + dataBean.rateMin + "%   |   期限" + qixian2);
                Glide.with(fragment.getActivity()).load(dataBean.imgUrl).into((ImageView) holder.getView(R.id.iv_item_remen_home_logo));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(fragment.getActivity(),DetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",dataBean.productId);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    protected int createLayout() {
        return R.layout.home_fragment;
    }

}
