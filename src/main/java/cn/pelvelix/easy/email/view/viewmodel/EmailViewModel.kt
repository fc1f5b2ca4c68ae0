/*
 * Serves as the screens' entry point to the mail feature. Each public action launches a coroutine
 * in viewModelScope on Dispatchers.IO and hands the work to a same-package task function or an
 * Action object, so callers never block and pending work is cancelled when the view model is
 * cleared. Results reach the UI through the LiveData fields, which background code must fill with
 * postValue. The three business-account queries call the Retrofit service directly and post their
 * results here. Several Action objects receive this view model itself. Local mail lists come
 * straight from EmailRepository as LiveData, and getEmailHost is the only suspend method,
 * resolving a domain's MX host with dnsjava.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.email.bean.AccountInfoBean
import cn.pelvelix.easy.email.bean.AccountStatusBean
import cn.pelvelix.easy.email.bean.AttachFileBean
import cn.pelvelix.easy.email.bean.BusinessEmailBean
import cn.pelvelix.easy.email.bean.FolderBean
import cn.pelvelix.easy.email.bean.SelectAccountCompanyBean
import cn.pelvelix.easy.email.room.entity.Email
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository
import cn.pelvelix.easy.email.room.repository.EmailRepository
import cn.pelvelix.easy.email.view.viewmodel.getAccountCapacity as getAccountCapacityTask
import cn.pelvelix.easy.email.view.viewmodel.getAttachList as getAttachListTask
import cn.pelvelix.easy.email.view.viewmodel.getFolderList as getFolderListTask
import cn.pelvelix.easy.email.view.viewmodel.getNetEmailList as getNetEmailListTask
import cn.pelvelix.easy.email.view.viewmodel.loginEmail as loginEmailTask
import cn.pelvelix.easy.email.view.viewmodel.moveEmailsToFolder as moveEmailsToFolderTask
import cn.pelvelix.easy.email.view.viewmodel.openAttach as openAttachTask
import cn.pelvelix.easy.email.view.viewmodel.removeEmailToDelete as removeEmailToDeleteTask
import cn.pelvelix.easy.email.view.viewmodel.saveDraft as saveDraftTask
import cn.pelvelix.easy.email.view.viewmodel.searchEmail as searchEmailTask
import cn.pelvelix.easy.email.view.viewmodel.sendEmail as sendEmailTask
import cn.pelvelix.easy.email.view.viewmodel.setAccountSelect as setAccountSelectTask
import cn.pelvelix.easy.email.view.viewmodel.setAllRead as setAllReadTask
import cn.pelvelix.easy.email.view.viewmodel.setIsRead as setIsReadTask
import cn.pelvelix.easy.email.view.viewmodel.updateAccountInfo as updateAccountInfoTask
import cn.pelvelix.easy.email.view.viewmodel.updateAccountInfos as updateAccountInfosTask
import cn.pelvelix.easy.email.view.viewmodel.uploadImg as uploadImgTask

import javax.mail.Multipart
import javax.mail.internet.InternetAddress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.xbill.DNS.Lookup
import org.xbill.DNS.MXRecord
import org.xbill.DNS.Name
import org.xbill.DNS.Type
import org.xbill.DNS.lookup.LookupSession

/**
 * Holds no mail state of its own beyond the fields below; every operation is fire-and-forget, and
 * observers learn of results only through the LiveData fields.
 */
