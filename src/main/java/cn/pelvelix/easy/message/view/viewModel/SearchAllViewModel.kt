/*
 * Searches the local chat index for a keyword and publishes the hits through two LiveData streams
 * for the UI to observe. search runs the single-chat and group-chat queries in parallel and posts
 * a two-entry list, one section per kind, while searchType runs just one kind and posts a flat
 * list. Every row is copied field by field from the index record into a SearchResultBean, tagged 2
 * for single chats and 3 for group chats. All work runs on the IO dispatcher inside
 * viewModelScope, so results are delivered with postValue and stop when the ViewModel is cleared.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.message.net.bean.SearchListResultBean
import cn.pelvelix.easy.message.net.bean.SearchResultBean
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.room.helper.ContactRoomHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SearchAllViewModel : BaseViewModel() {

    /**
     * Written by search with one section per chat kind, or an empty list if the search fails.
     */
    val searchListResultLiveData = MutableLiveData<List<SearchListResultBean>>()
    /**
     * Written by searchType with the flat hit list for the requested kind.
     */
    val searchTypeListResultLiveData = MutableLiveData<List<SearchResultBean>>()

    private val service = RetrofitHelper.createService(MessageApiService::class.java)

    fun search(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both async jobs are children of this scope, so if either query throws, the other
                // is cancelled and the exception reaches the catch below.
                coroutineScope {
                //获取用户
                val userListSearchJob = async(Dispatchers.IO) {
                    val userSearchList = ContactRoomHelper.getInstance()
                        .searchChatIndexWith(MessageType.CHAT_SINGLE.code, key)
                    val userSearchItem = SearchListResultBean()
                    val userResultList = ArrayList<SearchResultBean>()
                    userSearchList.forEach {
                        val userResult = SearchResultBean()
                        userResult.icon = it.showAvatar
                        userResult.id = it.targetId
                        userResult.title = it.showTitle
                        userResult.desc = it.content
                        userResult.time = it.createTime
                        // Type 2 marks single-chat rows, matching the type codes that searchType
                        // accepts.
                        userResult.type = 2
                        userResultList.add(userResult)
                    }
                    userSearchItem.type = 2
                    userSearchItem.searchList = userResultList
                    userSearchItem
                }
                //获取群组
                val groupListSearchJob = async(Dispatchers.IO) {
                    val groupSearchList = ContactRoomHelper.getInstance()
                        .searchChatIndexWith(MessageType.CHAT_GROUP.code, key)
                    val groupSearchItem = SearchListResultBean()
                    val groupResultList = ArrayList<SearchResultBean>()
                    groupSearchList.forEach {
                        val groupResult = SearchResultBean()
                        groupResult.icon = it.showAvatar
                        groupResult.id = it.targetId
                        groupResult.title = it.showTitle
                        // Group rows put the sender before the message, e.g. sender "Li" and
                        // content "ok" give "Li：ok" with a full-width colon, and fall back to the
                        // bare content when there is no sender.
                        groupResult.desc =
                            if (it.senderName.isNullOrEmpty()) it.content else "${it.senderName}：${it.content}"
                        groupResult.time = it.createTime
                        groupResult.type = 3
                        groupResultList.add(groupResult)
                    }
                    groupSearchItem.type = 3
                    groupSearchItem.searchList = groupResultList
                    groupSearchItem
                }

                //派发数据
                val searchData = arrayListOf<SearchListResultBean>()
                // Both jobs are awaited only after both have been started, so the two queries
                // overlap, and the list order is fixed as single chats first, groups second.
                val userListSearch = userListSearchJob.await()
                val groupListSearch = groupListSearchJob.await()
                searchData.add(userListSearch)
                searchData.add(groupListSearch)
                searchListResultLiveData.postValue(searchData)
                }
            } catch (error: Throwable) {
                // On any failure the observer still gets a value, an empty list, rather than
                // nothing.
                searchListResultLiveData.postValue(ArrayList())
                Log.d("test", "===查找出现异常===error: ${error.message}")
            }
        }
    }

    /**
     * type selects which index to search: 2 for single chats and 3 for groups. Any other value
     * posts nothing.
     */
    fun searchType(type: Int, searchKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (type == 2) {
                    //获取用户
                    val userList = ContactRoomHelper.getInstance()
                        .searchChatIndexWith(MessageType.CHAT_SINGLE.code, searchKey)
                    val userResultList = ArrayList<SearchResultBean>()
                    userList.forEach {
                        val userResult = SearchResultBean()
                        userResult.icon = it.showAvatar
                        userResult.id = it.targetId
                        userResult.title = it.showTitle
                        userResult.desc = it.content
                        userResult.time = it.createTime
                        userResult.type = 2
                        userResultList.add(userResult)
                    }
                    searchTypeListResultLiveData.postValue(userResultList)
                } else if (type == 3) {
                    //获取群组
                    val groupList = ContactRoomHelper.getInstance()
                        .searchChatIndexWith(MessageType.CHAT_GROUP.code, searchKey)
                    val groupResultList = ArrayList<SearchResultBean>()
                    groupList.forEach {
                        val groupResult = SearchResultBean()
                        groupResult.icon = it.showAvatar
                        groupResult.id = it.targetId
                        groupResult.title = it.showTitle
                        groupResult.desc =
                            if (it.senderName.isNullOrEmpty()) it.content else "${it.senderName}：${it.content}"
                        groupResult.time = it.createTime
                        groupResult.type = 3
                        groupResultList.add(groupResult)
                    }
                    searchTypeListResultLiveData.postValue(groupResultList)
                }
            } catch (error: Throwable) {
                // Unlike search, a failure here only logs, so searchTypeListResultLiveData keeps
                // its previous value.
                Log.d("test", "===查找出现异常===error: ${error.message}")
            }
        }
    }


}
