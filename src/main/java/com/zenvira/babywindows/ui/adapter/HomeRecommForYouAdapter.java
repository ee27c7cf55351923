/*
 * Binds recommended-article cards from CourseArticleEntity. It prefers the generic image and title
 * fields and falls back to the article-specific ones when those are empty. It shows the first
 * category's name, the article description and the read count, with an optional spacer above the
 * first card.
 */
package com.zenvira.babywindows.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.CourseArticleEntity;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;
import app.ui.StringUtil;

import java.util.List;

/**
 * 描述:首页-为你推荐-adapter
 */
public class HomeRecommForYouAdapter extends BaseQuickAdapter<CourseArticleEntity, BaseViewHolder> {

    /**
     * Checked together with adapter position 0 in convert, so only the first card can get the
     * spacer.
     */
    public boolean isNeedFirstItemSpace; //是否需要第一项上面填充间距

    public HomeRecommForYouAdapter(@Nullable List<CourseArticleEntity> data, boolean isNeedFirstItemSpace) {
        super(R.layout.item_home_recomm_for_you, data);
        this.isNeedFirstItemSpace = isNeedFirstItemSpace;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseArticleEntity entity) {
        TextView tv_space = helper.getView(R.id.tv_space);
        // Both outcomes set the visibility explicitly, so a recycled view that once held the first
        // card loses its spacer at other positions.
        tv_space.setVisibility((isNeedFirstItemSpace && helper.getAdapterPosition() == 0) ? View.VISIBLE : View.GONE);
        RoundImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // For example, an entity whose getImgUrl is empty but whose getArticleImgUrl is set loads
        // the article image; ic_default_2 is the default image passed to the loader.
        ImageLoader.getInstance(mContext).displayImageWithDefault(StringUtil.isEmpty(entity.getImgUrl()) ? entity.getArticleImgUrl() : entity.getImgUrl(), iv_item_img, R.mipmap.ic_default_2);
        // The title follows the same fallback: getArticleTitle is used only when getTitle is
        // empty.
        helper.setText(R.id.tv_problem_name, StringUtil.isEmpty(entity.getTitle()) ? entity.getArticleTitle() : entity.getTitle());
        helper.setText(R.id.tv_desc, entity.getArticleDesc());
        // Starting from an empty string means a card without categories clears any category text
        // left by a recycled view.
        String categoryName = "";
        if(entity.getCategoryList() != null && entity.getCategoryList().size() > 0){
            // Only the first category's name is shown; the rest of the list is ignored.
            categoryName = entity.getCategoryList().get(0).getCategoryName();
        }
        helper.setText(R.id.tv_category,categoryName);
        helper.setText(R.id.tv_read_num, entity.getReadCount());
    }
}
