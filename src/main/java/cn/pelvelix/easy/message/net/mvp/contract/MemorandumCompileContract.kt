/*
 * Declares an empty presenter and a bare IView view.
 */
package cn.pelvelix.easy.message.net.mvp.contract

import cn.pelvelix.material.interfaces.IView

interface MemorandumCompileContract {
    interface View : IView

    interface Presenter
}
