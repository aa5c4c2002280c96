/*
 * Robolectric tests for the shipment screens: totals for the account and for each customer,
 * yesterday by material and truck, this month by day and by material, and the history by customer,
 * day and material, plus the dialogs shown when the session ends. Expected values are never
 * hard-coded: sums adds up the fkimg quantities of the stub's "shipments" records picked by a
 * predicate and grouped by a key, and df formats them the way the screens do. customers() reads
 * the account's customers from the stub on each call, and list positions are compared in that
 * order. Each test starts from the totals screen, whose taps set F before the next screen is built
 * directly.
 */
package com.example.achc.achcywapptest;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.CustomExpandableListView;
import com.example.achc.achcywapptest.Activity.FirstModel;
import com.example.achc.achcywapptest.Activity.HistoryFhListActivity;
import com.example.achc.achcywapptest.Activity.MonthFhListActivity;
import com.example.achc.achcywapptest.Activity.QueryFhListActivity;
import com.example.achc.achcywapptest.Activity.SecondModel;
import com.example.achc.achcywapptest.Activity.ThirdModel;
import com.example.achc.achcywapptest.Activity.YesterdayFhListActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.Server.day;
import static stub.Server.str;

@RunWith(RobolectricTestRunner.class)
public class ShipmentsTest {
    private static final String MOBILE = "13800000001";
    /**
     * Comma grouping with one decimal place, so 1234.56 becomes "1,234.6" and zero becomes "0.0".
     */
    private final DecimalFormat df = new DecimalFormat(",##0.0");
    /**
     * Both date predicates take the date when they are tested, so yesterday and the current month
     * are those of the moment of the assertion.
     */
    private final Predicate<JsonObject> yesterday = s -> day(s).equals(LocalDate.now().minusDays(1));
    private final Predicate<JsonObject> thisMonth = s -> YearMonth.from(day(s)).equals(YearMonth.now());

    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        TestSupport.signIn(MOBILE);
    }

    private List<JsonObject> customers() {
        return stub.Server.where("customers", "mobile", MOBILE);
    }

    private Predicate<JsonObject> of(String custNo) {
        return s -> str(s, "cust_no").equals(custNo);
    }

    /** The seed's shipment quantities picked by the filter, summed by the key. */
    private TreeMap<String, Double> sums(Predicate<JsonObject> which, Function<JsonObject, String> key) {
        TreeMap<String, Double> out = new TreeMap<>();
        for (JsonElement e : stub.Server.list("shipments")) {
            JsonObject s = e.getAsJsonObject();
            // merge adds each quantity to the sum already held for its key, and the TreeMap keeps
            // keys in ascending order, the order groups are compared in.
            if (which.test(s)) out.merge(key.apply(s), s.get("fkimg").getAsDouble(), Double::sum);
        }
        return out;
    }

    private String total(Predicate<JsonObject> which) {
        // The constant key "" gathers every picked shipment into one entry; with nothing picked
        // the total is "0.0".
        return df.format(sums(which, s -> "").values().stream().mapToDouble(Double::doubleValue).sum());
    }

    private QueryFhListActivity openTotals() throws Exception {
        QueryFhListActivity a = Robolectric.buildActivity(QueryFhListActivity.class).setup().get();
        TextView yes = a.findViewById(R.id.tv_yesfh);
        // The yesterday total is filled only after loading, so non-empty text marks the screen as
        // ready.
        TestSupport.waitFor(() -> yes.getText().length() > 0);
        return a;
    }

    private View row(QueryFhListActivity a, int i) {
        ListView list = a.findViewById(R.id.tv_listview);
        // The header count is added so i counts customer rows only, and a fresh row view is built.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private String text(android.app.Activity a, int id) {
        // Searches the whole window, so any view on screen can be read by id.
        return text(a.getWindow().getDecorView(), id);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private int customerRow(String custNo) {
        // Returns the customer's index in customers() order and fails with the number when the
        // account has no such customer.
        for (int i = 0; i < customers().size(); i++) if (str(customers().get(i), "cust_no").equals(custNo)) return i;
        throw new AssertionError(custNo);
    }

    private ExpandableListAdapter loaded(ExpandableListView lv) throws Exception {
        // The adapter exists from the start, so waiting is for at least one group to arrive.
        TestSupport.waitFor(() -> lv.getExpandableListAdapter().getGroupCount() > 0);
        return lv.getExpandableListAdapter();
    }

    private void assertGroups(Map<String, Double> expected, List<String> titles, List<String> rights) {
        List<String> t = new ArrayList<>(), r = new ArrayList<>();
        // Expected titles and formatted values follow the map's key order, so order and formatting
        // must match the screen exactly.
        expected.forEach((k, v) -> { t.add(k); r.add(df.format(v)); });
        assertEquals(t, titles);
        assertEquals(r, rights);
    }

    private void assertRows(Map<String, Double> expected, List<SecondModel> rows) {
        List<String> titles = new ArrayList<>(), rights = new ArrayList<>();
        for (SecondModel s : rows) {
            // Row titles carry a "  > " marker that is removed before comparing with the map keys.
            titles.add(s.getTitle().replace("  > ", ""));
            rights.add(s.getRightdata());
        }
        assertGroups(expected, titles, rights);
    }

    @Test
    public void totalsForAllCustomersAndEachCustomer() throws Exception {
        QueryFhListActivity a = openTotals();
        // Shipments of any customer owned by the account count toward the header totals.
        Predicate<JsonObject> mine = s -> customers().stream().anyMatch(c -> str(c, "cust_no").equals(str(s, "cust_no")));
        assertEquals(total(mine.and(yesterday)) + " 吨", text(a, R.id.tv_yesfh));
        assertEquals(total(mine.and(thisMonth)) + " 吨", text(a, R.id.tv_monthfh));
        ListView list = a.findViewById(R.id.tv_listview);
        // Header and footer views are subtracted so only customer rows are compared with the
        // customer count.
        assertEquals(customers().size(), list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        for (int i = 0; i < customers().size(); i++) {
            JsonObject c = customers().get(i);
            View row = row(a, i);
            assertEquals(str(c, "cust_name"), text(row, R.id.tv_customname));
            assertEquals(total(of(str(c, "cust_no")).and(yesterday)) + " >", text(row, R.id.tv_customyesfh));
            assertEquals(total(of(str(c, "cust_no")).and(thisMonth)) + " >", text(row, R.id.tv_custommonthfh));
        }
    }

    @Test
    public void yesterdayPerMaterialAndTruck() throws Exception {
        QueryFhListActivity q = openTotals();
        // Tapping the yesterday value on 10086's row stores the number in F.querykhdh and opens
        // the yesterday screen.
        TestSupport.click(row(q, customerRow("10086")).findViewById(R.id.tv_customyesfh));
        assertEquals(YesterdayFhListActivity.class.getName(), TestSupport.nextStarted(q));
        assertEquals("10086", F.querykhdh);
        YesterdayFhListActivity a = Robolectric.buildActivity(YesterdayFhListActivity.class).setup().get();
        ExpandableListAdapter ad = loaded(a.findViewById(R.id.lv));
        Predicate<JsonObject> mine = of("10086").and(yesterday);
        assertEquals(total(mine) + " 吨", text(a, R.id.tv_yesterdayfhnum));
        // One group per material name, in ascending order.
        Map<String, Double> byMatnr = sums(mine, s -> str(s, "maktx"));
        assertEquals(byMatnr.size(), ad.getGroupCount());
        int g = 0;
        for (Map.Entry<String, Double> m : byMatnr.entrySet()) {
            FirstModel first = (FirstModel) ad.getGroup(g++);
            assertEquals(m.getKey(), first.getTitle());
            // The group's value is compared after trimming surrounding spaces.
            assertEquals(df.format(m.getValue()), first.getRightdata().trim());
            // Under each material the rows are that material's quantities summed per truck.
            assertRows(sums(mine.and(s -> str(s, "maktx").equals(m.getKey())), s -> str(s, "truck_no")), first.getListSecondModel());
        }
    }

    @Test
    public void thisMonthByDayAndByMaterial() throws Exception {
        QueryFhListActivity q = openTotals();
        TestSupport.click(row(q, customerRow("10087")).findViewById(R.id.tv_custommonthfh));
        assertEquals(MonthFhListActivity.class.getName(), TestSupport.nextStarted(q));
        MonthFhListActivity a = Robolectric.buildActivity(MonthFhListActivity.class).setup().get();
        ExpandableListAdapter ad = loaded(a.findViewById(R.id.lv));
        Predicate<JsonObject> mine = of("10087").and(thisMonth);
        assertEquals(str(customers().get(customerRow("10087")), "cust_name"), text(a, R.id.tv_customname));
        assertEquals(YearMonth.now().toString(), text(a, R.id.tv_monthfhdate));
        assertEquals(total(mine) + " 吨", text(a, R.id.tv_monthfhnum));
        // Both groups carry the whole month's total: group 0 breaks it down by day and group 1 by
        // material.
        assertEquals(2, ad.getGroupCount());
        // The day key uses the ISO date string, the form the day rows are titled with.
        List<Function<JsonObject, String>> keys = Arrays.asList(s -> day(s).toString(), s -> str(s, "maktx"));
        for (int g = 0; g < 2; g++) {
            FirstModel first = (FirstModel) ad.getGroup(g);
            assertEquals(total(mine), first.getRightdata());
            assertRows(sums(mine, keys.get(g)), first.getListSecondModel());
        }
    }

    @Test
    public void historyPerCustomerDayAndMaterial() throws Exception {
        QueryFhListActivity q = openTotals();
        TestSupport.click(q.findViewById(R.id.tv_historyfh));
        assertEquals(HistoryFhListActivity.class.getName(), TestSupport.nextStarted(q));
        HistoryFhListActivity a = Robolectric.buildActivity(HistoryFhListActivity.class).setup().get();
        ExpandableListView lv = a.findViewById(R.id.lv);
        ExpandableListAdapter ad = loaded(lv);
        int g = 0;
        for (JsonObject c : customers()) {
            Predicate<JsonObject> mine = of(str(c, "cust_no"));
            // descendingMap puts the newest day first, the order the day rows are expected in.
            Map<String, Double> days = sums(mine, s -> day(s).toString()).descendingMap();
            // A customer with no shipments has no group, so g advances only for customers that
            // have some.
            if (days.isEmpty()) continue;
            FirstModel first = (FirstModel) ad.getGroup(g);
            assertEquals(str(c, "cust_name"), first.getTitle());
            // Child 0 of each customer group is a nested expandable list holding one group per
            // day.
            View nested = ad.getChildView(g++, 0, true, null, lv);
            assertEquals(days.size(), ((CustomExpandableListView) nested).getExpandableListAdapter().getGroupCount());
            assertRows(days, first.getListSecondModel());
            for (SecondModel s : first.getListSecondModel()) {
                List<String> matnrs = new ArrayList<>(), parts = new ArrayList<>();
                for (ThirdModel t : s.getListThirdModel()) {
                    matnrs.add(t.getTitle());
                    parts.add(t.getRightdata());
                }
                // For each day, the material rows must equal that customer's quantities on that
                // day summed per material.
                assertGroups(sums(mine.and(r -> day(r).toString().equals(s.getTitle())), r -> str(r, "maktx")), matnrs, parts);
            }
        }
        // Every group on screen has been matched to a customer.
        assertEquals(g, ad.getGroupCount());

        // Two days of the first customer opened: all its rows are laid out and the list scrolls on to the next customer.
        lv.expandGroup(0);
        // Idling lets the expanded group lay out its nested list, which becomes child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ExpandableListView days = (ExpandableListView) lv.getChildAt(1);
        days.expandGroup(0);
        days.expandGroup(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With two days open, the nested list lays out every one of its rows rather than only part
        // of them.
        assertEquals(days.getCount(), days.getChildCount());
        View next = lv.getChildAt(2);
        assertEquals(((FirstModel) ad.getGroup(1)).getTitle(), text(next, R.id.tv));
        // Scrolling by the next row's overhang past the list's bottom must bring the next customer
        // fully into view.
        lv.scrollListBy(next.getBottom() - lv.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(next.getTop() >= 0 && next.getBottom() <= lv.getHeight());
    }

    @Test
    public void customerWithoutShipments() throws Exception {
        QueryFhListActivity q = openTotals();
        View row = row(q, customerRow("10090"));
        // Customer 10090 has no shipments, so both values read zero.
        assertEquals("0.0 >", text(row, R.id.tv_customyesfh));
        assertEquals("0.0 >", text(row, R.id.tv_custommonthfh));
        // Each tap sets F for the screen built next, which reports that it has no records instead
        // of listing any.
        TestSupport.click(row.findViewById(R.id.tv_custommonthfh));
        Robolectric.buildActivity(MonthFhListActivity.class).setup();
        TestSupport.waitForToast("本月没有发货记录");
        TestSupport.click(row.findViewById(R.id.tv_customyesfh));
        Robolectric.buildActivity(YesterdayFhListActivity.class).setup();
        TestSupport.waitForToast("昨日没有发货记录");
    }

    @Test
    public void sessionEndedAsksToSignInAgain() throws Exception {
        // The stub account's token is replaced, and loading the totals screen is then expected to
        // show the "异地登录提醒" dialog.
        stub.Server.account(MOBILE).addProperty("token", "replaced");
        QueryFhListActivity q = Robolectric.buildActivity(QueryFhListActivity.class).setup().get();
        // The title is read only after checking that a dialog exists, since none may be shown yet.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "异地登录提醒".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Confirming the dialog sends the user to the login page.
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(loginPageActivity.class.getName(), TestSupport.nextStarted(q));

        TestSupport.signIn(MOBILE);
        // After signing in again the account is marked expired, which the history screen answers
        // with a "密码过期提醒" dialog whose message mentions the expiry.
        stub.Server.account(MOBILE).addProperty("expired", true);
        HistoryFhListActivity h = Robolectric.buildActivity(HistoryFhListActivity.class).setup().get();
        TestSupport.waitFor(() -> "密码过期提醒".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("密码已到期"));
        // Confirming this dialog also leads to the login page.
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(loginPageActivity.class.getName(), TestSupport.nextStarted(h));
    }
}
