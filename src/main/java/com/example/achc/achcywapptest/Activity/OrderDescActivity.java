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

public class OrderDescActivity extends BaseActivity {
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
    Button klwtd;
    Button cancel;
    LinearLayout lwYtsl;
    LinearLayout llKtch;
    EditText copysl;
    LinearLayout lwCopysl;
    EditText beizhu;
    Spinner ydddno;
    EditText yddd;
    Button btnXzyddd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdesc);
        ButterKnife.bind(this);
    }
}
