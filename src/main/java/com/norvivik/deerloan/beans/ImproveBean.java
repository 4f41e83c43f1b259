package com.norvivik.deerloan.beans;

/**
 * Reply to saving the user's name and ID card number.
 */
public class ImproveBean extends CommonBean {
}
