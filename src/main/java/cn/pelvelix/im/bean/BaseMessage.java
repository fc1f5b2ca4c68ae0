/*
 * Holds one message exchanged over the socket link. order names the action, and topic, token,
 * sendUUID, userID and dataChannelID route the message. code and msg carry a status, echo a
 * returned value, and datas a list of MessageBean items. Every field is null until a constructor
 * or setter sets it.
 */
package cn.pelvelix.im.bean;

import cn.pelvelix.im.constraint.MessageOpt;

import java.util.List;

public class BaseMessage {
    private String  order;
    private String code;
    private String topic;
    private String sendUUID;
    private String token;
    private String echo;
    private String msg;
    private String userID;
    private String dataChannelID;
    private List<MessageBean> datas;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public BaseMessage(){
    }

    /**
     * Builds an acknowledgement: order is fixed to MessageOpt.ACK's string "ACK", and every field
     * other than token and sendUUID stays null.
     */
    public BaseMessage(String token,  String sendUUID) {
        this.order = MessageOpt.ACK.getOpt();
        this.token = token;
        this.sendUUID = sendUUID;
    }

    /**
     * Takes order as given, so the caller chooses the action; token, sendUUID and the remaining
     * fields stay null.
     */
    public BaseMessage(String order,String dataChannelID,String userID) {
        this.order = order;
        this.dataChannelID = dataChannelID;
        this.userID = userID;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSendUUID() {
        return sendUUID;
    }

    public void setSendUUID(String sendUUID) {
        this.sendUUID = sendUUID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEcho() {
        return echo;
    }

    public void setEcho(String echo) {
        this.echo = echo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<MessageBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MessageBean> datas) {
        this.datas = datas;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDataChannelID() {
        return dataChannelID;
    }

    public void setDataChannelID(String dataChannelID) {
        this.dataChannelID = dataChannelID;
    }
}
