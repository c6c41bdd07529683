/*
 * Builds each activity's presenter by reflection from the second generic argument that the
 * subclass declares. initPresenter is called by Common_View_BaseActivity.onCreate before the
 * layout exists; it creates the presenter and then calls setVM with this activity as both context
 * and view. onDestroy passes destruction on to the presenter, and Common_BaseFragment reuses
 * createPresenter.
 */
package com.rd.zdbao.commonmodule.Base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类的用途：MVP的Activity基类。T 为 Contract 中的 Presenter，E 为它的实现类；
 * 创建 E 的实例作为 mPresenter，并把当前页面作为 View 交给它。
 */
public abstract class Common_BaseActivity<T extends Common_BasePresenter, E extends T> extends Common_View_BaseActivity {

    public T mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter(this);
        if (mPresenter != null) {
            mPresenter.setVM(this, this);
        }
    }

    /**
     * 按子类声明的泛型参数 E 创建Presenter，没有泛型参数时返回null
     */
    @SuppressWarnings("unchecked")
    static <T extends Common_BasePresenter> T createPresenter(Object view) {
        // The search starts from the runtime class and climbs the hierarchy until it finds a
        // parameterised superclass with at least two type arguments. For example,
        // JsdChild_WithDrawActivity declares JsdChild_BaseActivity<Contract.Presenter,
        // JsdChild_WithDraw_Presenter>, so argument [1] is JsdChild_WithDraw_Presenter.
        Type type = view.getClass().getGenericSuperclass();
        Class<?> owner = view.getClass();
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getActualTypeArguments().length < 2) {
            owner = owner.getSuperclass();
            if (owner == null || owner == Object.class) {
                return null;
            }
            type = owner.getGenericSuperclass();
        }
        Type presenterType = ((ParameterizedType) type).getActualTypeArguments()[1];
        // A type variable or a parameterised type in that position gives null, and then no
        // presenter is set.
        if (!(presenterType instanceof Class)) {
            return null;
        }
        try {
            // The presenter class needs an accessible no-argument constructor; otherwise the
            // failure is rethrown as IllegalStateException.
            return (T) ((Class<?>) presenterType).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("presenter " + presenterType, e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
