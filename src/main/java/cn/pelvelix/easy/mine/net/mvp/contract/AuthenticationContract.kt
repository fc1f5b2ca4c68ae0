/*
 * Declares the identity verification flow: the presenter uploads ID card images, runs OCR on an
 * image URL and submits the real name, ID number and both card images.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.comeasy.bean.OcrEntity
import cn.pelvelix.comeasy.bean.UpLoadImageEntity
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：认证相关处理
 */
interface AuthenticationContract {
  interface View : IView {
    /**
     * One callback serves both card sides, told apart by isFront; the entity may be null.
     */
    fun refreshUploadResult(entity: UpLoadImageEntity?, isFront: Boolean)

    fun refreshOcrResult(entity: OcrEntity?)//ocr识别 成功后的处理

    fun refreshSubmitSuccess()//提交认证成功

  }

  interface Presenter {
    fun submitIdentit(
      realName: String,
      idCardNumber: String,
      idCardFront: String,
      idCardBack: String
    )//提交验证信息

    fun uploadImage(localPath: String, isFront: Boolean)//上传图片

    fun cardOCR(imageUrl: String, imageType: Int)//身份证识别
  }
}
