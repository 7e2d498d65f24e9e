/*
 * Holds the user record returned after sign-in: id, phone, union_id, nick_name, grade_id, avatar,
 * token and invitation_code, with the snake_case keys mapped to fields through SerializedName.
 * gradeId is the only field with a setter, so it is the one value callers can change after the
 * object is filled; every other field is read-only.
 */
package com.meldevio.jyfs.entity.response;

import com.google.gson.annotations.SerializedName;

public class AuthEntity {
    private Integer id;
    private String phone;
    @SerializedName("union_id")
    private String unionId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("grade_id")
    private Integer gradeId;
    private String avatar;
    private String token;
    @SerializedName("invitation_code")
    private String invitationCode;

    public Integer getId() {
        return id;
    }


    public String getPhone() {
        return phone;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
