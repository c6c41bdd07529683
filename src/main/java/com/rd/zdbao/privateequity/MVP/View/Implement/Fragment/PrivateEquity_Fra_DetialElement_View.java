/*
 * Shows one product's element tab: fund fields, three feature lines and the managing
 * organization's logo, name and introduction. newInstance parcels the goods into the arguments and
 * keeps the pager. getBundleValues reads the goods back, and setContentView inflates the layout
 * and registers it with the pager at index 0. initMyView binds the widgets, and init fills them
 * from the goods, so init needs both the bound widgets and detailGoods already set.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.customview.lib.CustomViewpager;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseNoToolbarFragment;
import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_DetialElement_Contract;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoods;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoodsElements;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoodsFeatures;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_DetailGoodsOrganization;
import com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment.PrivateEquity_Fra_DetialElement_Presenter;
import com.rd.zdbao.privateequity.R;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;

/**
 *  类描述：该类是要素Fragment的View层
 */

public class PrivateEquity_Fra_DetialElement_View extends PrivateEquity_BaseNoToolbarFragment<PrivateEquity_Fra_DetialElement_Contract.Presenter, PrivateEquity_Fra_DetialElement_Presenter> implements PrivateEquity_Fra_DetialElement_Contract.View {

    private TextView organization;
    private TextView fundtype;
    private TextView fundscale;
    private TextView modality;
    private TextView assettype;
    private TextView orientation;
    private TextView management;
    private TextView assetQuality;
    private TextView riskControllable;
    private TextView team;
    private ImageView team_img;
    private TextView team_name;
    private TextView introduce;

    //详情实体类
    private PrivateEquity_Bean_DetailGoods detailGoods;
    /**
     * Set only by newInstance; an instance built any other way keeps it null and never registers
     * its view with the pager.
     */
    private CustomViewpager mTabViewPager;


    @Override
    protected void initMyView() {
        // Every lookup runs against public_view; an id missing from the layout gives null, and
        // init would then fail when it sets that widget's text.
        organization = (TextView) public_view.findViewById(R.id.organization);
        fundtype = (TextView) public_view.findViewById(R.id.fundtype);
        fundscale = (TextView) public_view.findViewById(R.id.fundscale);
        modality = (TextView) public_view.findViewById(R.id.modality);
        assettype = (TextView) public_view.findViewById(R.id.assettype);
        orientation = (TextView) public_view.findViewById(R.id.orientation);
        management = (TextView) public_view.findViewById(R.id.management);
        assetQuality = (TextView) public_view.findViewById(R.id.assetQuality);
        riskControllable = (TextView) public_view.findViewById(R.id.riskControllable);
        team = (TextView) public_view.findViewById(R.id.team);
        team_img = (ImageView) public_view.findViewById(R.id.team_img);
        team_name = (TextView) public_view.findViewById(R.id.team_name);
        introduce = (TextView) public_view.findViewById(R.id.introduce);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected View setContentView() {
        // With a null parent, the layout root's own layout_ attributes are not applied when it is
        // inflated.
        View view = inflater.inflate(R.layout.privateequity_fragment_detial_element, null);
        // Registers this tab's root view with the pager at index 0. This only happens when
        // newInstance supplied the pager to this instance.
        if (mTabViewPager != null) {
            mTabViewPager.setObjectForPosition(view,0);
        }
        return view;
    }

    /**
     * Stores the pager in the new instance only.
     * The goods are passed in the arguments under "detailGoods", which getBundleValues reads back.
     */
    public static PrivateEquity_Fra_DetialElement_View newInstance(PrivateEquity_Bean_DetailGoods detailGoods, CustomViewpager tabViewPager) {
        PrivateEquity_Fra_DetialElement_View fragmentFirst = new PrivateEquity_Fra_DetialElement_View();
        fragmentFirst.mTabViewPager = tabViewPager;
        Bundle args = new Bundle();
        args.putParcelable("detailGoods", detailGoods);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    /**
     * 这里获取Bundle里面值
     *
     * @param mBundle 需要解析的Bundle
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        // The base class handles the bundle first; this class then reads only its own key.
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // getParcelable returns null when the key is absent, and init then leaves every widget
            // empty.
            detailGoods = mBundle.getParcelable("detailGoods");
        }
    }


    @Override
    protected void init() {
        //添加数据
        if (detailGoods!=null){
            L.e("aaaa","aaaaa");
            // None of the three sub-objects (elements, features, organization) is checked for
            // null, so the goods must carry all of them.
            PrivateEquity_Bean_DetailGoodsElements detailGoodsElements=detailGoods.getGoodsElements();
            organization.setText(Textutils.checkText2(detailGoodsElements.getOrganization()));
            fundtype.setText(Textutils.checkText2(detailGoodsElements.getFundType()));
            // The scale is shown with the unit 万 appended and does not go through checkText2, so a
            // scale of 500 displays as "500万".
            fundscale.setText(detailGoodsElements.getFundScale()+"万");
            modality.setText(Textutils.checkText2(detailGoodsElements.getModality()));
            assettype.setText(Textutils.checkText2(detailGoodsElements.getAssetType()));
            orientation.setText(Textutils.checkText2(detailGoodsElements.getOrientation()));
            management.setText(Textutils.checkText2(detailGoodsElements.getManagement()));

            PrivateEquity_Bean_DetailGoodsFeatures detailGoodsFeatures=detailGoods.getGoodsFeatures();
            // Each feature line is a fixed label and a colon followed by the value, for example
            // "风险可控:" and then the risk text.
            assetQuality.setText("资产优质:"+ Textutils.checkText2(detailGoodsFeatures.getAssetQuality()));
            riskControllable.setText("风险可控:"+Textutils.checkText2(detailGoodsFeatures.getRiskControllable()));
            team.setText("团队专业:"+Textutils.checkText2(detailGoodsFeatures.getTeam()));

            PrivateEquity_Bean_DetailGoodsOrganization detailGoodsOrganization=detailGoods.getGoodsOrganization();
            // The logo is loaded from the organization's image value into team_img, using the
            // fragment's current context.
            ImageLoaderUtils.getInstance(getContext()).displayImage(detailGoodsOrganization.getImg(),team_img);
            team_name.setText(Textutils.checkText2(detailGoodsOrganization.getName()));
            introduce.setText(Textutils.checkText2(detailGoodsOrganization.getIntroduce()));
        }

    }

}
