/*
 * Lists the TravelIntroduction records of one type in a single-column list and opens an article
 * screen for the tapped record. The type string comes from the intent built by start and is used
 * as given in the LitePal query. The results fill the adapter once, in initViews.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CountryDetailAdapter
import com.zenreria.zdzq.entity.TravelIntroduction
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal

class CountryListActivity : AdActivity() {
    private var type = "1"
    override fun getLayoutId(): Int = R.layout.activity_country_list

    private lateinit var countryDetailAdapter: CountryDetailAdapter
    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.F).addLeftBackImageButton().setOnClickListener { finish() }
        // Replaces the default of "1" with the string the launching intent passed.
        type= intent.getStringExtra("type").toString()
        countryDetailAdapter = CountryDetailAdapter()
        findViewById<RecyclerView>(R.id.x).adapter = countryDetailAdapter
        // A grid with a span of 1 lays items out as a plain vertical list.
        findViewById<RecyclerView>(R.id.x).layoutManager = GridLayoutManager(this, 1)
        countryDetailAdapter.setList(queryByType(type).toMutableList())
        countryDetailAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // getItem returns an untyped item here, so it is cast to TravelIntroduction before
                // its name and content go to the detail screen.
                adapter.getItem(position).run {
                    this as TravelIntroduction
                    ArticleDetailActivity.start(
                        this@CountryListActivity,
                        this.name,
                        this.content
                    )
                }
            }
        })
    }

    fun queryByType(type: String): List<TravelIntroduction> {
        // The type is bound as a query argument, not pasted into the where clause, and it must
        // match the stored type column exactly.
        return LitePal.where("type = ?", type).find(TravelIntroduction::class.java)
    }

    companion object {
        /**
         * Launches the list for the given type. The string must equal a value stored in the
         * records' type column, or the list will be empty.
         */
        fun start(
            context: Context,
            type: String
        ) {
            val intent = Intent(context, CountryListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
