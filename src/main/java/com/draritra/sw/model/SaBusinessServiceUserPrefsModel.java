/*
 * Names a table of per-service, per-user rows through four column constants, with name and value
 * among them.
 */
package com.draritra.sw.model;

public class SaBusinessServiceUserPrefsModel {
  public static final String TABLE_NAME = "sa_business_service_user_prefs";

  public static final String SERVICE = "service";
  public static final String USER = "user";
  public static final String NAME = "name";
  public static final String VALUE = "value";

}
