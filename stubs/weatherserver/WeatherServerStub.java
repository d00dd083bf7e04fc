/*
 * STAND-IN for the weather server that WeatherService asks, which can't be had here. It answers
 * GET /weather?city=ID with that city's weather as JSON
 * ({"id","name","type","curr","high","low"}, temperatures in degrees F), read from the data file
 * given to it: one city a line, "id|name|type|curr|high|low", '#' starts a comment. An unknown city
 * gets 404. Start: java stubs/weatherserver/WeatherServerStub.java DATAFILE [PORT] (port 18642,
 * as R.string.weather_server says, by default).
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServerStub
{
	private final HttpServer server;
	private final Map<String, String[]> cities = new HashMap<>();

	public WeatherServerStub(Path dataFile, int port) throws IOException
	{
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8))
		{
			String[] fields = line.trim().split("\\|");
			if (!line.trim().startsWith("#") && fields.length == 6)
				cities.put(fields[0], fields);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/weather", this::answer);
		server.start();
	}

	private void answer(HttpExchange exchange) throws IOException
	{
		String query = exchange.getRequestURI().getRawQuery();
		String city = query != null && query.startsWith("city=")
				? URLDecoder.decode(query.substring(5), StandardCharsets.UTF_8) : "";
		String[] f = cities.get(city);
		byte[] body = (f == null ? "{\"error\":\"unknown city\"}"
				: "{\"id\":\"" + json(f[0]) + "\",\"name\":\"" + json(f[1]) + "\",\"type\":" + Integer.parseInt(f[2])
				+ ",\"curr\":" + Float.parseFloat(f[3]) + ",\"high\":" + Float.parseFloat(f[4])
				+ ",\"low\":" + Float.parseFloat(f[5]) + "}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(f == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private static String json(String text)
	{
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 18642;
		new WeatherServerStub(Path.of(args[0]), port);
		System.out.println("Weather server stand-in on http://localhost:" + port + "/weather?city=ID");
	}
}
