/*
 * View model for a profile screen that adds nothing beyond its base class and the account
 * repository.
 */
package com.example.revappset.user;

import android.app.Application;

import com.example.revappset.MineHttpRepository;
import com.example.revbaseview.base.BaseViewModel;

public class MineViewModel extends BaseViewModel<MineHttpRepository> {
    protected MineViewModel(Application application, MineHttpRepository model) {
        super(application, model);
    }
}
