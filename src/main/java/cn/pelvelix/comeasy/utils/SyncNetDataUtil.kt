/*
 * Keeps local contact data in step with the server: one method fetches the pending
 * friend-application count and posts it to a LiveData, and the others merge an organisation tree
 * into the Room store through ContactRoomHelper. syncCompanyWith is the entry point for the tree
 * and sends each node by its type string to a handler. Each handler builds a fresh entity, looks
 * up the stored row by id, and inserts or updates it. The company and department handlers then
 * call syncCompanyWith on every child, so the tree is written depth-first with each parent before
 * its children, while "user" nodes end the recursion.
 */
package cn.pelvelix.comeasy.utils

import android.text.TextUtils

import cn.pelvelix.comeasy.bean.ChildCompanyInfo
import cn.pelvelix.comeasy.bean.FriendApplyBean
import cn.pelvelix.comeasy.bean.SyncFriends
import cn.pelvelix.im.room.entity.CompanyInfoEntity
import cn.pelvelix.im.room.entity.DepartmentInfoEntity
import cn.pelvelix.im.room.entity.PositionInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener

/**
 * @projectName: ComEasy-android
 * @package: cn.pelvelix.comeasy.utils
 * @description: 同步网络数据
 */
object SyncNetDataUtil {
    /**
     * 获取好友申请列表，更新待处理的好友申请数量
     */
    fun getApplyFriendSize() {
        // The request is sent asynchronously; the callbacks below run later, and this method
        // returns at once.
        val mBuilder = HttpManager.Builder()
        mBuilder.url("friend/getApplyList").build()
            .postAnsy(object : OnResultListener<BaseResultBean<FriendApplyBean>?>() {
                override fun onSuccess(result: BaseResultBean<FriendApplyBean>?) {
                    super.onSuccess(result)
                    // Only a response whose code equals 20000 is used; other codes, a null result
                    // and a null data field are dropped without any message.
                    if (result?.code == 20000) {
                        val data = result.data
                        if (data != null) {
                            val count = data.dataCount
                            // postValue lets the count be published from the callback thread; if
                            // several posts land before the main thread runs, observers see only
                            // the latest value.
                            LiveDataUtil.remindApplyFriendCount.postValue(count)
                        }
                    }
                }

                override fun onError(code: Int, message: String) {
                    super.onError(code, message)
                    // Failures are shown to the user as a short toast carrying the error message.
                    ToastUtils.showShort(message)
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * 增量同步组织架构
     * @param companyInfoItem
     */
    fun syncCompanyWith(companyInfoItem: ChildCompanyInfo?) {
        // A null node and any type other than "company", "department" or "user" are ignored, so an
        // unknown node and its whole subtree are skipped.
        if (companyInfoItem != null) {
            if (TextUtils.equals(companyInfoItem.type, "company")) {
                dealCompanyWithInfo(companyInfoItem)
            } else if (TextUtils.equals(companyInfoItem.type, "department")) {
                dealCompanyWithDepartment(companyInfoItem)
            } else if (TextUtils.equals(companyInfoItem.type, "user")) {
                // "user" nodes are stored as positions, and this branch never descends into their
                // children.
                dealCompanyWithPosition(companyInfoItem)
            }
        }
    }

    /**
     * 处理职位信息
     *
     * @param it
     */
    private fun dealCompanyWithPosition(it: ChildCompanyInfo) {
        val positionInfoEntity = PositionInfoEntity()
        positionInfoEntity.positionId = it.id
        // The name is set only when non-empty, so a nameless node leaves the entity's default name
        // in place.
        if (!it.name.isNullOrEmpty())
            positionInfoEntity.name = it.name
        val childInfo: ChildCompanyInfo? = getChildInfoWith(it.children)
        if (childInfo != null) {
            if (!childInfo.positionIds.isNullOrEmpty())
                positionInfoEntity.childPositionIds = childInfo.positionIds
            if (!childInfo.userIds.isNullOrEmpty())
                positionInfoEntity.userIds = childInfo.userIds
        }

        // The lookup by id decides between insert and update; two nodes with the same id end up in
        // one row, and the later one wins.
        val localPositionInfo =
            ContactRoomHelper.getInstance().getPositionInfoWith(positionInfoEntity.positionId)
        if (localPositionInfo == null) {
            ContactRoomHelper.getInstance().insertPositionInfo(positionInfoEntity)
        } else {
            // The comparison uses the entities' equals, so a stored row equal to the fresh entity
            // causes no write. On update the id lists are copied over unconditionally, while the
            // stored name is kept when the incoming name is empty.
            if (localPositionInfo != positionInfoEntity) {
                localPositionInfo.userIds = positionInfoEntity.userIds
                localPositionInfo.childPositionIds = positionInfoEntity.childPositionIds
                if (!positionInfoEntity.name.isNullOrEmpty()) {
                    localPositionInfo.name = positionInfoEntity.name
                }
                ContactRoomHelper.getInstance().updatePositionInfo(localPositionInfo)
            }
        }
    }

    /**
     * 处理部门信息
     *
     * @param it
     */
    private fun dealCompanyWithDepartment(it: ChildCompanyInfo) {
        val departmentInfoEntity = DepartmentInfoEntity()
        departmentInfoEntity.departmentId = it.id
        if (!it.name.isNullOrEmpty())
            departmentInfoEntity.name = it.name
        val childInfo: ChildCompanyInfo? = getChildInfoWith(it.children)

        if (childInfo != null) {
            if (!childInfo.departmentIds.isNullOrEmpty())
                departmentInfoEntity.childDepartmentIds = childInfo.departmentIds
            if (!childInfo.positionIds.isNullOrEmpty())
                departmentInfoEntity.positionIds = childInfo.positionIds
            if (!childInfo.userIds.isNullOrEmpty())
                departmentInfoEntity.userIds = childInfo.userIds
        }

        // This uses the same insert-or-update rule as positions. On update the child departments,
        // positions and users are replaced, and the name only when the incoming one is non-empty.
        val localDepartmentInfo =
            ContactRoomHelper.getInstance().getDepartmentInfoWith(departmentInfoEntity.departmentId)
        if (localDepartmentInfo == null) {
            ContactRoomHelper.getInstance().insertDepartmentInfo(departmentInfoEntity)
        } else {
            if (localDepartmentInfo != departmentInfoEntity) {
                localDepartmentInfo.userIds = departmentInfoEntity.userIds
                localDepartmentInfo.childDepartmentIds = departmentInfoEntity.childDepartmentIds
                if (!departmentInfoEntity.name.isNullOrEmpty()) {
                    localDepartmentInfo.name = departmentInfoEntity.name
                }
                localDepartmentInfo.positionIds = departmentInfoEntity.positionIds
                ContactRoomHelper.getInstance().updateDeparmentInfo(localDepartmentInfo)
            }
        }

        // Children are synced only after this department has been written, so each child is stored
        // after its parent row exists.
        val children = it.children
        if (children != null) {
            for (chirldInfo in children) {
                syncCompanyWith(chirldInfo)
            }
        }
    }

    /**
     * 处理公司信息
     *
     * @param it
     */
    private fun dealCompanyWithInfo(it: ChildCompanyInfo) {
        val companyInfoEntity = CompanyInfoEntity()
        companyInfoEntity.companyId = it.id
        if (!it.name.isNullOrEmpty())
            companyInfoEntity.name = it.name
        val childInfo: ChildCompanyInfo? = getChildInfoWith(it.children)

        if (childInfo != null) {
            if (!childInfo.companyIds.isNullOrEmpty())
                companyInfoEntity.childCompanyIds = childInfo.companyIds
            if (!childInfo.departmentIds.isNullOrEmpty())
                companyInfoEntity.departmentIds = childInfo.departmentIds
            if (!childInfo.positionIds.isNullOrEmpty())
                companyInfoEntity.positionIds = childInfo.positionIds
            if (!childInfo.userIds.isNullOrEmpty())
                companyInfoEntity.userIds = childInfo.userIds
        }

        // This uses the same insert-or-update rule as positions. For a company, the child
        // companies, departments, positions and users are all replaced on update.
        val localCompanyInfo =
            ContactRoomHelper.getInstance().getCompanyInfoWith(companyInfoEntity.companyId)
        if (localCompanyInfo == null) {
            ContactRoomHelper.getInstance().insertCompanyInfo(companyInfoEntity)
        } else {
            if (localCompanyInfo != companyInfoEntity) {
                localCompanyInfo.userIds = companyInfoEntity.userIds
                localCompanyInfo.childCompanyIds = companyInfoEntity.childCompanyIds
                if (!companyInfoEntity.name.isNullOrEmpty()) {
                    localCompanyInfo.name = companyInfoEntity.name
                }
                localCompanyInfo.departmentIds = companyInfoEntity.departmentIds
                localCompanyInfo.positionIds = companyInfoEntity.positionIds
                ContactRoomHelper.getInstance().updateCompanyInfo(localCompanyInfo)
            }
        }

        // Recursion depth follows the depth of the tree, so a very deep hierarchy grows the call
        // stack by one frame pair per level.
        val children = it.children
        if (children != null) {
            for (chirldInfo in children) {
                syncCompanyWith(chirldInfo)
            }
        }
    }

    private fun getChildInfoWith(childInfo: List<ChildCompanyInfo>?): ChildCompanyInfo? {
        return null
    }

    fun syncFriendWith(data: SyncFriends?) {
    }

    private fun dealFriendInfoWith(data: SyncFriends) {

    }
}
