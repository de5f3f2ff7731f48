package com.example.servicedata.manager.http.init;

import com.example.servicedata.manager.http.base.base.BaseResponse;
import com.example.servicedata.manager.http.request.DeviceListBeanReq;
import com.example.servicedata.manager.http.request.MailLoginBeanReq;
import com.example.servicedata.manager.http.respone.DeviceListDataBean;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.selsavex.backend.BackendProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * The app's HTTP client against the backend stand-in: register, log in, bind a lock and list it.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestBackendTest {
    private BackendProcess backend;

    @Before
    public void startBackend() throws Exception {
        // Started once, with no retry and without the real bound services that
        // BackendAccount.startBackend sets up.
        backend = BackendProcess.start();
        // Also drops HttpRequest's cached instance, so that the next getInstance builds a client
        // for this backend's port.
        BackendAccount.pointAppAt(backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void registersLogsInAndListsTheBoundDevice() throws Exception {
        MailLoginBeanRsp user = BackendAccount.signUp(backend, "ann@example.com", "pw-123");
        assertFalse(user.getToken().isEmpty());
        assertFalse(user.getUid().isEmpty());

        BackendAccount.bind(user.getToken(), "WF00000001");

        List<DeviceListDataBean> devices = BackendAccount.check(
                HttpRequest.getInstance().getDeviceList(user.getToken(), new DeviceListBeanReq()).blockingFirst());
        // The bound device is the only entry. Its ESN comes back as the WifiSN, and the binder is
        // admin (1).
        assertEquals(1, devices.size());
        assertEquals("WF00000001", devices.get(0).getWifiSN());
        assertEquals(1, devices.get(0).getIsAdmin());

        // A wrong password is refused; a second login ends the first session (444, expired).
        MailLoginBeanReq bad = new MailLoginBeanReq();
        bad.setMail("ann@example.com");
        bad.setPassword("nope");
        assertNotEquals(200, HttpRequest.getInstance().getService().login(bad, "normal", "encrypt_data").blockingFirst().getCode());
        MailLoginBeanReq again = new MailLoginBeanReq();
        again.setMail("ann@example.com");
        again.setPassword("pw-123");
        assertEquals(200, HttpRequest.getInstance().getService().login(again, "normal", "encrypt_data").blockingFirst().getCode());
        // Uses the first login's token after the second log in.
        BaseResponse<List<DeviceListDataBean>> old = HttpRequest.getInstance().getDeviceList(user.getToken(), new DeviceListBeanReq()).blockingFirst();
        assertEquals(444, old.getCode());
    }
}
