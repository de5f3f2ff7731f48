/*
 * Validates the nickname typed into fittingName and sends it to the repository as the new nickname
 * of the part with the given esn. changeName runs its checks in order and stops at the first
 * failure with a toast. Only when every check passes does it build the request; on success it
 * shows a confirmation and fires finishActivity so the screen can close.
 */
package com.example.revfitting.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revbaseview.base.event.SingleLiveEvent;
import com.example.revbaseview.util.RegularUtil;
import com.example.revfitting.FittingRepository;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.request.UpdatePartNickNameBeanReq;

import timber.log.Timber;

public class AddFittingNameViewModel extends BaseViewModel<FittingRepository> {

    public ObservableField<String> fittingName = new ObservableField<>();
    public SingleLiveEvent<Boolean>  finishActivity = new SingleLiveEvent<>();

    public AddFittingNameViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    /**
     * A missing esn is only logged; no toast is shown and no request is made.
     */
    public void changeName(String esn) {
        if (TextUtils.isEmpty(esn)) {
            Timber.e("esn == null");
            return;
        }

        if (TextUtils.isEmpty(fittingName.get())) {
            showToast(R.string.tip_hint_add_accessory_name);
            return;
        }

        // The length check counts the untrimmed text, e.g. "a" fails but " a" passes this step.
        if (fittingName.get().length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        if (!RegularUtil.isUserNickName(fittingName.get())) {
            showToast(R.string.tip_input_not_supported);
            return;
        }

        UpdatePartNickNameBeanReq req = new UpdatePartNickNameBeanReq();
        // The nickname is trimmed only when it is sent; the validation above ran on the raw text.
        req.setNickname(toTrim(fittingName.get()));
        req.setEsn(esn);

        addSubscribe(model.updatePartNickName(req))
                .safeSubscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        showToast(R.string.dialog_set_success);
                        finishActivity.setValue(true);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The server message is shown as-is and finishActivity is not fired, so
                        // the user can edit the name and retry.
                        showToast(msg);
                    }
                });
    }
}
