/*
 * Logs a user into a mail account by resolving the MX record of the address's domain with dnsjava,
 * then calling EmailAccountRepository.loginEmail with either a fixed QQ IMAP host or the MX
 * target. On success it stores a new EmailAccount built with the same host choice, then switches
 * to it if a current account is set. Any failure posts null to loginFailLiveData. On API 24 and
 * later the lookup is asynchronous and this coroutine blocks until it completes, while the login
 * runs in a coroutine launched on the scope passed in; on older APIs the MX records are only
 * resolved and logged.
 */
package cn.pelvelix.easy.email.view.viewmodel

import android.os.Build
import android.util.Log
import cn.pelvelix.comeasy.bean.EasyConstant
import cn.pelvelix.comeasy.utils.UserInfoUtil
import cn.pelvelix.easy.email.room.entity.EmailAccount
import cn.pelvelix.easy.email.room.repository.EmailAccountRepository
import java.util.concurrent.CompletionStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.xbill.DNS.Lookup
import org.xbill.DNS.MXRecord
import org.xbill.DNS.Name
import org.xbill.DNS.Type
import org.xbill.DNS.lookup.LookupResult
import org.xbill.DNS.lookup.LookupSession

internal suspend fun EmailViewModel.loginEmail(
    scope: CoroutineScope,
    accountId: String,
    password: String,
) {

    val resolver: LookupSession = LookupSession.defaultBuilder().build()

    // Mail domain is the part after "@"
    val name =
        Name.fromString(accountId.substring(accountId.indexOf("@") + 1, accountId.length))
    Log.d("tets", "===host====" + name)
    // CompletionStage and lookupAsync are used only on API 24 or higher; older devices take the
    // synchronous Lookup branch below.
    if (Build.VERSION.SDK_INT >= 24) {
        val stageMx: CompletionStage<LookupResult> =
            resolver.lookupAsync(name, Type.MX)
        stageMx   // lambda called when getting async result
            // handle: a failed lookup posts loginFail, and get() below does not rethrow it.
            .handle { res, ex ->
                if (ex == null) {
                    // Only the first record in the answer is used as the server; its priority is
                    // only logged, not compared.
                    val mxRec: MXRecord = res.records[0] as MXRecord
                    Log.d(
                        "test",
                        "===mx===" + mxRec.target + "===" + mxRec.priority + "==="
                    )
                    // Login runs in a new coroutine, so the handle callback returns at once and
                    // the get() call waits only for the DNS lookup, not for the login.
                    scope.launch {
                        runCatching {
                            if (accountId.contains("@qq")) {
                                EmailAccountRepository.loginEmail(
                                    accountId,
                                    password,
                                    EasyConstant.qqImapHost,
                                )
                            } else {
                                EmailAccountRepository.loginEmail(
                                    accountId,
                                    password,
                                    mxRec.target.toString(),
                                )
                            }
                        }.onSuccess {
                            Log.d("test", "===login success =====")
                            // The same "@qq" test as the login is repeated, so the stored hosts
                            // match the one just used; non-QQ accounts store the MX target in both
                            // host fields.
                            var account: EmailAccount = if (accountId.contains("@qq")) {
                                EmailAccount(
                                    accountId,
                                    accountId,
                                    EasyConstant.qqSmtpHost,
                                    EasyConstant.qqImapHost,
                                    UserInfoUtil.getSPUserInfo()?.userId ?: "",
                                    password,
                                    true,
                                    UserInfoUtil.getSPUserInfo()?.companyId ?: "",
                                    false,
                                )
                            } else {
                                EmailAccount(
                                    accountId,
                                    accountId,
                                    mxRec.target.toString(),
                                    mxRec.target.toString(),
                                    UserInfoUtil.getSPUserInfo()?.userId ?: "",
                                    password,
                                    true,
                                    UserInfoUtil.getSPUserInfo()?.companyId ?: "",
                                    false,
                                )
                            }
                            EmailAccountRepository.insertAccount(
                                account
                            )
                            Log.d(
                                "test",
                                "===add account ====" + Unit + "====="
                            )

                            // The new account is switched to only when one is already current;
                            // otherwise it is just inserted.
                            if (currentEmailAccount != null) {
                                changeAccount(currentEmailAccount!!, account)
                            }

                        }.onFailure {
                            Log.d("test", "===login fail===" + it.message)
                            // A null value is the failure signal observers receive; the error
                            // message is only logged.
                            loginFailLiveData.postValue(null)
                        }
                    }
                } else {
                    loginFailLiveData.postValue(null)
                }
            }
            // wait
            .toCompletableFuture().get()

    } else {
        // Lookup.run blocks and returns null when nothing is found, hence the safe call; no login
        // is attempted on this path.
        val records = Lookup(
            accountId.substring(
                accountId.indexOf("@") + 1,
                accountId.length
            ), Type.MX
        ).run()
        records?.forEach {
            val mxRec: MXRecord = it as MXRecord
            Log.d("test", "===1111mx===" + mxRec.target + "===" + mxRec.priority)
        }
    }

}
