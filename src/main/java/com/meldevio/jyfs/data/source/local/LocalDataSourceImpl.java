/*
 * One shared instance reads and writes login and profile values under fixed keys. It asks
 * SPUtils.getInstance() for the store on every call. Integer setters remove the key on null, which
 * lets getUserId tell "never saved" from a stored number.
 */
package com.meldevio.jyfs.data.source.local;

import com.meldevio.jyfs.data.source.LocalDataSource;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 本地数据源，保存在 SharedPreferences(SPUtils)。字符串未保存时为 ""，年级 id 未保存时为 0，用户 id 未保存时为 null
 */
public class LocalDataSourceImpl implements LocalDataSource {
    /**
     * These strings are the stored key names; renaming one makes values saved under the old name
     * unreadable.
     */
    private static final String TOKEN = "token";
    private static final String HW_PUSH_TOKEN = "hw_push_token";
    private static final String PASSWORD = "password";
    private static final String USER_NAME = "user_name";
    private static final String GRADE_ID = "grade_id";
    private static final String AVATAR = "avatar";
    private static final String GRADE_NAME = "grade_name";
    private static final String INVITATION_CODE = "invitation_code";
    private static final String BIND_CODE = "bind_code";
    private static final String USER_ID = "user_id";

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private volatile static LocalDataSourceImpl INSTANCE = null;

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    private LocalDataSourceImpl() {
    }

    /**
     * Looked up on each call; no reference is cached.
     */
    private SPUtils sp() {
        return SPUtils.getInstance();
    }

    @Override
    public void saveToken(String token) {
        sp().put(TOKEN, token);
    }

    @Override
    public void saveHwPushToken(String hwPushToken) {
        sp().put(HW_PUSH_TOKEN, hwPushToken);
    }

    @Override
    public String getHwPushToken() {
        return sp().getString(HW_PUSH_TOKEN);
    }

    @Override
    public String getToken() {
        return sp().getString(TOKEN);
    }

    @Override
    public void savePassword(String password) {
        sp().put(PASSWORD, password);
    }

    @Override
    public String getPassword() {
        return sp().getString(PASSWORD);
    }

    @Override
    public void saveUserName(String userName) {
        sp().put(USER_NAME, userName);
    }

    @Override
    public String getUserName() {
        return sp().getString(USER_NAME);
    }

    /**
     * Writes the same key as saveToken; both names are interchangeable.
     */
    @Override
    public void setToken(String token) {
        saveToken(token);
    }

    /**
     * Writes the same key as saveUserName.
     */
    @Override
    public void setUserName(String username) {
        saveUserName(username);
    }

    @Override
    public Integer getGradeId() {
        return sp().getInt(GRADE_ID, 0);
    }

    @Override
    public void setGradeId(Integer gradeId) {
        // null removes the key, after which getGradeId gives 0 again.
        putInteger(GRADE_ID, gradeId);
    }

    @Override
    public String getAvatar() {
        return sp().getString(AVATAR);
    }

    @Override
    public void setAvatar(String avatar) {
        sp().put(AVATAR, avatar);
    }

    @Override
    public String getGradeName() {
        return sp().getString(GRADE_NAME);
    }

    @Override
    public void setGradeName(String gradeName) {
        sp().put(GRADE_NAME, gradeName);
    }

    @Override
    public void setInvitationCode(String invitationCode) {
        sp().put(INVITATION_CODE, invitationCode);
    }

    @Override
    public String getInvitationCode() {
        return sp().getString(INVITATION_CODE);
    }

    @Override
    public void setBindCode(String code) {
        sp().put(BIND_CODE, code);
    }

    @Override
    public String getBindCode() {
        return sp().getString(BIND_CODE);
    }

    @Override
    public void setUserId(Integer userId) {
        putInteger(USER_ID, userId);
    }

    @Override
    public Integer getUserId() {
        // The contains check separates an absent id (null) from a stored 0 (returns 0).
        return sp().contains(USER_ID) ? sp().getInt(USER_ID, 0) : null;
    }

    /**
     * 清除登录相关的数据；年级和推送 token 属于设备，保留
     */
    @Override
    public void logout() {
        // Each key is removed separately; a new account key has to be added to this list to be
        // cleared.
        sp().remove(TOKEN);
        sp().remove(USER_ID);
        sp().remove(USER_NAME);
        sp().remove(PASSWORD);
        sp().remove(AVATAR);
        sp().remove(INVITATION_CODE);
        sp().remove(BIND_CODE);
    }

    /**
     * Used by both Integer setters so null means "remove", not a stored value.
     */
    private void putInteger(String key, Integer value) {
        if (value == null) {
            sp().remove(key);
        } else {
            sp().put(key, value);
        }
    }
}
