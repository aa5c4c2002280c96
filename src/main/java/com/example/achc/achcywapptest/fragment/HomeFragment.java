package com.example.achc.achcywapptest.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.ButterKnife;

import com.example.achc.achcywapptest.R;

public class HomeFragment extends BaseFragment {
    ImageButton back;
    TextView toolbarTitle;
    FrameLayout toolbarRightFrame;
    Toolbar toolbar;
    ImageView pushImage;
    TextView pushText;
    LinearLayout push;
    TextView pushDate;
    LinearLayout push1;
    TextView pushKkd;
    TextView pushZrfh;
    TextView pushYkwt;
    TextView pushByfh;
    TextView tvCreateentrust;
    TextView tvSendentrust;
    TextView tvCancelentrust;
    TextView tvQueryentrust;
    TextView tvChfhl;
    TextView tvCxjcl;
    TextView pushRemind;
    LinearLayout push2;
    TextView tvDzd;
    TextView tvHyd;
    TextView tvWlmx;
    EditText etYijian;
    TextView idEditorDetailFontCount;
    RelativeLayout rlYijian;
    Button btFasong;
    TextView paomadeng;
    RecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
    }
}
