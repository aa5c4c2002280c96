package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;

public class SendOrderDescActivity extends BaseActivity {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    TextView ddno;
    TextView yydw;
    TextView khmc;
    TextView khdh;
    TextView cpmc;
    TextView cpbh;
    TextView zydd;
    EditText ytsl;
    EditText ktch;
    EditText thry;
    TextView stsl;
    TextView thch;
    TextView ccdh;
    TextView hybh;
    TextView ccsj;
    Button btSend;
    Button bt1Back;
    LinearLayout rlSend;
    Button bt2Back;
    LinearLayout rlQuery;
    Button btCancel;
    Button bt3Back;
    LinearLayout rlCancle;
    LinearLayout lStsl;
    LinearLayout lThch;
    LinearLayout lCcdh;
    LinearLayout lCcsj;
    Spinner spinner;
    Spinner spinner01;
    LinearLayout lwYtsl;
    LinearLayout llKtch;
    TextView ytsl1;
    LinearLayout lYtsl1;
    Button btBack;
    Spinner ydddno;
    EditText yddd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendorderdesc);
        ButterKnife.bind(this);
    }
}
