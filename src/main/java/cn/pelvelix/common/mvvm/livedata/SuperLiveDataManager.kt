/*
 * Process-wide set of one-shot LiveData channels, so one screen can post an event and another
 * observe it once.
 */
package cn.pelvelix.common.mvvm.livedata

object SuperLiveDataManager {

    //底部tab栏是否显示或隐藏
    val showBottom = OneOffLiveData<Boolean>()

    //接收到新消息对话
    val receiveConversation = OneOffLiveData<String>()

    //接收到系统消息
    val receiveSystem = OneOffLiveData<String>()

    //退群事件
    var quitGroupLiveData = OneOffLiveData<Any>()

    //未读消息
    var unReadLiveData = OneOffLiveData<Int>()

    //重新加入了一个企业
    var joinCompanyLiveData = OneOffLiveData<Any>()

}
