/*
 * Shows the signed-in user's trucks in a pull-to-refresh list, fetched by a Volley POST that sends
 * the phone and token held in F. Every fetch ends in parseObject, which replaces carListEntity and
 * redraws the adapter. The adapter reads that field directly, so the field is the one list state
 * behind counts, rows, clicks and deletes. A row opens a detail screen, or its delete button posts
 * a delete through a confirm dialog, and a successful delete triggers a refetch. Refresh and
 * load-more share a countdown that limits how often they refetch, and a code 9 response leads the
 * user to the login screen through a dialog.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.BDDeleteEntity;
import com.example.achc.achcywapptest.entity.CarListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.HttpUtil;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.utils.VolleyErrorHelper;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListActivity extends BaseActivity implements XListView.IXListViewListener {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    XListView tvCarlist;
    TextView tvNodata2;
    /**
     * Shared by onRefresh and onLoadMore and never reset. Each pull decrements it, and data is
     * refetched only while the result stays above zero. Starting from 20, the two together trigger
     * 19 fetches; after that a pull only stops the spinner.
     */
    private int pullsLeft = 20;
    /**
     * Replaced wholesale by every list response, and null until the first response is parsed,
     * which MyAdapter.getCount guards against.
     */
    private CarListEntity carListEntity;
    private MyAdapter adapter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Main-thread handler that delays the pull callbacks by two seconds.
        handler = new Handler();
        setContentView(R.layout.activity_carlist);
        // Must run before any view field is touched: tvCarlist, toolbarRightFrame and back stay
        // null until CarListActivity_ViewBinding fills them.
        ButterKnife.bind(this);
        // The adapter must exist before ininData runs, because the response path calls
        // adapter.setData.
        adapter = new MyAdapter();
        tvCarlist.setAdapter(adapter);
        ininData();
        initial();
        tvCarlist.setPullRefreshEnable(true);
        tvCarlist.setPullLoadEnable(true);
        tvCarlist.setXListViewListener(this);
        //点击车辆，进入该车辆的详情列表
        tvCarlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CarListActivity.this, CarDetailListActivity.class);
                startActivity(intent);
                finish();
                // Assigned after startActivity but still in time, because the new activity is
                // created only after this click callback returns on the main thread. The index is
                // position minus one, so list position 1 maps to the first truck.
                F.carname = carListEntity.getUsertrucks().get(position - 1).getTruck_no();
            }
        });
        //标题右侧按钮，点击添加车辆
        toolbarRightFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(CarListActivity.this, BDCarActivity.class);
                startActivity(intent);
                finish();
                // Resets the shared car selection before BDCarActivity opens: bdcar becomes 1, the
                // name and number are cleared, carid is -1, and inpageid copies bdcar, so it is
                // also 1.
                F.bdcar = 1;
                F.carname = "";
                F.carno = "";
                F.carid = -1;
                F.inpageid = F.bdcar;
            }
        });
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
        setToolbarTitle(getString(R.string.toolbartitle_11));
        setToolbarNavIcon(R.mipmap.back100);
        // A white text label, 20 sp (the unit that setTextSize(float) uses), is handed to
        // addToolbarRightFrame and becomes the add-truck action whose click listener is set in
        // onCreate.
        TextView tvright = new TextView(activity);
        tvright.setText(R.string.bd_addtruck);
        tvright.setTextSize(20.0f);
        tvright.setTextColor(Color.parseColor("#ffffff"));
        addToolbarRightFrame(tvright);
    }
    //请求车辆列表数据
    private void ininData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // A background thread dismisses the dialog after a fixed 500 ms, whether or not the
        // request below has finished or failed.
        final ProgressDialog proDialog = ProgressDialog.show(this, "", "");
        new Thread() {
            public void run() {
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                proDialog.dismiss();
            }
        }.start();
        RequestQueue queue = HttpUtil.getQueue(CarListActivity.this);
        // The params go through HttpUtil.getRequestUrl. Success goes to parseObject, while any
        // Volley error only shows a toast and leaves the current list and its visibility
        // untouched.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.backend.example:38830/wtdapi/QueryTruck", params), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                parseObject(response);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(CarListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
            }
        }
        );
        //设置5s超时和重试策略
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
        // With a 1.0 backoff multiplier, Volley adds the current timeout to itself on each retry,
        // so the three attempts wait 5 s, 10 s and 20 s.
        queue.add(stringRequest);
    }
    //下拉刷新
    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The refetch is asynchronous, so the spinner stops and the toast appears before
                // the new data arrives. The refresh label shows hours and minutes in 24-hour form.
                pullsLeft--;
                if (pullsLeft > 0) {
                    ininData();
                    tvCarlist.stopRefresh();
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String time = sdf.format(date);
                    tvCarlist.setRefreshTime(time);
                    ToastUtil.show(CarListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvCarlist.stopRefresh();
                }
            }
        }, 2000);
    }
    //上拉加载
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the same counter as onRefresh. A load-more pull refetches the whole list
                // with the same parameters rather than appending a page.
                pullsLeft--;
                if (pullsLeft > 0) {
                    ininData();
                    tvCarlist.stopRefresh();
                    ToastUtil.show(CarListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvCarlist.stopRefresh();
                }
            }
        }, 2000);
    }
    //删除dialog
    private void deleteDialog(final Integer carid) {
        // carid comes from the tapped row's truck id. Only the positive button sends the request;
        // cancel just closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.dialog_message);
        dialog.setTitle(R.string.dialog_title);
        dialog.setPositiveButton(R.string.dialog_btnsure, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                //请求删除车辆的数据
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id", carid);
                params.put("mobile", F.phone);
                params.put("token", F.token);
                RequestQueue queue = HttpUtil.getQueue(CarListActivity.this);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.backend.example:38830/wtdapi/DeleteTruck", params), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        parseObjectdelete(response);
                    }

                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(CarListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
                    }
                }
                );
                //设置5s超时和重试策略
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
                queue.add(stringRequest);
            }
        });
        dialog.setNegativeButton(R.string.dialog_btncancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }
    //删除车辆后的回调
    private void parseObjectdelete(String response) {
        Gson gson = new Gson();
        // Code 1 means the delete succeeded: the message is shown, and after a one-second pause on
        // the calling thread the list is fetched again so the removed truck disappears. Any other
        // code only shows the server message.
        BDDeleteEntity bdDeleteEntity = gson.fromJson(response.toString(), BDDeleteEntity.class);
        if (bdDeleteEntity.getCode() == 1) {
            ToastUtil.show(CarListActivity.this, bdDeleteEntity.getMsg());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ininData();
        } else {
            ToastUtil.show(CarListActivity.this, bdDeleteEntity.getMsg());
        }
    }

    //车辆列表的回调
    private void parseObject(String response) {
        Gson gson = new Gson();
        // This new CarListEntity is overwritten at once by the Gson result.
        carListEntity = new CarListEntity();
        carListEntity = gson.fromJson(response, CarListEntity.class);
        // Code 1 shows the list. Code 9 leads to a login dialog, chosen by whether the message
        // contains the password-expired phrase. Any other code hides the list behind the no-data
        // text.
        if (carListEntity.getCode() == 1) {
            tvNodata2.setVisibility(View.GONE);
            tvCarlist.setVisibility(View.VISIBLE);
            tvNodata2.setText("");
            ToastUtil.show(CarListActivity.this, carListEntity.getMsg());
        } else if (carListEntity.getCode() == 9) {
            if (carListEntity.getMsg().indexOf("密码已到期") == -1) {
                showdialog(CarListActivity.this);
            } else {
                showdialog1(CarListActivity.this);
            }
        } else {
            tvNodata2.setVisibility(View.VISIBLE);
            tvCarlist.setVisibility(View.GONE);
            tvNodata2.setText(getString(R.string.bd_warning6));
        }
        // Runs for every code, including 9. The adapter redraws from carListEntity, so whatever
        // truck list the new response carries replaces the old rows; a null list gives zero rows.
        adapter.setData(carListEntity.getUsertrucks());
    }

    //账号在其他设备登录时的提示，跳转到登录页
    public void showdialog(Activity activity1) {
        // activity1 is used for the dialog and the intent, while startActivity runs on this
        // activity; the current screen is not finished.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity1, loginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    //密码过期时的提示，跳转到登录页
    public void showdialog1(Activity activity1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
        builder.setTitle("密码过期提醒");
        // Reads the message from carListEntity, so it depends on parseObject having just stored
        // the response.
        builder.setMessage(carListEntity.getMsg());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity1, loginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    private class MyAdapter extends BaseAdapter {
        List<CarListEntity.UsertrucksBean> usertrucksBeans;

        public void setData(List<CarListEntity.UsertrucksBean> usertrucksBeans) {
            this.usertrucksBeans = usertrucksBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counts from carListEntity, so the list has zero rows before the first response or
            // when the response has no truck list.
            if (carListEntity != null && carListEntity.getUsertrucks() != null) {
                return carListEntity.getUsertrucks().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Inflates a new row view on every call instead of reusing the recycled view passed
            // in.
            View itemView = View.inflate(getApplication(), R.layout.car_item, null);
            TextView tv_carname = (TextView) itemView.findViewById(R.id.tv_carname);
            TextView txtv_delete = (TextView) itemView.findViewById(R.id.txtv_delete);
            // The listener captures this row's position and looks up the truck id in carListEntity
            // when it is tapped.
            txtv_delete.setOnClickListener(v -> deleteDialog(carListEntity.getUsertrucks().get(position).getId()));
            if (carListEntity.getUsertrucks() != null) {
                // The row text is the 1-based index, three spaces, then the truck number: position
                // 0 with truck number AB123 reads "1   AB123".
                tv_carname.setText((position + 1) + "" + "   " + carListEntity.getUsertrucks().get(position).getTruck_no());
            }
            return itemView;
        }
    }
}
