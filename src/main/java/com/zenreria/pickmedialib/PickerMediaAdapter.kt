/*
 * Grid adapter for the picker: it keeps its own list of selected items, toggles an item's
 * membership on each tap and redraws that cell. The activity reads the picks through selectedList.
 */
package com.zenreria.pickmedialib

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quexin.pickmedialib.R

/**
 * The picker's grid: a tap selects or unselects an item. Selecting past maxCount (when it is
 * above 0) is refused and reported to the LimitExceededListener.
 */
class PickerMediaAdapter(
    list: ArrayList<MediaItem>,
    private val maxCount: Int,
    preselected: ArrayList<MediaItem> = ArrayList()
) : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_picker_media, list) {

    /**
     * A copy of preselected, so later picks do not change the caller's list; selectedList hands
     * out this list itself.
     */
    private val selected = ArrayList(preselected)
    private var limitExceededListener: LimitExceededListener? = null

    interface LimitExceededListener {
        fun onLimitExceeded()
    }

    init {
        setOnItemClickListener { _, _, position -> toggle(position) }
    }

    fun setLimitExceededListener(listener: LimitExceededListener) {
        limitExceededListener = listener
    }

    fun selectedList(): ArrayList<MediaItem> = selected

    /**
     * Items are matched by path, not by object, so a preselected item built elsewhere still shows
     * as picked.
     */
    private fun indexOfSelected(item: MediaItem) = selected.indexOfFirst { it.path == item.path }

    private fun toggle(position: Int) {
        val item = getItem(position)
        val index = indexOfSelected(item)
        // The unselect branch is checked first, so removing a pick works even at the limit. With
        // maxCount 1 and item 0 picked, a tap on item 1 finds size 1 >= 1, calls the listener and
        // returns without redrawing.
        if (index >= 0) {
            selected.removeAt(index)
        } else if (maxCount > 0 && selected.size >= maxCount) {
            limitExceededListener?.onLimitExceeded()
            return
        } else {
            selected.add(item)
        }
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.picker_media_image))
        holder.setText(R.id.picker_media_name, item.name)
        holder.setVisible(R.id.picker_media_check, indexOfSelected(item) >= 0)
    }
}
