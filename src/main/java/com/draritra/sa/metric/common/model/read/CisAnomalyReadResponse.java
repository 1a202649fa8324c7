/*
 * Wraps a list of MetricValues for a set of CIs under the single JSON key "cis", stored as given.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CisAnomalyReadResponse {
  private List<MetricValues> fCiData;

  public CisAnomalyReadResponse(@JsonProperty("cis") List<MetricValues> ciData) {
      fCiData = ciData;
  }

  @JsonProperty("cis")
  public List<MetricValues> getCisData() {
      return fCiData;
  }
}
