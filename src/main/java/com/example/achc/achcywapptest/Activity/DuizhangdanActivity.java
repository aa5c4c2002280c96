package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;

import com.example.achc.achcywapptest.R;

public class DuizhangdanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duizhangdan);
    }
}
