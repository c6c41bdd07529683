/*
 * Hosts an investment screen that swaps among three sections inside one container, chosen by a
 * radio group. init pads the layout for the status bar and asks the presenter which sections to
 * show. The presenter answers through setResultShow or setWangDaiTitle, and both end in
 * loadFragmentIndex. That method keeps one child fragment per radio id, tagged with the id: it
 * hides the current fragment, then either re-shows a tagged one or adds a new one, which becomes a
 * web page when a link is given. EventBus events can also select a section by name while this
 * fragment is registered.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.customview.lib.XRadioGroup;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_InvestmentIndex_EventBus;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Fragment.Common_Fra_BaseAgentWeb;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Investment_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.rd.zdbao.privateequity.MVP.View.Implement.Fragment.PrivateEquite_Fra_HomePrivate_View;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyManage_Fra_Investment_View extends MoneyManagement_BaseFragment<MoneyManage_Fra_Investment_Contract.Presenter, MoneyManage_Fra_Investment_Presenter> implements MoneyManage_Fra_Investment_Contract.View {


    LinearLayout lyParent;

    XRadioGroup cusXRadioGroup;
    RadioButton rbNetLoan, rbPrivateEquity, rbVCs;
    FrameLayout frameLayout;

    FragmentManager mFragmentManager;
    Common_Fra_BaseAgentWeb mCommonBaseAgentWebX5Fragment;
    /**
     * The fragment shown last. loadFragmentIndex hides it before showing the next one.
     */
    Fragment currentFragment;
    /**
     * Keyed by radio button id. It holds the default fragment for each section until
     * loadFragmentIndex adds it, and an entry is replaced by a web fragment when a non-empty link
     * is passed.
     */
    Map<Integer, Fragment> mFragmentList;

    public static Fragment newInstance(String mArguments) {
        Fragment fragment = new MoneyManage_Fra_Investment_View();
        Bundle bundle = new Bundle();
        bundle.putString("Arguments", mArguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {

        lyParent = (LinearLayout) public_view.findViewById(R.id.lyParent);

        cusXRadioGroup = (XRadioGroup) public_view.findViewById(R.id.cusXRadioGroup);
        frameLayout = (FrameLayout) public_view.findViewById(R.id.flContent);

        rbNetLoan = (RadioButton) public_view.findViewById(R.id.rbNetLoan);
        rbPrivateEquity = (RadioButton) public_view.findViewById(R.id.rbPrivateEquity);
        rbVCs = (RadioButton) public_view.findViewById(R.id.rbVCs);

        // The child manager, so section fragments live inside this fragment and can be found again
        // by their id tags.
        mFragmentManager = getChildFragmentManager();

        mFragmentList = new HashMap<>();
        mFragmentList.put(R.id.rbNetLoan, new MoneyManage_Fra_Investment_Tender_View());
        mFragmentList.put(R.id.rbPrivateEquity, new PrivateEquite_Fra_HomePrivate_View());
        mFragmentList.put(R.id.rbVCs, new MoneyManage_Fra_CrowdFunding());

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_investment_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        systemBarTintManagerColor = R.color.act_systemBarColor_whiteToolBar;
        // Pushes the content below the status bar by its height, since this screen hides its
        // action bar.
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        lyParent.setPadding(0, StatusHeight, 0, 0);

        // The reply arrives through setResultShow or setWangDaiTitle, which load the first
        // section.
        mPresenter.requestInvestThirdService();

    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }


    @Override
    protected void setListeners() {


        cusXRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {

                if (checkedId == R.id.rbNetLoan) {

                    // Each button passes the presenter's link for its section. The link only
                    // matters the first time a section is opened, because later calls find the
                    // tagged fragment and ignore it.
                    loadFragmentIndex(R.id.rbNetLoan, mPresenter.getJsdShowLink());
                } else if (checkedId == R.id.rbPrivateEquity) {
                    loadFragmentIndex(R.id.rbPrivateEquity, mPresenter.getFundShowLink());
                } else if (checkedId == R.id.rbVCs) {
                    loadFragmentIndex(R.id.rbVCs, mPresenter.getFtgShowLink());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public void loadFragmentIndex(int menuIndex, String link) {


        // Tags are the radio id as a string, so each section is added at most once. A found tag
        // means the section was added before.
        Fragment lastFragment = mFragmentManager.findFragmentByTag("" + menuIndex);
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        if (null != currentFragment) {
            mTransaction.hide(currentFragment);
        }

        if (null != lastFragment) {
            mTransaction.attach(lastFragment);
            mTransaction.show(lastFragment);

            // Reads the group's current selection rather than menuIndex. It calls onResume on the
            // re-shown fragment directly, because hide and show do not move a fragment through its
            // lifecycle.
            if (cusXRadioGroup.getCheckedRadioButtonId() == R.id.rbPrivateEquity) {
                lastFragment.onResume();
            }
        } else {

            // A non-empty link replaces the default fragment with a web page
            if (null != link && !link.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("barname", "标题");
                bundle.putString("url", link);
                mFragmentList.put(menuIndex, mCommonBaseAgentWebX5Fragment = Common_Fra_BaseAgentWeb.getInstance(bundle, tvMainTitle, null));
            }

            lastFragment = mFragmentList.get(menuIndex);
            // On the first visit, whatever the map holds for this id is added to the container
            // under its tag.
            mTransaction.add(R.id.flContent, lastFragment, "" + menuIndex);
        }
        currentFragment = lastFragment;
        // Allows the commit even after the host state was saved, at the cost that this change may
        // be lost if the activity is restored.
        mTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws on a second register, so this check keeps registration to once across
        // repeated resumes. The fragment stays registered until onDestroy, including while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void radioGroupIndex(Common_InvestmentIndex_EventBus mEventBus) {

        // The receive flag marks the event as consumed, so a shared event object is acted on only
        // once.
        if (!mEventBus.isReceive()) {

            mEventBus.setReceive(true);
            // A name that matches none of the three leaves 0, which is passed to check unchanged.
            int radioGroupIndex = 0;
            if (mEventBus.getIndexName().equals("网贷")) {

                radioGroupIndex = R.id.rbNetLoan;
            } else if (mEventBus.getIndexName().equals("私募")) {
                radioGroupIndex = R.id.rbPrivateEquity;
            } else if (mEventBus.getIndexName().equals("风投")) {
                radioGroupIndex = R.id.rbVCs;
            }
            cusXRadioGroup.check(radioGroupIndex);
        }

    }

    @Override
    public void setResultShow(String jsdShowStatus, String jsdShowLink, String fundShowStatus, String fundShowLink, String ftgShowStatus, String ftgShowLink) {


        cusXRadioGroup.setVisibility(View.VISIBLE);

        // Status values must equal the exact text "true"; anything else, including "True", hides
        // the button. All three must be non-null, since equals is called on each.
        if (jsdShowStatus.equals("true")) {
            rbNetLoan.setVisibility(View.VISIBLE);
        } else {
            rbNetLoan.setVisibility(View.GONE);
        }

        if (fundShowStatus.equals("true")) {
            rbPrivateEquity.setVisibility(View.VISIBLE);
        } else {
            rbPrivateEquity.setVisibility(View.GONE);

        }

        if (ftgShowStatus.equals("true")) {
            rbVCs.setVisibility(View.VISIBLE);
        } else {
            rbVCs.setVisibility(View.GONE);
        }


        // Picks the first visible section in button order. For example, with jsd "false" and fund
        // "true", private equity loads with fundShowLink whatever ftg says. If none is "true", the
        // index stays 0 and nothing loads.
        int radioGroupIndex = 0;
        String linkSkip = "";
        if (jsdShowStatus.equals("true")) {
            radioGroupIndex = R.id.rbNetLoan;
            linkSkip = jsdShowLink;
        } else if (fundShowStatus.equals("true")) {
            radioGroupIndex = R.id.rbPrivateEquity;
            linkSkip = fundShowLink;
        } else if (ftgShowStatus.equals("true")) {

            radioGroupIndex = R.id.rbVCs;
            linkSkip = ftgShowLink;
        }


        if (radioGroupIndex != 0) {
            loadFragmentIndex(radioGroupIndex, linkSkip);
        }


    }

    @Override
    public void setWangDaiTitle(String jsdShowLink) {

        // Shows the titled toolbar in place of the radio group, which is hidden, then loads the
        // net loan section with the given link.
        lyToolbarParent.setVisibility(View.VISIBLE);
        setActionbarBar("网贷", R.color.white, R.color.app_text_normal_color, false, true);

        cusXRadioGroup.setVisibility(View.GONE);

        int radioGroupIndex = R.id.rbNetLoan;

        loadFragmentIndex(radioGroupIndex, jsdShowLink);
    }


}
