package com.normevo.sdk.data;

/**
 * 修改资料的请求体; unset fields are left out of the JSON.
 */
public class EditProfileParams {
    public String nickname;
    public String username;
    public String avatar;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
