/*
 * Hosts two tabs for automatic tendering: a settings fragment, and a detail fragment created with
 * the "待回款" argument. On creation it checks for a stored uid and starts the login screen if none
 * is found; it does not finish itself, so the screen is still built underneath. The two radio
 * buttons swap the fragment in one container. The settings fragment instance is kept and reused,
 * while the detail fragment is created anew on each switch.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.fragments.inner.AutoTender_Detial_Fragment;
import com.rd.zdbao.jinshangdai.fragments.inner.AutoTender_Setting_Fragment;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

public class Automatic_Tender_Activity extends BasicActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    Button actionbar_btn_left;
    FragmentManager fragmentManager;
    RadioButton radioBut_setting, radioBut_mingxi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. Even when it starts the login activity, onCreate goes on to
        // build this screen.
        verifyIsToLogin();
        setContentView(R.layout.activity_myinfo_auto_tender);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The settings tab is shown first. The same instance is stored for later replace calls.
        settingFragment = new AutoTender_Setting_Fragment();
        transaction.add(R.id.autotender_container, settingFragment);
        transaction.commit();

        radioBut_setting = (RadioButton) findViewById(R.id.autotender_radioBut_setting);
        radioBut_setting.setOnCheckedChangeListener(this);
        radioBut_mingxi = (RadioButton) findViewById(R.id.autotender_radioBut_mingxi);
        radioBut_mingxi.setOnCheckedChangeListener(this);

        initBarView();

    }

    /**
     * Read from the "uid" key in the GlobalConfig.sp_name preferences; a null or empty value sends
     * the user to login.
     */
    private String uid;

    public void verifyIsToLogin() {
        uid = SharedPreferencesUtil.getString(GlobalConfig.sp_name, "uid", null, this);
        if (uid == null || uid.length() <= 0) {
            startActivity(new Intent(this, UserLogin_Activity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initBarView() {
        TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
        actionbar_tv_name.setVisibility(View.VISIBLE);
        actionbar_tv_name.setText(getResources().getString(R.string.user_toubiao));

        actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
        actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
        actionbar_btn_left.setVisibility(View.VISIBLE);

        // The back button is handled by this activity's own onClick, which finishes the screen.
        actionbar_btn_left.setOnClickListener(this);
    }

    private AutoTender_Setting_Fragment settingFragment;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean ischeckeb) {

        // The listener fires for the button being unchecked as well as the one being checked; only
        // the checked call commits, so each tab switch makes one transaction.
        if (ischeckeb) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (compoundButton.getId()) {
                case R.id.autotender_radioBut_setting:
                    fragmentTransaction.replace(R.id.autotender_container, settingFragment);
                    break;
                case R.id.autotender_radioBut_mingxi:
                    // A new detail fragment is built each time this tab is selected, so it does
                    // not keep its earlier state.
                    fragmentTransaction.replace(R.id.autotender_container, AutoTender_Detial_Fragment.newInstance("待回款"));
                    break;

                default:
                    break;
            }
            fragmentTransaction.commit();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.actionbar_btn_left:
                finish();
                break;

            default:
                break;
        }

    }
}
