/*
 * Robolectric tests of AddNoteActivity's save step, with the result read back through
 * LitePal.findAll. The intent decides whether a note gets today's date, a given date, or replaces
 * an existing row, and empty content must save nothing. save is the shared action: it starts the
 * screen with an intent, types the text and presses the top-bar button.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.activty.AddNoteActivity;
import com.zenreria.zdzq.entity.NoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    static AddNoteActivity save(Intent intent, String content) {
        AddNoteActivity screen = Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.content)).setText(content);
        screen.findViewById(R.id.topbar_right_btn).performClick();
        return screen;
    }

    @Test
    public void noteIsSavedWithTodaysDate() {
        // isFinishing being true shows that the screen closed itself after saving.
        assertTrue(save(new Intent().putExtra("type", 0), "买火车票").isFinishing());
        List<NoteModel> notes = LitePal.findAll(NoteModel.class);
        assertEquals(1, notes.size());
        assertEquals("买火车票", notes.get(0).getContent());
        // Type 0 is stamped with today's date in the form yyyy年MM月dd日.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), notes.get(0).getPerfectTime());
    }

    @Test
    public void logEntryKeepsItsDate() {
        // Type 1 keeps the date given in the intent unchanged.
        save(new Intent().putExtra("type", 1).putExtra("date", "2026年12月01日"), "到达大阪");
        assertEquals("2026年12月01日", LitePal.findAll(NoteModel.class).get(0).getPerfectTime());
    }

    @Test
    public void editingReplacesTheRow() {
        save(new Intent(), "初稿");
        long id = LitePal.findAll(NoteModel.class).get(0).getId();
        // pos 1 with a row id opens that row for editing, so the screen starts with its content
        // filled in.
        Intent edit = new Intent().putExtra("pos", 1).putExtra("id", id);
        AddNoteActivity screen = Robolectric.buildActivity(AddNoteActivity.class, edit).setup().get();
        assertEquals("初稿", ((TextView) screen.findViewById(R.id.content)).getText().toString());

        save(edit, "定稿");
        List<NoteModel> notes = LitePal.findAll(NoteModel.class);
        // Still one row: saving with the edit intent replaced the draft instead of adding a second
        // note.
        assertEquals(1, notes.size());
        assertEquals("定稿", notes.get(0).getContent());
    }

    @Test
    public void emptyContentSavesNothing() {
        // With no text, the screen stays open, shows a toast and writes no row.
        assertFalse(save(new Intent(), "").isFinishing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(NoteModel.class).isEmpty());
    }
}
