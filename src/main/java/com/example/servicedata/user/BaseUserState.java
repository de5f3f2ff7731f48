package com.example.servicedata.user;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.example.servicedata.manager.http.respone.MailLoginBeanRsp;
import com.example.sql.AppDatabase;
import com.example.sql.entity.User;

/**
 * Keeps the signed-in user in memory and mirrors mail, token and uid into the "SelsavexSP"
 * preferences, so the getters can fall back to stored values after a restart.
 */
public class BaseUserState {
    private Context context;
    private String mMail;
    private MailLoginBeanRsp mUserBean;
    private User mUser;
    private String uId;
    private String token;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public MailLoginBeanRsp getUserBean() {
        return mUserBean;
    }

    public void setUserBean(MailLoginBeanRsp bean) {
        // bean must be non-null. Only the preferences are written here; the token and uId
        // fields are cleared, so the getters return these values through the fallback.
        SPUtils.getInstance("SelsavexSP").put("UserToken", bean.getToken());
        SPUtils.getInstance("SelsavexSP").put("User_uid", bean.getUid());
        token = null;
        uId = null;
        mUserBean = bean;
    }

    /**
     * The mail is stored even when context is null. In that case nothing is looked up and the
     * cached user is returned, which may be null.
     */
    public User getUserFromLocal(String mail) {
        mMail = mail;
        SPUtils.getInstance("SelsavexSP").put("UserMail", mMail);
        if (getContext() != null) {
            mUser = AppDatabase.getInstance(getContext()).userDao().findUserFromMail(mail);
        }
        return mUser;
    }

    public User getUser() {
        // After a restart, the mail is restored from preferences before the lookup.
        if (mMail == null) {
            mMail = SPUtils.getInstance("SelsavexSP").getString("UserMail");
        }
        if (mUser == null) {
            return getUserFromLocal(mMail);
        }
        return mUser;
    }

    public void setUser(User user) {
        this.mUser = user;
    }

    public String getuId() {
        // An empty field falls back to the stored value, or "" if nothing was ever stored.
        if (TextUtils.isEmpty(uId)) {
            return SPUtils.getInstance("SelsavexSP").getString("User_uid", "");
        }
        return uId;
    }

    public void setuId(String id) {
        SPUtils.getInstance("SelsavexSP").put("User_uid", id);
        this.uId = id;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            return SPUtils.getInstance("SelsavexSP").getString("UserToken", "");
        }
        return token;
    }

    public void setToken(String token) {
        SPUtils.getInstance("SelsavexSP").put("UserToken", token);
        this.token = token;
    }
}
