/*
 * Static helpers for the entrust screens. post adds the session phone and token to a parameter map
 * and hands it to HttpUtil. ok turns a reply code into a boolean and shows the matching message.
 * missing checks form input in a fixed order. cancel builds on post and ok, while places builds on
 * post and reads the code itself. places feeds choices, which fills a spinner with a prompt row
 * followed by names and copies a picked name into a text field.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.Response;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.ScDeleteEntrustEntry;
import com.example.achc.achcywapptest.entity.YdddListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ShowDialog;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The requests and reply handling the three entrust screens share. */
final class EntrustCalls {
    /**
     * The private constructor means the class has only static members and no instances.
     */
    private EntrustCalls() {
    }

    static void post(Activity activity, String url, Map<String, Object> params, Response.Listener<String> listener) {
        // The caller's map is changed in place, and mobile and token overwrite any values the
        // caller put under those keys.
        params.put("mobile", F.phone);
        params.put("token", F.token);
        HttpUtil.post(activity, url, params, listener);
    }

    /** True for code 1; code 9 shows the session dialog, other codes the message. */
    static boolean ok(Activity activity, int code, String msg) {
        // Callers act only on true. On false, the message has already been shown, as a dialog for
        // 9 or a toast otherwise.
        if (code == 1) {
            return true;
        }
        if (code == 9) {
            new ShowDialog().show(activity, msg);
        } else {
            ToastUtil.show(activity, msg);
        }
        return false;
    }

    /** True (after a message) when the quantity, truck or person is empty. */
    static boolean missing(Activity activity, String quantity, String truck, String person) {
        // Checks run in the order quantity, truck, person, and only the first empty one is
        // reported. For example, with both quantity and truck empty, the toast names the quantity.
        // 0 is never a valid resource id, so it marks that all three fields are filled.
        int res = quantity.isEmpty() ? R.string.wt_noquantity : truck.isEmpty() ? R.string.wt_notruck
                : person.isEmpty() ? R.string.wt_noperson : 0;
        if (res != 0) {
            ToastUtil.show(activity, activity.getString(res));
        }
        return res != 0;
    }

    /** Cancels the entrusts (numbers joined by commas), then runs done. */
    static void cancel(Activity activity, String frmnos, Runnable done) {
        Map<String, Object> params = new HashMap<String, Object>();
        // One frmno value carries the whole comma-joined list, so a single request such as "A1,A2"
        // cancels several entrusts.
        params.put("frmno", frmnos);
        post(activity, Services_Interface.deleteEntrustdec, params, response -> {
            ScDeleteEntrustEntry entry = new Gson().fromJson(response, ScDeleteEntrustEntry.class);
            if (ok(activity, entry.getCode(), entry.getMsg())) {
                // done runs only for code 1, after the success toast. On any other code, ok has
                // shown the message and nothing else happens.
                ToastUtil.show(activity, entry.getMsg());
                done.run();
            }
        });
    }

    /** Fills a spinner with a prompt and the names; picking a name puts it into the field. */
    static void choices(Activity activity, Spinner spinner, List<String> names, EditText into) {
        // The prompt is inserted at index 0 of the caller's own list, which is modified. From then
        // on, each name sits one position later than in the source data.
        names.add(0, activity.getString(R.string.wt_choose));
        spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt. Spinners report their first item as selected when
                // first laid out, and this check keeps that from writing the prompt into the
                // field.
                if (position > 0) {
                    into.setText(names.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The account's delivery places into the spinner. */
    static void places(Activity activity, Spinner spinner, EditText into) {
        // A new map is passed each time because post adds the phone and token into it.
        post(activity, Services_Interface.queryarriveplace, new HashMap<String, Object>(), response -> {
            YdddListEntity entity = new Gson().fromJson(response, YdddListEntity.class);
            List<String> names = new ArrayList<String>();
            // For any code other than 1, including 9, the spinner is still built, holding only the
            // prompt, and no message is shown.
            if (entity.getCode() == 1) {
                for (YdddListEntity.YdddBean place : entity.getYdddlist()) {
                    names.add(place.getYddd());
                }
            }
            choices(activity, spinner, names, into);
        });
    }
}
