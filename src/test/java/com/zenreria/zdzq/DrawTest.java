/*
 * Tests the draw screen with the country entries App seeds under the title "国家", and the edit
 * screen that adds and deletes those entries.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.activty.DsybsActivity;
import com.zenreria.zdzq.activty.EditZhutiActivity;
import com.zenreria.zdzq.adapter.DsybsAdapter;
import com.zenreria.zdzq.entity.ZhutiContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {

    private static String drawn(DsybsActivity screen) {
        DsybsAdapter adapter = (DsybsAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter();
        // The draw screen is expected to show exactly one card at a time; that card's text is the
        // drawn entry.
        assertEquals(1, adapter.getItemCount());
        return adapter.getItem(0).getContent();
    }

    @Test
    public void drawsASeededCountryAndDrawsAgainOnATap() {
        Set<String> seeded = new HashSet<>();
        // Collects the seeded entries straight from LitePal, so every drawn value can be checked
        // against them.
        for (ZhutiContent entry : LitePal.where("title = ?", "国家").find(ZhutiContent.class)) {
            seeded.add(entry.getContent());
        }
        assertTrue(seeded.contains("日本"));
        DsybsActivity screen = Robolectric.setupActivity(DsybsActivity.class);
        Set<String> seen = new HashSet<>();
        // Forty rounds, each checked against the seeded set. The set seen must end with more than
        // one value, so the card has to change at least once.
        for (int i = 0; i < 40; i++) {
            assertTrue(seeded.contains(drawn(screen)));
            seen.add(drawn(screen));
            Ui.tap(screen.findViewById(R.id.rv), 0, R.id.bg);
        }
        assertTrue(seen.size() > 1);
    }

    @Test
    public void editScreenAddsAndDeletesEntriesOfTheDraw() {
        DsybsActivity draw = Robolectric.setupActivity(DsybsActivity.class);
        draw.findViewById(R.id.edit).performClick();
        EditZhutiActivity edit = Robolectric.buildActivity(EditZhutiActivity.class,
                shadowOf(draw).getNextStartedActivity()).setup().get();
        RecyclerView list = edit.findViewById(R.id.rv);
        // The count before any change; it is also the number of deletions needed below to clear
        // the seeded entries.
        int seeded = list.getAdapter().getItemCount();

        edit.findViewById(R.id.add).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // An empty input only raises the tip, so the row count stays as it was.
        assertEquals(seeded, list.getAdapter().getItemCount());

        ((EditText) edit.findViewById(R.id.input)).setText("冰岛");
        edit.findViewById(R.id.add).performClick();
        List<ZhutiContent> added = LitePal.where("content = ?", "冰岛").find(ZhutiContent.class);
        assertEquals("国家", added.get(0).getTitle());
        // The draw screen opened the editor with islocat true, which EditZhutiActivity stores as
        // 1.
        assertEquals(1, added.get(0).getIslocat());

        // delete every seeded entry, so that only the new one is left to draw
        for (int i = 0; i < seeded; i++) {
            Ui.tap(list, 0, R.id.delete);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // A new draw screen reads the table again, so with one entry left it can only draw 冰岛.
        assertEquals("冰岛", drawn(Robolectric.setupActivity(DsybsActivity.class)));

        // with no entry left, a tap on the draw's old card empties it
        Ui.tap(list, 0, R.id.delete);
        Ui.tap(draw.findViewById(R.id.rv), 0, R.id.bg);
        assertEquals(0, ((RecyclerView) draw.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
