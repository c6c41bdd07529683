/*
 * Builds a home screen fragment that shows cached data first and then replaces it from the
 * network: an auto-advancing image carousel, a paged grid of menu entries, two platform statistics
 * and a product list. onCreate starts a five-second Timer and creates tenderHandler. onCreateView
 * then fills the views from SharedPreferences caches and renders the cached menu, which also
 * builds the carousel and requests its images. One second later it starts a pull refresh that
 * fetches products and statistics. Both refresh callbacks share Network_Index and close the
 * refresh header only once both have answered; Timer ticks reach the views through the iniTime
 * Handler, which reads currentId as kept by the carousel page listener.
 */
package com.rd.zdbao.jinshangdai.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.TenderDetails_Activity;
import com.rd.zdbao.jinshangdai.adapters.HomeGirdViewAdapter;
import com.rd.zdbao.jinshangdai.adapters.HomeMenuViewPageerAdapter;
import com.rd.zdbao.jinshangdai.adapters.MyViewPagerAdapter;
import com.rd.zdbao.jinshangdai.adapters.ProductListViewAdapter;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Banner_Bean;
import com.rd.zdbao.jinshangdai.model.HomeMap_Bean;
import com.rd.zdbao.jinshangdai.model.HomeType_Bean;
import com.rd.zdbao.jinshangdai.model.Product_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.utils.BaseUtils;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.utils.SystemBarTintManager;
import com.rd.zdbao.jinshangdai.view.NoScrollGridView;
import com.rd.zdbao.jinshangdai.view.NoScrollListView;
import com.rd.zdbao.jinshangdai.view.PullRefreshScrollViewHeaderLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.xutils.x;

/**
 * Fragment whose view fields are set by initView, initViewPager and setMenuViewPager, so they stay
 * null until onCreateView has run.
 */
