package com.norvivik.deerloan.beans;

/**
 * Reply to a loan application; the server's message tells the outcome.
 */
public class ApplyBean extends CommonBean {
}
