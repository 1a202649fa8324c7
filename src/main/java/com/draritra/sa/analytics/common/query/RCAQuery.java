/*
 * Holds one root-cause query and its result: the config and service it belongs to, the event whose
 * probability is asked for, a root entity, a list of evidence entities, and the computed
 * probability, latency and alert count. The string-based setEvent, setRoot and addEvidence build
 * EntityState objects only after validateInput passes. On bad input they log and return false
 * rather than throw. toString renders the query twice, once by key names and once by index pairs.
 */
package com.draritra.sa.analytics.common.query;

import com.glide.util.Log;
import com.glide.util.StringUtil;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

public class RCAQuery implements Serializable {
        private static final long serialVersionUID = 1L;
        public static final String SERIALIZED_OBJECT = "RCAQuery";

        private String fConfigId;
        private String fServiceId;
        private int fVersion;
        private EntityState fEvent;
        private EntityState fRoot;
        /**
         * Starts as an empty list, so addEvidence works on an instance made by either constructor.
         */
        private ArrayList<EntityState> fEvidences = Lists.newArrayList();
        private double fProbability;
        private long fLatency;
        private int fAlertCount;
        private String fTriggerTime;

        public RCAQuery() {}

        /**
         * Only configId and serviceId are checked; version and triggerTime are stored as given.
         */
        public RCAQuery(String configId, String serviceId, int version, String triggerTime) {
                if (StringUtil.nil(configId)) {
                        throw new IllegalArgumentException("configId must not be null");
                }

                if (StringUtil.nil(serviceId)) {
                        throw new IllegalArgumentException("serviceId must not be null");
                }

                fConfigId = configId;
                fServiceId = serviceId;
                fVersion = version;
                fTriggerTime = triggerTime;
        }

        public String getServiceId() {
                return fServiceId;
        }

        public void setServiceId(String serviceId) {
                fServiceId = serviceId;
        }

        public int getVersion() {
                return fVersion;
        }

        public void setVersion(int version) {
                fVersion = version;
        }

        // result
        public double getProbability() {
                return fProbability;
        }

        public void setProbability(double probability) {
                fProbability = probability;
        }

        public EntityState getEvent() {
                return fEvent;
        }

        public void setEvent(EntityState event) {
                fEvent = event;
        }

        /**
         * On invalid input the current event is left unchanged and false is returned; the
         * openAlerts set goes to the EntityState as given.
         */
        public boolean setEvent(String name, int nameIndex, int conditionsIndex, Set<String> openAlerts) {
                if (!validateInput(name, nameIndex, conditionsIndex)) {
                        Log.error(String.format("Input for setEvent is invalid, serviceId: %s",  fServiceId));
                        return false;
                }

                fEvent = new EntityState(name, nameIndex, conditionsIndex, openAlerts);
                return true;
        }

	public int getAlertCount() {
		return fAlertCount;
	}

	/**
	 * Adds the argument to the running total rather than replacing it, so negative values lower
	 * the count.
	 */
	public void incrementAlertCount(int alertCount) {
		fAlertCount += alertCount;
	}

	/**
	 * Zero is accepted for both indexes; only negative values, or a name that StringUtil.nil
	 * rejects, fail. Each failure logs its own reason, and the caller logs a second, call-specific
	 * line.
	 */
	private boolean validateInput(String name, int nameIndex, int conditionsIndex) {
		if (StringUtil.nil(name)) {
			Log.error("name should not be null");
			return false;
		}

		if (nameIndex < 0) {
			Log.error(String.format("Index of event name: %s should be positive", name));
			return false;
		}

		if (conditionsIndex < 0) {
			Log.error(String.format("conditionsIndex: %s should be positive", conditionsIndex));
			return false;
		}

		return true;		
	}
	
	public EntityState getRoot() {
		return fRoot;
	}

	public void setRoot(EntityState root) {
		fRoot = root;
	}

    /**
     * Validates and fails the same way as setEvent; the root does not appear in the toString
     * output.
     */
    public boolean setRoot(String name, int nameIndex, int conditionsIndex, Set<String> openAlerts) {
        if (!validateInput(name, nameIndex, conditionsIndex)) {
                Log.error("Input for setRoot is invalid");
                return false;
        }

        fRoot = new EntityState(name, nameIndex, conditionsIndex, openAlerts);
        return true;
    }
	
	public ArrayList<EntityState> getEvidences() {
		return fEvidences;
	}

	public void setEvidences(ArrayList<EntityState> evidences) {
		fEvidences = evidences;
	}

    /**
     * Appends, so evidences keep insertion order and duplicates are allowed; toString lists them
     * in that order.
     */
    public boolean addEvidence(String name, int nameIndex, int conditionsIndex, Set<String> openAlerts) {
        if (!validateInput(name, nameIndex, conditionsIndex)) {
                Log.error("Input for addEvidence is invalid");
                return false;
        }

        fEvidences.add(new EntityState(name, nameIndex, conditionsIndex, openAlerts));
        return true;
    }
	
	public void setLatency(long latency) {
		fLatency = latency;
	}
	
	public long getLatency() {
		return fLatency;
	}
	
	public String getConfigId() {
		return fConfigId;
	}
	
	public void setConfigId(String configId) {
		fConfigId = configId;
	}
	
	public String getTriggerTime() {
		return fTriggerTime;
	}
	
	public void setTriggerTime(String triggerTime) {
		fTriggerTime = triggerTime;
	}
	
	@Override
	public String toString() {
		// Returns a fixed message, without the header fields, while no event is set, so the rest
		// never reads a null event.
		if (fEvent == null) {
			return "Event is not set yet";
		}
		
		String s = String.format("Trigger Time = %s, ", getTriggerTime());
		s += String.format("Version = %d, ", getVersion());
		s += String.format("Config Id = %s, ", getConfigId());
		s += String.format("Service Id = %s, ", getServiceId());
		
		// Example: event key "cpu", evidence keys "disk" and "net" and probability 0.25 give
		// "RCAQuery: P([cpu]|[disk];[net]) = 0.25000, ".
		String event = String.format("[%s]", fEvent.getKey());
		StringBuilder evidenceBuilder = new StringBuilder();
		for(EntityState evidence: fEvidences) {
			evidenceBuilder.append(String.format("[%s];", evidence.getKey()));
		}
		if (evidenceBuilder.length() > 0) {
			// Drops the semicolon after the last evidence; with no evidences nothing is removed,
			// and the output reads "P([cpu]|)".
			evidenceBuilder.deleteCharAt(evidenceBuilder.length() - 1);
		}
		s += String.format("RCAQuery: P(%s|%s) = %.5f, ", event, evidenceBuilder.toString(), getProbability());
		
		// The second rendering uses indexes: event keyIndex 2 with conditionsIndex 1, plus one
		// evidence with 0 and 3, gives " Real Query: P([2]1|[0]3) = 0.25000" followed by a
		// newline.
		event = String.format("[%d]%d", fEvent.getKeyIndex(), fEvent.getConditionsIndex());
		evidenceBuilder = new StringBuilder();
		for(EntityState evidence: fEvidences) {
			evidenceBuilder.append(String.format("[%d]%d;", evidence.getKeyIndex(), evidence.getConditionsIndex()));
		}
		if (evidenceBuilder.length() > 0) {
			evidenceBuilder.deleteCharAt(evidenceBuilder.length() - 1);
		}
		s += String.format(" Real Query: P(%s|%s) = %.5f\n", event, evidenceBuilder.toString(),  getProbability());
		return s;
	}
}
