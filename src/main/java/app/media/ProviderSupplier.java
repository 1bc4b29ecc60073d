/*
 * Builds a value on each get() call, chosen by kind. Kinds 0, 1 and 2 share one path: it takes the
 * provider from the ValuePair in first and passes it, with the Class in second, to SourceCreator.
 * Any other kind makes a new ProgressiveFactory from the extractors factory held in first and the
 * data source factory in second.
 */
package app.media;

import io.sentry.k1_2;

import tuple.ValuePair;

public final class ProviderSupplier implements supply.ValueSupplier
{
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderSupplier(int kind, Object first, Object second) 
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                ValuePair pair = (ValuePair) first;
                upstream.StreamProvider provider = (upstream.StreamProvider) pair.first;
                // Only the pair's first element is read here.
                return SourceCreator.create((Class) second, (k1_2) provider);
            default:
                factories.FactoryHolder holder = (factories.FactoryHolder) first;
                extractor.ExtractorsFactory extractors = (extractor.ExtractorsFactory) holder.extractors;
                datasource.DataSourceFactory dataSourceFactory = (datasource.DataSourceFactory) second;
                return new factories.ProgressiveFactory(dataSourceFactory, (extractor.DefaultExtractors) extractors);
        }
    }
}
