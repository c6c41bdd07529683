/*
 * Shows a repayment calendar: a month grid with dots on days that have repayments, the month's due
 * and repaid totals, and the repayment records of the selected day. getBundleValues needs a
 * systemLevel. initMyView binds the header and calendar views, and init must run after it because
 * it writes today's month into those headers. init then asks the presenter for month data, which
 * comes back through setMonthMoneyList and fills the totals, dots and day list. A click on a day
 * refills the list from the cached month bean. Scrolling to the bottom requests further pages, and
 * setDayMoneyList appends them to mHuikuan_Calendar_BeanList.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rd.zdbao.child.Adapter.Calendar_Adapter;
import com.rd.zdbao.child.Adapter.Huikuan_Record_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestManageRepayCalendar_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Current_Month_Bean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_ListBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_InvestManageCalendar_Presenter;
import com.rd.zdbao.child.R;
import com.utlis.lib.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  回款日历。
 */
@Route(value = "JinShangDaiRoute://jsdChild/InvestManageCalendarActivity",
        interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_InvestManageCalendarActivity extends JsdChild_BaseActivity<JsdChild_InvestManageRepayCalendar_Contract.Presenter, JsdChild_InvestManageCalendar_Presenter>
        implements  JsdChild_InvestManageRepayCalendar_Contract.View {
    /**
     * -1 means the bundle carried no level, and getBundleValues then finishes the activity;
     * otherwise the value goes into every presenter request and is forwarded to the detail screen.
     */
    private int systemLevel = -1;

    CalendarDateView mCalendarDateView;
    private TextView current_month_should_huikuan_money, current_month_aleady_huikuan_money;
    private CalenderScrollView scrollView;

    private TextView titleFrontTxt;
    private TextView titleLaterTxt;

    private Calendar_Adapter mCalendar_Adapter;
    ListViewForScrollView mListView;
    private Huikuan_Record_Adapter mHuikuan_Record_Adapter;

    /**
     * The selected date as strings, with month and day zero-padded by getDisPlayNumber; together
     * they form the "year/month/day" keys compared against dotsList and the day matched against
     * each month entry.
     */
    private String currentCheckYear, currentCheckMonth, currentCheckDay;
    private double currentDateMoney, currentShouldMoney, currentAlreadyMoney;

    TextView mTitle;

    int page=1;
    String size="5";

    /**
     * Today's date as [year, month, day], with month 1-based since the code compares it with 1 and
     * 12.
     */
    int[] data = CalendarUtil.getYMD(new Date());
    Huikuan_Calendar_Current_Month_Bean mHuikuan_Calendar_Current_Month_Bean;
    /**
     * Shared record list behind the record adapter: cleared for days without dots, replaced when a
     * record is clicked, and appended to by paging.
     */
    List<Huikuan_Calendar_Bean> mHuikuan_Calendar_BeanList=new ArrayList<>();

    /**
     * Formats money with two decimals, e.g. 1234.5 becomes "1234.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Keys "year/month/day" of the days with repayments in the last loaded month, rebuilt on each
     * setMonthMoneyList call and handed to the calendar adapter.
     */
    List<String> dotsList = new ArrayList<>();


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.title_front) {
            // Moves the calendar pager one month back; the next branch moves it one month forward.
            mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() - 1);
        } else if (v.getId() == R.id.title_later) {
            mCalendarDateView.setCurrentItem(mCalendarDateView.getCurrentItem() + 1);
        }
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel           =mBundle.getInt("systemLevel", -1);
        // A missing "systemLevel" key returns the -1 default, so the screen closes instead of
        // querying without a level.
        if(-1==systemLevel){
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_invest_manage_calendar);
    }

    @Override
    protected void initMyView() {
        titleFrontTxt = (TextView) findViewById(R.id.title_front);
        titleLaterTxt = (TextView) findViewById(R.id.title_later);
        mTitle = (TextView) findViewById(R.id.title);
        mCalendarDateView = (CalendarDateView) findViewById(R.id.calendarDateView);
        mCalendar_Adapter = new Calendar_Adapter(context);
        mCalendarDateView.setAdapter(mCalendar_Adapter);
    }

    @Override
    protected void init() {
        // initData has to run first because it fills currentCheckYear and currentCheckMonth, which
        // the month request below reads.
        initData();
        initCurrentMonth();
        initListView();

       // Loads today's month; the result arrives in setMonthMoneyList.
       mPresenter.requestMonthMoney(systemLevel,currentCheckYear,currentCheckMonth);

    }

    private void initCurrentMonth() {
        current_month_should_huikuan_money = (TextView) findViewById(R.id.current_month_should_huikuan_money);
        current_month_aleady_huikuan_money = (TextView) findViewById(R.id.current_month_aleady_huikuan_money);


    }

    private void initData() {
        // Month 1 wraps the previous-month label to month 12 of the previous year, and month 12
        // wraps the next-month label to month 01 of the next year.
        if (data[1] == 1) {
            titleFrontTxt.setText(getDisPlayNumber(data[0] - 1) + "年12月");
        } else {
            titleFrontTxt.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1] - 1) + "月");
        }
        mTitle.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1]) + "月");
        if (data[1] == 12) {
            titleLaterTxt.setText(getDisPlayNumber(data[0] + 1) + "年01月");
        } else {
            titleLaterTxt.setText(getDisPlayNumber(data[0]) + "年" + getDisPlayNumber(data[1] + 1) + "月");
        }
        // The year is kept unpadded while month and day are padded, e.g. month 3 becomes "03".
        currentCheckYear = data[0] + "";
        currentCheckMonth = getDisPlayNumber(data[1]) + "";
        currentCheckDay = getDisPlayNumber(data[2]) + "";

    }

    private void initListView() {
        scrollView = (CalenderScrollView) findViewById(R.id.scrollView);
        mListView = (ListViewForScrollView) findViewById(R.id.listview);
        setEmptyView();
        mHuikuan_Record_Adapter = new Huikuan_Record_Adapter(context, mHuikuan_Calendar_BeanList);
        mListView.setAdapter(mHuikuan_Record_Adapter);
        // On finger up, the list counts as scrolled to the end only when scrollY plus the view
        // height equals the content height exactly, e.g. 600 + 1200 == 1800. It then loads the
        // next page, but only if the adapter already shows records. Returning false lets the
        // scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:   // 手指 up
                        int scrollY = v.getScrollY();  //滚动条距离顶部的高度
                        int height = v.getHeight();    //当前控件的高度
                        int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight(); //获取scrollView测量高度
                        if (scrollY == 0) {
                            L.e("scroll", "滑动到了顶端 view.getScrollY()=" + scrollY);
                        }
                        if ((scrollY + height) == scrollViewMeasuredHeight) {
                            if(mHuikuan_Record_Adapter.getCount()>0){
                                mPresenter.setPage(mPresenter.getPage()+1);
                                mPresenter.requestDayMoney(systemLevel,currentCheckYear,currentCheckMonth,currentCheckDay);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    //给listview设置空布局
    public void setEmptyView() {
        // The empty view starts GONE and is added next to the list's container;
        // ListView.setEmptyView then shows it whenever the adapter has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.jsdchild_calendar_listview_empty_layout, null);
        LinearLayout layout1 = (LinearLayout) emptyView.findViewById(R.id.layout);
        ImageView img = (ImageView) emptyView.findViewById(R.id.img);
        TextView Msg = (TextView) emptyView.findViewById(R.id.msg);
        img.setImageResource(R.drawable.icon_no_record_image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layout1.getLayoutParams());
        params.gravity = Gravity.CENTER;
        emptyView.setLayoutParams(params);
        emptyView.setVisibility(View.GONE);
        Msg.setText("亲,您还没有相关记录哦~\n");
        ((ViewGroup) mListView.getParent().getParent()).removeView(emptyView);
        ((ViewGroup) mListView.getParent().getParent()).addView(emptyView);
        mListView.setEmptyView(emptyView);
    }

    @Override
    protected void setListeners() {
        titleFrontTxt.setOnClickListener(this);
        titleLaterTxt.setOnClickListener(this);

        /**
         * 当前布局改变监听器
         */
        mCalendarDateView.setCaledarTopViewChangeListener(new CaledarTopViewChangeListener() {
            @Override
            public void onLayoutChange(CalendarTopView topView) {
                getCurrentYM();
            }
        });

        /**
         * 日历点击监听
         */
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion, CalendarBean bean) {
                // Scrolls back to the top so the newly selected day's records start at the first
                // row.
                scrollView.smoothScrollTo(0, 0);
                currentCheckYear = getDisPlayNumber(bean.year) + "";
                currentCheckMonth = getDisPlayNumber(bean.moth) + "";
                currentCheckDay = getDisPlayNumber(bean.day)+ "";

                // The title keeps the year unpadded; getCurrentYM later parses this exact
                // "year年MM月" format.
                mTitle.setText(bean.year + "年" + getDisPlayNumber(bean.moth) + "月");

                if (bean.moth == 1) {
                    titleFrontTxt.setText((bean.year - 1) + "年12月");
                } else {
                    titleFrontTxt.setText(bean.year + "年" + getDisPlayNumber(bean.moth - 1) + "月");
                }
                if (bean.moth == 12) {
                    titleLaterTxt.setText((bean.year + 1) + "年01月");
                } else {
                    titleLaterTxt.setText(bean.year + "年" + getDisPlayNumber(bean.moth + 1) + "月");
                }

                // Resets paging so the next bottom scroll asks for page 2, which setDayMoneyList
                // treats as the first page for this day.
                mPresenter.setPage(1);

                refreshItem(bean);

            }
        });

        /**
         * record点击事件
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the adapter's current records and uses the click position as the index;
                // id and state go to the receive-detail route.
                mHuikuan_Calendar_BeanList=new ArrayList<>(mHuikuan_Record_Adapter.getRecordList());
                if(mHuikuan_Calendar_BeanList.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("systemLevel",systemLevel);
                    bundle.putString("tenderId",mHuikuan_Calendar_BeanList.get(position).getId());
                    bundle.putString("status",mHuikuan_Calendar_BeanList.get(position).getState()+"");
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/InvestReceiveDetailActivity", bundle);

                }

            }
        });

    }

    /**
     * Refills the record list from the cached month bean without a request. When the selected date
     * has a dot, the month entries are scanned for a matching day, and the last match supplies the
     * records and the day total. Otherwise the list is emptied. The dot check also means the month
     * bean has been loaded, because the dots and the bean are set together.
     */
    private void refreshItem(CalendarBean bean) {

        if (mCalendar_Adapter.getDotVisiable() != null && mCalendar_Adapter.getDotVisiable().contains(currentCheckYear+"/"+currentCheckMonth+"/"+currentCheckDay)) {
            List<Huikuan_Calendar_ListBean> currentMonthList = mHuikuan_Calendar_Current_Month_Bean.getList();
            List<Huikuan_Calendar_Bean> currentDayInfo =new ArrayList<>();
            for (int i = 0; i < currentMonthList.size(); i++) {
                Huikuan_Calendar_ListBean calendarBean = currentMonthList.get(i);

                if (currentCheckDay.equals(calendarBean.getDay())) {
                    currentDayInfo = calendarBean.getDayInfo();
                    currentDateMoney = calendarBean.getAllMoney();
                }
            }

            mHuikuan_Record_Adapter.setCurrentMoney(currentCheckYear+"年"+currentCheckMonth+"月"+currentCheckDay+"日", currentDateMoney);
            mHuikuan_Record_Adapter.setRecordList(currentDayInfo);
        }else{
            // This clears the same list object the adapter may be holding, so both show empty
            // after the notify below.
            mHuikuan_Calendar_BeanList.clear();
            mHuikuan_Record_Adapter.setRecordList(mHuikuan_Calendar_BeanList);
        }
        mHuikuan_Record_Adapter.notifyDataSetChanged();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("回款日历", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }



    /**
     * Pads values below 10 with a leading zero: 3 gives "03", 12 gives "12".
     */
    private String getDisPlayNumber(int num) {
        return (num < 10) ? "0" + num : "" + num;
    }

    //获取当前日历的年月
    private void getCurrentYM() {
        // Parses a title such as four year digits + "年" + two month digits + "月". "年" sits at
        // index 4 and "月" at index 7, so the year is chars 0–3 and the month is chars 5–6, still
        // zero-padded.
        String currentMonth = mTitle.getText().toString();
        if (currentMonth.contains("年") && currentMonth.contains("月")) {
            currentCheckYear = currentMonth.substring(0, currentMonth.split("年")[0].length());
            currentCheckMonth = currentMonth.substring(currentMonth.split("年")[0].length() + 1, currentMonth.split("月")[0].length());
            mPresenter.requestMonthMoney(systemLevel,currentCheckYear,currentCheckMonth);
        }
    }

    /**
     * Caches the month bean, rebuilds the dots and totals, and shows the currently selected day's
     * records from it. currentDateMoney is reset to 0 so that a day with no entry shows zero
     * instead of the previous day's amount.
     */
    @Override
    public void setMonthMoneyList(Huikuan_Calendar_Current_Month_Bean monthBean, String year, String month) {
        dotsList.clear();
        mHuikuan_Calendar_Current_Month_Bean=monthBean;
        currentShouldMoney=mHuikuan_Calendar_Current_Month_Bean.getShouldReturnMoney();
        currentAlreadyMoney=mHuikuan_Calendar_Current_Month_Bean.getAlreadyReturnMoney();
        List<Huikuan_Calendar_Bean> calendarBeanDayInfo =new ArrayList<>();
        //获得当日的回款金额
        currentDateMoney=0;
        for(int i=0;i<monthBean.getList().size();i++){
            Huikuan_Calendar_ListBean calendarBean=monthBean.getList().get(i);
            if(calendarBean.getDay().equals(currentCheckDay)){
                currentDateMoney=calendarBean.getAllMoney();
                calendarBeanDayInfo=calendarBean.getDayInfo();
            }
            // Keys use the year and month passed in by the presenter, so they match the selected
            // date only when both use the same padding.
            dotsList.add(year+"/"+month+"/"+calendarBean.getDay());
        }
        mCalendar_Adapter.setDotVisiable(dotsList);

        //只显示当前月小圆点。
        CalendarView calendarView = mCalendarDateView.getChildCalendarView(mCalendarDateView.getCurrentItem());
        // Walks the first 42 child cells of the visible page, a six-by-seven grid. A cell with
        // mothFlag other than 0 never shows a dot. The others parse their day text, pad it and
        // look up the key, so every cell's text must be numeric.
        for(int i=0;i<42;i++){
            Calendar_Adapter.ViewHolder viewHolder=(Calendar_Adapter.ViewHolder) calendarView.getChildAt(i).getTag();
            if(viewHolder.bean.mothFlag==0&&dotsList.contains(year+"/"+month+"/"+getDisPlayNumber(Integer.parseInt(viewHolder.view.getText().toString())))){
                viewHolder.dotView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.dotView.setVisibility(View.GONE);
            }
        }

        //数据传给recordView
        current_month_should_huikuan_money.setText("¥"+df.format(currentShouldMoney));
        current_month_aleady_huikuan_money.setText("¥"+df.format(currentAlreadyMoney));

        mHuikuan_Record_Adapter.setCurrentMoney(currentCheckYear + "年" + currentCheckMonth + "月" + currentCheckDay + "日", currentDateMoney);
        mHuikuan_Record_Adapter.setRecordList(calendarBeanDayInfo);
        mHuikuan_Record_Adapter.notifyDataSetChanged();
    }

    @Override
    public void setDayMoneyList(List<Huikuan_Calendar_Bean> calenderList) {
        // A null or empty page leaves the list unchanged, so reaching the end of the data stops
        // growth without clearing anything.
        if(null!=calenderList&&calenderList.size()>0){
            // Page 2 is the first paged response after a day was selected. The list is cleared and
            // seeded with that day's records from the cached month bean before the new page is
            // appended, while later pages only append.
            if(mPresenter.getPage()==2){
                mHuikuan_Calendar_BeanList.clear();
                if (mCalendar_Adapter.getDotVisiable() != null && mCalendar_Adapter.getDotVisiable().contains(currentCheckYear + "/" + currentCheckMonth + "/" + currentCheckDay)) {
                    List<Huikuan_Calendar_ListBean> currentMonthList = mHuikuan_Calendar_Current_Month_Bean.getList();
                    List<Huikuan_Calendar_Bean> currentDayInfo = new ArrayList<>();
                    for (int i = 0; i < currentMonthList.size(); i++) {
                        Huikuan_Calendar_ListBean calendarBean = currentMonthList.get(i);

                        if (currentCheckDay.equals(calendarBean.getDay())) {
                            currentDayInfo = calendarBean.getDayInfo();
                            mHuikuan_Calendar_BeanList.addAll(currentDayInfo);
                        }
                    }
                }
            }
            mHuikuan_Calendar_BeanList.addAll(calenderList);
            mHuikuan_Record_Adapter.setRecordList(mHuikuan_Calendar_BeanList);
            mHuikuan_Record_Adapter.notifyDataSetChanged();
        }
    }
}
