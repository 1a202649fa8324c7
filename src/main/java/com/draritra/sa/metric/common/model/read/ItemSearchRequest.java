/*
 * Carries a search term, a record limit and ids to exclude, mapped from the JSON keys "term",
 * "sysparm_limit" and "exclude_sysids".
 */
package com.draritra.sa.metric.common.model.read;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

public class ItemSearchRequest {
  private int fRecordLimit;

  private String fTerm;

  /**
   * The excluded ids are kept as one string exactly as received, and nothing here splits or checks
   * it.
   */
  private String fExcludeSysIds;

  @JsonCreator
  public ItemSearchRequest(@JsonProperty("sysparm_limit") int recordLimit,
    @JsonProperty("term") String term, @JsonProperty("exclude_sysids") String ids) {

      fRecordLimit = recordLimit;
      fTerm = term;
      fExcludeSysIds = ids;
  }

  @JsonProperty("term") 
  public String getTerm() {
      return fTerm;
  }

  @JsonProperty("sysparm_limit")
  public int getRecordLimit() {
      return fRecordLimit;
  }

  /**
   * getIds returns the exclude string, not a list of ids.
   */
  @JsonProperty("exclude_sysids")
  public String getIds() {
      return fExcludeSysIds;
  }

}
