/*
 * Gives the help screen a view model that only passes the application and the HTTP repository to
 * BaseViewModel.
 */
package com.example.revappset.appset;

import android.app.Application;

import com.example.revappset.MineHttpRepository;
import com.example.revbaseview.base.BaseViewModel;

public class HelpViewModel extends BaseViewModel<MineHttpRepository> {

    protected HelpViewModel(Application application, MineHttpRepository httpRepository) {
        super(application, httpRepository);
    }
}
