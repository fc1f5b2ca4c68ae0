/*
 * Lists articles with title, department, view count and update time, and forwards row taps to the
 * base adapter's item click listener.
 */
package cn.pelvelix.easy.worker.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.worker.databinding.OaArticleItemBinding
import cn.pelvelix.easy.worker.net.bean.ArticleList

class ArticleAdapter(var context: Context) :
    BaseEmptyAdapter<ArticleList.ListDTO, OaArticleItemBinding>(
        context
    ) {

    override fun getViewBinding(parent: ViewGroup?): ViewBinding {
        return OaArticleItemBinding.inflate(LayoutInflater.from(context))
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: ArticleList.ListDTO?,
    ) {
        holder?.viewBinding?.let {
            it.title.text = itemData?.title
            it.department.text = itemData?.department
            // Appends the label 阅读 (reads) directly after the view count.
            it.readCount.text = "${itemData?.viewTimes}阅读"
            // A missing updateTime is passed on as an empty string, and it is turned into a
            // seconds timestamp before formatting.
            it.time.text = TimeUtil.getShowTimeToday2(
                TimeUtil.dateToStampSecond(itemData?.updateTime ?: "")
            )
            // Sends the bound item and its position. Because of the safe call, nothing happens
            // when no listener is set.
            it.root.setOnClickListener {
                mOnItemClickListener?.onItemClick(itemData,position)
            }
        }
    }
}