class EmailViewModel : BaseViewModel() {
    var allEmail: LiveData<List<Email>>? = null
    var currentEmailAccount: EmailAccount? = null
    /**
     * Created once per view model from RetrofitHelper and shared by getBusinessAccount,
     * getEmailboxList and getAccountList; being internal, it is visible anywhere in the same
     * module.
     */
    internal val service: EmailApiService = RetrofitHelper.createService(EmailApiService::class.java)
    /**
     * Obtained from the repository when the view model is constructed, so observers see the
     * account list without any call being made first.
     */
    val emailAccountLiveData = EmailAccountRepository.getAccountListLive()
    /**
     * The MutableLiveData fields from here down are output channels; code in this class posts only
     * to businessAccountLiveData, emailboxListLiveData and accountListLiveData.
     */
    val getNetDataLiveData = MutableLiveData<Any>()
    val loginFailLiveData = MutableLiveData<Any>()
    val getFolderListLiveData = MutableLiveData<List<FolderBean>>()
    val currentFolderLive = MutableLiveData<FolderBean>()
    val searchEmailLiveData = MutableLiveData<List<Email>>()
    val sendEmailLiveData = MutableLiveData<Boolean>()
    val attachListLiveData = MutableLiveData<List<AttachFileBean>>()
    val openAttachLiveData = MutableLiveData<String>()
    val downloadAllLiveData = MutableLiveData<Boolean>()
    val deleteAccountLiveData = MutableLiveData<Boolean>()
    val businessAccountLiveData = MutableLiveData<List<BusinessEmailBean>>()
    val emailboxListLiveData = MutableLiveData<List<BusinessEmailBean>>()
    val accountListLiveData = MutableLiveData<List<SelectAccountCompanyBean>>()
    val accountStatusLiveData = MutableLiveData<List<AccountStatusBean>>()
    val accountInfoLiveData = MutableLiveData<AccountInfoBean>()
    val deleteLiveData=MutableLiveData<Boolean>()
    val imgUrlLivedata=MutableLiveData<String>()

