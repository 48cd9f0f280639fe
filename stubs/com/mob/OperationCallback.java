// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package com.mob;

public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
