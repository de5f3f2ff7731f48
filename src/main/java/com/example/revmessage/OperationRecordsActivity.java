/*
 * Lists the current device's records in tabs, loading them page by page from the server. initData
 * reads the notification bundle and then the current device. initView shows only the tabs the
 * function set allows and wires pull-to-refresh, and doBusiness selects the starting tab.
 * selectTab resets the list and calls searchRecords, which sends the operation or video request
 * for the tab and page. Replies are turned into rows by wallClock and toRecord and shown by
 * showRecords, or are handled by onSearchFailed. The fields tab, page and records are shared by
 * all these steps and by the refresh listeners.
 */
package com.example.revmessage;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.base.RevAppContext;
import com.example.revbaseview.view.SmartClassicsFooterView;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revmessage.databinding.ActivityOperationRecordsBinding;
import com.example.servicedata.device.DeviceStateManage;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.bean.OperationRecords;
import com.example.servicedata.manager.http.bean.VideoOperationBean;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.DelVideoOperationReq;
import com.example.servicedata.manager.http.request.LockRecordNoTimeBeanReq;
import com.example.servicedata.manager.http.request.VideoNoTimeListBeanReq;
import com.example.servicedata.manager.http.respone.LockRecordBeanRsp;
import com.example.servicedata.manager.http.respone.VideoListBeanRsp;
import com.example.sql.entity.BleDeviceLocal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The records of the current device in up to three tabs, as its function set allows: operations
 * (operation-list), video events and visitors (video-operation-list, type 1 and 2). Pull down
 * reloads the first page, pull up adds the next. A tap on a video or visitor row plays its clip
 * ("VideoOperationPlayActivity"); a long press deletes it where the function set allows.
 * Opened with a "notification" bundle (push, splash, call screen), the bundle's device becomes
 * the current one, operatio_type "video" opens the video tab and back leads to the main screen.
 */
public class OperationRecordsActivity extends BaseActivity {

    /**
     * Tab ids run 1 to 3 in the order of the tab titles, so selectTab can match tab against array
     * index plus one.
     */
    private static final int TAB_OPERATION = 1;
    private static final int TAB_VIDEO = 2;
    private static final int TAB_VISITOR = 3;

