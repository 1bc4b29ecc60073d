/*
 * Wraps an XmlPullParserFactory and hands out a new parser on each request. The factory is found
 * once through newInstance and then shared by every parser made from it.
 */
package xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Wraps XmlPullParserFactory. A failure of the factory is thrown, undeclared, as ParserException.
 */
public final class ParserFactory {
    public final XmlPullParserFactory factory;

    public ParserFactory(XmlPullParserFactory factory) {
        this.factory = factory;
    }

    public static ParserFactory newInstance() {
        try {
            // Each call runs the library's factory discovery again and wraps a new factory.
            return new ParserFactory(XmlPullParserFactory.newInstance());
        } catch (XmlPullParserException e) {
            throw app.media.DelegatingCallback.sneakyThrow(new ParserException(e));
        }
    }

    /**
     * A new parser on each call, so callers share no parser state, and its namespace and
     * validation settings are those of the wrapped factory.
     */
    public XmlPullParser newParser() {
        try {
            return factory.newPullParser();
        } catch (XmlPullParserException e) {
            throw app.media.DelegatingCallback.sneakyThrow(new ParserException(e));
        }
    }
}
