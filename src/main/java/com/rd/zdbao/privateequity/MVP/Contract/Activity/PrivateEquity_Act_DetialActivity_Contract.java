/*
 * Pairs a view and presenter for a product detail screen. The presenter takes a goods id to load
 * details or check booking, submits an appointment or refreshes a token. The view receives a
 * detail bean or is told to show appointment dialogs.
 */
package com.rd.zdbao.privateequity.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.customview.lib.CustomViewpager;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoods;

public interface PrivateEquity_Act_DetialActivity_Contract {
    interface View extends Common_BaseView {

        /**
         * Combines an outcome flag with the data string and the button and content texts the
         * dialog should show.
         */
        void showAppointmentDialog(boolean isSuccess, String data, String btnText, String contentText);

        void setPrivateDetial(PrivateEquity_Bean_DetailGoods privateDetial);

        void showAppointmentSuccessDialog();

    }

    abstract static class Presenter extends Common_BasePresenter<View> {

        public abstract void requestAbleBook(String goodsId);

        public abstract void requestPrivateDetial(String goodsId);

        public abstract void requestRefreshToken();

        /**
         * Builds the tab adapter from a fragment manager, the loaded detail bean and the pager it
         * is shown in.
         */
        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager supportFragmentManager, PrivateEquity_Bean_DetailGoods detail, CustomViewpager detialViewpager);

        /**
         * Takes the user's name and phone with the goods id, plus the dialog builder handed to the
         * presenter.
         */
        public abstract void requestAppointment(String userName, String userTel, String goodsId, NiftyDialogBuilder mNiftyDialogBuilder);


    }
}
