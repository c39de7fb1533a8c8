/*
 * Builds form-encoded query strings, appends queries to URLs, and runs a blocking POST. The POST
 * sends a query as its body and reads the whole reply as text in the same charset. doPost builds
 * its body with buildQuery, so entries with an empty key or value never reach the server.
 */
package com.lanrebex.iot.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP helpers: URL-encoded queries and form POSTs.
 */
public class WebUtil {

	/** k1=v1&k2=v2..., URL-encoded in charset; entries with an empty key or value are left out. */
	public static String buildQuery(Map<String, String> params, String charset) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Skipping empty entries matches UiotHashMap, which never stores them, and Signature,
			// which leaves them out of the signed content.
			if (e.getKey() == null || e.getKey().length() == 0 || e.getValue() == null || e.getValue().length() == 0) {
				continue;
			}
			// A separator is written only once something precedes it, so skipped entries leave no
			// stray '&'. For example, {a=1, b="", c=2} gives a=1&c=2, in the map's iteration
			// order.
			query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), charset))
					.append('=').append(URLEncoder.encode(e.getValue(), charset));
		}
		return query.toString();
	}

	/** Appends each non-empty query to url with '?' or '&'. */
	public static String buildRequestUrl(String url, String... queries) {
		StringBuilder sb = new StringBuilder(url);
		for (String query : queries) {
			if (query == null || query.length() == 0) {
				continue;
			}
			// url must be non-empty, since charAt(-1) would throw. Traces: "h?" gains no
			// separator; "h?x=1" gets '&'; "h" gets '?'.
			char last = sb.charAt(sb.length() - 1);
			if (last != '?' && last != '&') {
				sb.append(sb.indexOf("?") < 0 ? '?' : '&');
			}
			sb.append(query);
		}
		return sb.toString();
	}

	/** POSTs params as a form body in charset and returns the reply; an HTTP error status throws IOException. */
	public static String doPost(String url, Map<String, String> params, String charset, int connectTimeout,
			int readTimeout, Map<String, String> headers) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			// Set before the custom headers, so a Content-Type in headers overwrites this one.
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
			if (headers != null) {
				for (Map.Entry<String, String> h : headers.entrySet()) {
					conn.setRequestProperty(h.getKey(), h.getValue());
				}
			}
			// The body is written in full and the stream closed before the reply is read.
			OutputStream out = conn.getOutputStream();
			try {
				out.write(buildQuery(params, charset).getBytes(charset));
			} finally {
				out.close();
			}
			// HttpURLConnection throws IOException here on an error status, so an error body is
			// never read.
			InputStream in = conn.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				// Stops when read returns -1 at the end of the stream.
				for (int n; (n = in.read(buf)) > 0; ) {
					body.write(buf, 0, n);
				}
				// Decoded with the request's charset, whatever charset the reply declares.
				return body.toString(charset);
			} finally {
				in.close();
			}
		} finally {
			// Runs even when writing or reading throws, so the connection is always released.
			conn.disconnect();
		}
	}
}
