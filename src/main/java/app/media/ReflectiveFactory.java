package app.media;

public final class ReflectiveFactory implements supply.ValueSupplier
{
    public final int kind;
    public final Class type;

    public ReflectiveFactory(Class c, int i)
    {
        this.kind = i;
        this.type = c;
    }

    /**
     * Kind 0 builds a MediaFactory; any other kind builds a SourceFactory. type needs a public
     * no-argument constructor. Any failure, including a wrong cast, becomes IllegalStateException.
     */
    @Override
    public final Object get() {
        switch (kind) {
            default:
                Class c = this.type;
                try {
                    return (factories.SourceFactory) c.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            case 0:
                Class cr = this.type;
                try {
                    return (MediaFactory) cr.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
