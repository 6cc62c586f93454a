package gov.pelvovio.webservices.jdbc.routing;

/**
 * The kinds of action a service request can perform.
 */
public enum ActionType {
	/**
	 * Constant names must match URI segment text exactly, since UriRouter looks them up with
	 * valueOf.
	 */
	create,
	read,
	update,
	delete,
	flush,
	custom
}
