/*
 * Lets the user write a new note or log entry, or edit a stored one, and saves it as a NoteModel
 * row through LitePal. initViews reads the "type" extra (and, for a log, the "date" extra) before
 * initNoteData runs, because initNoteData branches on both. initNoteData then either fills the
 * time label for a new entry or loads the row named by the "id" extra when "pos" is nonzero.
 * Adding an image first asks for storage permission, then opens the media picker, and the picker's
 * result sets imagePath and shows it with Glide. Saving checks the content, replaces the old row
 * when editing, posts a SaveNoteEvent with the entry type and closes the screen.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenreria.pickmedialib.PermissionHelper;
import com.zenreria.pickmedialib.PickerMediaContract;
import com.zenreria.pickmedialib.PickerMediaParameter;
import com.zenreria.pickmedialib.PickerMediaResult;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.NoteModel;
import com.zenreria.zdzq.entity.SaveNoteEvent;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rwzq.hxgjbrq.iowiyit.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AddNoteActivity extends AdActivity {


    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.addimg)
    QMUIAlphaImageButton addimg;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Stays null for a new entry until an image is picked; in edit mode it starts as the stored
     * path, so saving without picking a new image keeps the old one.
     */
    private String imagePath;
    /**
     * Registered in initViews and launched from the permission callback; its results go to
     * onImagePicked.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickImageLauncher;
    /**
     * Taken from the "pos" extra: 0 means a new entry, and saveNote removes the old row only when
     * the value is 1.
     */
    private int editPosition;
    /**
     * Set only in edit mode, and -1 when the "id" extra is absent.
     */
    private long noteId;
    /**
     * 0 selects a note and any other value a log; the value is stored on the saved model and
     * carried by SaveNoteEvent.
     */
    private int noteType;
    /**
     * Read only for a nonzero type, and shown as the time of a new log entry.
     */
    private String noteDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_add;
    }

    @Override

    protected void initViews() {
        // Defaults to 0, so an intent without "type" opens the note form.
        noteType = getIntent().getIntExtra("type", 0);
        //设置标题
        if (noteType == 0) {
            topbar.setTitle("添加笔记");
        } else {
            //添加日志
            topbar.setTitle("添加日志");
            noteDate = getIntent().getStringExtra("date");
        }
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topbar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> onSaveClicked(v));

        initNoteData();
        pickImageLauncher = registerForActivityResult(new PickerMediaContract(), result -> onImagePicked(result));

        addimg.setOnClickListener(v -> onAddImageClicked(v));

        //加载广告
        loadBanner(bannerView, findViewById(R.id.bannerView2));


    }

    @SuppressLint("SimpleDateFormat")
    private void initNoteData() {
        // A missing "pos" extra defaults to 0, which opens an empty form.
        editPosition = getIntent().getIntExtra("pos", 0);
        if (0 == editPosition) {
            if (noteType == 0) {
                //设置当前时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                //new Date() 为获取当前系统时间
                time.setText(df.format(new Date()));
            } else
            {
                //设置日期
                time.setText(noteDate);
            }

        } else {
            // The row must exist, because get(0) on an empty result throws
            // IndexOutOfBoundsException.
            noteId = getIntent().getLongExtra("id", -1);
            List<NoteModel> models = LitePal.where("id=?", "" + noteId).find(NoteModel.class);
            NoteModel model = models.get(0);
            // Reusing the stored time means saving an edit keeps the entry's original time label.
            time.setText(model.getPerfectTime());
            content.setText(model.getContent());
            imagePath = model.getImg();
            Glide.with(context).load(imagePath).into(img);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        saveNote();
    }

    private void onAddImageClicked(View v) {
        // The callback implements only onGranted, so the picker opens only after the permission is
        // granted.
        PermissionHelper.requestPermission(context, "存储权限:用于选择本地照片", new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                PickerMediaParameter parameter = new PickerMediaParameter();
                parameter.reset();
                parameter.setMaxCount(0);
                pickImageLauncher.launch(parameter);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void onImagePicked(PickerMediaResult result) {
        // Only a successful result with code 0 is used, and only the first returned item's path is
        // kept.
        if (result.isSuccess() && result.getResultCode() == 0) {
            imagePath = result.getMediaItems().get(0).getPath();
            Glide.with(context).load(imagePath).into(img);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void saveNote() {
        //空数据检查
        if (content.getText().toString().isEmpty()) {
            showTip(topbar, "请输入内容");
            return;
        }
        //删除修改前的数据
        if (editPosition == 1) {
            // An edit is a delete followed by a fresh insert, so the saved row gets a new id
            // rather than keeping noteId.
            LitePal.deleteAll(NoteModel.class, "id=?", noteId + "");
        }
        NoteModel model = new NoteModel();

        model.setImg(imagePath);
        // The title is filled from the content field, not from the title EditText.
        model.setTitle(content.getText().toString());
        model.setContent(content.getText().toString());
        model.setType(noteType);
        // Stores whatever the label shows: today's formatted date, the passed log date, or the
        // loaded time.
        model.setPerfectTime(time.getText().toString());
        model.save();
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

        //保存成功后，发出通知
        EventBus.getDefault().post(new SaveNoteEvent(noteType));

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
