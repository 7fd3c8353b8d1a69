/*
 * Shows a bottom popup with five wheels for year, month, day, hour and minute, and returns the
 * picked time to the caller's Handler as a formatted string. The wheels show strings from five
 * lists. After every wheel change the selections are joined into a date string, parsed and
 * reformatted into the label, and that label text is the only record of the choice. The day list
 * is shared by the initial setup and the month listener, which rebuilds it in place. Pressing OK
 * sends the label text, and any click dismisses the popup.
 */
package com.jalberia.onemoreagain.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.onemoreagain.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PopWindow_SelectTime extends PopupWindow implements View.OnClickListener {
    private Button btnCancel, btnOK;
    private View mMenuView;
    private Handler mHandler;
    /**
     * Holds the current selection as text in yyyy-MM-dd HH:mm form; onClick reads it back instead
     * of querying the wheels.
     */
    private TextView lblTimesel;

    /**
     * Each list holds wheel items as unpadded strings. In the month and day lists, index i stands
     * for value i+1; in the hour and minute lists it stands for value i.
     */
    private ArrayList<String> wheelItemsYear, wheelItemsMonth, wheelItemsDays, wheelItemsHour, wheelItemsMin;
    private WheelView wheelviewYear, wheelviewMonth, wheelviewDay, wheelviewHour, wheelviewMinute;

    public PopWindow_SelectTime(Activity context, Handler handler) {
        super(context);
        mHandler = handler;

        initValues(context);
    }

    // 说明：先初始化相关值，再进行初始化
    @SuppressLint("InflateParams")
    private void initValues(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popview_selecttime, null);

        lblTimesel = mMenuView.findViewById(R.id.lbl_timesel);

        wheelviewYear = mMenuView.findViewById(R.id.wheelview_year);
        wheelviewMonth = mMenuView.findViewById(R.id.wheelview_month);
        wheelviewDay = mMenuView.findViewById(R.id.wheelview_day);
        wheelviewHour = mMenuView.findViewById(R.id.wheelview_hour);
        wheelviewMinute = mMenuView.findViewById(R.id.wheelview_minute);

        btnCancel = mMenuView.findViewById(R.id.btn_cancel);
        btnOK = mMenuView.findViewById(R.id.btn_ok);

        // 设置self为按钮的监听器
        btnCancel.setOnClickListener(this);
        btnOK.setOnClickListener(this);

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.mystyle);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        // 点击弹出框上方的空白处时关闭弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release above the top of the wheel panel closes the popup, for example y=150
                // with the panel top at 400. Every touch that reaches the root is consumed.
                int height = mMenuView.findViewById(R.id.layout_selecttime).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });


        // 初始化年月日时分数组
        wheelItemsYear = new ArrayList<>();
        wheelItemsMonth = new ArrayList<>();
        wheelItemsDays = new ArrayList<>();
        wheelItemsHour = new ArrayList<>();
        wheelItemsMin = new ArrayList<>();

        wheelviewYear.setTextSize(16);
        wheelviewMonth.setTextSize(16);
        wheelviewDay.setTextSize(16);
        wheelviewHour.setTextSize(16);
        wheelviewMinute.setTextSize(16);

        // 添加适用年份
        wheelItemsYear.add(DateTimeUtil.getYear(DateTimeUtil.getNowDateTime()) + "");
        // Only the current year and the next one are offered, so the year wheel has two items.
        wheelItemsYear.add((DateTimeUtil.getYear(DateTimeUtil.getNowDateTime()) + 1) + "");
        // 添加月份（最带12个月）
        for (int i = 0; i < 12; i++) {
            wheelItemsMonth.add((i + 1) + "");
        }
        // 获取当前月份的天数
        int days = DateTimeUtil.getMonthDays(DateTimeUtil.getYear(), DateTimeUtil.getMonth());
        // 添加适用天数
        for (int i = 0; i < days; i++) {
            wheelItemsDays.add((i + 1) + "");
        }

        for (int i = 0; i < 24; i++) {
            wheelItemsHour.add(i + "");
        }

        for (int i = 0; i < 60; i++) {
            wheelItemsMin.add(i + "");
        }

        // The label starts at the current time, before any wheel is moved.
        lblTimesel.setText(DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm"));

        wheelviewYear.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // Builds a string such as <year>-3-5 7:9:00 from the selected items (month 3, day
                // 5, hour 7, minute 9). It parses that string with DateTimeUtil.getDate and writes
                // it back in the label's pattern. The other listeners repeat this step.
                Date dt = DateTimeUtil.getDate(wheelItemsYear.get(wheelviewYear.getSelectedIndex()) + "-" + wheelItemsMonth.get(wheelviewMonth.getSelectedIndex()) + "-" + wheelItemsDays.get(wheelviewDay.getSelectedIndex()) + " "+ wheelItemsHour.get(wheelviewHour.getSelectedIndex()) + ":" + wheelItemsMin.get(wheelviewMinute.getSelectedIndex()) + ":00");
                lblTimesel.setText(DateTimeUtil.format(dt, "yyyy-MM-dd HH:mm"));
            }
        });

        wheelviewMonth.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                // 获取当前月份的天数
                int days = DateTimeUtil.getMonthDays(Integer.parseInt(wheelItemsYear.get(wheelviewYear.getSelectedIndex())), Integer.parseInt(wheelItemsMonth.get(selectedIndex)));
                // 清空适用天数
                wheelItemsDays.clear();
                // 添加适用天数
                for (int i = 0; i < days; i++) {
                    wheelItemsDays.add((i + 1) + "");
                }
                // Sets the day wheel to index 0, the first day, so the index read on the next line
                // is 0 and lies inside the new list.
                wheelviewDay.setItems(wheelItemsDays, 0);

                Date dt = DateTimeUtil.getDate(wheelItemsYear.get(wheelviewYear.getSelectedIndex()) + "-" + wheelItemsMonth.get(selectedIndex) + "-" + wheelItemsDays.get(wheelviewDay.getSelectedIndex()) + " "+ wheelItemsHour.get(wheelviewHour.getSelectedIndex()) + ":" + wheelItemsMin.get(wheelviewMinute.getSelectedIndex()) + ":00");
                lblTimesel.setText(DateTimeUtil.format(dt, "yyyy-MM-dd HH:mm"));
            }
        });

        wheelviewDay.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                Date dt = DateTimeUtil.getDate(wheelItemsYear.get(wheelviewYear.getSelectedIndex()) + "-" + wheelItemsMonth.get(wheelviewMonth.getSelectedIndex()) + "-" + wheelItemsDays.get(wheelviewDay.getSelectedIndex()) + " "+ wheelItemsHour.get(wheelviewHour.getSelectedIndex()) + ":" + wheelItemsMin.get(wheelviewMinute.getSelectedIndex()) + ":00");
                lblTimesel.setText(DateTimeUtil.format(dt, "yyyy-MM-dd HH:mm"));
            }
        });

        wheelviewHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                Date dt = DateTimeUtil.getDate(wheelItemsYear.get(wheelviewYear.getSelectedIndex()) + "-" + wheelItemsMonth.get(wheelviewMonth.getSelectedIndex()) + "-" + wheelItemsDays.get(wheelviewDay.getSelectedIndex()) + " "+ wheelItemsHour.get(wheelviewHour.getSelectedIndex()) + ":" + wheelItemsMin.get(wheelviewMinute.getSelectedIndex()) + ":00");
                lblTimesel.setText(DateTimeUtil.format(dt, "yyyy-MM-dd HH:mm"));
            }
        });

        wheelviewMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int selectedIndex) {
                Date dt = DateTimeUtil.getDate(wheelItemsYear.get(wheelviewYear.getSelectedIndex()) + "-" + wheelItemsMonth.get(wheelviewMonth.getSelectedIndex()) + "-" + wheelItemsDays.get(wheelviewDay.getSelectedIndex()) + " "+ wheelItemsHour.get(wheelviewHour.getSelectedIndex()) + ":" + wheelItemsMin.get(wheelviewMinute.getSelectedIndex()) + ":00");
                lblTimesel.setText(DateTimeUtil.format(dt, "yyyy-MM-dd HH:mm"));
            }
        });


        //设置选项
        wheelviewYear.setItems(wheelItemsYear);
        wheelviewMonth.setItems(wheelItemsMonth);
        wheelviewDay.setItems(wheelItemsDays);
        wheelviewHour.setItems(wheelItemsHour);
        wheelviewMinute.setItems(wheelItemsMin);

        //设置默认显示值
        for (int i = 0; i < 12; i++) {
            if (DateTimeUtil.getMonth() == (i + 1)) {
                wheelviewMonth.setSelectedIndex(i);
                break;
            }
        }

        // days is the current month's length computed earlier, so today's day number falls inside
        // this loop's range.
        for (int i = 0; i < days; i++) {
            if (DateTimeUtil.getDay(DateTimeUtil.getNowDateTime()) == (i + 1)) {
                wheelviewDay.setSelectedIndex(i);
                break;
            }
        }
        // Hour and minute items equal their indexes, so the match is at i equal to the current
        // hour or minute.
        for (int i = 0; i < 24; i++) {
            if (DateTimeUtil.getHour() == (i)) {
                wheelviewHour.setSelectedIndex(i);
                break;
            }
        }
        for (int i = 0; i < 60; i++) {
            if (DateTimeUtil.getMinute() == (i)) {
                wheelviewMinute.setSelectedIndex(i);
                break;
            }
        }

        // Index 0 is the current year.
        wheelviewYear.setSelectedIndex(0);
    }

    // 实现onClick方法
    public void onClick(View v) {
        // Only OK sends a message; cancel and any other view just close the popup.
        switch (v.getId())
        {
            case R.id.btn_ok:
                //  将日期返回
                Message ms = new Message();
                ms.what = 0x1111;
                Bundle bundle = new Bundle();
                // The string sent is the label text, already in yyyy-MM-dd HH:mm form, under the
                // key time with what 0x1111.
                bundle.putString("time", lblTimesel.getText().toString());
                ms.setData(bundle);
                mHandler.sendMessage(ms);
                break;

            default:
                break;
        }

        // 销毁弹出框
        dismiss();
    }

    /**
     * 重新设置滚轮的大小
     *
     * @param picker
     */
    private void resizePikcer(FrameLayout picker) {
        // Applies the same fixed size to every picker that findNumberPicker returns for the given
        // frame.
        List<NumberPicker> npList = findNumberPicker(picker);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        View child;
        // A null group yields an empty list.
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    /**
     * 调整numberpicker大小
     */
    private void resizeNumberPicker(NumberPicker np) {
        // Width and margins go into LayoutParams, so they are pixels. Each picker gets 80 px plus
        // 10 px on each side, 100 px in all.
        int width = 80;
        int margin = 10;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        np.setLayoutParams(params);
    }
}
