/*
 * Banner page holder contract: createView builds the view, and onBind fills it per position.
 */
package com.zenvira.babywindows.ui.banner.holder;

import android.content.Context;
import android.view.View;

public interface IZBannerVH<T> {
    View createView(Context context);
    void onBind(Context context,int position, T data);
}
