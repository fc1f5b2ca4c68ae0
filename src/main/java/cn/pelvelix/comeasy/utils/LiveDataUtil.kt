/*
 * Holds app-wide shared state as lazily created singletons on one object, so screens can share it
 * by posting and observing. The state covers the signed-in user's info, sidebar and friend-request
 * signals, local address-book lists and selections, search text, and a set of IDs.
 */
package cn.pelvelix.comeasy.utils

import androidx.lifecycle.MutableLiveData
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.common.mvvm.livedata.OneOffLiveData
import cn.pelvelix.im.bean.CompanyListBean
import cn.pelvelix.im.bean.ContactItemBean
import java.util.HashMap

object LiveDataUtil {

    /**
     * 用户信息
     */
    val userLiveData: MutableLiveData<UserInfoEntity> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData()
    }

    /**
     * 通知主页面打开侧边栏
     */
    val openSidebar by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 本地通讯录选中的公司
     */
    val localAddressBookSelectCompany by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData<HashMap<ContactItemBean, List<ContactItemBean>>>()
    }

    /**
     * 本地选中的所有数据
     */
    val localSelectAllUsers by lazy {
        MutableLiveData<List<ContactItemBean>>()
    }

    /**
     * 本地通讯录所有（部门、群、用户）
     */
    val localAddressBookAll by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData<List<ContactItemBean>>()
    }

    /**
     * 本地通讯录好友
     */
    val localAddressBookFriends by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData<List<ContactItemBean>>()
    }

    /**
     * 本地通讯录公司内的（部门、用户）
     */
    val localAddressBookCompany by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MutableLiveData<List<ContactItemBean>>()
    }

    /**
     * 通讯录申请好友数
     */
    val remindApplyFriendCount by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 所有的相关ID
     */
    val allRelationIds: MutableSet<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // This is a plain ordered set rather than LiveData, so changes to it are not observed. The
        // synchronized lazy covers only its creation, not later adds or removes.
        LinkedHashSet<String>()
    }

    /**
     * 通讯录名称搜索过滤
     */
    val searchWithName by lazy {
        MutableLiveData<String>()
    }

    /**
     * 选人页面的人名搜索
     */
    val searchSelectName by lazy {
        OneOffLiveData<String>()
    }

    /**
     * 当前选中的公司
     */
    fun getCompanySelected(): CompanyListBean? {
        // Returns the first company in the current user's list whose isSelected equals 1. It
        // returns null if no user info has been posted, the company list is null, or no company
        // matches.
        userLiveData.value?.companyList?.forEach {
            if (it.isSelected == 1) {
                return it
            }
        }
        return null
    }
}
