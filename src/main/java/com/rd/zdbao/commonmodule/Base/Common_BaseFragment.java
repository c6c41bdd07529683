/*
 * Sets up MVP fragments in onCreateView. It reads the arguments, creates the presenter through
 * Common_BaseActivity.createPresenter and calls setVM. It then builds the content view, optionally
 * wraps it under the shared toolbar, and runs the subclass hooks in a fixed order. Toolbar fields
 * are assigned only when isShowToolbar returns true. The presenter is created again on each
 * onCreateView and is released in onDestroy.
 */
package com.rd.zdbao.commonmodule.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

/**
 * 类的用途：MVP的Fragment基类，各模块的Fragment基类继承它。T 为 Contract 中的 Presenter，E 为它的实现类。
 * onCreateView 依次调用：getBundleValues、setContentView、initMyView、setTitleBar、init、setListeners；
 * isShowToolbar 为 true 时布局上方带标题栏。
 */
public abstract class Common_BaseFragment<T extends Common_BasePresenter, E extends T> extends Fragment implements View.OnClickListener {

    public T mPresenter;
    public Context context;
    public Bundle mBundle;
    public LayoutInflater inflater;
    public View public_view;
    public IntentUtil intentTool = new IntentUtil();

    //标题栏（isShowToolbar 为 true 时）
    public LinearLayout lyToolbarParent;
    public TextView tvLeftTitle;
    public TextView tvMainTitle;
    public TextView tvRightTitleRight;
    /**
     * Package-private, so only code in this package, such as
     * Common_View_BaseActivity.setActionbarBar, can reach it.
     */
    View toolbarLine;

    public int systemBarTintManagerColor = R.color.white;
    public boolean isShowSystemBarTintManager = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        context = getActivity();
        mBundle = getArguments();
        if (mBundle != null) {
            getBundleValues(mBundle);
        }
        // The presenter exists before setContentView and initMyView run, so subclasses can use
        // mPresenter in every hook.
        mPresenter = Common_BaseActivity.createPresenter(this);
        if (mPresenter != null) {
            mPresenter.setVM(context, this);
        }
        View content = setContentView();
        if (isShowToolbar()) {
            LinearLayout parent = new LinearLayout(context);
            parent.setOrientation(LinearLayout.VERTICAL);
            View toolbar = inflater.inflate(R.layout.common_toolbar_layout, parent, false);
            parent.addView(toolbar);
            // A height of 0 with weight 1 makes the content take all the space under the toolbar.
            parent.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            lyToolbarParent = (LinearLayout) toolbar.findViewById(R.id.lyToolbarParent);
            tvLeftTitle = (TextView) toolbar.findViewById(R.id.tvLeftTitle);
            tvMainTitle = (TextView) toolbar.findViewById(R.id.tvMainTitle);
            tvRightTitleRight = (TextView) toolbar.findViewById(R.id.tvRightTitleRight);
            toolbarLine = toolbar.findViewById(R.id.toolbarLine);
            public_view = parent;
        } else {
            public_view = content;
        }
        // Views are looked up before the title and init steps run, and listeners are attached
        // last.
        initMyView();
        setTitleBar();
        init();
        setListeners();
        return public_view;
    }

    /**
     * 是否带标题栏
     */
    protected boolean isShowToolbar() {
        return false;
    }

    /**
     * Call this only when isShowToolbar returns true, because the toolbar views it styles are
     * assigned only then.
     */
    public void setActionbarBar(String title, int backgroundColor, int textColor, boolean isShowBack, boolean isShowLine) {
        Common_View_BaseActivity.setActionbarBar(context, lyToolbarParent, tvLeftTitle, tvMainTitle, tvRightTitleRight, toolbarLine, title, backgroundColor, textColor, isShowBack, isShowLine);
        systemBarTintManagerColor = backgroundColor;
    }

    public void setActionbarGone() {
        if (lyToolbarParent != null) {
            lyToolbarParent.setVisibility(View.GONE);
        }
    }

    public IntentUtil getIntentTool() {
        return intentTool;
    }

    /**
     * 关闭所在的页面
     */
    public void FinishA() {
        // getActivity returns null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 读取页面参数（只在有参数时调用）
     */
    public void getBundleValues(Bundle mBundle) {
    }

    protected void setTitleBar() {
    }

    protected abstract View setContentView();

    protected abstract void initMyView();

    protected abstract void init();

    protected abstract void setListeners();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the setVM call in onCreateView.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
