/*
 * An industry with id and name; children is declared in the body, so equality ignores it.
 */
package cn.pelvelix.easy.mine.net.bean

import java.util.ArrayList

data class Profession(var id:Int,var name:String) {
     var children = ArrayList<Children>()
}
