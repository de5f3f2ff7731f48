/*
 * Lets the user pick a lock model before giving feedback. Models are fetched once in doBusiness
 * and shown in a two-column grid through FeedBackDeviceListAdapter. Tapping a model passes its
 * product model to FeedbackActivity under the deviceModel key, then closes this picker.
 */
package com.example.revappset.appset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.revappset.R;
import com.example.revbaseview.base.BaseActivity;
import com.example.servicedata.manager.http.base.base.BaseRspObserver;
import com.example.servicedata.manager.http.init.HttpRequest;
import com.example.servicedata.manager.http.init.ObservableDecorator;
import com.example.servicedata.manager.http.request.GetDeviceModelListBeanReq;
import com.example.servicedata.manager.http.respone.GetDeviceModelListBeanRsp;

import java.util.List;

public class FeedBackDeviceListActivity extends BaseActivity {


    private FeedBackDeviceListAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback_device_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        useCommonTitleBar(getString(R.string.menu_fdb));
        setStatusBarColor(R.color.cf7f7f7);

        RecyclerView recyclerView = findViewById(R.id.recycleView);
        adapter = new FeedBackDeviceListAdapter(R.layout.item_feedback_device_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // The item is cast from the adapter's list; a null item is ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            GetDeviceModelListBeanRsp rsp = (GetDeviceModelListBeanRsp) adapter.getItem(position);
            if (rsp != null) {
                String deviceModel = rsp.getProductModel();
                Intent intent = new Intent(FeedBackDeviceListActivity.this, FeedbackActivity.class);
                intent.putExtra("deviceModel", deviceModel);
                startActivity(intent);
                // Finishing removes the picker, so going back from the feedback form skips it.
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {
        getDeviceList();
    }


    private void getDeviceList() {
        // The loading indicator is shown before the token check, so each exit path, including the
        // missing-token return, has to dismiss it.
        showLoading();
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            dismissLoading();
            return;
        }
        GetDeviceModelListBeanReq req = new GetDeviceModelListBeanReq();
        // Requests a single page of at most 100 LOCK models; no further pages are fetched.
        req.setDeviceType("LOCK");
        req.setPageIndex(1);
        req.setPageSize(100);


        ObservableDecorator.decorate(HttpRequest.getInstance().getDeviceModelList(token, req))
                .safeSubscribe(new BaseRspObserver<List<GetDeviceModelListBeanRsp>>() {
                    @Override
                    public void onSuccess(List<GetDeviceModelListBeanRsp> arg) {
                        dismissLoading();
                        adapter.setList(arg);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // On failure the indicator is dismissed and the list is left as it was,
                        // which is empty on first load.
                        dismissLoading();
                    }
                });

    }

    @Override
    public void onDeBouncingClick(View view) {

    }
}
