/*
 * Abstract fragment base that leaves view creation to the superclass and calls each subclass's
 * initData hook once the host activity has been created.
 */
package com.example.achc.achcywapptest.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after the super call, so the host activity is fully created before subclasses
        // load their data.
        initData();
    }

    /**
     * 初始化数据的抽象方法, 在onActivityCreated中调用
     */
    public abstract void initData();
}
