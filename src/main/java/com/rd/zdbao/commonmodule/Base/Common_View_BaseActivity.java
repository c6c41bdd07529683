/*
 * Base activity for the app's screens. onCreate fixes the order of the start-up hooks, and
 * setContentView(int) wraps every layout under a shared toolbar. Subclasses implement
 * setContentView() and are expected to call setContentView(int) from it, so the toolbar fields
 * exist before setTitleBar runs. setActionbarBar styles the toolbar and remembers its background
 * colour, which onResume then applies to the status bar on API 21 and later. A tap on the left
 * title goes through onClick to FinishA.
 */
package com.rd.zdbao.commonmodule.Base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.utlis.lib.ViewUtils;

/**
 * 类的用途：Activity基类（标题栏、跳转工具、页面初始化流程）。
 * onCreate 依次调用：setContentView、getBundleValues、initMyView、setTitleBar、init、setListeners、getData
 */
public abstract class Common_View_BaseActivity extends FragmentActivity implements View.OnClickListener {

    public Context context;
    public Bundle mBundle;
    public IntentUtil intentTool = new IntentUtil();

    //标题栏
    public LinearLayout lyToolbarParent;
    public TextView tvLeftTitle;
    public TextView tvMainTitle;
    public TextView tvRightTitleRight;
    View toolbarLine;

    /**
     * 状态栏颜色（颜色资源id），isShowSystemBarTintManager 为 false 时不设置
     */
    public int systemBarTintManagerColor = R.color.white;
    public boolean isShowSystemBarTintManager = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mBundle = getIntent().getExtras();
        // The presenter is created before the layout and the bundle values, so every later hook
        // can use it.
        initPresenter();
        setContentView();
        // With no extras, getBundleValues is skipped entirely.
        if (mBundle != null) {
            getBundleValues(mBundle);
        }
        initMyView();
        setTitleBar();
        init();
        setListeners();
        getData();
    }

    /**
     * 子类在布局创建前初始化Presenter
     */
    protected void initPresenter() {
    }

    /**
     * 布局带上标题栏
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        View toolbar = LayoutInflater.from(this).inflate(R.layout.common_toolbar_layout, parent, false);
        parent.addView(toolbar);
        View content = LayoutInflater.from(this).inflate(layoutResID, parent, false);
        // A height of 0 with weight 1 makes the content fill the space under the toolbar.
        parent.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(parent);
        // The toolbar is inflated against the parent but attached by hand, so its views can be
        // looked up straight away.
        initToolbar(toolbar);
    }

    void initToolbar(View toolbar) {
        lyToolbarParent = (LinearLayout) toolbar.findViewById(R.id.lyToolbarParent);
        tvLeftTitle = (TextView) toolbar.findViewById(R.id.tvLeftTitle);
        tvMainTitle = (TextView) toolbar.findViewById(R.id.tvMainTitle);
        tvRightTitleRight = (TextView) toolbar.findViewById(R.id.tvRightTitleRight);
        toolbarLine = toolbar.findViewById(R.id.toolbarLine);
        // Subclasses that override onClick must call super.onClick to keep this back button
        // working.
        tvLeftTitle.setOnClickListener(this);
    }

    /**
     * 设置标题栏
     *
     * @param title         标题
     * @param backgroundColor 背景颜色资源
     * @param textColor     文字颜色资源
     * @param isShowBack    是否显示返回
     * @param isShowLine    是否显示底部分割线
     */
    public void setActionbarBar(String title, int backgroundColor, int textColor, boolean isShowBack, boolean isShowLine) {
        setActionbarBar(context, lyToolbarParent, tvLeftTitle, tvMainTitle, tvRightTitleRight, toolbarLine, title, backgroundColor, textColor, isShowBack, isShowLine);
        // This colour is applied to the status bar on the next onResume.
        systemBarTintManagerColor = backgroundColor;
    }

    static void setActionbarBar(Context context, LinearLayout lyToolbarParent, TextView tvLeftTitle, TextView tvMainTitle, TextView tvRightTitleRight, View toolbarLine,
                                String title, int backgroundColor, int textColor, boolean isShowBack, boolean isShowLine) {
        // The colour arguments are resource ids and are resolved through getColor here, not raw
        // ARGB values.
        lyToolbarParent.setVisibility(View.VISIBLE);
        lyToolbarParent.setBackgroundColor(context.getResources().getColor(backgroundColor));
        int color = context.getResources().getColor(textColor);
        tvMainTitle.setText(title);
        tvMainTitle.setTextColor(color);
        tvLeftTitle.setTextColor(color);
        tvRightTitleRight.setTextColor(color);
        // INVISIBLE hides the back button but still keeps its space in the row.
        tvLeftTitle.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        // Passing null removes any back icon that was set earlier.
        tvLeftTitle.setCompoundDrawables(isShowBack ? ViewUtils.getDrawableSvg(context, R.drawable.title_back) : null, null, null, null);
        toolbarLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏上的文字按钮（文字、颜色资源）并显示
     */
    public void settvTitleStr(TextView textView, String text, int textColor) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(textColor));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题栏上的图标按钮并显示
     */
    public void settvTitleDrawable(TextView textView, int drawable) {
        // Only the left drawable is set, and any earlier text is kept.
        textView.setCompoundDrawables(ViewUtils.getDrawableSvg(this, drawable), null, null, null);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏标题栏
     */
    public void setActionbarGone() {
        lyToolbarParent.setVisibility(View.GONE);
    }

    public IntentUtil getIntentTool() {
        return intentTool;
    }

    /**
     * 关闭页面（带动画）
     */
    public void FinishA() {
        finish();
        // The fade transition replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a colour changed through setActionbarBar shows the next
        // time the screen comes back.
        if (isShowSystemBarTintManager && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(systemBarTintManagerColor));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvLeftTitle) {
            FinishA();
        }
    }

    /**
     * 读取页面参数（只在有参数时调用）
     */
    public void getBundleValues(Bundle mBundle) {
    }

    protected abstract void setContentView();

    protected abstract void initMyView();

    protected abstract void setTitleBar();

    protected abstract void init();

    protected abstract void setListeners();

    protected abstract void getData();
}
