/*
 * Shows investment product categories in a horizontal strip and, below it, a paged list of the
 * products in the selected category, with pull-to-refresh and load-more. When the activity is
 * created, the category list is read first from a JSON cache in JinShangDai_3_SharePer_GlobalInfo.
 * It is then fetched from JSD_3_INVEST_INDEX using the cached version, and each fetched result is
 * written back to the cache. Category taps, refresh, load-more and tender-details events lead to
 * requestData, which fetches one page of ten items from JSD_3_INVEST_LIST and either replaces or
 * extends listProBean. The shared page field and the strip adapter's selected index decide what
 * each later request asks for, and initView must have run before setProductTypeData because the
 * latter uses the strip adapter and the description views.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.jsdthree.Adapter.JinShangDai_3_HorizontalAdapter;
import com.rd.zdbao.jsdthree.Adapter.JinShangDai_3_ProductListViewAdapter;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseNoToolbarFragment;
import com.rd.zdbao.jsdthree.CustomView.JinShangDai_3_HorizontalListView;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Product_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_ProductsMap_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Products_Bean;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.EventBus.JinShangDai_3_TenderList_TenderDetails_EventBus;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_TenderDetails_Activity;
import com.rd.zdbao.jsdthree.R;
import com.rd.zdbao.jsdthree.Util.JinShangDai_3_SharePer_GlobalInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JinShangDai_3_Product_Fragment extends JinShangDai_3_Module_BaseNoToolbarFragment {

    /**
     * Argument key; newInstance stores the label 产品 (product) under it.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private TextView actionbar_tv_name;
    private JinShangDai_3_HorizontalListView productHorizontalList;
    private JinShangDai_3_HorizontalAdapter myHorizontalAdapter;
    private EmptyRecyclerView mEmptyRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Categories shown in the strip, replaced as a whole from the cache or a server response; the
     * strip adapter's selected index is used as an index into this list, so both must hold the
     * same items.
     */
    private List<JinShangDai_3_Products_Bean> productList = new ArrayList<JinShangDai_3_Products_Bean>();
    /**
     * Rows of the product list; a first-page response makes this field the parsed list itself,
     * later pages are appended to it, and item clicks index into it.
     */
    private List<JinShangDai_3_Product_Bean> listProBean = new ArrayList<JinShangDai_3_Product_Bean>();
    private JinShangDai_3_ProductListViewAdapter productListViewAdapter;
    /**
     * Server time taken from the most recent list response, when that response contains it.
     */
    private long currentTime;
    /**
     * Page number for the latest list request: set to 1 on category change, refresh and event,
     * raised by load-more and lowered again when that load fails; closeRefresh reads it.
     */
    public int page = 1;

    // 标的描述
    LinearLayout tenderDescribeDelete;
    ImageView tenderDescribeIcon;
    RelativeLayout tenderDescribeLayout;
    TextView tenderDescribeTxt;
    RelativeLayout lyPullRecy;

    FragmentManager fragmentManager;

    public JinShangDai_3_Product_Fragment() {
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static JinShangDai_3_Product_Fragment newInstance() {
        JinShangDai_3_Product_Fragment fragment = new JinShangDai_3_Product_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, "产品");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);
    }

    @Override
    protected View setContentView() {

        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container here.
        return inflater.inflate(R.layout.jinshangdai_3_fragment_product, null);
    }

    @Override
    public void onResume() {
        // The flag is cleared before super.onResume() runs, so it is already false during the base
        // class's onResume.
        isShowSystemBarTintManager = false;
        super.onResume();
        // onResume runs on every return to the fragment and EventBus throws when the same
        // subscriber registers twice, hence the check; registration lasts until onDestroy, so
        // events also arrive while the fragment is paused.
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

    @Override
    protected void init() {
        // initView creates the strip adapter and description views; initRecyclerView then prepares
        // the empty view and layout manager for the product list.
        initView();
        initRecyclerView();
    }

    public void initRecyclerView() {
        // The empty-list view is added into lyPullRecy and handed to EmptyRecyclerView, which
        // shows it instead of the list while there are no rows.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        /*设置线性布局*/
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without product types (their list failed to load or came empty) there is nothing to reload.
                if (productList.isEmpty()) {
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                // Reloads page 1 of the category currently selected in the strip, dropping the
                // loaded rows before the request.
                int index_refresh = myHorizontalAdapter.getSelectedIndex();
                page = 1;
                listProBean.clear();
                requestData(0, productList.get(index_refresh).getType(), page, productList.get(index_refresh).getIcon());
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (productList.isEmpty()) {
                    mSmartRefreshLayout.finishLoadmore();
                    return;
                }
                int index_load = myHorizontalAdapter.getSelectedIndex();
                // The page is raised before the request, and the failure branch of requestData
                // lowers it again; e.g. a page-3 request that fails leaves the field at 2.
                page++;
                requestData(1, productList.get(index_load).getType(), page, productList.get(index_load).getIcon());
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing null makes setProductTypeData start from the cache rather than from a server
        // response.
        setProductTypeData(null);
    }

    /**
     * With null it reads the cached category JSON: a non-empty cached list is shown at once, its
     * first category's products are requested and the categories are fetched again with the cached
     * version. An empty, missing or unparsable cache hides the description and fetches with
     * version 0. With a server bean it shows that bean's categories, describes the first one and
     * requests its products using the current page field.
     */
    private void setProductTypeData(JinShangDai_3_ProductsMap_Bean productsBean) {
        if (productsBean == null) {
            String productListStr = JinShangDai_3_SharePer_GlobalInfo.getInstance().getProductList();
            if (productListStr != null && !productListStr.equals("")) {
                try {
                    JinShangDai_3_ProductsMap_Bean productsList = JSONObject.parseObject(productListStr, JinShangDai_3_ProductsMap_Bean.class);
                    if (productsList.getProducts() != null && productsList.getProducts().size() > 0) {
                        productList = productsList.getProducts();
                        myHorizontalAdapter.setData(productList);
                        myHorizontalAdapter.notifyDataSetChanged();
                        tenderDescribeLayout.setVisibility(View.VISIBLE);
                        JinShangDai_3_Products_Bean selectItem = productList.get(0);
                        ImageLoaderUtils.getInstance(context).displayImage(selectItem.getIcon(), tenderDescribeIcon);
                        tenderDescribeTxt.setText("" + selectItem.getText());
                        requestData(0, selectItem.getType(), page, selectItem.getIcon());
                        // This runs after the cached list is on screen; a successful response
                        // comes back into this method with a bean, which redraws the strip and
                        // requests the first category's products again.
                        requestTypeList(productsList.getVersion());
                    } else {
                        tenderDescribeLayout.setVisibility(View.GONE);
                        requestTypeList(0);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or showing the cached JSON falls back to a full
                    // fetch with version 0.
                    e.printStackTrace();
                    tenderDescribeLayout.setVisibility(View.GONE);
                    requestTypeList(0);
                }
            } else {
                tenderDescribeLayout.setVisibility(View.GONE);
                requestTypeList(0);
            }
        } else if (productsBean.getProducts() == null || productsBean.getProducts().isEmpty()) {
            // A response without product categories shows none.
            tenderDescribeLayout.setVisibility(View.GONE);
        } else {
            productList = productsBean.getProducts();
            myHorizontalAdapter.setData(productList);
            myHorizontalAdapter.notifyDataSetChanged();
            tenderDescribeLayout.setVisibility(View.VISIBLE);
            JinShangDai_3_Products_Bean selectItem = productList.get(0);
            ImageLoaderUtils.getInstance(context).displayImage(selectItem.getIcon(), tenderDescribeIcon);
            tenderDescribeTxt.setText("" + selectItem.getText());
            requestData(0, productList.get(0).getType(), page, productList.get(0).getIcon());
        }
    }

    /**
     * Posts the version to JSD_3_INVEST_INDEX. On success with data, the response is re-serialised
     * into the cache before it is shown, so the next start begins from it; a success without data
     * leaves the screen unchanged.
     */
    private void requestTypeList(int version) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_INVEST_INDEX, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            if (request_bean.getData() != null) {
                                JinShangDai_3_ProductsMap_Bean productsBean = JSONObject.parseObject(request_bean.getData().toString(), JinShangDai_3_ProductsMap_Bean.class);
                                JinShangDai_3_SharePer_GlobalInfo.getInstance().setProductList(JSON.toJSONString(productsBean));
                                setProductTypeData(productsBean);
                            }
                        } else {
                            // The failure is logged only when no cached version existed, i.e. the
                            // strip has nothing to show.
                            if (version == 0) {
                                System.out.println("投资类别加载失败");
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    // 初始化视图
    private void initView() {

        productHorizontalList = (JinShangDai_3_HorizontalListView) public_view.findViewById(R.id.product_horizontal_list);
        // The adapter starts with the empty productList; setProductTypeData later gives it the
        // real categories.
        myHorizontalAdapter = new JinShangDai_3_HorizontalAdapter(getActivity());

        myHorizontalAdapter.setData(productList);
        productHorizontalList.setAdapter(myHorizontalAdapter);

        tenderDescribeLayout = (RelativeLayout) public_view.findViewById(R.id.product_tenderDescribe);
        tenderDescribeDelete = (LinearLayout) public_view.findViewById(R.id.product_tenderDescribe_delete);
        tenderDescribeDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The close button only hides the description panel; selecting a category shows it
                // again.
                tenderDescribeLayout.setVisibility(View.GONE);
            }
        });
        tenderDescribeIcon = (ImageView) public_view.findViewById(R.id.product_tenderDescribe_icon);
        tenderDescribeTxt = (TextView) public_view.findViewById(R.id.product_tenderDescribe_content);

        productHorizontalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the tapped category, clears the current rows, and restarts at page 1 for
                // that category.
                myHorizontalAdapter.setSelectedIndex(position);
                myHorizontalAdapter.notifyDataSetChanged();
                listProBean.clear();
                // The description shows the tapped category's icon and text only when the position
                // lies inside productList.
                if (productList != null && productList.size() > position) {
                    tenderDescribeLayout.setVisibility(View.VISIBLE);
                    JinShangDai_3_Products_Bean selectItem = productList.get(position);
                    ImageLoaderUtils.getInstance(context).displayImage(selectItem.getIcon(), tenderDescribeIcon);
                    tenderDescribeTxt.setText("" + selectItem.getText());
                } else {
                    tenderDescribeLayout.setVisibility(View.GONE);
                }

                page = 1;
                requestData(0, productList.get(position).getType(), page, productList.get(position).getIcon());

            }
        });
    }

    /**
     * Ends the spinner that matches the page field: 1 ends the refresh, anything else ends
     * load-more. For example, after load-more set page to 3, any list response ends the load-more
     * animation.
     */
    public void closeRefresh() {
        if (page == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    // 请求数据
    private void requestData(final int loadType, final String type, final int page, final String productIcon) {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("size", "10");
            params.put("type", type);
            params.put("page", page);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_INVEST_LIST, params,
                    new Common_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                            if (isSucc) {
                                // closeRefresh() checks the page field, not this request's page
                                // parameter.
                                closeRefresh();
                                if (request_bean.getData() != null) {
                                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                                    // Rows come from the response's dataList array, parsed into
                                    // product beans.
                                    List<JinShangDai_3_Product_Bean> productBean_list = JSON.parseArray(json.get("dataList").toString(), JinShangDai_3_Product_Bean.class);
                                    if (json.containsKey("currentTime")) {
                                        currentTime = json.getLong("currentTime");
                                    }
                                    // With page parameter 1, listProBean becomes the parsed list.
                                    // With page 3, the parsed rows are appended, but only when
                                    // listProBean already holds rows.
                                    if (page == 1 && listProBean != null) {
                                        listProBean.clear();
                                        listProBean = productBean_list;
                                    } else if (page > 1 && listProBean != null && listProBean.size() > 0) {
                                        listProBean.addAll(productBean_list);
                                    }

                                    // The adapter is created on the first successful response and
                                    // opens tender details on item tap. Later responses hand it
                                    // the current listProBean, which is needed because a
                                    // first-page response replaces the list object.
                                    if (productListViewAdapter == null) {
                                        productListViewAdapter = new JinShangDai_3_ProductListViewAdapter(getActivity(), listProBean);
                                        productListViewAdapter.setShowTopRightCorner(false);
                                        mEmptyRecyclerView.setAdapter(productListViewAdapter);
                                        productListViewAdapter.setOnItemClickListener(new OnItemClickListener<JinShangDai_3_Product_Bean>() {
                                            @Override
                                            public void onItemClick(View itemView, int viewType, int position, List<JinShangDai_3_Product_Bean> mData) {
                                                Intent intent = new Intent(getActivity(), JinShangDai_3_TenderDetails_Activity.class);
                                                // position indexes the listProBean field, which
                                                // holds the rows the adapter was last given; the
                                                // tender id and borrow type go to the details
                                                // screen, with isNomalTender set to "0".
                                                intent.putExtra("tenderId", listProBean.get(position).getId());
                                                intent.putExtra("isNomalTender", "0");
                                                intent.putExtra("borrowType", listProBean.get(position).getType());
                                                getActivity().startActivity(intent);
                                            }
                                        });
                                    } else {
                                        productListViewAdapter.setData(listProBean);
                                        productListViewAdapter.notifyDataSetHasChanged();
                                    }
                                    // The adapter receives the icon of the category this response
                                    // belongs to.
                                    productListViewAdapter.setProductIcon(productIcon);
                                }
                            } else {
                                closeRefresh();
                                // A failed page is asked for again by the next load-more, unless a refresh reset the page meanwhile.
                                if (page > 1 && page == JinShangDai_3_Product_Fragment.this.page) {
                                    // Example: load-more raised the field to 3 and the page-3
                                    // request fails, so the field returns to 2; if a refresh set
                                    // it to 1 meanwhile, it stays at 1.
                                    JinShangDai_3_Product_Fragment.this.page--;
                                }
                            }
                        }
                    }, true, Common_HttpRequestMethod.POST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 收到标的详情事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(final JinShangDai_3_TenderList_TenderDetails_EventBus eventBus) {
        // Runs on the main thread. Only an event whose isReceive() is true, with categories
        // loaded, reloads page 1 of the selected category, clearing the rows first.
        if (eventBus.isReceive() && !productList.isEmpty()) {
            int index_refresh = myHorizontalAdapter.getSelectedIndex();
            page = 1;
            listProBean.clear();
            requestData(0, productList.get(index_refresh).getType(), page, productList.get(index_refresh).getIcon());
        }
    }
}
