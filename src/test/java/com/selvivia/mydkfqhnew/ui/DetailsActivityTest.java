/*
 * Checks that DetailsActivity, opened with an "id" extra, shows a product's amount, term,
 * interest, total and condition rows, and that its back button finishes it. It also checks that
 * applying starts WebViewActivity for the saved user and that an application record is stored on
 * `server`. Every test goes through open, which waits until the name view has text before reading
 * any views.
 */
package com.selvivia.mydkfqhnew.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import com.selvivia.mydkfqhnew.R;
import com.selvivia.mydkfqhnew.entity.UserInfoEntity;
import com.selvivia.mydkfqhnew.utils.SpHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailsActivityTest extends AppTest {

    private DetailsActivity open(int id) throws Exception {
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // Views are read only after the product name has appeared, which is taken as the sign that
        // the detail data has been filled in.
        idleUntil(() -> a.tvDetailsName.length() > 0);
        return a;
    }

    @Test
    public void showsDetailsWithInterestByRateType() throws Exception {
        // Each row holds the id, amount, term, interest, total and number of condition rows. The
        // total is amount plus interest: 1000 + 15 = 1015.0 and 20000 + 3600 = 23600.0. The
        // interest of 3600 equals 20000 × 1.5% × 12 months.
        String[][] expected = {{"1", "1000", "30天", "15.0", "1015.0", "3"}, {"2", "20000", "12月", "3600.0", "23600.0", "2"}};
        for (String[] e : expected) {
            DetailsActivity a = open(Integer.parseInt(e[0]));
            assertEquals(e[1], text(a.tvDetailsMoney));
            assertEquals(e[2], text(a.tv_time));
            assertEquals(e[3], text(a.tv_Liximoney));
            assertEquals(e[4], text(a.tv_Zongmoney));
            assertEquals(Integer.parseInt(e[5]), a.rcl_tiaojian.getAdapter().getItemCount());
            // Each pass builds its own activity, so isFinishing is checked on the instance just
            // closed.
            click(a.findViewById(R.id.back));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void applyOpensPageAndRecordsApplication() throws Exception {
        UserInfoEntity user = new UserInfoEntity();
        user.id = 7;
        // With user id 7 saved, the application below is recorded as "7:3", in the form
        // "uid:productId".
        SpHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user, "13900000007");
        DetailsActivity a = open(3);
        click(a.tvDetailsKuaishudaikuan);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("随心贷", page.getStringExtra("title"));
        // The record may arrive after the click returns, so the test waits for it rather than
        // asserting at once.
        idleUntil(() -> server.records.contains("7:3"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("随心贷", text(web.findViewById(R.id.tv_title)));
        assertEquals("http://127.0.0.1:8089/apply?productId=3", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