public class Home_Fragment2 extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Inflated layout from onCreateView; every findViewById in the setup methods searches it, so
     * they must run after inflation.
     */
    private View rootView;//视图
    private NoScrollListView home_listview;
    private ImageView actionbar_img_logo;
    private ViewPager viewPager;
    private MyViewPagerAdapter adapter;
    /**
     * Carousel pages; the same list object is handed to MyViewPagerAdapter in initViewPager and
     * refilled in place by setViewPagerData, which then notifies the adapter, so it is never
     * reassigned.
     */
    private List<View> viewList = new ArrayList<View>();
    private LinearLayout viewTag;
    /**
     * Indicator dots, one per carousel page, rebuilt by setViewPagerData; MyPageChangeListener
     * indexes it by page position.
     */
    private ImageView[] pointers;
    /**
     * Index of the carousel page last selected, written by MyPageChangeListener and read by
     * iniTime to pick the next page; setViewPagerData also returns the pager to it after a reload.
     */
    private int currentId = 0;
    private TextView home_product_text;
    private TextView home_platformOperatingTime;
    /**
     * Static, so the latest statistics outlive this instance and are shared with any other
     * instance; they are filled from the cache in initView and from the network in
     * refreshTenderData, and tenderHandler displays them.
     */
    private static String platformOperatingTime;
    private static String tenderTimes;
    private TextView home_tenderTimes;
    private LinearLayout home_tender_info_lay;
    /**
     * Created in onCreate, cancelled and cleared in onDestroyView.
     */
    private Timer timer = null;
    private List<HomeType_Bean> homeTypeList = new ArrayList<HomeType_Bean>();
    List<Banner_Bean> homeBannerList = new ArrayList<Banner_Bean>();
    /**
     * Product rows; after initView this is the same list object the adapter and the row click
     * listener use, so a refresh clears it and setProductData appends to it in place.
     */
    private List<Product_Bean> listProBean= new ArrayList<Product_Bean>();;
    private ProductListViewAdapter proListViewAdapter;
    /**
     * Server time from the last product response, passed to the adapter together with the rows.
     */
    private long currentTime;
    ViewPager menuViewPager;
    RadioGroup dotMenuPagerGroupButtons;
    PullToRefreshScrollView mPullRefreshScrollView;
    /**
     * Counts finished refresh requests; reset to 0 when a refresh starts and compared with
     * NetworkData_Count (two: products and statistics) to know when to hide the refresh header.
     */
    int Network_Index = 0;
    int NetworkData_Count = 2;
    /**
     * Factory that stores a fixed label under ARG_SECTION_NUMBER; nothing shown here reads it
     * back.
     */
    public static Home_Fragment2 newInstance() {
    	Home_Fragment2 fragment = new Home_Fragment2();
    	Bundle args = new Bundle();
    	args.putString(ARG_SECTION_NUMBER, "主页");
    	fragment.setArguments(args);
        return fragment;
    }
    /**
     * Bound to the Looper of the thread that constructs the fragment, so the Timer thread never
     * touches the ViewPager itself. Each message advances one page, wrapping from the last to the
     * first: with 3 pages and currentId 2 it goes to 0, with currentId 1 to 2. Ticks do nothing
     * before banner pages exist.
     */
    private Handler iniTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // ViewPager地显示每一个imageView的内容
            if(viewList!=null&&viewList.size()>0){
                if (currentId == viewList.size() - 1) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(currentId+1);
                }
            }
        }

    };
    /**
     * First tick after 5000 ms, then every 5000 ms at a fixed rate, so late ticks may bunch up to
     * catch up. Each call makes a new Timer, and the field holds only the latest one for
     * stopViewPagerTimer to cancel.
     */
    private void startViewPagerTimer() {
        // 启动定时器，每5秒切换一次轮播图
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                 iniTime.sendEmptyMessage(0);
            }
        }, 5000, 5000);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Cancelling stops future ticks; clearing the field makes a second call do nothing.
     */
    private void stopViewPagerTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer runs from creation, before any banner exists; iniTime ignores ticks while
        // viewList is empty.
        startViewPagerTimer();

        // Message 2457 (0x999, sent by refreshTenderData) shows the statistics row from the static
        // fields; if the text views were not found the row is hidden instead.
        tenderHandler = new  Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2457:
                        if ((home_tenderTimes != null) && (home_platformOperatingTime != null)) {
                            try {
                                home_tender_info_lay.setVisibility(View.VISIBLE);
                                home_tenderTimes.setText("" + tenderTimes);
                                // Operating days get thousands separators and a day suffix, e.g.
                                // "1234" is shown as "1,234" followed by the suffix.
                                home_platformOperatingTime.setText(formatPplatformOperatingTime(platformOperatingTime) + "天");
                            } catch (NumberFormatException e) {
                                home_tender_info_lay.setVisibility(View.GONE);
                            }

                        } else {
                            home_tender_info_lay.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
    /**
     * Inserts a comma before each run of three digits that reaches the end of the string and
     * follows a digit: "1234567" becomes "1,234,567", "123" stays "123". Null or empty input
     * yields "0".
     */
    private String formatPplatformOperatingTime(String platformOperatingTime){
        String temp = null;

        if (TextUtils.isEmpty(platformOperatingTime)){
            temp = "0";
        }else{
            Pattern p = null;
            Matcher m = null;
            // 将数字分组，每三个一组
            p = Pattern.compile("(?<=\\d)(?=(\\d\\d\\d)+$)");
            m = p.matcher(platformOperatingTime);
            // 在每个分组后面加上逗号
            temp  = m.replaceAll(",");
        }
        return temp;
    }
    public Handler tenderHandler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup order matters: initBarView and initView look up views in rootView, and
        // setProductTypeData needs menuViewPager and dotMenuPagerGroupButtons found by initView.
        rootView = inflater.inflate(R.layout.fragment_main2, container, false);
        initBarView();
        initView();
        // Null means start from the cached menu and ask the server for an update.
        setProductTypeData(null);

        // After one second the refresh header is shown; in this pull-to-refresh library
        // setRefreshing also runs the OnRefreshListener set in initView, which loads products and
        // statistics.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullRefreshScrollView.setRefreshing(true);
            }
        }, 1000);
        return rootView;
    }

    //actionbar背景透明并适配沉浸式状态栏
    private void initBarView() {
        // Makes the bar fully transparent and copies that background to its parent; on API 19 and
        // up the parent is padded down by the status bar height so content starts below the
        // translucent status bar.
        View actionbar = rootView.findViewById(R.id.actionbar);
        LinearLayout actionbarParent =(LinearLayout) actionbar.findViewById(R.id.actionbar);
        RelativeLayout actionbar_layout = (RelativeLayout) actionbar.findViewById(R.id.actionbar_layout);
        actionbar_img_logo = (ImageView) actionbar.findViewById(R.id.actionbar_img_logo);
        actionbar_img_logo.setVisibility(View.VISIBLE);
        actionbar_layout.setBackgroundColor(Color.parseColor("#00000000"));
        actionbarParent.setBackgroundDrawable(actionbar_layout.getBackground());
        // Build.VERSION.SDK is the API level as a string, so the outer and inner checks both test
        // for API 19 or later.
        if (Integer.parseInt(Build.VERSION.SDK) >= 19) {
            int StatusHeight = BaseUtils.getStatusHeight(getActivity());
            actionbarParent.setPadding(0, StatusHeight, 0, 0);
            if (Build.VERSION.SDK_INT >= 19) {
                BaseUtils.setTranslucentStatus(getActivity(), true);
                SystemBarTintManager tintManager = new SystemBarTintManager((Activity)rootView.getContext());
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(Color.parseColor("#00000000"));
            }
        }
    }

    /**
     * Finds views, wires the refresh listener, then fills the statistics row and the product list
     * from the SharedPreferences cache so the screen has content before the network answers.
     */
    @SuppressLint("NewApi")
	private void initView() {
        home_tender_info_lay = (LinearLayout)rootView.findViewById(R.id.home_tender_info_lay);
        home_tenderTimes = (TextView)rootView.findViewById(R.id.home_tenderTimes);
        home_platformOperatingTime = (TextView)rootView.findViewById(R.id.home_yesterdayTenderAccount);
        home_product_text = (TextView)rootView.findViewById(R.id.home_product_text);
        home_product_text.setVisibility(View.VISIBLE);

        menuViewPager = (ViewPager)rootView.findViewById(R.id.menuViewPager);

        dotMenuPagerGroupButtons = (RadioGroup)rootView.findViewById(R.id.dotMenuPagerGroupButtons);

        mPullRefreshScrollView = (PullToRefreshScrollView)rootView.findViewById(R.id.pull_refresh_scrollview);
        mPullRefreshScrollView.setHeaderLayout(new PullRefreshScrollViewHeaderLayout(getActivity()));
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Both requests increment this counter when they answer, so it must restart from
                // zero for each refresh.
                Network_Index = 0;

                // Cleared before requesting so that setProductData's append leaves only the fresh
                // rows.
                listProBean.clear();
                requestProductData();
                refreshTenderData();
            }
        });

        // Cached JSON written by refreshTenderData; a malformed entry only logs and leaves the
        // static fields unchanged.
        String homeTenderData = SharedPreferencesUtil.getString(GlobalConfig.sp_cache_name, Public.homeTenderData, "", getActivity());
        if (homeTenderData!=null&&!homeTenderData.equals("")) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(homeTenderData);
                tenderTimes=json.getString("tenderTimes");
                platformOperatingTime = json.getString("platformOperatingTime");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The row is shown only when both values are non-empty; otherwise it stays hidden until
        // tenderHandler handles a response.
        if(home_tenderTimes!=null&&home_platformOperatingTime!=null
                &&tenderTimes!=null &&!tenderTimes.equals("")
                &&platformOperatingTime!=null&&!platformOperatingTime.equals("")){
            home_tender_info_lay.setVisibility(View.VISIBLE);

            home_tenderTimes.setText(tenderTimes);
            home_platformOperatingTime.setText(formatPplatformOperatingTime(platformOperatingTime) + "天");

        }else{
            home_tender_info_lay.setVisibility(View.GONE);
        }


        home_listview = (NoScrollListView)rootView.findViewById(R.id.home_listview);

        // Shows an image and a placeholder text while the list has no rows.
        AutoListViewUtils.setEmptyView(getActivity(), home_listview, R.drawable.icon_empty_img, "暂无数据显示");

        //ListView监听事件处理
        String homeProductData = SharedPreferencesUtil.getString(GlobalConfig.sp_cache_name, Public.homeProductData, "", getActivity());
        if (homeProductData!=null&&!homeProductData.equals("")) {
            // Replaces the initial empty list with the cached rows before the adapter is built, so
            // the adapter and the click listener below share this object.
            listProBean = JSON.parseArray(homeProductData,Product_Bean.class);
        }
        proListViewAdapter = new ProductListViewAdapter(getActivity(), listProBean);
        home_listview.setAdapter(proListViewAdapter);
        home_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TenderDetails_Activity.class);
                // The position indexes listProBean directly, which lines up because the adapter is
                // given this same list.
                intent.putExtra("tenderId",listProBean.get(position).getId());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
     public void onDestroyView() {
          super.onDestroyView();
          stopViewPagerTimer();
          if(tenderHandler!=null){
              tenderHandler.removeCallbacksAndMessages(null);
          }
          if(iniTime!=null){
              iniTime.removeCallbacksAndMessages(null);
          }
          if(viewPager!=null){
              viewPager.removeAllViews();
              viewPager.setOnPageChangeListener(null);
          }
     }

    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * Shared loader instance handed to each menu grid adapter.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * With null, renders the menu cached under "homeTypeList" if it has modules and then requests
     * with the cached version; a missing, empty or unparsable cache requests with version 0. With
     * a bean it only renders its modules, so the network callback that passes one does not trigger
     * another request.
     */
    private void setProductTypeData(HomeMap_Bean typeListBean) {



        if (typeListBean==null) {

            String homeTypeListStr = SharedPreferencesUtil.getString(GlobalConfig.sp_cache_name, "homeTypeList", "", getActivity());
            if (homeTypeListStr != null && !"".equals(homeTypeListStr)) {
                try {
                    HomeMap_Bean homeTypeListBean = JSONObject.parseObject(homeTypeListStr, HomeMap_Bean.class);
                    if (homeTypeListBean.getModules() != null && homeTypeListBean.getModules().size() > 0) {
                        homeTypeList = homeTypeListBean.getModules();
                        setMenuViewPager(homeTypeList);
                        // The cached menu is already on screen before this request goes out.
                        requestTypeList(homeTypeListBean.getVersion());
                    } else {
                        requestTypeList(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    requestTypeList(0);
                }
            } else {
                requestTypeList(0);
            }

    }else{
        homeTypeList = typeListBean.getModules();
        setMenuViewPager(homeTypeList);
    }
    }

    /**
     * @Description: 请求分类列表
     *
     * @param version
     */
    private void requestTypeList(int version){
        // Sends the version as a string. On success the parsed data is cached as JSON and rendered
        // through setProductTypeData, which rebuilds the menu pages and the carousel. Failure is
        // only logged, and only for version 0, the value sent when no cached menu was rendered.
        Base_HttpProtocol.getInstance(getActivity()).homeIndex(version+"", new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
                if (isSucc) {
                    Request_Bean bean = (Request_Bean) o;
                    HomeMap_Bean homeMap_Bean = JSONObject.parseObject(bean.getData().toString(),HomeMap_Bean.class);


                    SharedPreferencesUtil.putString(GlobalConfig.sp_cache_name, "homeTypeList", JSON.toJSONString(homeMap_Bean), getActivity());
                    setProductTypeData(homeMap_Bean);
                } else {
                    if(version==0) {
                        System.out.println("分类加载失败");
                    }
                }
            }
        });
    }

    /**
     * @Description: 显示banner 图
     * 
     * @param homeBannerListBean
     */
    private void setBannerData(List<Banner_Bean> homeBannerListBean){

        // The argument is not used; every call requests banners from the server.
        requestBannerList();
    }
    private void requestBannerList(){
        // Requests banners with argument 1, caches the list as JSON under "BannerList" and
        // rebuilds the carousel pages; failure only logs.
        Base_HttpProtocol.getInstance(getActivity()).bannerJson(1, new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
                if (isSucc) {
                    Request_Bean bean = (Request_Bean) o;
                    List<Banner_Bean> bannerList = JSONObject.parseArray(bean.getData().toString(),Banner_Bean.class);

                    SharedPreferencesUtil.putString(GlobalConfig.sp_cache_name, "BannerList", JSON.toJSONString(bannerList), getActivity());
                    setViewPagerData(bannerList);
                } else {
                    System.out.println("banner图加载失败");
                }
            }
        });
    }

    /**
     * @Description: 初始化banner轮播 ViewPager
     * 
     */
    private void initViewPager() {
        // Sizes the carousel container to the window width at a 4:3 ratio, e.g. width 1080 gives
        // height 810. Each call creates a fresh adapter over the shared viewList and a new page
        // listener.
        RelativeLayout rl_tab = (RelativeLayout) rootView.findViewById(R.id.home_viewpager);
        int WindowWidth = BaseUtils.getWindowWidth(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WindowWidth,(int) (0.75 * WindowWidth));
        rl_tab.setLayoutParams(params);
        viewPager = (ViewPager) rootView.findViewById(R.id.home_tabPager);
        viewTag = (LinearLayout) rootView.findViewById(R.id.home_tabiv);
        adapter = new MyViewPagerAdapter(viewList);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * @Description: 界面填充 通过xUtils显示banner图片并生成指示点
     * 
     */
    private void setViewPagerData(List<Banner_Bean> homeBannerList) {
        // Runs from the banner callback: rebuilds one ImageView per banner, then one indicator dot
        // per page with the first highlighted, and returns the pager to currentId.
        System.out.println("==");
        viewList.clear();
        for (int i = 0; i < homeBannerList.size(); i++) {
            // getView starts an asynchronous xUtils image load into the new view.
            final View curView = getView(homeBannerList.get(i).getPicPath());
            curView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the pager's current item rather than i, so it opens the link
                    // of the banner on screen; the index matches because viewList is built in
                    // banner order.
                    int index = viewPager.getCurrentItem();
                    String detailPath = homeBannerList.get(index).getLinkPath();
                    Tools.viewClickSkip(getActivity(),detailPath);
                }
            });

            viewList.add(curView);
        }
        // Needed because viewList was changed in place behind the adapter.
        adapter.notifyDataSetChanged();
        viewTag.removeAllViews();
        // Dots are sized to viewList, so pointers.length matches the page count that
        // MyPageChangeListener indexes with.
        pointers = new ImageView[viewList.size()];
        for(int i=0; i<viewList.size(); i++){
            ImageView pointer = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not density-scaled.
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.bottomMargin =20;
            pointer.setLayoutParams(layoutParams);
            pointer.setScaleType(ImageView.ScaleType.CENTER);
            pointers[i] = pointer;
            if(i == 0){
                pointers[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tab_iv1));
            }else{
                pointers[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tab_iv0));
            }
            viewTag.addView(pointer);
        }
        viewPager.setCurrentItem(currentId);
    }

    /**
     * @Description: 创建显示指定图片地址的 ImageView
     * 
     * @param url
     * @return
     */
    private  View getView(String url) {
        // Full-size ImageView whose picture xUtils binds from url.
        ImageView view = new ImageView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        System.out.println("url="+url);
        x.image().bind(view,url);
        return view;
    }
    /**
     * @Description: 刷新投资统计数据
     * 
     */
    private void refreshTenderData() {
        // On success posts message 0x999 to tenderHandler and stores the raw data in the cache and
        // the static fields. The message is handled only after it is dequeued, so when this
        // callback runs on the main thread the fields are set before the handler reads them. On
        // either path the counter is bumped.
        Base_HttpProtocol.getInstance(getActivity()).investIn(new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
                if (isSucc) {
                    tenderHandler.sendEmptyMessage(0x999);
                    Request_Bean bean = (Request_Bean) o;
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(bean.getData().toString());
                        SharedPreferencesUtil.putString(GlobalConfig.sp_cache_name, Public.homeTenderData, bean.getData().toString(), getActivity());
                        tenderTimes=json.getString("tenderTimes");
                        platformOperatingTime = json.getString("platformOperatingTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("请求失败" + o.toString());
                }
                // Runs after success, failure or a caught JSONException, so a failed request still
                // lets the refresh finish; e.g. products answer first (1), statistics second (2),
                // and the header closes.
                Network_Index++;
                if(Network_Index==NetworkData_Count){
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }
        });
    }
    private void requestProductData(){
        // Requests the "newBie" list, caches the raw borrowList JSON for the next start, parses it
        // and records currentTime before appending the rows through setProductData.
        Base_HttpProtocol.getInstance(getActivity()).investJson("newBie", "", new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
                if (isSucc) {
                    Request_Bean bean = (Request_Bean) o;
                    try {
                        org.json.JSONObject json = new org.json.JSONObject(bean.getData().toString());

                        SharedPreferencesUtil.putString(GlobalConfig.sp_cache_name, Public.homeProductData, json.getString("borrowList"), getActivity());

                        List<Product_Bean> productBean_list = JSON.parseArray(json.getString("borrowList"), Product_Bean.class);
                        // Read before setProductData so the adapter gets the server time of this
                        // same response.
                        currentTime=json.getLong("currentTime");
                        setProductData(productBean_list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    System.out.println("请求失败" + o.toString());
                }
                Network_Index++;
                if(Network_Index==NetworkData_Count){
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }

        });
    }

    /**
     * @Description: 追加产品数据并刷新列表
     *
     * @param productBeanList
     */
    private void setProductData(List<Product_Bean> productBeanList) {
        // A null list changes nothing; an empty list still refreshes the adapter and scrolls to
        // the top. Rows are appended to listProBean, which onRefresh cleared, and that same list
        // is handed back to the adapter.
        if (productBeanList != null) {
            if (productBeanList.size() > 0) {
                for (int i = 0; i < productBeanList.size(); i++) {
                    listProBean.add(productBeanList.get(i));
                }
            }
            home_product_text.setVisibility(View.VISIBLE);
            proListViewAdapter.setCurrentTime(currentTime);
            proListViewAdapter.setProduct_Beans_list(listProBean);
            proListViewAdapter.notifyDataSetChanged();
            ScrollView scrollView = mPullRefreshScrollView.getRefreshableView();
            // Returns the scroll view to the top after the list changes.
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * @Description: banner 翻页时切换指示点
     *
     */
    private class MyPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Highlights the dot at position and resets all others, then stores position in currentId
         * so the next timer tick moves on from the page the user chose.
         */
        @Override
        public void onPageSelected(int position) {
            for(int i=0; i<pointers.length; i++){
                pointers[position].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tab_iv1));
                if(position != i){
                    pointers[i].setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tab_iv0));
                }
            }
            currentId = position;
        }
    }


    /**
     * Splits the menu into pages of ten entries, each a five-column grid, plus one radio dot per
     * page when there are two or more. Page count is size divided by ten rounded up, at least one:
     * 0 or 7 entries give 1 page, 10 give 1, 23 give 3 pages of 10, 10 and 3. It ends by
     * recreating the carousel adapter and requesting banners, so each menu render also reloads the
     * carousel.
     */
    private void setMenuViewPager(List<HomeType_Bean> homeTypeList){
        // Clears the carousel's existing pages before initViewPager gives it a new adapter below.
        if(viewPager!=null&&viewPager.getChildCount()>0){
            viewPager.removeAllViews();
        }
        dotMenuPagerGroupButtons.removeAllViews();
        int countViewPaget = 0;
        int viewPagerNum = 10;
        if ((homeTypeList.size() / viewPagerNum) == 0) {
            countViewPaget = 1;
        } else if((homeTypeList.size() / viewPagerNum)>0 && homeTypeList.size() % viewPagerNum == 0){
            countViewPaget = homeTypeList.size() / viewPagerNum;
        } else if((homeTypeList.size() / viewPagerNum)>0 && homeTypeList.size() % viewPagerNum > 0){
            countViewPaget = (homeTypeList.size() / viewPagerNum) + 1;
        }
        final float density = this.getActivity().getResources().getDisplayMetrics().density;
        RadioGroup.LayoutParams params_rb = new RadioGroup.LayoutParams((int) (12 * density), (int) (20 * density));
        List<View> viewPagerList = new ArrayList<View>();
        for (int i = 0; i < countViewPaget; i++) {
            List<HomeType_Bean> menuViewPagerList = new ArrayList<HomeType_Bean>();
            // Every page except the last takes exactly ten entries; the last takes the rest, which
            // is none when the menu is empty.
            if(i<(countViewPaget-1)){
                for (int k = i * viewPagerNum; k < i * viewPagerNum + viewPagerNum; k++) {
                    menuViewPagerList.add(homeTypeList.get(k));
                }
            }else{
                for (int k = i * viewPagerNum; k < homeTypeList.size(); k++) {
                    menuViewPagerList.add(homeTypeList.get(k));
                }
            }
            NoScrollGridView gridViewForScrollView = initMenuGridView(menuViewPagerList);
            viewPagerList.add(gridViewForScrollView);
            // With a single page no dot is added and the loop stops after its only grid.
            if(countViewPaget<=1){
                break;
            }
            RadioButton dotButton = new RadioButton(getActivity());
            // Dot ids and tags equal the page index, and dots are added in page order so
            // getChildAt(position) in MenuPageChangeListener finds the matching dot.
            dotButton.setId(i);
            dotButton.setGravity(Gravity.CENTER_VERTICAL);
            if (i == 0) {
                dotButton.setChecked(true);
            }
            dotButton.setButtonDrawable(R.drawable.home_menu_pager_dot_bgs);
            dotButton.setTag(i);
            dotMenuPagerGroupButtons.addView(dotButton, params_rb);
        }

        HomeMenuViewPageerAdapter viewPageerAdapter = new HomeMenuViewPageerAdapter(viewPagerList);
        menuViewPager.setAdapter(viewPageerAdapter);
        menuViewPager.setCurrentItem(0);
        // Keeps every menu page alive offscreen so swiping never rebuilds a grid.
        menuViewPager.setOffscreenPageLimit(countViewPaget);
        menuViewPager.setOnPageChangeListener(new MenuPageChangeListener());


        // Carousel setup follows the menu render, so the carousel exists only after a menu, cached
        // or fetched, has been shown.
        initViewPager();

        setBannerData(null);

    }

    int currentItem = 0;

    /**
     * Moves the checked state from the previous page's dot to the new one, remembering the
     * previous page in oldPosition; it relies on one dot per page, which setMenuViewPager adds
     * only when there are two or more pages.
     */
    private class MenuPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
        private int oldPosition = 0;
        /**
         * This method will be invoked when a new page becomes selected. position:
         * Position index of the new selected page.
         */
        public void onPageSelected(int position) {
            currentItem = position;
            RadioButton rb = (RadioButton) dotMenuPagerGroupButtons.getChildAt(oldPosition);
            rb.setChecked(false);
            rb = (RadioButton) dotMenuPagerGroupButtons.getChildAt(position);
            rb.setChecked(true);
            oldPosition = position;
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }
    }



    /**
     * Builds one menu page: a five-column grid with a transparent selector, so ten entries fill
     * two rows. The adapter is created with the full menu and then given this page's slice through
     * setHomeTypeList, and the click listener holds the same slice, so a grid position maps to the
     * entry shown there.
     */
    private NoScrollGridView initMenuGridView(final List<HomeType_Bean> list) {
        NoScrollGridView gridViewForScrollView = new NoScrollGridView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridViewForScrollView.setLayoutParams(params);
        gridViewForScrollView.setBackgroundColor(getResources().getColor(R.color.white));
        gridViewForScrollView.setDrawSelectorOnTop(false);
        gridViewForScrollView.setFastScrollAlwaysVisible(false);
        gridViewForScrollView.setVerticalScrollBarEnabled(false);
        gridViewForScrollView.setNumColumns(5);
        gridViewForScrollView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridViewForScrollView.setHorizontalSpacing(1);
        gridViewForScrollView.setVerticalSpacing(20);
        gridViewForScrollView.setFadingEdgeLength(0);
        gridViewForScrollView.setCacheColorHint(0);
        gridViewForScrollView.setSelector(android.R.color.transparent);
        gridViewForScrollView.setOnItemClickListener(new menuItemListener(list));
        HomeGirdViewAdapter myGridViewAdapter = new HomeGirdViewAdapter(getActivity(), homeTypeList, imageLoader);
        myGridViewAdapter.setHomeTypeList(list);
        gridViewForScrollView.setAdapter(myGridViewAdapter);

        return gridViewForScrollView;
    }
    /**
     * Opens the link of the clicked entry through Tools.viewClickSkip, indexing the page slice
     * rather than the whole menu: position 3 on the second page is entry 13 overall.
     */
    private class menuItemListener implements AdapterView.OnItemClickListener {
        List<HomeType_Bean> menu_list;

        menuItemListener(List<HomeType_Bean> menu_list) {
            this.menu_list = menu_list;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HomeType_Bean bean=menu_list.get(position);
            String url = bean.getUrl();
            Tools.viewClickSkip(getActivity(),url);
        }
    }


}
