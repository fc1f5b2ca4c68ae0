/*
 * Shows search results grouped by folder. Each row shows a folder title, passed through
 * TextUtil.setColorSpan with keyWord, above a nested list of that folder's child memos. Every bind
 * builds a fresh MemoSearchAdapter for the row's RecyclerView, copies keyWord into it and gives it
 * only the children whose type is 2. keyWord is read at bind time, so it must be set before rows
 * are bound.
 */
package cn.pelvelix.easy.message.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.TextUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.message.databinding.ItemSearchFolderBinding
import cn.pelvelix.easy.message.net.bean.MemoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvelix.utils.ScreenUtil

class FolderSearchAdapter (
    val context: Activity,
) : BaseEmptyAdapter<MemoBean, ItemSearchFolderBinding>(context) {

    /**
     * Holds only the nested adapter of the most recently bound row.
     */
    lateinit var memoAdapter:MemoSearchAdapter
    var keyWord:String = ""

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return ItemSearchFolderBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun onHolder(
        holder: BaseEmptyAdapter<MemoBean, ItemSearchFolderBinding>.AdapterHolder?,
        position: Int,
        itemData: MemoBean?
    ) {
        holder?.viewBinding?.apply {
            val data = getItem(position)
            TextUtil.setColorSpan(context, tvFolderName, data.title.orEmpty(), ScreenUtil.getScreenWidth(context), keyWord)
            // Tapping a nested memo opens CreateMemoActivity with the folder id under "key" and
            // the tapped memo under "memobean".
            memoAdapter = MemoSearchAdapter(context){
                // take the item from this row's own adapter, not the last one bound
                ARouter.getInstance().build("/message/activity/CreateMemoActivity")
                    .withInt("key",data.id).withSerializable("memobean",(rvSearchFolder.adapter as MemoSearchAdapter).getItem(it)).navigation()
            }
            memoAdapter.keyword = keyWord
            memoAdapter.setShowEmptyView(false)
            rvSearchFolder.layoutManager = LinearLayoutManager(context)
            rvSearchFolder.adapter = memoAdapter
            val list = mutableListOf<MemoBean>()
            data.childList.forEach {
                if (it.type == 2) list.add(it)
            }
            memoAdapter.updateItems(list)
            // This runs after setColorSpan has set the title, so the count follows it. With three
            // children of which two have type 2, the row reads "<title> (2)".
            tvFolderName.append(" (${list.size})")
        }
    }
}
