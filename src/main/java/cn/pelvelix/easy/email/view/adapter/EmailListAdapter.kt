/*
 * Binds Email rows with an unread marker, sender, subject, preview, send time and a coloured
 * initial badge, plus a selection icon while isEdit is on. Row taps go to onItemClick and
 * select-icon taps go to onItemSelected, both with the bound position.
 */
package cn.pelvelix.easy.email.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.pelvelix.comeasy.utils.CharacterUtil
import cn.pelvelix.comeasy.utils.TimeUtil
import cn.pelvelix.comeasy.view.base.BaseEmptyAdapter
import cn.pelvelix.easy.email.R
import cn.pelvelix.easy.email.databinding.ItemEmailBinding
import cn.pelvelix.easy.email.room.entity.Email

class EmailListAdapter(
    val context: Context,
    val onItemClick: (position: Int) -> Unit,
    val onItemSelected: (position: Int) -> Unit,
) :
    BaseEmptyAdapter<Email, ItemEmailBinding>(context) {
    /**
     * Read on every bind, so switching edit mode shows or hides the select icons only on rows that
     * are bound again.
     */
    var isEdit = false


    val drawableList = listOf(
        R.drawable.corner_1a0091ff_960091ff_r8,
        R.drawable.corner_1af7b500_96f7b500_r8,
        R.drawable.corner_1a06cbad_9606cbadr8
    )

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemEmailBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onHolder(
        holder: AdapterHolder?,
        position: Int,
        itemData: Email?
    ) {
        holder?.viewBinding?.apply {
            val item = getItem(position)
            // Only readFlag 0 shows the viewIsRead marker; any other value hides it.
            viewIsRead.visibility = if (item.readFlag == 0) View.VISIBLE else View.GONE
            tvSender.text = item.sender
            tvTitle.text = item.title.ifEmpty { "无主题" }
            tvContent.text = item.previewContent.ifEmpty { "此邮件没有文字内容" }
            tvTime.text = TimeUtil.getShowTime(item.sendTime)
            // Badge backgrounds cycle through drawableList by position, so rows 0, 3 and 6 share
            // one drawable, and row 4 takes index 4 % 3 = 1.
            ivHead.background =
                ContextCompat.getDrawable(context, drawableList[position % drawableList.size])
            ivHead.text = CharacterUtil.first(item.sender)
            ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
            root.setOnClickListener {
                onItemClick(position)
            }
            // ivSelect's selected state is refreshed only in edit mode, where the icon is visible.
            if (isEdit)
                ivSelect.isSelected = item.isSelected
            // The select listener is attached in every mode.
            ivSelect.setOnClickListener {
                onItemSelected(position)
            }


        }


    }


}
