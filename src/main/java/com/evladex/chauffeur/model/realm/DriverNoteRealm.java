/*
 * Stores one ride note as a Realm row of seven fields, each with a plain getter and setter that
 * copy the value with no checks.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * The driver's note on a ride, stored with the ride; note is the mark, comment its text.
 */
public class DriverNoteRealm extends RealmObject {

    /**
     * No field is a primary key, so two notes with the same id stay separate rows.
     */
    public int id;
    public int request_id;
    public int note;
    public String comment;
    /**
     * Timestamps are plain strings that Realm neither parses nor checks, so sorting on them
     * compares text.
     */
    public String created_at;
    public String updated_at;
    public int channel_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public int getNote() {
        return note;
    }

    /**
     * Any int is accepted as the mark; this class sets no range.
     */
    public void setNote(int note) {
        this.note = note;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }
}
