/*
 * Screen that hosts one product fragment in R.id.flContent. init builds the fragment list and
 * either re-shows a fragment the manager already holds under the tag or adds a new one. The other
 * lifecycle hooks from the base class are empty.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment.JinShangDai_3_Product_Fragment;
import com.rd.zdbao.jsdthree.R;

import java.util.ArrayList;
import java.util.List;

@Route(value="JinShangDaiRoute://jsdThree/investmentActivity")
public class JinShangDai_3_Act_Investment_View extends JinShangDai_3_Module_BaseActivity {

    FragmentManager mFragmentManager = null;
    FragmentTransaction mTransaction = null;
    Fragment currentFragment = null;

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected void initMyView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_3_act_investment_layout);
    }

    @Override
    protected void init() {


        //用来存储加载下来的Fragment
        mFragmentManager = getSupportFragmentManager();
        // Rebuilt on every init with a single fresh instance, which is only used when no tagged
        // fragment exists.
        mFragmentList = new ArrayList<Fragment>();
        mFragmentList.add(JinShangDai_3_Product_Fragment.newInstance());

            mTransaction = mFragmentManager.beginTransaction();
            // After the activity is recreated the manager may restore the fragment under this tag,
            // so looking it up first avoids stacking a second copy in the container.
            Fragment firstFragment = mFragmentManager.findFragmentByTag("JinShangDai_3_Act_Investment_View");
            // currentFragment starts null, so on the first init nothing is hidden.
            if (currentFragment != null) {
                mTransaction.hide(currentFragment);
            }

            if (firstFragment != null) {
                mTransaction.attach(firstFragment);
                mTransaction.show(firstFragment);
                firstFragment.onResume();
            } else {
                firstFragment = mFragmentList.get(0);
                mTransaction.add(R.id.flContent, firstFragment, "JinShangDai_3_Act_Investment_View");
            }
            currentFragment = firstFragment;

            // Unlike commit, this does not throw if the activity's state was already saved; the
            // transaction can then be lost on restore.
            mTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资产品", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    //获取全部的Fragment
    List<Fragment>  mFragmentList;
}
