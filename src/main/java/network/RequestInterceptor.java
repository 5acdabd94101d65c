package network;

import util.ViewFinder;

import checks.Guards;

import com.google.android.gms.internal.measurement.z1_2;

import java.io.IOException;
import java.net.ProtocolException;

import http.Endpoint;
import http.DelayedTimerTask;
import http.ItemBinding;
import http.Interceptor;
import http.Request;
import http.RequestBuilder;
import http.Response;
import http.ResponseBuilder;
import http.StatementViewHolder;

import transport.Call;
import transport.Connection;
import transport.Exchange;

import codec.Chain;
import codec.ExchangeCodec;

import errors.RouteException;

import config.Settings;

import io.BufferedSink;

public final class RequestInterceptor implements Interceptor {
    public final int kind;

    public RequestInterceptor(int i) {
        this.kind = i;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            // Kind 0 rewrites the URL. Every other value takes the default branch, which runs the
            // exchange.
            switch (kind) {

                default: {
                    // Writes the request over the exchange and reads the response.
                    Exchange exchange = chain.exchange;
                    Guards.checkNotNull(exchange);
                    Call call = exchange.call;
                    ExchangeCodec exchangeCodec = exchange.codec;
                    Connection connection = exchange.connection;
                    Request request = chain.request;
                    // Taken before the headers are written and used as the send time for every
                    // response built below.
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean invokeStartEvent = true;
                    ResponseBuilder responseBuilder = null;
                    IOException sendRequestException = null;
                    ItemBinding itemBinding = request.body;
                    try {
                        try {
                            Guards.checkParameter(call, "call");
                            exchangeCodec.writeRequestHeaders(request);
                        } catch (IOException e) {
                            Guards.checkParameter(call, "call");
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // A body is written only when z1_2.l accepts the method and the request
                        // has one. Otherwise the request side is marked done at once.
                        if (z1_2.l(request.method) && itemBinding != null) {
                            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                                try {
                                    exchangeCodec.flushRequest();
                                } catch (IOException e3) {
                                    Guards.checkParameter(call, "call");
                                    exchange.trackFailure(e3);
                                    throw e3;
                                }
                                // With Expect: 100-continue the headers are flushed and a reply is
                                // awaited before any body bytes are sent.
                                responseBuilder = exchange.readResponseHeaders(true);
                                Guards.checkParameter(call, "call");
                                invokeStartEvent = false;
                            }
                            if (responseBuilder == null) {
                                // A duplex body is written to a stream that is left open, so it is
                                // neither closed here nor finished below.
                                if (itemBinding.isDuplex()) {
                                    try {
                                        exchangeCodec.flushRequest();
                                    } catch (IOException e5) {
                                        Guards.checkParameter(call, "call");
                                        exchange.trackFailure(e5);
                                        throw e5;
                                    }
                                    itemBinding.writeTo(z1_2.a(exchange.createRequestBody(request, true)));
                                } else {
                                    BufferedSink sink = z1_2.a(exchange.createRequestBody(request, false));
                                    itemBinding.writeTo(sink);
                                    sink.close();
                                }
                            } else {
                                // A reply came before the body, so the body is skipped. A
                                // connection without http2Connection then takes no new exchanges.
                                call.messageDone(exchange, true, false, null);
                                if (connection.http2Connection == null) {
                                    exchangeCodec.getConnection().noNewExchanges();
                                }
                            }
                        } else {
                            call.messageDone(exchange, true, false, null);
                        }
                        if (itemBinding == null || !itemBinding.isDuplex()) {
                            try {
                                exchangeCodec.finishRequest();
                            } catch (IOException e8) {
                                exchange.trackFailure(e8);
                                throw e8;
                            }
                        }
                    } catch (IOException e9) {
                        // Route failures and failures not recorded on the exchange propagate at
                        // once. Otherwise the send error is kept and a response is still read.
                        if (e9 instanceof RouteException) {
                            throw e9;
                        }
                        if (!exchange.hasFailure) {
                            throw e9;
                        }
                        // keep the send failure and still try to read a response
                        sendRequestException = e9;
                    }
                    try {
                        if (responseBuilder == null) {
                            responseBuilder = exchange.readResponseHeaders(false);
                            Guards.checkNotNull(responseBuilder);
                            if (invokeStartEvent) {
                                Guards.checkParameter(call, "call");
                                invokeStartEvent = false;
                            }
                        }
                        responseBuilder.request = request;
                        responseBuilder.handshake = connection.handshake;
                        responseBuilder.sentRequestAtMillis = currentTimeMillis;
                        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                        Response response = responseBuilder.build();
                        int code = response.code;
                        // Status 100 and statuses 102 to 199 trigger one more header read, while
                        // 101 and 200 or higher do not. For example, 103 followed by 200 returns
                        // the 200.
                        if (code == 100 || !(102 > code || code >= 200)) {
                            // an informational status is followed by the actual response
                            responseBuilder = exchange.readResponseHeaders(false);
                            Guards.checkNotNull(responseBuilder);
                            if (invokeStartEvent) {
                                Guards.checkParameter(call, "call");
                            }
                            responseBuilder.request = request;
                            responseBuilder.handshake = connection.handshake;
                            responseBuilder.sentRequestAtMillis = currentTimeMillis;
                            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                            response = responseBuilder.build();
                            code = response.code;
                        }
                        Guards.checkParameter(call, "call");
                        ResponseBuilder builder = response.newBuilder();
                        builder.body = exchange.openResponseBody(response);
                        response = builder.build();
                        // Connection: close on either the request or the response stops this
                        // connection from taking further exchanges.
                        if ("close".equalsIgnoreCase(response.request.headers.get("Connection")) || "close".equalsIgnoreCase(Response.header("Connection", response))) {
                            exchangeCodec.getConnection().noNewExchanges();
                        }
                        // A 204 or 205 passes only with no body or a length of zero or less, where
                        // a missing body counts as -1. A positive length raises ProtocolException.
                        if (code != 204 && code != 205) {
                            return response;
                        }
                        StatementViewHolder statementViewHolder = response.body;
                        long contentLength = statementViewHolder != null ? statementViewHolder.contentLength() : -1;
                        if (contentLength <= 0) {
                            return response;
                        }
                        throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + (statementViewHolder != null ? Long.valueOf(statementViewHolder.contentLength()) : null));
                    } catch (IOException e10) {
                        // When sending had already failed, the read error is attached to it as
                        // suppressed and the send error is thrown instead.
                        if (sendRequestException != null) {
                            ViewFinder.addSuppressed(sendRequestException, e10);
                            throw sendRequestException;
                        }
                        throw e10;
                    }
                }

                case 0:
                    // Moves the request's path and query onto the stored base URL.
                    Request request2 = chain.request;
                    DelayedTimerTask baseUrl = DelayedTimerTask.parse(Settings.primaryUrl != null ? Settings.primaryUrl : Settings.fallbackUrl);
                    // With no parsable stored URL the request goes out unchanged, and the same
                    // holds when resolving fails below.
                    if (baseUrl == null) {
                        return chain.proceed(request2);
                    }
                    String path = request2.url.encodedPath();
                    // The leading slash is dropped so the path is joined as relative. For example,
                    // path "/v1/items" with query "a=1" gives link "v1/items?a=1".
                    String relativePath = path.startsWith("/") ? path.substring(1) : path;
                    String query = request2.url.encodedQuery();
                    String querySuffix;
                    if (query != null) {
                        StringBuilder sb = new StringBuilder("?");
                        sb.append(query);
                        querySuffix = sb.toString();
                    } else {
                        querySuffix = "";
                    }
                    String link = relativePath + querySuffix;
                    Guards.checkParameter(link, "link");
                    Endpoint endpoint = baseUrl.resolve(link);
                    DelayedTimerTask target = endpoint != null ? endpoint.build() : null;
                    if (target == null) {
                        return chain.proceed(request2);
                    }
                    RequestBuilder requestBuilder = request2.newBuilder();
                    requestBuilder.url = target;
                    return chain.proceed(requestBuilder.build());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // The interface does not declare IOException, so it is rethrown unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
