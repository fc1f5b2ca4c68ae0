package cn.pelvelix.im

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import cn.pelvelix.common.mvvm.livedata.SuperLiveDataManager
import cn.pelvelix.common.mvvm.livedata.setOneOff
import cn.pelvelix.im.bean.BaseMessage
import cn.pelvelix.im.bean.GroupEvent
import cn.pelvelix.im.bean.MemberNickName
import cn.pelvelix.im.bean.PushChatMessageBean
import cn.pelvelix.im.bean.ReadBean
import cn.pelvelix.im.bean.UploadFile
import cn.pelvelix.im.constraint.ContentType
import cn.pelvelix.im.constraint.IMConstant
import cn.pelvelix.im.constraint.MessageOpt
import cn.pelvelix.im.constraint.MessageType
import cn.pelvelix.im.interfaces.ManagerInterface
import cn.pelvelix.im.room.entity.ChatIndexEntity
import cn.pelvelix.im.room.entity.GroupInfoEntity
import cn.pelvelix.im.room.helper.ChatIndexHelper
import cn.pelvelix.im.room.helper.ChatMessageHelper
import cn.pelvelix.im.room.helper.ChatUserInfoHelper
import cn.pelvelix.im.room.helper.ContactRoomHelper
import cn.pelvelix.im.room.helper.GroupInfoHelper
import cn.pelvelix.im.room.helper.GroupUserRelationHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import com.pelvelix.utils.ContextUtils
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The IM singleton: it hands out the Room helpers, knows the signed-in IM user, uploads files and
 * keeps the WebSocket to the IM server, storing what arrives in Room and telling the screens.
 *
 * Protocol (one JSON object per text frame; field names are those of [BaseMessage]):
 *
 * Server -> client
 * - `{"order":"CNRSP","code":"200","token":"<connection token>"}` right after the socket opens.
 * - `{"order":"REG","code":"200","msg":"..."}` answers the registration ("200" = success).
 * - `{"order":"SUB","code":"200"}` answers the subscription.
 * - `{"order":"RECV","sendUUID":"<id>","topic":"<topic>","datas":[item, ...]}` pushes events. Each
 *   item has the fields of [PushChatMessageBean]: `messageId, topic, action, type, targetId,
 *   senderUserId, messageType, messageContent, createTime, status, extraContent` (all present;
 *   `extraContent` is a JSON string, "" when empty). `type` is [MessageType]: 1 system, 2 single chat, 3 group.
 *   For a single chat `targetId` is the receiver's conversation partner (the sender), for a group
 *   the group id.
 *   - chat message: type 2 or 3, `action` "" or "sendMessage": stored in Room (sendStatus 2), the
 *     conversation's row (made if missing) shows it and its unread count goes up by one (not for
 *     the user's own messages).
 *   - read receipt: `action` "readMessage", `extraContent` `{"messageId":[...],"type":2|3,
 *     "readUserIds":[...]}`: the messages get remoterReadStatus 1 (and the read users, in groups).
 *   - group event: type 3, `action` one of "addGroup", "addGroupUser", "updateGroup",
 *     "updateGroupUser", "deleteGroupUser", "quitGroup", "dissolveGroup"; `extraContent` is the
 *     event `{"groupId","groupName","name","icon","avatar","groupMarkname","createUserId",
 *     "userId","updateUserId","userIdList":[...],"groupNickname"}` (fields as they apply;
 *     "updateGroup" carries the group's current "name" and "avatar", "deleteGroupUser" and
 *     "quitGroup" the removed "userIdList" / "userId", "updateGroupUser" the member's "userId"
 *     and "groupNickname"): the local group, member nickname and a notice message in the group
 *     chat are updated.
 *   - system notice: type 1 (`action` e.g. "applyCompany", "inviteCompany"): the system row of
 *     the conversation list is updated and [SuperLiveDataManager.receiveSystem] gets the item,
 *     marked `"sendType":"system"` as SystemMessageActivity reads it.
 *   Every chat message and group event item is then posted, as JSON, to
 *   [SuperLiveDataManager.receiveConversation], where the conversation list syncs the row.
 *
 * Client -> server
 * - `{"order":"REG","token":"<connection token>","userID":"<msUserId>","dataChannelID":"<id>"}`
 *   after CNRSP.
 * - `{"order":"SUB","userID":"<msUserId>","dataChannelID":"<id>"}` after a successful REG.
 * - `{"order":"ACK","token":"<connection token>","sendUUID":"<sendUUID of the RECV>"}` once the
 *   items of a RECV frame are stored.
 * - `{"order":"UNSUB","userID":"<msUserId>","dataChannelID":"<id>"}` before the client closes a
 *   registered socket (another user signs in).
 * A socket that fails is opened again after 5 seconds while auto connect is on.
 */
