/*
 * View model that sends this device's push-messaging token to the server and compares version
 * strings. bindFireBase asks Firebase Messaging for the token asynchronously and, inside the
 * completion callback, uploads it through the MineHttpRepository held by BaseViewModel.
 * appVersions is a standalone string comparison that treats any parse error as "not newer".
 */
package com.example.revappset;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.DeviceTokenBeanReq;
import com.example.servicedata.manager.http.respone.GetVersionBeanRsp;
import com.example.servicedata.user.UserStateManage;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainViewModel extends BaseViewModel<MineHttpRepository> {


    /**
     * Single-shot event typed to carry a version response to observers of this view model.
     */
    protected SingleLiveEvent<GetVersionBeanRsp> updateVersionDialog = new SingleLiveEvent<>();

    protected MainViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

    /**
     * Starts the token request and returns at once; the upload, or the local delete on failure,
     * happens later in the callback.
     */
    protected void bindFireBase() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String deviceToken = task.getResult();
                        // The token is sent only while a user bean exists. With no user, a fetched
                        // token is simply dropped and nothing is stored or deleted.
                        if (getUserBean() != null) {
                            DeviceTokenBeanReq req = new DeviceTokenBeanReq();
                            req.setType(1);
                            req.setDeviceToken(deviceToken);
                            // Both observer callbacks are empty, so a failed or successful upload
                            // leaves no trace in this view model.
                            addSubscribe(model.deviceToken(req))
                                    .safeSubscribe(new BaseRspObserver<String>() {
                                        @Override
                                        public void onFailed(int code, String error) {

                                        }

                                        @Override
                                        public void onSuccess(String data) {

                                        }
                                    });
                        }
                    } else {
                        // If fetching the token fails, clear the stored device token
                        UserStateManage.getInstance().deleteDeviceToken();
                    }
                });

    }

    /**
     * Compares two version strings.
     *
     * @return true if updateVersion is newer than currentVerName
     */
    private boolean appVersions(String updateVersion, String currentVerName) {
        try {
            // The version text starts at the last "V", or the last "v" when there is no "V", so
            // "App_V1.3" is read as "1.3". With neither letter, the whole string is used.
            int updateVersionName = 0, currentVersionName = 0;
            if (updateVersion.contains("V")) {
                updateVersionName = updateVersion.lastIndexOf("V");
            } else if (updateVersion.contains("v")) {
                updateVersionName = updateVersion.lastIndexOf("v");
            }
            if (currentVerName.contains("V")) {
                currentVersionName = currentVerName.lastIndexOf("V");
            } else if (currentVerName.contains("v")) {
                currentVersionName = currentVerName.lastIndexOf("v");
            }
            updateVersion = updateVersion.substring(updateVersionName);
            currentVerName = currentVerName.substring(currentVersionName);
            updateVersion = updateVersion.replace("V", "");
            updateVersion = updateVersion.replace("v", "");
            currentVerName = currentVerName.replace("V", "");
            currentVerName = currentVerName.replace("v", "");
            // Splitting on literal dots turns "1.2.10" into ["1","2","10"], so parts are compared
            // as numbers and 10 beats 9 where a text comparison would not.
            String[] newName = updateVersion.split("\\.");
            String[] oldName = currentVerName.split("\\.");

            // If the version number cannot be compared, the version information is wrong and no updates are performed.
            if (newName != null && oldName != null) {
                // Parts are compared left to right and the first unequal pair decides. For
                // example, "V1.2.10" against "v1.2.9" ties on 1 and on 2, then 10 > 9 returns
                // true.
                for (int i = 0; i < newName.length; i++) {
                    if (newName[i] != null && (i >= oldName.length || oldName[i] != null)) {
                        int a = Integer.parseInt(newName[i]);
                        // A missing old part counts as 0, so "1.2.1" is newer than "1.2". The
                        // reverse, "1.2" against "1.2.1", ends the loop with no difference and
                        // gives false, as equal versions do.
                        int b = i < oldName.length ? Integer.parseInt(oldName[i]) : 0;
                        if (a < b) {
                            return false;
                        } else if (a > b) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A non-numeric part such as "2b" reached before a difference is found, an int
            // overflow or a null argument throws, and the method falls back to false.
            e.printStackTrace();
        }
        return false;
    }
}
