/*
 * Column names for the web server extension context table: port, secure connection, keystore alias
 * and password, basic auth credentials, authentication type and secret key, plus a thread limit.
 * All are column names, not values, and the private constructor keeps the class constant-only.
 */
package com.draritra.sa.metric.common.model;

public class WebServerEccContextModel {
    public static final String TABLE = "ecc_agent_ext_context_webserver";
    public static final String PORT_NUMBER = "port_number";
    public static final String SECURE_CONNECTION = "secure_connection";
    public static final String KEYSTORE_CERTIFICATE_ALIAS = "keystore_certificate_alias";
    public static final String KEYSTORE_PASSWORD = "keystore_password";
    public static final String BASIC_AUTH_USER = "basic_auth_user";
    public static final String BASIC_AUTH_USER_PASSWORD = "basic_auth_user_password";
    public static final String AUTHENTICATION_TYPE = "authentication_type";
    public static final String SECRET_KEY = "secret_key";

    //controlable parameters
    public static final String MAX_THREADS = "max_threads";

    private WebServerEccContextModel() {}
}
