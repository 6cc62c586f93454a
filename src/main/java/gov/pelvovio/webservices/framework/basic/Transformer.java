package gov.pelvovio.webservices.framework.basic;

import javax.xml.stream.XMLStreamReader;

/**
 * Turns one or more XML streams into a new XML stream.
 */
public interface Transformer {

	public XMLStreamReader transform(XMLStreamReader... readers);

}
