package gov.pelvovio.webservices.jdbc.routing;

/**
 * An exception to show if there is an error parsing the 
 * service requested.
 */
public class InvalidServiceException extends Exception
{
    private static final long serialVersionUID = -624201783771134625L;

    public InvalidServiceException()
    {
        super();
    }

    /**
     * UriRouter passes the caught exception's message, which may be null.
     */
    public InvalidServiceException(String msg)
    {
        super(msg);
    }
}
