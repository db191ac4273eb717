/*
 * Common setup for every screen: onCreate sets the layout, binds the views with ButterKnife and
 * then calls initViews, so subclasses may look up views there.
 */
package com.zenreria.zdzq.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views and hands over to initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected BaseActivity context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout must be set before ButterKnife.bind and initViews, since both look up views
        // in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected void showTip(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
