package gov.pelvovio.webservices.jdbc.rss;

import gov.pelvovio.webservices.framework.basic.Transformer;
import gov.pelvovio.webservices.framework.utils.SourceToStreamConverterUtil;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;
import org.apache.log4j.helpers.Transform;

/**
 * Transforms from any existing XML into RSS 2.0 format, using an RssItemGeneratorInterface
 * to get items.
 */
public class XmlToRssTransformer implements XMLStreamReader, Transformer{
		
	/**
	 * 
	 * Don't call this method.  Always call the transform() method.
	 * 
	 * @param in - The input stream to be transformed into RSS items
	*/
	private XmlToRssTransformer(XMLStreamReader in,
			String title, //title for RSS
			String link, //link for RSS
			String description, //description for RSS
			String pubDate, //pubDate for RSS
			RssItemGeneratorInterface rssItemGenerator
	) throws XMLStreamException 
	{
		// Until the first next() call, the delegating getters report the input stream's current
		// event.
		setCurrentStream(in);
		set_in(in);
		// Starts in header mode. Items are only looked for after the wrapper reaches
		// getElementBeforeItems().
		setDoingItemConversions(false);
		
		setItemGenerator(rssItemGenerator);
		
		/*
		 create the header <rss> <channel> elements down to <pubDate>
		 turn this into a string buffer and use this as the first stream to work with
		 */
		StringBuffer stringBuffer = new StringBuffer();
		// The header is built as text and then parsed. Values are passed through escapeTags so tag
		// characters in them cannot break the markup.
		stringBuffer.append("<rss version=\"2.0\"><channel>");
		stringBuffer.append("<title>");
		stringBuffer.append(Transform.escapeTags(title));
		stringBuffer.append("</title>");
		stringBuffer.append("<link>");
		stringBuffer.append(Transform.escapeTags(link));
		stringBuffer.append("</link>");
		stringBuffer.append("<description>");
			stringBuffer.append(Transform.escapeTags(description));
		stringBuffer.append("</description>");
		stringBuffer.append("<pubDate>");
			stringBuffer.append(Transform.escapeTags(pubDate));
			// Items are streamed right after this element's closing tag. It must name an element
			// the wrapper actually closes, or item mode never starts.
			setElementBeforeItems("pubDate");
		stringBuffer.append("</pubDate>");
		// The channel is closed here. next() inserts the converted items between </pubDate> and
		// </channel>.
		stringBuffer.append("</channel></rss>");

		// convert content into   xml stream
		setRssWrapper( SourceToStreamConverterUtil.convert(stringBuffer.toString()) );
	}

	
	/**
	 * Only stores the feed settings. transform() builds the reader that actually streams.
	 */
	public XmlToRssTransformer(
			String title, //title for RSS
			String link, //link for RSS
			String description, //description for RSS
			String pubDate, //pubDate for RSS
			RssItemGeneratorInterface rssItemGenerator
	) {
		setTitle(title);
		setLink(link);
		setDescription(description);
		setPubDate(pubDate);
		setItemGenerator(rssItemGenerator);
	}


	@Override
	public XMLStreamReader transform(XMLStreamReader... readers)
	{	
		// Only readers[0] is used. An empty array or a header failure is logged and gives null.
		XmlToRssTransformer result = null;
			try {
			// call this method because we don't want to traverse through the whole xml stream before doing anything
			result = new XmlToRssTransformer(
					readers[0],
					getTitle(),
					getLink(),
					getDescription(),
					getPubDate(),
					getItemGenerator()
			);
		} catch (Exception e) {
			log.error("Problem creating initial header stream for "+getClass().getSimpleName() +" : "+e);
		}
		
		return result;
	}

/////////////////////////////////////////////////////
/////////////////////////////////////////////////////
///////////// XMLStreamReader methods
/////////////////////////////////////////////////////
/////////////////////////////////////////////////////
	
