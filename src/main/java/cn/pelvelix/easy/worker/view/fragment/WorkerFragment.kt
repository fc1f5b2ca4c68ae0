/*
 * Shows a workbench screen of grouped flow entries in a RecyclerView, with a search box that
 * filters the entries by title. Each onResume calls request(), which either fetches the flow list
 * from the server when the saved user has companies, or shows only locally built tool entries.
 * Loaded groups are cached in dumpList, which both the adapter and the search filter read. A
 * separate attendance-settings request switches the adapter's reissue flag. isRequesting blocks
 * overlapping flow requests until onComplete clears it.
 */
package cn.pelvelix.easy.worker.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvelix.comeasy.databinding.ContactFragmentHeaderBinding
import cn.pelvelix.comeasy.utils.LiveDataUtil
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.R
import cn.pelvelix.easy.worker.databinding.FragmentWokerBinding
import cn.pelvelix.easy.worker.net.bean.ClockInConfig
import cn.pelvelix.easy.worker.net.bean.FlowInfo
import cn.pelvelix.easy.worker.net.bean.FlowList
import cn.pelvelix.easy.worker.view.adapter.WokeTypeAdapter
import cn.pelvelix.material.widget.loading.LoadingDialog
import com.pelvelix.arouter.RouteUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.utils.ScreenUtil
import com.google.gson.Gson

class WorkerFragment : Fragment() {
    private val binding: FragmentWokerBinding by lazy {
        FragmentWokerBinding.inflate(layoutInflater)
    }

    /**
     * Binds to the same root as binding, so the header views are looked up inside the fragment
     * layout; its first use in onCreateView also triggers the lazy inflation of binding.
     */
    private val headerBinding by lazy {
        ContactFragmentHeaderBinding.bind(binding.root)
    }
    /**
     * Created on the first showLoading call and reused after that; it is dismissed in onComplete,
     * or in request when the user has no company.
     */
    private var loading: LoadingDialog? = null

