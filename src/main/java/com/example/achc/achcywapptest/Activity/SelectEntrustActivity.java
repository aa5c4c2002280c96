package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectentrust);
        ButterKnife.bind(this);
    }
}
