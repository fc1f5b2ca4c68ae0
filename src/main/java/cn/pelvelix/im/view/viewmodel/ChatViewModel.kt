/*
 * ChatViewModel keeps a chat screen's visible message window in step with the Room message list,
 * and starts the send, upload, group and history-search work for that screen. getAllMessage
 * observes the Room LiveData and stores each emission newest first in dbMessageList. It then hands
 * a copy to adapterData, which runs on an IO coroutine and compares it with the list already in
 * messageAdapterData. From that comparison it appends an older page, shows the first window,
 * prepends new messages, or refreshes edited fields, and the result is posted back to
 * messageAdapterData. unreadMessageCount is read when a window is rebuilt, so it should be set
 * before the first emission arrives.
 */
package cn.pelvelix.im.view.viewmodel

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.im.bean.ChatUser
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.bean.UserBean
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.ChatMessageEntity
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper

import com.pelvelix.picloader.selector.entity.LocalMedia
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The shown list in messageAdapterData starts at the newest database message. Older pages are
 * appended to its end and new messages are inserted at its front.
 */
class ChatViewModel : BaseViewModel() {

    val service = RetrofitHelper.createService(ChatApiService::class.java)
    lateinit var allMessageList: LiveData<List<ChatMessageEntity>>

    /**
     * Page size, used both for the default first window and for each load-more step. For example,
     * with 45 messages the first window is 0 to 20, one loadMore reaches 40 and the next one
     * reaches 45.
     */
    private val adapterDataRefreshRange = 20

    //adapterData数据
    var messageAdapterData = MutableLiveData<MutableList<ChatMessageEntity>>()

    //群组相关
    var removeGroupUserLiveData = MutableLiveData<Any>()
    var addGroupLiveData = MutableLiveData<Boolean>()

    //搜索结果
    var searchKeyHistoryLiveData = MutableLiveData<List<ChatMessageEntity>>()
    var searchDateHistoryLiveData = MutableLiveData<List<ChatMessageEntity>>()
    var searchDateListLiveData = MutableLiveData<Map<String, ChatMessageEntity>>()

    //群组用户列表
    var groupUserListLiveData = MutableLiveData<List<UserBean>>()

    /**
     * Holds the latest Room emission, newest first. Each emission clears and refills it, and
     * loadMore reads it.
     */
    private val dbMessageList = mutableListOf<ChatMessageEntity>()

    /**
     * 进入会话时的未读消息数
     */
    var unreadMessageCount = 0

    /**初始化会话范围
     *
     * @param targetId User和Group共用
     * @param owner 生命周期 owner
     * @param targetMessageId -1 会话最底部
     *
     */
    fun getAllMessage(targetId: String, type: Int, owner: LifecycleOwner, targetMessageId: Int = -1) {
        // Observers from an earlier call are removed from the old source before it is replaced.
        if (::allMessageList.isInitialized) {
            allMessageList.removeObservers(owner)
        }
        allMessageList = if (type == MessageType.CHAT_SINGLE.code) {
            ContactRoomHelper.getInstance().getAllChatMessageListBy(targetId)
        } else {
            ContactRoomHelper.getInstance().getAllGroupMessageListBy(targetId)
        }
        // Observers are removed before observing the new source, so that one owner is not
        // subscribed twice.
        allMessageList.removeObservers(owner)
        allMessageList.observe(owner) {
            dbMessageList.clear()
            // Room gives the chat oldest first; the paging below works from the newest message.
            dbMessageList.addAll(it.reversed())
            // A copy is passed so that a later emission clearing dbMessageList cannot change the
            // list the IO coroutine is still reading.
            adapterData(dbMessageList.toList(), targetMessageId = targetMessageId)
        }
    }

