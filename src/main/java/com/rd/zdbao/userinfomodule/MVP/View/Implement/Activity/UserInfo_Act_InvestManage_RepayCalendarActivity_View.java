/*
 * Shows a repayment calendar: the user moves between months, days that have records show a dot,
 * the month's due and received totals are shown, and the list below shows the records of the
 * selected day. init() fills the month labels from today's date and asks the presenter for the
 * month, and setMonthMoneyList receives the answer. It keeps the month bean, builds "yyyy/MM/dd"
 * keys for the days with records, and uses them to toggle the dots and fill the list. Clicking a
 * day only updates currentCheckYear/Month/Day and rebuilds the list from the stored month bean.
 * Scrolling to the bottom raises the presenter's page, and setDayMoneyList appends the returned
 * records.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.codbking.calendar.CaledarTopViewChangeListener;
import com.codbking.calendar.CalendarBean;
import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarTopView;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;
import com.codbking.calendar.CalenderScrollView;
import com.customview.lib.ListViewForScrollView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_Calendar;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_RepayCalendarRecord;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManage_RepayCalendar_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CalendarInfo_Bean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_Calendar_Current_Month_Bean;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_Calendar_ListBean;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_InvestManage_RepayCalendar_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(value = "JinShangDaiRoute://userInfo/InvestManage_RepayCalendarActivity",interceptors = {"JinShangDaiRoute://userInfo"})
public class UserInfo_Act_InvestManage_RepayCalendarActivity_View extends UserInfo_BaseActivity<UserInfo_Act_InvestManage_RepayCalendar_Contract.Presenter,UserInfo_Act_InvestManage_RepayCalendar_Presenter>  implements UserInfo_Act_InvestManage_RepayCalendar_Contract.View {
    /***
     * 当前日历View Adapter
     */
    private UserInfo_Adapter_InvestManage_Calendar mCalendar_Adapter;
    /***
     *  日历
     */
    CalendarDateView mCalendarDateView;
    /***
     *  日历当前选中日期对应的本月收款中已经收款的金额
     *  和当前月应收款的金额
     */
    private TextView current_month_should_huikuan_money, current_month_aleady_huikuan_money;
    // The selected date as strings, with the month and day zero-padded; they make up the
    // "yyyy/MM/dd" keys compared against dotsList and are passed to the presenter.
    private  String currentCheckYear,currentCheckMonth,currentCheckDay;
    // Month due total, month received total, and the total of the selected day; the last is shown
    // as the list header together with the date text.
    private  double currentShouldMoney,currentAlreadyMoney,currentDateMoney;
    /***
     *  上一个月
     * 下一个月
     */
    private TextView titleFrontTxt;
    private TextView titleLaterTxt;
    /***
     *  当前月份
     */
    TextView mTitle;
    /***
     * 当前月日历月回款记录
     */
    UserInfo_Bean_Calendar_Current_Month_Bean mHuikuan_Calendar_Current_Month_Bean;
    /***
     * 当前月的回款记录列表
     */
    ListViewForScrollView mListView;
    /***
     * 回款记录信息
     */
    private UserInfo_Adapter_InvestManage_RepayCalendarRecord mHuikuan_Record_Adapter;
    private CalenderScrollView scrollView;
    /***
     *  当前日期的时间
     */
    int[] data = CalendarUtil.getYMD(new Date());
    /***
     * 当前选中日期的回款记录
     */
    List<UserInfo_Bean_CalendarInfo_Bean> mHuikuan_Calendar_BeanList = new ArrayList<>();
    // Two decimals for the totals, e.g. 1234.5 becomes "1234.50".
    DecimalFormat df = new DecimalFormat("0.00");
    // Keys "yyyy/MM/dd" of the days in the loaded month that have records; the calendar adapter
    // receives this list to decide which days get a dot.
    List<String> dotsList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only moves the calendar pager by one page; this handler does not change the month labels
        // or request data.
        if (v.getId() == R.id.title_front) {//上一个月
            mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
        } else if (v.getId() == R.id.title_later) {//下一个月
            mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
        }
    }

    @Override
    protected void initMyView() {
        titleFrontTxt = (TextView) findViewById(R.id.title_front);
        titleLaterTxt = (TextView) findViewById(R.id.title_later);
        mTitle = (TextView) findViewById(R.id.title);
        mCalendarDateView = (CalendarDateView) findViewById(R.id.calendarDateView);
        mCalendar_Adapter =new UserInfo_Adapter_InvestManage_Calendar(context);
        mCalendarDateView.setAdapter(mCalendar_Adapter);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_investmanage_repay_calendar_layout);
    }

    @Override
    protected void init() {
        // initData must come before the request, because it sets currentCheckYear and
        // currentCheckMonth, which the request sends.
        initData();
        initCurrentMonth();
        initListView();
        mPresenter.requestMonthMoney(currentCheckYear,currentCheckMonth);
    }
    /***
     * 初始化当前月的应回款和已回款
     */
    private void initCurrentMonth() {
        current_month_should_huikuan_money=(TextView)findViewById(R.id.current_month_should_huikuan_money);
        current_month_aleady_huikuan_money=(TextView)findViewById(R.id.current_month_aleady_huikuan_money);
    }

    /***
     * 初始化当前日期对应的数据
     */
    private void initData() {
        // January wraps to December of the previous year, e.g. 2024/01 gives "2023年12月"; December
        // below wraps forward the same way, giving "2025年01月".
        if (data[1] == 1) {
            titleFrontTxt.setText(getDisPlayNumber(data[0] - 1) + "年" + "12月");
        } else {
            titleFrontTxt.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1] - 1) + "月");
        }
        mTitle.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1]) + "月");
        if (data[1] == 12) {
            titleLaterTxt.setText(getDisPlayNumber(data[0] + 1) + "年" + "01月");
        } else {
            titleLaterTxt.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1] + 1) + "月");
        }
         // The month and day are padded, e.g. 3 becomes "03", so the keys match the day strings
         // from the month data.
         currentCheckYear=data[0]+"";
         currentCheckMonth=getDisPlayNumber(data[1])+"";
        currentCheckDay=getDisPlayNumber(data[2])+"";

    }

    /***
     * 初始化listview
     */
    private void initListView() {
        scrollView=findViewById(R.id.scrollView);
        mListView= findViewById(R.id.listview);
        setEmptyView();
        mHuikuan_Record_Adapter =new UserInfo_Adapter_InvestManage_RepayCalendarRecord(context,mHuikuan_Calendar_BeanList);
        mListView.setAdapter(mHuikuan_Record_Adapter);
        // Load-more trigger: the check runs only when the finger lifts, and returning false leaves
        // normal scrolling untouched.
        scrollView.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //当前滑动距离
                        int scrollY = v.getScrollY();
                        int height = v.getHeight();
                        //控件实际滑动距离
                        int scrollViewMeasuredHeight =  scrollView .getChildAt(0).getMeasuredHeight();
                        //已经滑到顶部
                        if (scrollY == 0){
                            L.e("scroll","滑动到了顶端 view.getScrollY()="+scrollY);
                        }
                        //已经滑到底部
                        if ((scrollY +  height) == scrollViewMeasuredHeight&&mHuikuan_Record_Adapter.getCount()>0){
                            //加载下一页的数据
                            mPresenter.setPage(mPresenter.getPage()+1);
                            mPresenter.requestDayMoney(currentCheckYear,currentCheckMonth,currentCheckDay);
                        }
                        break;
                }
                return false;
            }
        });
    }
    // Inflates the "no records" placeholder and adds it to the list's grandparent layout; the
    // ListView shows it whenever its adapter is empty.
    public void setEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        ((TextView) view.findViewById(R.id.no_data_text)).setText("亲,您还没有相关记录哦~\n");
        ((ViewGroup) mListView.getParent().getParent()).removeView(view);
        ((ViewGroup) mListView.getParent().getParent()).addView(view);
        mListView.setEmptyView(view);
    }

    @Override
    protected void setListeners() {
        titleFrontTxt.setOnClickListener(this);
        titleLaterTxt.setOnClickListener(this);
        // After a calendar page change, the month is read back from the title text and that month
        // is requested.
        mCalendarDateView.setCaledarTopViewChangeListener(new CaledarTopViewChangeListener() {
            @Override
            public void onLayoutChange(CalendarTopView topView) {
                getCurrentYM();
            }
        });
        // 日历点击
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CalendarBean bean) {
               // Scrolls back to the top and makes the clicked cell the selection, relabelling the
               // title and its neighbours with the same year wrap as initData.
               scrollView.smoothScrollTo(0,0);
               currentCheckYear=getDisPlayNumber(bean.year);
                currentCheckMonth=getDisPlayNumber(bean.moth);
                currentCheckDay=getDisPlayNumber(bean.day);
                mTitle.setText(bean.year+"年"+getDisPlayNumber(bean.moth)+"月");
                if (bean.moth==1){
                    titleFrontTxt.setText((bean.year-1)+"年"+"12月");
                }else{
                    titleFrontTxt.setText(bean.year+"年"+getDisPlayNumber(bean.moth-1)+"月");
                }
                if (bean.moth==12){
                    titleLaterTxt.setText((bean.year+1)+"年"+"01月");
                }else{
                    titleLaterTxt.setText(bean.year+"年"+getDisPlayNumber(bean.moth+1)+"月");
                }
                // The page is reset so the next bottom scroll requests page 2, which
                // setDayMoneyList treats as the first extra page.
                mPresenter.setPage(1);
                refreshItem();
            }
        });
       //回款记录列表点击 跳转到对应的信息
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<UserInfo_Bean_CalendarInfo_Bean> mHuikuan_Calendar_BeanList=mHuikuan_Record_Adapter.getRecordList();
                if (mHuikuan_Calendar_BeanList.size()>0) {
                    Bundle bundle = new Bundle();
                     bundle.putString("tenderId",mHuikuan_Calendar_BeanList.get(position).getId());
                    bundle.putString("statusStr",mHuikuan_Calendar_BeanList.get(position).getStateStr());
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManage_ReceiveDetailActivity", bundle);//回款详情
                }
            }
        });
    }
    /**
     * 更新日历点击选中日期
     *
     */
    private void refreshItem() {
        // Only a day with a dot has an entry in the stored month bean; its records and total are
        // copied to the list. Any other day shows the empty placeholder.
        if(mCalendar_Adapter.getDotVisiable()!=null&&
                mCalendar_Adapter.getDotVisiable().contains(currentCheckYear+"/"+currentCheckMonth+"/"+currentCheckDay)){
            List<UserInfo_Bean_Calendar_ListBean> currentMonthList=mHuikuan_Calendar_Current_Month_Bean.getList();
            List<UserInfo_Bean_CalendarInfo_Bean> currentDayInfo=new ArrayList<>();
            for (int i=0;i<currentMonthList.size();i++){
                UserInfo_Bean_Calendar_ListBean calendarBean=currentMonthList.get(i);
                if(currentCheckDay.equals(calendarBean.getDay())){
                    currentDayInfo=calendarBean.getDayInfo();
                    currentDateMoney=calendarBean.getAllMoney();
                }
            }
            mHuikuan_Record_Adapter.setCurrentMoney(currentCheckYear+"年"+currentCheckMonth+"月"+currentCheckDay+"日",currentDateMoney);
            mHuikuan_Record_Adapter.setRecordList(currentDayInfo);
        }else{//隐藏
            //记录列表显示空值的状态
            mHuikuan_Calendar_BeanList.clear();
            mHuikuan_Record_Adapter.setRecordList(mHuikuan_Calendar_BeanList);
        }
        mHuikuan_Record_Adapter.notifyDataSetChanged();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("回款日历",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }
    // Pads to two digits: 7 gives "07" and 12 gives "12".
    private String  getDisPlayNumber(int num) {
        return (num < 10) ? "0" + num : num+"";
    }

    /**
     * 改变时更新当月数据
     */
    private void getCurrentYM(){
        // Parses a title such as "2024年03月". The text before "年" has length 4, so the year is
        // substring(0,4), which is "2024". "2024年03" has length 7, so the month is substring(5,7),
        // which is "03".
        String currentMonth=mTitle.getText().toString();
        if(currentMonth.contains("年")&&currentMonth.contains("月")){
            currentCheckYear=currentMonth.substring(0,currentMonth.split("年")[0].length());
            currentCheckMonth=currentMonth.substring(currentMonth.split("年")[0].length()+1,currentMonth.split("月")[0].length());
            mPresenter.requestMonthMoney(currentCheckYear,currentCheckMonth);
        }
    }


    @Override
    public  void setMonthMoneyList(UserInfo_Bean_Calendar_Current_Month_Bean monthBean, String year, String month) {
         // Called by the presenter with the month's data. Year and month label the dot keys, while
         // the selected day picks which day's records go to the list.
         dotsList.clear();
        mHuikuan_Calendar_Current_Month_Bean=monthBean;
        /***本月总应回款和已回款**/
        currentShouldMoney=mHuikuan_Calendar_Current_Month_Bean.getShouldReturnMoney();
        currentAlreadyMoney=mHuikuan_Calendar_Current_Month_Bean.getAlreadyReturnMoney();
        List<UserInfo_Bean_CalendarInfo_Bean> calendarBeanDayInfo=new ArrayList<>();
        // Stays 0 when the selected day has no entry in this month, so the header shows 0 and the
        // list is empty.
        currentDateMoney=0;
        for(int i=0;i<monthBean.getList().size();i++){
           UserInfo_Bean_Calendar_ListBean calendarBean=monthBean.getList().get(i);
            if(calendarBean.getDay().equals(currentCheckDay)){
                currentDateMoney=calendarBean.getAllMoney();
                calendarBeanDayInfo=calendarBean.getDayInfo();
            }
            dotsList.add(year+"/"+month+"/"+calendarBean.getDay());
        }
       mCalendar_Adapter.setDotVisiable(dotsList);
        // Refreshes the dots on the page now shown. Each of its 42 cells (6 weeks of 7) carries a
        // ViewHolder tag. Only cells with mothFlag 0 can get a dot. The cell text "5" is padded to
        // "05" to build the key "2024/03/05".
        CalendarView calendarView=mCalendarDateView.getChildCalendarView(mCalendarDateView.getCurrentItem());
        for(int i=0;i<42;i++){
            UserInfo_Adapter_InvestManage_Calendar.ViewHolder viewHolder = (UserInfo_Adapter_InvestManage_Calendar.ViewHolder) calendarView.getChildAt(i).getTag();
          if(viewHolder.bean.mothFlag==0&&dotsList.contains(year+"/"+month+"/"+getDisPlayNumber(Integer.parseInt(viewHolder.view.getText().toString())))){
              viewHolder.dotView.setVisibility(View.VISIBLE);
          }else{
              viewHolder.dotView.setVisibility(View.GONE);
          }
        }
        /***设置每月的应收和已收**/
        current_month_should_huikuan_money.setText("¥"+df.format(currentShouldMoney));
        current_month_aleady_huikuan_money.setText("¥"+df.format(currentAlreadyMoney));
        mHuikuan_Record_Adapter.setCurrentMoney(currentCheckYear+"年"+currentCheckMonth+"月"+currentCheckDay+"日",currentDateMoney);
        mHuikuan_Record_Adapter.setRecordList(calendarBeanDayInfo);
        mHuikuan_Record_Adapter.notifyDataSetChanged();
    }

    @Override
    public void setDayMoneyList(List<UserInfo_Bean_CalendarInfo_Bean> mList) {
        // A null or empty page changes nothing. On page 2 the list is rebuilt: first the selected
        // day's records from the month bean, then the new page. Later pages are only appended.
        if(mList!=null&&mList.size()>0){
            if(mPresenter.getPage()==2){
                mHuikuan_Calendar_BeanList.clear();
                if(mCalendar_Adapter.getDotVisiable()!=null&&
                        mCalendar_Adapter.getDotVisiable().contains(currentCheckYear+"/"+currentCheckMonth+"/"+currentCheckDay)){
                    List<UserInfo_Bean_Calendar_ListBean> currentMonthList=mHuikuan_Calendar_Current_Month_Bean.getList();
                    List<UserInfo_Bean_CalendarInfo_Bean> currentDayInfo=new ArrayList<>();
                    for (int i=0;i<currentMonthList.size();i++){
                        UserInfo_Bean_Calendar_ListBean calendarBean=currentMonthList.get(i);
                        if(currentCheckDay.equals(calendarBean.getDay())){
                            currentDayInfo=calendarBean.getDayInfo();
                            mHuikuan_Calendar_BeanList.addAll(currentDayInfo);
                        }
                    }
                }
            }
            mHuikuan_Calendar_BeanList.addAll(mList);
            mHuikuan_Record_Adapter.setRecordList(mHuikuan_Calendar_BeanList);
            mHuikuan_Record_Adapter.notifyDataSetChanged();
        }
    }
}
