/*
 * Holds a request's action and its own copy of the path segments, and looks up segments by index
 * without throwing past the end.
 */
package gov.pelvovio.webservices.jdbc.routing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the action and the path segments of a service request.
 *
 */
public class RequestRouter {
	private ActionType action;
	private List<String> path;
	
	public RequestRouter(ActionType action, String[] path) {
		setAction(action);
		// Copying into a new list keeps later changes to the caller's array or list out of this
		// path; a null path leaves it empty.
		this.path = new ArrayList<String>();
		if (null != path) {
			this.path.addAll(Arrays.asList(path));
		}
	}
	
	public RequestRouter(ActionType action, List<String> path) {
		setAction(action);
		this.path = new ArrayList<String>();
		if (null != path) {
			this.path.addAll(path);
		}
	}

	public void setAction(ActionType action) {
		this.action = action;
	}

	public ActionType getAction() {
		return action;
	}

	public List<String> getPath() {
		return path;
	}

	public void setPath(List<String> path) {
		this.path = path;
	}

	public String getPath(int index) {
		String result = null;
		// With path ["a", "b"], index 2 fails this check and null is returned.
		if (path.size() > index) {
			result = path.get(index);
		}
		return result;
	}
}
