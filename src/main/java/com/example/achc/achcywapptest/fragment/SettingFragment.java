/*
 * Settings tab: hides the back button, sets the toolbar title and makes five text rows each open
 * one activity through entry. Nothing is loaded, so initData has no work to do.
 */
package com.example.achc.achcywapptest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.achc.achcywapptest.Activity.CarListActivity;
import com.example.achc.achcywapptest.Activity.ChangePassWordActivity;
import com.example.achc.achcywapptest.Activity.CustnameListActivity;
import com.example.achc.achcywapptest.Activity.DeliveryActivity;
import com.example.achc.achcywapptest.Activity.PeopleListActivity;
import com.example.achc.achcywapptest.R;

public class SettingFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.toolbarTitle)).setText(R.string.setting_title);
        entry(view, R.id.tv_people, PeopleListActivity.class);
        entry(view, R.id.tv_car, CarListActivity.class);
        entry(view, R.id.tv_changepwd, ChangePassWordActivity.class);
        entry(view, R.id.tv_custname, CustnameListActivity.class);
        entry(view, R.id.tv_delivery, DeliveryActivity.class);
        return view;
    }

    private void entry(View view, int id, final Class<?> target) {
        // The lambda captures target and calls getActivity() on each click, so it starts from
        // whichever activity hosts the fragment at that moment.
        view.findViewById(id).setOnClickListener(v -> startActivity(new Intent(getActivity(), target)));
    }

    @Override
    public void initData() {
    }
}
