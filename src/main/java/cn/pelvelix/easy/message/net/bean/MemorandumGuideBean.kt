/*
 * Groups MemoBean records into four separate lists.
 */
package cn.pelvelix.easy.message.net.bean

import java.io.Serializable

class MemorandumGuideBean : Serializable {
    /**
     * Each list is nullable, even though it starts empty.
     */
    var all: MutableList<MemoBean>? = ArrayList()
    var memorandum: MutableList<MemoBean>? = ArrayList()
    var folder: MutableList<MemoBean>? = ArrayList()
    var delete: MutableList<MemoBean>? = ArrayList()
}
