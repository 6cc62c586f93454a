/*
 * Presents one main result set and any number of joined result sets as a single ResultSet, linked
 * by a key column that all of them carry. next() moves the main set, but first moves each joined
 * set forward past the rows whose key equals the key of the row being left. Reads by label try the
 * main set first and then the first joined set that answers. Reads by index, cursor moves other
 * than next(), metadata and every update go to the main set only. next(String) and
 * isSynched(String) let a caller step one joined set through several rows for the same main row
 * and check whether it is still on the current key, which next() keeps in a shared field.
 */
package gov.pelvovio.webservices.jdbc.resultset;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Holds the passed result sets by reference, and close() closes all of them. next() assumes each
 * joined set has moved only through the constructor, next() and next(String), because the skip
 * step starts from wherever each joined set currently sits.
 */
public class JoiningResultSet implements ResultSet {
	/**
	 * Source of every index-based read, every cursor move and every update, and the set whose
	 * current row supplies the key on each next().
	 */
	private ResultSet main;
	/**
	 * Read by label only when the main set cannot answer. Each set is put on its first row by the
	 * constructor and after that only moves forward, in next() and next(String).
	 */
	private ResultSet[] joined;
	/**
	 * 1-based JDBC column index of the key, used when primaryKeyLabel is null or empty. The
	 * label-taking constructor leaves it at 0.
	 */
	private int primaryKeyIndex;
	/**
	 * When null or empty, the main set's key is read by primaryKeyIndex. The joined sets are read
	 * by this label whenever it is non-null, even when it is empty.
	 */
	private String primaryKeyLabel;
	/**
	 * The wrapper's own cursor flags, not the main set's. Only the first next() changes them, and
	 * beforeFirst(), first(), absolute() and the other moves leave them as they are.
	 */
	private boolean isBeforeFirst = true;
	private boolean isFirst = false;

	/**
	 * Key of the main set's current row as read by the last next(). It is null before the first
	 * row. It is compared with equals, so the main and joined sets must return the key as the same
	 * Java type: an Integer 1 never equals a Long 1.
	 */
	private Object key;

	/**
	 * Puts each joined set on its first row now, so the first next() only has to move the main
	 * set. The boolean from each rs.next() is dropped. Reads from an empty joined set then throw
	 * and are treated as a miss. An exception from any joined set aborts construction.
	 */
	public JoiningResultSet(ResultSet mainResultSet, int primaryKeyColumn, ResultSet... joinedResultSets) throws SQLException {
		main = mainResultSet;
		joined = joinedResultSets;
		primaryKeyIndex = primaryKeyColumn;
		primaryKeyLabel = null;
		for (ResultSet rs : joined) {
			rs.next();
		}
	}

	/**
	 * Same setup as the index constructor, except the key is found by label in the main set and in
	 * every joined set. primaryKeyIndex stays 0.
	 */
	public JoiningResultSet(ResultSet mainResultSet, String primaryKeyColumn, ResultSet ... joinedResultSets) throws SQLException {
		main = mainResultSet;
		joined = joinedResultSets;
		primaryKeyLabel = primaryKeyColumn;
		for (ResultSet rs : joined) {
			rs.next();
		}
	}

	/**
	 * Uses column 1 as the key in every set.
	 */
	public JoiningResultSet(ResultSet mainResultSet, ResultSet ... joinedResultSets) throws SQLException {
		this(mainResultSet, 1, joinedResultSets);
	}

	/**
	 * Moves the main set only. The key is not re-read and the joined sets do not move, so label
	 * reads that fall back still see the joined rows that were current before.
	 */
	@Override
	public boolean absolute(int row) throws SQLException {
		return main.absolute(row);
	}

	/**
	 * Moves the main set only. The flags, the key and the joined sets keep their state.
	 */
	@Override
	public void afterLast() throws SQLException {
		main.afterLast();
	}

