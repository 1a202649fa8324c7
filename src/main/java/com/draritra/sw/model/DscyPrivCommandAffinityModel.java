/*
 * Supplies the table name and four column names for command-affinity rows as static strings.
 */
package com.draritra.sw.model;

public class DscyPrivCommandAffinityModel {
  public static final String TABLE_NAME = "dscy_priv_command_affinity";

  public static String COMMAND = "command";
  public static String IP_ADDRESS = "ip_address";
  public static String IP_ADDRESS_DECIMAL = "ip_address_decimal";
  public static String MID_SERVER = "mid_server";
}
