/*
 * Tests the launch path from splash to login or home, with the session kept in the "AccountInfo"
 * and "default" preferences, the version reply, and the home figures cached for the day. setUp
 * reseeds the backend and clears the figures but signs nobody in, so each test sets up its own
 * session. launch builds FlashActivity, lets its requests and delayed navigation run, and returns
 * the class it starts.
 */
package com.example.achc.achcywapptest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.achc.achcywapptest.Activity.FlashActivity;
import com.example.achc.achcywapptest.Activity.HeartbeatService;
import com.example.achc.achcywapptest.Activity.HomeActivity;
import com.example.achc.achcywapptest.Activity.loginPageActivity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.SharedPfUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static com.example.achc.achcywapptest.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 2: splash → login → home, the saved session, the version reply and the home figures. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Wraps the "AccountInfo" preferences that the app reads and writes for the saved session.
     */
    private final SharedPfUtils account = SharedPfUtils.getPreferencesUtils("AccountInfo");

    @Before
    public void setUp() throws Exception {
        freshBackend();
        F.serverVersion = 0;
        F.pushKkd = F.pushZrfh = F.pushYkwt = F.pushByfh = "";
    }

    /** Runs the splash until it opens the next screen, and returns that screen's class name. */
    private String launch() throws Exception {
        Activity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        settle();
        // Advances the looper clock six seconds so that navigation the splash screen posts with a
        // delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return nextStarted(flash);
    }

    @Test
    public void withoutSessionTheSplashOpensLogin() throws Exception {
        assertEquals(loginPageActivity.class.getName(), launch());
    }

    @Test
    public void loginChecksFieldsAndPasswordThenSavesTheSessionAndOpensHome() throws Exception {
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("mobile", "13800000001").commit();
        account.putString(context, "pwd", "wrong");
        loginPageActivity login = Robolectric.buildActivity(loginPageActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText pwd = login.findViewById(R.id.et_password);
        assertEquals("13800000001", phone.getText().toString());
        assertEquals("wrong", pwd.getText().toString());

        click(login.findViewById(R.id.bt_login));
        waitForToast("手机号或密码错误");

        // An empty password is rejected before any request, so the toast is read at once.
        pwd.setText("");
        click(login.findViewById(R.id.bt_login));
        assertEquals(context.getString(R.string.login_warning1), ShadowToast.getTextOfLatestToast());

        // Another account's figures cached earlier today are not shown for this one.
        account.putString(context, "initdate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        account.putString(context, "pushKkd", "999");
        pwd.setText("123456");
        click(login.findViewById(R.id.bt_login));
        // A successful login closes the login screen and starts the splash screen again, which
        // then goes home.
        waitFor(login::isFinishing);
        assertEquals(FlashActivity.class.getName(), nextStarted(login));
        assertEquals(HomeActivity.class.getName(), launch());
        // The cached "999" is ignored and the figure is fetched again: 900000 − (30 + 32 + 28) ×
        // 420 = 862200.
        assertEquals(900000 - (30 + 32 + 28) * 420, Double.parseDouble(F.pushKkd), 0.001);
        String token = stub.Server.str(stub.Server.account("13800000001"), "token");
        assertEquals(token, F.token);
        assertEquals("true", account.getString(context, "isLogin"));
        assertEquals(token, account.getString(context, "token"));
        assertEquals("张经理", account.getString(context, "username"));
        assertEquals("123456", account.getString(context, "pwd"));
        assertEquals("#d32f2f", account.getString(context, "colour"));
        assertFalse(account.getString(context, "lastlogintime").isEmpty());
        assertEquals("13800000001", context.getSharedPreferences("default", Context.MODE_PRIVATE).getString("mobile", ""));
    }

    @Test
    public void savedSessionOpensHomeWithVersionAndFiguresCachedForTheDay() throws Exception {
        signIn("13800000001");
        account.putString(context, "lastlogintime", String.valueOf(System.currentTimeMillis()));
        stub.Server.list("versions").get(0).getAsJsonObject().addProperty("v_number", 5);
        account.putString(context, "email", "zhang@example.com");
        account.putString(context, "Checkmessage", "道路检修");
        // F's copies are emptied so that the asserts below prove the splash screen loaded them
        // from preferences.
        F.email = F.Checkmessage = "";
        assertEquals(HomeActivity.class.getName(), launch());
        assertEquals(5, F.serverVersion);
        assertEquals("zhang@example.com", F.email);
        assertEquals("道路检修", F.Checkmessage);
        assertEquals("https://bs.service.example:38830/wtdapi/apk/achc-2.apk", F.updateAppapkUrl);
        // Yesterday's and this month's shipments of the account's customers, and its open entrusts.
        double yesterday = 32.5 + 30 + 20 + 28, open = 30 * 420 + 32 * 420 + 28 * 420, month = 0;
        // Sums this month's quantities over shipments whose customer number does not start with
        // "2", the same filter the app's figure must follow.
        for (com.google.gson.JsonElement e : stub.Server.list("shipments")) {
            com.google.gson.JsonObject s = e.getAsJsonObject();
            java.time.LocalDate d = stub.Server.day(s);
            if (!stub.Server.str(s, "cust_no").startsWith("2") && d.getMonth() == java.time.LocalDate.now().getMonth()
                    && d.getYear() == java.time.LocalDate.now().getYear()) month += stub.Server.num(s, "fkimg");
        }
        // The open-entrust total is subtracted from 900000 to give the first figure.
        assertEquals(900000 - open, Double.parseDouble(F.pushKkd), 0.001);
        assertEquals(yesterday, Double.parseDouble(F.pushZrfh), 0.001);
        assertEquals(open, Double.parseDouble(F.pushYkwt), 0.001);
        assertEquals(month, Double.parseDouble(F.pushByfh), 0.001);
        // initdate records today as yyyyMMdd, and a matching date lets a later launch use the
        // cached figures.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), account.getString(context, "initdate"));

        // The same day the figures come from the cache, not from the (changed) store.
        stub.Server.list("shipments").add(stub.Server.list("shipments").get(0));
        // Clearing F leaves the cached preferences as the only source for yesterday's figure.
        F.pushZrfh = "";
        assertEquals(HomeActivity.class.getName(), launch());
        assertEquals(yesterday, Double.parseDouble(F.pushZrfh), 0.001);
    }

    @Test
    public void aReplacedTokenFetchesNoFigures() throws Exception {
        signIn("13800000001");
        signIn("13800000001");
        // The saved token no longer matches the account's, so the figure request fails, no figure
        // is set and no cache date is written.
        account.putString(context, "token", "replaced");
        launch();
        assertEquals("", F.pushKkd);
        assertEquals("", account.getString(context, "initdate"));
    }

    @Test
    public void aSessionOlderThanSevenDaysGoesToLogin() throws Exception {
        signIn("13800000001");
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms is past seven days (604,800,000 ms), so the saved
        // session is refused.
        account.putString(context, "lastlogintime", String.valueOf(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));
        assertEquals(loginPageActivity.class.getName(), launch());
    }

    @Test
    public void homeShowsThreeTabsAndStartsTheHeartbeat() throws Exception {
        signIn("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RadioGroup tabs = home.findViewById(R.id.main_radio);
        assertEquals(3, tabs.getChildCount());
        assertEquals(R.id.rb_function, tabs.getCheckedRadioButtonId());
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(HeartbeatService.class.getName(), service.getComponent().getClassName());
    }
}
