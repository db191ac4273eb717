/*
 * Screen that displays one travel article passed in through intent extras. start is the way in,
 * and its "name" and "content" keys must match the ones initViews reads.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity

/**
 * Shows one travel article: its name as the title, its content below.
 */
class ArticleDetailActivity : AdActivity() {
    override fun getLayoutId(): Int = R.layout.activity_article_detail

    override fun initViews() {
        // The back button on the top bar just finishes this screen, returning to whatever started
        // it.
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle(intent.getStringExtra("name"))
        findViewById<TextView>(R.id.tv_content).text = intent.getStringExtra("content")
    }

    companion object {
        fun start(context: Context, name: String?, content: String?) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }
}
