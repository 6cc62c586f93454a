package gov.pelvovio.webservices.jdbc.routing;

import gov.pelvovio.webservices.framework.basic.FormatType;

/**
 * This class is used to route requests to make sure things map to the correct tables and 
 * parts of the project.
 */
public class UriRouter {

	private static final String SERVICE_BASE_PATH = "/service";
	
	private String[] path;
	private String serviceType;
	
	public UriRouter(String uri) throws InvalidServiceException {
		try {
			// Keeps what follows the first "/service" and the slash after it. For example,
			// "/ws/service/pubs/json/all" gives path ["pubs","json","all"] and service type
			// "pubs". A null uri becomes InvalidServiceException.
			String localUri = uri.substring(uri.indexOf(SERVICE_BASE_PATH)
					+ SERVICE_BASE_PATH.length() + 1);
			path = localUri.split("/");
			setServiceType(getPath()[0]);
		} catch (Exception e) {
			throw new InvalidServiceException(e.getMessage());
		}

	}
	
	/**
	 * Determines the output form the URL and uses that in the HTTP response
	 * @return the format of type {@link FormatType}
	 * @throws InvalidServiceException for incorrect URIs
	 */
	public FormatType determineOutputMimeType() throws InvalidServiceException {
		return getReturnTypeFromUri().getFormat();
	}
	
	/**
	 * Returns the {@link ReturnType} from the raw URL to figure out what services and where data 
	 * is actually from. 
	 * 
	 * @return the {@link ReturnType}.
	 * @throws InvalidServiceException for incorrect URIs
	 */
	public ReturnType getReturnTypeFromUri() throws InvalidServiceException
	{
		ReturnType type = null;
		try {
			// The second segment must equal a ReturnType name exactly. A missing, unknown or null
			// segment becomes InvalidServiceException.
			type = ReturnType.valueOf(getPath()[1]);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw new InvalidServiceException(e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new InvalidServiceException(e.getMessage());
		} catch (NullPointerException e) {
			throw new InvalidServiceException(e.getMessage());
		}
		
		return type;
	}
	
	public String getServiceSpecTypeFromUri() throws InvalidServiceException
	{
		String type = null;
		try {
			// The third segment. If it is absent, the exception carries no message.
			type = getPath()[2];
		} catch (Exception ex) {
			throw new InvalidServiceException();
		}

		return type;
	}

	public ActionType getActionTypeFromUri() {
		// Read is used when there is no fourth segment or it is not an ActionType name.
		ActionType result = ActionType.read;
		if (getPath().length > 3){ 
			try { 
				result = ActionType.valueOf(getPath()[3]); 
			} catch (Exception e) { 
				// unknown action names fall back to read
			}
		}
		return result;
	}
	
	public void setServiceSpecType(String specType) {
		if (path.length > 2){
			path[2] = specType;
		} else {
			// Grows the path to exactly three slots. With a one-segment path, slot 1 stays null.
			String temp[] = new String[3];
			for (int i = 0; i < path.length; i++) {
				temp[i] = path[i];
			}
			temp[2] = specType;
			path = temp;
		}
	}
	
	public void setPath(String[] path) {
		this.path = path;
	}

	public String[] getPath() {
		return path;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceType() {
		return serviceType;
	}
}
