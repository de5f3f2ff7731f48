/*
 * String keys naming each password kind. PwdSelectAdapter hands one of them back through
 * PwdSelectBean's type, and uses PERMANENT_PWD when its list is empty.
 */
package com.example.revaddpwd.bean;

/**
 * Only static constants; nothing here needs an instance.
 */
public class PasswordTypeConstant {
    /**
     * 永久密码
     */
    public static final String PERMANENT_PWD = "permanent_pwd";

    /**
     * 临时密码
     */
    public static final String TEMPORARY_PWD = "temporary_pwd";

    /**
     * 在线一次性密码
     */
    public static final String ONLINE_ONCE_PWD = "online_once_pwd";

    /**
     * 离线临时密码
     */
    public static final String OFFLINE_TEMPORARY_PWD = "offline_temporary_pwd";

    /**
     * 离线一次性密码
     */
    public static final String OFFLINE_ONCE_PWD = "offline_once_pwd";

    /**
     * 定时密码
     */
    public static final String SCHEDULE_PWD = "schedule_pwd";

    /**
     * 单锁离线密码
     */
    public static final String SINGLE_LOCK_OFFLINE_PWD = "single_lock_offline_pwd";

    /**
     * 随机密码
     */
    public static final String RANDOM_PWD = "random_pwd";
}