	@Override
	public int next() throws XMLStreamException {
		
		// The order of events is: wrapper events up to </pubDate>, one item stream per source
		// element, the rest of the wrapper, then END_DOCUMENT.
		try {
			// first, check to see if we already have a current rss item stream
			if ( getCurrentRssItem() != null ) {
				/* Still items in the current rssItem stream, so keep returning those */
				if (getCurrentRssItem().hasNext() && getCurrentRssItem().next() != XMLStreamConstants.END_DOCUMENT) 
				{
					 // Item events are passed through. Each item's END_DOCUMENT is swallowed so
					 // the consumer sees a single document.
					 setCurrentStream(getCurrentRssItem());
					 return  getCurrentRssItem().getEventType();
				}
				else
				{
					// The item is finished. Fall through to find the next source element.
					setCurrentRssItem(null);
				}
			}
	
			assert(getCurrentRssItem() == null) :"we should have no current rss item to stream at this point" ;
	
			// ok, if we are here, the current rss item stream has run out, so switch to either <channel> wrapper or original stream
			if( getRssWrapper().hasNext()) 
			{
				// are we doing item conversions right now?
				if( !isDoingItemConversions() ) {
					/* still need to do  stuff in rss wrapper around <channel>...</channel> services request */
					// first time here (for doc type)
					setCurrentStream(getRssWrapper());
					// Advances before reading, so the wrapper's START_DOCUMENT is never returned
					// from next().
					getRssWrapper().next();
					if( (getRssWrapper().getEventType() == XMLStreamConstants.END_ELEMENT )
							&& 
							(getRssWrapper().getLocalName().equals(getElementBeforeItems()) ) ) {
						// </pubDate> is still returned by this call. The next call begins scanning
						// the input.
						setDoingItemConversions(true);
					}
					return getRssWrapper().getEventType();
				}
				else {
					/* If here, rss wrapper is currently inside <channel>...</channel>, so return original stream */
					/* also, need to get each <originalItem> in the original xml stream and map it to an rss item */
					
					if( isDoingItemConversions() ) {
						// advance to each occurrence of the original xml item element in the stream and convert
						while(true) {
							// if we are at the end of the xml stream, move onto </channel></rss>
							// and output the rest as XMLStreamReader is 'streamed'
							if( !get_in().hasNext() ) {
								// The input is exhausted, so the wrapper resumes after </pubDate>
								// with </channel>. Input events outside source elements are never
								// emitted.
								getRssWrapper().next();
								setCurrentStream(getRssWrapper());
								setDoingItemConversions(false);
								return getRssWrapper().getEventType();
							}
							
							// ok, we have stuff from xml stream to process
							get_in().next();
		
							// see if we're at the start of the element we're looking for
							if( (get_in().getEventType() == XMLStreamConstants.START_ELEMENT) &&
									(get_in().getLocalName().equals(getItemGenerator().getSourceElement()))
									)
							{
								// Found a source element. Everything skipped before it is dropped.
								break;
							}
						}
						// Checked only when assertions are enabled.
						assert((get_in().getEventType() == XMLStreamConstants.START_ELEMENT) &&
										(get_in().getLocalName().equals(getItemGenerator().getSourceElement()))) :
											"Illegal state, stream must be at the opening tag of the element "+ getItemGenerator().getSourceElement();
						
						// get the item stream from the item generator obj
						setCurrentRssItem(
								getItemGenerator().getRssItemStreamReader( get_in())
						);	
						
						// The generator must consume the whole source element. Otherwise the next
						// scan starts inside it and may match a nested element of the same name.
						assert( (get_in().getEventType() == XMLStreamConstants.END_ELEMENT) &&
									(get_in().getLocalName().equals(getItemGenerator().getSourceElement()))) :
										"Illegal state, stream must be at the closing tag of the element "+getItemGenerator().getSourceElement();
						
						// this prepares the rss item for calls like next(), getCharacters(), etc.
						getCurrentRssItem().next();	
						// From here the getters delegate to the item stream, which was just moved
						// past its START_DOCUMENT.
						setCurrentStream(getCurrentRssItem());
						return getCurrentRssItem().getEventType();
						
					} // if( isDoingItemConversions() )
					else {
						getRssWrapper().next();
						setCurrentStream(getRssWrapper());
						return getRssWrapper().getEventType();
					}
				} // if( !isDoingItemConversions() )
			} // if( rssWrapper.hasNext() )
	
			// ok, we are at the end of the rss wrapper stream (</channel></rss>) and there
			// is nothing left in the original xml stream to process
			assert( !get_in().hasNext() ) : "should have gone through entire original stream by this point";
			// Reached only once both the wrapper and the input have no more events.
			setRssWrapper(null);
			return XMLStreamConstants.END_DOCUMENT;
			
		} catch (Exception e) {
			log.error("Caught exception: "+e);
			// Every failure, including XMLStreamException, leaves as an unchecked
			// RuntimeException.
			throw new RuntimeException();
		}
	}



