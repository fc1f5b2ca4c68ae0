/*
 * Shows a leave-request screen whose list is filled with fixed sample data. The shared header's
 * title padding clears the status bar, and its close icon finishes the activity. onCreate builds
 * two ApprovalHeader entries, approvers first and then copy recipients, and fills each with
 * StepBean groups of Person items. It passes the finished list to binding.rv in one setData call.
 */
package cn.pelvelix.easy.worker.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.ActivityCreateLeaveBinding
import cn.pelvelix.easy.worker.net.bean.ApprovalHeader
import cn.pelvelix.easy.worker.net.bean.Person
import cn.pelvelix.easy.worker.net.bean.StepBean
import com.pelvelix.utils.ScreenUtil
import com.pelvelix.utils.StatusBarUtil

class CreateLeaveActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreateLeaveBinding
    private lateinit var topBinding: CommonHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTextColor(this,true)
        binding = ActivityCreateLeaveBinding.inflate(layoutInflater)
        topBinding = CommonHeaderBinding.bind(binding.root)
        // Top padding is the status bar height plus the dip2px value of 11f. The title therefore
        // sits below the status bar, with the same gap that the bottom padding gives.
        topBinding.titleTv.setPadding(0,
            StatusBarUtil.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 11f),
            0,
            ScreenUtil.dip2px(this, 11f))
        setContentView(binding.root)

        topBinding.titleTv.text = "请假"
        topBinding.closeIv.setOnClickListener {
            finish()
        }
        val tempList = mutableListOf<ApprovalHeader>()
        ApprovalHeader("审批人").apply {
            // i takes the values 1, 2 and 3, which gives three steps of three people each, named
            // with j = 0, 1 and 2.
            for(i in 1 until 4){
                val tempBean = StepBean(1)
                for(j in 0 until 3){
                   tempBean.uccList.add(Person("测试${j}"))
                }
                approvalLogList.add(tempBean)
            }
            tempList.add(this)
        }
        // The copy-recipient header also gets a mipmap icon and a single step holding four people,
        // j = 0 to 3.
        ApprovalHeader("抄送人", R.mipmap.approval_share_gray).apply {
            val tempBean = StepBean(1)
            for(j in 0 until 4){
                tempBean.uccList.add(Person("测试${j}"))
            }
            approvalLogList.add(tempBean)
            tempList.add(this)
        }
        binding.rv.setData(tempList)
    }
}
