/*
 * Builds a photo and video album from the files in the app's DCIM folder, grouped by the day each
 * file was last modified, newest first. scanFileList reads the folder and applies the time and
 * device filters into fileList. getPictureSortTime then turns fileList into day groups of
 * LocalMedia for the adapter, applying the All, Pictures or Videos tab. The selection lives in
 * checkLocalMedia and is carried across each rebuild by file name. updateList then refreshes the
 * delete icon, the counter and the share button from that selection. Edit mode, select all, share
 * and delete all act on that shared selection, so any change to the files must be followed by a
 * rescan and a rebuild.
 */
package com.example.revmessage.picture;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.cs.functionset.FunctionSetManager;
import com.example.baserev.util.ZoneUtil;
import com.example.revbaseview.base.BaseActivity;
import com.example.revbaseview.view.dialog.SelectDialog;
import com.example.revmessage.R;
import com.example.revmessage.view.AlbumDevicePickView;
import com.example.revmessage.view.AlbumTimePickBuilder;
import com.example.revmessage.view.AlbumTimePickerView;
import com.example.revxm.video.videoutil.VideoFilePathUtil;
import com.example.servicedata.device.DeviceStateManage;
import com.example.sql.entity.BleDeviceLocal;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import timber.log.Timber;

public class AlbumActivity extends BaseActivity {


    /**
     * Currently selected media. After each rebuild it holds the LocalMedia objects the adapter
     * shows, not the older ones from the previous pass.
     */
    private List<LocalMedia> checkLocalMedia = new ArrayList<>();
    /**
     * Scratch list filled by getPicture during a rebuild with the new objects that match the old
     * selection; getPictureSortTime then swaps it into checkLocalMedia.
     */
    private List<LocalMedia> tempCheckLocalMedia = new ArrayList<>();
    private int type = 1;  //1=  包接收到的所有  2=仅图片  3=仅视频
    /**
     * True only while at least one selected entry is checked; showDeleteDialog is opened only
     * then.
     */
    private boolean isDeleteBut = false;
    private AlbumGroupAdapter mAlbumAdapter;
    private TextView mTvALL, mTvPicture, mTvVideo, mTvBeforeClick, mTextView;
    private CompositeDisposable compositeDisposable;
    private View mLine1, mLine2, mLine3;
    private LinearLayout linearDelete;
    private TextView tvLeft, tvRight;
    private ImageView ivLeft, ivRight;
    private ImageView mIvShare, mIvDelete;
    private CardView cardView;
    private SelectDialog selectDialog;
    /**
     * Files left after scanFileList's filters, sorted oldest first; null when the folder is
     * missing or cannot be listed.
     */
    private List<File> fileList;
    private boolean isSortByDevice = false;
    private boolean isSortByTime = false;
    /**
     * Decides what clickSelectAll does next: false checks every item, true clears every check.
     * Each call that runs flips it.
     */
    private boolean isSelectAll = false;
    private List<BleDeviceLocal> userDeviceList;
    private List<AlbumMediaBean> albumMediaBeans = new ArrayList<>();
    /**
     * Time filter bounds in milliseconds from the date picker; they apply only while isSortByTime
     * is set.
     */
    private long sortStartTime = 0;
    private long sortEndTime = 0;
    /**
     * Device serial set when the album is opened from the player; while it is non-empty,
     * scanFileList uses it in place of the picker's selection.
     */
    private String curEsn;
    private List<String> selectEsn = new ArrayList<>();
    private AlbumDevicePickView devicePickView;





