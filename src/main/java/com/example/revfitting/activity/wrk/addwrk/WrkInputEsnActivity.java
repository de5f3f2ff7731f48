/*
 * Manual ESN entry step of adding an accessory. It keeps the supported model and pair mode from
 * its intent. On Next it trims the typed ESN, checks the network and login state, and asks the
 * server about that ESN through getCheckPwd1. On success it forwards the response, the ESN and
 * both intent values to AddWrkConnectActivity and closes itself; on failure it shows any server
 * message.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.example.baserev.app.Constant;
import com.example.revbaseview.base.BaseActivity;
import com.example.revfitting.R;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetCheckPwd1BeanReq;
import com.example.servicedata.manager.http.respone.GetCheckPwd1BeanRsp;

import timber.log.Timber;

public class WrkInputEsnActivity extends BaseActivity {
    /**
     * Defaults used if the launching intent lacks the extras; pairMode falls back to 1 through
     * getIntExtra.
     */
    private  String supModel="";
    private  int pairMode=1;

    @Override
    public int bindLayout() {
        return R.layout.activity_wrk_input_esn_view;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        useCommonTitleBar(getString(R.string.btn_input_manually));
        supModel=getIntent().getStringExtra(Constant.SUPMODEL);
        pairMode=getIntent().getIntExtra(Constant.PAIRMODE,1);
        applyDebouncingClickListener(findViewById(R.id.btnNext));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onDeBouncingClick( View view) {
        if (view.getId() == R.id.btnNext) {
            String esn = ((EditText) findViewById(R.id.etESN)).getText().toString();
            // If the entry is empty after totrim, nothing happens and no message is shown.
            String etVal = totrim(esn);
            if (TextUtils.isEmpty(etVal)) {
                return;
            }
            checkBindDevice(etVal);
        }
    }

    private void checkBindDevice(String esn) {
        // The request is abandoned when checkNetConnectFail() returns false or no user bean
        // exists, and also when the user id is empty.
        if (!checkNetConnectFail() || getUserBean() == null) {
            Timber.e("getUserBean() == null");
            return;
        }
        if (TextUtils.isEmpty(getUserId_2())) {
            Timber.e("uid is empty");
            return;
        }
        GetCheckPwd1BeanReq getCheckPwd1Bean = new GetCheckPwd1BeanReq();
        getCheckPwd1Bean.setEsn(esn);
        // The token travels as its own argument, separate from the request body that carries only
        // the ESN.
        ObservableDecorator.decorate(HttpRequest.getInstance().getCheckPwd1(getToken(), getCheckPwd1Bean)).safeSubscribe(new BaseRspObserver<GetCheckPwd1BeanRsp>() {
            @Override
            public void onSuccess(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp) {
                toConnectActivity(getCheckPwd1BeanRsp,esn);
            }

            @Override
            public void onFailed(int codeErr, String msgErr) {
                if (!TextUtils.isEmpty(msgErr)) {
                    WrkInputEsnActivity.this.showToast(msgErr);
                }
            }
        });
    }

    /**
     * The server response is stored as an intent extra, so its type has to be one that putExtra
     * accepts, such as Serializable or Parcelable.
     */
    private void toConnectActivity(GetCheckPwd1BeanRsp getCheckPwd1BeanRsp,String esn) {
        Intent intent = new Intent(WrkInputEsnActivity.this, AddWrkConnectActivity.class);
        intent.putExtra(Constant.SUPMODEL, supModel);
        intent.putExtra(Constant.PAIRMODE, pairMode);
        intent.putExtra("ESN", esn);
        intent.putExtra("searchDeviceContent", getCheckPwd1BeanRsp);
        startActivity(intent);
        // This entry screen is closed once the connect screen has been launched;
        // AddWrkSuccessActivity also closes this class when the flow completes.
        finish();
    }
}
