package com.rd.zdbao.privateequity.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.view.View;

import com.customview.lib.CustomViewpager;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseNoToolbarFragment;
import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_DetialSpecial_Contract;
import com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment.PrivateEquity_Fra_DetialSpecial_Presenter;
import com.rd.zdbao.privateequity.R;

/**
 *  类描述：该类是特色Fragment的View层
 */

public class PrivateEquity_Fra_DetialSpecial_View extends PrivateEquity_BaseNoToolbarFragment<PrivateEquity_Fra_DetialSpecial_Contract.Presenter, PrivateEquity_Fra_DetialSpecial_Presenter> implements PrivateEquity_Fra_DetialSpecial_Contract.View {


    private CustomViewpager mTabViewPager;


    @Override
    protected void initMyView() {
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected View setContentView() {
        View view = inflater.inflate(R.layout.privateequity_fragment_detial_special, null);
        // Registers this tab's layout at pager index 1, next to the element tab at 0. It needs the
        // pager set by newInstance; an instance restored by the system has none.
        if (mTabViewPager != null) {
            mTabViewPager.setObjectForPosition(view,1);
        }
        return view;
    }

    /**
     * Stores the pager on the new instance. The arguments bundle is empty because
     * this tab carries no data.
     */
    public static PrivateEquity_Fra_DetialSpecial_View newInstance(CustomViewpager tabViewPager) {
        PrivateEquity_Fra_DetialSpecial_View fragmentFirst = new PrivateEquity_Fra_DetialSpecial_View();
        fragmentFirst.mTabViewPager = tabViewPager;
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Nothing is filled in here; the content is entirely the static layout.
     */
    @Override
    protected void init() {

    }

}
