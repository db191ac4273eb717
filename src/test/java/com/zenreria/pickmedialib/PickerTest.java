/*
 * Robolectric tests of the media picker: the pick limit and the result read through
 * PickerMediaContract, the screen shown without permission, and a picked image flowing back into a
 * saved note. Each test gets a fresh application, so the two images exist only where
 * twoImagesGranted runs.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.R;
import com.zenreria.zdzq.activty.AddNoteActivity;
import com.zenreria.zdzq.entity.NoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Two images in the device's media store. */
    private void twoImagesGranted(String... permissions) {
        // Granting comes before any picker is opened, so the screen starts with the permissions
        // already held.
        shadowOf(app).grantPermissions(permissions);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            image.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
    }

    private static PickerMediaActivity open(Intent intent) {
        return Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
    }

    @Test
    public void picksWithinTheLimitAndReturnsThePath() {
        twoImagesGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PickerMediaParameter parameter = new PickerMediaParameter();
        // With maxCount 1, the test expects a second pick to be refused with the limit toast, the
        // case PickerMediaAdapter.toggle handles.
        parameter.setMaxCount(1);
        PickerMediaContract contract = new PickerMediaContract();
        PickerMediaActivity picker = open(contract.createIntent(app, parameter));
        RecyclerView grid = picker.findViewById(R.id.f);
        assertEquals(2, grid.getAdapter().getItemCount());

        picker.findViewById(R.id.e).performClick();
        // This first click comes before any selection, and the test expects a toast with the
        // picker still open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        com.zenreria.zdzq.Ui.tap(grid, 0, 0);
        com.zenreria.zdzq.Ui.tap(grid, 1, 0);
        // The first pick succeeds; the second would make two against a limit of one, so it is
        // refused, and the latest toast is the limit message.
        assertEquals("最多1张图片", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.e).performClick();
        ShadowActivity shadow = shadowOf(picker);
        PickerMediaResult result = contract.parseResult(shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(result.isSuccess());
        assertEquals(0, result.getResultCode());
        assertEquals(1, result.getMediaItems().size());
        // Compared with the adapter's own item 0 rather than a file name, so the test does not
        // depend on which image sorts first.
        assertEquals(((PickerMediaAdapter) grid.getAdapter()).getItem(0).getPath(), result.getMediaItems().get(0).getPath());
        // RESULT_CANCELED is 0, not 1000, so parseResult returns the failed result even though its
        // code, 0, equals the code a success carries.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null).isSuccess());
    }

    @Test
    public void withoutPermissionOffersToGrantIt() {
        PickerMediaActivity picker = open(new PickerMediaContract().createIntent(app, new PickerMediaParameter()));
        QMUIEmptyView empty = picker.findViewById(R.id.b);
        // No permission was granted and nothing was inserted, so the empty view is expected with a
        // button bearing the same text as PermissionHelper's positive button.
        assertTrue(empty.isShowing());
        TextView button = empty.findViewById(com.qmuiteam.qmui.R.id.empty_view_button);
        assertEquals("去授权", button.getText().toString());
    }

    @Test
    public void pickedImageIsSavedWithTheNote() {
        twoImagesGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddNoteActivity note = Robolectric.buildActivity(AddNoteActivity.class, new Intent()).setup().get();
        note.findViewById(com.zenreria.zdzq.R.id.addimg).performClick();
        // The note screen starts the picker for a result; its intent is used both to open the
        // picker and to route the reply back.
        ShadowActivity.IntentForResult started = shadowOf(note).getNextStartedActivityForResult();
        PickerMediaActivity picker = open(started.intent);
        RecyclerView grid = picker.findViewById(R.id.f);
        com.zenreria.zdzq.Ui.tap(grid, 1, 0);
        picker.findViewById(R.id.e).performClick();
        // receiveResult hands the picker's code and data to the note screen as if the picker had
        // finished.
        shadowOf(note).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) note.findViewById(com.zenreria.zdzq.R.id.content)).setText("海边日落");
        note.findViewById(com.zenreria.zdzq.R.id.topbar_right_btn).performClick();
        assertEquals(((PickerMediaAdapter) grid.getAdapter()).getItem(1).getPath(), LitePal.findAll(NoteModel.class).get(0).getImg());
    }
}
