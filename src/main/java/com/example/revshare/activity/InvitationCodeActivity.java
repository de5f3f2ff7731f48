/*
 * Shows a share code and its QR image for one lock, and lets the user share a rendered picture of
 * them. initView starts gainCodeShare. Its reply stores shareCode and fills both the on-screen
 * views and the share layout. The complete button sends that code with addShareCode. On success,
 * share() renders constraintLayoutShare to a bitmap, writes it to a JPEG file, registers it with
 * the gallery and hands a content URI to an ACTION_SEND intent. Refresh taps repeat the fetch and
 * replace shareCode. Back and the title bar both open "MainActivity" with from_invitation_code set
 * instead of simply finishing.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseActivity;
import com.example.revshare.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.GainCodeShareBeanRsp;
import com.example.sql.entity.BleDeviceLocal;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 邀请码（包含二维码）
 */
public class InvitationCodeActivity extends BaseActivity {

    private TextView textCode;
    private ImageView imageCode;
    private ImageView imageShare;
    private TextView textShare;
    private ConstraintLayout constraintLayoutShare;
    private BleDeviceLocal mBleDeviceLocal;
    /**
     * Holds the last code returned by the server. It stays null until the first successful fetch,
     * so the complete button does nothing before then.
     */
    private String shareCode;
    /**
     * Defaults to 1 when the SharedUserData extra is absent, and is sent with every code request.
     */
    private int shareUserType = 1;

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.hasExtra("LockDetail")) {
            // gainCodeShare reads this device's ESN without a null check, so the screen expects
            // LockDetail to be supplied.
            mBleDeviceLocal = intent.getParcelableExtra("LockDetail");
        }
        if (intent.hasExtra("SharedUserData")) {
            shareUserType = intent.getIntExtra("SharedUserData", 1);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.tip_method_invitation_code), view -> {
            Intent intent = new Intent();
            intent.putExtra("from_invitation_code", true);
            ActivityManagerJUmpImp.getInstance().startActivity(InvitationCodeActivity.this, "MainActivity", intent);
        });
        imageCode = findViewById(R.id.image_code);
        imageShare = findViewById(R.id.image_share);
        textCode = findViewById(R.id.text_code);
        textShare = findViewById(R.id.text_share);
        Button btnComplete = findViewById(R.id.btnComplete);
        constraintLayoutShare = findViewById(R.id.constraintLayout_share);

        // The code text and the refresh icon both refetch the code; see onDeBouncingClick.
        applyDebouncingClickListener(btnComplete, textCode, findViewById(R.id.img_refresh));
        gainCodeShare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first event of a held key, so one press opens
        // MainActivity once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("from_invitation_code", true);
            ActivityManagerJUmpImp.getInstance().startActivity(InvitationCodeActivity.this, "MainActivity", intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeBouncingClick(View v) {
        if (v.getId() == R.id.text_code) {
            gainCodeShare();
        }
        if (v.getId() == R.id.img_refresh) {
            gainCodeShare();
        }
        // Sends only once a code has been fetched; an empty or null shareCode ignores the tap.
        if (v.getId() == R.id.btnComplete && !TextUtils.isEmpty(shareCode)) {
            addShareCode(shareCode);
        }
    }

    private void gainCodeShare() {
        // Continues only when checkNetConnectFail returns true; otherwise no loading indicator is
        // shown and no request is made.
        if (!checkNetConnectFail()) {
            return;
        }
        showLoading();

        GainCodeShareBeanReq beanReq = new GainCodeShareBeanReq();
        beanReq.setEsn(mBleDeviceLocal.getEsn());
        beanReq.setShareUserType(shareUserType);
        ObservableDecorator.decorate(HttpRequest.getInstance().gainCodeShare(getToken(), beanReq))
                .safeSubscribe(new BaseRspObserver<GainCodeShareBeanRsp>() {
            @Override
            public void onSuccess(GainCodeShareBeanRsp data) {
                dismissLoading();
                shareCode = data.getShareCode();
                // Inserts a space after every group of three characters, then trim drops the
                // trailing one: "12345678" becomes "123 456 78", and "123456" becomes "123 456 "
                // then "123 456".
                String code = shareCode.replaceAll("(.{3})", "$1 ").trim();
                textCode.setText(code);
                textShare.setText(code);
                // The QR payload is the raw code prefixed with "SHARECODE=", not the spaced
                // display form.
                Bitmap bitmap = createQRCode("SHARECODE=" + data.getShareCode(), 500, 500);
                // createQRCode returns null on any encoding failure, and then the previous images
                // stay in place.
                if (bitmap != null) {
                    imageCode.setImageBitmap(bitmap);
                    imageShare.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailed(int code, String error) {
                dismissLoading();
            }
        });
    }

    /**
     * Returns null for a null or empty input, or when encoding or decoding throws; otherwise
     * returns a w-by-h bitmap.
     */
    public Bitmap createQRCode(String url, int w, int h) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap<>();
            // Uses the highest error correction level (H) and a zero quiet zone, so the code fills
            // the whole bitmap.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 0);

            //二维码矩阵数据信息
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, w, h, hst);

            //创建像素数组
            int[] result = new int[w * h];
            // Fills row by row: pixel (x, y) lands at y * w + x, so with w = 500 the point (2, 1)
            // goes to index 502.
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    //如果二维码矩阵对应这个点有值的话
                    if (matrix.get(x, y))
                        result[y * w + x] = Color.BLACK;//记成黑色
                    else
                        result[y * w + x] = Color.WHITE;//记成白色
                }
            }

            //根据像素数组生成bitmap
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // A stride of w matches the row-major layout of result.
            bitmap.setPixels(result, 0, w, 0, 0, w, h);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is round-tripped through JPEG at quality 50 and decoded again, so the
            // returned bitmap is a decoded copy rather than the one drawn above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] bytes = baos.toByteArray();

            // 压缩为JPEG后再解码成bitmap
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addShareCode(String shareCode) {
        if (!checkNetConnectFail()) {
            return;
        }
        AddShareCodeBeanReq bodyBean = new AddShareCodeBeanReq();
        bodyBean.setShareCode(shareCode);
        // The request goes through showShareCode, and only its success leads to share().
        ObservableDecorator.decorate(HttpRequest.getInstance().showShareCode(getToken(), bodyBean))
                .safeSubscribe(new BaseRspObserver<AddShareCodeBeanRsp>() {
            @Override
            public void onSuccess(AddShareCodeBeanRsp data) {
                share();
            }

            @Override
            public void onFailed(int code, String error) {
                // Failures with code -1 stay silent; every other code shows the server's message.
                if (code != -1) {
                    showToast(error);
                }
            }
        });
    }

    /**
     * Renders the view at its current size into a bitmap. The view must already be laid out, since
     * a zero width or height cannot make a bitmap.
     */
    private Bitmap viewConversionBitmap(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Lays the view out at the origin with its own size so it draws from (0, 0) on the canvas.
        v.layout(0, 0, w, h);
        v.draw(c);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Uses the same JPEG quality-50 round trip as createQRCode, so the shared picture is a
        // decoded JPEG copy.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private File saveBitmapToGallery(Bitmap bitmap) {
        // Uses the app-specific DCIM folder on external storage. When that storage is unavailable
        // the call yields null, and the internal files folder is used instead.
        File file = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (file == null) {
            file = getFilesDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        // A millisecond timestamp keeps successive shares from overwriting each other's file.
        String fileName = "image_share_" + System.currentTimeMillis() + ".jpg";
        File ret = new File(file, fileName);

        // 将图片保存至本地DCIM
        try {
            FileOutputStream outputStream = new FileOutputStream(ret);
            // Writes at full quality, since the bitmap was already reduced by
            // viewConversionBitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // insertImage adds a gallery entry built from this file; the scan broadcast below asks
            // the media scanner to index the file itself.
            MediaStore.Images.Media.insertImage(getContentResolver(), ret.getAbsolutePath(), fileName, null);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, getUriFromFile(ret));
            sendBroadcast(intent);
        } catch (IOException e) {
            // Failures are only logged and the file is still returned. If it was never created,
            // share() gets a null URI from getUriFromFile and shows the failure toast.
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns null unless the file exists and is a regular file, which lets share() detect a
     * failed save.
     */
    public Uri getUriFromFile(File file) {
        if (file != null && file.exists() && file.isFile()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 24
                // The authority must match a FileProvider declared in the manifest as this package
                // name plus ".fileprovider", or getUriForFile throws.
                String authority = getPackageName() + ".fileprovider";
                return FileProvider.getUriForFile(this, authority, file);
            } else {
                return Uri.fromFile(file);
            }
        }

        return null;
    }

    private void share() {
        Bitmap bitmap = viewConversionBitmap(constraintLayoutShare);
        // viewConversionBitmap returns whatever BitmapFactory decodes, which is null if decoding
        // fails.
        if (bitmap != null) {
            // 将图片保存至本地DCIM
            File ret = saveBitmapToGallery(bitmap);
            // FileProvider
            Uri uri = getUriFromFile(ret);
            if (uri == null) {
                showToast(R.string.dialog_share_failed);
                return;
            }

            // 开始分享
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The type matches the JPEG written by saveBitmapToGallery.
            shareIntent.setType("image/jpeg");
            startActivity(shareIntent);

        } else {
            showToast(R.string.dialog_share_failed);
        }
    }
}
