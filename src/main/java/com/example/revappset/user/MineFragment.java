/*
 * Profile-tab fragment built on BaseFragment. The three init overrides hand the base class the
 * layout, the BR.viewModel variable id and a new view model; initView then wires the clickable
 * rows. The user card is filled from the base class's stored user, in doBusiness, on every resume,
 * and whenever a hidden fragment is shown again, so changes made on other screens appear on
 * return. Every row tap goes through one debounced handler that starts the matching screen, either
 * by class or by name through the jump helper.
 */
package com.example.revappset.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.appset.AboutActivity;
import com.example.revappset.appset.FeedBackDeviceListActivity;
import com.example.revappset.appset.HelpActivity;
import com.example.revappset.appset.SupportActivity;
import com.example.revappset.databinding.FragmentMineBinding;
import com.example.revappset.message.MessageListActivity;
import com.example.revbaseview.app.ActivityManagerJUmpImp;
import com.example.revbaseview.base.BaseFragment;
import com.example.sql.entity.User;

import java.io.File;

/**
 * The main screen's "me" tab: the user's avatar, name and mail (a tap opens the profile), then the
 * way to the messages, settings, voice services, album, help, feedback, support and about screens.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MineViewModel initViewModel() {
        // A fresh view model per call, built on the application and the repository that Injection
        // supplies.
        return new MineViewModel(requireActivity().getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // One global debounce covers all these views, so a quick second tap on any of them is
        // dropped rather than opening a screen twice.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.clUser, binding.tvMessage, binding.tvShareMessage,
                binding.tvSetting, binding.tvVoiceServices, binding.tvAlbum, binding.tvHelp, binding.tvFeedback,
                binding.tvSupport, binding.tvAbout}, this::onDeBouncingClick);
    }

    @Override
    public void doBusiness() {
        showUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user after returning from another activity, such as the profile screen.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment by a transaction does not trigger onResume, so the user is
        // re-read here when the fragment becomes visible.
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Name (the part of the mail before "@" when there is no nickname), mail and avatar of the
     * signed-in user, as the profile screen shows them.
     */
    private void showUser() {
        // Does nothing when no user is stored or when the binding is not yet created.
        User user = getUser_2();
        if (binding == null || user == null) {
            return;
        }
        String name = user.getNickname();
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(user.getMail())) {
            // Takes the text before the first "@". A mail with no "@" is used whole.
            name = user.getMail().split("@")[0];
        }
        binding.tvUserName.setText(name);
        binding.tvEmailAddress.setText(user.getMail());
        String path = user.getAvatarUrl();
        // The local file is used only while it still exists on disk; otherwise the avatar URL,
        // which may be empty, is loaded.
        if (!TextUtils.isEmpty(user.getAvatarLocalPath()) && new File(user.getAvatarLocalPath()).exists()) {
            path = user.getAvatarLocalPath();
        }
        // The image is cut into a circle, and a failed load shows the default user icon.
        Glide.with(this).load(path)
                .apply(RequestOptions.circleCropTransform().error(R.drawable.icon_user_authorization))
                .into(binding.ivAvatar);
    }

    @Override
    public void onDeBouncingClick(View v) {
        int id = v.getId();
        // The ids checked here match the views registered in initView; any other id does nothing.
        if (id == R.id.cl_user) {
            startActivity(new Intent(requireContext(), UserPageActivity.class));
        } else if (id == R.id.tv_message) {
            // One list screen serves both system and share messages, told apart by the messageType
            // extra.
            startActivity(new Intent(requireContext(), MessageListActivity.class).putExtra("messageType", "system"));
        } else if (id == R.id.tv_share_message) {
            startActivity(new Intent(requireContext(), MessageListActivity.class).putExtra("messageType", "share"));
        } else if (id == R.id.tv_setting) {
            // Setting, voice services and album are opened by name through the jump helper, each
            // with an empty intent.
            ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "SettingActivity", new Intent());
        } else if (id == R.id.tv_voice_services) {
            ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "ThirdPartyVoiceServicesActivity", new Intent());
        } else if (id == R.id.tv_album) {
            ActivityManagerJUmpImp.getInstance().startActivity(requireActivity(), "AlbumActivity", new Intent());
        } else if (id == R.id.tv_help) {
            // The help screen takes its title from the extra.
            startActivity(new Intent(requireContext(), HelpActivity.class).putExtra("title", getString(R.string.menu_faq)));
        } else if (id == R.id.tv_feedback) {
            startActivity(new Intent(requireContext(), FeedBackDeviceListActivity.class));
        } else if (id == R.id.tv_support) {
            startActivity(new Intent(requireContext(), SupportActivity.class));
        } else if (id == R.id.tv_about) {
            startActivity(new Intent(requireContext(), AboutActivity.class));
        }
    }
}
