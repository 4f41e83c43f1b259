/*
 * The reply's data is the message list itself rather than an object that holds lists. read_time is
 * a long so it can hold a time value. setRead_time changes only this local object, so a screen can
 * show a message as read without fetching the list again.
 */
package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to the message center: the user's messages; read_time is 0 while a message is unread.
 */
public class MsgBean extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String title_img;
        private String content;
        private long read_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_img() {
            return title_img;
        }

        public String getContent() {
            return content;
        }

        public long getRead_time() {
            return read_time;
        }

        public void setRead_time(long read_time) {
            this.read_time = read_time;
        }
    }
}
