/*
 * A checked exception that wraps the XmlPullParserException caught by ParserFactory.
 */
package xml;

import org.xmlpull.v1.XmlPullParserException;

public final class ParserException extends Exception {
    public ParserException(XmlPullParserException cause) {
        super(cause);
    }
}
