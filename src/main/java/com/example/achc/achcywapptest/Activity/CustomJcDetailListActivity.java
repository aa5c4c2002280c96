package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;

public class CustomJcDetailListActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView tvJccustomname;
    TextView tvKkd;
    TextView tvYkwt;
    ExpandableListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customjcdetail);
        ButterKnife.bind(this);
    }
}
