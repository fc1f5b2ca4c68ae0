/*
 * Presenter fetches a filtered memo list, optionally by parentId, and hands the MemoBean list to
 * the view.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.material.interfaces.IView

interface MemorandumContract {
    interface View: IView{
        fun getMemorandumData(data: MutableList<MemoBean>)
    }

    interface Presenter{
        fun getMemorandumList(isID: Boolean,parentId:Int,isDelete:String,title:String)
    }

}
