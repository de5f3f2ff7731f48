/*
 * A key and value row built on a ConstraintLayout. It inflates its binding into itself, then reads
 * the key text, value text, red-point and divider visibility and a device number from XML
 * attributes. After that, setters and show/hide calls change the same child views at run time.
 */
package com.example.revdeviceinfo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.revbaseview.view.MarqueeTextView;
import com.example.revdeviceinfo.R;
import com.example.revdeviceinfo.databinding.OtaVersionViewBinding;

public class OTAVersionView extends ConstraintLayout {

    private OtaVersionViewBinding mBinding;

    private String mKey;
    private String mValue;
    private Boolean mShowRedPoint;
    private Boolean mShowLine;
    private int mDevNum;
    private Context mContext;

    public OTAVersionView(Context context) {
        this(context, null);
    }

    public OTAVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;
        mBinding = OtaVersionViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The one-argument constructor passes null attrs, so every read below then falls back to
        // its default value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OTAVersionView, 0, 0);
        mKey = array.getString(R.styleable.OTAVersionView_custom_key);
        mValue = array.getString(R.styleable.OTAVersionView_custom_value);
        mShowRedPoint = array.getBoolean(R.styleable.OTAVersionView_show_red_point, false);
        mShowLine = array.getBoolean(R.styleable.OTAVersionView_show_line, true);
        // This is -1 when the attribute is absent, and it is only read back through getDevNum.
        mDevNum = array.getInteger(R.styleable.OTAVersionView_ota_devnum, -1);
        // The array is recycled only after all five reads, since a recycled TypedArray must not be
        // read again.
        array.recycle();

        mBinding.tvKey.setText(mKey);
        mBinding.tvValue.setText(mValue);
        mBinding.viewRedPoint.setVisibility(mShowRedPoint ? VISIBLE : GONE);
        mBinding.vLine.setVisibility(mShowLine ? VISIBLE : GONE);

    }

    public void setKey(String key){
        this.mKey = key;
        // The stored field and the shown text are kept in step.
        mBinding.tvKey.setText(mKey);
    }

    public void setValue(String value){
        this.mValue = value;
        mBinding.tvValue.setText(mValue);
    }

    public int getDevNum(){
        return mDevNum;
    }

    /**
     * This changes only the visibility; mShowRedPoint keeps the value read from XML, and the same
     * holds for the line calls below.
     */
    public void showRedPoint(){
        mBinding.viewRedPoint.setVisibility(VISIBLE);
    }

    public void hideRedPoint(){
        mBinding.viewRedPoint.setVisibility(GONE);
    }

    public void showLine(){
        mBinding.vLine.setVisibility(VISIBLE);
    }

    public void hideLine(){
        mBinding.vLine.setVisibility(GONE);
    }

    /**
     * The live child view is returned, so callers can restyle it or start its marquee directly.
     */
    public MarqueeTextView getValueView(){
       return mBinding.tvValue;
    }
}