	/**
	 * Moves the main set only. isBeforeFirst stays false and key keeps its value, so the following
	 * next() takes the skip path and compares the joined sets against that old key.
	 */
	@Override
	public void beforeFirst() throws SQLException {
		main.beforeFirst();
	}

	/**
	 * Forwarded to the main set, then to each joined set in array order. An exception from one
	 * stops the loop, so the sets after it are untouched.
	 */
	@Override
	public void cancelRowUpdates() throws SQLException {
		main.cancelRowUpdates();
		for (ResultSet rs : joined) {
			rs.cancelRowUpdates();
		}
	}

	/**
	 * Clears warnings on every set, although getWarnings() reports only the main set's warnings.
	 */
	@Override
	public void clearWarnings() throws SQLException {
		main.clearWarnings();
		for (ResultSet rs : joined) {
			rs.clearWarnings();
		}
	}

	/**
	 * Closes the main set first, then each joined set in array order. If one close throws, the
	 * sets after it stay open.
	 */
	@Override
	public void close() throws SQLException {
		main.close();
		for (ResultSet rs : joined) {
			rs.close();
		}
	}

	/**
	 * Deletes from the main set only.
	 */
	@Override
	public void deleteRow() throws SQLException {
		main.deleteRow();
	}

	/**
	 * Looks only in the main set. A column that exists only in a joined set makes this throw, even
	 * though the label getters can read that column.
	 */
	@Override
	public int findColumn(String columnLabel) throws SQLException {
		return main.findColumn(columnLabel);
	}

	/**
	 * Moves the main set only, like absolute().
	 */
	@Override
	public boolean first() throws SQLException {
		return main.first();
	}

	/**
	 * Every index-based getter from here on reads only the main set. Joined columns can be reached
	 * only through the label overloads.
	 */
	@Override
	public Array getArray(int columnIndex) throws SQLException {
		return main.getArray(columnIndex);
	}

