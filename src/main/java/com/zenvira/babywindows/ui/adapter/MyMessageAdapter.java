/*
 * Binds message entities into item_my_message rows, one per list item. The push title goes into
 * the type label, the push time is shown as given for date and time, and the message title fills
 * the title label. Nothing here formats values or handles clicks.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.MessageEntity;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {

    public MyMessageAdapter(@Nullable List<MessageEntity> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageEntity entity) {
        helper.setText(R.id.tv_msg_type, entity.getPushTitle());
        helper.setText(R.id.tv_date_and_time, entity.getPushTime());
        helper.setText(R.id.tv_msg_title, entity.getMessageTitle());
    }

}
