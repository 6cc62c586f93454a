/*
 * Routes the service URI given as the first argument, prints its service, return type, format,
 * spec type and action, and exits with status 1 if the URI is invalid. It then fills an in-memory
 * H2 database with publications and authors and walks a JoiningResultSet to build an XML string
 * with one publication element per publication. For any return type but rss that XML is printed as
 * is. For rss the XML is streamed through XmlToRssTransformer, with this class as the item
 * generator, and the feed is serialized to text.
 */
package gov.pelvovio.webservices.example;

import gov.pelvovio.webservices.framework.utils.SourceToStreamConverterUtil;
import gov.pelvovio.webservices.jdbc.resultset.JoiningResultSet;
import gov.pelvovio.webservices.jdbc.routing.InvalidServiceException;
import gov.pelvovio.webservices.jdbc.routing.RequestRouter;
import gov.pelvovio.webservices.jdbc.routing.ReturnType;
import gov.pelvovio.webservices.jdbc.routing.UriRouter;
import gov.pelvovio.webservices.jdbc.rss.RssItemGeneratorInterface;
import gov.pelvovio.webservices.jdbc.rss.XmlToRssTransformer;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Routes a service URI, joins publications with their authors from an H2 in-memory
 * database, and prints them as RSS for the rss return type, else as XML.
 */
public class Example implements RssItemGeneratorInterface {

	public static void main(String[] args) throws Exception {
		ReturnType returnType = null;
		try {
			UriRouter router = new UriRouter(args[0]);
			RequestRouter request = new RequestRouter(router.getActionTypeFromUri(), router.getPath());
			returnType = router.getReturnTypeFromUri();
			System.out.println("service type: " + request.getPath(0));
			System.out.println("return type: " + returnType + ", format: " + router.determineOutputMimeType());
			System.out.println("spec type: " + router.getServiceSpecTypeFromUri() + ", action: " + request.getAction());
		} catch (InvalidServiceException e) {
			System.out.println("invalid service: " + e.getMessage());
			System.exit(1);
		}

		// An unnamed H2 in-memory database belongs to this one connection, so the tables exist
		// only until the connection is closed.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
		Statement statement = connection.createStatement();
		statement.execute("create table publication(pub_id int, title varchar(100))");
		statement.execute("create table author(pub_id int, name varchar(100))");
		statement.execute("insert into publication values (1, 'Rivers of the north'), (2, 'Soil survey'), (3, 'Coastal maps')");
		statement.execute("insert into author values (1, 'Ann Lee'), (1, 'Bo Chen'), (3, 'Cy Diaz')");

		// each publication with the author rows that share its pub_id
		JoiningResultSet joined = new JoiningResultSet(
				connection.createStatement().executeQuery("select pub_id, title from publication order by pub_id"),
				"pub_id",
				connection.createStatement().executeQuery("select pub_id, name from author order by pub_id"));
		// The root element is opened here and closed once the loop ends, so the later StAX parse
		// sees a single root.
		StringBuffer xml = new StringBuffer("<publications>");
		while (joined.next()) {
			// Column 1 of the master query is pub_id.
			xml.append("<publication id=\"" + joined.getInt(1) + "\"><title>" + joined.getString("title") + "</title>");
			// The inner loop collects the author rows that go with the current publication:
			// publication 1 gets two authors, publication 2 gets none and publication 3 gets one.
			while (joined.isSynched("name")) {
				xml.append("<author>" + joined.getString("name") + "</author>");
				// The loop condition depends on this call, which moves the author cursor on to the
				// next row.
				joined.next("name");
			}
			xml.append("</publication>");
		}
		xml.append("</publications>");
		// Both result sets have been read in full by this point, so closing the connection here
		// loses nothing.
		connection.close();

		if (returnType != ReturnType.rss) {
			System.out.println(xml);
			return;
		}
		// The instance supplies the feed header values and also turns each publication into an RSS
		// item.
		Example generator = new Example();
		XMLStreamReader rss = new XmlToRssTransformer(generator.getFeedTitle(), generator.getBaseLink(),
				generator.getFeedDescription(), "Fri, 11 Dec 2026 00:00:00 GMT", generator)
				.transform(SourceToStreamConverterUtil.convert(xml.toString()));
		StringWriter writer = new StringWriter();
		// An identity transform writes the StAX event stream out as text.
		TransformerFactory.newInstance().newTransformer().transform(new StAXSource(rss), new StreamResult(writer));
		System.out.println(writer);
	}

	/**
	 * Only elements with this name are passed to getRssItemStreamReader.
	 */
	public String getSourceElement() {
		return "publication";
	}

	// reads one <publication> up to its closing tag and returns its RSS <item>
	public XMLStreamReader getRssItemStreamReader(XMLStreamReader in) throws XMLStreamException {
		// The reader must be on the publication start tag, because its id attribute is read here.
		String id = in.getAttributeValue(null, "id");
		String title = null;
		StringBuffer authors = new StringBuffer();
		// nextTag returns END_ELEMENT at the closing publication tag, which ends the loop.
		// getElementText leaves the reader on each child's end tag. Any child other than title
		// counts as an author, and authors are joined with ", ", so two authors x and y give "x,
		// y" and none gives an empty list.
		while (in.nextTag() == XMLStreamConstants.START_ELEMENT) {
			if ("title".equals(in.getLocalName())) {
				title = in.getElementText();
			} else {
				authors.append(authors.length() > 0 ? ", " : "").append(in.getElementText());
			}
		}
		// The link and guid are both the base link followed by the id, for example
		// ".../publications/xml/1".
		return SourceToStreamConverterUtil.convert("<item><title>" + title + "</title><link>" + getBaseLink() + id
				+ "</link><description>Authors: " + authors + "</description><guid>" + getBaseLink() + id + "</guid></item>");
	}

	public String getFeedTitle() {
		return "Recent publications";
	}

	public String getFeedDescription() {
		return "Publications and their authors";
	}

	public String getPublisherUrl() {
		return "http://localhost/";
	}

	public String getBaseLink() {
		return "http://localhost/app/service/publications/xml/";
	}
}
