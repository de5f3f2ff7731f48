package com.example.servicedata.user;

/**
 * 功能： 清空数据 回调
 */
public interface UserDeleteDataLinstener {
    /**
     * The only callback here: invoked when the user's token data is cleared.
     */
    void onUserDeleteToken();
}
