/*
 * Carries out identity verification in steps: upload an ID card image, read the front image with
 * OCR, then submit the name, number and both image values. uploadImage sends the file as a
 * multipart form and passes the first returned entity to the view. A per-call ocrPending flag
 * decides whether uploadImage's onComplete hides the loading indicator or leaves it up for
 * cardOCR, which never shows loading itself. submitIdentit has its own loading cycle. In every
 * method only code 20000 is success, and a null or empty error message is not passed to the view.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter

import cn.pelvelix.comeasy.bean.OcrEntity
import cn.pelvelix.comeasy.bean.UpLoadImageEntity
import cn.pelvelix.easy.mine.net.mvp.contract.AuthenticationContract
import cn.pelvelix.material.mvp.BasePresenterBrief
import com.pelvelix.net.HttpManager
import com.pelvelix.net.bean.BaseResultBean
import com.pelvelix.net.callback.OnResultListener
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AuthenticationPresenter : BasePresenterBrief<AuthenticationContract.View>(), AuthenticationContract.Presenter {

    /**
     * Builds a form with a single part named "file0" (from "file" + 0), using the file's own name
     * as the filename.
     */
    override fun uploadImage(localPath: String, isFront: Boolean) {
        view?.showLoading()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(localPath)
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        builder.addFormDataPart("file" + 0, file.name, body)
        // The flag is local to each call and captured by the listener. It is set in onSuccess and
        // read in onComplete, so each upload decides for itself whether to hide loading.
        var ocrPending = false
        HttpManager.Builder()
                .url("AppUpload/image")
                .multipartBody(builder.build().parts).build().multipart(object : OnResultListener<BaseResultBean<MutableList<UpLoadImageEntity>>>() {

                    override fun onSuccess(result: BaseResultBean<MutableList<UpLoadImageEntity>>?) {
                        super.onSuccess(result)
                        if (result != null) {
                            if (result.code == 20000) {
                                // A null or empty data list is treated as a silent success.
                                // ocrPending then stays false, so onComplete hides loading.
                                if (result.data?.isNotEmpty() == true) {
                                    // Example: a front upload that returns a non-empty imageUrl
                                    // sets the flag to true, while a back upload or an empty URL
                                    // leaves it false.
                                    ocrPending = isFront && !result.data[0].imageUrl.isNullOrEmpty()
                                    view?.refreshUploadResult(result.data[0], isFront)
                                }
                            } else if (!result.message.isNullOrEmpty()) {
                                view?.onConnectError(result.message)
                            }
                        }
                    }

                    // Hides loading here directly. A failed upload never sets ocrPending, so
                    // onComplete's check also calls hideLoading.
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        if (!message.isNullOrEmpty()) {
                            view?.onConnectError(message)
                        }
                        view?.hideLoading()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // When the front upload returns an image, loading stays visible. This keeps
                        // the spinner up while the OCR step that follows it runs, and cardOCR's
                        // onComplete then hides it.
                        if (!isFront || !ocrPending) {
                            view?.hideLoading()
                        }
                    }
                })
    }

    /**
     * Always sends cardSide FRONT, whatever imageType is. It shows no loading of its own, and its
     * onComplete hides the indicator that a front upload left up.
     */
    override fun cardOCR(imageUrl: String, imageType: Int) {
        HttpManager.Builder()
                .url("MsOcr/ocr")
                .param("imageUrl", imageUrl)
                .param("imageType", imageType)
                .param("cardSide", "FRONT")
                .build()
                .post(object : OnResultListener<BaseResultBean<OcrEntity>>() {
                    override fun onSuccess(result: BaseResultBean<OcrEntity>?) {
                        super.onSuccess(result)
                        // A null body is ignored without any message.
                        result?.let {
                            if (20000 == result.code) {
                                view?.refreshOcrResult(result.data)
                            } else {
                                if (!result.message.isNullOrEmpty()) {
                                    view?.onConnectError(result.message)
                                }
                            }
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        if (!message.isNullOrEmpty()) {
                            view?.onConnectError(message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Sends the four values as given. Success calls refreshSubmitSuccess. A null body shows
     * nothing, and a failure shows only a non-empty message.
     */
    override fun submitIdentit(realName: String, idCardNumber: String, idCardFront: String, idCardBack: String) {
        view?.showLoading()
        HttpManager.Builder()
                .url("AppUser/authentication")
                .param("realName", realName)
                .param("idCardNumber", idCardNumber)
                .param("idCardFront", idCardFront)
                .param("idCardBack", idCardBack)
                .build()
                .post(object : OnResultListener<BaseResultBean<Any>>() {
                    override fun onSuccess(result: BaseResultBean<Any>?) {
                        super.onSuccess(result)
                        result?.let {
                            if (it.code == 20000) {
                                view?.refreshSubmitSuccess()
                            } else {
                                if (!it.message.isNullOrEmpty()) {
                                    view?.onConnectError(it.message)
                                }
                            }
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        if (!message.isNullOrEmpty()) {
                            view?.onConnectError(message)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
    }

}
