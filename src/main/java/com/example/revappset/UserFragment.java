package com.example.revappset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baserev.app.Constant;
import com.example.revappset.databinding.FragmentUserBinding;
import com.example.revbaseview.adapter.UserListAdapter;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseFragment;

/**
 * The main screen's users tab: the people the user shares devices with, as UserViewModel holds
 * them (name, avatar, number of devices), or a note when there are none; a tap opens the user.
 */
public class UserFragment extends BaseFragment<FragmentUserBinding, UserViewModel> {

    private UserListAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserViewModel initViewModel() {
        return new UserViewModel(requireActivity().getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mAdapter = new UserListAdapter(R.layout.item_user_list_rv);
        binding.rvUser.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvUser.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent();
            intent.putExtra(Constant.AUTH_USER_DETAIL_A, mAdapter.getItem(position));
            ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "AuthUserDetailActivity", intent);
        });
    }

    @Override
    public void doBusiness() {
        viewModel.getUsers().observe(getViewLifecycleOwner(), users -> {
            mAdapter.setList(users);
            binding.tvNoUser.setVisibility(users == null || users.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The list is loaded again each time the tab shows again (back from a user's screen, where
     * the user may have been removed, or from another tab), as MineFragment shows its user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshUsers();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUsers();
        }
    }

    @Override
    public void onDeBouncingClick(View v) {
    }

    /**
     * Loads the users again (MainActivity: a user was added to a device; the tab shows again).
     */
    void refreshUsers() {
        viewModel.refreshData();
    }
}
