/*
 * Shows a four-column grid of local images, videos or audio for the user to pick from, and returns
 * the chosen items to the caller. The options parcelable from the launching intent sets the media
 * type, the minimum and maximum counts and the title text. Any items passed in as already selected
 * are given to the adapter at the start. Loading begins only once a storage permission is held;
 * otherwise the empty view offers a button that requests it and loads when it is granted.
 */
package com.zenreria.pickmedialib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.R

class PickerMediaActivity : Activity() {

    private lateinit var adapter: PickerMediaAdapter
    private lateinit var pickerMediaParameter: PickerMediaParameter
    /**
     * Media noun reused in the top bar title, the toasts and the empty-view messages. It is set
     * once in initView from the type.
     */
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)
        initView()
    }

    private fun initView() {
        findViewById<QMUITopBarLayout>(R.id.h).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.h).addRightTextButton("确定", R.id.e)
            .setOnClickListener { confirmSelection() }

        // Falls back to default options when the intent carries none, so the parameter is always
        // set before anything reads it.
        pickerMediaParameter = intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaParameter()
        // 1 = images, 2 = videos, anything else = audio
        title = when (pickerMediaParameter.type()) {
            1 -> {
                "图片"
            }
            2 -> {
                "视频"
            }
            else -> {
                "音频"
            }
        }

        findViewById<QMUITopBarLayout>(R.id.h).setTitle("选择$title")

        val selectList = intent.getParcelableArrayListExtra<MediaItem>("PickerMedia")

        // A non-empty preselected list goes to the adapter so those items start out marked; a null
        // list and an empty list both take the plain constructor.
        adapter = if (selectList != null && selectList.isNotEmpty())
            PickerMediaAdapter(ArrayList(), pickerMediaParameter.maxCount(), selectList)
        else PickerMediaAdapter(ArrayList(), pickerMediaParameter.maxCount())

        // The adapter calls this when a pick would go past maxCount. For example, with maxCount 9
        // and type 1, the toast shows 9 followed by the image counter word and the title.
        adapter.setLimitExceededListener(object : PickerMediaAdapter.LimitExceededListener {
            override fun onLimitExceeded() {
                val t = if (pickerMediaParameter.type() == 1) "张" else "个"
                Toast.makeText(
                    this@PickerMediaActivity,
                    "最多${pickerMediaParameter.maxCount()}$t$title",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        findViewById<RecyclerView>(R.id.f).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.f).adapter = adapter
        (findViewById<RecyclerView>(R.id.f).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Either all-files access or the older write permission is enough to load, but the grant
        // flow below asks only for MANAGE_EXTERNAL_STORAGE.
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")
            || XXPermissions.isGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            loadMediaByType()
        } else {
            findViewById<QMUIEmptyView>(R.id.b).show(false, "未授予访问存储权限，无法访问本地$title！", "", "去授权") {
                PermissionHelper.requestPermission(
                    this, "是否访问存储权限，访问本地文件", object :
                        PermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            // The empty view stays in a loading state until the loader callback
                            // calls updateEmptyView.
                            findViewById<QMUIEmptyView>(R.id.b).show(true, "正在加载...", null, null, null)
                            loadMediaByType()
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    private fun updateEmptyView() {
        // Runs after every load. The grid is made visible only when it has items; otherwise the
        // empty view reports that there is no media.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.b).hide()
            findViewById<RecyclerView>(R.id.f).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.b).show(false, "暂无$title", null, null, null)
        }
    }

    private fun loadMediaByType() {
        // Uses the same mapping as title, so any type other than 1 or 2 loads audio.
        when (pickerMediaParameter.type()) {
            1 -> loadImages()
            2 -> loadVideos()
            else -> loadAudio()
        }
    }

    private fun loadAudio() {
        MediaLoader.loadAudio(this, object : MediaLoader.LoadCallback {
            override fun onLoaded(mediaList: ArrayList<MediaItem>) {
                adapter.setList(mediaList)
                updateEmptyView()
            }
        })
    }

    private fun loadImages() {
        MediaLoader.loadImages(this, object : MediaLoader.LoadCallback {
            override fun onLoaded(mediaList: ArrayList<MediaItem>) {
                adapter.setList(mediaList)
                updateEmptyView()
            }
        })
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(this, object : MediaLoader.LoadCallback {
            override fun onLoaded(mediaList: ArrayList<MediaItem>) {
                adapter.setList(mediaList)
                updateEmptyView()
            }
        })
    }

    private fun confirmSelection() {
        // When nothing is selected, the user gets a prompt and the screen stays open, whatever
        // minCount is.
        if (adapter.selectedList().isEmpty()) {
            Toast.makeText(this, "请选择$title", Toast.LENGTH_SHORT).show()
            return
        }
        val size = adapter.selectedList().size
        // For example, with minCount 3 and 2 items selected, a toast shows and the method returns,
        // leaving the selection as it is.
        if (size < pickerMediaParameter.minCount()) {
            val t = if (pickerMediaParameter.type() == 1) "张" else "个"
            Toast.makeText(this, "最少${pickerMediaParameter.minCount()}$t$title", Toast.LENGTH_SHORT).show()
            return
        }
        // The selected list goes back under the same key the options arrived on, with result code
        // 1000, and the caller reads it from there.
        val intent = Intent().apply {
            putExtra(
                "PickerMediaOptions",
                adapter.selectedList()
            )
        }
        setResult(1000, intent)
        finish()
    }
}
