/*
 * Searches entrusts by date range, customer, product, form number, order number, destination and a
 * validity flag. The results appear in one flat list with three indented levels: destination, then
 * order, then entrust. The form starts with the last 30 days and the customer, destination and
 * order held in F. Tapping an order row opens OrderDescActivity, and tapping an entrust row opens
 * SendOrderDescActivity. Once a search has run, coming back to this screen runs it again. When
 * F.clickpage is 5, check boxes and a select/cancel bar appear, and the checked form numbers go to
 * EntrustCalls.cancel, after which the search reruns.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.example.achc.achcywapptest.view.XListView;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.SelectEntrustTjEntity;
import com.example.achc.achcywapptest.entity.SelectEntrustTjEntity.EntrustdecBean;
import com.example.achc.achcywapptest.entity.SelectEntrustTjEntity.FixedQueryDataModel;
import com.example.achc.achcywapptest.entity.SelectEntrustTjEntity.FixedQueryOrdersDataModel;
import com.example.achc.achcywapptest.entity.SelectEntrustTjEntity.FixedQueryPacksDataModel;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.OnMultiClickListener;
import com.example.achc.achcywapptest.utils.Services_Interface;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds entrusts by the form, grouped destination → order → entrust; page 5 cancels the checked ones.
 */
public class SelectEntrustActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView tvStartdate;
    TextView tvEnddate;
    EditText etStartdate;
    ImageButton btnstartdate;
    EditText etEnddate;
    ImageButton btnenddate;
    EditText etKhdh;
    EditText etCpmc;
    EditText etSearchfrmno;
    RadioButton yxqflag;
    RadioButton allflag;
    RadioGroup radioGroupflag;
    Button btQuery;
    LinearLayout tvSelect;
    TextView tvNodata2;
    XListView tvSelview;
    Button btQuanxuan;
    Button btFanxuan;
    Button btQuanbuxuan;
    Button btZhuxiao;
    RelativeLayout rlCheck;
    TextView yddd;
    EditText etSearchddno;
    private MyAdapter adapter;
    /**
     * Set by the first search, so onRestart only searches again after the user has searched at
     * least once.
     */
    private boolean queried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectentrust);
        ButterKnife.bind(this);
        initial();
        adapter = new MyAdapter();
        tvSelview.setAdapter(adapter);
        tvSelview.setPullRefreshEnable(false);
        tvSelview.setPullLoadEnable(false);
        // Dates use a four-digit year and two-digit month and day separated by slashes, the same
        // shape pickDate writes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Calendar c = Calendar.getInstance();
        etEnddate.setText(sdf.format(c.getTime()));
        // The start date is 30 days before today; Calendar.add carries across month and year
        // boundaries.
        c.add(Calendar.DAY_OF_MONTH, -30);
        etStartdate.setText(sdf.format(c.getTime()));
        etKhdh.setText(F.khdh);
        yddd.setText(F.yddd);
        etSearchddno.setText(F.ddNo);
        // The bar shows only when F.clickpage is 5, and getView applies the same test to each
        // row's box.
        rlCheck.setVisibility(F.clickpage == 5 ? View.VISIBLE : View.GONE);
        btnstartdate.setOnClickListener(v -> pickDate(etStartdate));
        btnenddate.setOnClickListener(v -> pickDate(etEnddate));
        btQuery.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                query();
            }
        });
        //订单行进入开委托单，委托单行进入委托单明细
        tvSelview.setOnItemClickListener((parent, view, position, id) -> {
            // The click position runs one ahead of the rows index, so position 1 maps to rows[0].
            // Destination rows match neither branch, and tapping them does nothing.
            Object row = adapter.rows.get(position - 1);
            if (row instanceof FixedQueryOrdersDataModel) {
                startActivity(new Intent(this, OrderDescActivity.class).putExtra("ddno", ((FixedQueryOrdersDataModel) row).getOrderNo()));
            } else if (row instanceof FixedQueryPacksDataModel) {
                startActivity(new Intent(this, SendOrderDescActivity.class).putExtra("frmno", ((FixedQueryPacksDataModel) row).getStr1()));
            }
        });
        btQuanxuan.setOnClickListener(v -> adapter.check(1));
        btFanxuan.setOnClickListener(v -> adapter.check(2));
        btQuanbuxuan.setOnClickListener(v -> adapter.check(0));
        btZhuxiao.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                cancelChecked();
            }
        });
    }

    @Override
    protected void initial() {
        super.initial();
        initToolbar();
        setToolbarTitle(getString(R.string.wt_title_select));
        setToolbarNavIcon(R.mipmap.back100);
    }

    /**
     * Runs when the user comes back from another activity, such as after creating an entrust in
     * OrderDescActivity, so the results reflect any change made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (queried) {
            query();
        }
    }

    private void pickDate(EditText target) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog months start at zero, hence month + 1, and %02d pads, so month index 2
        // with day 5 prints as year/03/05. The picker always opens at today, not at the field's
        // current value.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> target.setText(String.format("%d/%02d/%02d", year, month + 1, dayOfMonth)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    //按条件查询委托单
    private void query() {
        queried = true;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("startdate", etStartdate.getText().toString().trim());
        params.put("enddate", etEnddate.getText().toString().trim());
        params.put("khdh", etKhdh.getText().toString().trim());
        params.put("cpmc", etCpmc.getText().toString().trim());
        params.put("frmno", etSearchfrmno.getText().toString().trim());
        params.put("ddno", etSearchddno.getText().toString().trim());
        // yddd is a TextView filled from F.yddd, and its text is sent untrimmed.
        params.put("yddd", yddd.getText().toString());
        // Sends 1 when yxqflag is checked and 0 for any other choice in the group.
        params.put("flag", yxqflag.isChecked() ? 1 : 0);
        EntrustCalls.post(this, Services_Interface.wtcxtj, params, response -> {
            SelectEntrustTjEntity entity = new Gson().fromJson(response, SelectEntrustTjEntity.class);
            // For code 9, ok is called only for what it does itself; its result is not used, and
            // the list is then cleared like any other failure.
            if (entity.getCode() == 9) {
                EntrustCalls.ok(this, entity.getCode(), entity.getMsg());
            }
            // Any code other than 1 empties the list, and because setData also clears checked, it
            // empties the selection too.
            adapter.setData(entity.getCode() == 1 ? entity.getEntrustdec() : new ArrayList<EntrustdecBean>());
            // The no-data text shows exactly when the flattened rows are empty.
            tvNodata2.setVisibility(adapter.rows.isEmpty() ? View.VISIBLE : View.GONE);
            tvNodata2.setText(R.string.cl_warning1);
        });
    }

    //注销选中的委托单
    private void cancelChecked() {
        // checked holds form numbers, not rows; when it is empty, a toast appears and no request
        // is sent.
        if (adapter.checked.isEmpty()) {
            ToastUtil.show(this, getString(R.string.wt_nochecked));
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.dialog_title);
        dialog.setMessage(getString(R.string.wt_cancelsure, adapter.checked.size()));
        // Form numbers are joined with commas, so {"A","B"} becomes "A,B", in HashSet order rather
        // than list order. query is handed to cancel as the follow-up step.
        dialog.setPositiveButton(R.string.dialog_btnsure, (d, which) -> EntrustCalls.cancel(this, TextUtils.join(",", adapter.checked), this::query));
        dialog.setNegativeButton(R.string.dialog_btncancel, null);
        dialog.create().show();
    }

    /**
     * Groups the entrusts by destination, then order, as HuayandanListActivity groups its sheets;
     * rows holds the three levels flattened in display order.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Each element's type decides its layout in getView and its action in the item click
         * listener, and positions index into it directly.
         */
        List<Object> rows = new ArrayList<Object>();
        /**
         * Keyed by form number (str1), so a check survives redraws, and two rows with the same
         * number share one entry.
         */
        Set<String> checked = new HashSet<String>();

        void setData(List<EntrustdecBean> beans) {
            List<FixedQueryDataModel> fixed = new ArrayList<FixedQueryDataModel>();
            for (EntrustdecBean bean : beans) {
                // Destinations and orders are found by linear search and kept in first-seen order.
                // For example, beans (P1,D1,F1), (P2,D2,F2) and (P1,D1,F3) give P1 → D1 → F1, F3
                // and then P2 → D2 → F2.
                FixedQueryDataModel place = null;
                for (FixedQueryDataModel model : fixed) {
                    if (model.getYddd().equals(bean.getYddd())) place = model;
                }
                if (place == null) {
                    place = new FixedQueryDataModel();
                    place.setYddd(bean.getYddd());
                    place.setOrders(new ArrayList<FixedQueryOrdersDataModel>());
                    fixed.add(place);
                }
                FixedQueryOrdersDataModel order = null;
                for (FixedQueryOrdersDataModel model : place.getOrders()) {
                    // Orders are matched only inside their own destination, so the same order
                    // number under two destinations yields two order rows.
                    if (model.getOrderNo().equals(bean.getDdno())) order = model;
                }
                if (order == null) {
                    order = new FixedQueryOrdersDataModel();
                    order.setOrderNo(bean.getDdno());
                    // The product text comes from the first bean of each order; cpname on later
                    // beans for that order is not used.
                    order.setOrderSpecification(bean.getCpname());
                    order.setPacks(new ArrayList<FixedQueryPacksDataModel>());
                    place.getOrders().add(order);
                }
                // Every bean becomes its own entrust row: str1 is the form number, str2 ytnum,
                // str3 state and str4 cno, and the bean itself is kept via setQuery.
                FixedQueryPacksDataModel pack = new FixedQueryPacksDataModel();
                pack.setQuery(bean);
                pack.setStr1(bean.getFrmno());
                pack.setStr2(bean.getYtnum());
                pack.setStr3(bean.getState());
                pack.setStr4(bean.getCno());
                order.getPacks().add(pack);
            }
            rows.clear();
            for (FixedQueryDataModel place : fixed) {
                rows.add(place);
                for (FixedQueryOrdersDataModel order : place.getOrders()) {
                    rows.add(order);
                    rows.addAll(order.getPacks());
                }
            }
            // Checks are dropped on every reload, so nothing stays selected after a cancel and the
            // search that follows it.
            checked.clear();
            notifyDataSetChanged();
        }

        /** 0 none, 1 all, 2 invert. */
        void check(int mode) {
            // Only entrust rows take part. For example, with rows F1 and F2 and checked {F1}, mode
            // 2 gives {F2}. Mode 0, or any value other than 1 or 2, empties the set.
            for (Object row : rows) {
                if (row instanceof FixedQueryPacksDataModel) {
                    String frmno = ((FixedQueryPacksDataModel) row).getStr1();
                    if (mode == 1 || (mode == 2 && !checked.contains(frmno))) {
                        checked.add(frmno);
                    } else {
                        checked.remove(frmno);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new view is inflated on every call and the recycled one is ignored, so the
            // listener attached below always belongs to this row's box.
            Object row = rows.get(position);
            // Destination rows show a marker followed by the destination name.
            if (row instanceof FixedQueryDataModel) {
                View itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level1, null);
                ((TextView) itemView.findViewById(R.id.title_level1)).setText("\u25BD " + ((FixedQueryDataModel) row).getYddd());
                return itemView;
            }
            if (row instanceof FixedQueryOrdersDataModel) {
                FixedQueryOrdersDataModel order = (FixedQueryOrdersDataModel) row;
                View itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level2, null);
                ((TextView) itemView.findViewById(R.id.title_level2)).setText("      " + order.getOrderNo() + "  " + order.getOrderSpecification());
                return itemView;
            }
            // Any row that is neither a destination nor an order is treated as an entrust row.
            FixedQueryPacksDataModel pack = (FixedQueryPacksDataModel) row;
            View itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level4, null);
            ((TextView) itemView.findViewById(R.id.tv_title_2)).setText(pack.getStr1());
            ((TextView) itemView.findViewById(R.id.tv_title_3)).setText(pack.getStr2());
            ((TextView) itemView.findViewById(R.id.tv_title_4)).setText(pack.getStr3());
            ((TextView) itemView.findViewById(R.id.tv_title_5)).setText(pack.getStr4());
            CheckBox cb = itemView.findViewById(R.id.cb_entrust);
            cb.setVisibility(F.clickpage == 5 ? View.VISIBLE : View.GONE);
            // The state is set before the listener is attached, so setChecked does not trigger it.
            cb.setChecked(checked.contains(pack.getStr1()));
            // Writes straight into checked, which cancelChecked and the bar's buttons read.
            cb.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checked.add(pack.getStr1());
                } else {
                    checked.remove(pack.getStr1());
                }
            });
            return itemView;
        }
    }
}
