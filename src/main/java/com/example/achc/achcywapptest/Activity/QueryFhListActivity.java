/*
 * Fetches and shows summary figures for the stored mobile number: onCreate stamps today's date and
 * calls ininData, which posts a Volley request, and the response goes to parseObject. parseObject
 * stores the result in queryFhEntity, which is the shared state: it fills the two header totals
 * (in 吨) and triggers MyAdapter, whose getCount and getView read queryFhEntity directly. Tapping a
 * row's day or month figure writes that customer's number and name to static fields of F and opens
 * a detail screen. Pull-to-refresh and load-more both re-run the request and share one countdown.
 * Server code 9 sends the user back to login through one of two dialogs.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.QueryFhEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryFhListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Created in onCreate on the main thread, so the delayed runnables in onRefresh and onLoadMore
     * run on the UI thread and may touch views.
     */
    private android.os.Handler handler;
    /**
     * Countdown shared by onRefresh and onLoadMore: each pull decrements it before the check, so
     * from 20 the first 19 pulls refetch and the 20th and later only stop the spinner.
     */
    private int pullsLeft = 20;
    private MyAdapter adapter;
    private String phone;
    public SharedPreferences sp;
    /**
     * Shown by each ininData call and dismissed by a two-second background thread, and also by
     * parseObject for any code other than 9.
     */
    private ProgressDialog proDialog;
    /**
     * Last parsed response, null until the first successful response; MyAdapter reads rows from
     * here rather than from its own list.
     */
    private QueryFhEntity queryFhEntity;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_historyfh)
    TextView tvHistoryfh;
    @BindView(R.id.tv_yesfh)
    TextView tvYesfh;
    @BindView(R.id.tv_monthfh)
    TextView tvMonthfh;
    @BindView(R.id.tv_listview)
    XListView tvListview;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_currentdate)
    TextView tvCurrentdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        setContentView(R.layout.activity_fhquery);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        tvCurrentdate.setText(simpleDateFormat.format(curDate));

        adapter = new MyAdapter();
        tvListview.setAdapter(adapter);

        sp = getSharedPreferences("default", MODE_PRIVATE);
        // phone is never assigned, so when no "mobile" is stored F.phone is set to null.
        F.phone = sp.getString("mobile", phone);//记录保存的手机号
        // Runs after F.phone is assigned, because ininData puts F.phone into the request
        // parameters.
        ininData();
        initial();
        // Both pull directions report to this activity through the IXListViewListener callbacks
        // onRefresh and onLoadMore.
        tvListview.setPullRefreshEnable(true);
        tvListview.setPullLoadEnable(true);

        tvHistoryfh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QueryFhListActivity.this, HistoryFhListActivity.class);
                startActivity(intent);
            }
        });
