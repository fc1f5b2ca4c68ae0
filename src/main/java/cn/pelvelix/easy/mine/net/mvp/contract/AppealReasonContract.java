/*
 * Pairs the appeal presenter's calls with the view callbacks that answer them: submitImg is
 * answered by getImgData and submitAppeal by getSubmitResult, with loading and error display
 * inherited from IView.
 */
package cn.pelvelix.easy.mine.net.mvp.contract;

import cn.pelvelix.comeasy.bean.UploadFileBean;
import cn.pelvelix.material.interfaces.IView;

import java.io.File;
import java.util.Map;

public interface AppealReasonContract {
    interface Contract {
        /**
         * position is not sent to the server; the presenter writes it onto the returned
         * UploadFileBean.
         */
        void submitImg(File file,int position);
        void submitAppeal(Map<String, Object> mapParams);
    }

    interface AppealReasonView extends IView {
        void getImgData(UploadFileBean bean);
        void getSubmitResult(String success);
    }

}
