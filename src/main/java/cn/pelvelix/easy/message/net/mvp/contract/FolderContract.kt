/*
 * Defines the memo folder exchange: the presenter loads the guide, adds or edits, deletes and
 * reorders entries, and the view gets one success callback per action.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.easy.message.net.bean.MemorandumGuideBean
import cn.pelvelix.material.interfaces.IView

interface FolderContract {
    interface View: IView{
        fun getSuccess(data: MemorandumGuideBean?)
        fun addSuccess()
        fun deleteSuccess()
        fun sortSuccess()
    }

    interface Presenter{
        fun getMemorandumGuide()

        fun addMemorandum(memo: MemoBean,isEdit:Boolean)

        fun deleteMemorandum(memorandumIds: Int)

        fun sortMemorandumList(memorandumId: Int,targetId:Int)
    }
}
