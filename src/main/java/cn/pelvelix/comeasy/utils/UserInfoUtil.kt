/*
 * Turns user, friend and company-tree records into display names, chat user records and sorted
 * contact items, and keeps the signed-in user's record as JSON in shared preferences.
 * getSPUserInfo reads that record, and many methods use it for the current user id, company id and
 * token. syncSPUserInfo writes the record and calls changeHttpHeads when the token changes.
 * Address-book loading runs as a chain: getMyFriends posts friends to
 * LiveDataUtil.localAddressBookFriends, then on completion calls getMyAllColleaguse in select mode
 * or getMyColleagues otherwise, and each merges the friend list with colleague data.
 * getMyColleagues stores the company tree in localChildInfo and refills companyUsers, which the
 * count, department and local-user lookups later read.
 */
package cn.pelvelix.comeasy.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.pelvelix.comeasy.R
import cn.pelvelix.comeasy.bean.ChildCompanyInfo
import cn.pelvelix.comeasy.bean.CommonFriendInfo
import cn.pelvelix.comeasy.bean.CompanyUserList
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.bean.SyncFriends
import cn.pelvelix.comeasy.bean.UserInfoEntity
import cn.pelvelix.im.bean.ContactItemBean
import cn.pelvelix.im.bean.UserBean
import cn.pelvelix.im.room.entity.ChatUserInfoEntity
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.im.utils.MathUtil
import cn.pelvelix.material.widget.loading.LoadingDialogHelper
import cn.pelvelix.material.widget.toast.ToastUtils

import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.utils.RomUtils
import com.pelvelix.utils.SharedPreferencesUtils
import com.google.gson.Gson

import java.util.Collections
import java.util.regex.Pattern

/**
 * A singleton, so both fields below are shared by every caller and are written from inside the
 * HTTP result callbacks.
 */
object UserInfoUtil {

    /**
     * Root of the tree from the last company/getCompanyTree success, or null before that or when
     * the response had no data; getLocalCompanyUsersCount and getLocalDepartmentWith search it.
     */
    var localChildInfo: ChildCompanyInfo? =null
    /**
     * Users found at any depth of that tree; getMyColleagues clears it and packageUsersWith
     * refills it, and its size is the "-1" answer in getLocalCompanyUsersCount.
     */
    private val companyUsers = mutableSetOf<ContactItemBean>()//本地公司所有用户


    /**
     * Shows a name only for users in the relation set: mark name first, then real name. A null
     * input, missing userInfo, non-relation or two empty names all give "".
     */
    fun getShowName(syncUser: CommonFriendInfo?): String{
        syncUser?.userInfo?.let { userInfo->
            if(checkRelationWith(userInfo.userId)){
                if(!userInfo.markName.isNullOrEmpty()){
                    return userInfo.markName
                }
                if(!userInfo.realName.isNullOrEmpty()){
                    return userInfo.realName
                }
            }
        }

        return ""
    }

    /**
     * Precedence is mark name, stage name, real name, then nickname as the fallback even when it
     * is empty; e.g. markName "" and stageName "Lee" gives "Lee".
     */
    fun getShownName(userInfo: UserInfoEntity?): String {
        userInfo?: return ""
        if(!userInfo.markName.isNullOrEmpty()){
            return userInfo.markName
        }
        if(!userInfo.stageName.isNullOrEmpty()){
            return userInfo.stageName
        }
        if(!userInfo.realName.isNullOrEmpty()){
            return userInfo.realName
        }
        return userInfo.nickname
    }

    /**
     * Same fallback chain as getShownName but with real name ranked above stage name;
     * changeUsersWith uses it for friend contact names.
     */
    fun getFriendShownName(userInfo: UserInfoEntity?): String {
        userInfo?: return ""

        if(!userInfo.markName.isNullOrEmpty()){
            return userInfo.markName
        }
        if(!userInfo.realName.isNullOrEmpty()){
            return userInfo.realName
        }
        if(!userInfo.stageName.isNullOrEmpty()){
            return userInfo.stageName
        }
        return userInfo.nickname
    }

