/*
 * Holds one shared Dropbox API v2 client for the whole process. init must be called before
 * getClient; until then getClient throws IllegalStateException.
 */
package com.alterex.ankamobile001;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;

public class DropboxClientFactory
{
    private static DbxClientV2 sDbxClient;

    /**
     * Builds the client on the first call only. Later calls do nothing, even if they pass a
     * different access token.
     */
    public static void init(String accessToken)
    {
        if (sDbxClient == null) {
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("examples-v2-demo")
                    .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                    .build();
            // -Ddropbox.host=HOST:PORT sends every call to that host (e.g. the stand-in in stubs/dropboxstub).
            String host = System.getProperty("dropbox.host");
            // Without the property, the client uses the library's default hosts. With it, the same
            // host:port string is used for the API, content, web and notify hosts.
            sDbxClient = host == null ? new DbxClientV2(requestConfig, accessToken)
                    : new DbxClientV2(requestConfig, accessToken, new DbxHost(host, host, host, host));
        }
    }

    /**
     * Returns the client created by init, or throws if init has not run yet.
     */
    public static DbxClientV2 getClient()
    {
        if (sDbxClient == null) {
            throw new IllegalStateException("Client not initialized.");
        }
        return sDbxClient;
    }
}
