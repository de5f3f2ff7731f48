/*
 * Robolectric test of joining a lock another account shares. The owner binds the lock and asks the
 * backend for a share code. A second account then signs in and feeds the scanner page a picture
 * whose QR code holds the invitation prefix and that code. The accept screen shows the ESN and the
 * owner's mail, and accepting adds the lock to the guest's list as a non-admin share. Native
 * graphics mode lets the bitmap decoded from the picture carry real pixels for the scanner to
 * read.
 */
package com.example.revadddevice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.baserev.app.Constant;
import com.example.revadddevice.AddDeviceTestRig;
import com.example.revadddevice.R;
import com.example.servicedata.manager.http.init.BackendAccount;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.request.GainCodeShareBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static com.example.revadddevice.AddDeviceTestRig.LOCK_ESN;
import static com.example.revadddevice.AddDeviceTestRig.idle;
import static com.example.revadddevice.AddDeviceTestRig.tap;
import static com.example.revadddevice.AddDeviceTestRig.text;
import static com.example.revadddevice.AddDeviceTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lock shared by its owner is added by another account from the invitation's QR code, read
 * from a picture picked on the scanner page (the camera gives no frames here).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddSharedLockByCodeTest {
    private final AddDeviceTestRig rig = new AddDeviceTestRig();

    @Before
    public void setUp() throws Exception {
        rig.setUp();
    }

    @After
    public void tearDown() throws Exception {
        rig.tearDown();
    }

    /** A picture of the QR code of text, as a phone's album holds it. */
    private static File qrPicture(String text) throws Exception {
        // Encodes the text as a 400×400 module matrix, which is then copied pixel for pixel into
        // the image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set modules become black and the rest white, giving the plain contrast a scanner
                // reads.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The picture goes to a temporary PNG file, because the picker hands the scanner a file
        // path.
        File file = File.createTempFile("invitation", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void sharedLockIsAddedFromTheInvitationQrCode() throws Exception {
        // rig.user is still the owner from setUp at this point.
        String owner = rig.user.getToken();
        BackendAccount.bind(owner, LOCK_ESN);
        GainCodeShareBeanReq share = new GainCodeShareBeanReq();
        share.setEsn(LOCK_ESN);
        share.setShareUserType(1);
        // The share is requested with share type 1, which the final check expects to see on the
        // guest's entry.
        String code = HttpRequest.getInstance().gainCodeShare(owner, share).blockingFirst().getData().getShareCode();
        // Signing in again replaces rig.user and the app session with the guest, so every later
        // screen acts as the guest.
        rig.signIn("guest@example.com");

        // The camera may be used (it gives no frames here).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceQRCodeStep2Activity scanner = rig.open(AddDeviceQRCodeStep2Activity.class, new Intent());
        // The picture picker takes no taps in the first moments (its own double-tap guard).
        idle(1000);
        tap(scanner, R.id.ivPhotoAlbum);
        ShadowActivity.IntentForResult album = shadowOf(scanner).getNextStartedActivityForResult();
        assertNotNull(album);
        // Takes the album's start off the plain started-activity queue as well, so rig.next later
        // meets the screen that the picked picture leads to.
        shadowOf(scanner).getNextStartedActivity();
        LocalMedia picture = new LocalMedia();
        // The QR text is the invitation prefix followed by the share code, which is how the
        // scanner recognises an invitation.
        picture.setRealPath(qrPicture(Constant.KEY_INVITATION_CODE + code).getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture);
        // Hands the scanner a result shaped like the picker's: RESULT_OK with the selection list
        // under PictureConfig's key.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        AddDeviceActivity accept = rig.next(scanner, AddDeviceActivity.class);
        assertEquals(code, accept.getIntent().getStringExtra("ShareCode"));
        assertEquals(LOCK_ESN, text(accept, R.id.text_esn));
        // The accept text names the owner's mail as the sharer.
        assertEquals(accept.getString(R.string.dialog_if_accept_shared_device, "owner@example.com"), text(accept, R.id.textShare));
        tap(accept, R.id.btnNext);
        // Accepting finishes the screen only after the backend call, so the test waits for it.
        waitFor(accept::isFinishing);

        DeviceListDataBean shared = rig.listed(LOCK_ESN);
        assertNotNull(shared);
        // The guest holds the lock as a non-admin with the share type the owner asked for.
        assertEquals(0, shared.getIsAdmin());
        assertEquals(1, shared.getShareUserType());
    }
}