    /**
     * Order is mark, real, stage, nickname; unlike the two methods above, this returns "" rather
     * than the nickname when every field is empty.
     */
    fun getChatShownName(userInfo: UserBean?): String {
        userInfo?: return ""

        if(!userInfo.markName.isNullOrEmpty()){
            return userInfo.markName
        }
        if(!userInfo.realName.isNullOrEmpty()){
            return userInfo.realName
        }
        if(!userInfo.stageName.isNullOrEmpty()){
            return userInfo.stageName
        }
        if(!userInfo.nickname.isNullOrEmpty()){
            return userInfo.nickname
        }

        return ""
    }

    /**
     * Same order and empty-string result as the UserBean overload, for a UserInfoEntity.
     */
    fun getChatShownName(userInfo: UserInfoEntity?): String {
        userInfo?: return ""

        if(!userInfo.markName.isNullOrEmpty()){
            return userInfo.markName
        }
        if(!userInfo.realName.isNullOrEmpty()){
            return userInfo.realName
        }
        if(!userInfo.stageName.isNullOrEmpty()){
            return userInfo.stageName
        }
        if(!userInfo.nickname.isNullOrEmpty()){
            return userInfo.nickname
        }

        return ""
    }

    /**
     * Tree-node name in the order mark, stage, real, nickname; getShowNameWith below uses the same
     * order.
     */
    fun getShowName(childInfo: ChildCompanyInfo?): String {
        childInfo?: return ""

        return  if(!childInfo.markName.isNullOrEmpty())
                    childInfo.markName
                else if(!childInfo.stageName.isNullOrEmpty())
                    childInfo.stageName
                else if(!childInfo.realName.isNullOrEmpty())
                    childInfo.realName
                else
                    childInfo.nickname
    }

    fun syncSPUserInfo(userEntity: UserInfoEntity?) {
        // With no user, the stored record is removed first so changeHttpHeads rebuilds headers
        // with an empty token.
        if(userEntity == null){
            SharedPreferencesUtils.getInstance().clearParam("user_info")
            changeHttpHeads()
            return
        }

        // Must run before the write below, because it compares the new token with the record that
        // is still stored.
        val isChangeAccount = checkUserWithToken(userEntity)
        // Compares serialized JSON so the store and the userLiveData post happen only when some
        // field actually changed.
        if(!TextUtils.equals(Gson().toJson(userEntity), SharedPreferencesUtils.getInstance().userInfo)){
            SharedPreferencesUtils.getInstance().userInfo = Gson().toJson(userEntity)
            LiveDataUtil.userLiveData.postValue(userEntity)
        }
        /** token 变了，需要切换header的内容*/
        if(isChangeAccount){
            changeHttpHeads()
        }
    }

    /** token 有变化则需要刷新Header*/
    private fun checkUserWithToken(userEntity: UserInfoEntity?): Boolean {
        // A null entity counts as no change; true when nothing is stored yet or the token text
        // differs from the stored one.
        userEntity?: return false

        val sharedInfo = getSPUserInfo()
        if(sharedInfo == null){
            return true
        }
        if(!TextUtils.equals(userEntity.token, sharedInfo.token)){
            return true
        }

        return false
    }

    /**
     * Parses the stored JSON on every call, so each caller gets its own object; an empty or
     * missing value gives null.
     */
    fun getSPUserInfo(): UserInfoEntity? {
        val info = SharedPreferencesUtils.getInstance().userInfo
        if(!info.isNullOrEmpty()){
            val userInfo = Gson().fromJson(SharedPreferencesUtils.getInstance().userInfo, UserInfoEntity::class.java)
            return userInfo
        } else{
            return null
        }
    }

    fun checkRelationWith(userId: String?): Boolean {
        // Membership test against LiveDataUtil.allRelationIds; a null or empty id is never a
        // relation.
        if(userId.isNullOrEmpty()) return false

        return LiveDataUtil.allRelationIds.contains(userId)
    }

    /**
     * Null input gives null and an empty list gives an empty list; each showName follows
     * getShownName's order.
     */
    fun createChatUsersWith(dataList: MutableList<UserInfoEntity>?): MutableList<ChatUserInfoEntity>? {
        dataList?: return null
        val chatUsers= mutableListOf<ChatUserInfoEntity>()
        dataList.forEach {userInfo->
            chatUsers.add(ChatUserInfoEntity()
                .apply {
                    userId = userInfo.userId
                    markName = userInfo.markName
                    avatar = userInfo.avatar
                    showName = getShownName(userInfo)
                })
        }

        return chatUsers
    }

