/*
 * Shows one image and one text from a RecipeEntity passed to getInstance. initView binds
 * iv_item_img and tv_content, and loadNetworkData fills them from the entity without any request.
 */
package com.zenvira.babywindows.ui.fragment;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvira.babywindows.R;
import com.zenvira.babywindows.entity.RecipeEntity;
import com.zenvira.babywindows.ui.base.BaseFragment;
import com.zenvira.commonlib.widget.RoundImageView;

import app.common.ImageLoader;

public class RelatedKnowledgeFragment extends BaseFragment {

    @Bind(R.id.tv_content)
    public TextView         tv_content;
    @Bind(R.id.iv_item_img)
    public RoundImageView iv_item_img;
    public RecipeEntity entity;


    public static RelatedKnowledgeFragment getInstance(RecipeEntity entity) {
        RelatedKnowledgeFragment sf = new RelatedKnowledgeFragment();
        sf.entity=entity;
        return sf;
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_related_knowledge;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());

    }

    @Override
    public void loadNetworkData() {
        // With no entity, the views keep their layout contents. The views are used here, so
        // initView must already have bound them.
        if(entity!=null)
        {
            // Loads the main material image URL into iv_item_img, with ic_default as the fallback
            // image, and sets tv_content to the nutrition analysis text.
            ImageLoader.getInstance(mContext).displayImageWithDefault(entity.getMainMaterialImgUrl(),iv_item_img,R.mipmap.ic_default);
            tv_content.setText(entity.getNutritionAnalysis());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
