package com.norvivik.deerloan.beans;

import java.util.List;

/**
 * Reply to a search: the loans whose name holds the keyword.
 */
public class SearchResultBean extends CommonBean {
    /**
     * LoanSearchActivity adds this list whole, so a success reply must carry it, even if empty.
     */
    private List<LoansBean.DataBean.LoanBean> data;

    public List<LoansBean.DataBean.LoanBean> getData() {
        return data;
    }
}
