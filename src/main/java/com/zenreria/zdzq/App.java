/*
 * Application entry point: it keeps a static reference to itself, starts LitePal, and on each
 * start fills the database from assets/countries.json when either seeded table is empty.
 * MainActivity also uses readCountries to build its country grid, so both rely on the file's order
 * for the type numbers.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.content.Context;

import com.zenreria.zdzq.entity.TravelIntroduction;
import com.zenreria.zdzq.entity.ZhutiContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // LitePal must be initialized before fillCountries makes its first query.
        LitePal.initialize(this);
        fillCountries();
    }

    /**
     * The countries of assets/countries.json, in order: the articles of the n-th one have type
     * n + 1.
     */
    public static JSONArray readCountries(Context context) {
        try (InputStream in = context.getAssets().open("countries.json")) {
            // The \\A delimiter makes the whole stream one token. An empty file leaves no token,
            // and next then throws NoSuchElementException, which is not caught here.
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read countries.json", e);
        }
    }

    /** On first start, fills the draw's "国家" entries and the travel articles. */
    private void fillCountries() {
        boolean noEntries = LitePal.findAll(ZhutiContent.class).isEmpty();
        boolean noArticles = LitePal.findAll(TravelIntroduction.class).isEmpty();
        // Each table is checked on its own. If every draw entry was deleted but the articles
        // remain, the next start re-adds only the country entries.
        if (!noEntries && !noArticles) {
            return;
        }
        JSONArray countries = readCountries(this);
        try {
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);
                if (noEntries) {
                    new ZhutiContent(0L, country.getString("name"), "国家", 0).save();
                }
                JSONArray articles = country.getJSONArray("articles");
                // noArticles sits in the loop condition, so the articles array is still read, and
                // must exist, even when only entries are being filled.
                for (int j = 0; noArticles && j < articles.length(); j++) {
                    TravelIntroduction article = new TravelIntroduction();
                    article.setType(String.valueOf(i + 1));
                    article.setName(articles.getJSONObject(j).getString("name"));
                    article.setContent(articles.getJSONObject(j).getString("content"));
                    article.save();
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("bad countries.json", e);
        }
    }
}
