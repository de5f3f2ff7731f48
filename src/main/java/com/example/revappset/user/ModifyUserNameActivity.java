/*
 * Lets the user edit their nickname. The input is bound to the view model's nickName, which is
 * prefilled from the stored user. The next button checks the text locally before sending it. The
 * finishActivity event hides the loading dialog and closes the screen only when the result is
 * true.
 */
package com.example.revappset.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityModifyUserNameBinding;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.util.RegularUtil;
import com.example.sql.entity.User;

/**
 * 修改用户昵称页面
 */
public class ModifyUserNameActivity extends BaseTwoActivity<ActivityModifyUserNameBinding,ModifyUserNameViewModel> {

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        useCommonTitleBar(getString(R.string.title_modify_nickname));
        User user = getUser_2();
        applyDebouncingClickListener(findViewById(R.id.text_next));
        // The field is prefilled only when a stored user exists; otherwise it starts empty.
        if (user != null){
            viewModel.nickName.set(user.getNickname());
        }
        applyDebouncingClickListener(findViewById(R.id.text_next));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doBusiness() {
        // A false result keeps the screen open so the user can change the name and submit again.
        viewModel.finishActivity.observe(this, result -> {
            dismissLoading();
            if (result){
                finish();
            }
        });
    }

    @Override
    public void onDeBouncingClick(View v) {
        // Checks run in order: empty, then a length from 2 to 64 characters inclusive, then
        // RegularUtil.isUserNickName. The first check that fails shows a toast and returns without
        // sending anything; for example, a one-character name stops at the length check.
        if (v.getId() == R.id.text_next) {
            String userName = viewModel.nickName.get();
            if (TextUtils.isEmpty(userName)){
                showToast(R.string.dialog_input_nickname_empty);
                return;
            } else if (userName.length() < 2 || userName.length() > 64){
                showToast(R.string.dialog_name_length_limit);
                return;
            } else if (!RegularUtil.isUserNickName(userName)){
                showToast(R.string.tip_input_not_supported);
                return;
            }
            // The loading dialog opened here is closed by the finishActivity observer.
            showLoading();
            viewModel.updateFirstLastName(userName);
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ModifyUserNameViewModel initViewModel() {
        return new ModifyUserNameViewModel(getApplication(), Injection.getMineHttpRepository());
    }
}
