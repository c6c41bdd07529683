/*
 * Lists investment products of the type given in the launching intent, ten per request, page by
 * page. onCreate closes the screen when the type extra is missing or empty; otherwise it builds
 * the list and loads page 1. requestData sets the adapter's view state from the type, calls
 * investList and hands the parsed page to myHandler. The handler replaces the list on a refresh or
 * appends on a load. The same view state decides which detail screen an item click opens, and the
 * server's currentTime is passed to the adapter with each page.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.CreditorRightsDetails_Activity;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.TenderDetails_Activity;
import com.rd.zdbao.jinshangdai.adapters.ProductListViewAdapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Product_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表页
 */
public class TenderList_Activity extends BasicActivity
{
    // 消息类型：刷新第一页 / 加载下一页
    private static final int refresh = 0;
    private static final int load = 1;

    private AutoListView autoListView;
    private ProductListViewAdapter productListViewAdapter;
    /**
     * Rows shown by the list. A refresh replaces this reference with the list from the response,
     * so it is not always the instance the adapter was built with. That is why the handler hands
     * it over again with setProduct_Beans_list.
     */
    private List<Product_Bean> listProBean = new ArrayList<>();
    /**
     * Product type extra. "200" switches the adapter to view state 2; any other value uses state
     * 1.
     */
    String type;
    /**
     * Server time from the latest response that carried it. It carries over to later pages whose
     * response omits it.
     */
    private long currentTime;
    /**
     * One-based page index. Refresh resets it to 1, load raises it, and a failed load lowers it
     * again.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String barname = getIntent().getStringExtra("barname");
        type = getIntent().getStringExtra("type");

        // Without a type there is nothing to request, so the activity finishes before any layout
        // is set.
        if (type != null && !type.equals(""))
        {
            setContentView(R.layout.activity_tender_list);
            initViewTitle(barname);
            initView();
            requestData(refresh, type, page);
        }else{
            finish();
        }

    }

    private void initView()
    {
        autoListView = (AutoListView) findViewById(R.id.tenderActivity_listview);
        
        //默认空布局
        AutoListViewUtils.setEmptyView(
        		this, autoListView,
        		R.drawable.icon_empty_img, "暂无数据显示");
    	
        productListViewAdapter = new ProductListViewAdapter(this, listProBean);
        productListViewAdapter.setShowTopRightCorner(false);
        autoListView.setAdapter(productListViewAdapter);
        autoListView.setOnLoadListener(new AutoListView.OnLoadListener()
        {
            @Override
            public void onLoad()
            {
                page++;
                requestData(load, type, page);
            }
        });

        autoListView.setOnRefreshListener(new AutoListView.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The list is emptied and redrawn right away, so old rows disappear while page 1
                // is loading.
                page = 1;
                listProBean.clear();
                productListViewAdapter.notifyDataSetChanged();
                requestData(refresh, type, page);
            }
        });

        autoListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Positions are one-based relative to listProBean: position 1 opens item 0. With
                // 10 items, position 10 opens item 9 and position 11 is ignored.
                if (listProBean.size() > 0 && listProBean.size() > position - 1)
                {
                    // State 1 (any type but "200") opens the normal product detail with
                    // isNomalTender "0". State 2 opens the creditor-rights detail with "1".
                    if (1 == productListViewAdapter.getSetViewState())
                    { // 如果为正常标跳转至标详情
                        Intent intent = new Intent(TenderList_Activity.this, TenderDetails_Activity.class);
                        intent.putExtra("tenderId", listProBean.get(position - 1).getId());
                        intent.putExtra("isNomalTender", "0");
                        startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(TenderList_Activity.this, CreditorRightsDetails_Activity.class);
                        intent.putExtra("tenderId", listProBean.get(position - 1).getId());
                        intent.putExtra("isNomalTender", "1");
                        startActivity(intent);
                    }
                }
            }

        });
    }

    private void initViewTitle(String barname)
    {
        TextView titleName = (TextView) findViewById(R.id.actionbar_tv_name);
        titleName.setVisibility(View.VISIBLE);
        // A missing or empty bar name falls back to the default title.
        if (barname != null && !barname.equals(""))
        {
            titleName.setText(barname + "");
        } else
        {
            titleName.setText("理财产品");
        }

        Button titleLeft = (Button) findViewById(R.id.actionbar_btn_left);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setBackgroundResource(R.drawable.title_back);
        titleLeft.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View paramView)
            {
                TenderList_Activity.this.finish();
            }
        });
    }

    private void requestData(final int action, final String type, int page)
    {
        showProgressOnTouchDialog("加载中...", false);

        // type is non-null here: onCreate only builds the screen when it is, and the listeners
        // pass the same field.
        if (type.equals("200"))
        {
            productListViewAdapter.setSetViewState(2);
        } else
        {
            productListViewAdapter.setSetViewState(1);
        }

        // Page 1 always starts from an empty list. This covers the first load as well as a
        // refresh.
        if (page == 1 && listProBean != null && listProBean.size() > 0)
        {
            listProBean.clear();
        }

        // The page size is fixed at ten rows per request.
        Base_HttpProtocol.getInstance(this).investList(""+page, "10", type, new ResultListener()
        {

            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o)
            {
                // The dialog is closed before the branch, so it goes away on success and on
                // failure.
                hideProgressDialog();
                if (isSucc)
                {
                    Request_Bean bean = (Request_Bean) o;
                    JSONObject json = JSON.parseObject(bean.getData().toString());
                    // The data object must contain dataList; its JSON text is parsed into
                    // Product_Bean items.
                    List<Product_Bean> productBean_list = JSON.parseArray(json.get("dataList").toString(), Product_Bean.class);
                    // currentTime is optional. When it is absent, the value from an earlier page
                    // stays in use.
                    if (json.containsKey("currentTime"))
                    {
                        currentTime = json.getLong("currentTime");
                    }
                    Message msg = myHandler.obtainMessage();
                    msg.what = action;
                    msg.obj = productBean_list;
                    myHandler.sendMessage(msg);
                } else
                {
                    // On failure obj is null. The handler ends the spinner and leaves the list as
                    // it is; a failed load steps the page count back.
                    myHandler.sendEmptyMessage(action);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            switch (msg.what)
            {
                case refresh:// 第一页数据
                    autoListView.onRefreshComplete();
                    List<Product_Bean> beanList = (List<Product_Bean>) msg.obj;
                    // A refresh result replaces the list, passes the current time and scrolls to
                    // the top. A null obj from a failed refresh only ends the spinner and keeps
                    // the old rows.
                    if (beanList != null)
                    {
                        if (listProBean != null)
                        {
                            listProBean.clear();
                        }
                        listProBean = beanList;
                        autoListView.setResultSize(listProBean.size());
                        productListViewAdapter.setCurrentTime(currentTime);
                        productListViewAdapter.setProduct_Beans_list(listProBean);
                        productListViewAdapter.notifyDataSetChanged();
                        autoListView.setSelection(0);
                    }
                    break;
                case load:// 加载下面几面数据
                    autoListView.onLoadComplete();

                    beanList = (List<Product_Bean>) msg.obj;
                    if (beanList != null)
                    {
                        // New rows are appended after the earlier pages. The size given to the
                        // list view is this page's count, not the total.
                        if (listProBean != null)
                        {
                            listProBean.addAll(beanList);
                        }
                        autoListView.setResultSize(beanList.size());
                        productListViewAdapter.setCurrentTime(currentTime);
                        productListViewAdapter.setProduct_Beans_list(listProBean);
                        productListViewAdapter.notifyDataSetChanged();
                    } else
                    {
                        // After a failed load, page drops back by one. If page 4 failed, page
                        // becomes 3 and the next load asks for 4 again.
                        page--;
                    }
                    break;
            }
        }
    };




}
