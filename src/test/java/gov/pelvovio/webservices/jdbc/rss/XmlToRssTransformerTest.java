/*
 * Checks that XmlToRssTransformer writes an RSS 2.0 channel header from its constructor arguments,
 * with text escaped. The header is followed by one item per source element, made by the generator,
 * and elements of any other name are left out.
 */
package gov.pelvovio.webservices.jdbc.rss;

import static org.junit.Assert.assertEquals;

import gov.pelvovio.webservices.framework.utils.SourceToStreamConverterUtil;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;

public class XmlToRssTransformerTest {

	/**
	 * The header getters return null because these tests pass the header values straight to the
	 * transformer's constructor.
	 */
	private static class PubItemGenerator implements RssItemGeneratorInterface {
		public String getSourceElement() { return "pub"; }
		public XMLStreamReader getRssItemStreamReader(XMLStreamReader in) throws XMLStreamException {
			String id = in.getAttributeValue(null, "id");
			// getElementText consumes the pub element's text, so the id attribute has to be read
			// before it.
			return SourceToStreamConverterUtil.convert("<item><title>" + in.getElementText() + "</title><guid>" + id + "</guid></item>");
		}
		public String getFeedTitle() { return null; }
		public String getFeedDescription() { return null; }
		public String getPublisherUrl() { return null; }
		public String getBaseLink() { return null; }
	}

	@Test
	public void streamsSourceElementsAsRssItems() throws Exception {
		// The other element has a name different from "pub", so the expected output has no item
		// for it.
		XMLStreamReader rss = new XmlToRssTransformer("Title", "http://l", "Desc", "Mon", new PubItemGenerator())
				.transform(SourceToStreamConverterUtil.convert("<pubs><pub id=\"1\">A</pub><other/><pub id=\"2\">B</pub></pubs>"));
		assertEquals("<rss version=\"2.0\"><channel><title>Title</title><link>http://l</link><description>Desc</description><pubDate>Mon</pubDate>"
				+ "<item><title>A</title><guid>1</guid></item><item><title>B</title><guid>2</guid></item></channel></rss>", toXml(rss));
	}

	@Test
	public void escapesFeedTextInTheHeader() throws Exception {
		// The ampersand and angle brackets must come out as entities in the title and link, and an
		// empty source gives a channel with no items.
		XMLStreamReader rss = new XmlToRssTransformer("R&D <news>", "http://l?a=1&b=2", "Desc", "Mon", new PubItemGenerator())
				.transform(SourceToStreamConverterUtil.convert("<pubs/>"));
		assertEquals("<rss version=\"2.0\"><channel><title>R&amp;D &lt;news&gt;</title><link>http://l?a=1&amp;b=2</link>"
				+ "<description>Desc</description><pubDate>Mon</pubDate></channel></rss>", toXml(rss));
	}

	private static String toXml(XMLStreamReader rss) throws Exception {
		StringWriter writer = new StringWriter();
		Transformer identity = TransformerFactory.newInstance().newTransformer();
		// Leaving out the XML declaration lets the output be compared with a plain expected
		// string.
		identity.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		identity.transform(new StAXSource(rss), new StreamResult(writer));
		return writer.toString();
	}
}
