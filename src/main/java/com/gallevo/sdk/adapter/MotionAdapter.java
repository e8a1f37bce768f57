package com.gallevo.sdk.adapter;

import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.swig.CMotion;

/**
 * Hands an SDK motion sample to the native detectors.
 */
public final class MotionAdapter extends CMotion {

  public MotionAdapter(Motion motion) {
    // Arguments must keep CMotion's constructor order: timestamp, acceleration, gyroscope, then
    // pitch, roll, yaw.
    super(motion.timestamp, motion.accelerationX, motion.accelerationY, motion.accelerationZ,
        motion.gyroscopeX, motion.gyroscopeY, motion.gyroscopeZ, motion.pitch, motion.roll,
        motion.yaw);
  }
}
