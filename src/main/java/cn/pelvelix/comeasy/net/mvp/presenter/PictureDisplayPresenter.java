/*
 * Presenter for PictureDisplayContract.View that adds no behaviour beyond BasePresenterBrief and
 * whose constructor does nothing.
 */
package cn.pelvelix.comeasy.net.mvp.presenter;

import cn.pelvelix.comeasy.net.mvp.contract.PictureDisplayContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;

public class PictureDisplayPresenter extends BasePresenterBrief<PictureDisplayContract.View> implements PictureDisplayContract.Contract {
    public PictureDisplayPresenter() {
    }
}
