/*
 * Shows the group settings screen for the group whose id arrives in the launching intent. The
 * title bar goes back, and the dissolve button asks the shared chat view model to dissolve that
 * group. The screen closes itself when the app-wide quit-group one-off event fires.
 * MathUtil.changePageTheme runs before super.onCreate, so it comes ahead of any view inflation.
 */
package cn.pelvelix.im.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.observeOneOff
import cn.pelvelix.common.mvvm.livedata.postOneOff
import cn.pelvelix.im.databinding.ActivityGroupManagementBinding
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.im.view.viewmodel.ChatViewModel

/**
 * 群聊设置页面
 */
class GroupManagementActivity : AppCompatActivity() {

    private lateinit var viewModel: ChatViewModel
    private var groupId: String? = null

    private val viewBinding by lazy {
        ActivityGroupManagementBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MathUtil.changePageTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        groupId = intent.getStringExtra("groupId")
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        initView()
    }

    private fun initView() {
        with(viewBinding) {
            pageTitleView.setOnClickListener {
                if (MathUtil.isValidClick())
                    onBackPressed()
            }
            dismissGroup.setOnClickListener {
                if (MathUtil.isValidClick())
                    // A missing groupId is sent as an empty string rather than being skipped.
                    viewModel.dissolveGroup(groupId ?: "")
            }
        }

        SuperLiveDataManager.quitGroupLiveData.observeOneOff(this) {
            // Posting an empty value to the same shared event right after receiving it replaces
            // the value that triggered this observer.
            SuperLiveDataManager.quitGroupLiveData.postOneOff("")
            finish()
        }
    }
}
