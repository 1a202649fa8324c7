/*
 * Holds one anomaly read as a set of ids plus a start and end time in milliseconds, which Jackson
 * maps to and from the JSON keys "ids", "start" and "end". The seconds getters derive their values
 * from the stored milliseconds and are left out of JSON. equals and hashCode both use all three
 * fields, so requests that match on all of them are interchangeable as map keys.
 */
package com.draritra.sa.metric.common.model.read;

import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class AnomalyReadRequest {
  private long fStartTimeMs;

  private long fEndTimeMs;

  private List<String> fIds;

  /**
   * Jackson builds the request through this constructor, and the list passed in is stored as
   * given, not copied.
   */
  @JsonCreator
  public AnomalyReadRequest(@JsonProperty("ids") List<String> ids,
    @JsonProperty("start") long startTimeMs, @JsonProperty("end") long endTimeMs) {

      fIds = ids;

      fStartTimeMs = startTimeMs;
      fEndTimeMs = endTimeMs;
  }


  /**
   * Integer division truncates, so 1999 ms gives 1 second and -1500 ms gives -1.
   */
  @JsonIgnore
  public long getEndTimeInSeconds() {
      return fEndTimeMs / 1000;
  }

  @JsonProperty("end")
  public long getEndTimeMs() {
      return fEndTimeMs;
  }

  @JsonIgnore
  public long getStartTimeInSeconds() {
      return fStartTimeMs / 1000;
  }

  @JsonProperty("start")
  public long getStartTimeMs() {
      return fStartTimeMs;
  }

  @JsonProperty("ids")
  public List<String> getIds() {
      return fIds;
  }

  /**
   * Nulls in fIds are allowed here because a null list adds 0.
   */
  @Override
  public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((fIds == null) ? 0 : fIds.hashCode());
      result = prime * result + (int) (fEndTimeMs ^ (fEndTimeMs >>> 32));
      result = prime * result + (int) (fStartTimeMs ^ (fStartTimeMs >>> 32));
      return result;
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj)
          return true;
      if (obj == null)
          return false;
      if (getClass() != obj.getClass())
          return false;
      AnomalyReadRequest other = (AnomalyReadRequest) obj;
      // The list comparison follows List.equals, so the same ids in a different order do not
      // match.
      if (fEndTimeMs != other.fEndTimeMs)
          return false;
      if (fIds == null) {
          if (other.fIds != null)
              return false;
      } else if (!fIds.equals(other.fIds))
          return false;
      if (fStartTimeMs != other.fStartTimeMs)
          return false;
      return true;
  }
}
