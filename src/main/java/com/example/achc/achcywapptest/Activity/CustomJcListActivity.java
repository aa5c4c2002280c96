/*
 * Shows a list to pick from and, on a click, stores the picked key on F and opens the next screen.
 * Unless F.clickpage is 2, a customer list in tvListview opens either the detail screen or the
 * selection screen. When it is 2, a radio group switches tvListdata between customer codes,
 * arrival places and order numbers, each fetched by its own Volley request. Each reply goes to a
 * matching parse method, which stores the entity, swaps the adapter, sets condition and shows the
 * list, a no-data text or a re-login dialog. The adapters and click handlers read rows from those
 * stored entities by position.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.achc.achcywapptest.entity.CustomListEntity;
import com.example.achc.achcywapptest.entity.DdnoListEntity;
import com.example.achc.achcywapptest.entity.YdddListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseActivity for initial(), the toolbar helpers and the handler field assigned in
 * onCreate.
 */
public class CustomJcListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_customname)
    TextView tvCustomname;
    @BindView(R.id.tv_listview)
    XListView tvListview;

    @BindView(R.id.ll_yddd)
    LinearLayout llYddd;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.bt_wtdsearch)
    Button wtdsearch;
    @BindView(R.id.et_wtdddno)
    EditText ddno;
    @BindView(R.id.ll_customname)
    LinearLayout llCustomname;
    @BindView(R.id.tv_listdata)
    XListView tvListdata;
    /**
     * One adapter per query type, each created once in onCreate. A successful reply reattaches its
     * adapter to tvListdata, while adapter alone also feeds tvListview.
     */
    private MyAdapter adapter;
    private MyAdapter1 adapterYddd;
    private MyAdapter2 adapterDdno;
    /**
     * Holds the last parsed reply for each query and is replaced on every reply; a row position is
     * only meaningful against the entity that filled the list on screen.
     */
    private CustomListEntity customListEntity;

    private YdddListEntity ydddListEntity;

    private DdnoListEntity ddnoListEntity;
    @BindView(R.id.radioDdno)
    RadioButton radioDdno;

    //1客户代码(户头),2预达地点，3订单号
    private int condition = 1;

    @BindView(R.id.conditionSwitch)
    RadioGroup conditionSwitch;

    public SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_customjc);
        // Binding must follow setContentView, since it looks the ids up in the inflated layout;
        // every @BindView field is null before this line.
        ButterKnife.bind(this);
        adapter = new MyAdapter();
        adapterYddd = new MyAdapter1();
        adapterDdno = new MyAdapter2();
        tvListview.setAdapter(adapter);
        // Pull-to-refresh and load-more are turned off on both lists, so new rows only arrive
        // through the three query methods.
        tvListview.setPullRefreshEnable(false);
        tvListview.setPullLoadEnable(false);

        tvListdata.setPullRefreshEnable(false);
        tvListdata.setPullLoadEnable(false);
        // The customer query runs in both modes. In mode 2 its reply also puts the customer
        // adapter on tvListdata and sets condition to 1, so customers are the first list shown.
        ininHutou();
        if (F.clickpage != 2) {
            llCustomname.setVisibility(View.VISIBLE);
            tvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    F.tag = "3";
                    // Subtracting one maps the click position to the customer index: a click at
                    // position 1 reads element 0. Rows exist only once customListEntity holds a
                    // customer list, so it is set by the time a row can be clicked.
                    List<CustomListEntity.CustomersBean> customersList = customListEntity.getCustomers();
                    F.khdh = customersList.get(position - 1).getCust_no();

                    // Clearing the other two keys leaves khdh as the only selection passed on.
                    F.yddd = "";
                    F.ddNo = "";

                    // Mode 1 also copies the row's name and two amount fields before opening the
                    // detail screen; any other mode goes straight to SelectEntrustActivity.
                    if (F.clickpage == 1) {
                        F.curkhname = customListEntity.getCustomers().get(position - 1).getCust_name();
                        F.kkdye = customListEntity.getCustomers().get(position - 1).getP_klimk();
                        F.ykwtye = customListEntity.getCustomers().get(position - 1).getP_sauft();

                        Intent intent = new Intent(CustomJcListActivity.this, CustomJcDetailListActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CustomJcListActivity.this, SelectEntrustActivity.class);
                        startActivity(intent);
                    }

                }
            });
        }

        if (F.clickpage == 2) {
            llYddd.setVisibility(View.VISIBLE);
            conditionSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // 获取用户选择的条件区分不同类型查询（1.客户代码(户头) 2.预达地点 3.订单号）
                    RadioButton checkedButton = (RadioButton) group.findViewById(checkedId);
                    // Branches on the button's visible text, so renaming the labels in the layout
                    // changes which query runs.
                    // condition follows the list shown and is set when its reply arrives, so clicks on
                    // the old rows meanwhile are still read with the old condition.
                    if (checkedButton.getText().equals("预达地点")) {
                        ininYddd();
                    } else if (checkedButton.getText().equals("订单号")) {
                        ininDdno();
                    } else {
                        ininHutou();
                    }
                }
            });

            tvListdata.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    F.tag = "3";

                    // All three keys are cleared first, so after the branch below at most one is
                    // non-empty, and it matches the list that was clicked.
                    F.yddd = "";
                    F.khdh = "";
                    F.ddNo = "";

                    // condition matches the list on screen, so the index points into its entity.
                    if (condition == 1) {
                        List<CustomListEntity.CustomersBean> CustomersBeanList = customListEntity.getCustomers();
                        //储存 客户代码（户头）
                        F.khdh = CustomersBeanList.get(position - 1).getCust_no();


                    } else if (condition == 2) {
                        List<YdddListEntity.YdddBean> YdddBeanList = ydddListEntity.getYdddlist();
                        //储存 预达地点名
                        F.yddd = YdddBeanList.get(position - 1).getYddd();

                    } else if (condition == 3) {
                        List<DdnoListEntity.DdnoBean> DdnoBeanList = ddnoListEntity.getDdnolist();
                        //储存 订单号
                        F.ddNo = DdnoBeanList.get(position - 1).getDdno();

                    }

                    // Every mode-2 click ends on SelectEntrustActivity with the key set above.
                    Intent intent = new Intent(CustomJcListActivity.this, SelectEntrustActivity.class);
                    startActivity(intent);
                }
            });
            wtdsearch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // If the order-number button was not already checked, checking it fires the
                    // group listener, which also calls ininDdno. If it was already checked, only
                    // the direct call below sends the query.
                    radioDdno.setChecked(true);
                    ininDdno();
                }
            });
        }
        // Runs after the listeners are set and only configures the toolbar and the heading text.
        initial();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_1));
        setToolbarNavIcon(R.mipmap.back100);
        tvCustomname.setText("请选择户头");

    }

    /**
     * Asks for the customer list with the phone and token held on F. Volley delivers the reply to
     * parseObject on the main thread, and an error becomes a toast worded by VolleyErrorHelper.
     */
    private void ininHutou() {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);

        RequestQueue queue = HttpUtil.getQueue(this);
        // The token travels in the URL built from params, not in a POST body.
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/sap/ZWTSD_GET_CUSTOMER_CREDIT", params), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseObject(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomJcListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

            }
        });
        //设置超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        // The shared queue; nothing cancels the request if the activity finishes first.
        queue.add(request);
    }

    /**
     * Same request shape as ininHutou plus a flag parameter of "*"; a successful reply puts the
     * arrival-place adapter on tvListdata through parseObject1.
     */
    private void ininYddd() {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("flag", "*");

        RequestQueue queue = HttpUtil.getQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/queryyddd", params), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseObject1(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomJcListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

            }
        });
        //设置超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        // With the policy above, Volley waits 5000 ms per attempt and retries twice with backoff
        // 1.0. An unreachable server therefore costs up to three 5 s attempts, about 15 s, before
        // the error toast.
        queue.add(request);
    }

    /**
     * Sends the trimmed text of the order-number box as ddNo, so an empty box sends an empty
     * value; the reply goes to parseObject2.
     */
    private void ininDdno() {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        params.put("ddNo", ddno.getText().toString().trim());

        RequestQueue queue = HttpUtil.getQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/queryddno", params), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseObject2(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CustomJcListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

            }
        });
        //设置超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        queue.add(request);
    }

    /**
     * The parsed reply is assigned before its code is checked. The adapter counts from this field,
     * so a failure reply also changes what it would draw on its next redraw.
     */
    private void parseObject(String response) {

        Gson gson = new Gson();

        //获取所有客户信息
        customListEntity = gson.fromJson(response, CustomListEntity.class);

        // Code 1 shows the list, code 9 picks a re-login dialog by the message text, and any other
        // code hides the list and shows the no-data warning.
        if (customListEntity.getCode() == 1) {
            tvNodata.setVisibility(View.GONE);
            tvListdata.setVisibility(View.VISIBLE);
            // Only mode 2 moves the customer adapter onto tvListdata; in other modes it stays on
            // tvListview, where onCreate put it.
            if (F.clickpage == 2) {
                tvListdata.setAdapter(adapter);
            }
            condition = 1;


            adapter.setData(customListEntity.getCustomers());
        } else if (customListEntity.getCode() == 9) {
            // indexOf returns -1 when the message lacks 密码已到期, which gives the generic re-login
            // dialog. A message containing it is shown as the body of the expiry dialog.
            if (customListEntity.getMsg().indexOf("密码已到期") == -1) {
                showdialog(this);
            } else {
                showdialog1(this, customListEntity.getMsg());
            }
        } else {
            tvListdata.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvNodata.setText(getString(R.string.cl_warning1));
        }
    }

    /**
     * Same flow as parseObject for order numbers. Success puts adapterDdno on tvListdata and sets
     * condition to 3; other codes show a dialog or the no-order text.
     */
    private void parseObject2(String response) {

        Gson gson = new Gson();

        //获取所有的订单号
        ddnoListEntity = gson.fromJson(response, DdnoListEntity.class);

        if (ddnoListEntity.getCode() == 1) {
            tvNodata.setVisibility(View.GONE);
            tvListdata.setVisibility(View.VISIBLE);
            tvListdata.setAdapter(adapterDdno);
            condition = 3;

            adapterDdno.setData(ddnoListEntity.getDdnolist());
        } else if (ddnoListEntity.getCode() == 9) {
            if (ddnoListEntity.getMsg().indexOf("密码已到期") == -1) {
                showdialog(this);
            } else {
                showdialog1(this, ddnoListEntity.getMsg());
            }
        } else {
            tvListdata.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvNodata.setText("没有查询到订单号");
        }
    }


    //预达地点查询
    private void parseObject1(String response) {

        // Same flow again for arrival places. Success sets condition to 2; this is the value the
        // tvListdata click handler checks before it reads ydddListEntity.
        Gson gson = new Gson();
        ydddListEntity = new YdddListEntity();
        //获取所有的预达地点
        ydddListEntity = gson.fromJson(response, YdddListEntity.class);

        if (ydddListEntity.getCode() == 1) {
            tvNodata.setVisibility(View.GONE);
            tvListdata.setVisibility(View.VISIBLE);
            tvListdata.setAdapter(adapterYddd);
            condition = 2;

            adapterYddd.setData(ydddListEntity.getYdddlist());
        } else if (ydddListEntity.getCode() == 9) {
            if (ydddListEntity.getMsg().indexOf("密码已到期") == -1) {
                showdialog(this);
            } else {
                showdialog1(this, ydddListEntity.getMsg());
            }
        } else {
            tvListdata.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvNodata.setText("没有查询到预达地点");
        }
    }


    /**
     * Adapter for customer rows. getCount and getView read customListEntity directly; setData is
     * called after that field is replaced, and its notifyDataSetChanged makes the list redraw from
     * it.
     */
    private class MyAdapter extends BaseAdapter {
        List<CustomListEntity.CustomersBean> customersBeans;

        public void setData(List<CustomListEntity.CustomersBean> customersBeans) {
            this.customersBeans = customersBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero rows until a reply with a customer list has been parsed, so getView is
            // never asked for a row before data exists.
            if (null == customListEntity || null == customListEntity.getCustomers()) {
                return 0;
            }
            return customListEntity.getCustomers().size();
        }

        @Override
        public Object getItem(int position) {
            // Exposes no item objects or ids; the click handlers read the entity by position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row view on each call. The text is the name and the code separated by
            // three spaces: name "A" with code "100" shows "A   100".
            convertView = View.inflate(getApplication(), R.layout.item_expand_lv_fourth, null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            TextView tvright = (TextView) convertView.findViewById(R.id.tvright);

            if (customListEntity.getCustomers() != null) {
                tv.setText(customListEntity.getCustomers().get(position).getCust_name() + "   " + customListEntity.getCustomers().get(position).getCust_no());
                tvright.setText(" > ");
            }
            return convertView;
        }
    }

    /**
     * Same pattern for arrival places, reading ydddListEntity; each row shows only the place name.
     */
    private class MyAdapter1 extends BaseAdapter {
        List<YdddListEntity.YdddBean> ydddBeans;

        public void setData(List<YdddListEntity.YdddBean> ydddBeans) {
            this.ydddBeans = ydddBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (null == ydddListEntity || null == ydddListEntity.getYdddlist()) {
                return 0;
            }
            return ydddListEntity.getYdddlist().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(getApplication(), R.layout.item_expand_lv_fourth, null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            TextView tvright = (TextView) convertView.findViewById(R.id.tvright);

            if (ydddListEntity.getYdddlist() != null) {
                tv.setText(ydddListEntity.getYdddlist().get(position).getYddd());
                tvright.setText(" > ");
            }
            return convertView;
        }
    }

    /**
     * Same pattern for order numbers, reading ddnoListEntity; each row shows the order number,
     * three spaces, then getCpname.
     */
    private class MyAdapter2 extends BaseAdapter {
        List<DdnoListEntity.DdnoBean> ddNoList;

        public void setData(List<DdnoListEntity.DdnoBean> ddNoList) {
            this.ddNoList = ddNoList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (null == ddnoListEntity || null == ddnoListEntity.getDdnolist()) {
                return 0;
            }
            return ddnoListEntity.getDdnolist().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(getApplication(), R.layout.item_expand_lv_fourth, null);
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            TextView tvright = (TextView) convertView.findViewById(R.id.tvright);
            if (ddnoListEntity.getDdnolist() != null) {
                tv.setText(ddnoListEntity.getDdnolist().get(position).getDdno() + "   " + ddnoListEntity.getDdnolist().get(position).getCpname());
                tvright.setText(" > ");
            }
            return convertView;
        }
    }


    /**
     * Confirm opens loginPageActivity without finishing this activity, so this screen stays below
     * the login screen on the back stack. The dialog is cancelable by default, so pressing back
     * just closes it without navigating.
     */
    public void showdialog(Activity activity) {// 账号异地登录
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, loginPageActivity.class);
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    /**
     * Same behaviour as showdialog, but the body is the server's message text.
     */
    public void showdialog1(Activity activity, String msg) {//密码到期
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("密码过期提醒");
        builder.setMessage(msg);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, loginPageActivity.class);
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }
}
