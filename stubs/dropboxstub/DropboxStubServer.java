/*
 * Stand-in for the Dropbox API service (the real one cannot be reached from these machines).
 * An HTTPS server on 127.0.0.1 that keeps files under a folder and answers the four calls the app
 * makes: files/upload, files/download, files/delete_v2 and users/get_current_account. Any
 * non-empty bearer token is accepted.
 *
 * The SDK trusts only the certificates in the class-path resource com/dropbox/core/trusted-certs.raw,
 * so the server makes its RSA certificate for 127.0.0.1 with keytool (kept in CERTDIR and reused)
 * and writes CERTDIR/com/dropbox/core/trusted-certs.raw holding it; CERTDIR must come before the
 * SDK jar on the app's class path. The app reaches it with -Ddropbox.host=[::ffff:127.0.0.1]:PORT.
 *
 * By hand:  java -cp <classes + SDK jars> dropboxstub.DropboxStubServer PORT FOLDER [CERTDIR]
 *           (CERTDIR defaults to target/test-classes)
 * In tests: DropboxStubServer.start(0, folder, certDir), getPort(), stop(), called inside the test
 *           (not in @BeforeClass) so that it runs after Robolectric has set up its TLS provider.
 * The CERTDIR folder must exist when the app's JVM starts, or the class loader skips it.
 */