    @Override
    public void initData(Bundle savedInstanceState) {
        // Disposed in onDestroy.
        compositeDisposable = new CompositeDisposable();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_album;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.title_photo_album));
        tvRight = findViewById(R.id.tvRight);
        tvRight.setText(R.string.btn_cancel);
        tvRight.setTextColor(Color.BLACK);
        // Cancel forces isSelectAll to true so clickSelectAll clears every check and resets the
        // flag, then longClickStatus leaves edit mode.
        tvRight.setOnClickListener(v -> {
            isSelectAll = true;
            clickSelectAll();
            longClickStatus();
        });
        ivRight = findViewById(R.id.ivRight);
        ivRight.setImageResource(R.drawable.icon_album_select);
        ivRight.setVisibility(View.VISIBLE);
        // Toggles the filter menu card that holds the date and device entries.
        ivRight.setOnClickListener(v -> {
            if (cardView.getVisibility() == View.VISIBLE) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
            }
        });

        ivLeft = findViewById(R.id.ivLeft);
        tvLeft = findViewById(R.id.tv_ip);
        tvLeft.setVisibility(View.GONE);
        tvLeft.setText(R.string.menu_photo_select_all);
        tvLeft.setOnClickListener(view -> {
            clickSelectAll();
        });
        View vLine = findViewById(R.id.v_line);
        mIvShare = findViewById(R.id.ivShare);
        cardView = findViewById(R.id.select_layout);
        mIvShare.setOnClickListener(v -> {
            // Share runs only with a non-empty selection.
            List<LocalMedia> temp = checkLocalMedia;
            if (temp != null && !temp.isEmpty()) {
                shareFile(checkLocalMedia);
            }
        });
        linearDelete = findViewById(R.id.linear_delete);
        mIvDelete = findViewById(R.id.ivDelete);
        mIvDelete.setOnClickListener(v -> {
            if (isDeleteBut) {
                showDeleteDialog();
            }
        });
        LinearLayout linearDate = findViewById(R.id.linear_date);
        linearDate.setOnClickListener(v -> {
            cardView.setVisibility(View.GONE);
            showDatePicker();
        });
        // only devices that support the album function for the current user type
        userDeviceList = DeviceStateManage.getInstance().getUserDeviceList().stream().filter(local -> {
            String userType = FunctionSetManager.getInstance().getUserType(local.getIsAdmin(), local.getShareUserType());
            return FunctionSetManager.getInstance().isSupportFunction(local.getDeviceType(), userType, "A11BA1");
        }).collect(Collectors.toList());
        LinearLayout linearLayout = findViewById(R.id.linear_device);
        linearLayout.setOnClickListener(v -> {
            cardView.setVisibility(View.GONE);
            if (userDeviceList != null && !userDeviceList.isEmpty()) {
                showDevicePicker();
            } else {
                showToast("No Device!");
            }

        });
        mTextView = findViewById(R.id.textView);
        RecyclerView recyclerView = findViewById(R.id.picture_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAlbumAdapter = new AlbumGroupAdapter(R.layout.item_album_group);
        recyclerView.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setList(albumMediaBeans);
        // Tapping an item flips its check and keeps checkLocalMedia in step. The adapter is then
        // refreshed and updateList recomputes the delete icon.
        mAlbumAdapter.setImageClickListener((view, media) -> {
            if (media != null) {
                media.setChecked(!media.isChecked());
                if (media.isChecked()) {
                    checkLocalMedia.add(media);
                } else {
                    // Besides the tapped object, the first remaining entry whose file name
                    // contains this name is also removed, so an entry that matched by name goes as
                    // well.
                    checkLocalMedia.remove(media);
                    List<LocalMedia> localMedia = checkLocalMedia.stream().filter(l -> l.getFileName().contains(media.getFileName())).collect(Collectors.toList());
                    if (!localMedia.isEmpty()) {
                        LocalMedia localMedia1 = localMedia.get(0);
                        checkLocalMedia.remove(localMedia1);
                    }
                }
                if (checkLocalMedia.size() > 1) {
                    mTextView.setText(getString(R.string.menu_photo_items_selected, checkLocalMedia.size()));
                } else {
                    mTextView.setText(getString(R.string.menu_photo_item_selected, checkLocalMedia.size()));
                }

                // Share is hidden once more than 8 items are selected here; updateList applies its
                // own limit of 9.
                if (checkLocalMedia.size() > 8) {
                    mIvShare.setVisibility(View.GONE);
                } else {
                    mIvShare.setVisibility(View.VISIBLE);
                }
                mAlbumAdapter.notifyDataSetChanged();
                updateList();
            }
        });
        // Both long-press callbacks toggle edit mode in the same way.
        mAlbumAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            longClickStatus();
            return false;
        });
        mAlbumAdapter.setOnItemLongClockListener((adapter, view, position) -> {
            longClickStatus();
            return false;
        });

        mTvALL = findViewById(R.id.tvAll);
        mTvPicture = findViewById(R.id.tvPicture);
        mTvVideo = findViewById(R.id.tvVideo);
        mTvALL.setTextColor(getColor(R.color.black));
        mTvBeforeClick = mTvALL;
        mLine1 = findViewById(R.id.line_1);
        mLine2 = findViewById(R.id.line_2);
        mLine3 = findViewById(R.id.line_3);

        // The three tabs go through onDeBouncingClick.
        applyDebouncingClickListener(mTvALL, mTvPicture, mTvVideo);


        // The device picker is built once and reused. Confirm stores the chosen serials and
        // rebuilds the list with the device filter on.
        devicePickView = new AlbumDevicePickView(this);
        devicePickView.setOutSideDismiss(false);
        devicePickView.setCancelListener(v -> {
            if (devicePickView != null) {
                devicePickView.dismiss();
            }
        });
        devicePickView.setConfirmListener(v -> {
            if (devicePickView != null) {
                isSortByDevice = true;
                selectEsn = devicePickView.getSelectEsn();
                scanFileList();
                getPictureSortTime();
                devicePickView.dismiss();
            }
        });
        devicePickView.setBleDeviceLocals(userDeviceList);


        // When opened from the player, the device row is hidden and the list is limited to the
        // current device's serial through curEsn.
        boolean isPlay = getIntent().getBooleanExtra("intoPlayVideo", false);
        //  true 点击播放界面跳到相册界面
        if (isPlay) {
            isSortByTime = false;
            isSortByDevice = true;
            vLine.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            curEsn = DeviceStateManage.getInstance().getmCurrSn();
        }


    }

    @Override
    public void doBusiness() {
        // Starts with no carried selection, then scans and groups the files.
        tempCheckLocalMedia.clear();
        scanFileList();
        getPictureSortTime(); // 根据时间排序
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // back from the full-screen pager, which may have deleted a file
        scanFileList();
        getPictureSortTime();
    }


    //  长按状态切换，并初始化选中项目
    private void longClickStatus() {
        cardView.setVisibility(View.GONE);
        if (mAlbumAdapter != null) {
            if (mAlbumAdapter.getShowEdit()) {
                mAlbumAdapter.setShowEdit(false);
                linearDelete.setVisibility(View.GONE);
                updateList();
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.VISIBLE);
                ivLeft.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.GONE);
            } else {
                mAlbumAdapter.setShowEdit(true);
                linearDelete.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                ivLeft.setVisibility(View.GONE);
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.menu_photo_select_all);
            }
            if (checkLocalMedia.size() > 1) {
                mTextView.setText(getString(R.string.menu_photo_items_selected, checkLocalMedia.size()));
            } else {
                mTextView.setText(getString(R.string.menu_photo_item_selected, checkLocalMedia.size()));
            }
        }
    }

    /**
     * Select all or unselect all, depending on isSelectAll. For example, with isSelectAll false
     * every item is checked and collected into checkLocalMedia, the label becomes unselect, and
     * the flag turns true for the next tap. Nothing happens while there are no groups.
     */
    private void clickSelectAll() {

        if (!albumMediaBeans.isEmpty()) {
            checkLocalMedia.clear();
            for (AlbumMediaBean mediaBean : albumMediaBeans) {
                List<LocalMedia> localMediaList = mediaBean.getLocalMediaList();
                if (!localMediaList.isEmpty()) {
                    for (LocalMedia j : localMediaList) {
                        j.setChecked(!isSelectAll);
                        if (!isSelectAll) {
                            checkLocalMedia.add(j);
                        }
                    }
                }
            }
            tvLeft.setText(isSelectAll ? R.string.menu_photo_select_all : R.string.menu_photo_unselect);
            mAlbumAdapter.notifyDataSetChanged();
            updateList();
            isSelectAll = !isSelectAll;
        }
    }

    private void scanFileList() {
        // Cleared first, so a missing or unreadable folder leaves an empty album rather than the
        // previous list.
        fileList = null;
        String fileStr = VideoFilePathUtil.getDCIM(this);
        File filesDir = new File(fileStr);
        if (filesDir.exists()) {
            File[] files = filesDir.listFiles();
            if (files != null) {
                fileList = Arrays.asList(files);
                // Files whose path contains install_video are always left out.
                List<File> fileList1 = fileList.stream().filter(f -> !f.getAbsolutePath().contains("install_video")).collect(Collectors.toList());
                if (isSortByTime) {
                    // Both comparisons are strict, and the end bound is sortEndTime widened by the
                    // fixed offset.
                    fileList1 = fileList1.stream().filter(f -> f.lastModified() > sortStartTime && f.lastModified() < sortEndTime + 86399999).collect(Collectors.toList());
                }
                // The player's serial takes priority; the picker's serials apply only without it.
                if (!TextUtils.isEmpty(curEsn)) {
                    fileList1 = fileList1.stream().filter(f -> f.getName().contains(curEsn)).collect(Collectors.toList());

                } else if (isSortByDevice && !selectEsn.isEmpty()) {
                    // Matches are collected once for each selected serial, so a file whose name
                    // contains two selected serials is added twice.
                    List<File> temp = new ArrayList<>();
                    for (String esn : selectEsn) {
                        List<File> subList = fileList1.stream().filter(f -> f.getName().contains(esn)).collect(Collectors.toList());
                        temp.addAll(subList);
                    }
                    fileList1 = temp;
                }
                fileList = orderByDate(fileList1);
            }
        }
    }


    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.tvAll) {
            type = 1;
            if (isSortByDevice || isSortByTime) {
                scanFileList();
            }
            getPictureSortTime();
            mTvBeforeClick.setTextColor(getColor(R.color.c999999));
            mTvBeforeClick.getPaint().setFakeBoldText(false);
            mTvBeforeClick.setTypeface(null, Typeface.NORMAL);
            mTvALL.setTextColor(getColor(R.color.black));
            mTvALL.getPaint().setFakeBoldText(true);
            mTvALL.setTypeface(null, Typeface.BOLD);
            mTvBeforeClick = mTvALL;
            mLine1.setBackgroundColor(getColor(R.color.c4893F0));
            mLine2.setBackgroundColor(getColor(R.color.transparent));
            mLine3.setBackgroundColor(getColor(R.color.transparent));
        } else if (v.getId() == R.id.tvPicture) {
            type = 2;
            if (isSortByDevice || isSortByTime) {
                scanFileList();
            }
            getPictureSortTime();
            mTvBeforeClick.setTextColor(getColor(R.color.c999999));
            mTvBeforeClick.getPaint().setFakeBoldText(false);
            mTvBeforeClick.setTypeface(null, Typeface.NORMAL);
            mTvPicture.setTextColor(getColor(R.color.black));
            mTvPicture.getPaint().setFakeBoldText(true);
            mTvPicture.setTypeface(null, Typeface.BOLD);
            mTvBeforeClick = mTvPicture;
            mLine2.setBackgroundColor(getColor(R.color.c4893F0));
            mLine1.setBackgroundColor(getColor(R.color.transparent));
            mLine3.setBackgroundColor(getColor(R.color.transparent));
        } else if (v.getId() == R.id.tvVideo) {
            type = 3;
            if (isSortByDevice || isSortByTime) {
                scanFileList();
            }
            getPictureSortTime();
            mTvBeforeClick.setTextColor(getColor(R.color.c999999));
            mTvBeforeClick.getPaint().setFakeBoldText(false);
            mTvBeforeClick.setTypeface(null, Typeface.NORMAL);
            mTvVideo.setTextColor(getColor(R.color.black));
            mTvVideo.getPaint().setFakeBoldText(true);
            mTvVideo.setTypeface(null, Typeface.BOLD);
            mTvBeforeClick = mTvVideo;
            mLine3.setBackgroundColor(getColor(R.color.c4893F0));
            mLine2.setBackgroundColor(getColor(R.color.transparent));
            mLine1.setBackgroundColor(getColor(R.color.transparent));
        }
    }

    // 根据时间获取图片或者视频+数据处理
    private void getPictureSortTime() {
        // Rebuilds the day groups. fileList is sorted oldest first, so walking it backwards gives
        // newest first. A new group starts each time the day title changes, and since the files
        // are sorted each day forms one run. Groups that end up empty, for example days with only
        // videos on the Pictures tab, are removed afterwards.
        if (albumMediaBeans == null) {
            albumMediaBeans = new ArrayList<>();
        }
        albumMediaBeans.clear();
        if (fileList != null) {
            String preTimeTitle = "";
            List<LocalMedia> localMedia = null;
            tempCheckLocalMedia.clear();
            for (int i = fileList.size() - 1; i >= 0; i--) {
                File file = fileList.get(i);
                // Files deleted since the scan fail this check and are skipped, which lets the
                // deletion callback rebuild without rescanning.
                if (file.exists()) {
                    long timestamp = file.lastModified();
                    String path = file.getPath();
                    String name = file.getName();
                    String curTimeTitle = getDay(timestamp);
                    if (!preTimeTitle.equals(curTimeTitle)) {
                        localMedia = new ArrayList<>();
                        AlbumMediaBean albumMediaBean = new AlbumMediaBean();
                        albumMediaBean.setTitle(curTimeTitle);
                        albumMediaBean.setLocalMediaList(localMedia);
                        albumMediaBeans.add(albumMediaBean);
                    }
                    // localMedia is always set here, because on the first file preTimeTitle is
                    // empty and never equals a day title, so a group is created first.
                    getPicture(type, localMedia, path, name, file.length());
                    preTimeTitle = curTimeTitle;
                }
            }
            // Every rebuild creates new LocalMedia objects. The ones whose names match the old
            // selection replace it here, so later checks and deletes act on the objects the
            // adapter shows. Entries of files that are gone drop out.
            checkLocalMedia.clear();
            checkLocalMedia.addAll(tempCheckLocalMedia);
        }
        // When fileList is null, the list is emptied but the old selection is kept.
        albumMediaBeans = albumMediaBeans.stream().filter(a -> !a.getLocalMediaList().isEmpty()).collect(Collectors.toList());
        mAlbumAdapter.setList(albumMediaBeans);
        updateList();
    }


    /**
     * 获取图片
     */
    private void getPicture(int type, List<LocalMedia> localMedia, String path, String name, long size) {
        LocalMedia media = new LocalMedia();
        media.setId(0);
        media.setPath(path);
        media.setRealPath("");
        media.setFileName(name);
        media.setParentFolderName("");
        media.setChooseModel(0);
        media.setWidth(0);
        media.setHeight(0);
        media.setSize(size);
        media.setBucketId(0);
        if (checkLocalMedia != null) {
            List<LocalMedia> collect = checkLocalMedia.stream().filter(l -> l.getFileName().contains(name)).collect(Collectors.toList());
            if (!collect.isEmpty()) {
                media.setChecked(true);
                tempCheckLocalMedia.add(media);
            }
        }
        // Videos are recognised only by .mp4 or .MP4 in the path. On the Videos tab only those are
        // added, with their duration read from the file.
        if (type == 3) {
            if (path.contains(".mp4") || path.contains(".MP4")) {
                media.setMimeType("video/mp4");
                localMedia.add(media);
                long duration = getPlayTime(path);
                media.setDuration(duration);
            }
        } else if (type == 2) {

            // On the Pictures tab, mp4 files are dropped and every other file is treated as a JPEG
            // image.
            if (path.contains(".mp4") || path.contains(".MP4")) {

            } else {
                media.setMimeType("image/jpeg");
                localMedia.add(media);
            }
        } else {
            // Any other type value behaves as All: mp4 files become videos with a duration, and
            // everything else is a JPEG.
            String minType = "image/jpeg";
            if (path.contains(".mp4") || path.contains(".MP4")) {
                minType = "video/mp4";
                long duration = getPlayTime(path);
                media.setDuration(duration);
            }
            media.setMimeType(minType);
            localMedia.add(media);
        }
    }

    /**
     * Returns the files sorted by last-modified time, oldest first. The sign of the difference is
     * compared rather than returned directly, so the long result never has to fit an int.
     */
    public static List<File> orderByDate(List<File> fileList) {
        File[] files = fileList.toArray(new File[0]);
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() - o2.lastModified() > 0)
                    return 1;
                else if (o1.lastModified() - o2.lastModified() == 0)
                    return 0;
                else
                    return -1;
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }
        });
        return Arrays.asList(files);
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. The AtomicLong starts at 0, so
     * any failure returns 0. This covers a null url, an unreadable file, or a missing duration
     * that makes parseLong throw; each of these is logged. The retriever is always released, and a
     * failure to release is rethrown unchecked.
     */
    private long getPlayTime(String url) { //ms
        AtomicLong atomicLong = new AtomicLong();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // On N and later the path alone is passed; older versions use the overload with
                // headers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    media.setDataSource(url);
                } else {
                    media.setDataSource(url, headers);
                }
            }
            long time = Long.parseLong(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            atomicLong.set(time);
        } catch (Exception ex) {
            Timber.e(ex);
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return atomicLong.get();
    }


    private void deletePicDialog(LocalMedia localMedia) {
        // Deletes the file on disk only; the caller rebuilds the list afterwards.
        FileUtils.delete(localMedia.getPath());
    }

    /**
     * 删除 图片返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 删除图片回调
            case 1:
                // With request code 1 and RESULT_OK, every checked entry's file is deleted. The
                // list is then regrouped from the existing fileList, where the exists check drops
                // the deleted files.
                if (resultCode == RESULT_OK) {
                    if (checkLocalMedia != null && checkLocalMedia.size() > 0) {
                        for (LocalMedia localMedia : checkLocalMedia) {
                            if (localMedia.isChecked()) {
                                deletePicDialog(localMedia);
                            }
                        }
                    }
                    getPictureSortTime();
                    updateList();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    //修改勾选样式
    private void updateList() {
        // With an empty selection, delete is disabled and the counter shows 0. Otherwise delete is
        // enabled only if at least one entry is checked, and share is hidden above 9 selections.
        if (checkLocalMedia.size() == 0) {
            isDeleteBut = false;
            mIvDelete.setImageResource(R.drawable.ic_icon_album_delete);
            mTextView.setText(getString(R.string.menu_photo_items_selected, 0));
        } else {
            boolean flag = false;
            for (LocalMedia localMedia : checkLocalMedia) {
                if (localMedia.isChecked()) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                isDeleteBut = false;
                mIvDelete.setImageResource(R.drawable.ic_icon_album_delete);
            } else {
                isDeleteBut = true;
                mIvDelete.setImageResource(R.drawable.ic_icon_album_true_delete);
            }

            if (checkLocalMedia.size() > 1) {
                mTextView.setText(getString(R.string.menu_photo_items_selected, checkLocalMedia.size()));
                if (checkLocalMedia.size() > 9) {
                    mIvShare.setVisibility(View.GONE);
                } else {
                    mIvShare.setVisibility(View.VISIBLE);
                }
            } else {
                mTextView.setText(getString(R.string.menu_photo_item_selected, checkLocalMedia.size()));
            }
        }
    }

    /**
     * The dialog is created once and reused. Confirm deletes every checked file, clears the
     * selection, leaves edit mode, and then rescans and regroups so that the removed files
     * disappear.
     */
    private void showDeleteDialog() {
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this);
            selectDialog.setConfirmText(getString(R.string.btn_delete));
            selectDialog.setCancelText(getString(R.string.btn_cancel));
            selectDialog.setMessage(getString(R.string.dialog_sure_delete_content));
            selectDialog.setOnConfirmListener(v -> {
                selectDialog.dismiss();
                if (checkLocalMedia != null && checkLocalMedia.size() > 0) {
                    for (LocalMedia localMedia : checkLocalMedia) {
                        if (localMedia.isChecked()) {
                            deletePicDialog(localMedia);
                        }
                    }
                }
                checkLocalMedia.clear();
                longClickStatus();
                scanFileList();
                getPictureSortTime();
                updateList();
            });
            selectDialog.setOnCancelClickListener(v -> {
                selectDialog.dismiss();
            });
        }
        // Prevents showing the same dialog twice on repeated taps.
        if (!selectDialog.isShowing()) {
            selectDialog.show();
        }
    }

    /**
     * Returns the group title: today, yesterday, or the date formatted as MM/dd/yyyy. The two
     * substrings together give back the whole formatted string.
     */
    private String getDay(long timestamp) {
        if (isToday(timestamp)) {
            return getString(R.string.tip_today);
        } else if (isToday(timestamp + 24 * 60 * 60 * 1000)) {
            return getString(R.string.tip_yesterday);
        } else {
            String timeDate = ZoneUtil.getTimeDate(timestamp, "MM/dd/yyyy");
            String month = timeDate.substring(0, 2);
            String day = timeDate.substring(2);
            return month + day;
        }
    }


    /**
     * Compares the calendar date of the timestamp with the current date, both formatted through
     * ZoneUtil.
     */
    private boolean isToday(long timestamp) {
        String curTime0 = ZoneUtil.getTimeDate(timestamp, "yyyy-MM-dd");
        String curTime1 = ZoneUtil.getTimeDate(new Date().getTime(), "yyyy-MM-dd");
        return curTime0.equals(curTime1);
    }

    private void shareFile(List<LocalMedia> localMedia) {
        ArrayList<Uri> imageList = new ArrayList<Uri>();
        if (localMedia != null && !localMedia.isEmpty()) {
            for (LocalMedia media : localMedia) {
                String path = media.getPath();
                File f = new File(path);
                if (f.exists()) {
                    Uri urii;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        urii = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
                    } else {
                        urii = Uri.fromFile(f);
                    }
                    imageList.add(urii);
                }
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE); // 设置多个路径
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageList);
        intent.setType("*/*");
        startActivity(intent);
    }

    /**
     * Opens a date-range picker that runs from the fixed start date to midnight today in the
     * ZoneUtil zone. Choosing a range turns on the time filter, stores its bounds, and rescans and
     * regroups.
     */
    private void showDatePicker() {
        AlbumTimePickBuilder pvTime = new AlbumTimePickBuilder(this);
        Date startDate = new Date();
        startDate.setTime(ZoneUtil.getZeroTime("2019-01-01 00:00:00"));
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        String currentZoneTime = ZoneUtil.getTimeDate(System.currentTimeMillis(), "yyyy-MM-dd");
        long longTime = TimeUtils.string2Millis(currentZoneTime + " 00:00:00");
        Date endDate1 = new Date();
        endDate1.setTime(longTime);
        endCalendar.setTime(endDate1);
        pvTime.setLayoutRes(R.layout.dialog_picker_view_time_album, null)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#2c68ff"))
                .setTitleColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setDividerColor(Color.parseColor("#f7f7f7"))
                .isCenterLabel(false)
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setOutSideCancelable(false)
                .setItemVisibleCount(3)
                .setContentTextSize(16)
                .setBgColor(Color.parseColor("#f7f7f7"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(3)
                .setDividerType(WheelView.DividerType.FILL)
                .setRangDate(startCalendar, endCalendar)
                .setTextXOffset(0, 0, 0, 0, 0, 0);
        AlbumTimePickerView timePicker = pvTime.build();
        timePicker.setTitleText(getString(R.string.tip_date));
        timePicker.setOnSelectTimeListener((startTime, endTime) -> {
            isSortByTime = true;
            sortStartTime = startTime;
            sortEndTime = endTime;
            scanFileList();
            getPictureSortTime();
        });
        // Preselects the previous range; both bounds are 0 until a range has been chosen.
        timePicker.setChooseTime(sortStartTime,sortEndTime);
        timePicker.show();
    }


    private void showDevicePicker() {
        // Shown from the bottom; the selection is applied in the confirm listener set in initView.
        if (devicePickView != null) {
            devicePickView.setPopupGravity(Gravity.BOTTOM);
            devicePickView.showPopupWindow();
        }
    }

}
