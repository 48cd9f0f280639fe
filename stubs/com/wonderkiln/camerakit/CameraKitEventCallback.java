// Stand-in for CameraKit (com.wonderkiln.camerakit): a plain device stand-in, not the real library.
package com.wonderkiln.camerakit;

public interface CameraKitEventCallback<T> {

    void callback(T event);
}