package dropboxstub;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DropboxStubServer {
	private static final char[] PASS = "dropboxstub".toCharArray();
	private static final String DATE = "2024-01-01T00:00:00Z";

	private final HttpsServer server;
	private final File folder;

	private DropboxStubServer(HttpsServer server, File folder) {
		this.server = server;
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		File certDir = new File(args.length > 2 ? args[2] : "target/test-classes");
		DropboxStubServer s = start(Integer.parseInt(args[0]), new File(args[1]), certDir);
		System.out.println("Dropbox stand-in on https://127.0.0.1:" + s.getPort() + ", files in "
				+ s.folder.getAbsolutePath() + ", trusted-certs.raw under " + certDir.getAbsolutePath()
				+ "; app setting: -Ddropbox.host=[::ffff:127.0.0.1]:" + s.getPort());
	}

	/** Starts the server on 127.0.0.1:port (0 = any free port), keeping files under folder. */
	public static DropboxStubServer start(int port, File folder, File certDir) throws Exception {
		folder.mkdirs();
		KeyStore keys = certificate(certDir);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
		kmf.init(keys, PASS);
		// TLS from the first provider: under Robolectric that is Conscrypt, which also breaks a
		// SunJSSE engine made after it is installed, so tests start the server inside the test.
		SSLContext ssl = SSLContext.getInstance("TLSv1.2");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		DropboxStubServer stub = new DropboxStubServer(server, folder);
		server.createContext("/2/", stub::handle);
		server.start();
		return stub;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Makes (once) the key pair and certificate, and writes the trusted-certs.raw the SDK reads. */
	private static KeyStore certificate(File certDir) throws Exception {
		File store = new File(certDir, "dropboxstub.p12");
		certDir.mkdirs();
		if (!store.exists()) {
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=127.0.0.1", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
					"-keystore", store.getPath(), "-storepass", new String(PASS)).inheritIO().start();
			if (p.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, PASS);
		}
		byte[] der = keys.getCertificate("stub").getEncoded();
		File raw = new File(certDir, "com/dropbox/core/trusted-certs.raw");
		raw.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(raw))) {
			out.writeShort(der.length);
			out.write(der);
			out.writeShort(0);
		}
		return keys;
	}

	private void handle(HttpExchange x) throws IOException {
		try {
			String auth = x.getRequestHeaders().getFirst("Authorization");
			byte[] body = x.getRequestBody().readAllBytes();
			if (auth == null || !auth.startsWith("Bearer ") || auth.substring(7).trim().isEmpty()) {
				send(x, 401, "{\"error_summary\":\"invalid_access_token/..\",\"error\":{\".tag\":\"invalid_access_token\"}}");
				return;
			}
			String arg = x.getRequestHeaders().getFirst("Dropbox-API-Arg");
			switch (x.getRequestURI().getPath()) {
			case "/2/files/upload": {
				String path = path(arg);
				File f = file(path);
				f.getParentFile().mkdirs();
				Files.write(f.toPath(), body);
				send(x, 200, metadata(path, f));
				break;
			}
			case "/2/files/download": {
				String path = path(arg);
				File f = file(path);
				if (!f.isFile()) {
					send(x, 409, notFound("path"));
					break;
				}
				byte[] data = Files.readAllBytes(f.toPath());
				x.getResponseHeaders().set("Dropbox-API-Result", metadata(path, f));
				x.getResponseHeaders().set("Content-Type", "application/octet-stream");
				x.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
				try (OutputStream out = x.getResponseBody()) {
					out.write(data);
				}
				break;
			}
			case "/2/files/delete_v2": {
				String path = path(new String(body, StandardCharsets.UTF_8));
				File f = file(path);
				if (!f.isFile()) {
					send(x, 409, notFound("path_lookup"));
					break;
				}
				String meta = metadata(path, f);
				f.delete();
				send(x, 200, "{\"metadata\":{\".tag\":\"file\"," + meta.substring(1) + "}");
				break;
			}
			case "/2/users/get_current_account":
				send(x, 200, "{\"account_id\":\"dbid:AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA\","
						+ "\"name\":{\"given_name\":\"Anka\",\"surname\":\"Stub\",\"familiar_name\":\"Anka\","
						+ "\"display_name\":\"Anka Stub\",\"abbreviated_name\":\"AS\"},"
						+ "\"email\":\"stub@example.com\",\"email_verified\":true,\"disabled\":false,"
						+ "\"locale\":\"tr\",\"referral_link\":\"https://127.0.0.1/referral\",\"is_paired\":false,"
						+ "\"account_type\":{\".tag\":\"basic\"},"
						+ "\"root_info\":{\".tag\":\"user\",\"root_namespace_id\":\"1\",\"home_namespace_id\":\"1\"}}");
				break;
			default:
				x.sendResponseHeaders(404, -1);
			}
		} finally {
			x.close();
		}
	}

	/** The "path" field of a JSON argument. */
	private static String path(String json) throws IOException {
		try (JsonParser p = new JsonFactory().createParser(json)) {
			while (p.nextToken() != null) {
				if (p.currentToken() == JsonToken.FIELD_NAME && "path".equals(p.getCurrentName())) {
					p.nextToken();
					return p.getText();
				}
			}
		}
		throw new IOException("no path in " + json);
	}

	private File file(String path) {
		return new File(folder, path.startsWith("/") ? path.substring(1) : path);
	}

	private static String metadata(String path, File f) {
		return "{\"name\":" + quote(f.getName()) + ",\"id\":\"id:" + Integer.toHexString(path.hashCode())
				+ "\",\"client_modified\":\"" + DATE + "\",\"server_modified\":\"" + DATE
				+ "\",\"rev\":\"" + String.format("%012x", f.lastModified()) + "\",\"size\":" + f.length()
				+ ",\"path_lower\":" + quote(path.toLowerCase()) + ",\"path_display\":" + quote(path) + "}";
	}

	private static String notFound(String tag) {
		return "{\"error_summary\":\"" + tag + "/not_found/..\",\"error\":{\".tag\":\"" + tag + "\",\""
				+ tag + "\":{\".tag\":\"not_found\"}}}";
	}

	/** A JSON string, non-ASCII escaped (it also goes into a header). */
	private static String quote(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				b.append('\\').append(c);
			} else if (c < 0x20 || c > 0x7e) {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.append('"').toString();
	}

	private static void send(HttpExchange x, int code, String json) throws IOException {
		byte[] data = json.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "application/json");
		x.sendResponseHeaders(code, data.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(data);
		}
	}
}