back.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        finish();
    }
});

    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_16));
        setToolbarNavIcon(R.mipmap.back100);
    }


    /**
     * Row adapter whose rows come from queryFhEntity; it also handles clicks on each row's two
     * figures.
     */
    private class MyAdapter extends BaseAdapter implements View.OnClickListener {

        List<QueryFhEntity.OrdersBean> ordersBeans;


        /**
         * Stores the list but getCount and getView read queryFhEntity, so the call mainly serves
         * to run notifyDataSetChanged after parseObject replaces the entity.
         */
        public void setData(List<QueryFhEntity.OrdersBean> ordersBeans) {
            this.ordersBeans = ordersBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Yields 0 before the first response or when the response has no orders list, so the
            // list starts empty.
            if (queryFhEntity != null && queryFhEntity.getOrders() != null) {
                return queryFhEntity.getOrders().size();

            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null, and getItemId returns 0, so row data can only be reached through
            // queryFhEntity and the tagged positions.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView.
            View v = View.inflate(getApplication(), R.layout.fhquery_item, null);

            TextView customname = (TextView) v.findViewById(R.id.tv_customname);
            TextView customyesfh = (TextView) v.findViewById(R.id.tv_customyesfh);
            TextView custommonthfh = (TextView) v.findViewById(R.id.tv_custommonthfh);
            if (queryFhEntity != null) {
                // Groups thousands and keeps one decimal, so "12345.67" is shown as "12,345.7"; a
                // non-numeric string makes parseDouble throw NumberFormatException.
                DecimalFormat df = new DecimalFormat(",##0.0");
                String yesfh = df.format(Double.parseDouble(queryFhEntity.getOrders().get(position).getD_fkimg()));
                String monthfh = df.format(Double.parseDouble(queryFhEntity.getOrders().get(position).getM_fkimg()));
                customname.setText(queryFhEntity.getOrders().get(position).getCust_name());
                customyesfh.setText(yesfh + " >");
                custommonthfh.setText(monthfh + " >");
            }
            // The position is stored under each view's own id as the tag key, and onClick reads it
            // back with the same key.
            customyesfh.setTag(R.id.tv_customyesfh, position);
            customyesfh.setOnClickListener(this);
            custommonthfh.setTag(R.id.tv_custommonthfh, position);
            custommonthfh.setOnClickListener(this);

            return v;
        }

        @Override
        public void onClick(View v) {

            // Both cases copy the customer number and name for the tapped row into F; F.tag is "1"
            // for the day figure and "2" for the month figure, and the Intents carry no extras.
            switch (v.getId()) {
                case R.id.tv_customyesfh:
                    int position = (int) v.getTag(R.id.tv_customyesfh);
                    // Drops the first five characters of kunnr, so "0000012345" becomes "12345"; a
                    // value shorter than five characters throws StringIndexOutOfBoundsException.
                    F.querykhdh = queryFhEntity.getOrders().get(position).getKunnr().toString().substring(5);

                    DecimalFormat df = new DecimalFormat(",##0.0");
                    String yesfh = df.format(Double.parseDouble(queryFhEntity.getOrders().get(position).getD_fkimg()));
                    F.yesfh = yesfh;
                    F.tag = "1";
                    F.curkhname=queryFhEntity.getOrders().get(position).getCust_name().toString();
                    Intent intent = new Intent(QueryFhListActivity.this, YesterdayFhListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_custommonthfh:
                    int position1 = (int) v.getTag(R.id.tv_custommonthfh);
                    F.querykhdh = queryFhEntity.getOrders().get(position1).getKunnr().toString().substring(5);
                    F.curkhname=queryFhEntity.getOrders().get(position1).getCust_name().toString();
                    F.tag = "2";
                    Intent intent2 = new Intent(QueryFhListActivity.this, MonthFhListActivity.class);
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the summary request; the response is handled asynchronously by parseObject, and errors
     * are shown as a toast.
     */
    private void ininData() {
        final RequestQueue mQueue = HttpUtil.getQueue(this);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("i_sign", "1");

        String url = "https://server.example:38830/wtdapi/sap/ZWTSD_GET_LIKP_TOTAL";
        url = url.trim();
        // The trimmed base URL gets the mobile, token and i_sign parameters attached by
        // HttpUtil.getRequestUrl before the request is built.
        url = HttpUtil.getRequestUrl(url, params);

        // Opens a progress dialog with an empty title and message that stays until it is
        // dismissed.
        proDialog = android.app.ProgressDialog.show(this, "", "");
        // Sleeps two seconds, then dismisses the dialog whether or not the response has arrived,
        // so it also closes on the code-9 path.
        new Thread() {
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                proDialog.dismiss();
            }
        }.start();
        // Volley delivers both callbacks on the main thread, so parseObject and the toast may
        // update views directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {

                parseObject(body);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtil.show(QueryFhListActivity.this, VolleyErrorHelper.getMessage(volleyError, getApplicationContext()));
            }
        });

        // The request times out after 5000 ms and is retried up to twice with the default backoff,
        // which allows three attempts in all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(stringRequest);
    }

    @Override
    public void onRefresh() {
        // The refetch runs two seconds after the pull instead of immediately.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullsLeft--;
                if (pullsLeft > 0) {

                    ininData();

                    // The spinner stops as soon as the request is queued, without waiting for the
                    // response, and the refresh time is set to the current HH:mm.
                    tvListview.stopRefresh();
                    Date date2 = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                    tvListview.setRefreshTime(sdf2.format(date2));
                    ToastUtil.show(QueryFhListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvListview.stopRefresh();
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Shares the pullsLeft countdown with onRefresh, so loading more uses up the same budget
        // of refetches.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullsLeft--;
                if (pullsLeft > 0) {

                    ininData();

                    tvListview.stopRefresh();
                    ToastUtil.show(QueryFhListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvListview.stopRefresh();
                }
            }
        }, 2000);
    }

    /**
     * Applies one response: it replaces queryFhEntity, then updates the header, dialog and list
     * according to the code field.
     */
    private void parseObject(String body) {

        Gson gson = new Gson();
        queryFhEntity = new QueryFhEntity();

        // The empty QueryFhEntity created on the previous line is replaced by the parsed object.
        queryFhEntity = gson.fromJson(body, QueryFhEntity.class);
        // Code 1 shows the list and both totals with one decimal and thousands grouping, and
        // toasts the server message; code 9 opens a login dialog; any other code shows the no-data
        // text.
        if (queryFhEntity.getCode() == 1) {
            tvNodata.setVisibility(View.GONE);
            tvListview.setVisibility(View.VISIBLE);
            tvNodata.setText("");
            DecimalFormat df = new DecimalFormat(",##0.0");
            String yesfh = df.format(Double.parseDouble(queryFhEntity.getD_fkimg()));
            String monthfh = df.format(Double.parseDouble(queryFhEntity.getM_fkimg()));
            tvYesfh.setText(yesfh + " 吨");
            tvMonthfh.setText(monthfh + " 吨");
            proDialog.dismiss();
            ToastUtil.show(QueryFhListActivity.this, queryFhEntity.getMsg());
        } else if (queryFhEntity.getCode() == 9) {
            // A message without the expired-password phrase gets the fixed "logged in on another
            // device" dialog; a message containing it gets showdialog1, which shows the server's
            // own text.
            if (queryFhEntity.getMsg().indexOf("密码已到期") == -1)
                showdialog(this);

            else
                showdialog1(this);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            tvListview.setVisibility(View.GONE);
            tvNodata.setText(getString(R.string.cl_warning1));
            proDialog.dismiss();
        }
        // Runs for every code, including 9, so the list always follows the latest parsed entity.
        adapter.setData(queryFhEntity.getOrders());
    }

    /**
     * Modal prompt whose confirm button opens the login screen without finishing this activity, so
     * this activity stays on the back stack.
     */
    public void showdialog(final Activity a) {

        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(a, loginPageActivity.class);

                startActivity(intent);
            }
        });
        builder.create().show();
    }

    public void showdialog1(final Activity a) {

        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setTitle("密码过期提醒");
        // Reads queryFhEntity, so this must only be called after parseObject has stored a
        // response.
        builder.setMessage(queryFhEntity.getMsg());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent intent = new Intent(a, loginPageActivity.class);

                startActivity(intent);
            }
        });
        builder.create().show();
    }
}
