/*
 * Checks how UriRouter reads the segments after /app/service/: service type, return type, spec
 * type and action. An rss return type gives XML output. An unknown action falls back to read,
 * while an unknown return type or a missing spec type throws InvalidServiceException.
 */
package gov.pelvovio.webservices.jdbc.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.pelvovio.webservices.framework.basic.FormatType;

import org.junit.Test;

public class UriRouterTest {

	@Test
	public void routesServiceRequest() throws Exception {
		UriRouter router = new UriRouter("/app/service/publications/rss/recent/update");
		assertEquals("publications", router.getServiceType());
		assertEquals(ReturnType.rss, router.getReturnTypeFromUri());
		assertEquals(FormatType.XML, router.determineOutputMimeType());
		assertEquals("recent", router.getServiceSpecTypeFromUri());
		assertEquals(ActionType.update, router.getActionTypeFromUri());

		RequestRouter request = new RequestRouter(router.getActionTypeFromUri(), router.getPath());
		assertEquals(ActionType.update, request.getAction());
		assertEquals("publications", request.getPath(0));
		// getPath counts from the service segment: index 0 is publications and index 3 is update,
		// and index 4, past the end, gives null.
		assertEquals("update", request.getPath(3));
		assertNull(request.getPath(4));
	}

	@Test
	public void unknownActionFallsBackToRead() throws Exception {
		assertEquals(ActionType.read, new UriRouter("/app/service/publications/xml/recent/nosuchaction").getActionTypeFromUri());
	}

	@Test(expected = InvalidServiceException.class)
	public void unknownReturnTypeIsInvalid() throws Exception {
		new UriRouter("/app/service/publications/nosuchformat").getReturnTypeFromUri();
	}

	@Test(expected = InvalidServiceException.class)
	public void missingSpecTypeIsInvalid() throws Exception {
		new UriRouter("/app/service/publications/xml").getServiceSpecTypeFromUri();
	}
}
