/*
 * Passed to SampleStream.read as its format holder; u is public, mutable and null at first.
 */
package io.sentry.internal.debugmeta;

/**
 * Holds the format that a stream read gives.
 */
public final class c_2 {
    public common.Format u;
}