	@Override
	public boolean hasNext() throws XMLStreamException {
		// Stays true while either the wrapper or the input has events left, even if the input
		// holds no further source elements.
		return (getRssWrapper().hasNext() || get_in().hasNext());
	}



	@Override
	public void close() throws XMLStreamException {
		// Closes only the stream that is current at the time of the call.
		getCurrentStream().close();		
	}



	@Override
	public int getAttributeCount() {
		// This and the other getters describe whichever stream produced the event last returned by
		// next().
		return getCurrentStream().getAttributeCount();
	}



	@Override
	public String getAttributeLocalName(int index) {
		return getCurrentStream().getAttributeLocalName(index);
	}



	@Override
	public QName getAttributeName(int index) {
		return getCurrentStream().getAttributeName(index);
	}



	@Override
	public String getAttributeNamespace(int index) {
		return getCurrentStream().getAttributeNamespace(index);
	}



	@Override
	public String getAttributePrefix(int index) {
		return getCurrentStream().getAttributePrefix(index);
	}



	@Override
	public String getAttributeType(int index) {
		return getCurrentStream().getAttributeType(index);
	}



	@Override
	public String getAttributeValue(int index) {
		return getCurrentStream().getAttributeValue(index);
	}



	@Override
	public String getAttributeValue(String namespaceURI, String localName) {
		return getCurrentStream().getAttributeValue(namespaceURI, localName);
	}



	@Override
	public String getCharacterEncodingScheme() {
		return getCurrentStream().getCharacterEncodingScheme();
	}



	@Override
	public String getElementText() throws XMLStreamException {
		// Reads the current stream directly, without next()'s switching between wrapper, input and
		// items.
		return getCurrentStream().getElementText();
	}



	@Override
	public String getEncoding() {
		return getCurrentStream().getEncoding();
	}



	@Override
	public int getEventType() {
		return getCurrentStream().getEventType();
	}



	@Override
	public String getLocalName() {
		return getCurrentStream().getLocalName();
	}



	@Override
	public Location getLocation() {
		return getCurrentStream().getLocation();
	}



	@Override
	public QName getName() {
		return getCurrentStream().getName();
	}



	@Override
	public NamespaceContext getNamespaceContext() {
		return getCurrentStream().getNamespaceContext();
	}



	@Override
	public int getNamespaceCount() {
		return getCurrentStream().getNamespaceCount();
	}



	@Override
	public String getNamespacePrefix(int index) {
		return getCurrentStream().getNamespacePrefix(index);
	}



	@Override
	public String getNamespaceURI() {
		return getCurrentStream().getNamespaceURI();
	}



	@Override
	public String getNamespaceURI(int index) {
		return getCurrentStream().getNamespaceURI(index);
	}



	@Override
	public String getNamespaceURI(String prefix) {
		return getCurrentStream().getNamespaceURI(prefix);
	}



	@Override
	public String getPIData() {
		return getCurrentStream().getPIData();
	}



	@Override
	public String getPITarget() {
		return getCurrentStream().getPITarget();
	}



	@Override
	public String getPrefix() {
		return getCurrentStream().getPrefix();
	}



	@Override
	public Object getProperty(String name) throws IllegalArgumentException {
		return getCurrentStream().getProperty(name);
	}



	@Override
	public String getText() {
		return getCurrentStream().getText();
	}



	@Override
	public char[] getTextCharacters() {
		return getCurrentStream().getTextCharacters();
	}



	@Override
	public int getTextCharacters(int sourceStart, char[] target, int targetStart, int length) throws XMLStreamException {
		return getCurrentStream().getTextCharacters(sourceStart, target, targetStart, length);
	}



