/*
 * Home screen built in initViews: buttons start the note, log and game screens, a three-column
 * grid lists the countries read from countries.json, and a list shows every saved NoteModel. It
 * subscribes to EventBus at the end of initViews and unsubscribes in onDestroy, so a SaveNoteEvent
 * posted while it is alive reloads the notes.
 */
package com.zenreria.zdzq.activty;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.adapter.CountryAdapter;
import com.zenreria.zdzq.adapter.NoteAdapter;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.decoration.GridSpaceItemDecoration;
import com.zenreria.zdzq.entity.NoteModel;
import com.zenreria.zdzq.entity.SaveNoteEvent;
import com.zenreria.zdzq.entity.TravelIntroduction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The launcher: the buttons that open each screen, the country grid and the saved notes and log
 * entries.
 */
public class MainActivity extends BaseActivity {
    private final NoteAdapter noteAdapter = new NoteAdapter(new ArrayList<>());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewById(R.id.topbar)).setTitle(getString(R.string.app_name));
        // Type 0 opens the editor for a note and type 1 for a log entry, matching NoteModel's two
        // kinds; the log also gets today's date in the pattern below.
        findViewById(R.id.btn_note).setOnClickListener(v -> startActivity(new Intent(this, AddNoteActivity.class).putExtra("type", 0)));
        findViewById(R.id.btn_log).setOnClickListener(v -> startActivity(new Intent(this, AddNoteActivity.class)
                .putExtra("type", 1).putExtra("date", new SimpleDateFormat("yyyy年MM月dd日").format(new Date()))));
        findViewById(R.id.btn_caiquan).setOnClickListener(v -> startActivity(new Intent(this, CaiquanActivity.class)));
        findViewById(R.id.btn_dsybs).setOnClickListener(v -> startActivity(new Intent(this, DsybsActivity.class)));
        findViewById(R.id.btn_zjlp).setOnClickListener(v -> startActivity(new Intent(this, ZjlpActivity.class)));

        CountryAdapter countryAdapter = new CountryAdapter();
        List<TravelIntroduction> countries = new ArrayList<>();
        JSONArray data = App.readCountries(this);
        try {
            for (int i = 0; i < data.length(); i++) {
                // Only the names are taken here; each row reuses the same mipmap resource id,
                // turned into a string, for its second field.
                countries.add(new TravelIntroduction(data.getJSONObject(i).getString("name"), String.valueOf(R.mipmap.country)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad countries.json", e);
        }
        countryAdapter.setList(countries);
        // Position plus one is the type App.fillCountries gave that country's articles. Both walk
        // countries.json in the same order, so position 0 opens type "1".
        countryAdapter.setOnItemClickListener((adapter, view, position) ->
                CountryListActivity.Companion.start(this, String.valueOf(position + 1)));
        RecyclerView countryGrid = findViewById(R.id.rv_country);
        countryGrid.setLayoutManager(new GridLayoutManager(this, 3));
        countryGrid.addItemDecoration(new GridSpaceItemDecoration(3, 24, 24));
        countryGrid.setAdapter(countryAdapter);

        // Opening an existing note passes pos 1 and its LitePal id, rather than the type extras
        // the buttons above use.
        noteAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, AddNoteActivity.class)
                .putExtra("pos", 1).putExtra("id", noteAdapter.getItem(position).getId())));
        RecyclerView notes = findViewById(R.id.rv_note);
        notes.setLayoutManager(new LinearLayoutManager(this));
        notes.setAdapter(noteAdapter);
        loadNotes();
        // Registering once here pairs with the unregister in onDestroy; without that pairing,
        // EventBus would keep a reference to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the adapter may be updated,
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveNote(SaveNoteEvent event) {
        loadNotes();
    }

    private void loadNotes() {
        // Notes and log entries share one table, so both kinds appear in this list, in the order
        // findAll returns them.
        noteAdapter.setList(LitePal.findAll(NoteModel.class));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
