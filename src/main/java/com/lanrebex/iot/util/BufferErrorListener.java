/*
 * A JSONErrorListener that appends every reported error to one text buffer. For example,
 * start("x") then error("y", 3) leaves "x: y at 3;".
 */
package com.lanrebex.iot.util;

/**
 * Collects the reported errors as text in buffer.
 */
public class BufferErrorListener implements JSONErrorListener {

	/**
	 * Nothing here clears it, so errors reported over several runs keep accumulating.
	 */
	protected StringBuffer buffer = new StringBuffer();

	@Override
	public void start(String errorName) {
		buffer.append(errorName).append(':');
	}

	@Override
	public void error(String value, int pos) {
		buffer.append(' ').append(value).append(" at ").append(pos).append(';');
	}

	/**
	 * Writes nothing; entries are separated only by the ';' that error appends.
	 */
	@Override
	public void end() {
	}
}
