/*
 * Robolectric tests of MainActivity as a launcher. Each button, and row 1 of the country list,
 * must start the expected activity with the expected extras. A note saved in AddNoteActivity must
 * appear in MainActivity's list and open for editing. GridSpaceItemDecoration must split its gaps
 * over three columns. Every action is followed by reading the shadow activity's queue of started
 * intents.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.activty.AddNoteActivity;
import com.zenreria.zdzq.activty.CaiquanActivity;
import com.zenreria.zdzq.activty.CountryListActivity;
import com.zenreria.zdzq.activty.DsybsActivity;
import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.ZjlpActivity;
import com.zenreria.zdzq.adapter.NoteAdapter;
import com.zenreria.zdzq.decoration.GridSpaceItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Takes the next started intent from the shadow's queue, which removes it, so each call sees
     * the intent its own click produced, or null when nothing was started.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Intent note = click(main, R.id.btn_note);
        assertEquals(AddNoteActivity.class.getName(), note.getComponent().getClassName());
        // The note button asks for type 0, and the log button for type 1 with today's date in the
        // same form that saved notes carry.
        assertEquals(0, note.getIntExtra("type", -1));
        Intent log = click(main, R.id.btn_log);
        assertEquals(1, log.getIntExtra("type", -1));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), log.getStringExtra("date"));
        assertEquals(CaiquanActivity.class.getName(), click(main, R.id.btn_caiquan).getComponent().getClassName());
        assertEquals(DsybsActivity.class.getName(), click(main, R.id.btn_dsybs).getComponent().getClassName());
        assertEquals(ZjlpActivity.class.getName(), click(main, R.id.btn_zjlp).getComponent().getClassName());

        // Taps the row at position 1 of the country list; its intent carries the type as the
        // String "2", not as an int.
        Ui.tap(main.findViewById(R.id.rv_country), 1, 0);
        Intent country = shadowOf(main).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), country.getComponent().getClassName());
        assertEquals("2", country.getStringExtra("type"));
    }

    @Test
    public void savedNoteShowsInTheListAndOpensForEditing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The note is saved from a second screen while MainActivity stays created, and its list is
        // expected to show the note without MainActivity being restarted.
        AddNoteActivity add = Robolectric.setupActivity(AddNoteActivity.class);
        ((EditText) add.findViewById(R.id.content)).setText("去海边");
        add.findViewById(R.id.topbar_right_btn).performClick();

        RecyclerView notes = main.findViewById(R.id.rv_note);
        NoteAdapter adapter = (NoteAdapter) notes.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("去海边", adapter.getItem(0).getContent());
        Ui.tap(notes, 0, 0);
        Intent edit = shadowOf(main).getNextStartedActivity();
        // pos 1 together with the row's id is the edit request that AddNoteActivity takes, as
        // NoteTest.editingReplacesTheRow also shows.
        assertEquals(1, edit.getIntExtra("pos", 0));
        assertEquals(adapter.getItem(0).getId(), edit.getLongExtra("id", -1));
    }

    @Test
    public void gridDecorationSplitsTheGapsOfThreeColumns() {
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(3, 40, 30);
        // Reading the position from the cell's tag lets getItemOffsets work on bare views that
        // were never added to this list.
        RecyclerView parent = new RecyclerView(Robolectric.setupActivity(MainActivity.class)) {
            @Override
            public int getChildAdapterPosition(View child) {
                return (Integer) child.getTag();
            }
        };
        // Each row gives left, top and right for positions 0 to 3. With the column gap of 30 over
        // 3 columns, left = column × 30 / 3 and right = 30 − (column + 1) × 30 / 3, giving 0/20,
        // 10/10 and 20/0, so each gap between neighbours adds up to 30. Position 3 starts the
        // second row and gets the row gap of 40 on top.
        int[][] expected = {{0, 0, 20}, {10, 0, 10}, {20, 0, 0}, {0, 40, 20}};
        for (int position = 0; position < expected.length; position++) {
            View cell = new View(parent.getContext());
            cell.setTag(position);
            Rect out = new Rect();
            decoration.getItemOffsets(out, cell, parent, new RecyclerView.State());
            assertEquals(expected[position][0], out.left);
            assertEquals(expected[position][1], out.top);
            assertEquals(expected[position][2], out.right);
        }
    }
}
