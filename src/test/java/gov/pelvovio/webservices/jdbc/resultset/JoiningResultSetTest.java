/*
 * Checks JoiningResultSet against three pub rows and three author rows: id 1 has two authors, id 2
 * has none and id 3 has one. joinedRows writes each title followed by its names in brackets, so
 * both constructor forms must give "A[xy]B[]C[z]". An unknown column label must throw
 * SQLException.
 */
package gov.pelvovio.webservices.jdbc.resultset;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JoiningResultSetTest {
	private Connection connection;

	@Before
	public void createTables() throws SQLException {
		// Each test gets a new private in-memory database, which is discarded when closeConnection
		// runs after the test.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		Statement statement = connection.createStatement();
		statement.execute("create table pub(id int, title varchar(10))");
		statement.execute("create table author(id int, name varchar(10))");
		statement.execute("insert into pub values (1, 'A'), (2, 'B'), (3, 'C')");
		statement.execute("insert into author values (1, 'x'), (1, 'y'), (3, 'z')");
	}

	@After
	public void closeConnection() throws SQLException {
		connection.close();
	}

	private ResultSet query(String sql) throws SQLException {
		return connection.createStatement().executeQuery(sql);
	}

	private String joinedRows(JoiningResultSet joining) throws SQLException {
		StringBuilder rows = new StringBuilder();
		while (joining.next()) {
			rows.append(joining.getString("title")).append("[");
			// Names are read only while the detail row is synched with the current title, and
			// next("name") moves to the next one.
			while (joining.isSynched("name")) {
				rows.append(joining.getString("name"));
				joining.next("name");
			}
			rows.append("]");
		}
		return rows.toString();
	}

	@Test
	public void joinsDetailRowsByLabelKey() throws SQLException {
		assertEquals("A[xy]B[]C[z]", joinedRows(new JoiningResultSet(query("select id, title from pub order by id"),
				"id", query("select id, name from author order by id"))));
	}

	@Test
	public void joinsDetailRowsByIndexKey() throws SQLException {
		// The constructor without a key name is expected to join exactly as the one given "id"
		// does.
		assertEquals("A[xy]B[]C[z]", joinedRows(new JoiningResultSet(query("select id, title from pub order by id"),
				query("select id, name from author order by id"))));
	}

	@Test(expected = SQLException.class)
	public void unknownColumnLabelThrows() throws SQLException {
		// The queries here are unsorted, because the test only checks the column lookup.
		JoiningResultSet joining = new JoiningResultSet(query("select id, title from pub"), "id", query("select id, name from author"));
		joining.next();
		joining.getString("nosuchcolumn");
	}
}
