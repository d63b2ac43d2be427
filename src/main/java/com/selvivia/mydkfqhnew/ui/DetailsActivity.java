/*
 * Shows one product's details. initData reads the product id from the intent extras and sets up
 * the conditions list, then loadData requests that product for the stored user id. On success,
 * updateData keeps the entity in productEntity and fills in the name, amounts, term, process and
 * conditions, computing interest and total from the rate. The apply button does nothing until that
 * response has arrived; after that it opens a web page for the product and records the application
 * on the server.
 */
package com.selvivia.mydkfqhnew.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.adapter.CommonAdapter;
import com.selvivia.mydkfqhnew.adapter.ViewHolder;
import com.selvivia.mydkfqhnew.base.BaseActivity;
import com.selvivia.mydkfqhnew.base.BaseSubscriber;
import com.selvivia.mydkfqhnew.entity.ProductEntity;
import com.selvivia.mydkfqhnew.retrofit.HttpResult;
import com.selvivia.mydkfqhnew.utils.SpHelper;
import com.selvivia.mydkfqhnew.utils.UniversalItemDecoration;

import java.util.Arrays;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.tv_details_name)
    TextView tvDetailsName;
    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;
    @BindView(R.id.tv_details_kuaishudaikuan)
    TextView tvDetailsKuaishudaikuan;
    @BindView(R.id.tv_details_liucheng)
    TextView tvliucheng;
    @BindView(R.id.rcl_tiaojian)
    RecyclerView rcl_tiaojian;
    @BindView(R.id.tv_details_moneydz)
    TextView tv_Moneydz;
    @BindView(R.id.tv_details_liximoney)
    TextView tv_Liximoney;
    @BindView(R.id.tv_details_zongmoney)
    TextView tv_Zongmoney;
    @BindView(R.id.tv_details_time)
    TextView tv_time;
    /**
     * Conditions list adapter; updateData adds lines to it, so it must exist before the detail
     * response comes back.
     */
    private CommonAdapter<String> tiaojianadapter;

    private LoginModel loginModel;


    /**
     * Null until the detail request succeeds; the apply click checks it before reading url and
     * name.
     */
    private ProductEntity productEntity;
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before the model and adapter are created, so no
        // request is made and id stays 0.
        if(bundle==null){
            return;
        }
        id=bundle.getInt("id");
        loginModel=new LoginModel();
        // The adapter is attached before loadData so that updateData always has a list to add
        // conditions to.
        tiaojianAdapter();
        loadData(id);
    }
    @Override
    protected int createLayout() {
        return R.layout.details_activity;
    }

    private int id;
    public void tiaojianAdapter(){
        tiaojianadapter =new CommonAdapter<String>(R.layout.item_details) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_details_adapter_name,item);
            }
        };
        setTiaoJianAdapter(tiaojianadapter);
    }
    public void setTiaoJianAdapter(CommonAdapter<String> adapter){
        rcl_tiaojian.setLayoutManager(new  LinearLayoutManager(DetailsActivity.this));
        // Position 0 gets no divider, middle rows a white bottom of 1 and the last row a white
        // bottom of 11; with three items that is none, 1, 11, and with a single item only the
        // position 0 rule applies.
        rcl_tiaojian.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                if(position==0){
                    return null;
                }
                ColorDecoration colorDecoration=new ColorDecoration();
                if(position==adapter.getItemCount()-1){
                    colorDecoration.bottom=11;
                    colorDecoration.decorationColor=getResources().getColor(R.color.color_ffffff);
                }else{
                    colorDecoration.bottom=1;
                    colorDecoration.decorationColor=getResources().getColor(R.color.color_ffffff);
                }
                return colorDecoration;
            }
        });

        rcl_tiaojian.setAdapter(adapter);
        // Stores the same adapter that tiaojianAdapter passed in, so the field and the
        // RecyclerView share one instance.
        tiaojianadapter=adapter;
    }

    private void loadData(int productid) {
        // The user id kept by SpHelper is sent along with the product id; onFail ignores errors,
        // so the views keep their layout text.
        int uid = SpHelper.getId(this);
        addSubscriber(loginModel.getProductDetail(uid,productid), new BaseSubscriber<HttpResult<ProductEntity>>() {
            @Override
            protected void onFail(String error) {

            }

            @Override
            protected void onSuccess(HttpResult<ProductEntity> entityHttpResult) {
                updateData(entityHttpResult.data);
            }
        });
    }

    private void updateData(ProductEntity data) {
        productEntity=data;
        if(data.applicationConditions!=null&&!data.applicationConditions.isEmpty()){
            // Splits on CRLF pairs, so "A\r\nB" becomes two rows while text separated by a bare
            // newline stays one row; a null or empty field leaves the list empty.
            String [] conditions= data.applicationConditions.split("\\r\\n");
            tiaojianadapter.addAll(Arrays.asList(conditions)).notifyDataSetChanged();
            Log.e("tag",conditions[0]);
        }
        tvDetailsName.setText(data.name);
        tvDetailsMoney.setText(String.valueOf(data.moneyMax));
        tv_Moneydz.setText(String.valueOf(data.moneyMax));
        tv_Liximoney.setText(String.valueOf(data.loanNum));
        // Terms over 30 days show whole months by integer division, so 45 gives "1月", while 30
        // gives "30天".
        tv_time.setText(data.dayMax>30?data.dayMax/30+"月":data.dayMax+"天");
        tvliucheng.setText(data.applicationProcess);
        // The loanNum text set above is replaced in both branches by computed interest. For
        // rateType 1 the rate applies per day: rate 0.05, 10 days and 1000 give 0.05*10*1000/100 =
        // 5.0 interest and 1005.0 total.
        if (data.rateType==1){
            double k=Double.valueOf(data.rateMin)*data.dayMax*data.moneyMax/100;
            tv_Liximoney.setText(String.valueOf(k));
            tv_Zongmoney.setText(String.valueOf(k+data.moneyMax));
        }else {
            // Otherwise the rate applies per whole month: 90 days with rate 1.5 and 2000 give 3
            // months, so 90.0 interest and 2090.0 total; terms under 30 days give 0 months and 0.0
            // interest.
            int month=data.dayMax/30;
            double k=Double.valueOf(data.rateMin)*month*data.moneyMax/100;
            tv_Liximoney.setText(String.valueOf(k));
            tv_Zongmoney.setText(String.valueOf(k+data.moneyMax));
        }


    }

    @OnClick({R.id.back, R.id.tv_details_kuaishudaikuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_details_kuaishudaikuan:
                // Ignores the tap until the detail response has filled productEntity.
                if(productEntity==null){
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("url", productEntity.url);
                bundle.putString("title", productEntity.name);
                startActivity(WebViewActivity.class,bundle);
                // The record is sent after the web page is started, and both callbacks are empty,
                // so its outcome never reaches the screen.
                addSubscriber(loginModel.addRecord(id,SpHelper.getId(this)), new BaseSubscriber<HttpResult>() {
                    @Override
                    protected void onFail(String error) {

                    }

                    @Override
                    protected void onSuccess(HttpResult entityHttpResult) {

                    }
                });

                break;
        }
    }

}
