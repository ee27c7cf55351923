/*
 * Binds a list of plain strings to rows inflated from item_encyclopedia, writing each string as
 * the text of tv_content.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;

import java.util.List;

/**
 * 百科列表Adapter
 */

public class EncyclopediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EncyclopediaAdapter(@Nullable List<String> data) {
        super(R.layout.item_encyclopedia, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Runs for each bound row with that row's string, so a recycled row always gets its text
        // replaced.
        helper.setText(R.id.tv_content, item);
    }
}
