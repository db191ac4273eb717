package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Copies the views into the activity fields. findRequiredViewAsType throws if a view id is missing
 * or the view has another type.
 */
public class AddNoteActivity_ViewBinding implements Unbinder {
    
    @UiThread
    public AddNoteActivity_ViewBinding(AddNoteActivity addNoteActivity, View view) {
        // time and title take their ids from the imported R class; the other fields name the app's
        // R class directly.
        addNoteActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        addNoteActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", EditText.class);
        addNoteActivity.content = Utils.findRequiredViewAsType(view, com.rwzq.hxgjbrq.iowiyit.R.id.content, "field 'content'", EditText.class);
        addNoteActivity.addimg = Utils.findRequiredViewAsType(view, com.rwzq.hxgjbrq.iowiyit.R.id.addimg, "field 'addimg'", QMUIAlphaImageButton.class);
        addNoteActivity.img = Utils.findRequiredViewAsType(view, com.rwzq.hxgjbrq.iowiyit.R.id.img, "field 'img'", ImageView.class);
        addNoteActivity.topbar = Utils.findRequiredViewAsType(view, com.rwzq.hxgjbrq.iowiyit.R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        addNoteActivity.bannerView = Utils.findRequiredViewAsType(view, com.rwzq.hxgjbrq.iowiyit.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Does nothing, so the activity fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
    
}
