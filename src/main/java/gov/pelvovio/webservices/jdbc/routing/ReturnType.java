package gov.pelvovio.webservices.jdbc.routing;

import gov.pelvovio.webservices.framework.basic.FormatType;

/**
 * The java Enum class used to determine the formatbased off
 * of the type of return format requested from URLs.
 */
public enum ReturnType {
	/**
	 * Names are matched against the second URI segment. Several can share one format: xml, mods
	 * and rss all give FormatType.XML.
	 */
	xml(FormatType.XML),
	mods(FormatType.XML),
	rss(FormatType.XML),
	csv(FormatType.CSV),
	tab(FormatType.TAB),
	excel(FormatType.EXCEL),
	json(FormatType.JSON),
	jsonp(FormatType.JSON),
	ris(FormatType.RIS),
	bibtex(FormatType.BIBTEX);
	
	private final FormatType format;
	
	private ReturnType(FormatType format) {
		this.format = format;
	}
	
	public FormatType getFormat() {
		return format;
	}
}
