/*
 * Models one chat message stored in Firebase Realtime Database. The three-argument constructor
 * builds an outgoing message that is always marked as sent by the driver. toMap gives the full
 * write payload and puts in the server timestamp placeholder when no time is known. saveReadStatus
 * later changes only the read flag of a message that already exists, under a path built from the
 * current driver's office id and driver id.
 */
package com.evladex.chauffeur.model;

import com.evladex.chauffeur.utils.ChatManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public class ChatMessage {

    private String key;
    private Long timestamp;
    private String text;
    private Integer senderId;
    private String senderDisplayName;
    private String senderType;
    private Boolean read = false;

    /**
     * This empty constructor suits reflective deserializers; every field stays null except read,
     * which starts as false.
     */
    public ChatMessage(){}

    public ChatMessage(String text, Integer senderId, String senderDisplayName) {
        this.text = text;
        this.senderId = senderId;
        this.senderDisplayName = senderDisplayName;
        this.senderType = "driver";
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getText() {
        return text;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public String getSenderType() {
        return senderType;
    }

    /**
     * senderType must be non-null here; only the three-argument constructor is sure to set it.
     */
    public Boolean isSenderDriver(){
        return senderType.equals("driver");
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public HashMap toMap(){
        HashMap map = new HashMap();
        map.put("text", text);
        map.put("senderId", senderId);
        map.put("senderDisplayName", senderDisplayName);
        map.put("senderType", senderType);
        // A positive stored timestamp is kept as is; null or zero becomes ServerValue.TIMESTAMP,
        // so the database writes its own time.
        map.put("timestamp", (timestamp != null && timestamp > 0) ? timestamp : ServerValue.TIMESTAMP);
        map.put("read", read);
        return map;
    }

    /**
     * key must be set, because it ends the path; when ChatManager has no driver, nothing is
     * written.
     */
    public void saveReadStatus(){
        DriverV3 driver = ChatManager.getInstance().getDriver();
        if(driver != null){
            // Example: office id 12, driver id 40 and key abc give the path /12/messages/40/abc.
            String path = "/" + driver.getSaasOfficeId() + "/messages/" + driver.id + "/" + key;
            HashMap<String, Object> map = new HashMap<>();
            map.put("read", read);
            // updateChildren writes only the read child, so the other stored fields of the message
            // stay unchanged.
            FirebaseDatabase.getInstance().getReference().child(path).updateChildren(map);
        }
    }
}
