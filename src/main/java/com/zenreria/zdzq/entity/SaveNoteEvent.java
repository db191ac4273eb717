/*
 * Carries an int type; setType returns the same event so calls can be chained.
 */
package com.zenreria.zdzq.entity;

public class SaveNoteEvent {
    private int type;

    public SaveNoteEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public SaveNoteEvent setType(int type) {
        this.type = type;
        return this;
    }
}
