package com.norvivik.deerloan.beans;

/**
 * One entry of a filter panel on the loan tab: the server's id, its label and whether it is chosen.
 */
public class LFUI {
    /**
     * The server's id for this choice. It is set by the caller and never read from JSON here.
     */
    private int id;
    private String content;
    /**
     * False on a new entry, so nothing is chosen until setChecked(true).
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
