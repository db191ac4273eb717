/*
 * Checks that the country list screen shows only the articles of the type it is given, and that
 * opening one shows that article's name and content.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.activty.ArticleDetailActivity;
import com.zenreria.zdzq.activty.CountryListActivity;
import com.zenreria.zdzq.adapter.CountryDetailAdapter;
import com.zenreria.zdzq.entity.TravelIntroduction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryTest {

    @Test
    public void listsOneCountrysArticlesAndOpensOne() {
        // Type "1" is the first country in countries.json, by the numbering in App.fillCountries.
        CountryListActivity screen = Robolectric.buildActivity(CountryListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.x);
        CountryDetailAdapter adapter = (CountryDetailAdapter) list.getAdapter();
        List<TravelIntroduction> articles = LitePal.where("type = ?", "1").find(TravelIntroduction.class);
        // More articles in total than of type 1 shows that the screen is fed a filtered query, not
        // the whole table.
        assertTrue(LitePal.findAll(TravelIntroduction.class).size() > articles.size());
        assertEquals(articles.size(), adapter.getItemCount());
        for (TravelIntroduction article : adapter.getData()) {
            assertEquals("1", article.getType());
        }

        Ui.tap(list, 1, 0);
        // The detail screen is built from the intent the list screen started, so the name and
        // content extras travel as ArticleDetailActivity.start set them.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Item 1 is checked rather than item 0, so a screen that always opened the first article
        // would fail.
        TravelIntroduction second = adapter.getItem(1);
        assertEquals(second.getName(), ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(second.getContent(), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
