/*
 * Validates the nickname in fittingName and sends it to the repository as the new nickname of the
 * part with the given esn. Each failed check shows a toast and stops the call; success shows a
 * confirmation and then fires finishActivity.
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

public class FittingNameViewModel extends BaseViewModel<FittingRepository> {

    public ObservableField<String> fittingName = new ObservableField<>();
    public SingleLiveEvent<Boolean>  finishActivity = new SingleLiveEvent<>();

    public FittingNameViewModel(Application application, FittingRepository model) {
        super(application, model);
    }

    /**
     * esn is used exactly as given, with no emptiness check before the request is built.
     */
    public void changeName(String esn) {
        if (TextUtils.isEmpty(fittingName.get())) {
            showToast(R.string.tip_hint_add_accessory_name);
            return;
        }

        // Length is counted after trimming, so " a " fails with the length toast; the pattern
        // check below still sees the untrimmed text.
        if (fittingName.get().trim().length() < 2) {
            showToast(R.string.dialog_lock_name_length_limit);
            return;
        }

        if (!RegularUtil.isUserNickName(fittingName.get())) {
            showToast(R.string.tip_input_not_supported);
            return;
        }

        UpdatePartNickNameBeanReq req = new UpdatePartNickNameBeanReq();
        // Validation passed on the raw text, but the trimmed text is what gets saved.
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
                        // On failure the server message is shown and finishActivity is not fired,
                        // so the screen stays open.
                        showToast(msg);
                    }
                });
    }
}
