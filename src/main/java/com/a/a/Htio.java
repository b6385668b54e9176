package com.a.a;

/** A callback. */
public abstract class Htio {
    public abstract void D();
}
