package com.norvivik.deerloan.beans;

/**
 * Reply to the version check: the newest version code, the APK path relative to the server, the
 * text shown to the user and the name the download is saved under.
 */
public class VersionBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The newest build's code as an int. apk is a path relative to the server, not a full URL.
         */
        private int version_code;
        private String apk;
        private String content;
        private String english_name;

        public int getVersion_code() {
            return version_code;
        }

        public String getApk() {
            return apk;
        }

        public String getContent() {
            return content;
        }

        public String getEnglish_name() {
            return english_name;
        }

        /**
         * Used for logs; content is left out because it is the text shown to the user.
         */
        @Override
        public String toString() {
            return "version_code=" + version_code + ", apk=" + apk + ", english_name=" + english_name;
        }
    }
}
