/*
 * Declares an empty presenter contract and a view interface extending IView, neither adding
 * methods.
 */
package cn.pelvelix.comeasy.net.mvp.contract;

import cn.pelvelix.material.interfaces.IView;

public interface PictureDisplayContract {

    interface Contract {

    }


    interface View extends IView {

    }


}
