/*
 * Robolectric tests that drive the people list, the add/edit person screen, the password change,
 * customer renaming and delivery-place screens against the stub backend. They check both what each
 * screen shows and what the stub's record lists hold afterwards. Every test starts from a freshly
 * seeded backend signed in as ME, so the expected counts come from that seed: two people for ME,
 * three customers and three places. Screens are built directly with Robolectric.buildActivity
 * rather than followed through their intents, and the selection reaches the next screen through
 * static fields on F. The private helpers unwrap the list adapter, look records up by id, confirm
 * dialogs and check that a screen started the next one and finished.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.BDPeopleActivity;
import com.example.achc.achcywapptest.Activity.ChangePassWordActivity;
import com.example.achc.achcywapptest.Activity.CustnameListActivity;
import com.example.achc.achcywapptest.Activity.DeliveryActivity;
import com.example.achc.achcywapptest.Activity.FlashActivity;
import com.example.achc.achcywapptest.Activity.PeopleListActivity;
import com.example.achc.achcywapptest.Activity.UpdateCustnameActivity;
import com.example.achc.achcywapptest.Activity.UpdateDeliveryActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stub.Server.str;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * Mobile of the signed-in account; ownership checks compare each record's "mobile" against it,
     * and its seeded password is expected to be "123456".
     */
    private static final String ME = "13800000001";

    /**
     * The backend is reset before signing in so each test signs in against the same seed; the
     * static fields on F are not reset here, so a test sets them through a screen before it reads
     * them.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.freshBackend();
        TestSupport.signIn(ME);
    }

    @Test
    public void peopleListShowsTheAccountsPeopleAndLongPressDeletes() throws Exception {
        // setup() runs create, start and resume, but the rows arrive asynchronously, so the count
        // is polled rather than read at once.
        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.tv_peoplelist);
        // rows counts only the wrapped adapter, so the pull header and the footer are left out; 2
        // is the number of seeded people for ME.
        TestSupport.waitFor(() -> rows(lv) == 2);
        // Position 1 in the full adapter is the first data row, because position 0 is the pull
        // header.
        TextView name = lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_peoplename);
        assertEquals("姓名 : 刘师傅", name.getText().toString());

        // The listener is called directly with a null view and id 0; position 1 is the person with
        // id 1 (刘师傅), as the record checks below show.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 1, 0);
        // Deleting goes through a confirmation dialog, so nothing changes until its positive
        // button is pressed.
        confirm();
        // Both the toast and the drop to one row must hold before the test goes on.
        TestSupport.waitFor(() -> ShadowToast.showedToast("删除成功") && rows(lv) == 1);
        // Only record 1 is removed; record 3, the account's other person, stays.
        assertNull(record("people", 1));
        assertNotNull(record("people", 3));

        // The closed pull header takes no room: the first row sits right under the toolbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The header is child 0 and has zero height, so the first row starts one divider height
        // below the top.
        assertEquals(lv.getDividerHeight(), lv.getChildAt(1).getTop());
        // Each tap on the footer reloads the list and puts the footer back to its normal text.
        TextView footer = (TextView) ((ViewGroup) lv.getAdapter().getView(lv.getCount() - 1, null, lv)).getChildAt(0);
        // After the delete one row is left, so each pass adds one person for ME and expects n
        // rows: 2 after the first tap and 3 after the second.
        for (int n = 2; n <= 3; n++) {
            JsonObject p = new JsonObject();
            // Ids 12 and 13 differ from the seeded ids 1 and 3 used above.
            p.addProperty("id", 10 + n);
            p.addProperty("mobile", ME);
            p.addProperty("phone_name", "新师傅" + n);
            stub.Server.list("people").add(p);
            TestSupport.click(footer);
            // Idling the main looper for two seconds runs any delayed tasks queued by the footer
            // tap before the row count is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The lambda below needs an effectively final copy of the loop variable.
            int want = n;
            TestSupport.waitFor(() -> rows(lv) == want);
            assertEquals("查看更多", footer.getText().toString());
        }
    }

    /**
     * Covers add mode, edit mode and the back button of BDPeopleActivity, with the stub's people
     * records checked after each save.
     */
    @Test
    public void addAndEditAPersonThenReturnToTheList() throws Exception {
        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        // The toolbar's right frame opens the person screen in add mode, which is marked by
        // F.bdpeople == 1; edit mode below sets it to 0.
        TestSupport.click(list.findViewById(R.id.toolbarRightFrame));
        assertEquals(BDPeopleActivity.class.getName(), TestSupport.nextStarted(list));
        assertEquals(1, F.bdpeople);
        BDPeopleActivity add = Robolectric.buildActivity(BDPeopleActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_peoplename)).setText("王师傅");
        // With only the name filled the save is refused with people_warning1.
        TestSupport.click(add.findViewById(R.id.bt_bdpeople));
        assertEquals(add.getString(R.string.people_warning1), ShadowToast.getTextOfLatestToast());
        // settle runs pending work so the count below would include a record created by the
        // refused save; it stays at the two seeded people.
        TestSupport.settle();
        assertEquals(2, stub.Server.where("people", "mobile", ME).size());

        ((EditText) add.findViewById(R.id.et_peopleno)).setText("13900000013");
        TestSupport.click(add.findViewById(R.id.bt_bdpeople));
        // A complete form returns to the list and finishes the form screen.
        waitForStart(add, PeopleListActivity.class);
        // The new record takes ME as its owner and the typed number as phone_no.
        JsonObject added = stub.Server.where("people", "phone_name", "王师傅").get(0);
        assertEquals(ME, str(added, "mobile"));
        assertEquals("13900000013", str(added, "phone_no"));

        PeopleListActivity fresh = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        ListView lv = fresh.findViewById(R.id.tv_peoplelist);
        // Three rows: the two seeded people plus the one just added.
        TestSupport.waitFor(() -> rows(lv) == 3);
        TestSupport.clickRow(lv, 1);
        assertEquals(BDPeopleActivity.class.getName(), TestSupport.nextStarted(fresh));
        // Edit mode is F.bdpeople 0, with F.peopleid naming the record being edited (id 1).
        assertEquals(0, F.bdpeople);
        assertEquals(1, F.peopleid);
        BDPeopleActivity edit = Robolectric.buildActivity(BDPeopleActivity.class).setup().get();
        EditText editName = edit.findViewById(R.id.et_peoplename);
        // The edit form is filled from record 1.
        assertEquals("刘师傅", editName.getText().toString());
        assertEquals("13900000011", ((EditText) edit.findViewById(R.id.et_peopleno)).getText().toString());
        editName.setText("刘建国");
        TestSupport.click(edit.findViewById(R.id.bt_bdpeople));
        waitForStart(edit, PeopleListActivity.class);
        assertEquals("刘建国", str(record("people", 1), "phone_name"));
        // Renaming updates record 1 in place: ME still owns three people, not four.
        assertEquals(3, stub.Server.where("people", "mobile", ME).size());

        BDPeopleActivity back = Robolectric.buildActivity(BDPeopleActivity.class).setup().get();
        // The back button starts the list again and finishes the form.
        TestSupport.click(back.findViewById(R.id.back));
        assertEquals(PeopleListActivity.class.getName(), TestSupport.nextStarted(back));
        assertTrue(back.isFinishing());
    }

    @Test
    public void changePasswordNeedsTheCodeFromTheOutboxAndTheOldPasswordThenFails() throws Exception {
        // The phone field is filled from the signed-in account.
        ChangePassWordActivity screen = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        assertEquals(ME, ((TextView) screen.findViewById(R.id.et_phone)).getText().toString());
        // Requesting a code makes the stub place one message addressed to ME in its outbox.
        TestSupport.click(screen.findViewById(R.id.et_getyam));
        TestSupport.waitFor(() -> stub.Server.list("outbox").size() == 1);
        JsonObject sms = stub.Server.list("outbox").get(0).getAsJsonObject();
        assertEquals(ME, str(sms, "to"));
        // Every non-digit is stripped from the message text, which must leave exactly six digits,
        // the code.
        String code = str(sms, "content").replaceAll("\\D", "");
        assertEquals(6, code.length());

        ((EditText) screen.findViewById(R.id.et_yzm)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) screen.findViewById(R.id.new_password)).setText("abc789");
        ((EditText) screen.findViewById(R.id.check_new_password)).setText("abc789");
        TestSupport.click(screen.findViewById(R.id.change));
        TestSupport.waitForToast("验证码错误");
        // A refused change leaves the seeded password untouched.
        assertEquals("123456", str(stub.Server.account(ME), "password"));

        ((EditText) screen.findViewById(R.id.et_yzm)).setText(code);
        TestSupport.click(screen.findViewById(R.id.change));
        // With the right code the screen opens the login page and finishes.
        waitForStart(screen, loginPageActivity.class);
        assertEquals("abc789", str(stub.Server.account(ME), "password"));
        // After a successful change the stored isLogin preference reads back as empty.
        assertEquals("", SharedPfUtils.getPreferencesUtils("AccountInfo").getString(screen, "isLogin"));

        loginPageActivity login = Robolectric.buildActivity(loginPageActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        TestSupport.click(login.findViewById(R.id.bt_login));
        TestSupport.waitForToast("手机号或密码错误");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc789");
        TestSupport.click(login.findViewById(R.id.bt_login));
        // The new password signs in and opens FlashActivity.
        waitForStart(login, FlashActivity.class);
    }

    @Test
    public void customerNamesListAndRenameWithItsChecks() throws Exception {
        // Covers the customer-name list, the selection handed over through F, and the update
        // screen's two refusals before a rename is accepted.
        CustnameListActivity list = Robolectric.buildActivity(CustnameListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_custname);
        // The adapter is set only after loading, so it is checked for null before its count is
        // read.
        TestSupport.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        // Each row item is a map whose "name" and "pernr" values are checked.
        Map<?, ?> first = (Map<?, ?>) lv.getAdapter().getItem(0);
        assertEquals("泰安恒通建材有限公司", first.get("name"));
        assertEquals("王强", first.get("pernr"));
        // Tapping row 0 stores the customer id as the string "1" and its pernr name in F for the
        // update screen.
        TestSupport.clickRow(lv, 0);
        assertEquals(UpdateCustnameActivity.class.getName(), TestSupport.nextStarted(list));
        assertEquals("1", F.custid);
        assertEquals("王强", F.pernrname);

        UpdateCustnameActivity update = Robolectric.buildActivity(UpdateCustnameActivity.class).setup().get();
        EditText name = update.findViewById(R.id.cust_name);
        assertEquals("泰安恒通建材有限公司", name.getText().toString());
        // A name made only of spaces is refused with cn_warning1.
        name.setText("  ");
        TestSupport.click(update.findViewById(R.id.up_custname));
        assertEquals(update.getString(R.string.cn_warning1), ShadowToast.getTextOfLatestToast());
        // This name is refused with cn_warning2, and the record below keeps its old name.
        name.setText("泰安恒通建材公司");
        TestSupport.click(update.findViewById(R.id.up_custname));
        assertEquals(update.getString(R.string.cn_warning2), ShadowToast.getTextOfLatestToast());
        // settle lets pending work finish so a late write would show in the record check.
        TestSupport.settle();
        assertEquals("泰安恒通建材有限公司", str(record("customers", 1), "cust_name"));

        name.setText("恒通建材");
        // An accepted name returns to the list, finishes the update screen and is written to
        // customer 1.
        TestSupport.click(update.findViewById(R.id.up_custname));
        waitForStart(update, CustnameListActivity.class);
        assertEquals("恒通建材", str(record("customers", 1), "cust_name"));
    }

    @Test
    public void deliveryPlacesRenameAndDeleteOnlyTheAccountsOwn() throws Exception {
        // Covers renaming a place picked from the list, then deleting two places chosen by setting
        // F.expectedplaceid directly.
        DeliveryActivity list = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_delivery);
        // Three places are listed, and each item is the place name as a plain string.
        TestSupport.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertEquals("泰安市泰山区仓库", lv.getAdapter().getItem(1));
        // Tapping row 1 stores place id "2" in F for the update screen.
        TestSupport.clickRow(lv, 1);
        assertEquals(UpdateDeliveryActivity.class.getName(), TestSupport.nextStarted(list));
        assertEquals("2", F.expectedplaceid);

        UpdateDeliveryActivity update = Robolectric.buildActivity(UpdateDeliveryActivity.class).setup().get();
        EditText place = update.findViewById(R.id.et_place);
        assertEquals("泰安市泰山区仓库", place.getText().toString());
        // The longer name is refused with bd_warning11.
        place.setText("泰安市泰山区一号仓库");
        TestSupport.click(update.findViewById(R.id.bd_expectedplace));
        assertEquals(update.getString(R.string.bd_warning11), ShadowToast.getTextOfLatestToast());
        // The shorter name is accepted and written to place 2.
        place.setText("泰山仓库");
        TestSupport.click(update.findViewById(R.id.bd_expectedplace));
        waitForStart(update, DeliveryActivity.class);
        assertEquals("泰山仓库", str(record("places", 2), "name"));

        // Setting the id directly makes the next screen act on place 4, whose delete this test
        // expects to be answered with "没有该预达地点" while the record stays in the stub.
        F.expectedplaceid = "4";
        UpdateDeliveryActivity other = Robolectric.buildActivity(UpdateDeliveryActivity.class).setup().get();
        TestSupport.click(other.findViewById(R.id.toolbarRightFrame));
        confirm();
        TestSupport.waitForToast("没有该预达地点");
        assertNotNull(record("places", 4));

        // Place 3 is deleted after confirming, and the screen returns to the place list.
        F.expectedplaceid = "3";
        UpdateDeliveryActivity own = Robolectric.buildActivity(UpdateDeliveryActivity.class).setup().get();
        TestSupport.click(own.findViewById(R.id.toolbarRightFrame));
        confirm();
        waitForStart(own, DeliveryActivity.class);
        assertNull(record("places", 3));
    }

    /**
     * Gives -1 while no adapter is set, so waitFor conditions stay false instead of throwing; the
     * cast expects the list to carry a header or footer.
     */
    private static int rows(ListView lv) {
        return lv.getAdapter() == null ? -1 : ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * The id is compared as a string; the first matching record is returned, or null when the stub
     * holds none.
     */
    private static JsonObject record(String key, int id) {
        for (JsonObject o : stub.Server.where(key, "id", String.valueOf(id))) return o;
        return null;
    }

    /**
     * Expects a confirmation to be showing, presses its positive button, then idles the main
     * looper so the work the click posts runs.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the screen has queued a start, then checks the started class and that the screen
     * is finishing.
     */
    private static void waitForStart(Activity from, Class<? extends Context> next) throws Exception {
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(next.getName(), TestSupport.nextStarted(from));
        assertTrue(from.isFinishing());
    }
}