    fun createChatUserWithAccount():ChatUserInfoEntity?{
        // No stored user means no chat record for the account.
        val user = getSPUserInfo() ?: return null
        return ChatUserInfoEntity()
            .apply {
                userId = user.userId
                avatar = user.avatar
                markName = user.markName
                showName = getShownName(user)
            }
    }

    /**
     * Builds "user" items named by getFriendShownName, takes firstInitial from that name and sorts
     * with PinyinComparator; a null list gives an empty one.
     */
    fun changeUsersWith(userInfos: List<UserInfoEntity>?): MutableList<ContactItemBean> {
        val contactList = mutableListOf<ContactItemBean>()

        userInfos?.forEach {userInfo->
            ContactItemBean().apply {
                avatar = userInfo.avatar
                name = getFriendShownName(userInfo)
                msUserId = userInfo.msUserId
                userName = userInfo.username
                nickname = userInfo.nickname
                // stageName falls back to realName, e.g. stageName null and realName "Wang" stores
                // "Wang".
                stageName = if(userInfo.stageName.isNullOrEmpty()) userInfo.realName else userInfo.stageName
                realName = userInfo.realName
                markName = userInfo.markName
                id = userInfo.userId
                type = "user"
                firstInitial = CharacterUtil.first(this.name)
                contactList.add(this)
            }
        }
        Collections.sort(contactList, PinyinComparator())

        return contactList
    }

    /**
     * Collects user ids from Room records: a company adds its own userIds, then recurses into its
     * departments; a department adds its users, then recurses into its child departments. Any
     * other type adds nothing.
     */
    private fun addUserId(list:HashSet<String>, id: String, type: String) {
        if(type == "company"){
            val companyInfo = ContactRoomHelper.getInstance().getCompanyInfoWith(id)
            companyInfo?.userIds?.let {
                list.addAll((it))
            }
            companyInfo?.departmentIds?.let {
                it.forEach {
                    addUserId(list, it, "department")
                }
            }
        }
        else if(type == "department"){
            val departmentInfo = ContactRoomHelper.getInstance().getDepartmentInfoWith(id)
            departmentInfo?.userIds?.let {
                list.addAll(it)
            }

            departmentInfo?.childDepartmentIds?.let {
                it.forEach {
                    addUserId(list, it, "department")
                }
            }
        }
    }

    /**
     * Depth-first over departments; a department id with no stored record is skipped by
     * return@forEach, which moves on to the next id without ending the walk.
     */
    private fun getUserIdsWithDepartmentIds(departmentIds: MutableList<String>?,
                                    userIds: HashSet<String>) {
        departmentIds?.forEach {departmentId->
            val departmentInfo = ContactRoomHelper.getInstance().getDepartmentInfoWith(departmentId) ?: return@forEach
            if(!departmentInfo.userIds.isNullOrEmpty()){
                userIds.addAll(departmentInfo.userIds)
            }
            getUserIdsWithDepartmentIds(departmentInfo.childDepartmentIds, userIds)
        }
    }

