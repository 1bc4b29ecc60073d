/*
 * Keeps the data source factory and extractors it is built from. Its only constructor takes those
 * two, not a StreamProvider, so SourceCreator.create cannot build it.
 */
package factories;

/**
 * Builds progressive sources from a data source factory and the extractors.
 */
public final class ProgressiveFactory implements SourceFactory {
    public final datasource.DataSourceFactory dataSourceFactory;
    public final extractor.DefaultExtractors extractors;

    public ProgressiveFactory(datasource.DataSourceFactory dataSourceFactory, extractor.DefaultExtractors extractors) {
        this.dataSourceFactory = dataSourceFactory;
        this.extractors = extractors;
    }
}
