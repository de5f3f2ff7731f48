/*
 * Shows a geofence check list with three rows, one per CHECK_* type, plus a got-it button.
 * setCheckStatusChange stores a type and a status, then calls initView, which restyles only the
 * matching row through updateStatus. Rows not named keep the look they had last. A row in progress
 * spins its icon with a rotation animation held in mCurrentAnim. Fail or success stops that
 * animation, and fail also reveals the notes group with an explanation. onCreate runs initView
 * with the stored type and status.
 */
package com.example.revbaseview.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.example.revbaseview.R;
import com.example.revbaseview.databinding.DialogGeofenceCheckStatusBinding;

public class GeoFenceCheckStatusDialog extends Dialog {
    private DialogGeofenceCheckStatusBinding mBinding;
    private View.OnClickListener mGotItClickListener;
    /**
     * With these defaults, onCreate shows the location-permission row spinning unless
     * setCheckStatusChange ran earlier.
     */
    private int mCheckType = CHECK_LOCATION_PERMISSION;
    private int mCheckStatus = CHECK_STATUS_PROGRESS;

    private int mCheckLocationPermission = CHECK_STATUS_WAIT;
    private int mCheckActiveClock = CHECK_STATUS_WAIT;
    private int mCheckIdentityVerification = CHECK_STATUS_WAIT;
    /**
     * Used only as the location-permission row's fail note; null or empty falls back to the
     * default note string.
     */
    private String mFailReason;

    /**
     * Check types, one per row; any other value matches no branch in initView, so no row changes.
     */
    public final static int CHECK_LOCATION_PERMISSION = 1;
    public final static int CHECK_BLE_BROADCAST = 2;
    public final static int CHECK_KNOCK_THE_DOOR = 3;
    /**
     * Status values; updateStatus ends in a plain else, so any value other than 1, 2 or 3 is drawn
     * like SUCCESS.
     */
    public final static int CHECK_STATUS_WAIT =  1;
    public final static int CHECK_STATUS_PROGRESS = 2;
    public final static int CHECK_STATUS_FAIL = 3;
    public final static int CHECK_STATUS_SUCCESS = 4;
    /**
     * Holds only the most recently started rotation; each startRotationAnim replaces it, so fail
     * or success can cancel only that one.
     */
    private RotateAnimation mCurrentAnim;


    public GeoFenceCheckStatusDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_geofence_check_status, null, false);
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView(){
        // Each if tests a different constant, so at most one row is restyled per call.
        if(mCheckType == CHECK_LOCATION_PERMISSION){
            updateStatus(mBinding.ivCheckLocationPermission, mBinding.tvComparativeGeographicalLocation
                    , TextUtils.isEmpty(mFailReason)? getContext().getString(R.string.dialog_confirm_device_location_note) : mFailReason);
        }
        if(mCheckType == CHECK_BLE_BROADCAST){
            updateStatus(mBinding.ivActiveKnockUnlock, mBinding.tvActiveKnockUnlock, getContext().getString(R.string.dialog_check_ble_wifi));
        }
        if(mCheckType == CHECK_KNOCK_THE_DOOR){
            updateStatus(mBinding.ivIdentityVerification, mBinding.tvIdentityVerification, getContext().getString(R.string.dialog_check_wifi_and_distance));
        }

        // The button's listener is set again on every initView, so a listener given later takes
        // effect on the next status change. Without one, a tap just dismisses.
        if(mGotItClickListener != null){
            mBinding.btnGotIt.setOnClickListener(mGotItClickListener);
        }else{
            mBinding.btnGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * 根据检测状态更新图标与文字颜色, 失败时显示说明
     */
    private void updateStatus(ImageView img, TextView txt, String failNote) {
        if (mCheckStatus == CHECK_STATUS_WAIT) {
            img.setImageResource(R.drawable.ic_geofencing_process);
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        } else if (mCheckStatus == CHECK_STATUS_PROGRESS) {
            startRotationAnim(img);
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.c999999));
        } else if (mCheckStatus == CHECK_STATUS_FAIL) {
            // The animation repeats forever, so hasEnded stays false until it is cancelled here.
            if (mCurrentAnim != null && !mCurrentAnim.hasEnded()) {
                mCurrentAnim.cancel();
            }
            img.setImageResource(R.drawable.ic_geofencing_fail);
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
            mBinding.groupNotes.setVisibility(View.VISIBLE);
            // Only the fail branch writes the note, using the text initView chose for that row.
            mBinding.tvNotesContent.setText(failNote);
        } else{
            if (mCurrentAnim != null && !mCurrentAnim.hasEnded()) {
                mCurrentAnim.cancel();
            }
            img.setImageResource(R.drawable.ic_geofencing_success);
            txt.setTextColor(ContextCompat.getColor(getContext(), R.color.c333333));
        }

    }

    /**
     * 加载中视图动画
     *
     * @param view 需要执行动画的视图
     */
    private void startRotationAnim(ImageView view) {
        //参数说明{第一个参数（开始时的旋转角度），第二个（旋转到的角度），第三个（FromXType，x轴的伸缩模式），
        //第四个（0.5f，x轴坐标（这里选择的是自身宽度的中心点，正常是以控件的左上角为起始点）），
        //第五个（fromYType，Y轴坐标（这里也是选择自身高度的中心点））,
        //第六个（0.5f，Y轴坐标（同上））
        mCurrentAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mCurrentAnim.setFillAfter(true);
        mCurrentAnim.setRepeatCount(Animation.INFINITE); //设置循环次数 -1为一直循环
        mCurrentAnim.setDuration(1000);
        mCurrentAnim.setInterpolator(new LinearInterpolator());//不停顿顺滑连接不然旋转的时候一顿一顿类似卡顿效果
        // setAnimation attaches the rotation to the view and start sets it to begin with the next
        // frame; one turn takes 1000 ms about the view's center.
        view.setAnimation(mCurrentAnim);
        mCurrentAnim.start();
    }

    /**
     * Stores type and status, then restyles at once. initView reads mBinding, which onCreate
     * creates, so call this after the dialog has been shown. Example: (CHECK_BLE_BROADCAST,
     * CHECK_STATUS_FAIL) gives ivActiveKnockUnlock the fail icon and darker text, and shows the
     * notes with the BLE/Wi-Fi check string.
     */
    public GeoFenceCheckStatusDialog setCheckStatusChange(int checkType, int checkStatus){
        mCheckType = checkType;
        mCheckStatus = checkStatus;
        initView();
        return this;
    }

    /**
     * Read only when initView next restyles the location-permission row, so set it before that
     * setCheckStatusChange call.
     */
    public GeoFenceCheckStatusDialog setFailReason(String reason){
        mFailReason = reason;
        return this;
    }

    /**
     * Read only inside initView, so set it before show or before the next setCheckStatusChange.
     */
    public GeoFenceCheckStatusDialog setGotItClickListener(View.OnClickListener listener){
        mGotItClickListener = listener;
        return this;
    }

}
