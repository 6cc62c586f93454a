package gov.pelvovio.webservices.jdbc.rss;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Interface class to make some standard to use for generating the correct type of items
 * in a generated RSS feed.
 */
public interface RssItemGeneratorInterface {
	
	public String getSourceElement();
	/**
	 * Called with in positioned at the opening tag of getSourceElement(). It must return with in
	 * at the matching closing tag, as XmlToRssTransformer asserts.
	 */
	public XMLStreamReader getRssItemStreamReader( XMLStreamReader in) throws XMLStreamException;
	public String getFeedTitle();
	public String getFeedDescription();
	public String getPublisherUrl();
	public String getBaseLink();

}