	@Override
	public int getTextLength() {
		return getCurrentStream().getTextLength();
	}



	@Override
	public int getTextStart() {
		return getCurrentStream().getTextStart();
	}



	@Override
	public String getVersion() {
		return getCurrentStream().getVersion();
	}



	@Override
	public boolean hasName() {
		return getCurrentStream().hasName();
	}



	@Override
	public boolean hasText() {
		return getCurrentStream().hasText();
	}



	@Override
	public boolean isAttributeSpecified(int index) {
		return getCurrentStream().isAttributeSpecified(index);
	}



	@Override
	public boolean isCharacters() {
		return getCurrentStream().isCharacters();
	}



	@Override
	public boolean isEndElement() {
		return getCurrentStream().isEndElement();
	}



	@Override
	public boolean isStandalone() {
		return getCurrentStream().isStandalone();
	}



	@Override
	public boolean isStartElement() {
		return getCurrentStream().isStartElement();
	}



	@Override
	public boolean isWhiteSpace() {
		return getCurrentStream().isWhiteSpace();
	}



	@Override
	public int nextTag() throws XMLStreamException {
		// Advances the current stream directly, so it never switches to the wrapper or to an item
		// stream.
		return getCurrentStream().nextTag();
	}



	@Override
	public void require(int type, String namespaceURI, String localName) throws XMLStreamException {
		getCurrentStream().require(type, namespaceURI, localName);	
	}



	@Override
	public boolean standaloneSet() {
		return getCurrentStream().standaloneSet();
	}

	/*
	 * Class members
	 */
	private final static Logger log = Logger.getLogger(XmlToRssTransformer.class);

	// xml stream
	// The main xml stream for incoming XML
	private XMLStreamReader _in;
	//The "wrapper" stream that includes rss header stuff 
	//from <rss> to <channel> and </channel></rss>
	private XMLStreamReader rssWrapper;
	//points to the current rss item we're imbedded within
	private XMLStreamReader currentRssItem;
	//points to first stream if we're duing rssWrapper  
	//or points to rssItem if inside an item
	private XMLStreamReader currentStream;
	//the source of each individual item for the RSS
	//rssItemGenerator and sourceElement in the incoming xml must match
	private RssItemGeneratorInterface itemGenerator;

	/* The element of the RSS wrapper after whose closing tag
	 * the converted items are streamed
	 */
	private String elementBeforeItems;


	//RSS feed stuff
	private String title;//title for RSS
	private String link;//link for RSS
	private String description;//description for RSS
	private String pubDate;//pubDate for RSS

	//tracks what "mode" (header or original-items) we are in
	// to know to filter through the incoming stream or switch to the wrapper stream
	private boolean doingItemConversions;


	public void set_in(XMLStreamReader _in) {
		this._in = _in;
	}

	public XMLStreamReader get_in() {
		return _in;
	}

	public void setCurrentStream(XMLStreamReader currentStream) {
		this.currentStream = currentStream;
	}

	public XMLStreamReader getCurrentStream() {
		return currentStream;
	}

	public void setDoingItemConversions(boolean doingItemConversions) {
		this.doingItemConversions = doingItemConversions;
	}

	public boolean isDoingItemConversions() {
		return doingItemConversions;
	}

	public void setItemGenerator(RssItemGeneratorInterface itemGenerator) {
		this.itemGenerator = itemGenerator;
	}

	public RssItemGeneratorInterface getItemGenerator() {
		return itemGenerator;
	}

	public void setElementBeforeItems(String elementBeforeItems) {
		this.elementBeforeItems = elementBeforeItems;
	}

	public String getElementBeforeItems() {
		return elementBeforeItems;
	}

	public void setRssWrapper(XMLStreamReader rssWrapper) {
		this.rssWrapper = rssWrapper;
	}

	public XMLStreamReader getRssWrapper() {
		return rssWrapper;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLink() {
		return link;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setCurrentRssItem(XMLStreamReader currentRssItem) {
		this.currentRssItem = currentRssItem;
	}

	public XMLStreamReader getCurrentRssItem() {
		return currentRssItem;
	}

}
