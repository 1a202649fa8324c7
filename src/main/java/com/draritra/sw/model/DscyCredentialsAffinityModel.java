/*
 * Collects the table name and the column names for credential-affinity rows as string constants.
 * It extends nothing, so every name it offers is declared here.
 */
package com.draritra.sw.model;

public class DscyCredentialsAffinityModel {
    public static final String TABLE_NAME = "dscy_credentials_affinity";

  public static final String SYS_ID = "sys_id";
  public static final String SYS_UPDATED_ON = "sys_updated_on";
  public static final String SYS_CREATED_ON = "sys_created_on";
  public static final String TYPE = "type";
  public static final String AGENT = "agent";
  public static final String SYS_CREATED_BY = "sys_created_by";
  public static final String IP_ADDRESS = "ip_address";
  /**
   * This is a column name separate from IP_ADDRESS, and nothing here derives one from the other.
   */
  public static final String IP_ADDRESS_DECIMAL = "ip_address_decimal";
  public static final String SYS_UPDATED_BY = "sys_updated_by";
  public static final String SYS_TAGS = "sys_tags";
  public static final String CREDENTIAL_ID = "credential_id";
  public static final String SYS_MOD_COUNT = "sys_mod_count";

}