    private ActivityOperationRecordsBinding binding;
    private BleDeviceLocal mBleDeviceLocal;
    private String mUserType;
    private Bundle notification;
    /**
     * The tab whose data is shown; server replies meant for any other tab are dropped.
     */
    private int tab;
    /**
     * One-based page of the shown tab; page 1 replaces the rows, later pages add to them.
     */
    private int page = 1;
    /**
     * Rows of every page loaded so far for the shown tab, handed whole to the adapter by
     * updateList.
     */
    private final List<OperationRecords.OperationRecord> records = new ArrayList<>();
    private OperationRecordsAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // checkDevice runs before the current device is read, so a bundle's device is the one
        // loaded here.
        notification = checkDevice(getIntent());
        mBleDeviceLocal = DeviceStateManage.getInstance().getBleDeviceLocal();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_operation_records;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_operation_records));
        // Without a device the screen closes before binding is set; doBusiness tests binding for
        // that reason.
        if (mBleDeviceLocal == null) {
            Timber.e("OperationRecordsActivity: no current device");
            finish();
            return;
        }
        if (notification != null) {
            closeVideoActivity();
        }
        binding = ActivityOperationRecordsBinding.bind(contentView);
        // The user type, built from the admin flag and share type, is combined with the device
        // type in isSupport to decide each tab and the delete action.
        mUserType = FunctionSetManager.getInstance().getUserType(mBleDeviceLocal.getIsAdmin(), mBleDeviceLocal.getShareUserType());
        binding.clOperation.setVisibility(isSupport("A104A1") ? View.VISIBLE : View.GONE);
        binding.clVideo.setVisibility(isSupport("A104A4") ? View.VISIBLE : View.GONE);
        binding.clVisitor.setVisibility(isSupport("A104A2") ? View.VISIBLE : View.GONE);
        applyDebouncingClickListener(binding.clOperation, binding.clVideo, binding.clVisitor);

        binding.refreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        binding.refreshLayout.setRefreshFooter(new SmartClassicsFooterView(this));
        // Pull down starts over at page 1, so showRecords replaces the rows.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            searchRecords();
        });
        // Pull up asks for the next page at once. showRecords or onSearchFailed steps page back
        // when that page brings nothing or fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            searchRecords();
        });

        adapter = new OperationRecordsAdapter(this);
        adapter.setOnVideoClickListener(this::playVideo);
        binding.elOperationRecords.setAdapter(adapter);
        // the day groups stay open
        binding.elOperationRecords.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    @Override
    public void doBusiness() {
        if (binding == null) {
            return;
        }
        // The video tab is chosen only when the notification asks for it and the tab is shown.
        // Otherwise the first shown tab in title order wins, and operations when none is shown.
        boolean video = notification != null && "video".equals(notification.getString("operatio_type"));
        if (video && binding.clVideo.getVisibility() == View.VISIBLE) {
            selectTab(TAB_VIDEO);
        } else if (binding.clOperation.getVisibility() == View.VISIBLE) {
            selectTab(TAB_OPERATION);
        } else if (binding.clVideo.getVisibility() == View.VISIBLE) {
            selectTab(TAB_VIDEO);
        } else if (binding.clVisitor.getVisibility() == View.VISIBLE) {
            selectTab(TAB_VISITOR);
        } else {
            selectTab(TAB_OPERATION);
        }
    }

    @Override
    public void onDeBouncingClick(View view) {
        if (view.getId() == R.id.clOperation) {
            selectTab(TAB_OPERATION);
        } else if (view.getId() == R.id.clVideo) {
            selectTab(TAB_VIDEO);
        } else if (view.getId() == R.id.clVisitor) {
            selectTab(TAB_VISITOR);
        }
    }

    @Override
    protected void onTitleCloseActivity() {
        leave();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, so a held key does not call leave again and again;
        // leave replaces the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opened from a notification, the screen was started without the main screen beneath it.
     */
    private void leave() {
        if (notification != null) {
            toMainActivity(this);
        }
        finish();
    }

    private boolean isSupport(String code) {
        return FunctionSetManager.getInstance().isSupportFunction(mBleDeviceLocal.getDeviceType(), mUserType, code);
    }

    private void selectTab(int newTab) {
        tab = newTab;
        TextView[] titles = {binding.tvOperation, binding.tvVideo, binding.tvVisitor};
        View[] lines = {binding.line1, binding.line2, binding.line3};
        for (int i = 0; i < titles.length; i++) {
            // Example: tab 2 (TAB_VIDEO) makes index 1 selected, so the video title turns bold
            // black and line2 takes c4893F0 while the other lines turn transparent.
            boolean selected = i + 1 == tab;
            titles[i].setTextColor(getColor(selected ? R.color.black : R.color.c999999));
            titles[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            lines[i].setBackgroundColor(getColor(selected ? R.color.c4893F0 : R.color.transparent));
        }
        // && binds tighter than ||, so delete is on for video with A104A401 or for visitor with
        // A104A201, never for operations; the listener is cleared in every other case.
        if (tab == TAB_VIDEO && isSupport("A104A401") || tab == TAB_VISITOR && isSupport("A104A201")) {
            adapter.setOnVideoDeleteListener((record, cover) -> showDeleteDialog(record));
        } else {
            adapter.setOnVideoDeleteListener(null);
        }
        // The list is emptied at once so the old tab's rows never show under the new title, and
        // the empty hint stays hidden while the loading dialog is up.
        page = 1;
        records.clear();
        updateList();
        binding.llNoRecord.setVisibility(View.GONE);
        showLoading(getString(R.string.dialog_loading));
        searchRecords();
    }

    private void searchRecords() {
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            Timber.e("searchRecords: token is empty");
            dismissLoading();
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
            return;
        }
        // The tab and page are copied now. Callbacks compare requestTab with the field to drop
        // replies that arrive after the user changed tabs, and they pass requestPage on because
        // page may move in the meantime.
        final int requestTab = tab;
        final int requestPage = page;
        if (tab == TAB_OPERATION) {
            LockRecordNoTimeBeanReq req = new LockRecordNoTimeBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setPage(page);
            ObservableDecorator.decorate(HttpRequest.getInstance().getLockRecordNoTimeList(token, req))
                    .safeSubscribe(new BaseRspObserver<List<LockRecordBeanRsp>>() {
                        @Override
                        public void onSuccess(List<LockRecordBeanRsp> list) {
                            if (requestTab != tab) {
                                return;
                            }
                            List<OperationRecords.OperationRecord> rows = new ArrayList<>();
                            if (list != null) {
                                for (LockRecordBeanRsp r : list) {
                                    // Operation rows use timesTamp2 and the record's zone for the
                                    // time, and fall back to the record's esn when it has no
                                    // device name.
                                    rows.add(toRecord(wallClock(r.getTimesTamp(), r.getTimesTamp2(), r.getTimeZone()),
                                            r.getEventType(), r.getEventCode(), r.getUserNickname(),
                                            TextUtils.isEmpty(r.getDeviceName()) ? r.getEsn() : r.getDeviceName(), null));
                                }
                            }
                            showRecords(rows, requestPage);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (requestTab == tab) {
                                onSearchFailed(code, msg, requestPage);
                            }
                        }
                    });
        } else {
            VideoNoTimeListBeanReq req = new VideoNoTimeListBeanReq();
            req.setEsn(mBleDeviceLocal.getEsn());
            req.setPage(page);
            req.setType(tab == TAB_VIDEO ? 1 : 2);
            ObservableDecorator.decorate(HttpRequest.getInstance().videoNoTimeList(token, req))
                    .safeSubscribe(new BaseRspObserver<List<VideoListBeanRsp>>() {
                        @Override
                        public void onSuccess(List<VideoListBeanRsp> list) {
                            if (requestTab != tab) {
                                return;
                            }
                            List<OperationRecords.OperationRecord> rows = new ArrayList<>();
                            if (list != null) {
                                for (VideoListBeanRsp r : list) {
                                    // Video replies carry one timestamp, passed for both
                                    // arguments, so it is shifted by the device zone when the
                                    // record names a zone. Their device name is always this
                                    // device's esn.
                                    rows.add(toRecord(wallClock(r.getTimesTamp(), r.getTimesTamp(), r.getTimeZone()),
                                            r.getEventType(), r.getEventCode(), r.getUserNickname(), mBleDeviceLocal.getEsn(), r));
                                }
                            }
                            showRecords(rows, requestPage);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (requestTab == tab) {
                                onSearchFailed(code, msg, requestPage);
                            }
                        }
                    });
        }
    }

    private void showRecords(List<OperationRecords.OperationRecord> rows, int requestPage) {
        dismissLoading();
        // Both refresh ends are closed as done, since either pull may have started this request.
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMore(true);
        // Example: a reply to page 1 replaces every row, while a non-empty page 3 adds its rows
        // after those of pages 1 and 2.
        if (requestPage == 1) {
            records.clear();
        } else if (rows.isEmpty()) {
            // nothing after the last page: the next pull asks for the same page again
            page--;
        }
        records.addAll(rows);
        updateList();
    }

    private void updateList() {
        // The groups are expanded on every update because the adapter can create new groups, and
        // an ExpandableListView shows its groups collapsed.
        adapter.setRecords(records, ZoneUtil.getCreatePwdTime(mBleDeviceLocal.getTimeZone()));
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.elOperationRecords.expandGroup(i);
        }
        // The empty hint follows the row count after every change, including deletes.
        binding.llNoRecord.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onSearchFailed(int code, String msg, int requestPage) {
        dismissLoading();
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
        // A failed later page steps page back so the next pull asks for it again. Example: page 3
        // fails, page returns to 2, and the next pull up requests 3. Page 1 stays 1.
        if (requestPage > 1) {
            page--;
        }
        // Code 444 ends the login through onLoginOut; any other failure shows the server message
        // when there is one.
        if (code == 444) {
            onLoginOut(true, this);
        } else if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // The hint is shown only when no rows are left, so a failed later page keeps the rows
        // already loaded.
        if (records.isEmpty()) {
            binding.llNoRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When a record happened on the lock's wall clock (ms, read at +00:00), as HubDetailActivity
     * reads the records: timesTamp2 moved into the device's zone when the record names a zone,
     * else timesTamp (seconds).
     */
    private long wallClock(long timesTamp, long timesTamp2, String timeZone) {
        // The offset is in milliseconds and the timestamps in seconds, hence /1000 before the sum
        // and *1000 after. The record's zone string only decides the branch; the offset comes from
        // the device's zone. Example: timesTamp2 1700000000 with offset 3600000 gives (1700000000
        // + 3600) * 1000 = 1700003600000.
        if (timesTamp2 != 0 && !TextUtils.isEmpty(timeZone)) {
            return (timesTamp2 + ZoneUtil.getZoneOffsetMillis(mBleDeviceLocal.getTimeZone()) / 1000) * 1000L;
        }
        // With no zone, or timesTamp2 at 0, the plain timestamp is only turned into milliseconds.
        return timesTamp * 1000L;
    }

    /**
     * A row: what happened, who did it (the user, or "Someone") and its icon; for a video event
     * (video not null) also its clip.
     */
    private OperationRecords.OperationRecord toRecord(long time, int eventType, int eventCode, String user, String deviceName,
                                                     VideoListBeanRsp video) {
        String who = TextUtils.isEmpty(user) ? getString(R.string.rmsg_someone) : user;
        // Default text for any type and code not matched below; it shows the raw type and code.
        String message = getString(R.string.rmsg_record_other, who, eventType, eventCode);
        int icon = R.drawable.ic_home_log_icon_password;
        // Type 1 codes are grouped into unlock, lock and deadlock, and each group sets its own
        // text and icon; any other code keeps the default.
        if (eventType == 1) {
            switch (eventCode) {
                case 2:
                case 9:
                case 14:
                    message = getString(R.string.rmsg_record_unlock, who);
                    icon = R.drawable.rmsg_ic_log_unlock;
                    break;
                case 1:
                case 7:
                case 8:
                case 10:
                case 13:
                    message = getString(R.string.rmsg_record_lock, who);
                    icon = R.drawable.rmsg_ic_log_lock;
                    break;
                case 18:
                    message = getString(R.string.rmsg_record_deadlock, who);
                    icon = R.drawable.rmsg_ic_log_lock;
                    break;
                default:
                    break;
            }
        } else if (eventType == 5) {
            // the hub's records, as the hub screen shows them
            switch (eventCode) {
                case 1:
                    message = getString(R.string.tip_gateway_activity_turn_on);
                    icon = R.drawable.ic_home_log_icon_hub_turn_on;
                    break;
                case 2:
                    message = getString(R.string.tip_gateway_activity_turn_off);
                    icon = R.drawable.ic_home_log_icon_hub_turn_off;
                    break;
                case 3:
                    message = getString(R.string.tip_gateway_activity_add_device, who, deviceName);
                    icon = R.drawable.ic_home_log_icon_hub_add_device;
                    break;
                case 4:
                    message = getString(R.string.tip_gateway_activity_remove_device, who, deviceName);
                    icon = R.drawable.ic_home_log_icon_hub_remove_device;
                    break;
                // The factory-reset text names only the device, not the user.
                case 15:
                    message = getString(R.string.tip_gateway_activity_factory_setting, deviceName);
                    icon = R.drawable.ic_home_log_icon_restore;
                    break;
                default:
                    break;
            }
        }
        if (video == null) {
            // Plain rows have no clip, so the video flag is false and the file fields are empty.
            return new OperationRecords.OperationRecord(time, message, icon, false, "", "", "", "");
        }
        OperationRecords.OperationRecord record = new OperationRecords.OperationRecord(time, message, icon, true,
                video.getFileDate(), video.getFileName(), video.getPictureUrl(), "");
        // The server id is kept on the row so deleteVideo can name it.
        record.setId(video.get_id());
        return record;
    }

    /**
     * Plays the clip of a video row; its cover goes to the player through RevAppContext.
     */
    private void playVideo(OperationRecords.OperationRecord record, ImageView cover) {
        // The bitmap stays null when the cover does not hold a BitmapDrawable, and it is stored
        // even when null.
        Bitmap bitmap = null;
        if (cover.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        }
        RevAppContext.getInstance().setVideoOperDrawable(bitmap);
        VideoOperationBean bean = new VideoOperationBean();
        bean.setFileDate(record.getFileDate());
        bean.setFileName(record.getFileName());
        bean.setPicture_url(record.getPictureUrl());
        Intent intent = new Intent();
        // The player gets the file date, file name and picture URL under "operationBean"; the id
        // is not passed.
        intent.putExtra("operationBean", bean);
        ActivityManagerJUmpImp.getInstance().startActivity(this, "VideoOperationPlayActivity", intent);
    }

    private void showDeleteDialog(OperationRecords.OperationRecord record) {
        SelectDialog dialog = new SelectDialog(this);
        dialog.setMessage(getString(R.string.dialog_sure_delete_video_record));
        dialog.setConfirmText(getString(R.string.btn_delete));
        dialog.setCancelText(getString(R.string.btn_cancel));
        // The dialog closes before the request starts, and deletion runs only on confirm.
        dialog.setOnConfirmListener(v -> {
            dialog.dismiss();
            deleteVideo(record);
        });
        dialog.setOnCancelClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void deleteVideo(OperationRecords.OperationRecord record) {
        DelVideoOperationReq req = new DelVideoOperationReq();
        req.setEsn(mBleDeviceLocal.getEsn());
        // Each request deletes one record, named by its server id in a one-element list.
        req.setIds(Collections.singletonList(record.getId()));
        showLoading(getString(R.string.dialog_loading));
        ObservableDecorator.decorate(HttpRequest.getInstance().delVideoOperation(getToken(), req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dismissLoading();
                        // On success the row is removed from the local list without a reload, and
                        // page keeps its value.
                        records.remove(record);
                        updateList();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Failures are handled as in onSearchFailed: 444 logs out, otherwise the
                        // server message is shown if there is one; the row stays.
                        if (code == 444) {
                            onLoginOut(true, OperationRecordsActivity.this);
                        } else if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                        }
                    }
                });
    }
}
