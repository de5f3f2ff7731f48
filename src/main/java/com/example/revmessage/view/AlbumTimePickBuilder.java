/*
 * Collects configuration for a time-wheel picker into one PickerOptions object through chained
 * setters, then hands that object to AlbumTimePickerView in build. Each setter writes straight
 * into the options and returns the builder itself, so calls can be chained in any order. A later
 * call to the same setter overwrites the earlier value. The constructor creates the options with
 * picker type 2 and stores the context, and build passes that same instance, uncopied, to the new
 * view.
 */
package com.example.revmessage.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class AlbumTimePickBuilder {
    /**
     * Single options object shared by every setter and passed as-is to the view by build.
     */
    private PickerOptions mPickerOptions;

    /**
     * 必须参数
     * 常用于activity 如果是fragment 注意用   getActivity
     */
    public AlbumTimePickBuilder(Context context) {
        // 2：时间选择器类型
        mPickerOptions = new PickerOptions(2);
        // The context goes into the options rather than onto the builder, since build passes only
        // the options to the view.
        mPickerOptions.context = context;

    }

    /**
     * 文字对齐方式
     */
    public AlbumTimePickBuilder setGravity(int gravity) {
        this.mPickerOptions.textGravity = gravity;
        return this;
    }

    /**
     * 取消按钮回调
     */
    public AlbumTimePickBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    /**
     * 显示时间单位
     *
     * @param type year、month、day、hours、minutes、seconds
     * @return
     */
    public AlbumTimePickBuilder setType(boolean[] type) {
        // The array is not copied, so edits to its elements after this call are seen through the
        // same options object; positions follow the year-to-seconds order listed above.
        this.mPickerOptions.type = type;
        return this;
    }

    public AlbumTimePickBuilder setSubmitText(String textContentConfirm) {
        this.mPickerOptions.textContentConfirm = textContentConfirm;
        return this;
    }

    public AlbumTimePickBuilder isDialog(boolean isDialog) {
        this.mPickerOptions.isDialog = isDialog;
        return this;
    }


    public AlbumTimePickBuilder setCancelText(String textContentCancel) {
        this.mPickerOptions.textContentCancel = textContentCancel;
        return this;
    }

    public AlbumTimePickBuilder setTitleText(String textContentTitle) {
        this.mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public AlbumTimePickBuilder setSubmitColor(int textColorConfirm) {
        this.mPickerOptions.textColorConfirm = textColorConfirm;
        return this;
    }

    public AlbumTimePickBuilder setCancelColor(int textColorCancel) {
        this.mPickerOptions.textColorCancel = textColorCancel;
        return this;
    }

    /**
     * 设置选择器显示所在的父容器
     *
     * @param decorView
     * @return
     */
    public AlbumTimePickBuilder setDecorView(ViewGroup decorView) {
        // Stores the container reference for the view built later; nothing here checks it for
        // null.
        this.mPickerOptions.decorView = decorView;
        return this;
    }


    public AlbumTimePickBuilder setBgColor(int bgColorWheel) {
        this.mPickerOptions.bgColorWheel = bgColorWheel;
        return this;
    }

    /**
     * 标题背景颜色
     */
    public AlbumTimePickBuilder setTitleBgColor(int bgColorTitle) {
        this.mPickerOptions.bgColorTitle = bgColorTitle;
        return this;
    }

    /**
     * 标题颜色
     */
    public AlbumTimePickBuilder setTitleColor(int textColorTitle) {
        this.mPickerOptions.textColorTitle = textColorTitle;
        return this;
    }

    /**
     * 确定取消 文字大小
     */
    public AlbumTimePickBuilder setSubCalSize(int textSizeSubmitCancel) {
        this.mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
        return this;
    }

    /**
     * 标题文字大小
     */
    public AlbumTimePickBuilder setTitleSize(int textSizeTitle) {
        this.mPickerOptions.textSizeTitle = textSizeTitle;
        return this;
    }

    /**
     * 滚轮文字大小
     */
    public AlbumTimePickBuilder setContentTextSize(int textSizeContent) {
        this.mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * 设置除中间选中条目外  的可见item数量
     */
    public AlbumTimePickBuilder setItemVisibleCount(int itemsVisibleCount) {
        this.mPickerOptions.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    /**
     * 设置是否启用透明度渐变
     */
    public AlbumTimePickBuilder isAlphaGradient(boolean isAlphaGradient) {
        this.mPickerOptions.isAlphaGradient = isAlphaGradient;
        return this;
    }

    /**
     * 设置选中项
     */
    public AlbumTimePickBuilder setDate(Calendar date) {
        // The Calendar is stored, not copied, so changing it afterwards changes the value the
        // options hold.
        this.mPickerOptions.date = date;
        return this;
    }

    /**
     * 用户自定义界面
     *
     * @param layoutRes
     * @return
     */
    public AlbumTimePickBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.mPickerOptions.layoutRes = layoutRes;
        // Layout and listener are assigned together so a custom layout always arrives with the
        // CustomListener meant to bind its views.
        this.mPickerOptions.customListener = listener;
        return this;
    }

    /**
     * 设置选择时间范围
     */
    public AlbumTimePickBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both bounds are stored as given in one call; neither their order nor null values are
        // checked here.
        this.mPickerOptions.startDate = startDate;
        this.mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * 设置间距倍数
     */
    public AlbumTimePickBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * 分割线颜色
     */
    public AlbumTimePickBuilder setDividerColor(int dividerColor) {
        this.mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    /**
     * 分割线类型
     */
    public AlbumTimePickBuilder setDividerType(WheelView.DividerType dividerType) {
        this.mPickerOptions.dividerType = dividerType;
        return this;
    }

    /**
     * @param outSideColor
     * @deprecated  Replaced by {@link #setOutSideColor(int)}
     */
    @Deprecated
    public AlbumTimePickBuilder setBackgroundId(int outSideColor) {
        // Writes the same outSideColor field as setOutSideColor, so whichever of the two is called
        // last decides the mask color.
        this.mPickerOptions.outSideColor = outSideColor;
        return this;
    }


    /**
     * 设置外部遮罩颜色
     */
    public AlbumTimePickBuilder setOutSideColor(int outSideColor) {
        this.mPickerOptions.outSideColor = outSideColor;
        return this;
    }

    /**
     * 设置选中项文字颜色
     */
    public AlbumTimePickBuilder setTextColorCenter(int textColorCenter) {
        this.mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * 设置没被选中条目的文字颜色
     */
    public AlbumTimePickBuilder setTextColorOut(int textColorOut) {
        this.mPickerOptions.textColorOut = textColorOut;
        return this;
    }

    /**
     * 设置是否循环滚动
     */
    public AlbumTimePickBuilder isCyclic(boolean cyclic) {
        this.mPickerOptions.cyclic = cyclic;
        return this;
    }

    /**
     * M：点击屏幕空白处是否消失
     */
    public AlbumTimePickBuilder setOutSideCancelable(boolean cancelable) {
        // The value lands in the options field named cancelable, which is the one the picker view
        // reads for outside-tap dismissal.
        this.mPickerOptions.cancelable = cancelable;
        return this;
    }

    public AlbumTimePickBuilder setLunarCalendar(boolean lunar) {
        // Only stores the flag; switching between calendars is left to the view that reads the
        // options.
        this.mPickerOptions.isLunarCalendar = lunar;
        return this;
    }

    public AlbumTimePickBuilder setLabel(String label_year, String label_month, String label_day,
                                         String label_hours, String label_minutes, String label_seconds) {
        // All six labels are replaced in one call, so changing one label means passing the other
        // five again; for example, passing null for seconds overwrites any seconds label set
        // before.
        this.mPickerOptions.label_year = label_year;
        this.mPickerOptions.label_month = label_month;
        this.mPickerOptions.label_day = label_day;
        this.mPickerOptions.label_hours = label_hours;
        this.mPickerOptions.label_minutes = label_minutes;
        this.mPickerOptions.label_seconds = label_seconds;
        return this;
    }

    public AlbumTimePickBuilder setTextXOffset(int x_offset_year, int x_offset_month, int x_offset_day,
                                               int x_offset_hours, int x_offset_minutes, int x_offset_seconds) {
        // Offsets follow the same year-to-seconds order as setType, and all six are overwritten
        // together.
        this.mPickerOptions.x_offset_year = x_offset_year;
        this.mPickerOptions.x_offset_month = x_offset_month;
        this.mPickerOptions.x_offset_day = x_offset_day;
        this.mPickerOptions.x_offset_hours = x_offset_hours;
        this.mPickerOptions.x_offset_minutes = x_offset_minutes;
        this.mPickerOptions.x_offset_seconds = x_offset_seconds;
        return this;
    }

    public AlbumTimePickBuilder isCenterLabel(boolean isCenterLabel) {
        // Stores whether unit labels are drawn only beside the center row; the drawing itself
        // happens in the view.
        this.mPickerOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public AlbumTimePickBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        // Only one change listener is kept; setting another replaces the earlier one.
        this.mPickerOptions.timeSelectChangeListener = timeSelectChangeListener;
        return this;
    }

    public AlbumTimePickerView build() {
        // Each call creates a new view from the same options instance. Two views built from one
        // builder therefore share it, and setters called after build write into that shared object
        // too.
        return new AlbumTimePickerView(mPickerOptions);
    }
}
