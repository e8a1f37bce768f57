/*
 * An immutable quaternion with scalar part quatW and vector part quatX, quatY, quatZ, used by
 * PhoneUseDetector to find the rotation between orientation samples. epsilon, the smallest normal
 * double, is the cutoff below which a squared norm counts as zero.
 */
package com.gallevo.sdk.detection;

import java.io.Serializable;

public final class Quaternion implements Serializable {
    static final double epsilon = Double.MIN_NORMAL;

    final double quatW;
    final double quatX;
    final double quatY;
    final double quatZ;

    public Quaternion(double w, double x, double y, double z) {
        quatW = w;
        quatX = x;
        quatY = y;
        quatZ = z;
    }

    /**
     * Hamilton product lhs × rhs; swapping the arguments changes the result.
     */
    static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                //scalar
                lhs.quatW * rhs.quatW - lhs.quatX * rhs.quatX - lhs.quatY * rhs.quatY - lhs.quatZ * rhs.quatZ,
                // vector
                lhs.quatW * rhs.quatX + lhs.quatX * rhs.quatW + lhs.quatY * rhs.quatZ - lhs.quatZ * rhs.quatY,
                lhs.quatW * rhs.quatY - lhs.quatX * rhs.quatZ + lhs.quatY * rhs.quatW + lhs.quatZ * rhs.quatX,
                lhs.quatW * rhs.quatZ + lhs.quatX * rhs.quatY - lhs.quatY * rhs.quatX + lhs.quatZ * rhs.quatW
        );
    }
}
