/*
 * Binds the seven view fields of AddNoteActivity, looking each one up by id in the given root view
 * and casting it to the field's type. Each lookup throws an exception naming the field if the id
 * is missing or the view has a different class, so the layout must contain every one of these ids.
 * unbind is empty, so the activity keeps its view references after unbinding.
 */
package com.zenreria.zdzq.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rwzq.hxgjbrq.iowiyit.R;

public class AddNoteActivity_ViewBinding implements Unbinder {
    
    /**
     * Must run on the UI thread, since it reads the view tree.
     */
    @UiThread
    public AddNoteActivity_ViewBinding(AddNoteActivity addNoteActivity, View view) {
        addNoteActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        addNoteActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", EditText.class);
        addNoteActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", EditText.class);
        addNoteActivity.addimg = Utils.findRequiredViewAsType(view, R.id.addimg, "field 'addimg'", QMUIAlphaImageButton.class);
        addNoteActivity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        addNoteActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        addNoteActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Clears nothing, so the bound fields stay set.
     */
    @Override
    public void unbind() {
    }
    
}
