/*
 * Shows each refund reason string as given in one item_refund_reason row. There is no formatting
 * or click handling here, so selection must be handled by whoever owns the adapter.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;

import java.util.List;

public class RefundReasonChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundReasonChooseAdapter(@Nullable List<String> data) {
        super(R.layout.item_refund_reason, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_refund_reason, item);
    }
}
