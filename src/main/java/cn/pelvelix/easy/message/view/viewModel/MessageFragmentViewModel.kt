/*
 * Backs the message screen with server calls, push-message routing and local chat bookkeeping.
 * Approval and group lists are fetched through a Retrofit service and posted to LiveData only when
 * the response code is 20000. A raw push string is parsed from JSON and routed by chat type to a
 * single-user or a group lookup. Creating a group writes the returned group to the Room store and
 * to the chat index, then runs a caller callback. Most other methods only launch on the IO
 * dispatcher and hand off to top-level functions imported under aliases, passing this instance
 * when they need it.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pelvelix.comeasy.bean.ApprovalList
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.WebserviceManager
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.bean.GroupBean
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils
import cn.pelvelix.easy.message.view.viewModel.deleteIndex as deleteIndexWork
import cn.pelvelix.easy.message.view.viewModel.getGroupInfo as getGroupInfoWork
import cn.pelvelix.easy.message.view.viewModel.getGroupUsers as getGroupUsersWork
import cn.pelvelix.easy.message.view.viewModel.getUserInfoById as getUserInfoByIdWork
import cn.pelvelix.easy.message.view.viewModel.setIsRead as setIsReadWork
import cn.pelvelix.easy.message.view.viewModel.setIsTop as setIsTopWork
import com.pelvelix.apmlog.ApmLogHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageFragmentViewModel : BaseViewModel() {

  val approvalListLiveData = MutableLiveData<ApprovalList>()
  val groupListLiveData = MutableLiveData<List<GroupBean>?>()
  val syncFailLiveData = MutableLiveData<String?>()
  /**
   * Internal visibility lets code in the same module that is handed this instance call the
   * service.
   */
  internal val service: MessageApiService = RetrofitHelper.createService(MessageApiService::class.java)

  @SuppressLint("CheckResult")
  fun getApprovalList() {
    // No dispatcher is given, so this runs on viewModelScope's main dispatcher, and the suspending
    // Retrofit call does not block it.
    viewModelScope.launch {
      runCatching {
        val map = hashMapOf<String, Any>()
        // With no stored user the token is sent as an empty value rather than left out.
        map["token"] = UserInfoUtil.getSPUserInfo()?.token ?: ""
        map["typeList"] = listOf(2)
        val requestBody = RetrofitHelper.requestMap2Body(map)
        service.approvalList(requestBody)
      }.onSuccess {
        // Other codes and thrown errors are dropped without any signal, since there is no
        // onFailure here.
        if (it.code == 20000) {
          approvalListLiveData.postValue(it.data)
        }
      }
    }
  }

  /**
   * Types other than single or group chat are ignored. Parse errors are printed and cached to the
   * APM log instead of being rethrown.
   */
  fun getConversationInfo(message: String) {
    try {
      val content = Gson().fromJson(message, PushChatMessageBean::class.java)
      if (content.type == MessageType.CHAT_SINGLE.code) {
        getUserInfoById(content)
      } else if (content.type == MessageType.CHAT_GROUP.code) {
        getGroupInfo(content)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ApmLogHandler.getInstance().cacheWebsocket("收到长链接推送解析出现问题  error=${e.message}")
    }
  }

  private fun getUserInfoById(message: PushChatMessageBean) {
    viewModelScope.launch(Dispatchers.IO) {
      getUserInfoByIdWork(message)
    }
  }

  private fun getGroupInfo(message: PushChatMessageBean) {
    viewModelScope.launch(Dispatchers.IO) {

      getGroupInfoWork(this@MessageFragmentViewModel, message)

    }
  }

  /**
   * This overload passes the ViewModel and the push message along with the group. The public one
   * below passes only the group.
   */
  internal fun getGroupUsers(message: PushChatMessageBean, groupBean: GroupBean) {
    viewModelScope.launch(Dispatchers.IO) {
      getGroupUsersWork(this@MessageFragmentViewModel, groupBean, message)
    }

  }

  fun getGroupUsers(groupBean: GroupBean) {
    viewModelScope.launch(Dispatchers.IO) {

      getGroupUsersWork(groupBean)

    }

  }


  /**
   * 创建群聊
   */
  @SuppressLint("CheckResult")
  fun createGroup(users: List<ContactItemBean>, doWork: () -> Unit = {}) {
    // It runs on IO because the Room reads and writes in onSuccess execute on this same coroutine.
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        val userIdList = arrayListOf<String>()
        val userList = arrayListOf<Any>()
        // The current user's id goes first, with null becoming "". Choosing two contacts gives a
        // list of three ids.
        userIdList.add(WebserviceManager.getUserId() ?: "")

        Log.i("testgrouperror", "createGroup.users:" + Gson().toJson(users))
        users.forEach {
          Log.i("testgroup", "forEach.user:" + Gson().toJson(it))
          userIdList.add(it.msUserId)
          userList.add(UserInfoUtil.packageChatUserInfoWith(it))
        }

        Log.i("testgrouperror", "createGroup.userInfos:" + Gson().toJson(userList))

        val map = hashMapOf<String, Any>()
        map["userIdList"] = userIdList
        Log.i("testgroup", "MessageFragmentViewModel.map:" + Gson().toJson(map))
        val requestBody = RetrofitHelper.requestMap2Body(map)
        service.createGroup(requestBody)
      }.onSuccess {
        Log.i("testcreategroup", "createGroup.groupInfo:" + Gson().toJson(it.data))
        // Nothing is stored and doWork is not called unless the code is 20000 and data is present.
        if (it.code == 20000 && it.data != null) {
          //更新群聊信息

          val groupInfo = WebserviceManager.getGroupInfoWith(it.data!!.groupId)
          // An existing local group is updated in place and keeps its owner. A missing one is
          // inserted with the current user as owner. On update a null createTime becomes "", while
          // the insert copies it as is.
          groupInfo?.apply {
            this.groupName = it.data!!.groupName
            this.icon = it.data!!.avatar
            this.groupMemberIds = it.data!!.userList.map { it.msUserId }
            this.groupStatus = 0
            this.groupAdministrator = it.data!!.adminUserIdList
            this.createTime = it.data!!.createTime ?: ""
            // Without a DAO the write is skipped silently, but the chat index sync and doWork
            // below still run.
            if (ContactRoomHelper.getInstance().roomDao != null) {
              ContactRoomHelper.getInstance().roomDao.updateGroupInfo(this)
            }

            Log.i("testcreategroup", "updateGroupInfo:" + Gson().toJson(this))
          } ?: run {
            val tempGroupInfo = GroupInfoEntity().apply {
              this.groupId = it.data!!.groupId
              this.ownerId = WebserviceManager.getUserId()
              this.groupStatus = 0
              this.groupName = it.data!!.groupName
              this.icon = it.data!!.avatar
              this.groupMemberIds = it.data!!.userList.map { it.msUserId }
              this.groupAdministrator = it.data!!.adminUserIdList
              this.createTime = it.data!!.createTime
            }
            if (ContactRoomHelper.getInstance().roomDao != null) {
              ContactRoomHelper.getInstance().roomDao.insertGroupInfo(tempGroupInfo)
            }
            Log.i("testcreategroup", "insertGroupInfo:" + Gson().toJson(tempGroupInfo))
          }
          //同步群信息到 chatIndex
          WebserviceManager.getChatIndexHelper().syncChatIndexWith(
            it.data!!.groupId,
            it.data!!.groupName, ""
          )
          // The callback runs on the IO thread, so callers touching views must switch threads
          // themselves.
          doWork()

        }


      }.onFailure {
        it.printStackTrace()
        ToastUtils.showShort("===创建群聊出错===" + it.message)
      }
    }


  }

  fun getGroupList() {
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        service.getGroupList()
      }.onSuccess {
        if (it.code == 20000) {
          // A null list is not posted, so observers keep the previous value.
          if (it.data != null) {
            groupListLiveData.postValue(it.data)
          }
        }
      }.onFailure {
        it.printStackTrace()
        Log.d("test", "获取群列表失败")
      }

    }

  }


  @SuppressLint("WrongConstant")
  fun syncChatInfoWith(indexEntity: ChatIndexEntity?) {
    viewModelScope.launch(Dispatchers.IO) {
      doSyncChatInfoWith(indexEntity)
    }
  }

  /**
   * 同步个人聊天信息到 chatIndex
   */
  internal fun syncChatUserInfoWith(chatIndex: ChatIndexEntity) {
    viewModelScope.launch(Dispatchers.IO) {
      doSyncChatUserInfoWith(chatIndex)
    }
  }

  /**
   * 同步群聊信息到 chatIndex
   */

  @SuppressLint("CheckResult")
  internal fun syncGroupInfoWith(chatIndex: ChatIndexEntity) {
    viewModelScope.launch(Dispatchers.IO) {
      doSyncGroupInfoWith(chatIndex)
    }
  }

  internal fun syncGroupInfo(chatIndex: ChatIndexEntity, groupBean: GroupBean) {
    viewModelScope.launch(Dispatchers.IO) {
      // The arguments are passed in the reverse order from this method's signature.
      doSyncGroupInfo(groupBean, chatIndex)
    }
  }

  /**
   * Like setIsTop and deleteIndex below, this is fire-and-forget: the caller gets no result or
   * completion signal.
   */
  fun setIsRead(indexId: String, isRead: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      setIsReadWork(indexId, isRead)
    }
  }

  fun setIsTop(indexId: String, isTop: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      setIsTopWork(indexId, isTop)
    }
  }

  fun deleteIndex(indexId: String) {
    viewModelScope.launch(Dispatchers.IO) {
      deleteIndexWork(indexId)
    }
  }

}
