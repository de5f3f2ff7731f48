/*
 * Drives the invitation-code screen for a lock the admin account has bound. It reads the grouped
 * code the screen shows and checks that the QR image on the same screen decodes to that code
 * behind a SHARECODE= prefix. It then switches to the second account and makes the two backend
 * calls the add-device flow makes: look the code up, then add it. The test ends by checking the
 * second account's device list and that adding the same code again is refused. setUp builds the
 * shared support state, both accounts and the bound lock before each test, and tearDown undoes it.
 */
package com.example.revshare.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.revshare.R;
import com.example.revshare.RevshareTestSupport;
import com.example.revshare.RevshareTestSupport.Account;
import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.AddShareCodeBeanReq;
import com.example.servicedata.manager.http.respone.AddShareCodeBeanRsp;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.sql.entity.BleDeviceLocal;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static com.example.revshare.RevshareTestSupport.bindLock;
import static com.example.revshare.RevshareTestSupport.deviceList;
import static com.example.revshare.RevshareTestSupport.useAccount;
import static com.example.revshare.RevshareTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The admin shares a lock by invitation code: the screen shows the code in groups of three and a
 * QR code of "SHARECODE=<code>"; the other account adds the lock with the code through the calls
 * the add-device screens make.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareByCodeTest {

    /**
     * Both accounts are created afresh for each test; useAccount chooses which one the app acts
     * as.
     */
    private Account admin;
    private Account bob;
    /**
     * Bound under the admin in setUp; its ESN and the object itself go to the code screen and are
     * compared with what the other account receives.
     */
    private BleDeviceLocal lock;

    @Before
    public void setUp() throws Exception {
        RevshareTestSupport.setUp();
        admin = RevshareTestSupport.account("ann@example.com", "Secret123");
        bob = RevshareTestSupport.account("bob@example.com", "Secret123");
        // The admin has to be the active account before bindLock, so the lock and the code screen
        // belong to it.
        useAccount(admin);
        lock = bindLock(admin, "BL20240002", "Back door");
    }

    @After
    public void tearDown() throws Exception {
        RevshareTestSupport.tearDown();
    }

    /**
     * Copies the image view's bitmap into an ARGB pixel array, turns it into black and white and
     * decodes it as a QR code; a drawable that is not a BitmapDrawable, or an image with no
     * readable code, throws and fails the test.
     */
    private static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image holds only the code, so it does not search a
        // larger picture for it.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void otherAccountAddsTheLockWithTheCodeShownAsTextAndQr() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("LockEsn", lock.getEsn());
        intent.putExtra("LockDetail", lock);
        // Share user type 2 is what the other account's list entry is later expected to carry.
        intent.putExtra("SharedUserData", 2);
        InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class, intent).setup().get();
        TextView text = screen.findViewById(R.id.text_code);
        // The code is filled in asynchronously, so the test waits until the text view is non-empty
        // before reading it.
        waitFor(() -> text.getText().length() > 0);

        String shown = text.getText().toString();
        // Groups of three digits joined by single spaces, ending in a group of one to three; "123
        // 456 78" matches and becomes "12345678" once the spaces are removed.
        assertTrue(shown, shown.matches("(\\d{3} )+\\d{1,3}"));
        String code = shown.replace(" ", "");
        assertEquals("SHARECODE=" + code, decodeQr(screen.findViewById(R.id.image_code)));
        assertEquals(shown, ((TextView) screen.findViewById(R.id.text_share)).getText().toString());

        // The other account types the code: the add-device screens look it up, then add it.
        useAccount(bob);
        AddShareCodeBeanReq req = new AddShareCodeBeanReq();
        req.setShareCode(code);
        // blockingFirst waits for the observable's first emission, so the lookup has finished
        // before the asserts run.
        BaseResponse<AddShareCodeBeanRsp> found = HttpRequest.getInstance().showShareCode(bob.login.getToken(), req).blockingFirst();
        assertEquals(200, found.getCode());
        assertEquals(lock.getEsn(), found.getData().getEsn());
        assertEquals("ann@example.com", found.getData().getAdminName());
        // The lookup leaves the code usable; the add with the same request is what takes it, which
        // the repeated add below depends on.
        assertEquals(200, HttpRequest.getInstance().addShareCode(bob.login.getToken(), req).blockingFirst().getCode());

        List<DeviceListDataBean> bobs = deviceList(bob);
        assertEquals(1, bobs.size());
        assertEquals(lock.getEsn(), bobs.get(0).getWifiSN());
        // The share user type passed to the code screen is kept on the shared entry.
        assertEquals(2, bobs.get(0).getShareUserType());
        // A code is taken once.
        assertEquals(784, HttpRequest.getInstance().addShareCode(bob.login.getToken(), req).blockingFirst().getCode());
    }
}
