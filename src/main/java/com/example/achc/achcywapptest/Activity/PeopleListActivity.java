/*
 * Shows a server-fetched list of phone entries with pull-to-refresh, tap to open an entry, long
 * press to delete it, and a toolbar button to add one. onCreate binds views, installs the adapter
 * and listeners, and calls ininData, which posts the QueryPhone request using F.phone and F.token.
 * parseObject stores the decoded response in peopleListEntity, which the adapter reads directly
 * for its row count and row text. Opening or adding an entry hands its details to BDPeopleActivity
 * through static fields of F and finishes this screen. A response code of 9 shows a dialog that
 * leads to loginPageActivity.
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
import com.example.achc.achcywapptest.entity.BDDeleteEntity;
import com.example.achc.achcywapptest.entity.PeopleListEntity;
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

public class PeopleListActivity extends BaseActivity implements XListView.IXListViewListener{
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightFrame)
    FrameLayout toolbarRightFrame;
    @BindView(R.id.tv_peoplelist)
    XListView tvPeoplelist;
    /**
     * Created in onCreate on the main thread, so the delayed refresh and load-more runnables it
     * posts run on the main thread and can touch views.
     */
    private Handler handler;
    /**
     * One budget shared by onRefresh and onLoadMore, and nothing in this class resets it, so pulls
     * in either direction use it up together.
     */
    private int pullsLeft = 20;//剩余刷新次数
    private MyAdapter adapter;
    /**
     * The last decoded list response. It stays null until the first reply arrives, and the adapter
     * reads the list from here rather than from the list passed to setData.
     */
    private PeopleListEntity peopleListEntity;
    @BindView(R.id.tv_nodata2)
    TextView tvNodata2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_peoplelist);
        ButterKnife.bind(this);
        // The adapter is attached before ininData runs, so parseObject always has an adapter to
        // push data into.
        adapter = new MyAdapter();
        tvPeoplelist.setAdapter(adapter);
        ininData();
        initial();
        tvPeoplelist.setPullRefreshEnable(true);
        tvPeoplelist.setPullLoadEnable(true);
        tvPeoplelist.setXListViewListener(this);
        tvPeoplelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
