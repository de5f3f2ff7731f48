/*
 * Room entity holding the signed-in account on the phone, one table row per account, with each
 * field stored under its own "u_"-prefixed column. Room fills an instance through the public
 * no-argument constructor and the setters, and reads it back through the getters. The three
 * sign-in option flags also carry schema defaults, so rows written without those columns read as
 * off.
 */
package com.example.sql.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in account as kept on the phone, found by its mail.
 */
@Entity
public class User {
    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns the next rowid on insert. A
     * freshly built User therefore gets its real id only once it has been inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "u_id")
    private long id;

    @ColumnInfo(name = "u_adminUid")
    private String adminUid;

    @ColumnInfo(name = "u_mail")
    private String mail;

    @ColumnInfo(name = "u_user_name")
    private String userName;

    // Seconds since the epoch.
    @ColumnInfo(name = "u_register_time")
    private long registerTime;

    @ColumnInfo(name = "u_first_name")
    private String firstName;

    @ColumnInfo(name = "u_last_name")
    private String lastName;

    @ColumnInfo(name = "u_avatar_url")
    private String avatarUrl;

    @ColumnInfo(name = "u_avatar_local_path")
    private String avatarLocalPath;

    /**
     * The defaultValue only shapes the column's DEFAULT clause in the schema, which applies to
     * rows inserted without this column. The Java field of a new User starts false on its own.
     */
    @ColumnInfo(name = "u_is_use_gesture_password", defaultValue = "false")
    private boolean useGesturePassword;

    /**
     * Same column default as the gesture flag above, applied to rows inserted without this column.
     */
    @ColumnInfo(name = "u_is_use_face_id", defaultValue = "false")
    private boolean useFaceId;

    /**
     * Same column default as the other two sign-in option flags.
     */
    @ColumnInfo(name = "u_is_use_touch_id", defaultValue = "false")
    private boolean useTouchId;

    /**
     * The gesture code is kept as plain text in its own column, separate from the
     * useGesturePassword switch.
     */
    @ColumnInfo(name = "u_gesture_code")
    private String gestureCode;

    @ColumnInfo(name = "u_nick_name")
    private String nickname;

    /**
     * Room uses this no-argument constructor and then fills each column through its setter, so
     * removing it would force a constructor whose parameters match the column fields.
     */
    public User() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAdminUid() {
        return adminUid;
    }

    public void setAdminUid(String adminUid) {
        this.adminUid = adminUid;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarLocalPath() {
        return avatarLocalPath;
    }

    public void setAvatarLocalPath(String avatarLocalPath) {
        this.avatarLocalPath = avatarLocalPath;
    }

    public boolean isUseGesturePassword() {
        return useGesturePassword;
    }

    public void setUseGesturePassword(boolean useGesturePassword) {
        this.useGesturePassword = useGesturePassword;
    }

    public boolean isUseFaceId() {
        return useFaceId;
    }

    public void setUseFaceId(boolean useFaceId) {
        this.useFaceId = useFaceId;
    }

    public boolean isUseTouchId() {
        return useTouchId;
    }

    public void setUseTouchId(boolean useTouchId) {
        this.useTouchId = useTouchId;
    }

    public String getGestureCode() {
        return gestureCode;
    }

    public void setGestureCode(String gestureCode) {
        this.gestureCode = gestureCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        // Prints every stored field except gestureCode, so logging a User does not include the
        // gesture code. String fields are quoted, and fields that are null print as null.
        return "User{" +
                "id=" + id +
                ", adminUid='" + adminUid + '\'' +
                ", mail='" + mail + '\'' +
                ", userName='" + userName + '\'' +
                ", registerTime=" + registerTime +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", avatarLocalPath='" + avatarLocalPath + '\'' +
                ", useGesturePassword=" + useGesturePassword +
                ", useFaceId=" + useFaceId +
                ", useTouchId=" + useTouchId +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
