/*
 * Returns one object per get() call, picked by kind. Kind 0 builds a new SourceBinding on each
 * call from the provider and options held in a ValuePair. Kinds 1 and 2 hand back the stored value
 * cast to its type. Kind 3 and any other kind read a field off the stored object.
 */
package app.media;

import io.sentry.k1_2;

import tuple.ValuePair;

public final class ComponentSupplier implements supply.ValueSupplier {
    public final int kind;
    public final Object value;
    
    public ComponentSupplier(int kind, Object value) 
    {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                ValuePair pair = (ValuePair) this.value;
                upstream.StreamProvider provider = (upstream.StreamProvider) pair.first;
                settings.DefaultOptions options = (settings.DefaultOptions) pair.second;
                return new SourceBinding((k1_2) provider, options);
            case 1:
                return (factories.SourceFactory) this.value;
            case 2:
                return (session.SessionHandle) this.value;
            case 3:
                return ((session.SessionManager) this.value).handle;
            default:
                return ((player.PlayerHolder) this.value).instance;
        }
    }
}
