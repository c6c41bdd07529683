/*
 * Inner fragment that only inflates a fixed layout and loads no data.
 */
package com.rd.zdbao.jinshangdai.fragments.inner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zdbao.jinshangdai.R;

/**
 * 自动投标－内层fragment
 */
public class TaskCenter_Fragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private View rootView;
    private String title;

    public TaskCenter_Fragment() {;}
    public TaskCenter_Fragment(String title) {
        this.title = title;
    }
    /**
     * Builds the fragment through the title constructor and attaches a Bundle holding a fixed
     * string under ARG_SECTION_NUMBER.
     */
    public static TaskCenter_Fragment newInstance(String title) {
        TaskCenter_Fragment fragment = new TaskCenter_Fragment(title);
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_NUMBER, "更多");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_autotender_detail, container,
                false);
        return rootView;
    }
}
