/*
 * Robolectric tests for the test-sheet screens (latest sheets, search by date or destination, the
 * grouped result list and the file view), for mailing an account statement and for the monthly
 * statement. Every test runs against a freshly seeded stub backend signed in as one account. Dates
 * typed into the forms and expected in row titles are computed from LocalDate.now(), so the
 * assertions move with the seed's relative dates. search fills a date range, waits for the result
 * toast and builds the list screen from the captured intent. pick waits for the screen's customer
 * list and ticks rows in its picker, and touch feeds finger events through the activity so a
 * cell's own touch handling is exercised.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.DuizhangdanActivity;
import com.example.achc.achcywapptest.Activity.FirstModel;
import com.example.achc.achcywapptest.Activity.HuayandanActivity;
import com.example.achc.achcywapptest.Activity.HuayandanListActivity;
import com.example.achc.achcywapptest.Activity.SecondModel;
import com.example.achc.achcywapptest.Activity.WanglaimingxiActivity;
import com.example.achc.achcywapptest.Activity.WebviewActivity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Scanner;

import stub.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    /**
     * Matches the text format of the date fields, four-digit year first and slashes between the
     * parts.
     */
    private static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        TestSupport.signIn("13800000001");
    }

    @Test
    public void latestSheetsListAndARowOpensItsFile() throws Exception {
        HuayandanActivity a = Robolectric.buildActivity(HuayandanActivity.class).setup().get();
        ListView list = a.findViewById(R.id.tv_selview);
        // rows unwraps the header adapter, so 4 counts only the sheets.
        TestSupport.waitFor(() -> rows(list).getCount() == 4);
        // The first row's title carries the pick-up day two days back, shown as month/day.
        String day = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("MM/dd"));
        assertEquals("P.O42.5散装水泥 - " + day + "提货-7天化验单已到", text(list, 0, R.id.tv_queryhydname));
        TestSupport.clickRow(list, 1);
        // getNextStartedActivity consumes the queued intent, so the row tap must have started
        // exactly this screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        // The viewer gets the sheet's file name in the "filelist" extra.
        assertEquals("HY20260101-7.html", next.getStringExtra("filelist"));
    }

    @Test
    public void searchByDateAndByDestinationOpensTheGroupedList() throws Exception {
        HuayandanActivity a = Robolectric.buildActivity(HuayandanActivity.class).setup().get();
        // A customer is picked before searching; the search by date is the form's default here.
        pick(a, 0);
        // A five-day range finds two sheets and opens the grouped list.
        HuayandanListActivity byDate = search(a, 5, "共2张化验单");
        ListView list = byDate.findViewById(R.id.tv_orderlist);
        assertEquals("泰安恒通建材有限公司", ((TextView) byDate.findViewById(R.id.tv_custnameorder)).getText().toString());
        // Group headers and sheet rows share one flat adapter, which holds 6 rows for the two
        // sheets.
        assertEquals(6, rows(list).getCount());
        // toString gives the ISO form, and dropping its first five characters removes the year and
        // its dash, leaving month-day.
        String day = LocalDate.now().minusDays(3).toString().substring(5);
        assertEquals("\u25BD " + day, text(list, 0, R.id.title_level1));
        assertEquals("泰安市泰山区仓库", text(list, 2, R.id.tv_title_2));
        assertEquals("HY20260102", text(list, 2, R.id.tv_title_3));
        // A press cancelled before release, as when a scroll takes the gesture, must open nothing.
        touch(byDate, list, 2, R.id.tv_title_4, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL); // a scroll took it over
        assertNull(shadowOf(byDate).getNextStartedActivity());
        // A full press and release on the fourth cell opens the 7-day file, and the second poll
        // shows that only one screen was started.
        touch(byDate, list, 2, R.id.tv_title_4, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Intent next = shadowOf(byDate).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HY20260102-7.html", next.getStringExtra("filelist"));
        assertNull(shadowOf(byDate).getNextStartedActivity());

        ((RadioButton) a.findViewById(R.id.radioByplace)).setChecked(true);
        HuayandanListActivity byPlace = search(a, 60, "共3张化验单");
        ListView places = byPlace.findViewById(R.id.tv_orderlist);
        assertEquals(7, rows(places).getCount());
        assertEquals("\u25BD 泰安市岱岳区工地", text(places, 0, R.id.title_level1));
        assertEquals("\u25BD 泰安市泰山区仓库", text(places, 4, R.id.title_level1));
        assertEquals("HY20260090", text(places, 2, R.id.tv_title_3));
        // The fifth cell of the same row opens the 28-day file of that sheet.
        touch(byPlace, places, 2, R.id.tv_title_5, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertEquals("HY20260090-28.html", shadowOf(byPlace).getNextStartedActivity().getStringExtra("filelist"));
        assertNull(shadowOf(byPlace).getNextStartedActivity());
    }

    @Test
    public void searchWithNoResultStaysOnTheForm() throws Exception {
        HuayandanActivity a = Robolectric.buildActivity(HuayandanActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_startdate)).setText("2000/01/01");
        ((TextView) a.findViewById(R.id.et_enddate)).setText("2000/01/31");
        TestSupport.click(a.findViewById(R.id.bt_search));
        TestSupport.waitForToast("没有查询到化验单");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fileViewLoadsTheSheetPageAndBackCloses() throws Exception {
        // The viewer is started the way a list row starts it, with the file name in "filelist".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("filelist", "HY20260090-28.html");
        WebviewActivity w = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        String url = shadowOf((WebView) w.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL is the download domain plus a slash and the file name.
        assertEquals(Services_Interface.downloadDomain + "/HY20260090-28.html", url);
        String page;
        // The page is fetched from the stub through the URL, and the "\\A" delimiter makes Scanner
        // return the whole stream as one token.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            page = in.useDelimiter("\\A").next();
        }
        // The page is passed as the failure message so a mismatch shows what was served.
        assertTrue(page, page.contains("HY20260090") && page.contains("28天") && page.contains("48.2") && page.contains("泰安恒通建材有限公司"));
        TestSupport.click(w.findViewById(R.id.back));
        assertTrue(w.isFinishing());
    }

    @Test
    public void statementMailGoesToTheOutbox() throws Exception {
        // F.email is set before the screen is built; the toast and the mail's "to" field both
        // expect it.
        F.email = "zhang@example.com";
        WanglaimingxiActivity a = Robolectric.buildActivity(WanglaimingxiActivity.class).setup().get();
        // Ticking rows 0 and 1 fills the field with both customer numbers joined by a comma.
        pick(a, 0, 1);
        assertEquals("10086,10087", ((TextView) a.findViewById(R.id.et_customN)).getText().toString());
        // A third customer ticked, then the dialog closed without confirming: the field's two are sent.
        TestSupport.click(a.findViewById(R.id.btn_xz1));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        choice.getListView().performItemClick(null, 2, 0);
        choice.cancel();
        ((TextView) a.findViewById(R.id.et_startdate)).setText(LocalDate.now().minusDays(10).format(SLASH));
        ((TextView) a.findViewById(R.id.et_enddate)).setText(LocalDate.now().format(SLASH));
        TestSupport.click(a.findViewById(R.id.bt_fasong));
        TestSupport.waitForToast("往来明细已发送至zhang@example.com");
        // The latest dialog must be closed once the send completes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject mail = Server.list("outbox").get(0).getAsJsonObject();
        assertEquals("zhang@example.com", Server.str(mail, "to"));
        // The mail content holds one statement per customer, in the order they appear in the
        // field.
        JsonArray statements = mail.getAsJsonObject("content").getAsJsonArray("statements");
        assertEquals(2, statements.size());
        // The customer number is sent padded with zeros to ten digits, so 10087 becomes
        // 0000010087.
        assertEquals("0000010087", Server.str(statements.get(1).getAsJsonObject(), "kunnr"));
        // Only the first statement is checked for rows; its customer is expected to have movements
        // in the range.
        assertTrue(statements.get(0).getAsJsonObject().getAsJsonArray("rows").size() > 0);
    }

    @Test
    public void statementMailRefusedWithoutCustomerOrOverThirtyDays() throws Exception {
        WanglaimingxiActivity a = Robolectric.buildActivity(WanglaimingxiActivity.class).setup().get();
        // With no customer picked the refusal comes at once, before any request.
        TestSupport.click(a.findViewById(R.id.bt_fasong));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.et_customN)).setText("10086");
        ((TextView) a.findViewById(R.id.et_startdate)).setText("2024/01/01");
        ((TextView) a.findViewById(R.id.et_enddate)).setText("2024/03/01");
        TestSupport.click(a.findViewById(R.id.bt_fasong));
        assertEquals("查询时间跨度不能超过30天", ShadowToast.getTextOfLatestToast());
        // settle lets pending work run so that a mail sent late would appear in the outbox.
        TestSupport.settle();
        assertEquals(0, Server.list("outbox").size());
    }

    @Test
    public void monthlyStatementNeedsCustomerAndMonthThenShowsKindsDaysItems() throws Exception {
        DuizhangdanActivity a = Robolectric.buildActivity(DuizhangdanActivity.class).setup().get();
        // The form checks the customer first, then the month.
        TestSupport.click(a.findViewById(R.id.bt_search));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        pick(a, 0);
        TestSupport.click(a.findViewById(R.id.bt_search));
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());

        // Using yesterday's month makes sure yesterday's shipments fall inside the chosen month.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        YearMonth ym = YearMonth.from(yesterday);
        ((TextView) a.findViewById(R.id.et_month)).setText(ym.format(DateTimeFormatter.ofPattern("yyyy/MM")));
        TestSupport.click(a.findViewById(R.id.bt_search));
        ExpandableListView elv = a.findViewById(R.id.elv_dzd);
        // Two top groups are expected: shipments first, then payments.
        TestSupport.waitFor(() -> elv.getExpandableListAdapter().getGroupCount() == 2);
        // Expected figures come from the stub: shipped sums fkimg × price for the month, paid sums
        // the month's payment amounts, and yesterdayItems counts yesterday's shipments.
        double shipped = 0, paid = 0;
        int yesterdayItems = 0;
        for (JsonObject s : Server.where("shipments", "cust_no", "10086")) {
            if (YearMonth.from(Server.day(s)).equals(ym)) shipped += Server.num(s, "fkimg") * Server.num(s, "price");
            if (Server.day(s).equals(yesterday)) yesterdayItems++;
        }
        for (JsonObject p : Server.where("payments", "cust_no", "10086")) {
            if (YearMonth.from(Server.day(p)).equals(ym)) paid += Server.num(p, "amount");
        }
        FirstModel shipments = (FirstModel) elv.getExpandableListAdapter().getGroup(0);
        assertEquals("发货", shipments.getTitle());
        // Totals are shown with two decimals, so 1234.5 appears as "1234.50".
        assertEquals(String.format("%.2f", shipped), shipments.getRightdata());
        SecondModel day = null;
        // Day groups are titled with the ISO date; if none matches, day stays null and the next
        // line throws.
        for (SecondModel m : shipments.getListSecondModel()) if (m.getTitle().equals(yesterday.toString())) day = m;
        assertEquals(yesterdayItems, day.getListThirdModel().size());
        FirstModel payments = (FirstModel) elv.getExpandableListAdapter().getGroup(1);
        assertEquals("回款", payments.getTitle());
        assertEquals(String.format("%.2f", paid), payments.getRightdata());

        ((TextView) a.findViewById(R.id.et_month)).setText("2000/01");
        TestSupport.click(a.findViewById(R.id.bt_search));
        TestSupport.waitForToast("该月没有对账数据");
        assertEquals(0, elv.getExpandableListAdapter().getGroupCount());
    }

    /**
     * Types a range from daysBack days ago to today, searches, and waits for the toast that
     * reports the count.
     */
    private HuayandanListActivity search(HuayandanActivity a, int daysBack, String toast) throws Exception {
        ((TextView) a.findViewById(R.id.et_startdate)).setText(LocalDate.now().minusDays(daysBack).format(SLASH));
        ((TextView) a.findViewById(R.id.et_enddate)).setText(LocalDate.now().format(SLASH));
        TestSupport.click(a.findViewById(R.id.bt_search));
        TestSupport.waitForToast(toast);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HuayandanListActivity.class.getName(), next.getComponent().getClassName());
        // Building with the captured intent hands its extras to the list screen.
        return Robolectric.buildActivity(HuayandanListActivity.class, next).setup().get();
    }

    /** Waits for the screen's customer list, then ticks the given rows of its picker and confirms. */
    private static void pick(Activity a, int... positions) throws Exception {
        // The activity's private "items" field is read by reflection; the picker is opened only
        // once it is set.
        TestSupport.waitFor(() -> field(a, "items") != null);
        TestSupport.click(a.findViewById(R.id.btn_xz1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Each position is clicked in the order given before the dialog is confirmed.
        for (int p : positions) dialog.getListView().performItemClick(null, p, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the confirm handler's posted work so the field is filled on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, not inherited ones;
     * any reflection failure fails the test as an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends the actions to the shown row's cell as the window delivers a finger: through the activity, at the cell's centre. */
    private static void touch(Activity a, ListView list, int row, int id, int... actions) {
        // Idling first lets the list lay out its rows so the child views exist.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt counts visible children including headers, so the index adds the header count
        // and subtracts the first visible position.
        View cell = list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition()).findViewById(id);
        int[] at = new int[2];
        // Window coordinates match those of events dispatched to the activity, so the centre is
        // computed from them.
        cell.getLocationInWindow(at);
        for (int action : actions) {
            // Down time, event time and meta state are all zero; only the action and position
            // vary.
            a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f, 0));
        }
        // Idling afterwards runs any click the cell posts, so a started screen can be polled at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Strips the header wrapper, so positions and counts refer to the data rows only.
     */
    private static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * A fresh view is built from the wrapped adapter, so a row can be read even when it is not on
     * screen.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) rows(list).getView(row, null, list).findViewById(id)).getText().toString();
    }
}
