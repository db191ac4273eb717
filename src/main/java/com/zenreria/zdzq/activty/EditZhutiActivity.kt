/*
 * Edits the draw entries stored under one title; the title and an islocat flag arrive through
 * start. Every add or delete writes to LitePal first and then reloads the list from the database,
 * so the screen always shows the stored rows.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zenreria.zdzq.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.entity.ZhutiContent
import org.litepal.LitePal

/**
 * Lists the draw's entries of one title, adds new ones and deletes them.
 */
class EditZhutiActivity : AdActivity() {
    private lateinit var zhutiTitle: String
    /**
     * Stored as 1 or 0 on each entry added here; the entries App seeds carry 0.
     */
    private var islocat = 0
    private val adapter = object : BaseQuickAdapter<ZhutiContent, BaseViewHolder>(R.layout.item_zhuti) {
        override fun convert(holder: BaseViewHolder, item: ZhutiContent) {
            holder.setText(R.id.tv, item.content)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_zhuti

    override fun initViews() {
        // A missing extra becomes the text "null" through toString, and entries are then filed
        // under that title.
        zhutiTitle = intent.getStringExtra("title").toString()
        islocat = if (intent.getBooleanExtra("islocat", false)) 1 else 0
        val topbar = findViewById<QMUITopBarLayout>(R.id.topbar)
        topbar.setTitle("编辑$zhutiTitle")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.addChildClickViewIds(R.id.delete)
        // Deletes the database row itself rather than the adapter item; loadEntries then
        // re-queries, so the list matches the table.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position).delete()
            loadEntries()
        }
        findViewById<View>(R.id.add).setOnClickListener {
            val input = findViewById<EditText>(R.id.input)
            val content = input.text.toString().trim()
            // The input is trimmed first, so a blank or spaces-only entry gets the tip and nothing
            // is saved.
            if (content.isEmpty()) {
                showTip(input, "请输入内容")
                return@setOnClickListener
            }
            // Duplicates are not checked, so the same text can be saved twice under one title.
            ZhutiContent(0L, content, zhutiTitle, islocat).save()
            input.setText("")
            loadEntries()
        }
        loadEntries()
    }

    private fun loadEntries() {
        adapter.setList(LitePal.where("title = ?", zhutiTitle).find(ZhutiContent::class.java))
    }

    companion object {
        fun start(context: Context, title: String, islocat: Boolean) {
            val intent = Intent(context, EditZhutiActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("islocat", islocat)
            context.startActivity(intent)
        }
    }
}
