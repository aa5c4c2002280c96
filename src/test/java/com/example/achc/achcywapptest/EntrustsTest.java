/*
 * Drives the entrust screens through Robolectric against the in-process stub backend, which setUp
 * reseeds and signs into before every test. Each test sets the static F.clickpage before building
 * a screen, and the shown tests tie its value to the button bar the screen shows: 2 for the query
 * bar, 4 for send and 5 for cancel, while 3 is set before opening the create screen.
 * SelectEntrustActivity lists orders grouped by place, its rows open OrderDescActivity or
 * SendOrderDescActivity, and those screens create, send or cancel entrusts. Outcomes are checked
 * in the rendered rows and toasts, and in the stub's "entrusts" and "orders" records through the
 * wt and open helpers. Backend replies arrive asynchronously, so every check that follows a
 * request waits with waitFor or waitForToast.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.OrderDescActivity;
import com.example.achc.achcywapptest.Activity.SelectEntrustActivity;
import com.example.achc.achcywapptest.Activity.SendOrderDescActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.achc.achcywapptest.TestSupport.click;
import static com.example.achc.achcywapptest.TestSupport.waitFor;
import static com.example.achc.achcywapptest.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntrustsTest {
    /**
     * F's fields are static, so every test sets them here instead of relying on values left behind
     * by an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        TestSupport.signIn("13800000001");
        // The select screen copies F.khdh into its customer number field, as the first query test
        // asserts.
        F.khdh = "10086";
        F.yddd = "";
        F.ddNo = "";
    }

    @Test
    public void findGroupsByPlaceAndOrderAndOpensRows() throws Exception {
        F.clickpage = 2;
        Activity a = Robolectric.buildActivity(SelectEntrustActivity.class).setup().get();
        assertEquals("10086", text(a, R.id.et_khdh));
        ListView list = a.findViewById(R.id.tv_selview);
        click(a.findViewById(R.id.bt_query));
        // The query completes off the main thread, so the test waits for rows before comparing
        // them.
        waitFor(() -> rows(list).size() > 0);
        // Seven data rows: two place headers, two orders and three entrusts, of which only the
        // sent and shipped ones show a truck.
        assertEquals(Arrays.asList("▽ 泰安市岱岳区工地", "4500001001 P.O42.5散装水泥", "WT0000001 30 未发送",
                "WT0000002 32 已发送 鲁J12345", "▽ 泰安市泰山区仓库", "4500001002 P.C32.5袋装水泥",
                "WT0000003 20 已发货 鲁J12345"), rows(list));

        ((EditText) a.findViewById(R.id.et_khdh)).setText("10087");
        click(a.findViewById(R.id.bt_query));
        // An empty result is shown by making tv_nodata2 visible rather than by an empty list
        // alone.
        waitFor(() -> a.findViewById(R.id.tv_nodata2).getVisibility() == View.VISIBLE);

        ((RadioButton) a.findViewById(R.id.allflag)).setChecked(true);
        click(a.findViewById(R.id.bt_query));
        waitFor(() -> rows(list).size() > 0);
        assertEquals(Arrays.asList("▽ 莱芜市钢城区搅拌站", "4500001003 P.O42.5散装水泥", "WT0000004 28 未发送"), rows(list));

        TestSupport.clickRow(list, 2);
        // getShortClassName is relative to the app package, which is why the expected name starts
        // with a dot.
        assertEquals(".Activity.OrderDescActivity 4500001003", started(a, "ddno"));
        TestSupport.clickRow(list, 3);
        assertEquals(".Activity.SendOrderDescActivity WT0000004", started(a, "frmno"));
    }

    @Test
    public void cancelChecksBoxesAndCancelsTheChecked() throws Exception {
        F.clickpage = 5;
        Activity a = Robolectric.buildActivity(SelectEntrustActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_check).getVisibility());
        ListView list = a.findViewById(R.id.tv_selview);
        click(a.findViewById(R.id.bt_query));
        waitFor(() -> rows(list).size() == 7);

        // With nothing checked, the cancel button shows only a prompt toast and no confirmation
        // dialog.
        click(a.findViewById(R.id.bt_zhuxiao));
        waitForToast("请选择要注销的委托单");
        click(a.findViewById(R.id.bt_quanxuan));
        assertEquals(Arrays.asList(true, true, true), checks(list));
        // Inverting the all-checked state leaves every box unchecked.
        click(a.findViewById(R.id.bt_fanxuan));
        assertEquals(Arrays.asList(false, false, false), checks(list));

        // Data indices 2 and 6 are the rows of WT0000001 and WT0000003 in the seven-row list,
        // giving the checks true, false, true.
        box(list, 2).performClick();
        box(list, 6).performClick();
        assertEquals(Arrays.asList(true, false, true), checks(list));
        confirmCancel(a);
        // The batch holds the shipped WT0000003, so the whole request is refused and WT0000001
        // stays "created" as well.
        waitForToast("委托单 WT0000003 已发货，不能注销");
        assertEquals("created", wt("WT0000001", "status"));

        click(a.findViewById(R.id.bt_quanbuxuan));
        box(list, 2).performClick();
        confirmCancel(a);
        waitForToast("已注销1张委托单");
        // After a successful cancel the list reloads with six rows, and the cancelled entrust is
        // gone.
        waitFor(() -> rows(list).size() == 6 && !rows(list).contains("WT0000001 30 未发送"));
        assertEquals("cancelled", wt("WT0000001", "status"));
        // Cancelling returns the entrust's 30 to its order: 600 open becomes 630.
        assertEquals(630, open("4500001001"));
    }

    @Test
    public void sendRecordsQuantityTruckPersonAndPlace() throws Exception {
        F.clickpage = 4;
        Activity a = open(SendOrderDescActivity.class, "frmno", "WT0000001");
        waitFor(() -> "4500001001".equals(text(a, R.id.ddno)));
        assertEquals("泰安工厂一号库", text(a, R.id.zydd));
        assertEquals("30", text(a, R.id.ytsl));
        assertEquals(View.GONE, a.findViewById(R.id.l_stsl).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_send).getVisibility());
        // Each choose call first waits for its spinner to load exactly the stated number of
        // entries: four trucks, three people and four places here.
        choose(a, R.id.spinner, 4, 2);
        choose(a, R.id.spinner01, 3, 2);
        choose(a, R.id.ydddno, 4, 2);
        ((EditText) a.findViewById(R.id.ytsl)).setText("25");
        click(a.findViewById(R.id.bt_send));
        waitForToast("委托单已发送");
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList("sent", "鲁J67890", "陈师傅", "泰安市泰山区仓库"), Arrays.asList(wt("WT0000001", "status"),
                wt("WT0000001", "truck_no"), wt("WT0000001", "thry"), wt("WT0000001", "yddd")));
        // Sending 25 of the entrust's 30 gives 5 back to the order: 600 open becomes 605.
        assertEquals(605, open("4500001001"));
    }

    @Test
    public void queryPageShowsShippedFieldsAndCancelPageCancels() throws Exception {
        F.clickpage = 2;
        Activity shipped = open(SendOrderDescActivity.class, "frmno", "WT0000003");
        waitFor(() -> "80001234".equals(text(shipped, R.id.ccdh)));
        assertEquals("20", text(shipped, R.id.stsl));
        assertEquals("HY20260001", text(shipped, R.id.hybh));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.l_stsl).getVisibility());
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.rl_query).getVisibility());
        click(shipped.findViewById(R.id.bt2_back));
        assertTrue(shipped.isFinishing());

        F.clickpage = 5;
        Activity cancel = open(SendOrderDescActivity.class, "frmno", "WT0000002");
        waitFor(() -> "4500001001".equals(text(cancel, R.id.ddno)));
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.rl_cancle).getVisibility());
        click(cancel.findViewById(R.id.bt_cancel));
        waitForToast("已注销1张委托单");
        assertTrue(cancel.isFinishing());
        assertEquals("cancelled", wt("WT0000002", "status"));
    }

    @Test
    public void createChecksInputAndMakesANewEntrust() throws Exception {
        F.clickpage = 3;
        Activity a = open(OrderDescActivity.class, "ddno", "4500001001");
        waitFor(() -> "4500001001".equals(text(a, R.id.ddno)));
        assertEquals("泰安市岱岳区工地", text(a, R.id.yddd));
        assertEquals("未开数量 600", ((EditText) a.findViewById(R.id.ytsl)).getHint().toString());
        click(a.findViewById(R.id.klwtd));
        waitForToast("请输入委托数量");
        ((EditText) a.findViewById(R.id.ytsl)).setText("700");
        click(a.findViewById(R.id.klwtd));
        waitForToast("请输入提货车号");
        ((EditText) a.findViewById(R.id.ktch)).setText("鲁J12345");
        ((EditText) a.findViewById(R.id.thry)).setText("刘师傅");
        // Position 3 of the four place entries picks the place that the new record must carry.
        choose(a, R.id.ydddno, 4, 3);
        click(a.findViewById(R.id.klwtd));
        waitForToast("委托数量超过订单未开数量");
        assertEquals(600, open("4500001001"));

        ((EditText) a.findViewById(R.id.ytsl)).setText("100");
        click(a.findViewById(R.id.klwtd));
        waitForToast("已生成委托单 WT0000006");
        assertTrue(a.isFinishing());
        assertEquals(Arrays.asList("created", "莱芜市钢城区搅拌站", "鲁J12345"),
                Arrays.asList(wt("WT0000006", "status"), wt("WT0000006", "yddd"), wt("WT0000006", "truck_no")));
        // Creating an entrust of 100 lowers the order's open amount from 600 to 500.
        assertEquals(500, open("4500001001"));

        Activity other = open(OrderDescActivity.class, "ddno", "4500001001");
        // A second screen for the same order is closed with its cancel button, and nothing more is
        // checked on the store.
        click(other.findViewById(R.id.cancel));
        assertTrue(other.isFinishing());
    }

    @Test
    public void sessionAndFailureCodes() throws Exception {
        F.clickpage = 2;
        // Changing the stored token on the stub makes the app's saved token stop matching the
        // account.
        stub.Server.account("13800000001").addProperty("token", "replaced");
        Activity a = Robolectric.buildActivity(SelectEntrustActivity.class).setup().get();
        click(a.findViewById(R.id.bt_query));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("异地登录提醒", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the dialog opens the login screen.
        assertEquals(loginPageActivity.class.getName(), TestSupport.nextStarted(a));

        // A fresh sign-in restores a matching token, so the only failure left is the expired flag.
        TestSupport.signIn("13800000001");
        stub.Server.account("13800000001").addProperty("expired", true);
        open(SendOrderDescActivity.class, "frmno", "WT0000001");
        // ShadowAlertDialog keeps the latest dialog, so the wait is for a dialog different from
        // the first one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals("密码过期提醒", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /**
     * Builds the screen with a single string extra and runs it through setup, which creates,
     * starts and resumes it.
     */
    private static Activity open(Class<? extends Activity> screen, String key, String value) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Spinner entries load asynchronously, so selecting before the expected count is present could
     * hit an empty or still-changing adapter. settle lets the selection listener run before the
     * next step.
     */
    private static void choose(Activity a, int id, int count, int position) throws Exception {
        Spinner spinner = a.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == count);
        spinner.setSelection(position);
        TestSupport.settle();
    }

    /**
     * Assumes at least one box is checked, because otherwise the cancel button shows a toast and
     * no dialog to confirm.
     */
    private static void confirmCancel(Activity a) throws Exception {
        click(a.findViewById(R.id.bt_zhuxiao));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * The ListView wraps its data in a HeaderViewListAdapter, so the unwrapped adapter gives
     * indices that skip header and footer views.
     */
    private static android.widget.ListAdapter data(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Whitespace runs are collapsed, so a row made of several TextViews compares as one string
     * such as "WT0000001 30 未发送".
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < data(list).getCount(); i++) {
            out.add(join(data(list).getView(i, null, list)).replaceAll("\\s+", " ").trim());
        }
        return out;
    }

    /**
     * Walks the view depth first and joins every TextView's text with a trailing space. CheckBox
     * and EditText are TextViews too, so their text is included, and views that are neither text
     * nor a group add nothing.
     */
    private static String join(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(join(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * getView is called with no view to reuse, so the row is inflated fresh. A click on it only
     * changes what checks later reads if the adapter keeps the checked state in its data.
     */
    private static CheckBox box(ListView list, int row) {
        return data(list).getView(row, null, list).findViewById(R.id.cb_entrust);
    }

    /**
     * Rows without a checkbox, such as place headers and orders, are skipped, so the list holds
     * one entry per entrust row.
     */
    private static List<Boolean> checks(ListView list) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < data(list).getCount(); i++) {
            CheckBox cb = data(list).getView(i, null, list).findViewById(R.id.cb_entrust);
            if (cb != null) out.add(cb.isChecked());
        }
        return out;
    }

    /**
     * Consumes the next started intent, so each call sees a different start.
     */
    private static String started(Activity a, String key) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra(key);
    }

    /**
     * Reads the first "entrusts" record with that number, and fails with an index error if there
     * is none.
     */
    private static String wt(String frmno, String key) {
        return stub.Server.str(stub.Server.where("entrusts", "frmno", frmno).get(0), key);
    }

    /**
     * Reads the order's numeric "open" field and truncates it to an int for exact comparison.
     */
    private static int open(String ddNo) {
        return (int) stub.Server.num(stub.Server.where("orders", "ddNo", ddNo).get(0), "open");
    }
}
