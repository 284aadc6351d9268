/*
 * Posts a string map as a URL-encoded form with 5-second connect and read timeouts, and returns
 * the whole reply decoded in the same charset.
 */
package com.fenvarel.myapp.miandan.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求工具类
 */
public class HttpUtils {
	/**
	 * 以表单方式POST提交数据
	 * 
	 * @return 服务器的回复; 连不上服务器时返回 ""
	 */
	public static String sendPostMessage(String path, Map<String, String> params, String encode) {
		StringBuilder body = new StringBuilder();
		try {
			// Pairs are joined with '&' and only values are URL-encoded, so {a="x y"} gives a=x+y;
			// pair order follows the map's iteration order.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// An unknown charset name throws UnsupportedEncodingException, which is an
				// IOException, so it also ends in "".
				body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), encode));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes(encode));
			out.close();
			// An HTTP error status makes getInputStream throw, which likewise returns "".
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				reply.write(buffer, 0, len);
			}
			in.close();
			return reply.toString(encode);
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
