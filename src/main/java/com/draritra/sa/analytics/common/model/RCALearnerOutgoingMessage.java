/*
 * Serializable message that carries a learner's result for one config and service: identifiers,
 * version, model kind, production flag, execution state and message, a list of string pairs, an
 * ordered per-key map and a string-keyed report metrics map. Metrics are added through
 * setKeyValue, which the fixed-key setters all route through. setLearnerEccRoundtripTime needs a
 * queue-insert timestamp already stored under its key, and it replaces that entry with the elapsed
 * time. The two "ForReporting" setters copy whatever the service id and production flag hold at
 * call time, so set those fields first.
 */
package com.draritra.sa.analytics.common.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RCALearnerOutgoingMessage implements Serializable {

	private static final long serialVersionUID = 1L ;

	public static final String SERIALIZED_OBJECT = "RCALearnerOutgoingMessage";
	
	private String fConfigId;
	private String fServiceId;
	private int fVersion;
	private RCAModelEnum fRcaModel;
	private boolean fIsProductionMode;
	private RCAExecutionState fExecutionState;
	private String fExecutionMessage;
	private List<Pair<String,String>> fGraph;
	/**
	 * LinkedHashMap keeps keys in the order they were added, so iterating getMap follows that
	 * order; each value pairs an integer with its own string-to-integer map.
	 */
	private LinkedHashMap<String, Pair<Integer, HashMap<String, Integer>>> fCIToIndexMap;
	private HashMap<String, String> fReportMetrics;

	
	public String getConfigId() {
		return fConfigId;
	}
	
	public void setConfigId(String configId) {
		this.fConfigId = configId;
	}
	
	public String getServiceId() {
		return fServiceId;
	}

	public void setServiceId(String serviceId) {
		this.fServiceId = serviceId;
	}
	
	public int getVersion() {
		return fVersion;
	}
	
	public void setVersion(int version) {
		this.fVersion = version;
	}

	public RCAModelEnum getRcaModel() {
		return fRcaModel;
	}
	
	public void setRcaModel(RCAModelEnum rcaModel) {
		this.fRcaModel = rcaModel;
	}
	
	public boolean isProductionMode() {
		return fIsProductionMode;
	}
	
	public void setProductionMode(boolean isProductionMode) {
		this.fIsProductionMode = isProductionMode;
	}
	
	public RCAExecutionState getExecutionState() {
		return fExecutionState;
	}
	
	public void setExecutionState(RCAExecutionState executionState) {
		this.fExecutionState = executionState;
	}

	public String getExecutionMessage() {
		return fExecutionMessage;
	}
	
	public void setExecutionMessage(String executionMessage) {
		this.fExecutionMessage = executionMessage;
	}
	
	
	
	public void setGraph(List<Pair<String,String>> updatedEdges){
		this.fGraph = updatedEdges;
	}
	
	public List<Pair<String,String>> getGraph(){
		return this.fGraph;
	}
	
	public void setMap(LinkedHashMap<String, Pair<Integer, HashMap<String, Integer>>> ciToIndexMap){
		this.fCIToIndexMap = ciToIndexMap;
	}
	
	public LinkedHashMap<String, Pair<Integer, HashMap<String, Integer>>> getMap(){
		return this.fCIToIndexMap;
	}
	
	public void setReportMetrics(HashMap<String, String> reportMetrics){
		this.fReportMetrics = reportMetrics;
	}
	
	public HashMap<String, String> getReportMetrics(){
		return this.fReportMetrics;
	}
	
	
	/**
	 * Creates the metrics map on first use, so metric setters work even if setReportMetrics was
	 * never called; putting an existing key overwrites its earlier value.
	 */
	public void setKeyValue(String key, String value ) {
		if ( fReportMetrics == null)
		{
			fReportMetrics = new HashMap<String, String>();
		}
		fReportMetrics.put(key, value);
	}
	
	public void setLearnerMidExecutionTime(String timeVal)
	{
		setKeyValue("learner.execution.time.mid", timeVal );
	}
	
	public void setLearnerOutputHandlerTimeInst(String timeVal)
	{
		setKeyValue("learner.output.handler.time.inst", timeVal );
	}
	
	/**
	 * Runs only when the map exists and holds the insert-time key. Example: stored "1000" with the
	 * clock at 1500 stores "500". A non-numeric stored value makes Long.valueOf throw
	 * NumberFormatException.
	 */
	public void setLearnerEccRoundtripTime()
	{
		if (fReportMetrics != null && fReportMetrics.get("learner.inst.ecc.queue.insert.time") != null){
			long endTime = System.currentTimeMillis();
			long startTime = Long.valueOf(fReportMetrics.get("learner.inst.ecc.queue.insert.time"));
			long duration = endTime-startTime;
			setKeyValue("learner.ecc.roundtrip.time", String.valueOf(duration));
			// Removing the start key makes a second call a no-op instead of overwriting the
			// duration.
			fReportMetrics.remove("learner.inst.ecc.queue.insert.time");
		}
	}
	
	/**
	 * A null service id is stored as a null value, because HashMap accepts null values.
	 */
	public void setServiceIdForReporting()
	{
		setKeyValue("service.id",fServiceId);
	}
	
	public void setProductionModeForReporting()
	{
		// String.valueOf stores the flag as "true" or "false".
		setKeyValue("learner.production", String.valueOf(fIsProductionMode));
	}

}
