/*
 * Creates a new instance of type through its public no-argument constructor on each get(). The
 * instance is cast to MediaFactory for kind 0 and to SourceFactory for any other kind.
 */
package app.media;

public final class ReflectiveFactory implements supply.ValueSupplier
{
    public final int kind;
    public final Class type;

    public ReflectiveFactory(Class type, int kind)
    {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                try {
                    return (factories.SourceFactory) type.getConstructor().newInstance();
                } catch (Exception e) {
                    // Any reflection failure, including a missing or non-public constructor, is
                    // rethrown as IllegalStateException.
                    throw new IllegalStateException(e);
                }
            case 0:
                try {
                    return (MediaFactory) type.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
