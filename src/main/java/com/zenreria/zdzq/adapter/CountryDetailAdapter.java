package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.TravelIntroduction;
import com.rwzq.hxgjbrq.iowiyit.R;

import f.c0.d.j;

public final class CountryDetailAdapter extends BaseQuickAdapter<TravelIntroduction, BaseViewHolder> {
    /**
     * Passing 2 as the mask argument leaves the data list at its default.
     */
    public CountryDetailAdapter() {
        super(R.layout.item_country_detail, null, 2, null);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void f(BaseViewHolder baseViewHolder, TravelIntroduction travelIntroduction) {
        j.e(baseViewHolder, "baseViewHolder");
        j.e(travelIntroduction, "travelIntroduction");
        baseViewHolder.setText(R.id.tv_introduce, travelIntroduction.getName());
    }
}
