/*
 * Bundles one message callback and one group creation listener as public fields.
 */
package cn.pelvelix.im.interfaces;

public class ListenerInfo {

    public MessageCallback messageCallback;
    public CreateGroupListener createGroupListener;


}
