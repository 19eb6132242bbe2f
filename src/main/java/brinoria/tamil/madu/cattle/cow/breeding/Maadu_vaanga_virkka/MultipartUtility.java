/*
 * Streams a multipart/form-data POST. The constructor configures the connection and opens its
 * output stream. Each addFormField or addFilePart call then writes one part straight to that
 * stream. finish() writes the closing boundary, closes the writer, checks for status 200 and
 * returns the reply's lines. Calls must run in that order, and only once; after finish the writer
 * is closed and the connection is disconnected.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data POST: form fields and files are written as they are added, finish() sends
 * the request and returns the reply's lines. The URL goes through HttpHandler1.resolve.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";

    /**
     * Each part starts with "--" plus this value, and the body ends with "--" value "--". It comes
     * from the current time, e.g. "===1700000000000===", so a part's content must not contain this
     * line.
     */
    private final String boundary;
    private final HttpURLConnection httpConn;
    private final String charset;
    private final OutputStream outputStream;
    /**
     * Both writer and outputStream write into the same connection stream: text headers go through
     * the writer, while raw file bytes go to outputStream directly.
     */
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(HttpHandler1.resolve(requestURL)).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setConnectTimeout(15000);
        // Reading allows 30 s against 15 s for connecting, so there is more room to wait for the
        // reply after the upload.
        httpConn.setReadTimeout(30000);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Opening the output stream connects, so every setting above must come before it; after
        // this no request property can change.
        outputStream = httpConn.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        // A null value is sent as an empty field instead of the text "null".
        writer.append(value == null ? "" : value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        String type = URLConnection.guessContentTypeFromName(fileName);
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        writer.append("Content-Type: ").append(type == null ? "application/octet-stream" : type).append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // This flush is needed: without it the part headers could still sit in the writer's buffer
        // and land after the file bytes written directly below.
        writer.flush();
        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
        outputStream.flush();
        // Every part's data must end with CRLF before the next boundary line begins.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /** Sends the request; the reply's lines, or an IOException when the server does not answer 200. */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();
        // The closing delimiter; closing the writer also closes the connection's output stream,
        // which completes the request body.
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        writer.close();
        try {
            // Reading the status waits for the server. Any status other than 200 throws, and the
            // finally block disconnects in both cases.
            int status = httpConn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned non-OK status: " + status);
            }
            // The reply is decoded with the same charset that was used for the fields sent.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            }
        } finally {
            httpConn.disconnect();
        }
        return response;
    }
}
