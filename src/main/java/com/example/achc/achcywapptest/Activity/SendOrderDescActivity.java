/*
 * Shows one entrust order fetched by its frmno and, depending on F.clickpage, lets the user send
 * it, cancel it or only view it. onCreate picks the mode before any request. It toggles the three
 * button rows, enables the edit fields and shows the spinners only in send mode. It then loads the
 * detail through ininData and, in send mode only, fills the truck, person and place choices
 * through ininChoices. send reads the edited fields, checks them and posts them, while cancel
 * hands frmno to EntrustCalls.cancel; every request goes through EntrustCalls.post with a callback
 * that parses the reply with Gson.
 */
package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.CarListEntity;
import com.example.achc.achcywapptest.entity.EntrustOrdereEntity;
import com.example.achc.achcywapptest.entity.PeopleListEntity;
import com.example.achc.achcywapptest.entity.ScDeleteEntrustEntry;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entrust (extra "frmno"): page 4 sends it with quantity, truck, person and place, page 5 cancels it.
 */
public class SendOrderDescActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView ddno;
    TextView yydw;
    TextView khmc;
    TextView khdh;
    TextView cpmc;
    TextView cpbh;
    TextView zydd;
    EditText ytsl;
    EditText ktch;
    EditText thry;
    TextView stsl;
    TextView thch;
    TextView ccdh;
    TextView hybh;
    TextView ccsj;
    Button btSend;
    Button bt1Back;
    LinearLayout rlSend;
    Button bt2Back;
    LinearLayout rlQuery;
    Button btCancel;
    Button bt3Back;
    LinearLayout rlCancle;
    LinearLayout lStsl;
    LinearLayout lThch;
    LinearLayout lCcdh;
    LinearLayout lCcsj;
    Spinner spinner;
    Spinner spinner01;
    LinearLayout lwYtsl;
    LinearLayout llKtch;
    TextView ytsl1;
    LinearLayout lYtsl1;
    Button btBack;
    Spinner ydddno;
    EditText yddd;
    /**
     * Order key taken from the launching intent; the detail, send and cancel requests all send it
     * as the frmno parameter.
     */
    private String frmno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendorderdesc);
        ButterKnife.bind(this);
        initial();
        // Set before ininData runs, since that request and every later one send this value.
        frmno = getIntent().getStringExtra("frmno");
        // Mode switch: 4 means send, 5 means cancel, and any other value shows the plain query
        // row. For example, 4 makes rlSend visible and hides rlCancle and rlQuery, while 3 leaves
        // only rlQuery visible with every edit field disabled.
        boolean send = F.clickpage == 4;
        rlSend.setVisibility(send ? View.VISIBLE : View.GONE);
        rlCancle.setVisibility(F.clickpage == 5 ? View.VISIBLE : View.GONE);
        rlQuery.setVisibility(send || F.clickpage == 5 ? View.GONE : View.VISIBLE);
        // The four inputs are editable only in send mode, so in the other modes the loaded values
        // are read-only.
        for (EditText edit : new EditText[]{ytsl, ktch, thry, yddd}) {
            edit.setEnabled(send);
        }
        // Spinners are hidden outside send mode, and their lists are loaded only in that mode,
        // through ininChoices.
        for (Spinner choice : new Spinner[]{spinner, spinner01, ydddno}) {
            choice.setVisibility(send ? View.VISIBLE : View.GONE);
        }
        // Every back control, in the toolbar or at the bottom, only closes the screen; nothing is
        // saved first.
        View.OnClickListener close = v -> finish();
        for (View button : new View[]{back, btBack, bt1Back, bt2Back, bt3Back}) {
            button.setOnClickListener(close);
        }
        btSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                send();
            }
        });
        btCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The finish method reference is handed to EntrustCalls.cancel to run; this screen
                // does not inspect the cancel reply itself.
                EntrustCalls.cancel(SendOrderDescActivity.this, frmno, SendOrderDescActivity.this::finish);
            }
        });
        // The detail is requested in every mode, while the choice lists are requested only when
        // sending.
        ininData();
        if (send) {
            ininChoices();
        }
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.wt_title_entrust));
        setToolbarNavIcon(R.mipmap.back100);
    }

    //请求委托单明细
    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("frmno", frmno);
        EntrustCalls.post(this, Services_Interface.wtmx, params, response -> {
            EntrustOrdereEntity entity = new Gson().fromJson(response, EntrustOrdereEntity.class);
            // A reply that EntrustCalls.ok rejects ends the callback, and the fields keep their
            // layout defaults.
            if (!EntrustCalls.ok(this, entity.getCode(), entity.getMsg())) {
                return;
            }
            // Only the first entry of entrustdec is shown, so the list must hold at least one
            // entry.
            EntrustOrdereEntity.EntrustdecBean bean = entity.getEntrustdec().get(0);
            ddno.setText(bean.getDdno());
            yydw.setText(bean.getDeptno());
            khmc.setText(bean.getKhname());
            khdh.setText(bean.getKhno());
            cpmc.setText(bean.getCpname());
            cpbh.setText(bean.getCpno());
            zydd.setText(bean.getFzyd());
            // yddd, ytsl, ktch and thry are EditTexts, so these server values become defaults that
            // send reads back if the user leaves them unchanged.
            yddd.setText(bean.getYddd());
            ytsl.setText(bean.getYtnum());
            ytsl1.setText(bean.getYthnum());
            ktch.setText(bean.getCno());
            thry.setText(bean.getThname());
            //已发货的委托单才有实提数量、车号、出厂单号、化验编号、出厂时间
            shown(lStsl, stsl, bean.getStnum());
            shown(lThch, thch, bean.getStcno());
            shown(lCcdh, ccdh, bean.getCcno());
            // hybh has no row field of its own, so its parent view is the row that gets hidden or
            // shown.
            shown((View) hybh.getParent(), hybh, bean.getHybh());
            shown(lCcsj, ccsj, bean.getCcdate());
        });
    }

    /**
     * Hides the row when the value is null or empty, since TextUtils.isEmpty covers both, and sets
     * the text either way, so a hidden row still holds the value. For example, a null ccdate hides
     * lCcsj.
     */
    private void shown(View row, TextView view, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(value);
    }

    //车辆、提货人、预达地点的选项
    private void ininChoices() {
        EntrustCalls.post(this, Services_Interface.queryCar, new HashMap<String, Object>(), response -> {
            CarListEntity entity = new Gson().fromJson(response, CarListEntity.class);
            List<String> names = new ArrayList<String>();
            // When code is not 1 the loop is skipped, and an empty list is still passed on with
            // the ktch field.
            if (entity.getCode() == 1) {
                for (CarListEntity.UsertrucksBean truck : entity.getUsertrucks()) {
                    names.add(truck.getTruck_no());
                }
            }
            // The spinner and the ktch field are passed together; linking a pick to the field is
            // left to EntrustCalls.choices.
            EntrustCalls.choices(this, spinner, names, ktch);
        });
        EntrustCalls.post(this, Services_Interface.queryPeople, new HashMap<String, Object>(), response -> {
            PeopleListEntity entity = new Gson().fromJson(response, PeopleListEntity.class);
            List<String> names = new ArrayList<String>();
            if (entity.getCode() == 1) {
                for (PeopleListEntity.UserphonesBean person : entity.getUserphones()) {
                    names.add(person.getPhone_name());
                }
            }
            EntrustCalls.choices(this, spinner01, names, thry);
        });
        // Places are set up by their own helper with the ydddno spinner and the yddd field, and no
        // reply is handled here.
        EntrustCalls.places(this, ydddno, yddd);
    }

    //发送委托单
    private void send() {
        // Values are trimmed, so input made only of spaces reaches EntrustCalls.missing as an
        // empty string.
        String quantity = ytsl.getText().toString().trim();
        String truck = ktch.getText().toString().trim();
        String person = thry.getText().toString().trim();
        // Only quantity, truck and person go through the check; yddd is sent even when empty.
        if (EntrustCalls.missing(this, quantity, truck, person)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("frmno", frmno);
        params.put("ytnum", quantity);
        params.put("cno", truck);
        params.put("thname", person);
        params.put("yddd", yddd.getText().toString().trim());
        EntrustCalls.post(this, Services_Interface.scwt, params, response -> {
            ScDeleteEntrustEntry entry = new Gson().fromJson(response, ScDeleteEntrustEntry.class);
            // On an accepted reply the server message is shown and the screen closes. A rejected
            // reply keeps the screen open with the user's input intact.
            if (EntrustCalls.ok(this, entry.getCode(), entry.getMsg())) {
                ToastUtil.show(this, entry.getMsg());
                finish();
            }
        });
    }
}
