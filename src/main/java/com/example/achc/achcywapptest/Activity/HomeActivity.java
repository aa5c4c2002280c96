/*
 * Runs the app's main screen: on creation it checks whether the server has a newer app version,
 * then fills the content frame with one of three tab fragments and starts the heartbeat service.
 * The update check reads version numbers, the force flag, the allowed version gap and the release
 * notes from static fields on F. It decides between an immediate download, an optional prompt or
 * nothing. The "ignoreVersion" preference under "AccountInfo" holds how many optional prompts were
 * declined; declining raises it and starting a download resets it to "0".
 */
package com.example.achc.achcywapptest.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.example.achc.achcywapptest.R;
import com.example.achc.achcywapptest.entity.HomeDataEntity;
import com.example.achc.achcywapptest.fragment.BaseFragment;
import com.example.achc.achcywapptest.fragment.HomeFragment;
import com.example.achc.achcywapptest.fragment.NotifyFragment;
import com.example.achc.achcywapptest.fragment.SettingFragment;
import com.example.achc.achcywapptest.utils.F;
import com.example.achc.achcywapptest.utils.SharedPfUtils;

/**
 * 主页Activity
 */
public class HomeActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rb_function)
    RadioButton rbFunction;
    @BindView(R.id.message)
    RadioButton message;
    @BindView(R.id.rb_setting)
    RadioButton rbSetting;
    @BindView(R.id.main_radio)
    RadioGroup mainRadio;


    /**
     * Download task built by updateVersion from the library's version checker; it is replaced on
     * every call.
     */
    private DownloadBuilder builder;
    private HomeDataEntity homeDataEntity;
    /**
     * Number of optional update prompts already declined, loaded from the "ignoreVersion"
     * preference; it stays 0 when nothing is stored.
     */
    private int versionDiff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Forced updates skip every prompt. Otherwise, a gap above F.versiondiff also downloads at
        // once, and a smaller gap prompts only while it exceeds the declined count. Example:
        // server 5, client 3, versiondiff 3, stored "1": the gap of 2 is not above 3 but is above
        // 1, so the dialog appears. Declining stores "2", and the next launch with the same
        // versions shows nothing.
        if (F.serverVersion > F.clientVersion) {//判断服务器版本号是否高于本地版本号
            if (F.force) {//判断服务器返回的版本更新是否是强制更新
                updateVersion();
            } else {
                String ignoreCount = SharedPfUtils.getPreferencesUtils("AccountInfo").getString(this, "ignoreVersion");
                if (!TextUtils.isEmpty(ignoreCount)) {
                    versionDiff = Integer.parseInt(ignoreCount);
                }
                if ((F.serverVersion - F.clientVersion) > F.versiondiff) {
                    //判断服务器版本号减去本地版本号的结果是否大于允许的版本差
                    updateVersion();
                } else if ((F.serverVersion - F.clientVersion) > versionDiff) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("请选择是否升级此版本");
                    builder.setMessage(F.updateAppContent);
                    builder.setNegativeButton(getString(R.string.dialogbutton_2), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Stores one more than the count loaded at startup, so each decline
                            // lets the prompt through for one fewer version step.
                            SharedPfUtils.getPreferencesUtils("AccountInfo").putString(HomeActivity.this, "ignoreVersion", "" + (versionDiff + 1));
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updateVersion();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        // The listener must be attached before check() so that the initial check fires
        // onCheckedChanged and puts the first HomeFragment into the frame.
        mainRadio.setOnCheckedChangeListener(this);
        mainRadio.check(R.id.rb_function);

        //打开心跳服务
        Intent intent = new Intent(HomeActivity.this, HeartbeatService.class);
        // The heartbeat service is started each time this activity is created.
        startService(intent);
    }

    //更新版本
    private void updateVersion() {
        // Downloads with the dialog text from crateUIData; a forced update that the user declines
        // closes this activity via forceUpdate.
        builder = AllenVersionChecker.getInstance().downloadOnly(crateUIData());
        builder.setForceUpdateListener(() ->

                {
                    forceUpdate();
                }
        );
        builder.setForceRedownload(true); //强制重新下载apk
        builder.executeMission(this);
        // Starting any download clears the declined-prompt count, so the next newer version is
        // judged from zero.
        SharedPfUtils.getPreferencesUtils("AccountInfo").putString(this, "ignoreVersion", "0");
    }


    @Override
    public void onResume() {
        super.onResume();
        // An id extra of 1 stacks a new HomeFragment once, on the first resume; the extra is then
        // removed so later resumes keep the tab the user chose.
        int id = getIntent().getIntExtra("id", 0);
        if (id == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new HomeFragment()).addToBackStack(null).commit();
            getIntent().removeExtra("id");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every tab switch builds a fresh fragment and replaces the frame contents without adding
        // to the back stack.
        BaseFragment fragment = null;
        switch (checkedId) {
            case R.id.rb_function://首页
                fragment = new HomeFragment();
                break;
            case R.id.message://通知
                fragment = new NotifyFragment();
                break;
            case R.id.rb_setting://设置
                fragment = new SettingFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();

    }

    /**
     * Builds the update dialog from the resource title and F's download URL and release notes.
     */
    private UIData crateUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle(getString(R.string.appupdate_dialogtitle));
        uiData.setDownloadUrl(F.updateAppapkUrl);
        uiData.setContent(F.updateAppContent);
        return uiData;
    }

    private void forceUpdate() {
        finish();

    }
}
