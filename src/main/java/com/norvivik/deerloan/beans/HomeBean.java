/*
 * Gson fills this reply by field name, so each field here must carry the same name as its JSON
 * key. The inner DataBean groups the four lists the home page shows. Its loan rows reuse the loan
 * type of the loan list, so one row layout can draw a loan from either reply.
 */
package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to the home page: marquee tips, hot tags, banners and the full loan list.
 */
public class HomeBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A list that the reply leaves out stays null rather than empty, so a caller must check it
     * before looping over it.
     */
    public static class DataBean {
        private List<TipMsgBean> tipMsg;
        private List<HotTagBean> hotTag;
        private List<GetBannerBean> getBanner;
        private List<LoanListBean> loanList;

        public List<TipMsgBean> getTipMsg() {
            return tipMsg;
        }

        public List<HotTagBean> getHotTag() {
            return hotTag;
        }

        public List<GetBannerBean> getGetBanner() {
            return getBanner;
        }

        public List<LoanListBean> getLoanList() {
            return loanList;
        }

        /**
         * A marquee line; lid is the loan it tells of.
         */
        public static class TipMsgBean {
            private String msg;
            private int lid;

            public String getMsg() {
                return msg;
            }

            public int getLid() {
                return lid;
            }
        }

        public static class HotTagBean {
            private int id;
            private String name;
            private String image;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            @Override
            public String toString() {
                // Joins id and name with one space; for example, id 4 and name "Fast" give "4
                // Fast".
                return id + " " + name;
            }
        }

        public static class GetBannerBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * Adds no fields, so a home row carries exactly the id, name, img, between, loan_rate and
         * tip of a loan-list entry.
         */
        public static class LoanListBean extends LoansBean.DataBean.LoanBean {
        }
    }
}
