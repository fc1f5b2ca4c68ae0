/*
 * Memo and folder requests to the message server, exposed as LiveData for the views. Each public
 * method launches a coroutine on the IO dispatcher and builds a parameter map, which
 * RetrofitHelper turns into a request body. The service call runs inside runCatching, and results
 * are posted only when the response code is 20000. editMemo, resumeMemo and deleteMemo all post to
 * the same editMemoIdLiveData, so its observer reacts to all three alike. No call order is needed
 * between the methods.
 */
package cn.pelvelix.easy.message.view.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.pelvelix.common.mvvm.base.BaseViewModel
import cn.pelvelix.common.mvvm.retrofit.RetrofitHelper
import cn.pelvelix.easy.message.net.bean.MemoBean
import cn.pelvelix.material.widget.toast.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class MemoViewModel : BaseViewModel() {

    /**
     * One service instance is created per ViewModel and shared by every request method below.
     */
    private val service = RetrofitHelper.createService(MessageApiService::class.java)



    val memoListLiveData = MutableLiveData<MutableList<MemoBean>>()

    /**
     * Typed Any because it carries the raw data field from the edit and delete responses, whatever
     * shape the server returns.
     */
    val editMemoIdLiveData = MutableLiveData<Any>()

    val personFolderLiveData = MutableLiveData<MutableList<MemoBean>>()

    /**
     * Receives only the "url" string taken from a successful image upload response.
     */
    val imgUrlLivedata = MutableLiveData<String>()

    val searchMemoListLiveData = MutableLiveData<MutableList<MemoBean>>()


    /**
     * Fetches memos or folders, depending on type, and posts the list to memoListLiveData. On an
     * exception or a code other than 20000, nothing is posted and no toast is shown.
     */
    fun getMemoList(parentId: Int, type: Int, isDelete: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = HashMap<String, Any?>()
            // The folder filter is sent only for a non-negative parentId outside the deleted view.
            // For example, getMemoList(5, 1, 1) sends just type=1 and isDelete=1, so parentId 5 is
            // ignored.
            if(parentId>=0&&isDelete==0){
                map["parentId"] = parentId //  文件夹ID（只查询文件夹下的备忘录）
            }
            map["type"] = type  //  0=文件夹/1=备注录
            map["isDelete"] = isDelete //  是否删除(0=否/1=是)
            // Exceptions thrown while building the body or during the network call are caught here
            // rather than cancelling the coroutine.
            val resultBeanResult = runCatching {
                val requestMap2Body = RetrofitHelper.requestMap2Body(map)
                service.getMemoList(requestMap2Body)
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    memoListLiveData.postValue(resultBean.data)
                }
            }
        }
    }

    /**
     * Sends a memo's fields to the edit endpoint, and null title and contents become empty
     * strings. A target id is attached only when isEdit is true.
     */
    fun editMemo(memo: MemoBean, isEdit: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {

            val map = HashMap<String, Any?>()
            // -1 is sent to the server as 0
            map["parentId"] = if(memo.parentId==-1)0 else memo.parentId
            map["type"] = memo.type  //  0=文件夹/1=备注录
            map["title"] = memo.title?:""  //  标题
            map["contents"] = memo.contents?:"" //  内容
            map["isTop"] = memo.isTop //  是否置顶(0=否/1=是)
            map["isDelete"] = memo.isDelete //  是否删除(0=否/1=是)
            if(isEdit){
                Log.d("tets","===编辑参数===${memo.parentId}==${memo.id}}")
                // The single id is wrapped in an array so the payload carries the same
                // memorandumIds list shape that resumeMemo and deleteMemo send.
                map["memorandumIds"] = arrayOf(memo.id)
            }
            Log.d("test","===参数==${Gson().toJson(map)}")
            val resultBeanResult = runCatching {
                val requestMap2Body = RetrofitHelper.requestMap2Body(map)
                service.editMemo(requestMap2Body)
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    editMemoIdLiveData.postValue(resultBean.data)
                }else{

                    ToastUtils.showShort("操作失败")
                    Log.d("memo","编辑备忘录失败 error=${resultBean.message}")
                }
            }

            // Unlike the list and search methods, a thrown exception here also shows the failure
            // toast.
            if (resultBeanResult.isFailure) {
                ToastUtils.showShort("操作失败")
                Log.d("memo","编辑备忘录失败 error=${resultBeanResult.exceptionOrNull()?.message}")
            }
        }
    }

    /**
     * Restores memos by calling the edit endpoint with isDelete=0, moving every id in memoIds into
     * the parentId folder. No type, title or contents are sent.
     */
    fun resumeMemo(parentId: Int, memoIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {

            val map = HashMap<String, Any?>()
            map["parentId"] = parentId
            map["isDelete"] = 0
            map["memorandumIds"] = memoIds
            Log.d("test","===参数==${Gson().toJson(map)}")
            val resultBeanResult = runCatching {
                val requestMap2Body = RetrofitHelper.requestMap2Body(map)
                service.editMemo(requestMap2Body)
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    editMemoIdLiveData.postValue(resultBean.data)
                }else{
                    ToastUtils.showShort("操作失败")
                    Log.d("memo","编辑备忘录失败 error=${resultBean.message}")
                }
            }

            if (resultBeanResult.isFailure) {
                ToastUtils.showShort("操作失败")
                Log.d("memo","编辑备忘录失败 error=${resultBeanResult.exceptionOrNull()?.message}")
            }
        }
    }

    fun getFolderList() {
        viewModelScope.launch(Dispatchers.IO) {
            val resultBeanResult = runCatching {
                service.getFolderList()
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    personFolderLiveData.postValue(resultBean.data)
                }
            }
        }
    }

    /**
     * isSoft defaults to 1 and is passed through unchanged. Success reuses editMemoIdLiveData
     * instead of a separate delete signal.
     */
    fun deleteMemo(memoId: List<Int>,isSoft:Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {

            val resultBeanResult = runCatching {
                val map = HashMap<String, Any?>()
                map["memorandumIds"] = memoId
                map["isSoft"] = isSoft
                val requestMap2Body = RetrofitHelper.requestMap2Body(map)
                service.deleteMemo(requestMap2Body)
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    editMemoIdLiveData.postValue(resultBean.data)
                }
            }
        }
    }


    /**
     * Uploads one file as a multipart form part named "files". The builder holds exactly that one
     * part, so parts[0] is the file part passed to the service.
     */
    fun uploadImg(path: String) {

        viewModelScope.launch(Dispatchers.IO) {
            val resultBeanResult = runCatching {
                val builder = MultipartBody.Builder()
                builder.setType(MultipartBody.FORM)
                val file = File(path)
                val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
                builder.addFormDataPart("files", file.name, requestFile)
                val parts = builder.build().parts
                service.uploadImg(parts[0])
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    // The response data is read as a JsonObject, and only its "url" member is
                    // posted as a string.
                    imgUrlLivedata.postValue((resultBean.data as JsonObject).get("url").asString)
                }
            }
        }
    }

    /**
     * Searches by title using the same parentId rule as getMemoList, so a negative parentId or
     * isDelete other than 0 searches without the folder filter. No type field is sent.
     */
    fun searchMemo(parentId: Int, keyWork: String, isDelete: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val resultBeanResult = runCatching {
                val map = HashMap<String, Any?>()
                // For example, searchMemo(3, "note", 0) sends parentId=3, title="note" and
                // isDelete=0.
                if(parentId>=0&&isDelete==0){
                    map["parentId"] = parentId //  文件夹ID（只查询文件夹下的备忘录）
                }

                map["title"] = keyWork
                map["isDelete"] = isDelete //  是否删除(0=否/1=是)
                Log.d("test","===参数==${Gson().toJson(map)}")
                val requestMap2Body = RetrofitHelper.requestMap2Body(map)
                service.searchMemo(requestMap2Body)
            }
            if (resultBeanResult.isSuccess) {
                val resultBean = resultBeanResult.getOrThrow()
                if (resultBean.code == 20000) {
                    searchMemoListLiveData.postValue(resultBean.data)
                }
            }
        }
    }

}
