/*
 * Fetches the document list and per-document status from a remote service, downloads document
 * files, and maintains a list of recently used documents. Every method launches in viewModelScope
 * on Dispatchers.IO, so results reach the UI through postValue on the LiveData fields. Failed
 * calls are caught; network methods then leave their LiveData untouched. A download is saved into
 * the external cache's document folder, then either opened in another app or handed to
 * FileUtils.saveDocument. The recent list is read from DocumentRepository's own LiveData and
 * changed only through updateRecently and deleteRecently.
 */
package cn.pelvelix.easy.document.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pelvelix.comeasy.bean.BaseListResultBean
import cn.pelvelix.comeasy.utils.FileUtils
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.document.bean.DocumentStatusBean
import cn.pelvelix.easy.document.room.entity.DocumentBean
import cn.pelvelix.easy.document.room.repository.DocumentRepository
import cn.pelvelix.material.widget.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DocumentViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel and reused by both remote calls.
     */
    private val service = RetrofitHelper.createService(DocumentApiService::class.java)
    /**
     * Exposes the repository's LiveData directly, so updateRecently and deleteRecently change it
     * without any postValue here.
     */
    val recentlyFileList: LiveData<List<DocumentBean>> = DocumentRepository.documentListLive
    val documentListLiveData = MutableLiveData<List<DocumentBean>>()
    val documentInfoLiveData = MutableLiveData<DocumentStatusBean>()
    val downloadCompleteLiveData = MutableLiveData<Boolean>()

    /**
     * Sends page 1 with pageCount Int.MAX_VALUE, so the whole list under parentId comes back as a
     * single page.
     */
    fun getDocumentList(parentId: Int = 0, title: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = try {
                val map: HashMap<String, Any> = hashMapOf()
                map["parentId"] = parentId
                map["title"] = title
                map["page"] = 1
                map["pageCount"] = Int.MAX_VALUE
                val body = RetrofitHelper.requestMap2Body(map)
                service.getDocumentList(body)
            } catch (e: Throwable) {
                // a failed request leaves the list unchanged
                null
            }
            // Only a response with code 20000 and non-null data is posted; any other response
            // keeps the previous list, and observers get no callback.
            if (bean != null && bean.code == 20000 && bean.data != null) {
                // data is cast to a list result, and only its dataList is posted.
                documentListLiveData.postValue((bean.data as BaseListResultBean<DocumentBean>).dataList)
            }
        }

    }

    /**
     * isOpen picks the branch: true opens the file in another app, false copies it out of the
     * cache for the user.
     */
    fun downLoadFile(context: Context, documentBean: DocumentBean, isOpen: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (isOpen) {
                    FileUtils.downLoadFile(
                        documentBean.resourceAddress, documentBean.title,
                        context.externalCacheDir?.absolutePath + "/document"
                    ) {
                        // The callback receives the downloaded file's path, and an empty path is
                        // treated as a failed download.
                        if (it.isEmpty()) {
                            downloadCompleteLiveData.postValue(false)
                        } else {
                            // Success is posted before the open attempt, so observers see true
                            // even if no app can show the file.
                            downloadCompleteLiveData.postValue(true)
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Lets the receiving app read the content Uri; getUriForFile needs the
                            // packageName + ".provider" authority to match a declared
                            // FileProvider.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.data = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider", File(it)
                            )
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // A missing viewer only shows a toast; the download stays reported
                                // as complete.
                                ToastUtils.showShort("无法打开文件")
                            }
                        }
                    }
                } else {
                    FileUtils.downLoadFile(
                        documentBean.resourceAddress, documentBean.title,
                        context.externalCacheDir?.absolutePath + "/document"
                    ) {
                        if (it.isEmpty()) {
                            downloadCompleteLiveData.postValue(false)
                        } else {
                            // The MIME type passed on is guessed from the document title, not from
                            // the file contents.
                            FileUtils.saveDocument(
                                context,
                                File(it),
                                FileUtils.guessMimeType(documentBean.title).toString()
                            )
                            downloadCompleteLiveData.postValue(true)
                            // The toast names Environment.DIRECTORY_DOWNLOADS as the place to
                            // look.
                            ToastUtils.showShort("下载完成，请前往" + Environment.DIRECTORY_DOWNLOADS + "查看")
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any exception thrown while starting either download posts false.
                downloadCompleteLiveData.postValue(false)
            }
        }

    }
    /**
     * Errors are only logged, so a failed insert leaves recentlyFileList as it was with no signal
     * to the UI.
     */
    fun updateRecently(documentBean: DocumentBean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DocumentRepository.addDocument(documentBean)
            } catch (e: Throwable) {
                Log.d("test","===error==="+e.message)
            }
        }
    }

    /**
     * Like updateRecently, a failure here is only logged.
     */
    fun deleteRecently(documentBean: DocumentBean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                DocumentRepository.deleteDocument(documentBean)
            } catch (e: Throwable) {
                Log.d("test","===error==="+e.message)
            }
        }
    }

    /**
     * Sends the id under the key documentId and posts the status only on the same code-20000,
     * non-null-data rule used for the list.
     */
    fun getDocumentStatus(id: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            val bean = try {
                val map: HashMap<String, Any> = hashMapOf()
                map["documentId"] = id
                val body = RetrofitHelper.requestMap2Body(map)
                service.getDocumentInfo(body)
            } catch (e: Throwable) {
                // a failed request leaves the status unchanged
                null
            }
            if (bean != null && bean.code == 20000 && bean.data != null) {
                documentInfoLiveData.postValue(bean.data as DocumentStatusBean)
            }
        }
    }
}
