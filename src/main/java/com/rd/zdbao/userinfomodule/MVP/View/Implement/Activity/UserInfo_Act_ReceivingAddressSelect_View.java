/*
 * Shows the user's saved receiving addresses and lets them open the add or edit screen. Each time
 * the screen resumes, it asks the presenter for the address list and for the saved/allowed counts.
 * The presenter answers through setAddressList and setAddressCanAddCount. The second callback
 * stores the saved count in counts, sets the summary text and decides whether the add button is
 * shown. That stored count is passed in the bundle to both the add screen and the edit screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_ReceivingAddressList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressSelect_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressCanAddCount;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ReceivingAddressSelect_Presenter;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 收货地址  选择地址界面
 */
@Route(
        value = "JinShangDaiRoute://userInfo/ReceivingAddressSelectActivity",
        interceptors = "JinShangDaiRoute://userInfo"
)
public class UserInfo_Act_ReceivingAddressSelect_View extends UserInfo_BaseActivity<UserInfo_Act_ReceivingAddressSelect_Contract.Presenter,UserInfo_Act_ReceivingAddressSelect_Presenter> implements UserInfo_Act_ReceivingAddressSelect_Contract.View  {

    private RecyclerView address_recycler_list;
    private UserInfo_ReceivingAddressList_Adapter receivingAddressListAdapter;
    private TextView addressCount;
    private Button selectaddress_add_button;
    /**
     * Saved-address count from the most recent setAddressCanAddCount response. It stays 0 until
     * that response arrives, so a click made earlier sends 0 to the next screen.
     */
    private int counts=0;

    @Override
    protected void initMyView() {
        address_recycler_list = (RecyclerView) findViewById(R.id.address_recycler_list);
        addressCount = (TextView) findViewById(R.id.addressCount);
        selectaddress_add_button = (Button)findViewById(R.id.selectaddress_add_button);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_receiving_address_select_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are made in onResume rather than init, so returning from the add or edit
        // screen reloads the list and the counts.
        mPresenter.requestAddressList(mPresenter.getAddressList_Params());
        mPresenter.requestAddressCanAddCount(mPresenter.getAddressCanAddCount_Params());
    }

    private void initRecyclerView() {
        // The layout manager is set before any adapter is attached, because a RecyclerView without
        // one lays out no items.
        address_recycler_list.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListeners() {
        selectaddress_add_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        if(v.getId()==R.id.selectaddress_add_button){
            Bundle bundle=new Bundle();
            // The add screen receives the current saved count under the key "counts".
            bundle.putInt("counts",counts);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/ReceivingAddressAddActivity",bundle);

        }


    }

    @Override
    protected void getData() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("收货地址", R.color.white, R.color.app_text_normal_color, true, true);

    }
    @Override
    public void setAddressList(final List<UserInfo_Bean_AddressInfo> addressList) {
        // A null list is ignored, so whatever the adapter already shows stays on screen.
        if(addressList!=null){

            // The adapter is created once, on the first non-null list, and later responses only
            // replace its contents.
            if(receivingAddressListAdapter==null){
                receivingAddressListAdapter = new UserInfo_ReceivingAddressList_Adapter(context,addressList, R.layout.userinfo_item_receiving_address_select);
                address_recycler_list.setAdapter(receivingAddressListAdapter);

            }else {
                receivingAddressListAdapter.replaceAll(addressList);
            }
            // The listener is set again on every call so the anonymous class captures the newest
            // addressList. The clicked position is then looked up in that same list.
            receivingAddressListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    //点击编辑地址
                    Bundle bundle=new Bundle();
                    bundle.putInt("counts",counts);
                    bundle.putString("id",addressList.get(position).getId());
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/ReceivingAddressUpdateActivity",bundle);

                }
            });

        }

    }

    @Override
    public void setAddressCanAddCount(UserInfo_Bean_AddressCanAddCount addressCanAddCount) {
        if(addressCanAddCount!=null){
            int nowCounts=addressCanAddCount.getNowCount();
            int allCounts=addressCanAddCount.getTotalCount();
            this.counts=nowCounts;
            // Example: nowCount 3 and totalCount 10 give "已保存3条地址，还能保存7条地址".
            addressCount.setText("已保存"+nowCounts+"条地址，"+"还能保存"+(allCounts-nowCounts)+"条地址");
            // The add button shows only while nowCounts is below allCounts. When the counts are
            // equal or over the limit, the button is removed from layout with GONE.
            if(nowCounts<allCounts){
                selectaddress_add_button.setVisibility(View.VISIBLE);
            }else {
                selectaddress_add_button.setVisibility(View.GONE);
            }
        }

    }
}
