/*
 * Pairs a stream provider with the options it is used under, and both stay fixed after
 * construction.
 */
package app.media;

/**
 * A source's provider bound to its options.
 */
public final class SourceBinding {
    public final io.sentry.k1_2 provider;
    public final settings.Options options;

    public SourceBinding(io.sentry.k1_2 provider, settings.Options options) {
        this.provider = provider;
        this.options = options;
    }
}
