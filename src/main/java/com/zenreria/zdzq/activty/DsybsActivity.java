/*
 * Shows one randomly drawn ZhutiContent row whose title is "国家" in a single-column list, and draws
 * again whenever the adapter reports a selected position. Views are found through getViewById,
 * which caches lookups by id. The edit button opens EditZhutiActivity for the same title. Each
 * draw queries the database again, so rows added or changed there appear on the next draw.
 */
package com.zenreria.zdzq.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.DsybsAdapter;
import com.zenreria.zdzq.entity.ZhutiContent;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rwzq.hxgjbrq.iowiyit.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.random.Random;

import org.litepal.LitePal;

public final class DsybsActivity extends AdActivity {

    /**
     * Created lazily by getViewById and keyed by the boxed view id.
     */
    private HashMap viewCache;
    /**
     * Created with the activity and attached to the list in initViews.
     */
    private DsybsAdapter adapter = new DsybsAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dsybs;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.getViewById(R.id.topbar)).setTitle("抽签");
        ((QMUIAlphaImageButton)this.getViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((QMUIAlphaImageButton)this.getViewById(R.id.edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                //打开编辑页面
                EditZhutiActivity.Companion.start(DsybsActivity.this,"国家",true);
            }
        });
        RecyclerView rv = (RecyclerView)this.getViewById(R.id.rv);
        // A span count of 1 lays the grid out as a single column.
        rv.setLayoutManager(new GridLayoutManager(context, 1));
        rv.setAdapter(this.adapter);
        this.adapter.setPositionListener(new DsybsAdapter.OnPositionListener() {
            @Override
            public final void onPositionSelected(int position) {
                // Any selected position triggers a new draw, and the new draw may pick the same
                // row again.
                refreshData(DsybsActivity.this);
            }
        });
        // Makes the first draw when the screen opens.
        this.loadRandomContent();
    }

    /**
     * A null result from findViewById is stored but still misses on the next call, because get
     * returns null for it too.
     */
    public View getViewById(int i) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)(viewCache.get(i));
        if (view == null) {
            view = this.findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    /**
     * Static wrapper used by the adapter's listener to trigger a redraw.
     */
    public static final void refreshData(DsybsActivity activity) {
        activity.loadRandomContent();
    }

    private final void loadRandomContent() {
        List<ZhutiContent> list = LitePal.where("title = ?", "国家").find(ZhutiContent.class);
        // Draws a uniform index in [0, size). With no matching rows, the list is emptied.
        if (list.isEmpty()) {
            this.adapter.setList(new ArrayList<ZhutiContent>());
            return;
        }
        // With 3 matching rows, nextInt(3) returns 0, 1 or 2 with equal chance.
        int randomIndex = Random.Default.nextInt(list.size());
        ZhutiContent randomContent = list.get(randomIndex);
        // The adapter gets a list holding only the drawn row.
        this.adapter.setList(CollectionsKt.mutableListOf(new ZhutiContent[]{randomContent}));
    }
}
