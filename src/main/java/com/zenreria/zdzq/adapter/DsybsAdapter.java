/*
 * Shows ZhutiContent items as flippable cards in item_dsybs rows. A click on a card's background
 * reports the item's position to the listener, then spins the image once around its vertical axis.
 * When the spin ends, the adapter-wide hidden flag toggles and every row is rebound, so all cards
 * switch together between their content and "?".
 */
package com.zenreria.zdzq.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.ZhutiContent;
import com.rwzq.hxgjbrq.iowiyit.R;

public class DsybsAdapter extends BaseQuickAdapter<ZhutiContent, BaseViewHolder> {
    /**
     * setPositionListener must be called before any card is clicked; a null listener throws on
     * click.
     */
    private OnPositionListener positionListener;
    /**
     * This flag is shared by all rows, so one finished spin hides or reveals every card at once.
     */
    private boolean hidden = false;

    public DsybsAdapter() {
        super(R.layout.item_dsybs);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhutiContent item) {
        // While hidden is true, each card shows "?" instead of its content.
        helper.setText(R.id.tv, hidden ? "?" : item.getContent());
        ImageView imageView = helper.getView(R.id.bg);
        // A new animator and click listener are built on every bind, including the rebinds caused
        // by notifyDataSetChanged.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotationY", 0, 360);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hidden = !hidden;
                // This rebinds all rows so each one picks up the flipped flag; the rebinding row
                // builds fresh animators.
                notifyDataSetChanged();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionListener.onPositionSelected(getItemPosition(item));
                animator.start();
            }
        });
    }

    public void setPositionListener(OnPositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public interface OnPositionListener {
        void onPositionSelected(int position);
    }
}
