/*
 * Names the queue table and its many columns. It also defines two enums, QueueEnum and StateEnum,
 * whose values are lowercase words rather than numeric codes; each enum's toString returns that
 * word.
 */
package com.draritra.sw.model;

public class EccQueueModel {
  public static final String TABLE_NAME = "ecc_queue";

  public static final String TOPIC = "topic";
  public static final String QUEUE = "queue";
  public static final String FROM_SYS_ID = "from_sys_id";
  public static final String STATE = "state";
  public static final String SYS_ID = "sys_id";
  public static final String SYS_UPDATED_ON = "sys_updated_on";
  public static final String PAYLOAD = "payload";
  public static final String SYS_CREATED_ON = "sys_created_on";
  public static final String FROM_HOST = "from_host";
  public static final String AGENT = "agent";
  public static final String SYS_CREATED_BY = "sys_created_by";
  public static final String PROCESSED = "processed";
  public static final String RESPONSE_TO = "response_to";
  public static final String SOURCE = "source";
  public static final String SEQUENCE = "sequence";
  public static final String SYS_UPDATED_BY = "sys_updated_by";
  public static final String NAME = "name";
  public static final String PRIORITY = "priority";
  public static final String AGENT_CORRELATOR = "agent_correlator";
  public static final String SYS_MOD_COUNT = "sys_mod_count";
  public static final String ERROR_STRING = "error_string";

  public enum QueueEnum {
    /**
     * The values are the lowercase words input and output, so Input prints as input.
     */
    Input("input"), Output("output");

    private String value;

    QueueEnum(String v) {
      value = v;
    }

    public String getValue() {
      return value;
    }

    /**
     * Every value here is a word, so new Integer throws NumberFormatException and this returns
     * null for each constant; for example, Output gives null.
     */
    public Integer getIntValue() {
      try {
        return new Integer(value);
      } catch (NumberFormatException e) {
        return null;
      }
    }

    public String toString() {
      return getValue();
    }
  }

  public enum StateEnum {
    /**
     * There are four lowercase word values. Declaration order gives Ready ordinal 0 through
     * Processing ordinal 3, and that order is what compareTo uses.
     */
    Ready("ready"), Processed("processed"), Error("error"), Processing(
            "processing");

    private String value;

    StateEnum(String v) {
      value = v;
    }

    public String getValue() {
      return value;
    }

    public Integer getIntValue() {
      try {
        return new Integer(value);
      } catch (NumberFormatException e) {
        return null;
      }
    }

    /**
     * Returns the stored word, so Processing prints as processing. StateEnum.valueOf("processing")
     * throws IllegalArgumentException because valueOf needs the constant name.
     */
    public String toString() {
      return getValue();
    }
  }

}
