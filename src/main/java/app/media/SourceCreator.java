/*
 * Creates a source factory by reflection, passing the provider to a constructor whose parameter is
 * typed as StreamProvider, which k1_2 implements.
 */
package app.media;

public final class SourceCreator {
    /**
     * Builds c through its public constructor that takes a StreamProvider. Any failure, including
     * a wrong cast, becomes IllegalStateException.
     */
    public static factories.SourceFactory create(Class c, io.sentry.k1_2 provider) {
        try {
            // getConstructor matches exact parameter types, so a public constructor declared with
            // k1_2 as its parameter is not found and ends as IllegalStateException.
            return (factories.SourceFactory) c.getConstructor(upstream.StreamProvider.class).newInstance(provider);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