    private lateinit var wokeTypeAdapter: WokeTypeAdapter
    /**
     * Holds the unfiltered groups from the last load or empty-view build; the search filter builds
     * its results from it, and it is passed to updateItems directly.
     */
    private val dumpList = mutableListOf<FlowList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        headerBinding.headIv.visibility = View.GONE
        headerBinding.titleTv.text = "工作台"
        headerBinding.addIv.setImageResource(R.mipmap.icon_customer_service)
        headerBinding.addIv.visibility = View.GONE
        // The listener is attached even though the icon is set to GONE just before; on click it
        // routes to the chat activity with the bundle built here.
        headerBinding.addIv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("markName", "平台客服")
            bundle.putString("icon", "")
            bundle.putInt("toUserId", 54343)
            RouteUtils.gotoNextActivity("/message/activity/ChatCustomerActivity", bundle)
        }
        headerBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int,
            ) {

            }

            // For each cached group, builds a new group with the same type and keeps only entries
            // whose title contains the typed text; groups with no match are dropped. For example,
            // groups A [日程, 备忘录] and B [打卡] with "日" typed give only A with one entry. Empty text
            // matches every title, so the full list comes back. A null Editable becomes the text
            // "null" through Kotlin's nullable toString.
            override fun afterTextChanged(p0: Editable?) {

                val filterList = mutableListOf<FlowList>()
                for(index in dumpList.indices) {
                    val item = dumpList[index]
                    val flowList = FlowList()
                    flowList.type = item.type
                    flowList.list = mutableListOf<FlowInfo>()
                    for(item1 in item.list) {
                        if(item1.title.contains(p0.toString())) {
                            flowList.list.add(item1)
                        }
                    }
                    if(flowList.list.isNotEmpty()) {
                        filterList.add(flowList)
                    }
                }
                // filterList is a fresh list, so dumpList stays whole for the next keystroke.
                wokeTypeAdapter.updateItems(filterList)

            }

        })
        binding.run {
            xrv.layoutManager = LinearLayoutManager(requireContext())
            wokeTypeAdapter = WokeTypeAdapter(requireContext())
            xrv.adapter = wokeTypeAdapter
            // Pull-to-refresh and load-more are off, so data reloads only through onResume.
            xrv.setPullRefreshEnabled(false)
            xrv.setLoadingMoreEnabled(false)
            emptyInclude.gotoJoin.setOnClickListener {
                // The sidebar is opened only when ScreenUtil.isValidClick returns true.
                if (ScreenUtil.isValidClick())
                    LiveDataUtil.openSidebar.postValue(true)
            }
        }
        return binding.root
    }

    /**
     * Set in getFlowWithToken before the post and cleared in onComplete; while it is true, request
     * returns without sending another flow request.
     */
    private var isRequesting = false
    override fun onResume() {
        super.onResume()
        request()
    }

    /**
     * 有公司时请求流程列表，否则只显示效率工具并关闭进度框
     */
    private fun request() {
        // With no saved user info, nothing is loaded and the list keeps whatever it showed before.
        UserInfoUtil.getSPUserInfo()?.let {
            if (!it.companyList.isNullOrEmpty()) {
                // The guard applies only to the company branch; the no-company branch always
                // rebuilds the tool-only list.
                if (isRequesting) return
                getFlowWithToken()
            } else {
                initEmptyView()
                loading?.let { l ->
                    if (l.isShowing)
                        l.dismiss()
                }
            }
        }
    }

    private fun getFlowWithToken() {
        showLoading()
        isRequesting = true
        HttpManager.Builder()
            .url("flow/flowList")
            .param("token", UserInfoUtil.getSPUserInfo()?.token)
            .param("showStop", 0)
            .build()
            .also {
                Log.i(
                    "testload",
                    "getFlowWithToken.token:${if (UserInfoUtil.getSPUserInfo()?.token.isNullOrEmpty()) "null" else "***"}"
                )
            }
            .post(object : OnResultListener<BaseResultBean<MutableList<FlowList>>>() {
                override fun onSuccess(result: BaseResultBean<MutableList<FlowList>>) {
                    Log.i("testload", "getFlowWithToken.data:${Gson().toJson(result.data)}")
                    // Only code 20000 rebuilds the list from server data; any other code falls
                    // back to the tool-only list.
                    if (20000 == result.code) {
                        dumpList.clear()
                        result.data?.forEach {
                            // A clock-in entry is put at index 0 of the group of this type before
                            // the emptiness check, so that group is always kept. This changes the
                            // list object that came in the response.
                            if (it.type == "假勤管理") {
                                val flowInfo = FlowInfo()
                                flowInfo.title = "打卡"
                                flowInfo.id = "oa-clockIn"
                                flowInfo.desc = ""
                                it.list.add(0, flowInfo)
                            }
                            // Groups whose list is null or empty are left out of the cache.
                            if (!it.list.isNullOrEmpty()) dumpList.add(it)
                        }
                        //处理效率工具数据
                        dumpList.add(dealLocalToolsData())
                        // The tools group is added after the server groups, so it shows last.
                        wokeTypeAdapter.updateItems(dumpList)
                        if (dumpList.isEmpty()) {
                            if (binding.emptyInclude.rootView.visibility != View.VISIBLE)
                                binding.emptyInclude.rootView.visibility = View.VISIBLE
                            binding.emptyInclude.emptyContent.visibility = View.GONE
                        } else {
                            if (binding.emptyInclude.rootView.visibility != View.GONE)
                                binding.emptyInclude.rootView.visibility = View.GONE
                        }
                    } else {
                        initEmptyView()
                    }
                }

                // On error the screen falls back to the tool-only list.
                override fun onError(
                    code: Int,
                    message: String,
                ) {
                    super.onError(code, message)
                    initEmptyView()
                }

                // Resets isRequesting so the next onResume can request again, and hides the dialog
                // if it is showing.
                override fun onComplete() {
                    super.onComplete()
                    isRequesting = false
                    if (loading?.isShowing == true) {
                        loading?.dismiss()
                    }
                }
            })
        // Sent straight after the flow request without waiting for its result; it is not covered
        // by isRequesting.
        clockConfig()
    }

    private fun clockConfig() {
        HttpManager.Builder()
            .url("attendance/getAttendSet")
            .build()
            .post(object : OnResultListener<BaseResultBean<ClockInConfig>>() {
                // A null result or null data leaves the adapter's reissue state unchanged.
                override fun onSuccess(result: BaseResultBean<ClockInConfig>?) {
                    result ?: return
                    result.data ?: return
                    result.data.apply {
                        // Reissue is allowed only when isRestore and residue are both nonzero. For
                        // example, isRestore 1 with residue 0 gives false.
                        if (result.data.isRestore == 0 || result.data.residue == 0)
                            wokeTypeAdapter.setCanReissue(false)
                        else
                            wokeTypeAdapter.setCanReissue(true)

                        // A full refresh makes the bound rows pick up the new flag.
                        wokeTypeAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Replaces the cache with the tools group alone, which is then passed to the adapter.
     */
    private fun initEmptyView() {
        wokeTypeAdapter ?: return
        dumpList.clear()
        //处理效率工具数据
        dumpList.add(dealLocalToolsData())
        wokeTypeAdapter.updateItems(dumpList)
    }

    /**
     * Builds the tools group. The OA发文 entry is added only when the user has a company; schedule
     * and memo are always added, so the group holds two or three entries.
     */
    private fun dealLocalToolsData(): FlowList {
        val flowList = FlowList()
        flowList.type = "效率工具"
        val list = mutableListOf<FlowInfo>()
        if (!UserInfoUtil.getSPUserInfo()?.companyList.isNullOrEmpty()) {
            list.add(FlowInfo().apply {
                title = "OA发文"
                id = "oa-fa"
                desc = ""
            })
        }
        list.add(FlowInfo().apply {
            title = "日程"
            id = "oa-schedule"
            desc = ""
        })
        list.add(FlowInfo().apply {
            title = "备忘录"
            id = "oa-memo"
            desc = ""
        })

        flowList.list = list
        return flowList
    }

    private fun showLoading() {
        if (loading == null)
            loading = LoadingDialog(requireContext(), false)
        // Shows the dialog only when it is not already visible, so repeated calls reuse one
        // dialog.
        if (loading?.isShowing == false) loading?.show()
    }
}
