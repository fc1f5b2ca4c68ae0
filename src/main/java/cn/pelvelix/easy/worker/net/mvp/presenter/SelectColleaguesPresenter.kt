/*
 * Loads colleague candidates from the server and hands them to the view as ContactItemBean lists.
 * getCompanyTree fetches the company organization tree and, depending on type, either flattens
 * every user node into one pinyin-sorted list or rebuilds a nested tree of department nodes only.
 * getUserListByMember instead maps a flat user list returned by the server. Both requests call
 * showLoading first, hide it in the onComplete callback, and pass results through
 * view?.refreshColleagues, so a detached view simply receives nothing.
 */
package cn.pelvelix.easy.worker.net.mvp.presenter

import android.util.Log
import cn.pelvelix.comeasy.bean.ChildCompanyInfo
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.comeasy.utils.CharacterUtil
import cn.pelvelix.comeasy.utils.PinyinComparator
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.worker.net.mvp.contract.SelectColleaguesContract
import cn.pelvelix.im.bean.BaseListResultBean
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.lowcode.bean.SelectUserRangeBean
import cn.pelvelix.material.mvp.BasePresenterBrief
import cn.pelvelix.material.widget.toast.ToastUtils
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import java.util.Collections

class SelectColleaguesPresenter : BasePresenterBrief<SelectColleaguesContract.View>(),
    SelectColleaguesContract.Presenter {

    /**
     * type is sent as showPerson and also picks the result shape: 1 yields a flat, name-sorted
     * user list, while any other value yields the department tree in server order. Only a response
     * code of 20000 counts as success; otherwise the server message is toasted and the view is not
     * refreshed.
     */
    override fun getCompanyTree(type: Int) {
        view?.showLoading()
        //获取公司组织树
        HttpManager.Builder().url("company/getCompanyTree")
            .param("showPerson", type)
            .build()
            .post(object : OnResultListener<BaseResultBean<ChildCompanyInfo>>() {
                override fun onSuccess(result: BaseResultBean<ChildCompanyInfo>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 20000) {
                            //获取完毕
                            if (type == 1) {
                                //查找用户列表
                                val set = mutableSetOf<ContactItemBean>()
                                // The walk starts at the root node itself, so a root of type user
                                // is included too. The set keeps items that are equal under
                                // ContactItemBean equality only once.
                                findUserListWith(set, result.data)
                                val list = set.toMutableList()
                                //按名字拼音排序
                                if (list.isNotEmpty()) {
                                    // Set order follows the traversal, so this in-place sort with
                                    // PinyinComparator is what gives the view its name order.
                                    Collections.sort(list, PinyinComparator())
                                }
                                view?.refreshColleagues(list)
                            } else {
                                //查找部门列表
                                val list = arrayListOf<ContactItemBean>()
                                // The root itself is never added; only its department descendants
                                // appear, nested through childItem.
                                findDepartmentWith(list, result.data)
                                view?.refreshColleagues(list)
                            }
                        } else {
                            ToastUtils.showShort(result.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                // Hiding the loading indicator here rather than in onSuccess keeps it paired with
                // showLoading whether or not the code was 20000.
                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }
            })
    }

    /**
     * The whole range bean is sent as the member parameter, and the returned users are shown in
     * server order without sorting or filtering by type.
     */
    override fun getUserListByMember(selectUserRangeBean: SelectUserRangeBean) {
        view?.showLoading()
        //获取流程节点可选用户
        HttpManager.Builder().url("user/getUserListByMember")
            .param("member", selectUserRangeBean)
            .build()
            .post(object :
                OnResultListener<BaseResultBean<BaseListResultBean<UserInfoEntity>>>() {
                override fun onSuccess(result: BaseResultBean<BaseListResultBean<UserInfoEntity>>?) {
                    super.onSuccess(result)
                    Log.d("test", "============success===$result")
                    result?.let {
                        if (it.code == 20000) {
                            val resultlist = mutableListOf<ContactItemBean>()
                            // A null data or dataList skips the loop, so the view is still
                            // refreshed, with an empty list.
                            it.data?.dataList?.forEach { data ->
                                val item = ContactItemBean()
                                item.avatar = data.avatar
                                item.id = data.userId
                                item.userName = data.username
                                item.name = UserInfoUtil.getShownName(data)
                                // firstInitial is taken from the shown name assigned just above,
                                // so these two assignments must stay in this order.
                                item.firstInitial = CharacterUtil.first(item.name)
                                resultlist.add(item)
                            }
                            Log.d("test", "============resultlist===$resultlist")
                            view?.refreshColleagues(resultlist)
                        } else {
                            ToastUtils.showShort(it.message)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    Log.d("test", "============err===$message")
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                    Log.d("test", "============complete==")

                }
            })
    }

    /**
     * 递归查找部门列表
     */
    private fun findDepartmentWith(
        cacheDepartment: MutableList<ContactItemBean>,
        data: ChildCompanyInfo?
    ) {
        // Each call handles one level of children; the node passed in only serves as a container
        // and is never added itself.
        data?.children?.let {
            for (childs in it) {
                // A non-department child is dropped together with its whole subtree, so nothing
                // beneath it reaches the list. Example: root → A(department) → B(user),
                // C(department) gives [A] with A.childItem = [C].
                if (childs.type == "department") {
                    //只查找部门列表
                    val item = ContactItemBean()
                    item.type = childs.type
                    item.name = childs.name
                    item.id = childs.id
                    item.firstInitial = CharacterUtil.first(item.name)
                    cacheDepartment.add(item)
                    //如果部门下有子部门，继续递归查找
                    if (!childs.children.isNullOrEmpty()) {
                        // childItem is set only when the node has children at all; if none of them
                        // are departments it stays an empty list rather than null.
                        val childItem = mutableListOf<ContactItemBean>()
                        item.childItem = childItem
                        findDepartmentWith(childItem, childs)
                    }
                }
            }
        }
    }

    /**
     * 递归查找用户列表
     */
    private fun findUserListWith(cacheDepartment: MutableSet<ContactItemBean>, data: ChildCompanyInfo?) {
        // Unlike findDepartmentWith, the node itself is tested and every node is descended into
        // regardless of its type, so users at any depth are collected. Example: root →
        // D(department) → U(user) adds only U.
        data?.let {
            if (it.type == "user") {
                //只查找用户列表
                val item = ContactItemBean()
                item.avatar = data.avatar
                item.id = data.id
                item.userName = data.userName
                // Tree nodes use getShowName, while getUserListByMember uses getShownName on user
                // entities.
                item.name = UserInfoUtil.getShowName(data)
                item.firstInitial = CharacterUtil.first(item.name)
                cacheDepartment.add(item)
            }
            //如果部门下有子部门，继续递归查找
            data.children?.let { children ->
                for (childs in children) {
                    findUserListWith(cacheDepartment, childs)
                }
            }
        }
    }

}
