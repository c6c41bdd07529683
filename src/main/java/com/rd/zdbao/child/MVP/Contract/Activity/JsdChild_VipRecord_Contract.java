/*
 * Lists VIP purchase records. requestUserBuyVipRecord loads records that the view receives as a
 * list together with a tip string. getPage and setPage let callers read and reset the current page
 * when paging through the records.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UseVipRecordBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_VipRecord_Contract {

    interface View extends Common_BaseView {

        // 设置用户开通VIP记录
        void setUserVipRecord(List<UseVipRecordBean> list, String tips);

    }

    abstract class Presenter extends Common_BasePresenter<View> {
        public void onStart() {

        }

        //请求会员购买记录数据
        public abstract void requestUserBuyVipRecord(int type);

        //获得分页数据
        public abstract int getPage();

        public abstract void setPage(int page);
    }
}
