/*
 * Shows a paged list of either system or share messages, picking the kind from the launching
 * intent and loading pages through MessageListViewModel. initView fixes timeType, builds the
 * refresh layout and adapter, and asks for page 1; doBusiness then observes the page results and
 * the failure outcomes. The page counter is shared state: load-more raises it, refresh, delete and
 * accept reset it to 1, and a failed result steps it back. systemMessageList reads it to replace
 * the kept rows on page 1 and append them otherwise.
 */
package com.example.revappset.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.revappset.BR;
import com.example.revappset.Injection;
import com.example.revappset.R;
import com.example.revappset.databinding.ActivityMessageListBinding;
import com.example.revbaseview.adapter.MessageListAdapter;
import com.example.revbaseview.base.BaseTwoActivity;
import com.example.revbaseview.view.SlideRecyclerView;
import com.example.revbaseview.view.SmartClassicsHeaderView;
import com.example.servicedata.manager.http.respone.SystemMessageListBeanRsp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 消息列表
 */
public class MessageListActivity extends BaseTwoActivity<ActivityMessageListBinding, MessageListViewModel> {
    //消息类型：1-系统，0-分享
    private int timeType = 0;

    /**
     * Page number of the latest request, starting at 1; it must be set before each request because
     * systemMessageList reads it when the response arrives.
     */
    private int page = 1;

    /**
     * Rows gathered across pages; the adapter is handed this same list after every response.
     */
    private List<SystemMessageListBeanRsp> mDataBeanList = new ArrayList<>();

    private MessageListAdapter mMessageListAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView mIvNoMessage;
    private TextView mTvNoMessage;

    @Override
    public int bindLayout() {
        return R.layout.activity_message_list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the main activity and closes this screen; a repeat count of 0 ignores
        // held-key repeats so this runs once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            toMainActivity(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MessageListViewModel initViewModel() {
        return new MessageListViewModel(getApplication(), Injection.getMineHttpRepository());
    }

    @Override
    protected void onTitleCloseActivity() {
        super.onTitleCloseActivity();
        // The title-bar close also routes to the main activity, after the base close handling.
        toMainActivity(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        closeVideoActivity();
        // An explicit messageType extra wins: "share" gives 0, any other non-empty value gives 1.
        // Without it, a notification bundle whose type is "1006" gives 0 and any other type gives
        // 1; with neither, system messages (1) are shown.
        String messageType = getIntent().getStringExtra("messageType");
        if (!TextUtils.isEmpty(messageType)) {
            if (messageType.equals("share")) {
                timeType = 0;
                useCommonTitleBar(getString(R.string.menu_share_message));
            } else {
                useCommonTitleBar(getString(R.string.menu_message));
                timeType = 1;
            }
        } else {
            Bundle bundle = getIntent().getBundleExtra("notification");
            if (bundle != null) {
                String type = bundle.getString("type");
                if ("1006".equals(type)) {
                    timeType = 0;
                    useCommonTitleBar(getString(R.string.menu_share_message));
                } else {
                    timeType = 1;
                    useCommonTitleBar(getString(R.string.menu_message));
                }
            } else {
                timeType = 1;
                useCommonTitleBar(getString(R.string.menu_message));
            }
        }

        setStatusBarColor(R.color.cf7f7f7);
        mSmartRefreshLayout = findViewById(R.id.smartRefresh);
        mSmartRefreshLayout.setRefreshHeader(new SmartClassicsHeaderView(this));
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mIvNoMessage = findViewById(R.id.ivNoMessage);
        mTvNoMessage = findViewById(R.id.tvNoMessage);
        SlideRecyclerView recyclerView = findViewById(R.id.rvMessage);

        recyclerView.getItemAnimator().setChangeDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The row layout follows timeType, so timeType must already be set by this point.
        if (timeType == 1) {
            mMessageListAdapter = new MessageListAdapter(R.layout.item_message_layout);
        } else {
            mMessageListAdapter = new MessageListAdapter(R.layout.item_share_message_layout);
        }

        mMessageListAdapter.setOnItemClickListener((adapter, arg1, position) -> {});
        recyclerView.setAdapter(mMessageListAdapter);
        mMessageListAdapter.setOnDeleteListener(data -> {
            // Page is reset because the view model reloads page 1 after a successful delete, so
            // that response replaces the list instead of being appended. The slide menu closes
            // even when no request is sent.
            page = 1;
            if (data != null) {
                viewModel.deleteSystemMessage(data.get_id(), timeType);
            }
            recyclerView.closeMenu();
        });
        mMessageListAdapter.setOnAcceptingListener((rid, data) -> {
            // Reset for the same reason as delete: after an accept, the view model reloads page 1
            // on success and on any failure other than 444.
            page = 1;
            if (data != null) {
                viewModel.acceptShare(data.getShareKey(), timeType);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before asking; if the request fails, the refreshResult observer
            // steps it back.
            page++;
            viewModel.getSystemMessageList(timeType, page);
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            viewModel.getSystemMessageList(timeType, page);
        });

        page = 1;
        viewModel.getSystemMessageList(timeType, 1);
    }

    @Override
    public void doBusiness() {
        viewModel.systemMessageList.observe(this, this::systemMessageList);
        viewModel.refreshResult.observe(this, result -> {
            // A failed request after page 1 steps the page back so the next load-more asks again.
            if (!result && page > 1) {
                page--;
            }
            // Both finish calls are made because the same event ends whichever of refresh or
            // load-more is running; after a 444 logout the result is true.
            mSmartRefreshLayout.finishLoadMore(result);
            mSmartRefreshLayout.finishRefresh(result);
        });
    }

    /**
     * Handles one page of rows. For example, page 1 with 20 rows and then page 2 with 5 leaves 25
     * rows; a later refresh at page 1 clears them and keeps only the new page. A null list leaves
     * the rows and empty-state views untouched, but the adapter still gets the list.
     */
    private void systemMessageList(List<SystemMessageListBeanRsp> list) {
        mSmartRefreshLayout.finishRefresh(true);
        mSmartRefreshLayout.finishLoadMore(true);
        if (list != null) {
            if (page == 1) {
                mDataBeanList.clear();
            }
            mDataBeanList.addAll(list);
            // The empty-state image and text show only when no rows have been gathered, for
            // example when page 1 returns an empty list.
            if (mDataBeanList == null || mDataBeanList.isEmpty()) {
                mIvNoMessage.setVisibility(View.VISIBLE);
                mTvNoMessage.setVisibility(View.VISIBLE);
            } else {
                mIvNoMessage.setVisibility(View.GONE);
                mTvNoMessage.setVisibility(View.GONE);
            }
        }
        mMessageListAdapter.setList(mDataBeanList);
    }

    @Override
    public void onDeBouncingClick(View view) {}

    @Override
    public void initData(Bundle bundle) {}
}
