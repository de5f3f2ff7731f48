/*
 * View model that holds a MineHttpRepository through BaseViewModel and adds no behaviour of its
 * own.
 */
package com.example.revappset;

import android.app.Application;

import com.example.revbaseview.base.BaseViewModel;

public class DeviceViewModel extends BaseViewModel<MineHttpRepository> {

    protected DeviceViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }

}
