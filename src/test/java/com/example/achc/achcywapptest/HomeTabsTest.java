/*
 * Tests HomeActivity's tabs and entries, the feedback form, the notice list, the update dialog and
 * the heartbeat service against the stub backend. openHome stores the built screen in the home
 * field, which tab and text then read, so it must run before them. Figures and version data reach
 * F only by running FlashActivity through flashUntil. Most checks idle the main looper or wait,
 * because fragments, dialogs and backend replies arrive on later loop turns.
 */
package com.example.achc.achcywapptest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.CustomJcListActivity;
import com.example.achc.achcywapptest.Activity.DeliveryActivity;
import com.example.achc.achcywapptest.Activity.FlashActivity;
import com.example.achc.achcywapptest.Activity.HeartbeatService;
import com.example.achc.achcywapptest.Activity.HomeActivity;
import com.example.achc.achcywapptest.Activity.QueryFhListActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.fragment.NotifyFragment;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

import static com.example.achc.achcywapptest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private HomeActivity home;

    /**
     * Zeroing both version numbers keeps the update dialog away unless a test raises the server's
     * number. Emptying the push figures lets flashUntil wait for them to become non-empty, and
     * clickpage 0 makes the later check that an entry set it meaningful.
     */
    @Before
    public void setUp() throws Exception {
        freshBackend();
        signIn("13800000001");
        F.serverVersion = 0;
        F.clientVersion = 0;
        F.pushKkd = F.pushZrfh = F.pushYkwt = F.pushByfh = "";
        F.clickpage = 0;
    }

    private HomeActivity openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work posted during setup, such as fragment commits and dialogs, before the test
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Tabs switch fragments on a later loop turn, so the looper is idled after the click.
     */
    private void tab(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Runs the splash screen until its version (and figures) request has filled F. */
    private void flashUntil(java.util.function.BooleanSupplier filled) throws Exception {
        // Only the splash screen's effect on F matters, so the built activity is not kept.
        Robolectric.buildActivity(FlashActivity.class).setup();
        waitFor(filled);
    }

    /** Sets the store's version record, then lets the splash screen read it. */
    private JsonObject serverVersion(int number, boolean force) throws Exception {
        // The first "versions" record is changed in place, and the splash screen's request then
        // reads the new values.
        JsonObject version = stub.Server.list("versions").get(0).getAsJsonObject();
        version.addProperty("v_number", number);
        version.addProperty("v_force", force);
        // The wait ends only when F holds the new number, which setUp's zero keeps from being true
        // too early.
        flashUntil(() -> F.serverVersion == number);
        return version;
    }

    @Test
    public void homeShowsFiguresMarqueeAndOpensEntries() throws Exception {
        flashUntil(() -> !F.pushZrfh.isEmpty());
        F.Checkmessage = "今日厂区道路检修，请提前安排车辆";
        F.colour = "#d32f2f";
        openHome();
        assertEquals(LocalDate.now().toString(), text(R.id.push_date));
        // 110.5 is yesterday's shipped total from the seed: 32.5 + 30 + 20 + 28.
        assertEquals("110.5", text(R.id.push_zrfh));
        assertEquals(F.pushKkd, text(R.id.push_kkd));
        assertEquals(F.pushYkwt, text(R.id.push_ykwt));
        assertEquals(F.pushByfh, text(R.id.push_byfh));
        TextView marquee = (TextView) home.findViewById(R.id.paomadeng);
        assertEquals(F.Checkmessage, marquee.getText().toString());
        // The colour string is parsed to ARGB with full alpha, giving 0xffd32f2f.
        assertEquals(0xffd32f2f, marquee.getCurrentTextColor());

        click(home.findViewById(R.id.tv_sendentrust));
        // The send-entrust entry sets clickpage 4, the send mode of the entrust screens, before
        // opening the list.
        assertEquals(4, F.clickpage);
        assertEquals(CustomJcListActivity.class.getName(), nextStarted(home));
        click(home.findViewById(R.id.tv_chfhl));
        assertEquals(QueryFhListActivity.class.getName(), nextStarted(home));

        tab(R.id.rb_setting);
        click(home.findViewById(R.id.tv_delivery));
        assertEquals(DeliveryActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void feedbackEmptyIsRefusedAndSentOneReachesTheOutbox() throws Exception {
        openHome();
        click(home.findViewById(R.id.bt_fasong));
        // An empty message is refused on the spot, so the toast is read at once and the outbox
        // stays empty after settling.
        assertEquals(home.getString(R.string.home_yijian_empty), ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, stub.Server.list("outbox").size());

        EditText yijian = (EditText) home.findViewById(R.id.et_yijian);
        yijian.setText("希望增加发货提醒");
        // The counter shows the message's 8 characters against a limit of 200.
        assertEquals("8/200", text(R.id.id_editor_detail_font_count));
        click(home.findViewById(R.id.bt_fasong));
        waitForToast("意见已发送，感谢您的反馈");
        assertEquals("", yijian.getText().toString());
        // The stub stores the sent mail in "outbox", with the form's fields under "content".
        JsonObject mail = stub.Server.list("outbox").get(0).getAsJsonObject().getAsJsonObject("content");
        assertEquals("希望增加发货提醒", mail.get("yijian").getAsString());
        assertEquals("13800000001", mail.get("mobile").getAsString());
        assertEquals("张经理", mail.get("khname").getAsString());
        assertFalse(mail.get("phonesystemversion").getAsString().isEmpty());
    }

    @Test
    public void noticeTabListsTheAccountsMessagesOrSaysNone() throws Exception {
        openHome();
        tab(R.id.message);
        ListView list = (ListView) home.findViewById(R.id.lv_message);
        // The first account has three messages, loaded asynchronously into the list.
        waitFor(() -> list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("WT0000001", ((TextView) first.findViewById(R.id.tv_frmno)).getText().toString());
        assertEquals(LocalDate.now().minusDays(1).toString(), ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_unread).getVisibility());
        // The first message shows the unread mark and the second hides it.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_unread).getVisibility());

        // Opened with id 1, the home page is put back once; the tab chosen then stays after a resume.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("id", 1)).setup();
        // home is reassigned so that tab and text act on the newly built screen.
        home = c.get();
        tab(R.id.message);
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof NotifyFragment);

        // The second account has no messages, so the empty view replaces the list.
        signIn("13800000002");
        openHome();
        tab(R.id.message);
        waitFor(() -> home.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.lv_message).getVisibility());
    }

    @Test
    public void forcedUpdateDownloadsTheApkAndAsksToOpenIt() throws Exception {
        JsonObject version = serverVersion(2, true);
        openHome();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.appupdate_dialogtitle), shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "achc-2.apk");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apk.getPath(), open.getData().getPath());
        // The saved file must match, byte for byte, what the stub serves for this version record.
        assertArrayEquals(stub.Home.apk(version), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void decliningTheOptionalUpdateRaisesTheIgnoreCount() throws Exception {
        serverVersion(2, false);
        openHome();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", SharedPfUtils.getPreferencesUtils("AccountInfo").getString(home, "ignoreVersion"));
        // Resetting the shadow clears the latest dialog, so a null afterwards proves the second
        // home screen showed none.
        ShadowAlertDialog.reset();
        openHome();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void heartbeatOpensLoginWhenTheTokenIsReplaced() throws Exception {
        openHome();
        assertEquals(HeartbeatService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(HeartbeatService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HeartbeatService.INTERVAL));
        settle();
        // While the tokens match, a tick starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Giving the account a new token on the stub makes the app's saved token stale for the
        // next tick.
        stub.Server.account("13800000001").addProperty("token", stub.Server.newToken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HeartbeatService.INTERVAL));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(loginPageActivity.class.getName(), login.getComponent().getClassName());
        // The service starts the login screen from a non-activity context, which Android only
        // allows with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The logout clears the saved login flag and token to empty strings.
        assertEquals("", SharedPfUtils.getPreferencesUtils("AccountInfo").getString(home, "isLogin"));
        assertEquals("", SharedPfUtils.getPreferencesUtils("AccountInfo").getString(home, "token"));
    }
}
