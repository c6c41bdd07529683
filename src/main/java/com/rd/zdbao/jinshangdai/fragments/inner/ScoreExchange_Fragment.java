/*
 * Shows a paged list of score records of kind "2" in a pull-to-refresh list, with a button that
 * asks the host MyScore_Activity to show its dialog. onCreateView builds the list and wires
 * refresh (back to page 1, action 0) and load-more (next page, action 1) to requestData, and
 * onActivityCreated asks for the first page. requestData calls myScoreList and, in the callback,
 * parses the response's dataList. It posts the list to myHandler with what set to the action, and
 * the handler replaces or appends rows. The page counter and listBean are shared by the listeners,
 * the callback and the handler.
 */
package com.rd.zdbao.jinshangdai.fragments.inner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.MyScore_Activity;
import com.rd.zdbao.jinshangdai.adapters.MyScoreFragment_Adatper;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.Score_Bean;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换界面
 */
public class ScoreExchange_Fragment extends Fragment{
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private View rootView;
    TextView nextBut;
    AutoListView listView;
    MyScoreFragment_Adatper adapter;
    private String title;

    public ScoreExchange_Fragment() {;}
    public ScoreExchange_Fragment(String title) {
        this.title = title;
    }
    public static ScoreExchange_Fragment newInstance(String title) {
        ScoreExchange_Fragment fragment = new ScoreExchange_Fragment(title);
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, "更多");
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the looper of the thread that created the fragment. msg.what is the action given to
     * requestData, and msg.obj is the parsed list, or null when the request failed.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Refresh: the list the adapter was built with is emptied and then swapped for the
                // new one, and the view scrolls back to the top. A null result only sets the
                // result size to 0.
                case 0:
                    listView.onRefreshComplete();
                    List<Score_Bean> beanList = (List<Score_Bean>) msg.obj;
                    if(beanList != null){
                        if(listBean != null) listBean.clear();;
                        listBean = beanList;
                        listView.setResultSize(beanList.size());
                        adapter.setListBean(listBean);
                        listView.setSelection(0);
                    }else {
                        listView.setResultSize(0);
                    }
                    // Called in both branches, so the list or the empty view reflects the outcome
                    // either way.
                    adapter.notifyDataSetChanged();
                    break;
                // Load more appends the new page to the current rows. A null result means the
                // request failed, so page steps back and the next load asks for the same page
                // again: if page 3 fails, page returns to 2 and the next onLoad requests 3 again.
                case 1:
                    listView.onLoadComplete();
                    List<Score_Bean> beanList1 = (List<Score_Bean>) msg.obj;
                    if(beanList1 != null){
                        if(listBean != null)  listBean.addAll(beanList1);
                        listView.setResultSize(beanList1.size());
                        adapter.setListBean(listBean);
                    }else {
                        page--;
                        listView.setResultSize(0);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Current rows. The list starts empty, is handed to the adapter in onCreateView and is
     * replaced on each successful refresh.
     */
    List<Score_Bean> listBean = new ArrayList<>();
    /**
     * Last requested page, counted from 1. It is reset on refresh, raised before a load-more
     * request and lowered again if that load fails.
     */
    int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_myscore_exchange, container,
                false);
        // The cast requires the host to be MyScore_Activity; any other host throws
        // ClassCastException on click.
        nextBut = (TextView) rootView.findViewById(R.id.FragmentScoreExchange_nextBut);
        nextBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyScore_Activity)getActivity()).showDialog();
            }
        });

        listView = (AutoListView) rootView.findViewById(R.id.FragmentScoreExchange_listView);
        // This empty view shows until data arrives. requestData swaps it for a network or failure
        // variant when a first-page request fails.
        AutoListViewUtils.setEmptyView(getActivity(),listView, R.drawable.icon_empty_img, "暂无数据");
        // The adapter gets the same value 2 as the kind sent to myScoreList.
        adapter = new MyScoreFragment_Adatper(getActivity(),2,listBean);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new AutoListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(0, page);
            }
        });
        listView.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad() {
                page++;
                requestData(1, page);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until the activity exists, because requestData casts getActivity()
        // to BasicActivity for the progress dialog.
        requestData(0, page);
    }

    /**
     * action selects the handler branch (0 replace, 1 append), and pages is sent to the server as
     * a string.
     */
    private void requestData(final int action, int pages){
        ((BasicActivity) getActivity()).showProgressOnTouchDialog("加载中...",false);
        User_HttpProtocol.getInstance(getActivity()).myScoreList("2",String.valueOf(pages), new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
                // The callback may arrive after the fragment is detached. It then returns before
                // sending a message, so the list's refresh or load state is never completed.
                if (getActivity() == null) return;
                ((BasicActivity) getActivity()).hideProgressDialog();
                Request_Bean bean;
                Message msg = myHandler.obtainMessage();
                msg.what = action;
                if(isSucc){
                    bean = (Request_Bean) o;
                    // The response data is parsed as a JSON object, and its "dataList" string
                    // becomes a list of Score_Bean. This local listBean shadows the field.
                    List<Score_Bean> listBean = JSONArray.parseArray(JSONObject.parseObject(bean.getData().toString()).getString("dataList"), Score_Bean.class);
                    msg.obj = listBean;
                }else {
                    // This reads the field page, not the pages argument. So only a failed request
                    // while page is 1 replaces the empty view; a failed load-more of page 2 leaves
                    // it as it was.
                    if(page == 1){
                        if(code == ResulCodeEnum.RESULT_CODE_NONETWORK){
                            AutoListViewUtils.setEmptyView(getActivity(),listView, R.drawable.icon_notwork_img, "请检查网络连接");
                        }else {
                            AutoListViewUtils.setEmptyView(getActivity(),listView, R.drawable.icon_failure_img, "加载失败，点击重试");
                        }
                    }
                    // Shows the failure object's text as a toast. A ClassCastException from the
                    // cast, or a null o, is caught and printed.
                    try {
                        ((MyScore_Activity)getActivity()).myApplication.showToastInfo(""+o.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Sent on failure too, with obj left null, so the handler still completes the
                // refresh or load and handles the missing data.
                myHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so handleMessage never touches the views after the fragment is
        // destroyed.
        if(myHandler != null){
            myHandler.removeCallbacksAndMessages(null);
        }
    }
}
