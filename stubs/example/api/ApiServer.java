/*
 * 替身: 应用的API服务器(http://api.example/api.php), 一个能运行的小服务器。
 * op=push: 保存每次提交的用户数据, 有 packagename 和 regid 时回复 提交成功, 否则 提交失败;
 * op=updateapi: 提交的版本号比这里的APK旧时回复 code "1"、msg 和APK的地址, 否则 code "0";
 * /app.apk: 下载这里的APK。
 * 运行: java stubs/example/api/ApiServer.java 端口 APK文件 APK的versionCode
 * 应用用设置 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=端口 连到这里。
 */
package example.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
	/** 每次提交的用户数据 */
	public final List<Map<String, String>> uploads = new CopyOnWriteArrayList<Map<String, String>>();
	/** 每次提交的版本信息 */
	public final List<Map<String, String>> versionChecks = new CopyOnWriteArrayList<Map<String, String>>();
	private final HttpServer server;
	private final File apk;
	private final int versionCode;

	public ApiServer(int port, File apk, int versionCode) throws IOException {
		this.apk = apk;
		this.versionCode = versionCode;
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		byte[] reply;
		if ("op=push".equals(query)) {
			uploads.add(form);
			System.out.println("提交的用户数据: " + form);
			boolean named = !form.getOrDefault("packagename", "").isEmpty() && !form.getOrDefault("regid", "").isEmpty();
			reply = (named ? "提交成功" : "提交失败").getBytes(StandardCharsets.UTF_8);
		} else if ("op=updateapi".equals(query)) {
			versionChecks.add(form);
			String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/app.apk";
			reply = (Integer.parseInt(form.get("version")) < versionCode
					? "{\"code\":\"1\",\"msg\":\"发现新版本 " + versionCode + ", 是否更新?\",\"url\":\"" + url + "\"}"
					: "{\"code\":\"0\",\"msg\":\"已是最新版本\",\"url\":\"\"}").getBytes(StandardCharsets.UTF_8);
		} else if ("/app.apk".equals(exchange.getRequestURI().getPath())) {
			reply = Files.readAllBytes(apk.toPath());
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private static Map<String, String> parse(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	public static void main(String[] args) throws IOException {
		ApiServer server = new ApiServer(Integer.parseInt(args[0]), new File(args[1]), Integer.parseInt(args[2]));
		System.out.println("ApiServer 在端口 " + server.port());
	}
}
