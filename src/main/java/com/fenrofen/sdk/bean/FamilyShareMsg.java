package com.fenrofen.sdk.bean;

/**
 * A family message: msgType 1 invites the receiver into the inviter's family, 2 asks to join the
 * receiver's family; dealFlag 2 marks one still to be answered. otherName and direction (0 sent by
 * this user, 1 received) are filled in by the message list.
 */
public class FamilyShareMsg {
    public String msgID;
    public String familyId;
    public String familyName;
    public int msgType;
    public int dealFlag;
    public long inviter;
    public String inviterName;
    public long receiver;
    public String receiverName;
    public long date;
    public String otherName;
    public int direction;
}
