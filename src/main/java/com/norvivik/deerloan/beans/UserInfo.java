package com.norvivik.deerloan.beans;

/**
 * Reply to login and register: the user's id, session token and phone.
 */
public class UserInfo extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * uid and token are what later requests send as userid and token.
         */
        private String uid;
        private String token;
        private String phone;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }
    }
}
