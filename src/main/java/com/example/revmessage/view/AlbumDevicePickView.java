/*
 * Shows a popup with a two-column grid of device entries and lets the user toggle entries on and
 * off, collecting their ESN strings in selectEsn. The constructor builds the content view, so the
 * view fields are set once construction returns. After that, setBleDeviceLocals fills the adapter,
 * and each tap on a grid item flips that item's style and updates the selection list. Callers
 * attach cancel and confirm handlers and read getSelectEsn when confirm fires.
 */
package com.example.revmessage.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revmessage.R;
import com.example.revmessage.picture.AlbumDeviceAdapter;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;
import razerdp.util.animation.TranslationConfig;

public class AlbumDevicePickView extends BasePopupWindow {

    private RecyclerView recyclerView;

    private AlbumDeviceAdapter albumDeviceAdapter;

    private List<BleDeviceLocal> bleDeviceLocals;

    /**
     * Holds the ESN of every item currently styled as selected, in tap order; it starts empty and
     * is handed out by reference through getSelectEsn.
     */
    private List<String> selectEsn = new ArrayList<>();
    //取消按钮
    private TextView mTvCancel;
    //确定按钮
    private TextView mTvConfirm;
    //标题
    private TextView mTvTitle;

    public AlbumDevicePickView(Context context) {
        super(context);
        // Builds and installs the layout during construction so recyclerView, the adapter and the
        // three text views are non-null for every setter called afterwards.
        setContentView(onCreateContentView());
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(ScaleConfig.TOP_TO_BOTTOM).toDismiss();
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_picker_view_device_album);
        mTvCancel = view.findViewById(R.id.btnCancel);
        mTvConfirm = view.findViewById(R.id.btnSubmit);
        mTvTitle = view.findViewById(R.id.tvTitle);
        recyclerView = view.findViewById(R.id.device_list);

        mTvTitle.setText(R.string.menu_device);

        albumDeviceAdapter = new AlbumDeviceAdapter(R.layout.item_album_device);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(albumDeviceAdapter);
        // 白色文字表示已选中，点击切换选中状态
        albumDeviceAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TextView textView = view1.findViewById(R.id.textView);
            BleDeviceLocal bleDeviceLocal = (BleDeviceLocal) adapter.getItem(position);
            if (textView != null) {
               // The item's own text color is the only record of its state. A tap on a white item
               // restores the grey style and removes its ESN; any other color turns white and
               // appends its ESN, so styling and list change together.
               if (textView.getCurrentTextColor() == Color.WHITE) {
                   textView.setBackgroundResource(R.drawable.shape_btn_bg_14);
                   textView.setTextColor(getContext().getColor(R.color.c666666));
                   // A null item still has its style toggled but leaves selectEsn unchanged.
                   if (bleDeviceLocal!=null){
                       selectEsn.remove(bleDeviceLocal.getEsn());
                   }
               } else {
                   textView.setTextColor(Color.WHITE);
                   textView.setBackgroundResource(R.drawable.shape_btn_bg_17);
                   if (bleDeviceLocal!=null){
                       selectEsn.add(bleDeviceLocal.getEsn());
                   }
               }
            }

        });

        return view;
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        // If this is called before the content view exists, the listener is dropped rather than
        // kept for later.
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(onClickListener);
        }
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(onClickListener);
        }
    }

    public List<String> getSelectEsn() {
        // Returns the live list rather than a copy, so taps made after this call still change what
        // the caller holds.
        return selectEsn;
    }

    public void setBleDeviceLocals(List<BleDeviceLocal> bleDeviceLocals) {
        this.bleDeviceLocals = bleDeviceLocals;
        // Without a content view only the field is stored; because the constructor creates the
        // view first, the list normally reaches the adapter at once.
        if (recyclerView!=null)
            albumDeviceAdapter.setList(bleDeviceLocals);
    }
}
