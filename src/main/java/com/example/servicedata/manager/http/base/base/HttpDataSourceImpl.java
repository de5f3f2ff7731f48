package com.example.servicedata.manager.http.base.base;

import com.example.servicedata.user.UserStateManage;

/**
 * Base of the feature repositories' HTTP sources: gives them the signed-in user's token.
 */
public class HttpDataSourceImpl {

    protected String getToken() {
        return UserStateManage.getInstance().getToken();
    }
}
