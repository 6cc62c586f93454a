package gov.pelvovio.webservices.framework.utils;

import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Converts XML sources into XML streams.
 */
public class SourceToStreamConverterUtil {

	/**
	 * @param xml - the XML text to stream
	 * @return a StAX reader over the text, at START_DOCUMENT
	 * @throws XMLStreamException if the reader can't be made
	 */
	public static XMLStreamReader convert(String xml) throws XMLStreamException {
		return XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
	}
}
