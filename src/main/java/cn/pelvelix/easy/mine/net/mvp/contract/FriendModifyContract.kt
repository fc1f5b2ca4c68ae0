/*
 * Declares friend editing: the presenter saves a remark for a userId or adds a label by name, and
 * the view has callbacks for the saved remark, a label id and a closing message.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.easy.mine.net.bean.RemarkStringBean
import cn.pelvelix.im.bean.RemarkContent
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：好友备注修改处理
 */
interface FriendModifyContract {
  interface View : IView {
    fun addSuccess(info: RemarkStringBean?)//修改好友备注成功

    fun addLabelSuccess(id: Int?)//添加好友标签处理

    fun onComplete(message: String)//请求结束
  }

  interface Presenter {
    fun addUserFriendRemark(addFriendEntity: RemarkContent, userId: String)//修改好友备注

    fun doAddUserFriendLabel(name: String)//添加好友标签
  }
}
