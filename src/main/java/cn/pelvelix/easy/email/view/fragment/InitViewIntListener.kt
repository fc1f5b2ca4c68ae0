package cn.pelvelix.easy.email.view.fragment

/**
 * Stateless no-op used where an (Int) -> Unit dialog callback is required.
 */
object InitViewIntListener : (Int) -> Unit {
    override fun invoke(dialogIndex: Int) {
        //无操作
    }
}
