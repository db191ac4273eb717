/*
 * Binds each TravelIntroduction to an item_country row, showing its image and name; the image
 * field must hold an integer resource id written in decimal digits.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.TravelIntroduction;
import com.rwzq.hxgjbrq.iowiyit.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Creates the adapter with the item_country layout; every row is filled by convert.
 */
public final class CountryAdapter extends BaseQuickAdapter<TravelIntroduction, BaseViewHolder> {
    public CountryAdapter() {
        // The data list starts empty; setList fills it.
        super(R.layout.item_country);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, TravelIntroduction travelIntroduction) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        Intrinsics.checkNotNullParameter(travelIntroduction, "travelIntroduction");
        // A null image throws at requireNonNull. Text that is not a whole number, such as "abc",
        // throws from parseInt, so a "2131230890"-style value is required.
        String image = travelIntroduction.getImage();
        Objects.requireNonNull(image);
        if (image != null) {
            baseViewHolder.setImageResource(R.id.img_country, Integer.parseInt(image));
        }
        baseViewHolder.setText(R.id.tv_country, travelIntroduction.getName());
    }
}