    fun loginEmail(accountId: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other wrappers, this passes the launched coroutine's own scope to the
            // task, so the task can start further work tied to this view model's lifetime.
            loginEmailTask(this, accountId, password)
        }
    }

    /**
     * 根据accountId 获取邮箱的收件服务地址
     */
    suspend fun getEmailHost(accountId: String): String {
        // Resolves the domain part of accountId to its MX host; returns "" when the lookup fails
        // or finds no records, so callers must handle an empty host.
        val builder = LookupSession.defaultBuilder().build()
        // Takes everything after the first "@"; for an id shaped "name@domain" this gives
        // "domain", and with no "@" indexOf returns -1, so the whole string is used as the domain.
        val domain = accountId.substring(accountId.indexOf("@", 0) + 1, accountId.length)
        val name = Name.fromString(domain)
        var host = ""
        Log.d("tets", "===host====$name")
        // CompletableFuture, reached through toCompletableFuture, exists only from API 24, so
        // older devices fall back to the synchronous Lookup below.
        if (Build.VERSION.SDK_INT >= 24) {
            val lookupRecords = builder.lookupAsync(name, Type.MX);
            // exceptionally turns any lookup failure into a null result instead of throwing, and
            // get() blocks this IO thread until the lookup finishes, even though the method is
            // suspend.
            val results = lookupRecords.toCompletableFuture().exceptionally { null }.get();
            // 多个邮件服务器选第一个
            val mx = results?.records?.firstOrNull() as MXRecord? ?: return host;
            Log.d("test", "===mx===" + mx.target + "===" + mx.priority + "===");
            host = mx.target.toString();
        } else {
            // Recomputes the same domain as a plain String because Lookup takes the name as text.
            val domains = accountId.substring(accountId.indexOf("@", 0) + 1, accountId.length)
            // run() returns null when the lookup fails; host then stays "".
            val records = Lookup(domains, Type.MX).run();
            // Each iteration overwrites host, so this branch returns the last record's target,
            // while the API 24+ branch returns the first.
            for (r in records.orEmpty()) {
                val mx = r as MXRecord;
                Log.d("test", "===1111mx===" + mx.target + "===" + mx.priority);
                host = mx.target.toString();
            }
        }
        return host
    }

    /**
     * 获取服务器邮件数据
     */
    fun getNetEmailList(
        account: EmailAccount,
        isOld: Boolean,
        folder: String,
        type: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            getNetEmailListTask(account, isOld, folder, type)
        }
    }

    fun getFolderList(account: EmailAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            getFolderListTask(account)
        }
    }
    //上传图片
    fun uploadImg(path:String){
        viewModelScope.launch(Dispatchers.IO) {
            uploadImgTask(path)
        }
    }

    /**
     * 查询本地数据库邮件
     */
    fun getDataBaseEmail(
        accountId: String,
        type: Int,
    ): LiveData<List<Email>> {
        // Returned directly without launching a coroutine; the caller observes the LiveData and
        // receives the query results through it.
        return EmailRepository.allEmail(accountId, type)
    }

    /**
     * 查询未读邮件
     */
    fun getDataBaseUnReadEmail(
        accountId: String,
        type: Int,
        readFlag: Int = 0,
    ): LiveData<List<Email>> {
        // readFlag defaults to 0, so calling with only accountId and type uses that flag value.
        return EmailRepository.unReadEmail(accountId, type, readFlag)
    }

    /**
     * 搜索邮件
     */
    fun searchEmail(
        account: EmailAccount,
        folder: String,
        type: Int,
        keyWords: String,
        start: Int,

        ) {
        viewModelScope.launch(Dispatchers.IO) {
            searchEmailTask(account, folder, type, keyWords, start)
        }
    }

    /**
     * 设置个收件箱全部设置已读
     */
    fun setAllRead(account: EmailAccount, folder: FolderBean) {
        viewModelScope.launch(Dispatchers.IO) {
            setAllReadTask(account, folder)
        }
    }

    /**
     *已读未读邮件
     */
    fun setIsRead(
        account: EmailAccount,
        folder: FolderBean,
        emails: List<Email>,
        isRead: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // toMutableList always builds a new list, so the task gets its own mutable copy and
            // the caller's list is never changed by it.
            setIsReadTask(emails.toMutableList(), account, folder, isRead)
        }
    }

    /**
     * 删除邮件
     */
    fun deleteEmail(
        account: EmailAccount,
        folder: FolderBean,
        emails: List<Email>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Builds the action with this view model and then invokes it with the launched
            // coroutine's scope; the other Action calls below follow the same
            // construct-then-invoke pattern.
            DeleteEmailAction(emails, account, folder, this@EmailViewModel)(this)
        }
    }

    /**
     * 移到删除文件夹或盒子
     */
    fun removeEmailToDelete(
        account: EmailAccount,
        folder: FolderBean,
        delete: FolderBean,
        emails: List<Email>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            removeEmailToDeleteTask(
                emails,
                account,
                folder,
                delete
            )
        }
    }

    /**
     * 移动邮箱：从 当前邮箱文件夹 移动到指定邮箱文件夹
     */
    fun moveEmailsToFolder(
        account: EmailAccount,
        folder: String,
        moveFolder: String,
        emails: List<Email>
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            moveEmailsToFolderTask(
                emails,
                account,
                folder,
                moveFolder
            )
        }
    }

    /**
     * 发送邮箱
     */
    fun sendEmail(
        account: EmailAccount,
        subject: String,
        receives: MutableList<InternetAddress>,
        ccs: MutableList<InternetAddress>,
        bccs: MutableList<InternetAddress>,
        part: Multipart,
        sendFolder: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            sendEmailTask(
                account,
                subject,
                receives,
                ccs,
                bccs,
                part,
                sendFolder
            )
        }
    }

    /**
     * 保存草稿
     */
    fun saveDraft(
        account: EmailAccount,
        subject: String,
        receives: MutableList<InternetAddress>,
        ccs: MutableList<InternetAddress>,
        bccs: MutableList<InternetAddress>,
        part: Multipart,
        draftFolder: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            saveDraftTask(
                account,
                subject,
                receives,
                ccs,
                bccs,
                part,
                draftFolder
            )
        }
    }

    /**
     * 切换账号
     */
    fun changeAccount(currentAccount: EmailAccount, selectAccount: EmailAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike most other actions, this one is not given the view model, so it has no
            // reference to these LiveData fields.
            ChangeAccountAction(currentAccount, selectAccount)(this)

        }
    }
    /**
     * 激活设置账号
     */
    fun setAccountSelect(account: EmailAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            setAccountSelectTask(account)
        }
    }

    fun updateAccountInfo(account: EmailAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAccountInfoTask(account)
        }
    }

    fun updateAccountInfos(list: MutableList<EmailAccount>?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateAccountInfosTask(list)
        }
    }

    //获取附件列表
    fun getAttachList(
        account: EmailAccount,
        folder: String,
        uid: Long,
        imgPath: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            getAttachListTask(
                account, folder, uid, imgPath
            )
        }
    }

    //打开单个附件
    fun openAttach(
        account: EmailAccount,
        folder: String,
        uid: Long,
        fileName: String,
        savePath: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            openAttachTask(
                account, folder, uid, fileName, savePath
            )
        }
    }

    //下载所有附件
    fun downloadAll(
        account: EmailAccount,
        folder: String,
        uid: Long,
        attachs: List<AttachFileBean>,
        savePath: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            DownloadAllAction(
                attachs, account, folder, uid, savePath,
                this@EmailViewModel
            )(this)
        }
    }

    //删除账号
    fun deleteAccount(
        account: EmailAccount
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Removes a single account object; the overload below takes plain account id strings
            // and does not receive this view model.
            DeleteAccountAction(account, this@EmailViewModel)(this)
        }
    }

    //根据账号id删除
    fun deleteAccount(
        accounts: List<String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            DeleteAccountsAction(accounts)(this)
        }
    }
    //删除账号列表
    fun deleteAccountList(
        accounts: List<EmailAccount>?
    ) {
        // A null list launches nothing, so observers see no change at all.
        accounts?.let {
            viewModelScope.launch(Dispatchers.IO) {
                DeleteAccountListAction(it)(this)
            }
        }
    }
    //获取关联业务账号
    // 获取业务邮箱
    fun getBusinessAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching catches every exception from the call, including network and parsing
            // errors, and routes it to onFailure, which only logs; no LiveData is updated on
            // failure.
            runCatching {
                service.getBusinessAccount()
            }.onSuccess {
                // A response is accepted only with code 20000; the inner isNullOrEmpty check also
                // drops an empty list, so code 20000 with [] posts nothing and observers keep
                // their previous value.
                if (it.code == 20000 && it.data != null) {
                    if (!it.data.isNullOrEmpty()) {
                        businessAccountLiveData.postValue(it.data)
                    }
                }
            }.onFailure {
                it.printStackTrace()
                Log.d("test", "=====获取业务邮箱失败=====$it")
            }
        }
    }
    //获取业务邮箱
    fun getEmailboxList() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                service.getEmailboxList()
            }.onSuccess {
                if (it.code == 20000 && it.data != null) {
                        // Unlike getBusinessAccount, this posts an empty list too, as long as data
                        // is non-null and code is 20000.
                        emailboxListLiveData.postValue(it.data)
                }
            }.onFailure {
                it.printStackTrace()
                Log.d("test", "=====获取业务邮箱失败=====$it")
            }
        }
    }
    //获取账号联系人列表
    fun getAccountList() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                service.getAccountList()
            }.onSuccess {
                // Only the code is checked here, so a 20000 response with null data posts null to
                // accountListLiveData.
                if (it.code == 20000) {
                    accountListLiveData.postValue(it.data)
                }
            }.onFailure {
                it.printStackTrace()
                Log.d("test", "=====获取邮箱联系人列表失败=====$it")
            }
        }
    }
    /**
     * 检查账号状态
     */
    fun checkAccountStatus(accounts: List<EmailAccount>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The action receives this view model along with the account list, as
            // DeleteEmailAction, DownloadAllAction and DeleteAccountAction do.
            CheckAccountStatusAction(accounts, this@EmailViewModel)(this)
        }
    }
    /**
     * 获取邮箱容量
     */
    fun getAccountCapacity(accountId:String){
        viewModelScope.launch(Dispatchers.IO) {
            // Only the account id is passed, and this class has no capacity LiveData.
            getAccountCapacityTask(accountId)
        }
    }

}
