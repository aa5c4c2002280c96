/*
 * Shows a customer's shipments from the previous day as a two-level expandable list. onCreate
 * binds the views, sends a Volley POST built from the session fields held in F, fills the header
 * texts, and then attaches an adapter over mListData. When the response arrives, parseObject
 * decodes it with Gson. On code 1, initDate appends one group per detail row and one child per
 * subproject to that same list, then tells the adapter to refresh; code 9 instead leads the user
 * to the login page through one of two dialogs. A progress dialog covers the wait and is closed by
 * parseObject on codes other than 9, or by a 10-second timer thread.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.YesterdayFhListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YesterdayFhListActivity extends BaseActivity {

    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    ExpandableListView lv;
    TextView tvCustomname;
    TextView tvYesterdayfhdate;
    TextView tvYesterdayfhnum;
    /**
     * The group rows shown by mAdapter. initDate appends to this exact list object, so replacing
     * it with a new list after the adapter is built would leave the adapter showing stale data.
     */
    List<FirstModel> mListData;
    private ExpandListViewTwoAdapter mAdapter;
    private ExpandableListView mLv;
    private ProgressDialog proDialog;
    public SharedPreferences sp;
    private String phone;
    /**
     * Holds the last decoded response; showdialog1 reads its message, so this must be assigned
     * before that dialog is built.
     */
    private YesterdayFhListEntity yesterdayFhListEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yesterdayfh);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(YesterdayFhListActivity.this);
        // The request is sent before the adapter exists; this only works because Volley delivers
        // the response on a later main-thread pass, after the lines below set mListData and mAdapter.
        ininData(); //访问接口
        initial();

        mListData = new ArrayList<>();
        mAdapter = new ExpandListViewTwoAdapter(mListData, YesterdayFhListActivity.this);
        lv.setAdapter(mAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YesterdayFhListActivity.this.finish();
            }
        });

    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_18));
        setToolbarNavIcon(R.mipmap.back100);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        // Subtracts 86,400,000 ms, which is 24 hours; 86400 * 1000 still fits in an int, so
        // nothing overflows before the long subtraction. The result is formatted as year/month/day
        // in the device's default time zone.
        Date curDate = new Date(System.currentTimeMillis() - 86400 * 1000);//获取昨天的时间
        String yesterday = formatter.format(curDate);

        // Header texts come from static fields in F that are set elsewhere; F.yesfh is shown
        // unchanged with a tonnes suffix.
        tvCustomname.setText(F.curkhname);
        tvYesterdayfhdate.setText(yesterday);
        tvYesterdayfhnum.setText(F.yesfh + " 吨");
    }

    private void ininData() {
        Map<String,Object> params = new HashMap<>();

        // The session phone and token, a fixed i_sign of "1" and the queried customer code go to
        // HttpUtil.getRequestUrl together with the endpoint.
        params.put("mobile", F.phone);
        params.put("token",F.token);
        params.put("i_sign","1");
        params.put("kunnr",F.querykhdh);

        // Has an empty title and message. The thread below dismisses it after 10 seconds even if
        // no response has come, and code 9 responses depend on that, since parseObject does not
        // close it on that path.
        proDialog = ProgressDialog.show(this, "", "");
        new Thread(){
            public void run() {
                try {
                    sleep(10000);                          //这是10秒
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                proDialog.dismiss();
            }
        }.start();


        final RequestQueue queue = HttpUtil.getQueue(YesterdayFhListActivity.this);
        String url = HttpUtil.getRequestUrl("https://bs.service.example:38830/wtdapi/sap/ZWTSD_GET_LIKP_DETAIL",
                params);
        // Success goes to parseObject and failure to a toast with VolleyErrorHelper's text; Volley
        // delivers both on the main thread.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> parseObject(response), error -> ToastUtil.show(YesterdayFhListActivity.this,
                VolleyErrorHelper.getMessage(error,getApplicationContext())));
        // 设置重试机制,附加一个RetryPolicy。在创建Request时调用setRetryPolicy(RetryPolicy retryPolicy)
        int timeout = 5000;//超时时间，单位ms
        // With Volley's default backoff multiplier of 1, each retry doubles the timeout: 5,000 ms,
        // then 10,000 ms, then 20,000 ms, for up to three attempts in total.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeout,
                // 重试次数
                2,
                // 超时延长因子
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
    }

    private void parseObject(String response) {
        Gson gson = new Gson();
        yesterdayFhListEntity = new YesterdayFhListEntity();
        yesterdayFhListEntity = gson.fromJson(response, YesterdayFhListEntity.class);
        // Code 1 is the success case: rows are added before the dialog closes, and the server's
        // message is toasted.
        if (yesterdayFhListEntity.getCode() == 1) {
            initDate();
            proDialog.dismiss();
            ToastUtil.show(YesterdayFhListActivity.this,yesterdayFhListEntity.getMsg());
        } else if (yesterdayFhListEntity.getCode() == 9){
            // indexOf returns -1 when the password-expired phrase is absent, which selects the
            // other-device dialog; otherwise the expiry dialog shows the server's own text.
            int i = yesterdayFhListEntity.getMsg().indexOf("密码已到期");
            if(i == -1) {
                //密码未到期,重新登陆
                showdialog(YesterdayFhListActivity.this);
            }else{
                //密码已到期，提示后重新登陆
                showdialog1(YesterdayFhListActivity.this);
            }
        } else{
            // Any code other than 1 or 9 just closes the dialog and shows the server's message.
            proDialog.dismiss();
            ToastUtil.show(YesterdayFhListActivity.this,yesterdayFhListEntity.getMsg());
        }
    }

    /**
     * @description 多账号登录弹出提示对话框
     */
    public void showdialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity,loginPageActivity.class);
                // Starts the login page without finishing this activity, so it stays on the back
                // stack.
                startActivity(intent);
            }
        });

        builder.create().show();
    }

    /**
     * @description 密码过期登录弹出提示对话框
     */
    public void showdialog1(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("密码过期提醒");
        // Reads the decoded response's message, so this dialog can only be built from parseObject
        // after the entity is assigned.
        builder.setMessage(yesterdayFhListEntity.getMsg());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity,loginPageActivity.class);
                startActivity(intent);
            }
        });

        builder.create().show();
    }

    private void initDate() {
        if (yesterdayFhListEntity != null) {
            // The ",##0.0" pattern groups thousands and keeps one decimal, so in an English locale
            // "12345.67" becomes "12,345.7" and "0" becomes "0.0".
            DecimalFormat df = new DecimalFormat(",##0.0");
            // Each detail becomes one group row, titled by getMatnr and showing its formatted
            // fkimg quantity. Double.parseDouble throws on a value that is not a number, which
            // stops the loop partway.
            for (int i = 0; i < yesterdayFhListEntity.getDetails().size(); i++) {
                FirstModel first = new FirstModel();
                List<SecondModel> listSecond = new ArrayList<SecondModel>();
                first.setCheck(false);
                first.setTitle(yesterdayFhListEntity.getDetails().get(i).getMatnr());
                first.setRightdata(df.format(Double.parseDouble(yesterdayFhListEntity.getDetails().get(i).getFkimg())) + "     ");
                // The child list is attached before it is filled; the inner loop's children still
                // appear because the group holds the same list object.
                first.setListSecondModel(listSecond);
                mListData.add(first);
                for (int j = 0; j < yesterdayFhListEntity.getDetails().get(i).getSubproject().size(); j++) {
                    SecondModel beSecond = new SecondModel();
                    beSecond.setCheck(false);
                    // The subtitle serves twice: as the car number and, with a trailing arrow, as
                    // the visible title.
                    beSecond.setCarnumber(yesterdayFhListEntity.getDetails().get(i).getSubproject().get(j).getSubtitle());
                    beSecond.setTitle(yesterdayFhListEntity.getDetails().get(i).getSubproject().get(j).getSubtitle()+"  > ");
                    beSecond.setRightdata(df.format(Double.parseDouble(yesterdayFhListEntity.getDetails().get(i).getSubproject().get(j).getSubdata())));
                    listSecond.add(beSecond);
                }
            }
            // This method only appends, so a second successful response would add its groups after
            // the existing ones.
            mAdapter.notifyDataSetChanged();    // 最后告诉适配器数据有变化了
        }
    }

}
