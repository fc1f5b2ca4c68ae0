/*
 * Declares the profile editing presenter and view: loading user info, loading the province tree as
 * CityBean lists, submitting edited fields as a HashMap and uploading an avatar, each answered by
 * a matching success callback on the view.
 */
package cn.pelvelix.easy.mine.net.mvp.contract;

import cn.pelvelix.comeasy.bean.UpUserHeadEntity;
import cn.pelvelix.comeasy.bean.UserInfoEntity;
import cn.pelvelix.easy.mine.net.bean.CityBean;
import cn.pelvelix.material.interfaces.IView;

import java.util.HashMap;
import java.util.List;

public interface UserInfoEditContract {
    interface Contract {
        //获取用户信息
        void loadUserInfo();

        //获取省市区
        void loadCityData();

        //上传修改
        void updateUserInfo(HashMap data);

        //上传头像
        void uploadAvatarImg(String path);
    }

    interface View extends IView {
        void loadUserInfoSuccess(UserInfoEntity entity);

        void loadCityDataSuccess(List<CityBean> list);

        void updateUserInfoSuccess(UserInfoEntity userInfo);

        void upLoadAvatarSuccess(UpUserHeadEntity userInfo);
    }

}
