package com.a.a;

/** A callback. */
public abstract class Callback {
    public abstract void call();
}
