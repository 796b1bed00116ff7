/*
 * Holds an mKwcoin and mRmb pair as doubles; the accessors drop the m prefix.
 */
package com.normevo.sdk.data;

public class RmbKwCoinRate {
    public double mKwcoin;
    public double mRmb;

    public double getKwcoin() {
        return mKwcoin;
    }

    public void setKwcoin(double mKwcoin) {
        this.mKwcoin = mKwcoin;
    }

    public double getRmb() {
        return mRmb;
    }

    public void setRmb(double mRmb) {
        this.mRmb = mRmb;
    }
}
