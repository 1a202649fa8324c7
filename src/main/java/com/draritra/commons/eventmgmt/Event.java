package com.draritra.commons.eventmgmt;

import com.glide.collections.StringMap;

import java.io.Serializable;

/**
 * An event for the event management model: the monitoring system it comes from, its message key
 * and text, the host it concerns and any additional parameters.
 */
public class Event implements Serializable {

    private static final long serialVersionUID = 1L;

    private String emsSystem;
    private String messageKey;
    private String text;
    private String hostAddress;
    private StringMap additionalParameters;

    public String getEmsSystem() {
        return emsSystem;
    }

    public void setEmsSystem(String emsSystem) {
        this.emsSystem = emsSystem;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public void setHostAddress(String hostAddress) {
        this.hostAddress = hostAddress;
    }

    public StringMap getAdditionalParameters() {
        return additionalParameters;
    }

    public void setAdditionalParameters(StringMap additionalParameters) {
        this.additionalParameters = additionalParameters;
    }
}