	@Override
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		return main.getAsciiStream(columnIndex);
	}

	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		return main.getBigDecimal(columnIndex);
	}

	@Override
	public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
		return main.getBigDecimal(columnIndex, scale);
	}

	@Override
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		return main.getBinaryStream(columnIndex);
	}

	@Override
	public Blob getBlob(int columnIndex) throws SQLException {
		return main.getBlob(columnIndex);
	}

	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		return main.getBoolean(columnIndex);
	}

	@Override
	public byte getByte(int columnIndex) throws SQLException {
		return main.getByte(columnIndex);
	}

	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		return main.getBytes(columnIndex);
	}

	@Override
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		return main.getCharacterStream(columnIndex);
	}

	@Override
	public Clob getClob(int columnIndex) throws SQLException {
		return main.getClob(columnIndex);
	}

	/**
	 * Reports the main set's setting. Each joined set may differ.
	 */
	@Override
	public int getConcurrency() throws SQLException {
		return main.getConcurrency();
	}

	@Override
	public String getCursorName() throws SQLException {
		return main.getCursorName();
	}

	@Override
	public Date getDate(int columnIndex) throws SQLException {
		return main.getDate(columnIndex);
	}

	@Override
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		return main.getDate(columnIndex, cal);
	}

	@Override
	public double getDouble(int columnIndex) throws SQLException {
		return main.getDouble(columnIndex);
	}

	@Override
	public int getFetchDirection() throws SQLException {
		return main.getFetchDirection();
	}

	@Override
	public int getFetchSize() throws SQLException {
		return main.getFetchSize();
	}

	@Override
	public float getFloat(int columnIndex) throws SQLException {
		return main.getFloat(columnIndex);
	}

	@Override
	public int getHoldability() throws SQLException {
		return main.getHoldability();
	}

	@Override
	public int getInt(int columnIndex) throws SQLException {
		return main.getInt(columnIndex);
	}

	@Override
	public long getLong(int columnIndex) throws SQLException {
		return main.getLong(columnIndex);
	}

	/**
	 * Describes the main set's columns only. Columns served by the joined sets do not appear.
	 */
	@Override
	public ResultSetMetaData getMetaData() throws SQLException {
		return main.getMetaData();
	}

	@Override
	public Reader getNCharacterStream(int columnIndex) throws SQLException {
		return main.getNCharacterStream(columnIndex);
	}

	@Override
	public NClob getNClob(int columnIndex) throws SQLException {
		return main.getNClob(columnIndex);
	}

	@Override
	public String getNString(int columnIndex) throws SQLException {
		return main.getNString(columnIndex);
	}

	@Override
	public Object getObject(int columnIndex) throws SQLException {
		return main.getObject(columnIndex);
	}

	@Override
	public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
		return main.getObject(columnIndex, map);
	}

	@Override
	public Ref getRef(int columnIndex) throws SQLException {
		return main.getRef(columnIndex);
	}

	/**
	 * Row number within the main set. next(String) does not change it.
	 */
	@Override
	public int getRow() throws SQLException {
		return main.getRow();
	}

	@Override
	public RowId getRowId(int columnIndex) throws SQLException {
		return main.getRowId(columnIndex);
	}

	@Override
	public SQLXML getSQLXML(int columnIndex) throws SQLException {
		return main.getSQLXML(columnIndex);
	}

	@Override
	public short getShort(int columnIndex) throws SQLException {
		return main.getShort(columnIndex);
	}

	/**
	 * The main set's statement. The joined sets may belong to other statements.
	 */
	@Override
	public Statement getStatement() throws SQLException {
		return main.getStatement();
	}

	@Override
	public String getString(int columnIndex) throws SQLException {
		return main.getString(columnIndex);
	}

	/**
	 * Example: a label that exists only in the second joined set makes the main set throw, then
	 * the first joined set throw, and the value is taken from the second joined set. A label
	 * present in the main set never reaches the joined sets, even when the main set holds SQL NULL
	 * there.
	 */
	@Override
	public String getString(String columnLabel) throws SQLException {
		// failed is set to true before each attempt and back to false after it, so it stays true
		// only when that attempt threw.
		String returnString = null;
		boolean failed = false;
		try {
			failed = true;
			returnString = main.getString(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		// Tries each joined set in array order. Once one answers, failed is false and the
		// remaining sets are skipped. The value comes from whatever row that set is on, which may
		// belong to another key. isSynched tells whether it matches the current key.
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnString = rs.getString(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		// Reached only when the main set and every joined set threw. Their own exceptions are
		// dropped and this generic one is raised instead. Any SQLException starts the fallback,
		// not only an unknown label, so a type-conversion failure in the main set also sends the
		// read on to the joined sets.
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnString;
	}

	// Checks whether the joined result set holding the column is positioned on the current key
	public boolean isSynched(String columnLabel) throws SQLException{
		boolean failed = true;
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					// Probe for the column. A set without it throws, and the catch then moves on
					// to the next set.
					rs.getString(columnLabel);
					// Only the first set that holds the column is judged. A match returns true at
					// once. A mismatch, or no key yet, clears failed so the later sets are skipped
					// and false is returned. Example: with key 7 and that set on a row keyed 7 the
					// result is true. After next(label) moves it to a row keyed 8, the result is
					// false.
					if( key == null || !key.equals(primaryKeyLabel != null ? rs.getObject(primaryKeyLabel) : rs.getObject(primaryKeyIndex))){
						failed = false;
					} else {
						return true;
					}
				}
			} catch (SQLException e) {}
		}
		return false;
	}
	
	// Advances the first joined result set that holds the given column
	public boolean next(String columnLabel) throws SQLException{
		boolean failed = true;
		boolean hasRow = false;
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					// Probe that the set has the column. A set that throws is skipped and the next
					// one is tried.
					rs.getString(columnLabel);
					// Moves that set one row whatever its key is, and reports false once it is
					// past its last row. The wrapper's next() later skips any rows still carrying
					// the old key.
					hasRow = rs.next();
					failed = false;
				}
			} catch (SQLException e) {}
		}
		// Thrown when no joined set answered the probe, which includes a column that exists only
		// in the main set.
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return hasRow;
	}

	@Override
	public Time getTime(int columnIndex) throws SQLException {
		return main.getTime(columnIndex);
	}

	@Override
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		return main.getTime(columnIndex, cal);
	}

	@Override
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		return main.getTimestamp(columnIndex);
	}

	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
		return main.getTimestamp(columnIndex, cal);
	}

	@Override
	public int getType() throws SQLException {
		return main.getType();
	}

	@Override
	public URL getURL(int columnIndex) throws SQLException {
		return main.getURL(columnIndex);
	}

	@Override
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		return main.getUnicodeStream(columnIndex);
	}

	@Override
	public SQLWarning getWarnings() throws SQLException {
		return main.getWarnings();
	}

	@Override
	public void insertRow() throws SQLException {
		main.insertRow();
	}

	/**
	 * Comes from the main set, unlike isBeforeFirst() and isFirst(), which use the wrapper's own
	 * flags.
	 */
	@Override
	public boolean isAfterLast() throws SQLException {
		return main.isAfterLast();
	}

	/**
	 * next() calls this too, to choose between the first-row path and the skip path.
	 */
	@Override
	public boolean isBeforeFirst() throws SQLException {
		return isBeforeFirst;
	}

	@Override
	public boolean isClosed() throws SQLException {
		return main.isClosed();
	}

	/**
	 * True from the first next() until the second one clears it.
	 */
	@Override
	public boolean isFirst() throws SQLException {
		return isFirst;
	}

	/**
	 * Comes from the main set, like isAfterLast().
	 */
	@Override
	public boolean isLast() throws SQLException {
		return main.isLast();
	}

	/**
	 * Moves the main set only, like absolute().
	 */
	@Override
	public boolean last() throws SQLException {
		return main.last();
	}

	/**
	 * Insert-row navigation applies to the main set only.
	 */
	@Override
	public void moveToCurrentRow() throws SQLException {
		main.moveToCurrentRow();
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		main.moveToInsertRow();
	}

	@Override
	public boolean next() throws SQLException {
		// First call: the main set moves onto its first row and the key is read. The joined sets
		// stay where the constructor put them. The flags change even when the main set is empty,
		// so a second call takes the skip path below.
		if (isBeforeFirst()) {
			boolean hasRow = main.next();
			isBeforeFirst = false;
			isFirst = true;
			if (hasRow) {
				// An empty label falls back to the index, just like a null one.
				if (primaryKeyLabel == null || "".equals(primaryKeyLabel))
					key = main.getObject(primaryKeyIndex);
				else if (primaryKeyLabel != null) {
					key = main.getObject(primaryKeyLabel);
				}
			}
			return hasRow;
		} else {
			isFirst = false;
		}
		
		// skip the joined rows that still belong to the current key
		for (ResultSet rs : joined) {
			boolean hasNext = true;
			// A set whose key cannot be read, for example one with no current row, lands in the
			// empty catch and is left where it is. The loop then goes on to the next set.
			try {
				// Each set moves while its row's key equals the key being left, and stops at the
				// first different key or when rs.next() reports its end. Example: with key 1 and a
				// joined set on rows keyed 1, 1, 2, the set ends on the row keyed 2. A set already
				// on 2 does not move.
				while(hasNext){
					if( primaryKeyLabel !=null && key != null && key.equals(rs.getObject(primaryKeyLabel))){
						hasNext = rs.next();
					} else if ( primaryKeyLabel ==null && key != null && key.equals(rs.getObject(primaryKeyIndex))){ 
						hasNext = rs.next();
					} else break;
				}
			} catch (SQLException e) {
			}
			
		}
		// The main set moves only after every joined set has been compared against key, because
		// key is replaced just below.
		boolean hasRow = main.next();
		// If reading the key throws, for example once the main set has no current row, key keeps
		// the previous row's value and the method still returns the main set's hasRow.
		try{
			if (primaryKeyLabel == null || "".equals(primaryKeyLabel))
				key = main.getObject(primaryKeyIndex);
			else
				key = main.getObject(primaryKeyLabel);
		} catch (SQLException e){}
		return hasRow;
	}

	/**
	 * Moves the main set only. The joined sets only move forward, so they are not stepped back to
	 * an earlier key.
	 */
	@Override
	public boolean previous() throws SQLException {
		return main.previous();
	}

	/**
	 * Refreshes the main set's row only.
	 */
	@Override
	public void refreshRow() throws SQLException {
		main.refreshRow();
	}

	/**
	 * Moves the main set only, like absolute().
	 */
	@Override
	public boolean relative(int rows) throws SQLException {
		return main.relative(rows);
	}

	/**
	 * Row status of the main set only.
	 */
	@Override
	public boolean rowDeleted() throws SQLException {
		return main.rowDeleted();
	}

	@Override
	public boolean rowInserted() throws SQLException {
		return main.rowInserted();
	}

	@Override
	public boolean rowUpdated() throws SQLException {
		return main.rowUpdated();
	}

	/**
	 * Fetch settings apply to the main set only. The joined sets keep their own.
	 */
	@Override
	public void setFetchDirection(int direction) throws SQLException {
		main.setFetchDirection(direction);
	}

	@Override
	public void setFetchSize(int rows) throws SQLException {
		main.setFetchSize(rows);
	}

	/**
	 * Every update, by index or by label, writes to the main set only, even when the label names a
	 * column that exists only in a joined set.
	 */
	@Override
	public void updateArray(int columnIndex, Array x) throws SQLException {
		main.updateArray(columnIndex, x);
	}

	@Override
	public void updateArray(String columnLabel, Array x) throws SQLException {
		main.updateArray(columnLabel, x);
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
		main.updateAsciiStream(columnIndex, x);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
		main.updateAsciiStream(columnLabel, x);
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
		main.updateAsciiStream(columnIndex, x, length);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
		main.updateAsciiStream(columnLabel, x, length);
	}

	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
		main.updateAsciiStream(columnIndex, x, length);
	}

	@Override
	public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
		main.updateAsciiStream(columnLabel, x, length);

	}

	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
		main.updateBigDecimal(columnIndex, x);
	}

	@Override
	public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
		main.updateBigDecimal(columnLabel, x);
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
		main.updateBinaryStream(columnIndex, x);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
		main.updateBinaryStream(columnLabel, x);
	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
		main.updateBinaryStream(columnIndex, x, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
		main.updateBinaryStream(columnLabel, x, length);

	}

	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
		main.updateBinaryStream(columnIndex, x, length);
	}

	@Override
	public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
		main.updateBinaryStream(columnLabel, x, length);

	}

	@Override
	public void updateBlob(int columnIndex, Blob x) throws SQLException {
		main.updateBlob(columnIndex, x);
	}

	@Override
	public void updateBlob(String columnLabel, Blob x) throws SQLException {
		main.updateBlob(columnLabel, x);
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
		main.updateBlob(columnIndex, inputStream);
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
		main.updateBlob(columnLabel, inputStream);
	}

	@Override
	public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
		main.updateBlob(columnIndex, inputStream, length);
	}

	@Override
	public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
		main.updateBlob(columnLabel, inputStream, length);
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		main.updateBoolean(columnIndex, x);
	}

	@Override
	public void updateBoolean(String columnLabel, boolean x) throws SQLException {
		main.updateBoolean(columnLabel, x);

	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {
		main.updateByte(columnIndex, x);
	}

	@Override
	public void updateByte(String columnLabel, byte x) throws SQLException {
		main.updateByte(columnLabel, x);
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		main.updateBytes(columnIndex, x);
	}

	@Override
	public void updateBytes(String columnLabel, byte[] x) throws SQLException {
		main.updateBytes(columnLabel, x);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x) throws SQLException {
		main.updateCharacterStream(columnIndex, x);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
		main.updateCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
		main.updateCharacterStream(columnIndex, x, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
		main.updateCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		main.updateCharacterStream(columnIndex, x, length);
	}

	@Override
	public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		main.updateCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateClob(int columnIndex, Clob x) throws SQLException {
		main.updateClob(columnIndex, x);
	}

	@Override
	public void updateClob(String columnLabel, Clob x) throws SQLException {
		main.updateClob(columnLabel, x);
	}

	@Override
	public void updateClob(int columnIndex, Reader reader) throws SQLException {
		main.updateClob(columnIndex, reader);
	}

	@Override
	public void updateClob(String columnLabel, Reader reader) throws SQLException {
		main.updateClob(columnLabel, reader);
	}

	@Override
	public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
		main.updateClob(columnIndex, reader, length);
	}

	@Override
	public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
		main.updateClob(columnLabel, reader, length);
	}

	@Override
	public void updateDate(int columnIndex, Date x) throws SQLException {
		main.updateDate(columnIndex, x);
	}

	@Override
	public void updateDate(String columnLabel, Date x) throws SQLException {
		main.updateDate(columnLabel, x);
	}

	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException {
		main.updateDouble(columnIndex, x);
	}

	@Override
	public void updateDouble(String columnLabel, double x) throws SQLException {
		main.updateDouble(columnLabel, x);
	}

	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException {
		main.updateFloat(columnIndex, x);
	}

	@Override
	public void updateFloat(String columnLabel, float x) throws SQLException {
		main.updateFloat(columnLabel, x);
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {
		main.updateInt(columnIndex, x);
	}

	@Override
	public void updateInt(String columnLabel, int x) throws SQLException {
		main.updateInt(columnLabel, x);
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {
		main.updateLong(columnIndex, x);
	}

	@Override
	public void updateLong(String columnLabel, long x) throws SQLException {
		main.updateLong(columnLabel, x);
	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader x) throws SQLException {
		main.updateNCharacterStream(columnIndex, x);
	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
		main.updateNCharacterStream(columnLabel, reader);
	}

	@Override
	public void updateNCharacterStream(int columnIndex, Reader x, long length) throws SQLException {
		main.updateNCharacterStream(columnIndex, x, length);

	}

	@Override
	public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
		main.updateNCharacterStream(columnLabel, reader, length);
	}

	@Override
	public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
		main.updateNClob(columnIndex, nClob);
	}

	@Override
	public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
		main.updateNClob(columnLabel, nClob);
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader) throws SQLException {
		main.updateNClob(columnIndex, reader);
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader) throws SQLException {
		main.updateNClob(columnLabel, reader);
	}

	@Override
	public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
		main.updateNClob(columnIndex, reader, length);
	}

	@Override
	public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
		main.updateNClob(columnLabel, reader, length);
	}

	@Override
	public void updateNString(int columnIndex, String nString) throws SQLException {
		main.updateNString(columnIndex, nString);
	}

	@Override
	public void updateNString(String columnLabel, String nString) throws SQLException {
		main.updateNString(columnLabel, nString);
	}

	@Override
	public void updateNull(int columnIndex) throws SQLException {
		main.updateNull(columnIndex);
	}

	@Override
	public void updateNull(String columnLabel) throws SQLException {
		main.updateNull(columnLabel);
	}

	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException {
		main.updateObject(columnIndex, x);
	}

	@Override
	public void updateObject(String columnLabel, Object x) throws SQLException {
		main.updateObject(columnLabel, x);
	}

	@Override
	public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
		main.updateObject(columnIndex, x);
	}

	@Override
	public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
		main.updateObject(columnLabel, x);
	}

	@Override
	public void updateRef(int columnIndex, Ref x) throws SQLException {
		main.updateRef(columnIndex, x);
	}

	@Override
	public void updateRef(String columnLabel, Ref x) throws SQLException {
		main.updateRef(columnLabel, x);
	}

	/**
	 * Commits pending changes in the main set only. Of the row-change calls, only
	 * cancelRowUpdates() reaches the joined sets.
	 */
	@Override
	public void updateRow() throws SQLException {
		main.updateRow();
	}

	@Override
	public void updateRowId(int columnIndex, RowId x) throws SQLException {
		main.updateRowId(columnIndex, x);
	}

	@Override
	public void updateRowId(String columnLabel, RowId x) throws SQLException {
		main.updateRowId(columnLabel, x);
	}

	@Override
	public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
		main.updateSQLXML(columnIndex, xmlObject);
	}

	@Override
	public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
		main.updateSQLXML(columnLabel, xmlObject);
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {
		main.updateShort(columnIndex, x);
	}

	@Override
	public void updateShort(String columnLabel, short x) throws SQLException {
		main.updateShort(columnLabel, x);
	}

	@Override
	public void updateString(int columnIndex, String x) throws SQLException {
		main.updateString(columnIndex, x);
	}

	@Override
	public void updateString(String columnLabel, String x) throws SQLException {
		main.updateString(columnLabel, x);
	}

	@Override
	public void updateTime(int columnIndex, Time x) throws SQLException {
		main.updateTime(columnIndex, x);
	}

	@Override
	public void updateTime(String columnLabel, Time x) throws SQLException {
		main.updateTime(columnLabel, x);
	}

	@Override
	public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
		main.updateTimestamp(columnIndex, x);
	}

	@Override
	public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
		main.updateTimestamp(columnLabel, x);
	}

	/**
	 * Reports only the main set's last read. A value served by a joined set leaves this untouched,
	 * so after a fallback read it reflects whatever the main set read last.
	 */
	@Override
	public boolean wasNull() throws SQLException {
		return main.wasNull();
	}

	/**
	 * Both wrapper checks look through to the main set, so unwrap never yields this joining view
	 * or a joined set.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return main.isWrapperFor(iface);
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return main.unwrap(iface);
	}

	/**
	 * Same lookup order and error as getString(String): the main set, then the first joined set in
	 * array order that does not throw.
	 */
	@Override
	public Object getObject(String columnLabel) throws SQLException {
		Object returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getObject(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getObject(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Array getArray(String columnLabel) throws SQLException {
		Array returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getArray(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getArray(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * A stream from a joined set belongs to that set's current row. Read it before calling next()
	 * or next(String), since either may move the set that produced it.
	 */
	@Override
	public InputStream getAsciiStream(String columnLabel) throws SQLException {
		InputStream returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getAsciiStream(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getAsciiStream(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
		BigDecimal returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBigDecimal(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBigDecimal(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public InputStream getBinaryStream(String columnLabel) throws SQLException {
		InputStream returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBinaryStream(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBinaryStream(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Blob getBlob(String columnLabel) throws SQLException {
		Blob returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBlob(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBlob(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * For primitive getters the starting false or 0 is never returned: some set answers or the
	 * method throws. A SQL NULL in a joined column comes back as the driver's false or 0, and
	 * wasNull() cannot report it because it sees only the main set.
	 */
	@Override
	public boolean getBoolean(String columnLabel) throws SQLException {
		boolean returnObject = false;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBoolean(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBoolean(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public byte getByte(String columnLabel) throws SQLException {
		byte returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getByte(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getByte(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public byte[] getBytes(String columnLabel) throws SQLException {
		// The empty starting array is likewise never returned. A result comes from one set or the
		// method throws.
		byte[] returnObject = new byte[0];
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBytes(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBytes(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Reader getCharacterStream(String columnLabel) throws SQLException {
		Reader returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getCharacterStream(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getCharacterStream(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Clob getClob(String columnLabel) throws SQLException {
		Clob returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getClob(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getClob(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Date getDate(String columnLabel) throws SQLException {
		Date returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getDate(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getDate(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public double getDouble(String columnLabel) throws SQLException {
		double returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getDouble(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getDouble(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public float getFloat(String columnLabel) throws SQLException {
		float returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getFloat(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getFloat(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * As with every label getter, a value that the main set cannot convert to long counts as a
	 * miss, and the joined sets are then tried.
	 */
	@Override
	public long getLong(String columnLabel) throws SQLException {
		long returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getLong(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getLong(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public int getInt(String columnLabel) throws SQLException {
		int returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getInt(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getInt(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Reader getNCharacterStream(String columnLabel) throws SQLException {
		Reader returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getNCharacterStream(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getNCharacterStream(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public NClob getNClob(String columnLabel) throws SQLException {
		NClob returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getNClob(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getNClob(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public String getNString(String columnLabel) throws SQLException {
		String returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getNString(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getNString(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Ref getRef(String columnLabel) throws SQLException {
		Ref returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getRef(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getRef(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * The RowId belongs to whichever set answered, not necessarily the main set.
	 */
	@Override
	public RowId getRowId(String columnLabel) throws SQLException {
		RowId returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getRowId(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getRowId(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public SQLXML getSQLXML(String columnLabel) throws SQLException {
		SQLXML returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getSQLXML(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getSQLXML(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public short getShort(String columnLabel) throws SQLException {
		short returnObject = 0;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getShort(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getShort(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Time getTime(String columnLabel) throws SQLException {
		Time returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getTime(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getTime(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public Timestamp getTimestamp(String columnLabel) throws SQLException {
		Timestamp returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getTimestamp(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getTimestamp(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	@Override
	public URL getURL(String columnLabel) throws SQLException {
		URL returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getURL(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getURL(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * Same rule as getAsciiStream(String): read the stream before any call that may move the set
	 * that produced it.
	 */
	@Override
	public InputStream getUnicodeStream(String columnLabel) throws SQLException {
		InputStream returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getUnicodeStream(columnLabel);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getUnicodeStream(columnLabel);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * scale is passed unchanged to whichever set is tried.
	 */
	@Override
	public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
		BigDecimal returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getBigDecimal(columnLabel, scale);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getBigDecimal(columnLabel, scale);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * cal is passed unchanged to each set tried, so the same calendar applies whichever set
	 * answers.
	 */
	@Override
	public Date getDate(String columnLabel, Calendar cal) throws SQLException {
		Date returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getDate(columnLabel, cal);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getDate(columnLabel, cal);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * The type map is passed unchanged to each set tried.
	 */
	@Override
	public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
		Object returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getObject(columnLabel, map);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getObject(columnLabel, map);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * Index form: reads the main set only, with no fallback.
	 */
	@Override
	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
		return main.getObject(columnIndex, type);
	}

	/**
	 * A set that cannot convert to type throws and is treated as a miss, so the result may come
	 * from a later joined set that can.
	 */
	@Override
	public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
		T returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getObject(columnLabel, type);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getObject(columnLabel, type);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * Same fallback as getTime(String), with cal passed unchanged to each set tried.
	 */
	@Override
	public Time getTime(String columnLabel, Calendar cal) throws SQLException {
		Time returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getTime(columnLabel, cal);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getTime(columnLabel, cal);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

	/**
	 * Same fallback as getTimestamp(String), with cal passed unchanged to each set tried.
	 */
	@Override
	public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
		Timestamp returnObject = null;
		boolean failed = false;
		try {
			failed = true;
			returnObject = main.getTimestamp(columnLabel, cal);
			failed = false;
		} catch (SQLException e) {}
		for (ResultSet rs : joined) {
			try {
				if (failed) {
					failed = true;
					returnObject = rs.getTimestamp(columnLabel, cal);
					failed = false;
				}
			} catch (SQLException e) {}
		}
		if(failed){
			throw new SQLException("Invalid Column Label");
		}
		return returnObject;
	}

}
