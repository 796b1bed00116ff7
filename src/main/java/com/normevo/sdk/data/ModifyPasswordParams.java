/*
 * Request body for changing a password in either of two ways, carrying the account, the new
 * password twice and the proof for the chosen way. Fields the chosen type does not check are sent
 * as given.
 */
package com.normevo.sdk.data;

/**
 * 修改密码的请求体. type "password" checks oldPassword, type "mobile" checks mobileCode.
 */
public class ModifyPasswordParams {
    public String type;
    public String username;
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;
    public MobileCode mobileCode;

    public ModifyPasswordParams(String type, String username, String oldPassword, String newPassword,
                                String confirmPassword, MobileCode mobileCode) {
        this.type = type;
        this.username = username;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.mobileCode = mobileCode;
    }

    /**
     * 手机号, 短信id 和 验证码
     */
    public static class MobileCode {
        /**
         * The id is the SMS id returned by a code request as PhoneNumberChecked.id, and is sent
         * with the code typed by the player.
         */
        public String mobile;
        public int id;
        public String code;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
