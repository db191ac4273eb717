/*
 * Lists NoteModel entries in item_note rows, showing image, title, content and time. The list
 * given to the constructor becomes the adapter's data.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.NoteModel;
import com.rwzq.hxgjbrq.iowiyit.R;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {
    public NoteAdapter(List<NoteModel> noteModels) {
        super(R.layout.item_note, noteModels);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NoteModel item) {
        // Glide shows matter_show while the image loads. It keeps that placeholder if the load
        // fails.
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.matter_show)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.time, item.getPerfectTime());
    }
}
