package com.example.achc.achcywapptest;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.SharedPfUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh backend stand-in, a signed-in account, waiting for replies. */
public class TestSupport {
    /** Starts the stand-in once and reloads its seed, so each test begins with the same store. */
    public static void freshBackend() throws Exception {
        stub.Server.start();
        stub.Server.load();
    }

    /** Signs the account in as the login screen leaves it: a new session token in the store, F and prefs. */
    public static String signIn(String mobile) {
        JsonObject account = stub.Server.account(mobile);
        String token = stub.Server.newToken();
        account.addProperty("token", token);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("default", Context.MODE_PRIVATE).edit().putString("mobile", mobile).commit();
        SharedPfUtils.getPreferencesUtils("AccountInfo").putString(context, "isLogin", "true");
        SharedPfUtils.getPreferencesUtils("AccountInfo").putString(context, "token", token);
        F.phone = mobile;
        F.token = token;
        F.usernname = stub.Server.str(account, "username");
        return token;
    }

    /** Idles the main looper until the condition holds (Volley replies arrive from its own threads). */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // This runs at most 200 rounds of 50 ms, about 10 s. The condition is tested first, so one
        // already met returns without sleeping. Sleeping lets reply threads finish, and idling
        // runs what they posted to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is evaluated once more, so one met in the last round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Idles until the latest toast says the text. */
    public static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Lets pending replies land for a while (for checks that nothing happens). */
    public static void settle() throws Exception {
        // This always runs 20 rounds of 50 ms, about 1 s, so a check after it only shows nothing
        // arrived within that window.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks a view; the 3-second guard of its OnMultiClickListener is cleared first. */
    public static void click(View view) throws Exception {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener instanceof OnMultiClickListener) {
            // The guard is reset by reflection so a second click on the same view within one test
            // is not swallowed. Renaming the field makes getDeclaredField throw.
            Field last = OnMultiClickListener.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(listener, 0L);
        }
        // performClick gives false when the view has no click listener, which fails the test here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of an XListView's adapter position (the header is row 0). */
    public static void clickRow(ListView list, int position) {
        // A null view and id 0 are passed, so a listener gets no row view.
        list.performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity the given one started last, or null. */
    public static String nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity, or null once none are left.
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
