/*
 * View model for AddWrkActivity with no logic of its own; it only hands the application to a
 * BaseViewModel typed on FittingRepository.
 */
package com.example.revfitting.activity.wrk.addwrk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.revbaseview.base.BaseViewModel;
import com.example.revfitting.FittingRepository;

public class AddWrkActivityModel extends BaseViewModel<FittingRepository> {
    public AddWrkActivityModel(@NonNull Application application) {
        super(application);
    }
}
