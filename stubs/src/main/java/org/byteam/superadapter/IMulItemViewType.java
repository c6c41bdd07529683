/*
 * Stand-in for org.byteam.superadapter's IMulItemViewType (the library is not served): the
 * multi-type hook of SuperAdapter. It tells the adapter how many row types there are, which type a
 * row has and which layout a type inflates.
 */
package org.byteam.superadapter;

public interface IMulItemViewType<T> {

    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
