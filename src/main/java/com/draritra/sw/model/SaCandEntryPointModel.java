/*
 * Names the candidate entry point table and its many columns, and defines StatusEnum, which maps
 * None and WaitingForDiscovery to the codes 0 and 1.
 */
package com.draritra.sw.model;

public class SaCandEntryPointModel {
  public static final String TABLE_NAME = "sa_cand_entry_point";

  public static final String LOAD_BALANCER_SERVICE = "load_balancer_service";
  public static final String LOAD_BALANCER = "load_balancer";
  public static final String FQDN = "fqdn";
  public static final String SYS_MOD_COUNT = "sys_mod_count";
  public static final String IP_ADDRESS = "ip_address";
  public static final String SOURCE = "source";
  public static final String SYS_UPDATED_ON = "sys_updated_on";
  public static final String ERROR = "error";
  public static final String SYS_DOMAIN_PATH = "sys_domain_path";
  public static final String SYS_TAGS = "sys_tags";
  public static final String URL = "url";
  public static final String SYS_ID = "sys_id";
  public static final String SYS_UPDATED_BY = "sys_updated_by";
  public static final String PORT = "port";
  public static final String SYS_CREATED_ON = "sys_created_on";
  public static final String SERVICE_ID = "service_id";
  public static final String SYS_DOMAIN = "sys_domain";
  public static final String NAME = "name";
  public static final String IGNORE = "ignore";
  public static final String HIT_COUNT = "hit_count";
  public static final String SYS_CREATED_BY = "sys_created_by";
  public static final String STATUS = "status";

  public enum StatusEnum {
    /**
     * None holds 0 and WaitingForDiscovery holds 1, which match their ordinals, so here ordinal
     * and code agree for each constant.
     */
    None("0"), WaitingForDiscovery("1");

    private String value;

    StatusEnum(String v) {
      value = v;
    }

    public String getValue() {
      return value;
    }

    /**
     * Parses the stored code: None yields 0 and WaitingForDiscovery yields 1, and both parse
     * without error.
     */
    public Integer getIntValue() {
      return new Integer(value);
    }

    /**
     * Returns the code rather than the constant name, so concatenating WaitingForDiscovery gives
     * 1.
     */
    public String toString() {
      return getValue();
    }
  }

}
