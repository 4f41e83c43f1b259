package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to a loan's details: the loan and the ways it can be repaid.
 */
public class LoanDetailBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extends LoanBean, so id, name, img, between, loan_rate and tip come from the same keys as in
     * the loan list.
     */
    public static class DataBean extends LoansBean.DataBean.LoanBean {
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        /**
         * LoanDetailsActivity uses id as the radio button's view id and sends it back as
         * payment_id.
         */
        public static class PaymentBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
