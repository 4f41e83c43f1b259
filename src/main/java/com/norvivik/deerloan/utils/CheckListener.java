/*
 * Callback contract with a single permission-check method.
 */
package com.norvivik.deerloan.utils;

public interface CheckListener {
    void checkPermission();
}
