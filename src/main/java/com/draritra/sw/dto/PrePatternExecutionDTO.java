/*
 * Carries data gathered before a pattern runs: a flag saying whether the pattern should execute,
 * error and info messages, three insertion-ordered maps of strings, lists and tables, and probe
 * parameters. It converts to and from JSON through JSONUtil. appendMaps merges another instance's
 * maps and messages into this one, and isEmpty tells whether anything beyond the defaults has been
 * set.
 */
package com.draritra.sw.dto;

import com.glide.util.StringUtil;
import com.draritra.sw.util.JSONUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrePatternExecutionDTO extends BaseElementDTO{

	  private static final long serialVersionUID = 1L;
	  
	  /**
	   * Defaults to true; isEmpty treats false as content, so an instance that only cancels
	   * execution does not count as empty.
	   */
	  private boolean fExecutePattern=true;
	  private String fErrorMessage;
	  /**
	   * Starts as an empty string so addInfoMessage can append to it, while the error message
	   * starts null.
	   */
	  private String fInfoMessage="";
	  /**
	   * LinkedHashMap keeps insertion order, so merged entries stay in arrival order; a key that
	   * is already present keeps its position but takes the new value.
	   */
	  private LinkedHashMap<String,String> fMapOfStrings = new LinkedHashMap<String,String>();
	  private LinkedHashMap<String,ArrayList<String>> fMapOfLists = new LinkedHashMap<String,ArrayList<String>>();
	  private LinkedHashMap<String, ArrayList<Map<String, String>>> fMapOfTables = new LinkedHashMap<String, ArrayList<Map<String, String>>>();
	  /**
	   * Probe parameters are merged only through addProbeParams; appendMaps and isEmpty do not
	   * look at them.
	   */
	  private LinkedHashMap<String,String> fProbeParams = new LinkedHashMap<String,String>();

	  public boolean getExecutePattern() {
		  return fExecutePattern;
	  }

	  public void setExecutePattern(boolean exec) {
		  fExecutePattern = exec;
	  }
	  
	  public LinkedHashMap<String,String> getProbeParams() {
		  return fProbeParams;
	  }
	  
	  public void setProbeParams(LinkedHashMap<String,String> params) {
		  fProbeParams = params;
	  }
	  
	  public String toJSON(){
		  String JsonStr = JSONUtil.toJSON(this);
		  return JsonStr;
	  }
	  
	  /**
	   * Returns null when StringUtil.notNil rejects the string, and also for the literal undefined
	   * in any letter case. In both cases no parse is attempted.
	   */
	  public static PrePatternExecutionDTO fromJSON(String JSONstr){
		  if (StringUtil.notNil(JSONstr) && !JSONstr.toLowerCase().equals("undefined")){
			  PrePatternExecutionDTO ppe = JSONUtil.fromJSON(JSONstr,PrePatternExecutionDTO.class);
			  return ppe;
		  }
		  return null;
	  }
	  
	  public String getClassName(){
		  return this.getClass().getSimpleName();
	  }
	  
	  /**
	   * @return the map of strings
	   */
	  public LinkedHashMap<String,String> getfMapOfStrings() {
		  return fMapOfStrings;
	  }

	  /**
	   * @param mapOfStrings the map of strings to set
	   */
	  public void setMapOfStrings(LinkedHashMap<String,String> mapOfStrings) {
		  this.fMapOfStrings = mapOfStrings;
	  }
	  
	  /**
	   * @return the map of lists
	   */
	  public LinkedHashMap<String,ArrayList<String>> getMapOfLists() {
		  return fMapOfLists;
	  }

	  /**
	   * @param mapOfLists the map of lists to set
	   */
	  public void setMapOfLists(LinkedHashMap<String,ArrayList<String>> mapOfLists) {
		  this.fMapOfLists = mapOfLists;
	  }

	  /**
	   * @return the map of tables
	   */
	  public LinkedHashMap<String, ArrayList<Map<String, String>>> getMapOfTables() {
		  return fMapOfTables;
	  }

	  /**
	   * @param mapOfTables the map of tables to set
	   */
	  public void setMapOfTables(LinkedHashMap<String, ArrayList<Map<String, String>>> mapOfTables) {
		  this.fMapOfTables = mapOfTables;
	  }

	  /**
	   * putAll overwrites keys that already exist with the incoming values; a null argument is
	   * ignored.
	   */
	  public void addMapOfStrings(LinkedHashMap<String,String> mapOfStrings){
		  if (mapOfStrings!=null){
			  this.fMapOfStrings.putAll(mapOfStrings);
		  }
	  }
	  
	  public void addProbeParams(LinkedHashMap<String,String> probeParams){
		  if (probeParams!=null){
			  this.fProbeParams.putAll(probeParams);
		  }
	  }

	  public void addMapOfLists(LinkedHashMap<String,ArrayList<String>> mapOfLists){
		  if (mapOfLists!=null){
			  this.fMapOfLists.putAll(mapOfLists);
		  }
	  }


	  /**
	   * @return the fErrorMessage
	   */
	  public String getErrorMessage() {
		  return fErrorMessage;
	  }

	  /**
	   * @param fErrorMessage the fErrorMessage to set
	   */
	  public void setErrorMessage(String fErrorMessage) {
		  this.fErrorMessage = fErrorMessage;
	  }
	  
	  /**
	   * @return the fInfoMessage
	   */
	  public String getInfoMessage() {
		  return fInfoMessage;
	  }

	  /**
	   * @param newInfoMessage the message to add to current fInfoMessage
	   * This is not singular add/set. Each call adds to the last
	   */
	  public void addInfoMessage(String newInfoMessage) {
		  // Joins messages with a comma and a space, starting from empty when the field is null:
		  // for example 'a' then 'b' yields 'a, b'. Input that StringUtil.nil treats as nil is
		  // skipped, so no dangling separator is added.
		  if(!StringUtil.nil(newInfoMessage)){
			  if(fInfoMessage==null){ fInfoMessage = ""; }
			  if(fInfoMessage.length()>0){ fInfoMessage += ", "; }
			  fInfoMessage += newInfoMessage;
		  }
	  }

	  /**
	   * @param fInfoMessage the fInfoMessage to set
	   */
	  public void setInfoMessage(String fInfoMessage) {
		  this.fInfoMessage = fInfoMessage;
	  }

	  public void addMapOfTables(LinkedHashMap<String, ArrayList<Map<String, String>>> mapOfTables)
	  {
		  if (mapOfTables!=null)
		  {
			  this.fMapOfTables.putAll(mapOfTables);
		  }
	  }
	  
	  public boolean isEmpty(){
		  // Empty means all three maps are empty, execution is still allowed and both messages are
		  // nil per StringUtil.nil. Probe parameters play no part, and a freshly built instance is
		  // empty.
		  if (fMapOfStrings.isEmpty() && fMapOfLists.isEmpty() && fMapOfTables.isEmpty() && fExecutePattern && StringUtil.nil(fErrorMessage) && StringUtil.nil(fInfoMessage)){
			  return true;
		  }
		  return false;
	  }
	  
	  public void appendMaps(PrePatternExecutionDTO other){
		  // A setter may have left these maps null, so they are recreated first and appendMap then
		  // always merges into the real fields.
		  if (fMapOfStrings==null){ fMapOfStrings = new LinkedHashMap<String,String>(); }
		  if (fMapOfLists==null){ fMapOfLists = new LinkedHashMap<String,ArrayList<String>>(); }
		  if (fMapOfTables==null){ fMapOfTables = new LinkedHashMap<String, ArrayList<Map<String, String>>>(); }
		  appendMap(fMapOfStrings, other.getfMapOfStrings());
		  appendMap(fMapOfLists, other.getMapOfLists());
		  appendMap(fMapOfTables, other.getMapOfTables());
		  // The error message is replaced, not merged: the other instance's value wins even when
		  // it is null, while its info message is appended.
		  this.setErrorMessage(other.getErrorMessage());
		  this.addInfoMessage(other.getInfoMessage());
	  }
	  
	  /**
	   * Copies the other map's entries with putAll when otherMap is non-null. Assigning in the
	   * null branch only rebinds the local parameter and leaves the caller's field unchanged,
	   * which is why appendMaps creates the maps before calling this.
	   */
	  private void appendMap(Map thisMap, Map otherMap){
		  if (thisMap==null){
			  thisMap = otherMap;
		  }
		  else if (otherMap!=null){
			  thisMap.putAll(otherMap);
		  }
	  }

}
