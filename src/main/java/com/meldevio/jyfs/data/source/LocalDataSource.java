package com.meldevio.jyfs.data.source;

/**
 * Values kept on the device for the signed-in user, such as token, push token, name, grade and
 * ids. Before a value is first stored, a string reads as "", the grade id as 0 and the user id as
 * null.
 */
public interface LocalDataSource {

    void saveToken(String token);

    void saveHwPushToken(String hwPushToken);

    String getHwPushToken();

    String getToken();

    void savePassword(String password);

    String getPassword();

    void saveUserName(String userName);

    String getUserName();

    void setToken(String token);

    void setUserName(String username);

    Integer getGradeId();

    void setGradeId(Integer gradeId);

    String getAvatar();

    void setAvatar(String avatar);

    String getGradeName();

    void setGradeName(String gradeName);

    void setInvitationCode(String invitationCode);

    String getInvitationCode();

    void setBindCode(String code);

    String getBindCode();

    void setUserId(Integer userId);

    Integer getUserId();

    /**
     * Ends the local session. Which of the stored values it clears is decided by the
     * implementation.
     */
    void logout();
}
