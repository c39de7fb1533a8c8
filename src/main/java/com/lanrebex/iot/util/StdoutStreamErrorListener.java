/*
 * When end is called, prints everything collected in the inherited buffer to standard output,
 * without adding a trailing newline.
 */
package com.lanrebex.iot.util;

public class StdoutStreamErrorListener extends BufferErrorListener {
	
    @Override
    public void end() {
        System.out.print(buffer.toString());
    }
}
