/*
 * Shows a three-level province, city and district picker as a bottom dialog, backed by three
 * NumberPickers and three lists of {id, name} objects. Each level is fetched from the server with
 * the selected parent id. Choosing an item at a higher level clears and reloads every level below
 * it. requestParentIds records which parent each level is waiting for, so answers to older
 * requests are dropped. A response fills its picker, selects the default name and then loads the
 * next level, so loading cascades downward. Confirm needs all three levels loaded and writes both
 * the text and the id tag into areaText.
 */
package com.rd.zdbao.commonmodule.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.R;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类的用途：省、市、区三级地区选择对话框（从页面底部弹出）。
 * 地区列表从服务端获取（Common_HttpPath.URL_GET_REGION_LIST，参数 pId 为上级地区id，不传时返回省份，
 * 返回 [{id, name}]）。确定后把 "省 市 区" 写入 areaText，并把 "省id,省;市id,市;区id,区" 设为它的 tag。
 */
public class Common_DialogAreaWheel extends Dialog implements View.OnClickListener {

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_DISTRICT = 2;

    private TextView areaText;
    private String[] defaultNames;//默认选中的地区名称（省、市、区）

    /**
     * Each array is indexed by the LEVEL_ constants.
     */
    private NumberPicker[] pickers = new NumberPicker[3];
    private List<List<JSONObject>> areaLists = new ArrayList<>();
    /**
     * A null entry means the level waits for the province list or has been cleared.
     */
    private String[] requestParentIds = new String[3];//各级当前请求的上级地区id

    private Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    /**
     * @param areaText    显示选择结果的控件
     * @param themeResId  对话框样式
     * @param defaultArea 默认选中的地区 "省 市 区"（空格分隔），""为不指定
     */
    public Common_DialogAreaWheel(Context context, TextView areaText, int themeResId, String defaultArea) {
        super(context, themeResId);
        this.areaText = areaText;
        // For example, "A B C" gives three names, one per level, and null gives an empty array, so
        // no default is chosen.
        this.defaultNames = defaultArea == null ? new String[0] : defaultArea.trim().split("\\s+");
        for (int i = 0; i < 3; i++) {
            areaLists.add(new ArrayList<JSONObject>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_area_wheel);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pickers[LEVEL_PROVINCE] = (NumberPicker) findViewById(R.id.npProvince);
        pickers[LEVEL_CITY] = (NumberPicker) findViewById(R.id.npCity);
        pickers[LEVEL_DISTRICT] = (NumberPicker) findViewById(R.id.npDistrict);
        for (int level = 0; level < 3; level++) {
            final int currentLevel = level;
            pickers[level].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[level].setWrapSelectorWheel(false);
            // onCreate runs on the first show, so every picker starts with one blank entry until
            // its list arrives.
            setPickerValues(level);
            pickers[level].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // A district change has no lower level to reload.
                    if (currentLevel < LEVEL_DISTRICT) {
                        loadChildren(currentLevel);
                    }
                }
            });
        }
        findViewById(R.id.tvAreaCancel).setOnClickListener(this);
        findViewById(R.id.tvAreaConfirm).setOnClickListener(this);
    }

    /**
     * 显示对话框，并加载省份列表
     */
    public void showDialog() {
        // show comes first so onCreate has created the pickers before any response arrives. The
        // province list is kept between shows, so later shows do not fetch it again.
        show();
        if (areaLists.get(LEVEL_PROVINCE).isEmpty()) {
            requestArea(LEVEL_PROVINCE, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAreaCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvAreaConfirm) {
            JSONObject[] selected = new JSONObject[3];
            for (int level = 0; level < 3; level++) {
                selected[level] = getSelected(level);
                // Any level still empty stops confirmation with a warning, and the dialog stays
                // open.
                if (selected[level] == null) {
                    ToastUtils.WarnImageToast(getContext(), "请选择完整的地区");
                    return;
                }
            }
            StringBuilder text = new StringBuilder();
            StringBuilder tag = new StringBuilder();
            for (int level = 0; level < 3; level++) {
                if (level > 0) {
                    text.append(' ');
                    tag.append(';');
                }
                text.append(selected[level].getString("name"));
                // For example, ids 1, 2, 3 with names a, b, c give the text "a b c" and the tag
                // "1,a;2,b;3,c".
                tag.append(selected[level].getString("id")).append(',').append(selected[level].getString("name"));
            }
            areaText.setText(text.toString());
            areaText.setTag(tag.toString());
            dismiss();
        }
    }

    /**
     * 当前选中的地区，列表为空时返回null
     */
    private JSONObject getSelected(int level) {
        List<JSONObject> list = areaLists.get(level);
        if (list.isEmpty() || pickers[level] == null) {
            return null;
        }
        // The picker value is an index into the list, because setPickerValues sets the range to 0
        // through size - 1.
        return list.get(pickers[level].getValue());
    }

    /**
     * 上级选择变化后，清空下级并加载新的下级列表
     */
    private void loadChildren(int parentLevel) {
        for (int level = parentLevel + 1; level < 3; level++) {
            areaLists.get(level).clear();
            // Resetting the expected parent id means a response that is still pending for the old
            // parent fails the isCurrent check.
            requestParentIds[level] = null;
            setPickerValues(level);
        }
        JSONObject parent = getSelected(parentLevel);
        if (parent != null) {
            requestArea(parentLevel + 1, parent.getString("id"));
        }
    }

    private void requestArea(final int level, final String parentId) {
        // The id is recorded before the request so the callback can compare against it.
        requestParentIds[level] = parentId;
        Map<String, Object> params = new HashMap<>();
        if (parentId != null) {
            params.put("pId", parentId);
        }
        mCommonBaseHttpRequestInterface.requestData(getContext(), Common_HttpPath.URL_GET_REGION_LIST, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                //上级选择已经变化时丢弃过期的结果
                boolean isCurrent = parentId == null ? requestParentIds[level] == null : parentId.equals(requestParentIds[level]);
                if (!isSucc || request_bean.getData() == null || !isCurrent) {
                    return;
                }
                // The data is turned into a string and parsed again as a JSON array of area
                // objects.
                JSONArray array = JSONArray.parseArray(request_bean.getData().toString());
                List<JSONObject> list = areaLists.get(level);
                list.clear();
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.getJSONObject(i));
                }
                setPickerValues(level);
                // The default is selected before loadChildren, so the next level is requested for
                // the default item instead of the first one.
                selectDefault(level);
                if (level < LEVEL_DISTRICT) {
                    loadChildren(level);
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }

    /**
     * 列表加载后选中默认地区（名称相同的一项）
     */
    private void selectDefault(int level) {
        // Levels past the given names keep index 0, and a name with no match also leaves index 0.
        if (level >= defaultNames.length || pickers[level] == null) {
            return;
        }
        List<JSONObject> list = areaLists.get(level);
        for (int i = 0; i < list.size(); i++) {
            if (defaultNames[level].equals(list.get(i).getString("name"))) {
                pickers[level].setValue(i);
                return;
            }
        }
    }

    private void setPickerValues(int level) {
        NumberPicker picker = pickers[level];
        if (picker == null) {
            return;
        }
        List<JSONObject> list = areaLists.get(level);
        String[] names;
        if (list.isEmpty()) {
            // One blank entry keeps the picker at range 0..0 while its list is empty.
            names = new String[]{""};
        } else {
            names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                names[i] = list.get(i).getString("name");
            }
        }
        // The old labels are cleared first so the new range is never checked against a labels
        // array of a different length.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Every reload goes back to the first entry; selectDefault may move it afterwards.
        picker.setValue(0);
    }
}
