package com.draritra.sw.kb.lang.closure;

import com.glide.collections.StringMap;
import com.draritra.commons.eventmgmt.Event;
import com.draritra.sw.context.ExecutionContext;

import java.util.Map;

/**
 * Creates a new event in the event management model. This object is different
 * than EventManagement object count in that it is intended for real-time scenarios as
 * the EM model is sampled.
 */

public class CreateEventClosure extends Closure<OperationStatus> {


	private static final long serialVersionUID = 1L;
	private Closure<String> eventId;
	private Closure<String> eventText;
	private Closure<String> severity; 
	private Closure<String> state; 
	private EventParamsClosure eventParameters;
	private Closure<String> host; 
	private Closure<String> citype;
	private Closure<String> messageKey;

	public Closure<String> getEventId() {
		return eventId;
	}
	public void setEventId(Closure<String> eventId) {
		this.eventId = eventId;
	}
	
	public Closure<String> getMessageKey() {
		return messageKey;
	}
	public void setMessageKey(Closure<String> messageKey) {
		this.messageKey = messageKey;
	}
	public Closure<String> getEventText() {
		return eventText;
	}
	public void setEventText(Closure<String> eventText) {
		this.eventText = eventText;
	}
	public Closure<String> getSeverity() {
		return severity;
	}
	public void setSeverity(Closure<String> severity) {
		this.severity = severity;
	}
	public Closure<String> getState() {
		return state;
	}
	public void setState(Closure<String> state) {
		this.state = state;
	}
	public Closure<String> getHost() {
		return host;
	}
	public void setHost(Closure<String> host) {
		this.host = host;
	}
	public Closure<String> getCitype() {
		return citype;
	}
	public void setCitype(Closure<String> citype) {
		this.citype = citype;
	}
	public CreateEventClosure() {
		super("CreateEventClosure");
	}

	/**
	 * Lets subclasses register under their own name.
	 */
	protected CreateEventClosure(String name) {
		super(name);
	}

	/**
	 * Builds an Event from eventId as message key, eventText, optional host and the event
	 * parameters, then returns SUCCESS. eventId, eventText and eventParameters must be set; host
	 * may be null.
	 */
	@Override
	public OperationStatus function(ExecutionContext ctx) {

		Event event = new Event();
		//need to come up with a resolver which makes sure no duplicates for same event entry
		event.setEmsSystem("Neebula monitoring system");
		event.setMessageKey(eventId.function(ctx));
		event.setText(eventText.function(ctx));
		if (host != null) {
			event.setHostAddress(host.function(ctx));	
		}
		// When the parameter closure evaluates to null, no additional parameters are set.
		Map<String,String> eventParams = getEventParameters().function(ctx);
		if (eventParams != null) {
			event.setAdditionalParameters(new StringMap(eventParams));
		}
		return new OperationStatus(OperationStatusType.SUCCESS);
	}
	/**
	 * @param eventParameters the eventParameters to set
	 */
	public void setEventParameters(EventParamsClosure eventParameters) {
		this.eventParameters = eventParameters;
	}
	/**
	 * @return the eventParameters
	 */
	public EventParamsClosure getEventParameters() {
		return eventParameters;
	}
}
