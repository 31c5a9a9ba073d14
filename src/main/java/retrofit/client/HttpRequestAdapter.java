/*
 * Lets the signpost OAuth library read and sign a Retrofit request. Signpost reads the method,
 * URL, headers, body and content type through this adapter and writes its results back through
 * setRequestUrl and setHeader. The changes only reach a request when unwrap is called after
 * signing, because it builds a new Request from the edited URL and headers.
 */
package retrofit.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oauth.signpost.http.HttpRequest;
import retrofit.mime.TypedOutput;

/**
 * Signpost view of a Retrofit {@link Request}. The Retrofit request is immutable, so the URL and
 * headers signpost sets are kept here and {@link #unwrap()} builds the signed request from them.
 */
public class HttpRequestAdapter implements HttpRequest {
    private final Request request;
    private final List<Header> headers;
    private String url;

    public HttpRequestAdapter(Request request) {
        this.request = request;
        // The headers are copied into a mutable list because setHeader must edit them while the
        // original request stays unchanged.
        this.headers = new ArrayList<>(request.getHeaders());
        this.url = request.getUrl();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public String getRequestUrl() {
        return url;
    }

    @Override
    public void setRequestUrl(String url) {
        this.url = url;
    }

    @Override
    public void setHeader(String name, String value) {
        for (int i = 0; i < headers.size(); i++) {
            // Names match regardless of case. The first match is replaced in place and keeps its
            // position, but takes the caller's spelling of the name; with no match, the header is
            // appended.
            if (name.equalsIgnoreCase(headers.get(i).getName())) {
                headers.set(i, new Header(name, value));
                return;
            }
        }
        headers.add(new Header(name, value));
    }

    @Override
    public String getHeader(String name) {
        for (Header header : headers) {
            if (name.equalsIgnoreCase(header.getName())) {
                return header.getValue();
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getAllHeaders() {
        Map<String, String> all = new LinkedHashMap<>();
        for (Header header : headers) {
            // Keys are compared with exact case, and the first value for each spelling wins:
            // headers X: 1 and X: 2 give X=1, while x and X both appear.
            if (!all.containsKey(header.getName())) {
                all.put(header.getName(), header.getValue());
            }
        }
        return all;
    }

    @Override
    public InputStream getMessagePayload() throws IOException {
        TypedOutput body = request.getBody();
        if (body == null) {
            return null;
        }
        // The whole body is written into memory on each call, giving signpost a fresh stream it
        // can read from the start.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public String getContentType() {
        TypedOutput body = request.getBody();
        // A body's own MIME type wins over any Content-Type header. Without a body, the header
        // value is used, or null if there is none.
        return body != null ? body.mimeType() : getHeader("Content-Type");
    }

    /** The Retrofit request with the URL and headers as signpost left them. */
    @Override
    public Object unwrap() {
        return new Request(request.getMethod(), url, headers, request.getBody());
    }
}
