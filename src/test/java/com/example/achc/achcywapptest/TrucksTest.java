/*
 * Drives the truck screens under Robolectric against stub.Server's in-memory store. setUp reloads
 * the seed and signs one account in; each test builds an activity, waits through
 * TestSupport.waitFor for its replies, then checks both the views and the store. Robolectric
 * records a started intent without launching it, so a test reads the started class with
 * nextStarted and builds that activity itself, with values handed on through F's static fields.
 */
package com.example.achc.achcywapptest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.BDCarActivity;
import com.example.achc.achcywapptest.Activity.CarDetailListActivity;
import com.example.achc.achcywapptest.Activity.CarListActivity;
import com.example.achc.achcywapptest.Activity.FirstModel;
import com.example.achc.achcywapptest.Activity.SecondModel;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrucksTest {
    private static final String MOBILE = "13800000001";

    @Before
    public void setUp() throws Exception {
        // The backend must be reloaded before signIn, since signIn writes its new token into the
        // seeded account.
        TestSupport.freshBackend();
        TestSupport.signIn(MOBILE);
    }

    /**
     * XListView wraps its adapter in a HeaderViewListAdapter with a header row, so counts and
     * getView positions here come from the wrapped adapter and exclude the header.
     */
    private static ListAdapter rows(XListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Returns the account's plates in store order, so list contents can be compared with what the
     * backend holds after adds and deletes.
     */
    private static List<String> plates() {
        List<String> out = new ArrayList<>();
        for (JsonObject t : stub.Server.where("trucks", "mobile", MOBILE)) out.add(stub.Server.str(t, "truck_no"));
        return out;
    }

    /**
     * ProgressDialog extends AlertDialog, so without this check a loading dialog shown during a
     * request could be returned instead of the confirm or relogin dialog.
     */
    private static AlertDialog waitForDialog() throws Exception {
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static CarListActivity openList() throws Exception {
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        XListView lv = list.findViewById(R.id.tv_carlist);
        // The list fills asynchronously, so this waits for the row count to match the store rather
        // than checking an empty or stale adapter.
        TestSupport.waitFor(() -> lv.getAdapter() != null && rows(lv).getCount() == plates().size());
        return list;
    }

    @Test
    public void listsOwnTrucksAndDeleteReloadsWithoutIt() throws Exception {
        CarListActivity list = openList();
        XListView lv = list.findViewById(R.id.tv_carlist);
        // The seed holds three trucks for this account. A row's label is its 1-based number, three
        // spaces and the plate, for example "1   鲁J12345".
        assertEquals(3, rows(lv).getCount());
        View row = rows(lv).getView(0, null, lv);
        assertEquals("1   鲁J12345", ((TextView) row.findViewById(R.id.tv_carname)).getText().toString());

        TestSupport.click(row.findViewById(R.id.txtv_delete));
        // Only the positive button sends the delete. The list then reloads and renumbers, so the
        // former second plate shows as row 1.
        TestSupport.click(waitForDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor(() -> rows(lv).getCount() == 2);
        assertEquals("[鲁J67890, 鲁J55555]", plates().toString());
        assertEquals("1   鲁J67890", ((TextView) rows(lv).getView(0, null, lv).findViewById(R.id.tv_carname)).getText().toString());
    }

    @Test
    public void noTrucksShowsNoDataText() throws Exception {
        // JsonObject.add replaces the trucks member with an empty array, so the account has no
        // trucks when the list loads.
        stub.Server.db.add("trucks", new JsonArray());
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        TextView nodata = list.findViewById(R.id.tv_nodata2);
        TestSupport.waitFor(() -> "暂无车辆".equals(nodata.getText().toString()));
        assertEquals(View.GONE, list.findViewById(R.id.tv_carlist).getVisibility());
    }

    @Test
    public void addTruckFromTheList() throws Exception {
        CarListActivity list = openList();
        // The add button starts BDCarActivity, finishes the list and sets F.bdcar to 1.
        TestSupport.click(list.findViewById(R.id.toolbarRightFrame));
        assertEquals(BDCarActivity.class.getName(), TestSupport.nextStarted(list));
        assertTrue(list.isFinishing());
        assertEquals(1, F.bdcar);

        BDCarActivity add = Robolectric.buildActivity(BDCarActivity.class).setup().get();
        TestSupport.click(add.findViewById(R.id.bt_savecar));
        // An empty plate is refused with a toast. settle gives any stray request time to land, and
        // the store still holds three trucks.
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertEquals(3, plates().size());
        assertFalse(add.isFinishing());

        ((TextView) add.findViewById(R.id.et_carno)).setText("鲁J99999");
        // A new plate is appended after the seeded ones. The add screen then finishes and restarts
        // the list, which openList checks against four rows.
        TestSupport.click(add.findViewById(R.id.bt_savecar));
        TestSupport.waitFor(add::isFinishing);
        assertEquals("[鲁J12345, 鲁J67890, 鲁J55555, 鲁J99999]", plates().toString());
        assertEquals(CarListActivity.class.getName(), TestSupport.nextStarted(add));
        openList();
    }

    @Test
    public void addRefusesBoundPlateAndBackReturnsToList() throws Exception {
        // The add screen prefills its plate field from F.carno. This plate is already bound, so
        // the save is refused and the store stays at three.
        F.carno = "鲁J12345";
        BDCarActivity add = Robolectric.buildActivity(BDCarActivity.class).setup().get();
        assertEquals("鲁J12345", ((TextView) add.findViewById(R.id.et_carno)).getText().toString());
        TestSupport.click(add.findViewById(R.id.bt_savecar));
        TestSupport.waitForToast("该车辆已绑定");
        assertFalse(add.isFinishing());
        assertEquals(3, plates().size());

        TestSupport.click(add.findViewById(R.id.back));
        assertTrue(add.isFinishing());
        assertEquals(CarListActivity.class.getName(), TestSupport.nextStarted(add));
    }

    @Test
    public void rowOpensTheTrucksShipmentsOfYesterday() throws Exception {
        CarListActivity list = openList();
        // Position 1 is the first truck because the header takes position 0. The click stores that
        // plate in F.carname, which the detail screen reads.
        TestSupport.clickRow(list.findViewById(R.id.tv_carlist), 1);
        assertEquals(CarDetailListActivity.class.getName(), TestSupport.nextStarted(list));
        assertEquals("鲁J12345", F.carname);

        CarDetailListActivity detail = Robolectric.buildActivity(CarDetailListActivity.class).setup().get();
        TextView total = detail.findViewById(R.id.tv_carfhnum);
        TestSupport.waitFor(() -> total.getText().length() > 0);
        assertEquals("鲁J12345", ((TextView) detail.findViewById(R.id.tv_chehao)).getText().toString());
        // The total is the sum of the product groups: 32.5 + 20.0 gives "52.5 吨".
        assertEquals("52.5 吨", total.getText().toString());
        // Groups are products with their tonnage; children are the customers under a product, here
        // one customer taking all 32.5 of the first.
        ExpandableListAdapter groups = ((ExpandableListView) detail.findViewById(R.id.lv)).getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        FirstModel first = (FirstModel) groups.getGroup(0);
        assertEquals("P.O42.5散装水泥 32.5", first.getTitle() + " " + first.getRightdata());
        assertEquals(1, groups.getChildrenCount(0));
        SecondModel customer = (SecondModel) groups.getChild(0, 0);
        assertEquals("泰安恒通建材有限公司 32.5", customer.getTitle() + " " + customer.getRightdata());
        assertEquals("P.C32.5袋装水泥 20.0", ((FirstModel) groups.getGroup(1)).getTitle() + " " + ((FirstModel) groups.getGroup(1)).getRightdata());

        detail.onBackPressed();
        assertEquals(CarListActivity.class.getName(), TestSupport.nextStarted(detail));
    }

    @Test
    public void code9ShowsTheReloginDialogs() throws Exception {
        // Overwriting the store's token leaves the signed-in one stale, so the list's request
        // brings the 异地登录提醒 dialog, whose confirm opens the login page.
        stub.Server.account(MOBILE).addProperty("token", "replaced");
        CarListActivity list = Robolectric.buildActivity(CarListActivity.class).setup().get();
        AlertDialog dialog = waitForDialog();
        assertEquals("异地登录提醒", shadowOf(dialog).getTitle().toString());
        TestSupport.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(loginPageActivity.class.getName(), TestSupport.nextStarted(list));

        // A fresh token means the next failure comes only from the expired flag. F.carname is set
        // because the detail screen loads by plate.
        TestSupport.signIn(MOBILE);
        stub.Server.account(MOBILE).addProperty("expired", true);
        F.carname = "鲁J12345";
        CarDetailListActivity detail = Robolectric.buildActivity(CarDetailListActivity.class).setup().get();
        // The first dialog stays the latest until the detail screen shows its own, so this waits
        // for a different instance.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog expired = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("密码过期提醒", shadowOf(expired).getTitle().toString());
        assertTrue(shadowOf(expired).getMessage().toString().contains("密码已到期"));
        TestSupport.click(expired.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(loginPageActivity.class.getName(), TestSupport.nextStarted(detail));
    }
}
