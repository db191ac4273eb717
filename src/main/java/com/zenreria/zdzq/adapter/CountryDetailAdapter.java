/*
 * Binds each TravelIntroduction to an item_country_detail row, placing only its name in the
 * tv_introduce text view.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.TravelIntroduction;
import com.rwzq.hxgjbrq.iowiyit.R;

import kotlin.jvm.internal.Intrinsics;

public final class CountryDetailAdapter extends BaseQuickAdapter<TravelIntroduction, BaseViewHolder> {
    /**
     * The data list starts empty; setList fills it.
     */
    public CountryDetailAdapter() {
        super(R.layout.item_country_detail);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, TravelIntroduction travelIntroduction) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        Intrinsics.checkNotNullParameter(travelIntroduction, "travelIntroduction");
        // The name goes into the view with id tv_introduce; the content, image and type of the
        // entry are not shown in this row.
        baseViewHolder.setText(R.id.tv_introduce, travelIntroduction.getName());
    }
}
