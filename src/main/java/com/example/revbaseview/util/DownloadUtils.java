/*
 * Starts a Wi-Fi-only DownloadManager download of one URL into the app's external downloads folder
 * as soon as an instance is built, and logs or stops listening when the system sends its
 * completion broadcast. The download id is kept in the downloadId field, which checkStatus
 * queries, and also in SPUtils under the file name. That stored id lets a later instance for the
 * same name skip enqueuing while the earlier download is still on record.
 */
package com.example.revbaseview.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;

import timber.log.Timber;

public class DownloadUtils {

    /**
     * Listens for ACTION_DOWNLOAD_COMPLETE; it is registered at the end of downloadFile unless an
     * earlier download for the name is still on record, and it is unregistered in checkStatus once
     * the download succeeds or fails.
     */
    private BroadcastReceiver receiver;

    private DownloadManager downloadManager;
    private long downloadId;

    private Context mContext;
    private String fileName;

    /**
     * Stores the context and name before downloadFile runs, because downloadFile reads mContext;
     * the work begins in the constructor, so there is no separate start call.
     */
    public DownloadUtils(Context context, String url, String name) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                checkStatus();
            }
        };
        this.mContext = context;
        this.fileName = name;
        downloadFile(url, name);
    }

    /**
     * 开始使用DownloadManager进行下载
     *
     * @param url  文件url
     * @param name 文件名
     */
    private void downloadFile(String url, String name) {
        if (null == downloadManager) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // The download id is remembered in SPUtils, keyed by file name, with -1 meaning none. If
        // the system still has a record for that id that has not failed, nothing is enqueued
        // and the receiver is not registered, so this instance gets no callbacks.
        long id = SPUtils.getInstance().getLong(name, -1);
        if (id > 0) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            // A missing row makes moveToNext false, so a download the system no longer knows about
            // is enqueued again, and so is one whose status is STATUS_FAILED.
            boolean known = cursor.moveToNext() && cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED;
            cursor.close();
            if (known) {
                return;
            }
        }
        //构建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置允许使用的网络类型，这里只允许wifi
        request.setAllowedOverRoaming(false);
        // Together with the roaming and network-type settings, this lets the download proceed only
        // over unmetered Wi-Fi and keeps it waiting otherwise.
        request.setAllowedOverMetered(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("");
        request.setDescription("");
        request.setVisibleInDownloadsUi(true);
        //设置下载的路径
        request.setDestinationUri(Uri.fromFile(new File(
                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)));
        if (downloadManager != null) {
            //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务等等
            downloadId = downloadManager.enqueue(request);
            // The check at the top of this method reads this saved id the next time the same name
            // is downloaded.
            SPUtils.getInstance().put(name, downloadId);
        }
        //注册广播接收者，监听下载状态
        mContext.registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Runs for every completion broadcast the receiver gets, but it looks up only this instance's
     * downloadId.
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // If no row matches, the cursor is just closed and the receiver stays registered.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    Timber.e("...................下载中......................");
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    Timber.e("....................下载完成........................");
                    mContext.unregisterReceiver(receiver);
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    // The failure and success branches unregister the receiver from mContext.
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        c.close();
    }
}
