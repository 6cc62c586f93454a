package gov.pelvovio.webservices.framework.basic;

/**
 * The output formats a service can return.
 */
public enum FormatType {
	XML,
	CSV,
	TAB,
	EXCEL,
	JSON,
	RIS,
	BIBTEX
}
