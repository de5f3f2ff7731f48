/*
 * Keeps a LiveData list of users shared from the admin account, fetched through the repository's
 * getAllSharedUserFromAdminUser request. The constructor starts the first load, and refreshData()
 * repeats it. Both go through the private overload, which writes the list into mUsers on success
 * and only logs on failure. So observers of getUsers() keep the last list they received when a
 * request fails.
 */
package com.example.revappset;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.example.revbaseview.base.BaseViewModel;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.respone.GetAllSharedUserFromAdminUserBeanRsp;

import java.util.List;

import timber.log.Timber;

public class UserViewModel extends BaseViewModel<MineHttpRepository> {

    //用户列表，也可能没有
    private MutableLiveData<List<GetAllSharedUserFromAdminUserBeanRsp>> mUsers = new MutableLiveData<>();


    /**
     * The user list is loaded when the view model is built, and again on refreshData().
     */
    protected UserViewModel(Application application, MineHttpRepository model) {
        super(application, model);
        // Field initializers run after super(...) returns, so mUsers already exists when the first
        // request is started here.
        refreshData(mUsers);
    }

    protected LiveData<List<GetAllSharedUserFromAdminUserBeanRsp>> getUsers() {
        return mUsers;
    }

    /**
     * Loads the user list again (a user was added to a device).
     */
    void refreshData() {
        refreshData(mUsers);
    }

    /**
     * The parameter shadows the field, but both callers pass the field itself, so the success
     * handler updates the same LiveData that getUsers() exposes.
     */
    private void refreshData(MutableLiveData<List<GetAllSharedUserFromAdminUserBeanRsp>> mUsers) {
        addSubscribe(model.getAllSharedUserFromAdminUser())
                .safeSubscribe(new BaseRspObserver<List<GetAllSharedUserFromAdminUserBeanRsp>>() {
                    @Override
                    public void onSuccess(List<GetAllSharedUserFromAdminUserBeanRsp> users) {
                        mUsers.setValue(users);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Timber.e("getAllSharedUserFromAdminUser code %s msg %s", code, msg);
                    }
                });
    }

}