    /**
     *
     * @param list 数据库中查询到的消息列表
     */
    fun adapterData(
        list: List<ChatMessageEntity>,
        loadMore: Boolean = false,
        targetMessageId: Int = -1
    ) {
        // An empty database list posts an empty window without any comparison, so a cleared chat
        // empties the screen.
        if (list.isEmpty()) {
            messageAdapterData.postValue(mutableListOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The list is copied, but its items are the same objects as the ones shown. The
            // branches choose, in order: load more; first show when nothing is displayed; new
            // messages when the newest ids differ; otherwise a field refresh.
            val adapterDataList = messageAdapterData.value?.toMutableList()
            if (loadMore) {
                handleLoadMore(list, adapterDataList ?: mutableListOf())
            } else if (adapterDataList.isNullOrEmpty()) {
                showDBTopData(list, targetMessageId = targetMessageId)
            } else if (adapterDataList.first().messageId != list.first().messageId) {
                handleNewMessage(list, adapterDataList)
            } else {
                checkShowRangeChange(list, adapterDataList)
            }
        }
    }

    /**
     * The request is dropped when either list is empty, or when the oldest database message has
     * the same id as the first element of items.
     */
    fun loadMore(items: List<ChatMessageEntity>) {
        if (dbMessageList.isNotEmpty() && items.isNotEmpty()
            && dbMessageList.last().messageId != items.first().messageId
        ) {
            adapterData(dbMessageList.toList(), true)
        }
    }

    private fun checkShowRangeChange(
        loadItems: List<ChatMessageEntity>,
        adapterDataList: MutableList<ChatMessageEntity>
    ) {
        // Walks the shown list position by position against the database list, since both start at
        // the same newest message. On the first mismatch it rebuilds the window at the current
        // length. For example, shown [A,B,C] against db [A,C,D] fails at index 1 and reposts
        // [A,C,D].
        var needChangeCount = 0
        adapterDataList.forEachIndexed { index, item ->
            if (index < loadItems.size && item.messageId == loadItems[index].messageId) {
                Log.d("test","===adapter==index=$index===${item.showName}===${item.groupNickname}===" +
                        "db===${loadItems[index].showName}===${loadItems[index].groupNickname}")
                if (item.sendStatus != loadItems[index].sendStatus
                    || item.showName != loadItems[index].showName
                    || item.markName != loadItems[index].markName
                    || item.groupNickname != loadItems[index].groupNickname) {
                    // Items are updated in place, and the list is reposted so observers see the
                    // edited fields.
                    item.sendStatus = loadItems[index].sendStatus
                    item.showName = loadItems[index].showName
                    item.markName = loadItems[index].markName
                    item.groupNickname = loadItems[index].groupNickname
                    needChangeCount++
                }
            } else {
                showDBTopData(loadItems, adapterDataList.size)
                return
            }
        }
        // The same list object is reposted only when some field changed, so an unchanged emission
        // causes no update.
        if (needChangeCount != 0) {
            messageAdapterData.postValue(adapterDataList)
        }
    }

    private fun handleNewMessage(
        loadItems: List<ChatMessageEntity>,
        adapterDataList: MutableList<ChatMessageEntity>
    ) {
        // Local unsent rows that are missing from the database are removed first, so they cannot
        // block the match on the newest shown id.
        checkHasMessageSendSuccess(loadItems, adapterDataList)
        // topId is the oldest shown id, or "0" when the cleanup emptied the list. If the database
        // no longer contains it, the window cannot be extended and is rebuilt at the same length.
        val topId = if (adapterDataList.isNotEmpty()) {
            adapterDataList.last().messageId
        } else {
            "0"
        }
        if (!checkMessageIdBelongList(loadItems, topId)) {
            showDBTopData(loadItems, adapterDataList.size)
            return
        }
        // Searches the database list from the newest end for the newest shown message, and every
        // row before it is new. For example, db [N1,N2,X,…] with X shown first matches at index 2
        // and prepends N1 and N2. A match at index 0 means the head is unchanged, so the window is
        // rebuilt.
        loadItems.forEachIndexed { index, newItem ->
            //找到了当前显示第一条数据ID，写入新增的消息列表并告诉adapter刷新
            if (newItem.messageId == adapterDataList.first().messageId) {
                if (index != 0) {
                    adapterDataList.addAll(0, loadItems.subList(0, index))
                    messageAdapterData.postValue(adapterDataList)
                } else {
                    showDBTopData(loadItems, adapterDataList.size)
                }
                // Because forEachIndexed is inline, this return leaves handleNewMessage itself and
                // not just the lambda.
                return
            } else if (index == loadItems.size - 1) {
                //直到最后也找不到(可能会发生的情况：发出一条消息收到一条消息) 直接显示当前库中最上面消息
                Log.d("message", "=====记录特殊情况发生===")
                showDBTopData(loadItems, adapterDataList.size)
            }
        }
    }

    /**检查数据库消息中是否有发送成功的 ，删除列表中本地生成的raw数据
     * @param dbData 刚查询的数据库数据
     *
     */
    private fun checkHasMessageSendSuccess(
        dbData: List<ChatMessageEntity>,
        adapterData: MutableList<ChatMessageEntity>
    ) {
        if (dbData.isNotEmpty() && adapterData.isNotEmpty()){
            val removeIndexArray = ArrayList<Int>()
            adapterData.forEachIndexed { itemIndex, item ->
                if (item.messageId.length < 15) {//原始数据，检查库中是否有此数据,否则删除
                    var hasDbKey = false
                    for (dbItem in dbData) {
                        if (dbItem.messageId == item.messageId) {
                            hasDbKey = true
                            break
                        }
                    }
                    if (!hasDbKey) {
                        removeIndexArray.add(itemIndex)
                    }
                }
            }
            if (removeIndexArray.isNotEmpty()) {
                // The indices are ascending, and each removal shifts the later ones left by one.
                // For example, indices [1,3] become removeAt(1) and then removeAt(2).
                removeIndexArray.forEachIndexed { position, itemIndex ->
                    adapterData.removeAt(itemIndex - position)
                }
            }
        }
    }

    /**
     * Linear scan that is true when any loaded message carries the given id.
     */
    private fun checkMessageIdBelongList(
        loadItems: List<ChatMessageEntity>,
        messageId: String
    ): Boolean {
        for (item in loadItems) {
            if (item.messageId == messageId) {
                return true
            }
        }
        return false
    }

    private fun handleLoadMore(
        dbList: List<ChatMessageEntity>,
        adapterDataList: MutableList<ChatMessageEntity>
    ) {
        // A page is appended only when the database's newest message is still the shown newest.
        // When nothing is shown, the elvis yields -1, which never equals a String id, so the
        // window is rebuilt from the top instead.
        if (dbList.first().messageId == adapterDataList.firstOrNull()?.messageId ?: -1) {
            // index ends one past the position of the oldest shown message, and the last match
            // wins. If there is no match, it stays 0 and the shown list is cleared, so paging
            // restarts from the newest message.
            var index = 0
            val currentTopId = adapterDataList.last().messageId
            dbList.forEachIndexed { itemIndex, item ->
                if (currentTopId == item.messageId) {
                    index = itemIndex + 1
                }
            }
            if (index == 0) {
                adapterDataList.clear()
            }
            // For example, with 45 rows and the oldest shown at position 19, index is 20 and end
            // is 40, so rows 20 to 39 are appended.
            val end = Math.min(dbList.size, index + adapterDataRefreshRange)
            // end equals index once everything is shown, and nothing is posted.
            if (end > index) {
                adapterDataList.addAll(dbList.subList(index, end))
                messageAdapterData.postValue(adapterDataList)
            }
        } else { //发出一条消息收到一条消息
            showDBTopData(dbList)
        }
    }

    /**未读消息 数量大于当前加载的十几条
     *
     * 首次进入,没有未读消息默认取神头部那些,有的话，如果至少大于十条长度*/
    private fun showDBTopData(
        dbList: List<ChatMessageEntity>,
        defaultEndPos: Int = adapterDataRefreshRange,
        targetMessageId: Int = -1
    ) {
        val postDataList = mutableListOf<ChatMessageEntity>()
        val defaultPage = adapterDataRefreshRange

        // Shows all unread messages and then tops up with older ones to defaultEndPos. For
        // example, 5 unread with defaultEndPos 20 and 50 rows posts rows 0 to 20, while 30 unread
        // posts exactly 30. If there are more unread messages than rows, the other cases apply.
        if (unreadMessageCount != 0 && unreadMessageCount <= dbList.size) {
            postDataList.addAll(dbList.subList(0, unreadMessageCount))
            if (unreadMessageCount < defaultEndPos) {//不够一页
                val end = Math.min(dbList.size, defaultEndPos)
                if (end > unreadMessageCount) {
                    postDataList.addAll(dbList.subList(unreadMessageCount, end))
                }
            }
        } else if (targetMessageId > -1) {
            var index = 0
            dbList.forEachIndexed { itemIndex, item ->
                if (item.id == targetMessageId)
                    index = itemIndex
            }
            Log.d("test","===跳转position===$index")
            postDataList.addAll(dbList.subList(0, index + 1))
        } else {
            // A non-positive defaultEndPos, such as a size of 0 passed after the cleanup emptied
            // the shown list, falls back to one page of 20.
            if (dbList.size <= defaultEndPos) {
                postDataList.addAll(dbList)
            } else {
                postDataList.addAll(
                    dbList.subList(
                        0,
                        if (defaultEndPos <= 0)
                            Math.min(dbList.size, defaultPage) else defaultEndPos
                    )
                )
            }
        }
        // A new list replaces the whole window, unlike the appending and prepending paths.
        messageAdapterData.postValue(postDataList)
    }


    /**清空unreadnum
     *
     */
    fun setAllRead(targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setAllReadRequest(targetId)
        }
    }