object WebserviceManager : ManagerInterface {

    private const val TAG = "WebserviceManager"
    private const val PREFS = "im_webservice"
    private const val KEY_USER_ID = "ms_user_id"
    private const val RECONNECT_DELAY_MS = 5_000L
    private const val ACTION_SEND = "sendMessage"
    private const val ACTION_READ = "readMessage"

    /**
     * Each helper is created once; the properties and the get functions return these same
     * instances.
     */
    private val chatIndexHelperInstance = ChatIndexHelper()
    private val chatMessageHelperInstance = ChatMessageHelper()
    private val chatUserInfoHelperInstance = ChatUserInfoHelper()
    private val groupInfoHelperInstance = GroupInfoHelper()
    private val groupUserRelationHelperInstance = GroupUserRelationHelper()

    private val gson = Gson()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** One thread handles every frame, so Room writes keep the order the server sent them in. */
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "im_socket_thread").apply { isDaemon = true } }
    /**
     * With a ping every 30 seconds, OkHttp fails a socket whose pong does not arrive, and
     * onFailure then schedules the reconnect.
     */
    private val client by lazy { OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build() }

    private var socketUrl: String? = null
    private var dataChannelId: String? = null
    private var currentUserId: String? = null
    private var token: String? = null
    private var webSocket: WebSocket? = null
    private var registered = false
    private var autoConnect = true

    /** Counts sockets, so the callbacks of a replaced socket are ignored. */
    private var generation = 0

    val chatIndexHelper: ChatIndexHelper
        @JvmName("chatIndexHelper") get() = chatIndexHelperInstance

    val chatUserInfoHelper: ChatUserInfoHelper
        @JvmName("chatUserInfoHelper") get() = chatUserInfoHelperInstance

    val groupUserRelationHelper: GroupUserRelationHelper
        @JvmName("groupUserRelationHelper") get() = groupUserRelationHelperInstance

    /** The signed-in IM user (msUserId), "" before anyone has connected. */
    val userId: String
        /**
         * Renamed for the same reason: getUserId() is declared below.
         */
        @JvmName("userId") get() = getUserId()

    fun getChatIndexHelper(): ChatIndexHelper = chatIndexHelperInstance

    fun getChatMessageHelper(): ChatMessageHelper = chatMessageHelperInstance

    fun getChatUserInfoHelper(): ChatUserInfoHelper = chatUserInfoHelperInstance

    fun getGroupInfoHelper(): GroupInfoHelper = groupInfoHelperInstance

    fun getGroupUserRelationHelper(): GroupUserRelationHelper = groupUserRelationHelperInstance

    fun getUserId(): String {
        // Preferences are read only while no user is cached. Without a context the value stays
        // null and "" is returned.
        if (currentUserId.isNullOrEmpty()) {
            currentUserId = ContextUtils.getContext()
                ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                ?.getString(KEY_USER_ID, "")
        }
        return currentUserId ?: ""
    }

    fun getGroupInfoWith(groupId: String?): GroupInfoEntity? = groupInfoHelperInstance.getGroupInfoWith(groupId)

    fun getGroupInfoLiveWith(groupId: String?): LiveData<GroupInfoEntity>? =
        groupInfoHelperInstance.getGroupInfoLive(groupId)

    /** Clears the unread mark of the system notices row; runs off the main thread. */
    fun resetSystemRemindCount() {
        // The user is read on the calling thread, before the work moves to the socket thread.
        val owner = getUserId()
        worker.execute { chatIndexHelperInstance.resetSystemRemind(owner) }
    }

    /** Uploads a file as the multipart field "files" to common/attachment. */
    fun uploadFileServer(path: String?, listener: OnResultListener<BaseResultBean<UploadFile>>) {
        // A missing file gets onError(-1, ...) and onComplete without any request, in the same
        // order a finished request would call them.
        if (path.isNullOrEmpty() || !File(path).exists()) {
            listener.onError(-1, "文件不存在")
            listener.onComplete()
            return
        }
        val file = File(path)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("files", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            .build()
        HttpManager.Builder().url("common/attachment")
            .multipartBody(body.parts)
            .build().multipart(listener)
    }

    /**
     * Signs [msUserId] in to the IM server at [url] on [dataChannelId]: stores the user, opens the
     * socket and registers once the server has answered the connection.
     */
    fun connectWithRegister(context: Context, url: String?, dataChannelId: String?, msUserId: String?) {
        // Falls back to the given context when it has no application context.
        val app = context.applicationContext ?: context
        // An empty msUserId never counts as a change, so the stored user is kept.
        val userChanged = !msUserId.isNullOrEmpty() && msUserId != getUserId()
        // A new data channel also ends the old registration. close() turns auto connect off;
        // connect(true) below turns it back on.
        if (userChanged || dataChannelId != this.dataChannelId) {
            // The old registration ends under the user it was made for.
            close()
        }
        if (userChanged) {
            currentUserId = msUserId
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_USER_ID, msUserId).apply()
        }
        // Set only after close(), so the UNSUB frame still names the old channel.
        this.dataChannelId = dataChannelId
        // Queued on the socket thread before the socket opens, so Room is ready before any frame
        // of the new socket is handled.
        worker.execute {
            ContactRoomHelper.getInstance().init()
            // Messages still marked as sending when the app last stopped can no longer succeed.
            chatMessageHelperInstance.resetSendMessageStatus()
        }
        // A null url becomes "", which connect() logs and refuses.
        connectWithRegister(app, url ?: "")
    }

    override fun connectWithRegister(context: Context, path: String) {
        // A live socket to the same url is kept. After close() webSocket is null, so the same url
        // opens a new one.
        if (webSocket != null && path == socketUrl) {
            return
        }
        socketUrl = path
        connect(true)
    }

    override fun initWithConnect(context: Context, token: String) {
        init(token)
        connect(true)
    }

    override fun init(token: String) {
        this.token = token
    }

    /** Opens a new socket, closing the one before; [isAutoConnect] reopens it after failures. */
    @Synchronized
    override fun connect(isAutoConnect: Boolean) {
        // Set before the url check, so a refused connect still changes auto connect.
        autoConnect = isAutoConnect
        val url = socketUrl
        if (url.isNullOrEmpty()) {
            Log.e(TAG, "connect: no socket url")
            return
        }
        closeSocket()
        // The id is taken before the socket exists, so its listener matches only this socket.
        val id = ++generation
        val request = Request.Builder().url(url).addHeader("client", "android").build()
        webSocket = client.newWebSocket(request, SocketListener(id))
    }

    /** Closes the socket and stops reconnecting. */
    @Synchronized
    fun close() {
        autoConnect = false
        // Bumping the generation makes the callbacks and pending reconnects of the closed socket
        // stale, so none of them opens a socket again.
        generation++
        closeSocket()
    }

    private fun closeSocket() {
        webSocket?.let {
            // UNSUB goes only to a socket whose REG succeeded, and it is queued before the close
            // frame, so it is sent first.
            if (registered) {
                it.send(gson.toJson(BaseMessage(MessageOpt.UN_SUBSCRIBE.opt, dataChannelId, getUserId())))
            }
            it.close(1000, "manual close")
        }
        webSocket = null
        registered = false
    }

    @Synchronized
    private fun send(id: Int, frame: BaseMessage) {
        // Frames meant for a replaced socket are dropped, for example a REG answer handled after a
        // reconnect.
        if (id == generation) {
            webSocket?.send(gson.toJson(frame))
        }
    }

    private class SocketListener(private val id: Int) : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Frames are handled off OkHttp's reader thread, one at a time and in order.
            // ScheduledExecutorService.execute keeps a thrown exception inside its Future without
            // logging it, so the catch logs it.
            worker.execute {
                try {
                    handleFrame(id, text)
                } catch (e: Exception) {
                    Log.e(TAG, "frame not handled: $text", e)
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answering the server's close frame completes the close, so onClosed follows.
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.i(TAG, "socket closed: $code $reason")
            // Only the current socket clears the shared fields; a newer socket keeps its own.
            synchronized(WebserviceManager) {
                if (id == generation) {
                    WebserviceManager.webSocket = null
                    registered = false
                }
            }
            // Scheduled after every close; reconnect() does nothing for a stale id or when auto
            // connect is off.
            worker.schedule(Runnable { reconnect(id) }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.e(TAG, "socket failed: $t")
            worker.schedule(Runnable { reconnect(id) }, RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    private fun reconnect(id: Int) {
        // Example: socket 3 fails, connect() opens socket 4, and the pending reconnect(3) is then
        // ignored.
        if (id == generation && autoConnect) {
            connect(true)
        }
    }

    private fun handleFrame(id: Int, text: String) {
        // A frame that is not a JSON object throws here, and the error is logged by the caller.
        val frame = JsonParser.parseString(text).asJsonObject
        when (frame.string("order")) {
            MessageOpt.CONNECTION.opt -> {
                // An empty token keeps the previous one.
                frame.string("token").takeIf { it.isNotEmpty() }?.let { init(it) }
                send(id, BaseMessage(MessageOpt.REGISTER.opt, dataChannelId, getUserId()).apply { token = this@WebserviceManager.token })
            }
            MessageOpt.REGISTER.opt -> {
                // Only "200" marks the socket registered. A refused REG leaves the socket open
                // with no SUB sent.
                if (frame.isSuccess()) {
                    registered = true
                    send(id, BaseMessage(MessageOpt.SUBSCRIBE.opt, dataChannelId, getUserId()))
                } else {
                    Log.e(TAG, "register refused: ${frame.string("msg")}")
                }
            }
            MessageOpt.SUBSCRIBE.opt -> if (!frame.isSuccess()) Log.e(TAG, "subscribe refused: ${frame.string("msg")}")
            MessageOpt.RECEVER.opt -> {
                // A missing or non-array datas still gets an ACK. Items that are not objects are
                // skipped, and each item fails on its own without stopping the rest or the ACK.
                frame.get("datas")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { item ->
                    if (item.isJsonObject) {
                        try {
                            handleItem(item.asJsonObject)
                        } catch (e: Exception) {
                            Log.e(TAG, "item not handled: $item", e)
                        }
                    }
                }
                // Sent only after every item has been handled, with the current connection token.
                send(id, BaseMessage(token, frame.string("sendUUID")))
            }
        }
    }

    private fun handleItem(item: JsonObject) {
        // Missing fields become "" or 0 through string() and int().
        val bean = PushChatMessageBean(
            messageId = item.string("messageId"),
            topic = item.string("topic"),
            action = item.string("action"),
            type = item.int("type"),
            targetId = item.string("targetId"),
            senderUserId = item.string("senderUserId"),
            messageType = item.int("messageType"),
            messageContent = item.string("messageContent"),
            createTime = item.string("createTime"),
            status = item.int("status"),
            extraContent = item.string("extraContent"),
        )
        val json = gson.toJson(bean)
        // Branch order matters. Type 1 is a system item whatever its action, and read receipts
        // come before chat messages. A group event needs type 3 and an action other than "" or
        // sendMessage. Items matching no branch are dropped but still ACKed.
        when {
            bean.type == MessageType.CHAT_SYSTEM.code -> {
                chatIndexHelperInstance.syncSystemMessageWith(bean.messageContent, bean.createTime, getUserId())
                // Added after json was built, so only the system item carries sendType.
                item.addProperty("sendType", "system")
                // Posted to the main thread; the Room work above stays on the socket thread.
                mainHandler.post { SuperLiveDataManager.receiveSystem.setOneOff(item.toString()) }
            }
            bean.action == ACTION_READ -> {
                val readBean = gson.fromJson(extra(bean), ReadBean::class.java)
                ContactRoomHelper.getInstance().changeMessageCommunicatorReadStatus(readBean, bean.messageId)
            }
            bean.action.isEmpty() || bean.action == ACTION_SEND -> {
                receiveChatMessage(bean)
                mainHandler.post { SuperLiveDataManager.receiveConversation.setOneOff(json) }
            }
            bean.type == MessageType.CHAT_GROUP.code -> {
                try {
                    // The conversation is posted even when storing fails, so the list still syncs
                    // the row.
                    receiveGroupEvent(bean)
                } catch (e: Exception) {
                    Log.e(TAG, "group event not stored: $json", e)
                }
                mainHandler.post { SuperLiveDataManager.receiveConversation.setOneOff(json) }
            }
        }
    }

    private fun receiveChatMessage(bean: PushChatMessageBean) {
        ContactRoomHelper.getInstance().insertMessage(bean)
        // A missing row is made here, so every message counts; the list fills in its title and
        // avatar (empty until then, as the search reads it as a string).
        val row = ContactRoomHelper.getInstance().findConversation(bean.targetId)
            ?: ChatIndexEntity().apply { targetId = bean.targetId; ownerId = getUserId(); type = bean.type; showAvatar = "" }
        // A picture message shows a fixed picture label instead of its content.
        row.content = if (bean.messageType == ContentType.CONTENT_TYPE_PIC.code) "[图片]" else bean.messageContent
        row.contentType = bean.messageType
        row.createTime = bean.createTime
        row.sendId = bean.senderUserId
        // The user's own messages, sent from another device, never raise the unread count.
        if (bean.senderUserId != getUserId()) row.unreadMessageCount += 1
        // id 0 marks a row made above that is not yet in Room.
        if (row.id == 0) ContactRoomHelper.getInstance().insertConversation(listOf(row))
        else ContactRoomHelper.getInstance().updateConversation(row)
    }

    private fun receiveGroupEvent(bean: PushChatMessageBean) {
        val extra = extra(bean)
        // The group id falls back to targetId, so an empty extraContent still names the group.
        if (!extra.has("groupId")) extra.addProperty("groupId", bean.targetId)
        val event = gson.fromJson(extra, GroupEvent::class.java)
        when (bean.action) {
            "addGroup", "addGroupUser" -> groupInfoHelperInstance.syncGroupInfoWith(event)
            "updateGroup" -> {
                groupInfoHelperInstance.syncGroupInfoWith(event)
                // A notice message is added only when the name is set; a change to the avatar
                // alone adds none.
                if (!TextUtils.isEmpty(event.name)) {
                    chatMessageHelperInstance.createMessageAndInsertWith(event, ContentType.CONTENT_SYSTEM_GROUP_CHANG_NAME.code)
                }
            }
            "updateGroupUser" -> {
                val nickName = gson.fromJson(extra, MemberNickName::class.java)
                ContactRoomHelper.getInstance().changGroupMemberNickName(nickName)
            }
            "deleteGroupUser" -> groupInfoHelperInstance.removeMembersIdsWith(event, event.userIdList)
            "quitGroup" -> {
                getGroupInfoWith(event.groupId)?.let {
                    // The group is written back only when the user was actually a member.
                    if (it.groupMemberIds?.remove(event.userId) == true) groupInfoHelperInstance.updateGroupInfo(it)
                }
                chatMessageHelperInstance.insertChatMessageWith(chatMessageHelperInstance.createQuitMessageWith(event))
            }
            "dissolveGroup" -> getGroupInfoWith(event.groupId)?.let {
                chatMessageHelperInstance.insertChatMessageWith(chatMessageHelperInstance.createMessageWith(it))
            }
        }
    }

    private fun extra(bean: PushChatMessageBean): JsonObject {
        // Empty or non-object extraContent yields an empty object, so Gson returns a bean with
        // default fields instead of null.
        if (bean.extraContent.isEmpty()) return JsonObject()
        val element = JsonParser.parseString(bean.extraContent)
        return if (element.isJsonObject) element.asJsonObject else JsonObject()
    }

    /**
     * Compared as text, so a code of "200" and a code of 200 both succeed.
     */
    private fun JsonObject.isSuccess() = string("code") == IMConstant.IM_CODE_SUCCESS.toString()

    private fun JsonObject.string(key: String): String {
        val value: JsonElement? = get(key)
        // Objects and arrays come back as their JSON text; null and missing fields come back as
        // "".
        return if (value == null || value.isJsonNull) "" else if (value.isJsonPrimitive) value.asString else value.toString()
    }

    private fun JsonObject.int(key: String): Int {
        val value: JsonElement? = get(key)
        // "12" and 12 both give 12; "abc", 1.5 and nested values give 0.
        return if (value == null || !value.isJsonPrimitive) 0 else value.asString.toIntOrNull() ?: 0
    }
}
