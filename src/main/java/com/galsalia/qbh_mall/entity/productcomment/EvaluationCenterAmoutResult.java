/*
 * Holds two int counts, countWait and countAlready; as primitives they read as zero until set and
 * can never be null.
 */
package com.galsalia.qbh_mall.entity.productcomment;

public class EvaluationCenterAmoutResult {

    private int countWait;
    private int countAlready;

    public int getCountWait() {
        return countWait;
    }

    public void setCountWait(int countWait) {
        this.countWait = countWait;
    }

    public int getCountAlready() {
        return countAlready;
    }

    public void setCountAlready(int countAlready) {
        this.countAlready = countAlready;
    }

}
