package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

/**
 * * @Description: 用户信息. The data of the login replies (codeLogin, pwdLogin, QQWechatLogin) and
 * of forgotPwdCheckCode; SPUtil keeps the logged-in user as Gson JSON.
 */
public class UserEntity extends ApiResponse<UserEntity> {

    public String userId;
    public String userName;
    public String userImage; // 头像地址
    public String userSex;
    public String phone;
    /** 登录凭证, sent back by ReqManager in the "token" header */
    public String token;
    /** 忘记密码: 校验验证码后用于重置密码的凭证 */
    public String resettingCode;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getToken() {
        return token;
    }

    public String getResettingCode() {
        return resettingCode;
    }

    @Override
    public UserEntity getData() {
        return super.getData();
    }
}
