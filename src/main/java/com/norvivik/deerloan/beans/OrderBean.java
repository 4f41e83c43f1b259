/*
 * count and amount sum up all of the user's orders, while history holds only the page chosen by
 * the page and pagesize fields of the request. So count can be larger than history's size. The
 * amount, money, time and status values are kept as the server's text and are not parsed here.
 */
package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to the order list: how many orders the user has, their total amount and one page of them.
 */
public class OrderBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private String amount;
        private List<HistoryBean> history;

        public int getCount() {
            return count;
        }

        public String getAmount() {
            return amount;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public static class HistoryBean {
            private String name;
            private String img;
            private String create_time;
            private String money;
            private String status;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
