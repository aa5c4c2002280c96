/*
 * Runs the lab-report lookup screen. On creation it starts two POST requests: one fills the
 * customer choices in items, and one fills the list of the latest reports through MyAdapter. The
 * user picks start and end dates, a report type from the radio group and optionally a customer
 * from a single-choice dialog. The search button then posts these with the mobile number and token
 * from F. A successful search hands the raw response to HuayandanListActivity. Result code 9 sends
 * the user to the login page through a remote-login or password-expiry dialog. Any other result
 * shows the server message.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.example.achc.achcywapptest.entity.HydHistoryEntity;
import com.example.achc.achcywapptest.entity.HydListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;

import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 化验单查询Activity
 *
 */

public class HuayandanActivity extends BaseActivity {
    /**
     * Customer choices as "cust_name/cust_no/vkorg", one per customer; they are filled only when
     * the customer request returns code 1.
     */
    String[] items = null;
    String results = "";
    private ProgressDialog proDialog;
    /**
     * Starts as a single empty string, so a search before any choice sends the default account
     * name and an empty khNo. After a choice it holds the split parts of the chosen item.
     */
    String[] array = {""};//用来存放客户名称/编码
    private CustomListEntity customListEntity;
    List<String> list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_rightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.et_startdate)
    EditText etStartdate;
    @BindView(R.id.btn_startdate)
    ImageButton btnstartdate;
    @BindView(R.id.et_enddate)
    EditText etEnddate;
    @BindView(R.id.btn_enddate)
    ImageButton btnenddate;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_customN)
    EditText etCustomN;
    @BindView(R.id.tv_customN)
    TextView tvCustomN;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tv_selview)
    XListView tvSelview;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.btn_xz1)
    ImageButton btnXz1;


    /**
     * Latest-report response; MyAdapter reads its huayandan list directly for counts and rows.
     */
    private HydHistoryEntity hydHistoryEntity;

    public SharedPreferences sp;

    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huayandan);
        ButterKnife.bind(this);
        // The adapter is attached before the requests are sent, so parseObject02 always has an
        // adapter to feed.
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        tvSelview.setPullRefreshEnable(false);
        tvSelview.setPullLoadEnable(false);
        initial();
        getbdcustomN();
        getLatestHyd();


        //初始化DatePickerDialog 的各个参数
        final Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR);
        final int mMonth = c.get(Calendar.MONTH);
        final int mDay = c.get(Calendar.DAY_OF_MONTH);

        btnstartdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog startpicker = new DatePickerDialog(HuayandanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so month index 2 with day 5 is written
                        // as "…/03/05".
                        etStartdate.setText(String.format("%d/%02d/%02d", year, month + 1, dayOfMonth));
                    }
                }, mYear, mMonth, mDay);
                startpicker.show();
            }
        });

        btnenddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog endpicker = new DatePickerDialog(HuayandanActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        etEnddate.setText(String.format("%d/%02d/%02d", year, month + 1, dayOfMonth));
                    }
                }, mYear, mMonth, mDay);
                endpicker.show();
            }
        });


        ImageButton button = (ImageButton) findViewById(R.id.btn_xz1);
        // Shows the customer-choice button and opens the chooser on tap.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                show();

            }
        });

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //查询按钮
        btSearch.setOnClickListener(new MyOnClickLister());

        //返回上一个界面
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //显示化验单
        tvSelview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HuayandanActivity.this, WebviewActivity.class);
                // List positions run one above the indexes of huayandan, so position 1 opens the
                // first report's file list.
                HydHistoryEntity.HydBean entity = hydHistoryEntity.getHuayandan().get(position - 1);
                intent.putExtra("filelist", entity.getFilelist());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle("化验单查询");
        setToolbarNavIcon(R.mipmap.back100);
        // The customer field can't take focus or typing; it is filled only through the chooser
        // dialog.
        etCustomN.setCursorVisible(false);
        etCustomN.setFocusable(false);
        etCustomN.setFocusableInTouchMode(false);
    }


    //解析化验单查询结果
    private void parseObject(String body) {
        Gson gson = new Gson();
        HydListEntity hydListEntity = gson.fromJson(body, HydListEntity.class);
        // All three branches dismiss the progress dialog shown by the search click.
        if (hydListEntity.getCode() == 1) {//化验单查询成功
            proDialog.dismiss();
            ToastUtil.show(this, hydListEntity.getMsg());

            //打开化验单列表界面
            Intent intent = new Intent(activity, HuayandanListActivity.class);
            // The list screen receives the whole JSON body under "s" rather than parsed entries.
            intent.putExtra("s", body);
            startActivity(intent);
        } else if (hydListEntity.getCode() == 9) {//登录失效或密码过期
            proDialog.dismiss();
            String s = hydListEntity.getMsg();
            // Only a message containing the password-expired text gets the password dialog with
            // that message; every other code-9 message gets the remote-login dialog.
            if (s.indexOf("密码已到期") == -1) {
                showdialog(this);
            } else {
                showdialog1(this, s);
            }
        } else {//化验单查询失败
            proDialog.dismiss();
            ToastUtil.show(this, hydListEntity.getMsg());
        }
    }

    //出现选项框
    private void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialogtitle_10));
        final TextView tv = (TextView) findViewById(R.id.et_customN);
        // No item is preselected (-1). Tapping an item writes it to the field at once, and the
        // positive button only closes the dialog.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which >= 0) {
                    results = items[which];
                    // The split also updates array, which the search reads for the account name
                    // and customer number.
                    array = results.split("/");
                    // Only name and number are shown; the third part stays in array.
                    tv.setText(array[0] + "/" + array[1]);
                }
            }

        });
        builder.setPositiveButton(getString(R.string.dialogbutton_1), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // 显示对话框
        builder.create().show();
    }

    //通过服务获取用户客户信息
    private void getbdcustomN() {
        // Both startup requests send only the mobile number and token held in F.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("mobile", F.phone);
        map.put("token", F.token);

        RequestQueue mQueue1 = HttpUtil.getQueue(this);

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/getCustomer", map), new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {

                parseObject01(body);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(HuayandanActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

            }
        });
        // Timeout 5000 ms with 2 retries. With a backoff multiplier of 1.0 Volley doubles the
        // timeout on each retry, so the attempts wait 5000, 10000 and 20000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                2,
                1.0f));
        mQueue1.add(jsonObjectRequest);
    }

    //通过服务获取最新的化验单信息
    private void getLatestHyd() {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("mobile", F.phone);
        map.put("token", F.token);

        RequestQueue mQueue1 = HttpUtil.getQueue(this);

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/querylatesthyd", map), new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {

                parseObject02(body);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(HuayandanActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                2,
                1.0f));
        mQueue1.add(jsonObjectRequest);
    }

    //解析客户信息数据并存入变量中
    private void parseObject01(String body) {
        Gson gson = new Gson();
        customListEntity = new CustomListEntity();
        customListEntity = gson.fromJson(body, CustomListEntity.class);
        // A fresh list is built for every customer response.
        list = new ArrayList<String>();
        if (customListEntity.getCode() == 1) {//客户信息查询成功
            // items is sized to the customer count; on a failed response it keeps its earlier
            // value and only the message is shown.
            items = new String[customListEntity.getCustomers().size()];
            for (int i = 0; i < customListEntity.getCustomers().size(); i++) {
                String item = customListEntity.getCustomers().get(i).getCust_name() + "/" + customListEntity.getCustomers().get(i).getCust_no() + "/" + customListEntity.getCustomers().get(i).getVkorg();
                list.add(item);
                items[i] = item;
            }
        } else {//客户信息查询失败
            ToastUtil.show(this, customListEntity.getMsg());
        }
    }

    //解析最新化验单的数据并存入变量中
    private void parseObject02(String body) {
        Gson gson = new Gson();
        hydHistoryEntity = gson.fromJson(body, HydHistoryEntity.class);
        // Only code 1 updates the list; other codes leave it unchanged without a message.
        if (hydHistoryEntity.getCode() == 1) {

            adapter.setData(hydHistoryEntity.getHuayandan());

        }
    }

    //Listiview 的adapter
    private class MyAdapter extends BaseAdapter {
        List<HydHistoryEntity.HydBean> huayandan;

        /**
         * Stores the list and redraws, but the count and rows are read from hydHistoryEntity.
         */
        public void setData(List<HydHistoryEntity.HydBean> huayandan) {
            this.huayandan = huayandan;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 until the latest-report response arrives or when it has no huayandan list,
            // so the list starts empty.
            if (hydHistoryEntity == null || hydHistoryEntity.getHuayandan() == null) {
                return 0;
            }
            return hydHistoryEntity.getHuayandan().size();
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
            View view = View.inflate(getApplication(), R.layout.hydquery, null);
            TextView tv_0 = (TextView) view.findViewById(R.id.tv_queryhydname);
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
            if (hydHistoryEntity.getHuayandan() != null) {
                HydHistoryEntity.HydBean entity = hydHistoryEntity.getHuayandan().get(position);
                String date = "";
                try {
                    // ccdate is read as "yyyy/MM/dd HH:mm:ss" and shown as "MM/dd"; for example
                    // "…/07/14 08:30:00" becomes "07/14". If parsing fails, the date part stays
                    // empty.
                    date = sdf.format(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(entity.getCcdate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_0.setText(entity.getCpname() + " - " + date + "提货-" + entity.getType() + "化验单已到");
            }
            return view;
        }
    }

    /**
     * Click handler for the search button; only bt_search triggers a request.
     */
    private class MyOnClickLister extends OnMultiClickListener {

        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bt_search://开始查询
                    // The account name falls back to the all-accounts label unless a customer has
                    // been chosen.
                    F.khname = "所有户头";
                    if (!TextUtils.isEmpty(array[0])) {
                        F.khname = array[0];
                    }
                    //获取RadioGroup中被选中的单选钮的ID
                    int radioButtonId = radioGroup.getCheckedRadioButtonId();
                    //根据ID找到被选中的RadioButton，并调用getText方法获得值
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioButtonId);
                    // The checked report-type label goes into F.radiobutton for the screens that
                    // follow.
                    F.radiobutton = radioButton.getText().toString();
                    String date1 = ("" + etStartdate.getText().toString()).trim();
                    String date2 = ("" + etEnddate.getText().toString()).trim();

                    String khno = "";
                    // khno is filled only after a customer choice has split array into more than
                    // one part.
                    if (array.length > 1) {
                        khno = array[1];
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("mobile", F.phone);
                    map.put("token", F.token);

                    map.put("date1", date1);
                    map.put("date2", date2);
                    map.put("khNo", khno);

                    // The progress dialog is shown before the request is queued; parseObject or
                    // the error listener dismisses it.
                    proDialog = ProgressDialog.show(HuayandanActivity.this, "", "数据加载中");

                    RequestQueue mQueue1 = HttpUtil.getQueue(HuayandanActivity.this);
                    StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST,
                            HttpUtil.getRequestUrl("https://api.server.example:38830/wtdapi/queryhyd", map), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String body) {

                            parseObject(body);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            proDialog.dismiss();
                            ToastUtil.show(HuayandanActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));

                        }
                    });
                    // 10 * 60 * 1000 = 600000 ms, a ten-minute timeout with 0 retries, so the
                    // search makes a single attempt.
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                            10 * 60 * 1000,
                            0,
                            1.0f));
                    mQueue1.add(jsonObjectRequest);

                    break;
            }
        }
    }

    //异地登录提醒
    public void showdialog(final Activity activity) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle("异地登录提醒");
        dialog.setMessage("账号在其他设备登录，请重新登录！");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent = new Intent(activity, loginPageActivity.class);
                startActivity(intent);
            }
        });
        dialog.create().show();
    }

    //密码过期提醒
    public void showdialog1(final Activity activity, String msg) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

        dialog.setTitle("密码过期提醒");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Intent intent = new Intent(activity, loginPageActivity.class);
                startActivity(intent);
            }
        });
        dialog.create().show();
    }
}
