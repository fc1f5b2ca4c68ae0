package com.pelvelix.push.bean;

/**
 * A message delivered by a vendor push service, handed to PushInterface.onReceiveMessage. No code
 * reads its content yet.
 */
public class PushMessageBean {
}
