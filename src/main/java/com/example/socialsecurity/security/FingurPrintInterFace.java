/*
 * Single-method callback through which FingerprintHandler passes a message string.
 */
package com.example.socialsecurity.security;

public interface FingurPrintInterFace {
    void callback(String key);
}
