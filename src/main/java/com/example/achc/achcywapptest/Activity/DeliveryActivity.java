package com.example.achc.achcywapptest.Activity;

import android.os.Bundle;

import com.example.achc.achcywapptest.R;

public class DeliveryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
    }
}