    /**发送
     *
     * @param message 待发送的对话实体
     * @param isResend 是否重发
     */
    fun sendMessage(message: ChatMessageEntity, isResend: Boolean = false) {
        // sendMessageRequest keeps the local row id of the message here.
        val messageId = Ref.LongRef().apply { element = -1L }
        // GlobalScope is not cancelled with viewModelScope, so sending continues after this view
        // model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            sendMessageRequest(message, isResend, messageId, this@ChatViewModel)
        }
    }

    /**
     * 上传图片,成功后发送消息
     * @param medias 选择的图片
     */
    fun uploadImage(
        medias: ArrayList<LocalMedia>,
        targetId: String,
        chatType: Int
    ) {
        // Like sendMessage, the upload runs in GlobalScope and outlives the view model.
        GlobalScope.launch(Dispatchers.IO) {
            uploadImages(medias, targetId, chatType)
        }
    }

    /**创建群组
     * @param users ContactItemBean 待参与项的实体
     */
    fun createGroup(
        users: List<ContactItemBean>,
        doWork: (String) -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            createGroupWork(users, doWork)
        }
    }

    /**
     * A null itemBean gives an entity with only its default fields. Otherwise it copies id,
     * markName, avatar, and name into showName.
     */
    fun packageChatUserInfoWith(itemBean: ContactItemBean?): ChatUserInfoEntity {
        return ChatUserInfoEntity().apply {
            itemBean?.let {
                userId = it.id
                markName = it.markName
                showName = it.name
                avatar = it.avatar
            }
        }
    }

    /**群组控制，邀请新成员 拉取新成员
     *
     * @param groupId
     * @param userList
     */
    fun addGroupUser(groupId: String, userList: List<ChatUserInfoEntity>) {
        Log.i("testgroup", "addGroupUser >>>> start")
        viewModelScope.launch(Dispatchers.IO) {
            addGroupUserWork(groupId, userList)
        }
    }

    /**消息邀请成员到群聊中
     *
     * @param groupId
     */
    fun addGroup(groupId: String, userList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            addGroupWork(groupId, userList)
        }
    }

    /**修改群组信息
     * @param groupName 群名称
     * @param avatar 群头像
     */
    fun changeGroupInfo(
        groupId: String,
        groupName: String,
        avatar: String,
        doWork: () -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            changeGroupInfoWork(groupId, groupName, avatar, doWork)
        }
    }

    /**清除会话
     *
     * @param chatUser 会话对象
     */
    fun clearHistory(chatUser: ChatUser?) {
        viewModelScope.launch(Dispatchers.IO) {
            clearHistoryWork(chatUser)
        }
    }

    /**群组控制，移除成员
     *
     * @param groupId
     * @param ids
     */
    fun removeMembers(groupId: String, ids: List<String>, isQuit: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The helper gets its own mutable copy of ids rather than the caller's list.
            removeMembersRequest(groupId, ids.toMutableList(), this@ChatViewModel, isQuit)
        }
    }

    /**解散群组
     *
     * @param groupId
     */
    fun dissolveGroup(groupId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dissolveGroupWork(groupId)
        }
    }

    /**保存通知,消免打扰
     *
     * @param customized 提交的设置项
     */
    fun userGroupSetting(
        groupId: String,
        customized: JsonObject,
        doWork: () -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            userGroupSettingUpdate(groupId, customized, doWork)
        }
    }

    /**搜索聊天记录
     *
     * @param type 搜索类型
     * @param targetId 用户id|群组id
     * @param keyword 关键字
     *
     */
    fun searchHistoryByKeyword(type: Int, keyword: String, targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchHistoryByKeywordRequest(type, targetId, keyword, this@ChatViewModel)
        }
    }

    /**获取有聊天记录日期  日历数据
     *
     * @param targetId 用户id|群组id
     */
    fun getHistoryDate(targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getHistoryDateWork(targetId)
        }
    }

    /**
     *
     * @param date 日期搜索的日期,
     * @param targetId 用户id|群组id
     */
    fun searchHistoryByDate(date: String, targetId: String) {
        viewModelScope.launch(Dispatchers.IO){
            searchHistoryByDateRequest(targetId, date)
        }
    }

    /**获取详情中所需实体entity
     *
     * @param targetId 用户id|群组id
     */
    fun getConversationLive(targetId: String): LiveData<ChatIndexEntity> {
        // No coroutine is started here; the caller observes the returned LiveData directly.
        val conversationLiveData = ContactRoomHelper.getInstance().findConversationLive(targetId)
        return conversationLiveData
    }

    /**
     * 获取群成员列表
     */
    fun getGroupUsers(groupId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getGroupUsersWork(groupId)
        }
    }

}
