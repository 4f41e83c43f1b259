/*
 * Gson matches JSON keys to these fields by name, including snake_case ones such as loan_rate.
 * DataBean carries one page of loans in loan, and the other three lists fill the filter panels.
 * The amount and sort choices come with text ids (lmid, olid), while the type choice has a number
 * id.
 */
package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to the loan list: one page of loans and the choices of the amount, type and sort panels.
 */
public class LoansBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LoanBean> loan;
        private List<LoanMoneyBean> loanMoney;
        private List<LoanTypeBean> loanType;
        private List<OrderListBean> orderList;

        public List<LoanBean> getLoan() {
            return loan;
        }

        public List<LoanMoneyBean> getLoanMoney() {
            return loanMoney;
        }

        public List<LoanTypeBean> getLoanType() {
            return loanType;
        }

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        /**
         * A loan as every list shows it: name, logo path, amount range, rate and a short tip.
         */
        public static class LoanBean {
            /**
             * A caller turns this id into text before passing it to
             * LoanDetailsActivity.actionStart; for example, 12 becomes "12".
             */
            private int id;
            private String name;
            /**
             * A path relative to the server: screens put HttpHelper.baseUrl in front of it before
             * loading, so it should not repeat the host.
             */
            private String img;
            /**
             * between and loan_rate stay as the server's text and are shown unchanged; nothing
             * here parses them as numbers.
             */
            private String between;
            private String loan_rate;
            private String tip;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getBetween() {
                return between;
            }

            public String getLoan_rate() {
                return loan_rate;
            }

            public String getTip() {
                return tip;
            }

            @Override
            public String toString() {
                // Joins id, name and range with single spaces; for example, 7, "A" and "1000-5000"
                // give "7 A 1000-5000".
                return id + " " + name + " " + between;
            }
        }

        public static class LoanMoneyBean {
            /**
             * Text, unlike LoanTypeBean's int id, so Gson needs the JSON value to fit a String
             * here.
             */
            private String lmid;
            private String name;

            public String getLmid() {
                return lmid;
            }

            public String getName() {
                return name;
            }
        }

        public static class LoanTypeBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class OrderListBean {
            private String olid;
            private String name;

            public String getOlid() {
                return olid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
