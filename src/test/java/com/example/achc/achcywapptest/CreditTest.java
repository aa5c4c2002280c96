/*
 * Robolectric tests for the customer-credit screens: CustomJcListActivity in each F.clickpage
 * mode, and CustomJcDetailListActivity. Each test starts from TestSupport's freshBackend and a
 * sign-in, sets the statics in F that a screen reads, builds the activity and waits for rows to
 * appear. It then clicks rows and checks both the F fields written and the activity started next.
 * The session test changes the server account so replies carry a sign-in-again message, and checks
 * that the dialog leads to loginPageActivity.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.CustomJcDetailListActivity;
import com.example.achc.achcywapptest.Activity.CustomJcListActivity;
import com.example.achc.achcywapptest.Activity.SelectEntrustActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.example.achc.achcywapptest.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {
    /**
     * Runs before each test, so every test sees the same server data and a signed-in account.
     */
    @Before
    public void setUp() throws Exception {
        freshBackend();
        signIn("13800000001");
    }

    private static CustomJcListActivity list(int page) {
        // Set before the activity is built, because the page number picks the screen's mode.
        F.clickpage = page;
        return Robolectric.buildActivity(CustomJcListActivity.class).setup().get();
    }

    private static int count(XListView list) {
        // XListView wraps its adapter together with the header and footer, so the data count comes
        // from the wrapped adapter; before setAdapter it counts as 0.
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String rowText(XListView list, int i) {
        // i indexes the wrapped adapter without the header, while clickRow takes list positions
        // where the header is 0, so rowText(list, 0) and clickRow(list, 1) refer to the same row.
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.tv)).getText().toString();
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv)).getText() + "|" + ((TextView) row.findViewById(R.id.tvright)).getText();
    }

    private static void answerDialog(Activity activity, String message) throws Exception {
        // Waits for any alert dialog, checks its message, presses the positive button and expects
        // loginPageActivity next; reset clears the dialog so the next call waits for a new one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, String.valueOf(shadowOf(dialog).getMessage()));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(loginPageActivity.class.getName(), nextStarted(activity));
        ShadowAlertDialog.reset();
    }

    @Test
    public void pageOneListsCustomersWithCreditAndOpensTheDetail() throws Exception {
        // Stale values show that choosing a customer clears yddd and ddNo.
        F.yddd = "old";
        F.ddNo = "old";
        CustomJcListActivity a = list(1);
        XListView customers = a.findViewById(R.id.tv_listview);
        waitFor(() -> count(customers) == 3);
        assertEquals("泰安恒通建材有限公司   10086", rowText(customers, 0));
        // Position 1 is the first customer because position 0 is the refresh header.
        clickRow(customers, 1);
        assertEquals("10086", F.khdh);
        assertEquals("泰安恒通建材有限公司", F.curkhname);
        assertEquals("473960.00", F.kkdye);
        assertEquals("26040.00", F.ykwtye);
        assertEquals("", F.yddd);
        assertEquals("", F.ddNo);
        assertEquals(CustomJcDetailListActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void entrustPagesPickACustomerForTheEntrustQuery() throws Exception {
        for (int page = 3; page <= 5; page++) {
            CustomJcListActivity a = list(page);
            assertEquals(View.GONE, a.findViewById(R.id.ll_yddd).getVisibility());
            XListView customers = a.findViewById(R.id.tv_listview);
            waitFor(() -> count(customers) == 3);
            // Position 2 is the second customer, 10087.
            clickRow(customers, 2);
            assertEquals("10087", F.khdh);
            assertEquals(SelectEntrustActivity.class.getName(), nextStarted(a));
        }
    }

    @Test
    public void pageTwoSwitchesBetweenCustomersPlacesAndOrderNumbers() throws Exception {
        CustomJcListActivity a = list(2);
        XListView data = a.findViewById(R.id.tv_listdata);
        waitFor(() -> count(data) == 3);
        // Position 3 is the third customer row, 10090.
        clickRow(data, 3);
        assertEquals("10090", F.khdh);
        assertEquals(SelectEntrustActivity.class.getName(), nextStarted(a));

        a.findViewById(R.id.radioYddd).performClick();
        data.performItemClick(null, 1, 0); // before the places arrive the customers are still shown
        assertEquals("10086", F.khdh);
        waitFor(() -> count(data) == 3 && rowText(data, 0).equals("泰安市岱岳区工地"));
        clickRow(data, 2);
        assertEquals("泰安市泰山区仓库", F.yddd);
        // Picking a place clears khdh, and picking an order number later clears yddd, so only one
        // filter stays set.
        assertEquals("", F.khdh);
        assertEquals(SelectEntrustActivity.class.getName(), nextStarted(a));

        a.findViewById(R.id.radioDdno).performClick();
        waitFor(() -> count(data) == 3 && rowText(data, 0).startsWith("4500001001"));
        ((EditText) a.findViewById(R.id.et_wtdddno)).setText("1002");
        click(a.findViewById(R.id.bt_wtdsearch));
        waitFor(() -> count(data) == 1);
        assertEquals("4500001002   P.C32.5袋装水泥", rowText(data, 0));
        clickRow(data, 1);
        assertEquals("4500001002", F.ddNo);
        assertEquals("", F.yddd);
        assertEquals(SelectEntrustActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void orderNumberThatMatchesNothingShowsNoData() throws Exception {
        CustomJcListActivity a = list(2);
        XListView data = a.findViewById(R.id.tv_listdata);
        waitFor(() -> count(data) == 3);
        ((EditText) a.findViewById(R.id.et_wtdddno)).setText("9999");
        click(a.findViewById(R.id.bt_wtdsearch));
        TextView nodata = a.findViewById(R.id.tv_nodata);
        // The no-data text replaces the list when the search matches nothing.
        waitFor(() -> "没有查询到订单号".equals(nodata.getText().toString()));
        assertEquals(View.GONE, data.getVisibility());
    }

    @Test
    public void detailShowsCreditAndPaymentsPerDay() throws Exception {
        F.khdh = "10086";
        F.curkhname = "泰安恒通建材有限公司";
        F.kkdye = "473960.00";
        F.ykwtye = "26040.00";
        CustomJcDetailListActivity a = Robolectric.buildActivity(CustomJcDetailListActivity.class).setup().get();
        assertEquals("泰安恒通建材有限公司", ((TextView) a.findViewById(R.id.tv_jccustomname)).getText().toString());
        assertEquals("473960.00", ((TextView) a.findViewById(R.id.tv_kkd)).getText().toString());
        assertEquals("26040.00", ((TextView) a.findViewById(R.id.tv_ykwt)).getText().toString());
        ExpandableListView lv = a.findViewById(R.id.lv);
        ExpandableListAdapter days = lv.getExpandableListAdapter();
        waitFor(() -> days.getGroupCount() == 2);
        // Group labels are dates counted back from today, yesterday and 15 days ago, joined with
        // that day's total; the first day's two children add up to 100000.00 + 50000.00 =
        // 150000.00.
        assertEquals(LocalDate.now().minusDays(1) + "|150000.00", text(days.getGroupView(0, false, null, lv)));
        assertEquals(LocalDate.now().minusDays(15) + "|80000.00", text(days.getGroupView(1, false, null, lv)));
        assertEquals(2, days.getChildrenCount(0));
        assertEquals("电汇|100000.00", text(days.getChildView(0, 0, false, null, lv)));
        assertEquals("银行承兑汇票|50000.00", text(days.getChildView(0, 1, false, null, lv)));
        click(a.findViewById(R.id.back));
        assertTrue(a.isFinishing());

        // Customer 10090 has no payments, so only the toast is expected.
        F.khdh = "10090";
        Robolectric.buildActivity(CustomJcDetailListActivity.class).setup();
        waitForToast("没有回款记录");
    }

    @Test
    public void invalidSessionAsksToSignInAgain() throws Exception {
        // Changing the server-side token leaves the client's token stale, so the first list
        // request gets the other-device message.
        stub.Server.account("13800000001").addProperty("token", "replaced");
        answerDialog(list(1), "账号在其他设备登录，请重新登录！");

        // Signing in again refreshes the token in F before the second part.
        signIn("13800000001");
        CustomJcListActivity a = list(2);
        XListView data = a.findViewById(R.id.tv_listdata);
        waitFor(() -> count(data) == 3);
        // Set after the customers have arrived, so only later requests see the expired account.
        stub.Server.account("13800000001").addProperty("expired", true);
        // Expired mid-session: the places query shows the server's message, not the customers reply's.
        a.findViewById(R.id.radioYddd).performClick();
        answerDialog(a, "密码已到期，请修改密码后重新登录");
        // The detail screen reads khdh during setup, and its first request gets the same expired
        // message.
        F.khdh = "10086";
        answerDialog(Robolectric.buildActivity(CustomJcDetailListActivity.class).setup().get(), "密码已到期，请修改密码后重新登录");
    }
}
