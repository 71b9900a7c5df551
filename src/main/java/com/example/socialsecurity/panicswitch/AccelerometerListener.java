package com.example.socialsecurity.panicswitch;

/**
 * Implementations get each new axis reading and, separately, the force of a detected shake.
 */
public interface AccelerometerListener {
    void onAccelerationChanged(float x, float y, float z);

    // this callback is called when phone is shaked
    void onShake(float force);


}
