/*
 * Holds a service object given at construction, and q hands back that same reference, so
 * ServiceClient exposes its proxy through it.
 */
package com.google.android.gms.common.internal;

/**
 * A client connected to a service; q gives the service interface.
 */
public abstract class a_2 {
    public final Object service;

    public a_2(Object service) {
        this.service = service;
    }

    public Object q() {
        return service;
    }
}
