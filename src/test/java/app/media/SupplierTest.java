/*
 * Plain JUnit tests, run without Robolectric, for three suppliers that choose by an int kind what
 * get() gives: a fresh object built from stored arguments, the stored value itself, a field read
 * at get() time, or an instance made by reflection. Source, Plain and Media are minimal classes
 * that offer or lack the constructors and interfaces those reflective paths need.
 */
package app.media;

import static org.junit.Assert.*;

import io.sentry.k1_2;

import org.junit.Test;

import tuple.ValuePair;

public class SupplierTest {
    public static final class Source implements factories.SourceFactory {
        public final upstream.StreamProvider provider;

        /**
         * The one public constructor takes a provider, and ProviderSupplier kind 2 calls it; since
         * Source has no no-argument constructor, ReflectiveFactory kind 1 fails on it.
         */
        public Source(upstream.StreamProvider provider) {
            this.provider = provider;
        }
    }

    public static final class Plain implements factories.SourceFactory, session.SessionHandle {
    }

    public static final class Media implements MediaFactory {
    }

    @Test
    public void componentSupplierBuildsOrReadsByKind() {
        k1_2 provider = new k1_2(null, null);
        ComponentSupplier bindings = new ComponentSupplier(0, new ValuePair(provider, new settings.DefaultOptions()));
        SourceBinding binding = (SourceBinding) bindings.get();
        assertSame(provider, binding.provider);
        // Kind 0 builds a new binding on every get.
        assertNotSame(binding, bindings.get());
        Plain value = new Plain();
        assertSame(value, new ComponentSupplier(1, value).get());
        session.SessionManager manager = new session.SessionManager();
        ComponentSupplier handles = new ComponentSupplier(3, manager);
        // The handle is set after the supplier is made, so get must read the manager's field at
        // call time rather than at construction; kind 9 does the same with the holder.
        manager.handle = value;
        assertSame(value, handles.get());
        player.PlayerHolder holder = new player.PlayerHolder();
        ComponentSupplier players = new ComponentSupplier(9, holder);
        holder.instance = value;
        assertSame(value, players.get());
    }

    @Test
    public void providerSupplierBuildsSourcesByContentType() {
        k1_2 provider = new k1_2(null, null);
        assertSame(provider, ((Source) new ProviderSupplier(2, new ValuePair(provider, null), Source.class).get()).provider);
        extractor.DefaultExtractors extractors = new extractor.DefaultExtractors();
        datasource.DataSourceFactory dataSources = new datasource.DataSourceFactory() {};
        // Kind 3 builds a ProgressiveFactory from the holder's extractors and the given data
        // source factory.
        factories.ProgressiveFactory progressive = (factories.ProgressiveFactory) new ProviderSupplier(3, new factories.FactoryHolder(extractors), dataSources).get();
        assertSame(extractors, progressive.extractors);
        assertSame(dataSources, progressive.dataSourceFactory);
    }

    @Test
    public void reflectiveFactoryBuildsByKind() {
        assertTrue(new ReflectiveFactory(Media.class, 0).get() instanceof Media);
        assertTrue(new ReflectiveFactory(Plain.class, 1).get() instanceof Plain);
    }

    @Test
    public void factoryFailuresBecomeIllegalState() {
        // A wrong cast, no public no-argument constructor, no constructor that takes a provider.
        assertThrows(IllegalStateException.class, () -> new ReflectiveFactory(Plain.class, 0).get());
        assertThrows(IllegalStateException.class, () -> new ReflectiveFactory(Source.class, 1).get());
        assertThrows(IllegalStateException.class, () -> new ProviderSupplier(0, new ValuePair(null, null), Plain.class).get());
    }
}
