/*
 * Holds one message, with its push title and time, its message title and its detail address, and
 * also serves as the userMessageList reply, where getData gives the page and its list holds the
 * messages.
 */
package com.zenvira.babywindows.entity;

import app.http.ApiResponse;

import java.util.List;

/**
 * * @Description: 我的消息. The reply of userMessageList (data.list) and one message.
 */
public class MessageEntity extends ApiResponse<MessageEntity> {

    public String pushTitle;
    public String pushTime;
    public String messageTitle;
    /** 消息详情地址 */
    public String messageUrl;
    /** 消息列表 */
    public List<MessageEntity> list;

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public List<MessageEntity> getList() {
        return list;
    }

    /**
     * This override only returns the inherited data typed as MessageEntity.
     */
    @Override
    public MessageEntity getData() {
        return super.getData();
    }
}
