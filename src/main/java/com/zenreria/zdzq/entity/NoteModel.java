/*
 * LitePal table of notes and log entries; one list on the home screen shows both kinds.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A note (type 0) or a log entry (type 1), stored through LitePal.
 */
public class NoteModel extends LitePalSupport {
    /**
     * LitePal fills this in when the row is saved. It has no setter, and MainActivity passes it to
     * the editor to reopen a note.
     */
    private long id;
    /**
     * Holds the path of the picked image, as the picker test checks after saving a note.
     */
    private String img;
    private String title;
    private String content;
    private int type;
    private String perfectTime;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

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


    public void setType(int type) {
        this.type = type;
    }

    public String getPerfectTime() {
        return perfectTime;
    }

    public void setPerfectTime(String perfectTime) {
        this.perfectTime = perfectTime;
    }
}
