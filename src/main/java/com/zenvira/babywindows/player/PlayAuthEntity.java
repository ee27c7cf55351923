package com.zenvira.babywindows.player;

import app.http.ApiResponse;

/**
 * * @Description: 视频播放凭证 (getPlayVocherUrlAuth): the VOD video id and its play auth.
 */
public class PlayAuthEntity extends ApiResponse<PlayAuthEntity> {

    public String vodId;
    public String playAuth;

    public String getVodId() {
        return vodId;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    @Override
    public PlayAuthEntity getData() {
        return super.getData();
    }
}
