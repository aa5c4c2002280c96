/*
 * Base for the app's screens. In onCreate it keeps a reference to the activity itself and creates
 * a Handler. It can also look up toolbar views by id and set their title, icon and extra views.
 * Subclasses call setContentView, then initToolbar, then the setters. Each setter does nothing
 * when its view was not found in the layout.
 */
package com.example.achc.achcywapptest.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.achc.achcywapptest.R;

/**
 * 描述:Activity基类，提供公共的标题栏操作
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Handler handler;

    private Toolbar toolbar;
    private ImageButton back;
    private TextView toolbarTitle;
    private FrameLayout toolbarRightFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so runnables posted to it run on the UI thread.
        handler = new Handler();
    }

    /**
     * 子类重写时先调用super.initial()
     */
    protected void initial() {
    }

    /**
     * 查找标题栏控件，需在setContentView之后调用
     */
    protected void initToolbar() {
        // A layout may lack any of these ids, in which case findViewById returns null. The null
        // checks below turn the matching setter into a no-op.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        back = (ImageButton) findViewById(R.id.back);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        toolbarRightFrame = (FrameLayout) findViewById(R.id.toolbarRightFrame);
        //默认点击返回关闭页面，子类可重新设置监听
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Has an effect only after initToolbar has found the title view. Calling it earlier leaves the
     * field null and does nothing.
     */
    protected void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    protected void setToolbarNavIcon(int resId) {
        if (back != null) {
            back.setImageResource(resId);
        }
    }

    /**
     * Each call appends another child to the frame. FrameLayout draws its children on top of one
     * another, so repeated calls stack the views.
     */
    protected void addToolbarRightFrame(View view) {
        if (toolbarRightFrame != null) {
            toolbarRightFrame.addView(view);
        }
    }
}
