/*
 * Shows a customer's test sheets, passed in as JSON, as a grouped list with three levels: a
 * heading per date or per place, a product row under it, and one detail row per sheet. onCreate
 * parses the intent extra, picks the grouping through flag, and hands the sheets to
 * MyAdapter.setData, which builds the tree and flattens it into rows tagged with their level.
 * getView then draws each row from that tag. Pull-to-refresh and load-more both run a delayed task
 * on the main thread that draws down the shared pullsLeft counter. Detail cells with a file
 * attached open WebviewActivity when tapped.
 */
package com.example.achc.achcywapptest.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.HydListEntity;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.ToastUtil;
import com.example.achc.achcywapptest.view.XListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The activity is its own XListView listener, so both pull gestures on the list call onRefresh and
 * onLoadMore here.
 */
public class HuayandanListActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then, so no
     * code may touch them earlier.
     */
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    XListView tvOrderlist;
    TextView tvCustnameorder;
    TextView title1;
    TextView title2;
    /**
     * Parsed from the intent in onCreate; getCount reads its code to decide whether any rows show
     * at all.
     */
    private HydListEntity hydListEntity;
    /**
     * A value of 1 groups headings by getApplydate and shows getYddd in the detail row, and 0
     * swaps the two. setData and getView both read it, so it must be set before setData runs.
     */
    private int flag = 1;
    private MyAdapter adapter;
    /**
     * Created in onCreate on the main thread, so the delayed pull tasks run on that thread and may
     * touch the list views.
     */
    private Handler handler;
    /**
     * This counter is shared by refresh and load-more. After it drops to zero, further pulls only
     * reset the header or footer, so the list reloads for nineteen pulls in total.
     */
    private int pullsLeft = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_huayandan_list);
        // Must come before the next line, which writes to a bound view.
        ButterKnife.bind(this);
        tvCustnameorder.setText(F.khname);
        // Date headings (flag 1) are chosen only when F.radiobutton equals the R.string.bydate
        // text. Any other value, null included, gives place headings (flag 0).
        if (getResources().getString(R.string.bydate).equals(F.radiobutton)) {
            //提货
            title1.setText("提货日期");
            title2.setText("预达地点");
            flag = 1;
        } else {
            title1.setText("预达地点");
            title2.setText("提货日期");
            flag = 0;
        }
        // The caller must put the JSON under the extra "s". Without it, fromJson returns null and
        // the getHuayandan call below throws.
        String json = getIntent().getStringExtra("s");
        hydListEntity = new Gson().fromJson(json, HydListEntity.class);
        adapter = new MyAdapter();
        // The adapter is attached first. setData ends with notifyDataSetChanged, so the list
        // redraws with the grouped rows.
        tvOrderlist.setAdapter(adapter);

        adapter.setData(hydListEntity.getHuayandan());

        ininData();

        initial();

        // Both gestures reach this activity through the listener registered two lines below.
        tvOrderlist.setPullRefreshEnable(true);

        tvOrderlist.setPullLoadEnable(true);

        tvOrderlist.setXListViewListener(this);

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
        setToolbarTitle(getString(R.string.toolbartitle_29));
        setToolbarNavIcon(R.mipmap.back100);
    }

    @Override
    public void onRefresh() {
        // The delay is two seconds. pullsLeft is decremented before the check, so the first pull takes
        // it from 20 to 19.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullsLeft--;
                if (pullsLeft > 0) {
                    ininData();
                    tvOrderlist.stopRefresh();

                    //设置刷新时间
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    // The header shows the time of the last completed refresh, as hours and
                    // minutes.
                    tvOrderlist.setRefreshTime(sdf.format(date));
                    ToastUtil.show(HuayandanListActivity.this,getString(R.string.ty_warning2));
                } else {
                    tvOrderlist.stopRefresh();
                }
            }
        }, 2000);
    }

    /**
     * Uses the same pullsLeft counter as onRefresh, so each load-more uses up a reload that a
     * refresh could have had. Unlike onRefresh, it records no refresh time.
     */
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullsLeft--;
                if (pullsLeft > 0) {
                    ininData();
                    // stopRefresh also ends the load-more and puts the footer back.
                    tvOrderlist.stopRefresh();
                    ToastUtil.show(HuayandanListActivity.this,getString(R.string.ty_warning2));
                } else {
                    tvOrderlist.stopRefresh();
                }
            }
        }, 2000);
    }


    private void ininData() {


    }

    /**
     * Keeps the flattened rows in fixedHydBeanss. Each entry maps "level" to 1, 2 or 3 and "data"
     * to the heading, product or detail model for that row.
     */
    private class MyAdapter extends BaseAdapter {


        List<HydListEntity.HydBean> hydBeans;
        /**
         * getCount and getView index into this list by list position.
         */
        ArrayList<HashMap<String, Object>> fixedHydBeanss = new ArrayList<HashMap<String, Object>>();

        /**
         * Groups the sheets in one pass. For each bean it finds the heading whose titleLevel1
         * equals the bean's key (applydate for flag 1, yddd for flag 0), then the product under it
         * titled with cpname, then adds a detail unless one with the same id is already there.
         * Groups keep the order in which their key first appears. Example with flag 1: beans
         * (D1,P,id 1), (D1,P,id 2), (D1,Q,id 3), (D2,P,id 4) give D1 with P [1,2] and Q [3], then
         * D2 with P [4].
         */
        public void setData(List<HydListEntity.HydBean> hydBeans) {
            this.hydBeans = hydBeans;
            //生成模型
            List<HydListEntity.FixedTestSheetDataModel> fixed = new ArrayList<>();

            // hydBeans must not be null; an empty list yields no rows.
            for (int i = 0; i < hydBeans.size(); i++) {
                HydListEntity.HydBean hydBean = hydBeans.get(i);

                // Below API 24 the whole grouping is skipped, so fixed stays empty and the list
                // shows no rows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //获取相同预达日期
                    List<HydListEntity.FixedTestSheetDataModel> collect = fixed.stream().filter(model -> {
                        if (flag == 1) {
                            if (hydBean.getApplydate().equals(model.getTitleLevel1())) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            if (hydBean.getYddd().equals(model.getTitleLevel1())) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }).collect(Collectors.toList());

                    // There is no heading for this key yet, so a new heading is built holding one
                    // product, which holds this one detail.
                    if (collect.size() == 0) {
                        //构造模型 相同的预达日期
                        HydListEntity.FixedTestSheetDataModel fixedModel = new HydListEntity.FixedTestSheetDataModel();

                        //测试单数据
                        HydListEntity.FixedTestSheetDetailsDataModel testsheetFixedModel = new HydListEntity.FixedTestSheetDetailsDataModel();
                        testsheetFixedModel.setTestsheet(hydBean);
                        // The detail's first column shows whichever of the two fields is not used
                        // for the heading.
                        if (flag == 1) {
                            testsheetFixedModel.setStr1(hydBean.getYddd());

                        } else {
                            testsheetFixedModel.setStr1(hydBean.getApplydate());
                        }

                        testsheetFixedModel.setStr2(hydBean.getStnum());
                        // str3 and str4 show " > " when the sheet has file7 or file28 and " - "
                        // otherwise. getView makes only the " > " cells tappable.
                        testsheetFixedModel.setStr3(TextUtils.isEmpty(hydBean.getFile7()) ? " - " : " > ");
                        testsheetFixedModel.setStr4(TextUtils.isEmpty(hydBean.getFile28()) ? " - " : " > ");

                        //设置相同的大类型
                        HydListEntity.FixedTestSheetPackTypesDataModel packTypesModel = new HydListEntity.FixedTestSheetPackTypesDataModel();
                        packTypesModel.setTitlePackType(hydBean.getCpname());


                        ArrayList<HydListEntity.FixedTestSheetDetailsDataModel> testsheetModels = new ArrayList<HydListEntity.FixedTestSheetDetailsDataModel>();
                        testsheetModels.add(testsheetFixedModel);

                        //设置相同的明细
                        packTypesModel.setDetails(testsheetModels);


                        if (flag == 1) {
                            fixedModel.setTitleLevel1(hydBean.getApplydate());

                        } else {
                            fixedModel.setTitleLevel1(hydBean.getYddd());
                        }
                        ArrayList<HydListEntity.FixedTestSheetPackTypesDataModel> packTypesModels = new ArrayList<HydListEntity.FixedTestSheetPackTypesDataModel>();
                        packTypesModels.add(packTypesModel);


                        //设置相同的预达日期下面的所有产品归类
                        fixedModel.setPackTypes(packTypesModels);

                        fixed.add(fixedModel);
                    } else {
                        //如果有相同的预达日期
                        HydListEntity.FixedTestSheetDataModel fixedModel = collect.get(0);

                        //判断 相同类型下面的 相同预达日期
                        List<HydListEntity.FixedTestSheetPackTypesDataModel> fixedTestSheetPackTypesDataModels =
                                fixedModel.getPackTypes().stream().filter(model -> model.getTitlePackType().equals(hydBean.getCpname())).collect(Collectors.toList());

                        //设置相同预达日期下面的 相同类型的测试单明细
                        if (fixedTestSheetPackTypesDataModels.size() == 0) {
                            //该类型 下没有 相同预达日期

                            //构造最里面的单据
                            HydListEntity.FixedTestSheetDetailsDataModel testsheetFixedModel = new HydListEntity.FixedTestSheetDetailsDataModel();
                            testsheetFixedModel.setTestsheet(hydBean);
                            if (flag == 1) {
                                testsheetFixedModel.setStr1(hydBean.getYddd());

                            } else {
                                testsheetFixedModel.setStr1(hydBean.getApplydate());
                            }
                            testsheetFixedModel.setStr2(hydBean.getStnum());
                            testsheetFixedModel.setStr3(TextUtils.isEmpty(hydBean.getFile7()) ? " - " : " > ");
                            testsheetFixedModel.setStr4(TextUtils.isEmpty(hydBean.getFile28()) ? " - " : " > ");

                            //最里层设置完成 设置这层往上
                            HydListEntity.FixedTestSheetPackTypesDataModel packTypesModel = new HydListEntity.FixedTestSheetPackTypesDataModel();
                            packTypesModel.setTitlePackType(hydBean.getCpname());


                            ArrayList<HydListEntity.FixedTestSheetDetailsDataModel> testsheetModels = new ArrayList<HydListEntity.FixedTestSheetDetailsDataModel>();
                            testsheetModels.add(testsheetFixedModel);

                            //设置相同的明细
                            packTypesModel.setDetails(testsheetModels);
                            //如果不存在改类型
                            //把该同预达日期下的此新类型项目增加进去

                            ArrayList<HydListEntity.FixedTestSheetPackTypesDataModel> packTypesModels = new ArrayList<HydListEntity.FixedTestSheetPackTypesDataModel>();

                            // Copies the existing products first, so earlier products keep their
                            // order and the new product goes last.
                            if (fixedModel.getPackTypes().size() > 0) {
                                packTypesModels.addAll(fixedModel.getPackTypes());
                            }
                            //添加一个新类型
                            packTypesModels.add(packTypesModel);


                            //设置相同的预达日期下面的所有产品归类
                            fixed.get(fixed.indexOf(fixedModel)).setPackTypes(packTypesModels);
                        } else {
                            HydListEntity.FixedTestSheetPackTypesDataModel packTypesDataModelModel = fixedTestSheetPackTypesDataModels.get(0);

                            //判断下该测试单是否存在
                            List<HydListEntity.FixedTestSheetDetailsDataModel> collect1 = packTypesDataModelModel.getDetails().stream().filter(model -> (hydBean.getId() == model.getTestsheet().getId())).collect(Collectors.toList());
                            if (collect1.size() == 0) {
                                HydListEntity.FixedTestSheetDetailsDataModel testsheetFixedModel = new HydListEntity.FixedTestSheetDetailsDataModel();
                                testsheetFixedModel.setTestsheet(hydBean);
                                if (flag == 1) {
                                    testsheetFixedModel.setStr1(hydBean.getYddd());

                                } else {
                                    testsheetFixedModel.setStr1(hydBean.getApplydate());
                                }
                                testsheetFixedModel.setStr2(hydBean.getStnum());
                                testsheetFixedModel.setStr3(TextUtils.isEmpty(hydBean.getFile7()) ? " - " : " > ");
                                testsheetFixedModel.setStr4(TextUtils.isEmpty(hydBean.getFile28()) ? " - " : " > ");

                                ArrayList<HydListEntity.FixedTestSheetDetailsDataModel> testsheetModels = new ArrayList<HydListEntity.FixedTestSheetDetailsDataModel>();

                                if (packTypesDataModelModel.getDetails().size() > 0) {
                                    testsheetModels.addAll(packTypesDataModelModel.getDetails());
                                }
                                testsheetModels.add(testsheetFixedModel);

                                // Replaces the product's detail list with the copy that has the
                                // new detail added at the end.
                                fixed.get(fixed.indexOf(fixedModel)).getPackTypes().get(fixedModel.getPackTypes().indexOf(packTypesDataModelModel)).setDetails(testsheetModels);

                            } else {
                                continue;
                            }
                        }

                    }

                }


            }
            //处理数据
            fixedHydBeanss.clear();
            // After the old rows are cleared, the tree is flattened depth first: each heading row
            // is followed by its products, and each product by its details. The example above
            // gives nine rows: D1, P, 1, 2, Q, 3, D2, P, 4.
            for (int i = 0; i < fixed.size(); i++) {
                HydListEntity.FixedTestSheetDataModel fixedTestSheetDataModel = fixed.get(i);
                fixedHydBeanss.add(new HashMap<String, Object>() {
                    {
                        put("level", 1);
                        put("data", fixedTestSheetDataModel);

                    }
                });
                for (int j = 0; j < fixedTestSheetDataModel.getPackTypes().size(); j++) {

                    HydListEntity.FixedTestSheetPackTypesDataModel fixedTestSheetPackTypesDataModel = fixedTestSheetDataModel.getPackTypes().get(j);
                    fixedHydBeanss.add(new HashMap<String, Object>() {

                        {
                            put("level", 2);
                            put("data", fixedTestSheetPackTypesDataModel);
                        }
                    });

                    for (int k = 0; k < fixedTestSheetPackTypesDataModel.getDetails().size(); k++) {

                        HydListEntity.FixedTestSheetDetailsDataModel fixedTestSheetDetailsDataModel = fixedTestSheetPackTypesDataModel.getDetails().get(k);
                        fixedHydBeanss.add(new HashMap<String, Object>() {

                            {
                                put("level", 3);
                                put("data", fixedTestSheetDetailsDataModel);
                            }
                        });
                    }
                }
            }
            // Makes the list call getCount and getView again for the new rows.
            notifyDataSetChanged();
        }

        /**
         * Rows show only when the parsed response exists and its code is 1. Any other code gives
         * an empty list, even though setData has built the rows.
         */
        @Override
        public int getCount() {
            if (hydListEntity != null) {
                if (hydListEntity.getCode() == 1) {
                    return fixedHydBeanss.size();
                }
            }
            return 0;
        }

        /**
         * getItem and getItemId give fixed values and play no part in the row content; getView
         * reads fixedHydBeanss directly.
         */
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
            View itemView = null;
            HashMap<String, Object> stringObjectHashMap = fixedHydBeanss.get(position);
            // setData writes only levels 1 to 3, so one branch below always runs and itemView is
            // set.
            int level = (int) stringObjectHashMap.get("level");
            if (level == 1) {
                HydListEntity.FixedTestSheetDataModel data = (HydListEntity.FixedTestSheetDataModel) stringObjectHashMap.get("data");
                itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level1, null);
                TextView title_level1 = itemView.findViewById(R.id.title_level1);

                if (flag == 1) {
                    // Date headings show only the characters at indices 5 to 9 of the key, so the
                    // key needs at least ten characters or substring throws.
                    title_level1.setText("\u25BD " + data.getTitleLevel1().substring(5, 10));
                } else {
                    title_level1.setText("\u25BD " + data.getTitleLevel1());
                }
                title_level1.setTextColor(Color.BLACK);
            } else if (level == 2) {
                HydListEntity.FixedTestSheetPackTypesDataModel data = (HydListEntity.FixedTestSheetPackTypesDataModel) stringObjectHashMap.get("data");
                itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level2, null);
                TextView title_level2 = itemView.findViewById(R.id.title_level2);
                // The six spaces indent the product under its heading.
                title_level2.setText("      " + data.getTitlePackType());
            } else if (level == 3) {
                HydListEntity.FixedTestSheetDetailsDataModel data = (HydListEntity.FixedTestSheetDetailsDataModel) stringObjectHashMap.get("data");
                itemView = View.inflate(getApplicationContext(), R.layout.entrustlist_item_level4, null);
                TextView item1 = itemView.findViewById(R.id.tv_title_2);

                // With flag 0, the first column holds applydate and is cut the same way as date
                // headings. With flag 1, it holds yddd and is shown whole.
                if (flag == 1) {
                    item1.setText(data.getStr1());
                } else {
                    item1.setText(data.getStr1().substring(5, 10));
                }
                TextView item2 = itemView.findViewById(R.id.tv_title_3);
                item2.setText(data.getStr2());
                TextView item3 = itemView.findViewById(R.id.tv_title_4);
                item3.setText(data.getStr3());
                TextView item4 = itemView.findViewById(R.id.tv_title_5);
                item4.setText(data.getStr4());

                // Only cells showing " > " get a listener; a " - " cell stays plain.
                if (!TextUtils.isEmpty(data.getTestsheet().getFile7())) {
                    item3.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Only the finger lifting on the cell opens the sheet; a scroll that starts
                            // here ends in a cancel and opens nothing. Returning true takes the touch,
                            // so the window hands this cell the rest of it, the lift included.
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                Intent intent = new Intent(HuayandanListActivity.this, WebviewActivity.class);
                                intent.putExtra("filelist", data.getTestsheet().getFile7());
                                startActivity(intent);
                            }
                            return true;
                        }
                    });
                }

                // Handled the same way as the file7 cell, but opens the file28 value.
                if (!TextUtils.isEmpty(data.getTestsheet().getFile28())) {
                    item4.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                Intent intent = new Intent(HuayandanListActivity.this, WebviewActivity.class);
                                intent.putExtra("filelist", data.getTestsheet().getFile28());
                                startActivity(intent);
                            }
                            return true;
                        }
                    });
                }

            }


            return itemView;
        }
    }
}
