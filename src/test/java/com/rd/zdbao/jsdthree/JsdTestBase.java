package com.rd.zdbao.jsdthree;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.jinshangdai.AppTestBase;

/** What the 3.0 and 4.0 tests share: an old account's user centre ready for buying and recharging, its lists. */
public abstract class JsdTestBase extends AppTestBase {

    /** The seeded user's trade password (its MD5 is the seed's payPwd). */
    protected static final String TRADE_PWD = "trade1234";

    /** The user centre of that level (3, 4), once it shows the balance and keeps the account's states. */
    @Override
    protected Activity openUserCentre(int systemLevel) {
        Activity centre = super.openUserCentre(systemLevel);
        waitForText(centre, systemLevel == 3 ? "5230.75" : "880.00");
        // the centre keeps the real-name and trade password states that the buy and recharge screens read
        waitUntil("the account's states", () -> JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen()
                && JsdChild_SharePer_UserInfo.getInstance().getpayPwd());
        return centre;
    }

    /** The view of one tab's fragment of a pager (null while the pager has no pages). */
    protected static View page(Activity activity, int pagerId, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        return pager.getAdapter() == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    protected static View row(View parent, int listId, int index) {
        return ((RecyclerView) parent.findViewById(listId)).getChildAt(index);
    }
}
