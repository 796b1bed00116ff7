/*
 * Result of submitting real-name verification, holding the verification state.
 */
package com.normevo.sdk.data;

/**
 * 实名认证结果
 */
public class VerificationInfo {
    public int identityVerified;

    public int getIdentityVerified() {
        return identityVerified;
    }
}