//            点击人员后到人员绑定界面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens BDPeopleActivity and closes this list. The chosen entry is then
                // handed over through F, with bdpeople set to 0 and the entry's name, number and
                // id.
                Intent intent = new Intent(PeopleListActivity.this, BDPeopleActivity.class);
                PeopleListActivity.this.startActivity(intent);
                finish();
                F.bdpeople = 0;
                // The list position is reduced by one, so list position 1 maps to entry 0 of
                // getUserphones().
                F.peoplename = peopleListEntity.getUserphones().get(position-1).getPhone_name();
                F.peopleno = peopleListEntity.getUserphones().get(position-1).getPhone_no();
                F.peopleid = peopleListEntity.getUserphones().get(position-1).getId();
            }
        });
        toolbarRightFrame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The add button uses the same target screen but sets bdpeople to 1 and clears the
                // hand-over fields, using -1 as the id.
                Intent intent = new Intent(PeopleListActivity.this, BDPeopleActivity.class);
                PeopleListActivity.this.startActivity(intent);
                finish();
                F.bdpeople = 1;
                F.peoplename = "";
                F.peopleno = "";
                F.peopleid = -1;
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPeoplelist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
//            长按删除
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The same one-off position mapping as the tap handler is used to pick the id of
                // the entry to delete.
                deleteDialog(peopleListEntity.getUserphones().get(position - 1).getId());
                return true;
            }
        });
    }

    @Override
    protected void initial() {
        // Sets the toolbar title and back icon, then places a white 20 sp text label in the right
        // frame, whose clicks are handled in onCreate.
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.toolbartitle_12));
        setToolbarNavIcon(R.mipmap.back100);
        TextView textView = new TextView(activity);
        textView.setText(R.string.bd_addtruck);
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#ffffff"));
        addToolbarRightFrame(textView);
    }

    /**
     * 获取人员列表的数据
     */
    private void ininData() {
        // The list request carries only the account's mobile and token; the server reply is
        // handled in parseObject, and failures show a toast.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("mobile", F.phone);
        params.put("token", F.token);
        // The progress dialog is closed by a separate thread after about 200 ms, whether or not
        // the request has finished.
        final ProgressDialog proDialog = ProgressDialog.show(this, "", "");
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200); // milliseconds
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                proDialog.dismiss();
            }
        }.start();
        RequestQueue queue = HttpUtil.getQueue(this);
        // mobile and token from F go into the request through HttpUtil.getRequestUrl, and every
        // call uses the app's shared request queue.
        StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.example:38830/wtdapi/QueryPhone",params), new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                parseObject(response);
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(PeopleListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
            }
        });
        // Volley's backoff multiplier of 1.0 doubles the timeout on each retry, so one call allows
        // up to three attempts, with timeouts of 5 s, 10 s and 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 2, 1.0f));//超过5秒设置2次尝试请求
        queue.add(request);
    }

    @Override
    public void onRefresh() {
        // The reload starts after a 2 s delay; once pullsLeft reaches 0, the refresh spinner is only
        // stopped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pullsLeft is decreased before the check, so with a start of 20 it allows 19 reloads.
                pullsLeft = pullsLeft - 1;
                if (pullsLeft > 0) {
                    ininData();
                    // The spinner is stopped as soon as the request is queued, not when the reply
                    // arrives, and the shown time is the local clock as HH:mm, for example 14:05.
                    tvPeoplelist.stopRefresh();
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    String time = simpleDateFormat.format(date);
                    tvPeoplelist.setRefreshTime(time);
                    ToastUtil.show(PeopleListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvPeoplelist.stopRefresh();
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Works like onRefresh after a 2 s delay and draws on the same pullsLeft budget, but sets
        // no refresh time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullsLeft = pullsLeft - 1;
                if (pullsLeft > 0) {
                    ininData();
                    tvPeoplelist.stopRefresh();
                    ToastUtil.show(PeopleListActivity.this, getString(R.string.ty_warning2));
                } else {
                    tvPeoplelist.stopRefresh();
                }
            }
        }, 2000);
    }

    //    删除人员
    private void deleteDialog(final Integer id) {
        // Asks for confirmation first. Only the positive button sends DeletePhone with the entry
        // id, mobile and token, and the reply goes to parseObjectdelete.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_message);
        builder.setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.dialog_btnsure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id", id);
                params.put("mobile", F.phone);
                params.put("token", F.token);
                RequestQueue queue = HttpUtil.getQueue(PeopleListActivity.this);
                StringRequest request = new StringRequest(Request.Method.POST, HttpUtil.getRequestUrl("https://api.example:38830/wtdapi/DeletePhone", params), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseObjectdelete(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtil.show(PeopleListActivity.this, VolleyErrorHelper.getMessage(error, getApplicationContext()));
                    }
                });
                request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 2, 1.0f));//超过5秒设置2次尝试请求
                queue.add(request);
            }
        });
        builder.setNegativeButton(R.string.dialog_btncancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    private void parseObjectdelete(String response) {
        // Code 1 means the delete succeeded: the server message is shown, the thread pauses for 1
        // s, and the list is reloaded. Any other code only shows the message.
        Gson gson = new Gson();
        BDDeleteEntity bdDeleteEntity = gson.fromJson(response.toString(), BDDeleteEntity.class);
        if (bdDeleteEntity.getCode() == 1){
            ToastUtil.show(this, bdDeleteEntity.getMsg());
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            ininData();
        }else {
            ToastUtil.show(this, bdDeleteEntity.getMsg());
        }
    }

    //    获取人员列表数据的解析
    private void parseObject(String response) {
        // Code 1 with an empty list shows the no-data text and hides the list. Code 1 with entries
        // shows the list and toasts the server message. For code 9, a message that lacks the
        // phrase 密码已到期 opens showdialog, and one that contains it opens showdialog1. Any other
        // code only toasts the message.
        Gson gson = new Gson();
        peopleListEntity = new PeopleListEntity();
        peopleListEntity = gson.fromJson(response,PeopleListEntity.class);
        if (peopleListEntity.getCode() == 1){
            if(peopleListEntity.getUserphones().size()<=0){
                tvNodata2.setVisibility(View.VISIBLE);
                tvPeoplelist.setVisibility(View.GONE);
                tvNodata2.setText(getString(R.string.bd_warning7));
            }else {
                tvNodata2.setVisibility(View.GONE);
                tvPeoplelist.setVisibility(View.VISIBLE);
                tvNodata2.setText("");
                ToastUtil.show(PeopleListActivity.this, peopleListEntity.getMsg());
            }
        }else if (peopleListEntity.getCode() == 9){
            if (peopleListEntity.getMsg().indexOf("密码已到期") == -1){
                showdialog(PeopleListActivity.this);
            }else {
                showdialog1(PeopleListActivity.this);
            }
        }else {
            ToastUtil.show(PeopleListActivity.this, peopleListEntity.getMsg());
        }
        // Runs for every code, so the adapter is always told to redraw from the newly stored
        // peopleListEntity.
        adapter.setData(peopleListEntity.getUserphones());
    }
    public void showdialog(final Activity activity){
        // Confirming opens loginPageActivity; this activity is not finished, so it stays on the
        // back stack.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("异地登录提醒");
        builder.setMessage("账号在其他设备登录，请重新登录！");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(activity, loginPageActivity.class);
                startActivity(intent);
            }
        });
        builder.create().show();
    }
    public void showdialog1(final Activity activity){
        // Same flow as showdialog, but the dialog body is the server's own message taken from
        // peopleListEntity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("密码过期提醒");
        builder.setMessage(peopleListEntity.getMsg());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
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
     * A list adapter whose count and rows come straight from the outer peopleListEntity. The list
     * stored by setData is kept but not read by the other methods.
     */
    private class MyAdapter extends BaseAdapter {
        List<PeopleListEntity.UserphonesBean> userphonesBeans;

        public void setData(List<PeopleListEntity.UserphonesBean> userphonesBeans) {
            this.userphonesBeans = userphonesBeans;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 while no response has been parsed or the response has no list, so an empty
            // or failed load shows no rows.
            int c = 0;
            if (null != peopleListEntity) {
                if (null != peopleListEntity.getUserphones()) {
                    c = peopleListEntity.getUserphones().size();
                }
            }
            return c;
        }

        @Override
        public Object getItem(int position) {
            // No item or id is exposed; the click handlers look entries up by position in
            // peopleListEntity instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on each call, without reusing convertView, and fills it as a
            // localized label, " : ", then the entry's name or number.
            View itemView = View.inflate(getApplication(), R.layout.people_item, null);
            TextView tvPeoplename = (TextView) itemView.findViewById(R.id.tv_peoplename);
            TextView tvPeopleno = (TextView) itemView.findViewById(R.id.tv_peopleno);
            if (peopleListEntity.getUserphones() != null) {
                tvPeoplename.setText(getString(R.string.people_name)+" : "+ peopleListEntity.getUserphones().get(position).getPhone_name());
                tvPeopleno.setText(getString(R.string.people_no)+" : "+ peopleListEntity.getUserphones().get(position).getPhone_no());
            }
            return itemView;
        }
    }
}
