package com.pelvelix.push.bean;

/**
 * A message delivered by a vendor push service, handed to PushInterface.onReceiveMessage: the
 * notification's title and text, and its payload (the JSON of the chat message it tells of).
 */
public class PushMessageBean {
    private String title;
    private String content;
    /**
     * Raw JSON text, kept unparsed; the receiver turns it into the chat message. Every field stays
     * null until set.
     */
    private String data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
