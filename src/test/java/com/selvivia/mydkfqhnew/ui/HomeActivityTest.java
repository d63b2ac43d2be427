/*
 * Exercises HomeActivity. Tab clicks must leave exactly one visible fragment in fl_replace and
 * recolour the labels. The home feed lists and a pull-to-refresh must reload rather than append,
 * and sections hide while `server.data` has no products. Rows and panels must open DetailsActivity
 * or ProductListActivity with the right extras, and the my tab must show the masked phone and open
 * GuanYuActivity. Because data arrives asynchronously, the helpers hotList, row and clickRow wait
 * for adapters and view holders before touching views, and each started intent is read from the
 * activity's shadow.
 */
package com.selvivia.mydkfqhnew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

public class HomeActivityTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own
     * HomeActivity. Tests that must change data or sign in before launch replace it.
     */
    HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private RecyclerView hotList() throws Exception {
        RecyclerView list = a.findViewById(R.id.rcl_home_fragment_remen);
        // Expected counts are written 1 + 2, one item beside two product rows, so a count above 1
        // means product rows have arrived.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    private View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView only binds holders for positions it has laid out, so the row is scrolled
        // into place first. findViewHolderForAdapterPosition gives null until then.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent clickRow(RecyclerView list, int position) throws Exception {
        click(row(list, position));
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive starts. It gives null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private void refresh() throws Exception {
        SwipeRefreshLayout refresh = a.findViewById(R.id.swf_home);
        refresh.setRefreshing(true);
        // setRefreshing(true) alone does not call the listener. The private listener is fetched by
        // reflection and invoked as a swipe would do.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // Done only once the screen code clears the spinner, which marks the end of the reload.
        idleUntil(() -> !refresh.isRefreshing());
    }
    @Test
    public void switchesTabs() {
        int[] tabs = {R.id.lin_category, R.id.lin_my, R.id.lin_home};
        Class<?>[] fragments = {CenterlistFragment.class, MyFragment.class, HomeFragment.class};
        TextView[] labels = {a.tvCategory, a.tvMy, a.tvHome};
        // The tabs are visited in the order category, my, home, so the icon checks after the loop
        // see home selected and my unselected.
        for (int t = 0; t < 3; t++) {
            click(a.findViewById(tabs[t]));
            // Only fragments in fl_replace that are not hidden are counted. Exactly one may
            // remain, so a switch must hide or remove the previous fragment.
            List<Fragment> shown = a.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getId() == R.id.fl_replace && !f.isHidden()).collect(Collectors.toList());
            assertEquals(1, shown.size());
            assertEquals(fragments[t], shown.get(0).getClass());
            for (int i = 0; i < 3; i++)
                assertEquals(a.getColor(i == t ? R.color.main_color : R.color.color_130), labels[i].getCurrentTextColor());
        }
        assertEquals(R.mipmap.homeselect, shadowOf(a.ivHome.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.my, shadowOf(a.ivMy.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsHomeFeedAndRefreshReplacesIt() throws Exception {
        RecyclerView hot = hotList();
        // Still 1 + 2 after the refresh below, which shows a refresh replaces the rows instead of
        // adding to them.
        assertEquals(1 + 2, hot.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rcl_home_fragment_youxuan)).getAdapter().getItemCount());
        assertEquals("闪电借", text(a.findViewById(R.id.tv_homeheard_name)));
        View row = row(hot, 2);
        assertEquals("￥20000", text(row.findViewById(R.id.tv_item_remen_home_money)));
        assertEquals("月利率1.5%   |   期限12月", text(row.findViewById(R.id.tv_item_remen_home_lilv)));

        refresh();
        assertEquals(1 + 2, hot.getAdapter().getItemCount());
    }

    @Test
    public void hidesEmptySectionsUntilRefilled() throws Exception {
        // The products array is kept and put back in finally, so the refresh at the end and later
        // use of `server.data` see products again even if an assertion fails.
        JsonArray products = server.data.getAsJsonArray("products");
        server.data.add("products", new JsonArray());
        try {
            // Rebuilt because the field's activity had already loaded the feed before the products
            // were emptied.
            a = Robolectric.buildActivity(HomeActivity.class).setup().get();
            idleUntil(() -> a.findViewById(R.id.ll_home_fragment_remen).getVisibility() == View.GONE);
            assertEquals(View.GONE, a.findViewById(R.id.ll_home_fragment_jinri).getVisibility());
        } finally {
            server.data.add("products", products);
        }
        refresh();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_home_fragment_remen).getVisibility());
    }

    @Test
    public void opensProductFromHotListAndRecommendation() throws Exception {
        // Position 2 is the ￥20000 row checked in the feed test, and it carries id 2.
        Intent details = clickRow(hotList(), 2);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("id", 0));
        click(a.findViewById(R.id.ll_home_fragment_jinrituijian));
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void opensProductListsByCategoryAndAll() throws Exception {
        // Called only to wait for the feed to load before the category list is used.
        hotList();
        Intent category = clickRow(a.findViewById(R.id.rcl_home_fragment_youxuan), 0);
        // Type 3 with the first category opens a list titled "小额速借" with 2 products. The all-loans
        // panel instead opens "全部贷款" with all 3.
        assertEquals(3, category.getIntExtra("type", -1));
        assertProductList(category, "小额速借", 2);
        click(a.findViewById(R.id.ll_home_fragment_type));
        assertProductList(shadowOf(a).getNextStartedActivity(), "全部贷款", 3);
    }

    /**
     * Builds the list activity from the intent, checks its title, waits for exactly count rows,
     * then confirms the first row opens DetailsActivity.
     */
    private void assertProductList(Intent intent, String title, int count) throws Exception {
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        assertEquals(title, text(list.findViewById(R.id.tv_title)));
        RecyclerView rows = list.findViewById(R.id.rcl_centerlist);
        idleUntil(() -> rows.getAdapter().getItemCount() == count);
        assertEquals(DetailsActivity.class.getName(), clickRow(rows, 0).getComponent().getClassName());
    }

    @Test
    public void centerTabListsProducts() throws Exception {
        click(a.findViewById(R.id.lin_category));
        RecyclerView rows = a.findViewById(R.id.rcl_centerlist);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Position 2 of the three-row list is product id 3.
        assertEquals(3, clickRow(rows, 2).getIntExtra("id", 0));
    }

    @Test
    public void myTabShowsSignedInPhoneAndOpensAbout() {
        UserInfoEntity user = new UserInfoEntity();
        user.id = 5;
        // Signing in through LoginActivity.loginSuccess stores the user before HomeActivity is
        // rebuilt. The phone is shown with its first three and last three digits kept: 13812345678
        // becomes 138*****678.
        Robolectric.buildActivity(LoginActivity.class).setup().get().loginSuccess(user, "13812345678");
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(a.findViewById(R.id.lin_my));
        assertEquals("138*****678", text(a.findViewById(R.id.tv_my_phone)));
        click(a.findViewById(R.id.tv_my_guanyu));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(GuanYuActivity.class.getName(), about.getComponent().getClassName());
        GuanYuActivity guanYu = Robolectric.buildActivity(GuanYuActivity.class, about).setup().get();
        assertEquals(guanYu.getString(R.string.guanyu_text), guanYu.tvGuanyuText.getText().toString());
    }
}