    fun checkPassword(postCode: String?): Boolean {
        // Requires 6 to 18 characters with at least one lowercase letter, one uppercase letter and
        // one digit: "Abc123" passes, "abc123" fails. A null input becomes the text "null", which
        // fails.
        return Pattern.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,18}\$", postCode.toString())
    }

    fun changeHttpHeads() {
        // Rebuilds the whole header map on each call: the stored token or "", both channel ids,
        // and the device ROM name, then hands it to HttpManager.
        val map = HashMap<String, String>()
        map.put("token", getSPUserInfo()?.token?:"")
        map.put("appChannelId", EasyConstant.appChannelId)
        map.put("dataChannelId", EasyConstant.datachannelId)

        val mobile = RomUtils.getRomInfo()
        map.put("deviceRom", mobile.name)
        HttpManager.getIns()
            .changeHeads(map)
    }

    fun packageChatUserInfoWith(itemBean: ContactItemBean?):ChatUserInfoEntity{
        // A null item gives an empty record rather than null.
        return ChatUserInfoEntity()
            .apply {
                itemBean?.let {bean->
                    this.userId = bean.id
                    this.markName = bean.markName
                    this.showName = bean.name
                    this.avatar = bean.avatar
                }
            }
    }

    /**
    @return 未读个数
     */
    fun getReceiveAddFriendsRemind(): Int {
        val count = getSPUserInfo()?.let {
            // The key is the current userId plus a fixed suffix with default 0, and having no
            // stored user also gives 0.
            SharedPreferencesUtils.getInstance().getParam(it.userId + "_SP_RECEIVE_ADD_FRIENDS_COUNT", 0) as Int
        }?:0
        return count
    }

    /**
     *    保存到本地，与当前用户Id关联
     */
    fun setApplyFriendCount(count: Int) {
        // Saved only when a user is stored, but the LiveData post below happens in every case.
        getSPUserInfo()?.let { userInfo->
            SharedPreferencesUtils.getInstance().setParam(userInfo.userId + "_SP_RECEIVE_ADD_FRIENDS_COUNT", count)
        }

        LiveDataUtil.remindApplyFriendCount.postValue(count)
    }

    fun getAddressBookAll(context: Context?) {
        // Normal mode: friends, then the company tree merged into localAddressBookAll.
        getMyFriends(false, context)
    }

    fun getAddressBookSelectAll(context: Context) {
        // Select mode: friends, then all companies' colleagues merged into localSelectAllUsers.
        getMyFriends(true, context)
    }

    fun getLocalCompanyUsersCount(list: List<ContactItemBean>?, id: String?): Int {
        var count = 0
        // A null id counts the "user" items in the given list and ignores headers and departments.
        if(id == null){
            list?.forEach {
                if(it.type == "user")
                    count++
            }
        }
        else if(id == "-1"){
            // "-1" means the whole local company, so the count is the size of companyUsers.
            count = companyUsers.size
        }
        else{
            // Copy target for the matched node; it stays empty when there is no match or no tree,
            // so an unknown id counts 0.
            val childInfo = ChildCompanyInfo()
            localChildInfo?.let {
                findChildInfoWith(id, it, childInfo)
            }
            val allUserIds = mutableSetOf<String>()
            // Collecting into a set counts a user once even if it appears under two departments.
            findAllUsersWith(childInfo, allUserIds)
            count = allUserIds.size
        }

        return count
    }

    private fun findAllUsersWith(childInfo: ChildCompanyInfo, allUserIds:MutableSet<String>) {
        // Descends only through "department" nodes; users under any other node type are not
        // counted.
        childInfo.children?.forEach {child->
            if(child.type == "user") {
                allUserIds.add(child.id)
            }
            else if(child.type == "department") {
                findAllUsersWith(child, allUserIds)
            }
        }
    }

    /**
     * Walks the whole tree without stopping at a match and does not descend into a matched node,
     * so if an id occurs more than once, the last match in depth-first order wins.
     */
    private fun findChildInfoWith(id: String, data: ChildCompanyInfo, childInfo: ChildCompanyInfo) {
        if(id == data.id){
            childInfo.id = data.id
            childInfo.name = data.name
            childInfo.type = data.type
            childInfo.children = data.children
        }
        else{
            data.children?.forEach {
                findChildInfoWith(id, it, childInfo)
            }
        }

    }


    fun getSelectCompanyData(context: Context?) {
        // Fetches all companies' colleagues without first refreshing friends, so the merge uses
        // whatever friend list is already posted.
        getMyAllColleaguse(context)
    }

    private fun getMyAllColleaguse(context: Context?) {
        // Maps each company header item to its user items; onComplete reads it after onSuccess has
        // filled it.
        val allClounmFriends = mutableMapOf<ContactItemBean, MutableList<ContactItemBean>>()

        HttpManager.Builder().url("user/getAllCompanyUserList")
            .param("showPerson", 1)
            .build().postAnsy(object : OnResultListener<BaseResultBean<List<CompanyUserList>>>() {
                override fun onSuccess(result: BaseResultBean<List<CompanyUserList>>?) {
                    super.onSuccess(result)
                    if(result == null){
                        return;
                    }
                    // Only code 20000 is handled as success; any other code shows the server
                    // message as a toast.
                    if(result.code == 20000) {
                        result.data?.forEach { user ->
                            val companyInfo = ContactItemBean()
                                .apply {
                                    type = "company"
                                    header = true
                                    name = user.companyName
                                    id = user.companyId
                                    // The signed-in user's own company starts expanded, and its
                                    // users inherit isExpand below.
                                    if(TextUtils.equals(getSPUserInfo()?.companyId, user.companyId))
                                        isExpand = true
                                }

                            val userList = mutableListOf<ContactItemBean>()
                            user.userList?.forEach {
                                val userItem = ContactItemBean()
                                    .apply {
                                        type = "user"
                                        id = it.userId
                                        msUserId = it.msUserId
                                        stageName = if(it.stageName.isNullOrEmpty()) it.realName else it.stageName
                                        userName = it.username
                                        realName = it.realName
                                        markName = it.markName
                                        nickname = it.nickname
                                        avatar = it.avatar
                                        if(companyInfo.isExpand){
                                            isExpand = true
                                        }
                                        this.name = UserInfoUtil.getShownName(it)
                                        firstInitial = CharacterUtil.first(this.name)
                                        companyId = user.companyId
                                        uccId = it.uccId
                                    }
                                userList.add(userItem)
                            }
                            allClounmFriends.put(companyInfo, userList)
                        }
                        // Posts a copy of the map, so observers do not get the local map that the
                        // merge later reads.
                        LiveDataUtil.localAddressBookSelectCompany.postValue(HashMap(allClounmFriends))
                    } else{
                        ToastUtils.showShort(result?.message)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                // If onSuccess did not fill allClounmFriends, the merge below yields only the
                // friend users.
                override fun onComplete() {
                    super.onComplete()

                    /** 合并所有联系人，获得集合*/
                    val allFriends = mutableListOf<ContactItemBean>()
                    LiveDataUtil.localAddressBookFriends.value?.forEach {
                        if(it.type == "user") {
                            allFriends.add(it?:return@forEach)
                        }
                    }
                    /** 按公司合并同事*/
                    allClounmFriends.keys.forEach {company->
                        allClounmFriends.get(company)?.forEach {friend->
                            checkNeedAddUser(allFriends, friend, company)
                        }
                    }

                    /** 排序*/
                    Collections.sort(allFriends, PinyinComparator())
                    // Posts only when MathUtil.equalLists reports a difference, which avoids
                    // redundant observer updates.
                    if(!MathUtil.equalLists(LiveDataUtil.localSelectAllUsers.value, allFriends)){
                        LiveDataUtil.localSelectAllUsers.postValue(allFriends)
                    }

                    // Hides the page loading dialog on the given context, if there is one.
                    context?.let {
                        LoadingDialogHelper.hidePageLoading(it)
                    }
                }
            })
    }

    /**
     * Matches by id: a new id is appended. An existing id is replaced only when the colleague
     * belongs to the signed-in user's company, so that company's entry wins over a friend's or
     * another company's. The scan keeps the last match.
     */
    private fun checkNeedAddUser(cacheAll: MutableList<ContactItemBean>, userItem: ContactItemBean, companyInfo: ContactItemBean) {
        var findFriend:ContactItemBean? = null
        cacheAll.forEach {
            if(it.id == userItem.id){
                findFriend = it
            }
        }
        if(findFriend == null){
            cacheAll.add(userItem)
        }
        else if(getSPUserInfo()?.companyId == companyInfo.id){
            cacheAll.remove(findFriend)
            cacheAll.add(userItem)
        }
    }

    private fun getMyColleagues(context: Context?){
        // Fetches the tree with people included; onSuccess fills the local caches and onComplete
        // merges them with friends.
        HttpManager.Builder().url("company/getCompanyTree")
            .param("showPerson", 1)
            .build().postAnsy(object : OnResultListener<BaseResultBean<ChildCompanyInfo>>() {
                override fun onSuccess(result: BaseResultBean<ChildCompanyInfo>?) {
                    super.onSuccess(result)
                    // localChildInfo is replaced before companyUsers is cleared and refilled, so
                    // both caches come from the same tree.
                    localChildInfo = result?.data
                    companyUsers.clear()
                    getColleaguesFrom(localChildInfo)
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()
                    // LinkedHashSet keeps friends first and in their posted order until the sort
                    // below.
                    val allFriends = LinkedHashSet<ContactItemBean>()
                    LiveDataUtil.localAddressBookFriends.value?.let {
                        allFriends.addAll(it)
                    }
                    // Adds only company users whose id is not already a friend, so here a friend's
                    // entry wins, unlike the select-mode merge.
                    companyUsers.forEach {inner->
                        var isInclude = false
                        allFriends.forEach {
                            if(inner.id == it.id){
                                isInclude = true
                            }
                        }
                        if(isInclude == false) {
                            allFriends.add(inner)
                        }
                    }
                    val allList = allFriends.toMutableList()
                    Collections.sort(allList, PinyinComparator())
                    if(!MathUtil.equalLists(LiveDataUtil.localAddressBookAll.value, allList)){
                        LiveDataUtil.localAddressBookAll.postValue(allList)
                    }

                    context?.let {
                        LoadingDialogHelper.hidePageLoading(it)
                    }
                }
            })
    }

    /**
     * Returns the matched node's direct child departments as folder items, followed by its sorted
     * direct users. The list is empty when the id is null, the tree is not loaded or nothing
     * matches.
     */
    fun getLocalDepartmentWith(id: String?): MutableList<ContactItemBean> {
        val departmentUsers = mutableListOf<ContactItemBean>()
        id?.let {
            findUserWithDepartmentId(it,localChildInfo, departmentUsers)
        }

        return departmentUsers
    }

    private fun findUserWithDepartmentId(id: String,
                                         childInfo: ChildCompanyInfo?,
                                         localInfos: MutableList<ContactItemBean> ) {
        childInfo?:return

        // A matched node is not searched further, but other branches still are, so a repeated id
        // appends its children again.
        if(childInfo.id == id){
            childInfo.children?.forEach {departmentOrUser->
                if(departmentOrUser.type == "department"){
                    val departmentItem = ContactItemBean()
                        .apply {
                            this.id = departmentOrUser.id
                            this.name = departmentOrUser.name
                            this.type = departmentOrUser.type
                            this.iconResource = R.mipmap.open_folder_icon
                        }
                        localInfos.add(departmentItem)
                }
            }
            localInfos.addAll(getUsersWith(childInfo))
        }
        else{
            childInfo.children?.forEach {
                findUserWithDepartmentId(id, it, localInfos)
            }
        }
    }

    /**
     * Works only for a company root: company-level users, then for each top-level department a
     * header, folder items for its child departments and its direct users. Deeper levels are not
     * flattened; any other root posts an empty list when the cached list differs.
     */
    private fun getColleaguesFrom(data: ChildCompanyInfo?) {
        val groups = mutableListOf<ContactItemBean>()

        if(data != null && data.type == "company"){
            groups.addAll(getUsersWith(data))

            data.children?.forEach {
                if(it.type == "department"){
                    val department = ContactItemBean()
                        .apply {
                            id = it.id
                            userName = it.userName
                            name = it.name
                            type = it.type
                            header = true
                        }
                    groups.add(department)

                    it.children?.forEach {departmentOrUser->
                        if(departmentOrUser.type == "department"){
                            val departmentItem = ContactItemBean()
                                .apply {
                                    id = departmentOrUser.id
                                    name = departmentOrUser.name
                                    this.name = departmentOrUser.name
                                    type = departmentOrUser.type
                                    iconResource = R.mipmap.open_folder_icon
                                }
                            groups.add(departmentItem)
                        }
                    }

                    groups.addAll(getUsersWith(it))
                }
            }
        }
        // Runs for any root, so companyUsers gets users from every depth even when the grouped
        // list above stays empty.
        packageUsersWith(data)
        if(!MathUtil.equalLists(groups, LiveDataUtil.localAddressBookCompany.value)){
            LiveDataUtil.localAddressBookCompany.postValue(groups)
        }
    }

    /**
     * Only direct "user" children are included, sorted with PinyinComparator; departments and
     * deeper users are ignored.
     */
    private fun getUsersWith(data: ChildCompanyInfo?): MutableList<ContactItemBean> {
        val users = mutableListOf<ContactItemBean>()
        data?.children?.forEach {
            if(it.type == "user"){
                ContactItemBean()
                    .apply {
                        type = it.type
                        msUserId = it.msUserId
                        id = it.id
                        stageName = if(it.stageName.isNullOrEmpty()) it.realName else it.stageName
                        userName = it.userName
                        realName = it.realName
                        markName = it.markName
                        nickname = it.nickname
                        avatar = it.avatar
                        name = getShowNameWith(it)
                        firstInitial = CharacterUtil.first(this.name)
                        users.add(this)
                    }
            }
        }
        Collections.sort(users, PinyinComparator())
        return users
    }

    /**
     * Depth-first collection of every user node into companyUsers; it does not clear the set
     * itself, because getMyColleagues clears it before the first call.
     */
    private fun packageUsersWith(data: ChildCompanyInfo?) {
        data?:return
        data.children?.forEach {
            if(it.type == "user"){
                ContactItemBean()
                    .apply {
                        type = it.type
                        id = it.id
                        msUserId = it.msUserId
                        stageName = if(it.stageName.isNullOrEmpty()) it.realName else it.stageName
                        userName = it.userName
                        realName = it.realName
                        markName = it.markName
                        nickname = it.nickname
                        avatar = it.avatar
                        name = getShowNameWith(it)
                        firstInitial = CharacterUtil.first(this.name)
                        companyUsers.add(this)
                    }

            }
            // Nodes without children end the branch; others are searched recursively whatever
            // their type.
            if(it.children.isNullOrEmpty()){
                return@forEach
            }
            packageUsersWith(it)
        }
    }

    /**
     * Same order as getShowName(ChildCompanyInfo), but it can return a null nickname, which then
     * reaches CharacterUtil.first.
     */
    private fun getShowNameWith(childCompanyInfo: ChildCompanyInfo): String?{
        return if(!childCompanyInfo.markName.isNullOrEmpty())
                    childCompanyInfo.markName
                else if(!childCompanyInfo.stageName.isNullOrEmpty())
                    childCompanyInfo.stageName
                else if(!childCompanyInfo.realName.isNullOrEmpty())
                    childCompanyInfo.realName
                else childCompanyInfo.nickname
    }

    /**
     * isSelectMode only chooses which colleague fetch runs in onComplete after the friend list.
     */
    private fun getMyFriends(isSelectMode: Boolean, context: Context?) {
        HttpManager.Builder().url("friend/getFriendList")
            .build().postAnsy(object : OnResultListener<BaseResultBean<SyncFriends>>() {
                override fun onSuccess(result: BaseResultBean<SyncFriends>?) {
                    super.onSuccess(result)

                    result?.data?.dataList?.let {array->
                        for (entity in array){
                            // Logs every friend entry as full JSON under the "testselect" tag.
                            Log.i("testselect", "getFriendList.item:" + Gson().toJson(entity))
                        }
                    }

                    // Missing data yields an empty list, which is posted over a non-empty friend
                    // list because the lists then differ.
                    val newFriends = changeUsersWith(result?.data?.dataList)
                    if(!MathUtil.equalLists(newFriends, LiveDataUtil.localAddressBookFriends.value)){
                        LiveDataUtil.localAddressBookFriends.postValue(newFriends)
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                }

                override fun onComplete() {
                    super.onComplete()

                    if(isSelectMode)
                        getMyAllColleaguse(context)
                    else
                        getMyColleagues(context)
                }
            })
    }

    fun getLocalCompanyUsers(): MutableList<ContactItemBean> {
        // Returns a copy, so callers can change the list without touching the shared set.
        return companyUsers.toMutableList()
    }

    fun checkIsCreaterWith(uuid: String?): Boolean {
        // Compares with the stored user's msUserId, not userId; an empty id or no stored user
        // gives false.
        if(!uuid.isNullOrEmpty()){
            if(getSPUserInfo()?.msUserId == uuid){
                return true
            }
        }
        return false
    }

}
