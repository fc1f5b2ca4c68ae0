/*
 * Reads the group and the edit mode from the intent, fills the one text field from the matching
 * source, and on confirm sends the trimmed text through ChatViewModel. The screen closes only from
 * that request's completion callback. The mode decides three things together: the title and hint
 * strings, the initial text, and which request submit makes. A live counter and the clear button
 * follow every edit. With no group or group id, confirm sends nothing and the screen stays open.
 */
package cn.pelvelix.im.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.pelvelix.im.R
import cn.pelvelix.im.databinding.ActivityChangeGroupNameBinding
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.utils.GlideRoundTransform
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.viewmodel.ChatViewModel
import cn.pelvelix.material.widget.toast.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject

/**
 * Edits one text of a group, chosen by the extra "changType": 0 the group name (group/updateGroup,
 * seen by every member), 1 the group remark (only for the current user) and 2 the current user's
 * nickname in the group (both group/updateGroupUser). Extras: "groupInfo" (GroupInfoEntity) and
 * "groupNickname" (the current nickname). The screen closes once the server has taken the change;
 * the settings screen shows it through the group's Room row.
 */
class ChangeGroupInfoActivity : AppCompatActivity() {

    private lateinit var viewModel: ChatViewModel
    private var groupInfo: GroupInfoEntity? = null
    private var changType = TYPE_NAME

    private val viewBinding by lazy {
        ActivityChangeGroupNameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MathUtil.changePageTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Scoped to this activity, so the view model lives as long as the screen.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        // A missing extra leaves groupInfo null; the screen still opens, but submit then returns
        // without sending.
        groupInfo = intent.getSerializableExtra("groupInfo") as GroupInfoEntity?
        changType = intent.getIntExtra("changType", TYPE_NAME)
        // The nickname is not read from GroupInfoEntity; it arrives as its own extra.
        initView(intent.getStringExtra("groupNickname"))
    }

    private fun initView(groupNickname: String?) {
        with(viewBinding) {
            goBack.setOnClickListener { finish() }
            // Any other code, including a missing extra (default 0), falls through to the group
            // name case.
            when (changType) {
                TYPE_REMARK -> {
                    changTitle.setText(R.string.im_change_group_remark_title)
                    changeDes.setText(R.string.im_change_group_remark_des)
                    changeInput.setText(groupInfo?.groupMarkname ?: "")
                }
                TYPE_NICKNAME -> {
                    changTitle.setText(R.string.im_change_group_nickname_title)
                    changeDes.setText(R.string.im_change_group_nickname_des)
                    changeInput.setText(groupNickname ?: "")
                }
                else -> {
                    changTitle.setText(R.string.im_change_group_name_title)
                    changeDes.setText(R.string.im_change_group_name_des)
                    changeInput.setText(groupInfo?.groupName ?: "")
                }
            }
            // A null or empty icon skips loading, leaving changeAvatar as the layout draws it.
            groupInfo?.icon?.takeIf { it.isNotEmpty() }?.let {
                Glide.with(this@ChangeGroupInfoActivity).load(it)
                    .apply(RequestOptions().transform(GlideRoundTransform(this@ChangeGroupInfoActivity, 8, true, true)))
                    .into(changeAvatar)
            }
            // Caps later typing and pasting at MAX_LENGTH characters, 30.
            changeInput.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
            // Places the cursor after the prefilled text.
            changeInput.setSelection(changeInput.text.length)
            // Drawn once here because the watcher added next fires only on later edits, not for
            // the text already set.
            showCount()
            changeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    showCount()
                }
            })
            // The empty text reaches the watcher, which shows 0/30 and hides this button.
            changeClean.setOnClickListener { changeInput.setText("") }
            changConfrim.setOnClickListener {
                // Taps that MathUtil.isValidClick rejects are ignored.
                if (MathUtil.isValidClick()) {
                    // Trimmed, so a name of spaces only becomes empty and is rejected in submit.
                    submit(changeInput.text.toString().trim())
                }
            }
        }
    }

    private fun showCount() {
        with(viewBinding) {
            val length = changeInput.text.length
            changeCount.text = "$length/$MAX_LENGTH"
            changeClean.visibility = if (length > 0) View.VISIBLE else View.GONE
        }
    }

    private fun submit(text: String) {
        // Without a group or its id there is nothing to address, so submit returns silently.
        val group = groupInfo ?: return
        val groupId = group.groupId ?: return
        // finish goes through runOnUiThread, so the view model may invoke this callback from any
        // thread.
        val done = { runOnUiThread { finish() } }
        when (changType) {
            // Remark and nickname go as keys of the user's own group settings; an empty text is
            // sent as is.
            TYPE_REMARK -> viewModel.userGroupSetting(groupId, JsonObject().apply { addProperty("group_mark", text) }, done)
            TYPE_NICKNAME -> viewModel.userGroupSetting(groupId, JsonObject().apply { addProperty("group_nick_name", text) }, done)
            else -> {
                // Only the group name is refused when empty.
                if (text.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.im_change_group_name_empty))
                    return
                }
                // The current icon is sent again with the new name, or an empty string when the
                // group has none.
                viewModel.changeGroupInfo(groupId, text, group.icon ?: "", done)
            }
        }
    }

    companion object {
        /**
         * Values of the changType extra; MAX_LENGTH drives both the input filter and the counter.
         */
        private const val TYPE_NAME = 0
        private const val TYPE_REMARK = 1
        private const val TYPE_NICKNAME = 2
        private const val MAX_LENGTH = 30
    }
}
