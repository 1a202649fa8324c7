/*
 * Holds the outcome of an operation as a status type plus an optional categorized exception, and
 * nests further statuses in two ways: named children and three dedicated slots for
 * identifications, connections and extensions. The search methods walk this tree, findException
 * through the children only and findStatus through the slots and then the children. Extra errors,
 * permission problems, debug text, and section, pattern and step ids ride along as plain
 * properties.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.ExceptionCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlTransient;

public class OperationStatus implements Serializable {
	private static final long serialVersionUID = 7938920647225615033L;
	private OperationStatusType type;
	private CategorizedException exception;
	private Map<String, OperationStatus> children;
	private OperationStatus identificationsStatus;
	private OperationStatus connectionsStatus;
	private OperationStatus extensionsStatus;
	private String stepName;
	private String identificationSectionId;
	private String connectionSectionId;
	private String extensionSectionId;
	private String patternId;
	private List<Long> succeededCredentials;
	private String debugMsg;
	private String permissionProblems;
	private List<CategorizedException> fAdditionalErrors = new ArrayList<CategorizedException>();
	public static final String AGGR_PATTERN_STATUSES = "AggregatedPatternStatuses";

	{
		// Runs before every constructor body, so each instance starts with an empty child map.
		children = new HashMap<String, OperationStatus>();
	}

	public OperationStatus() {
	}

	public OperationStatus(OperationStatusType type, CategorizedException exception) {
		this.type = type;
		this.exception = exception;
	}

	public OperationStatus(OperationStatusType type) {
		this(type, null);
	}

	/**
	 * Copies only the type and the exception; children, nested section statuses and the other
	 * properties start fresh.
	 */
	public OperationStatus(OperationStatus status) {
		this(status.getType(), status.getException());
	}

	public void setException(CategorizedException exception) {
		this.exception = exception;
	}

	public OperationStatusType getType() {
		return type;
	}

	public void setType(OperationStatusType type) {
		this.type = type;
	}

	public String getRootReason() {
		// Reports the message of the exception's root cause, or null when no exception is set.
		return exception != null ? exception.getRootException().getMessage() : null;
	}

	public ExceptionCode getRootExceptionCode() {
		if (exception == null)
			return null;
		Throwable re = exception.getRootException();
		// A code is returned only when the root cause is itself a CategorizedException.
		if (re instanceof CategorizedException) {
			return ((CategorizedException) re).getCode();
		}
		return null;
	}

	@XmlTransient
	public CategorizedException getException() {
		return exception;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder("{");
		buf.append("type = ").append(type);
		// The cause is printed for every non-SUCCESS type, including a null type.
		if (type != OperationStatusType.SUCCESS) {
			buf.append(", cause = ").append(exception);
		}
		if (children != null && !children.isEmpty()) {
			buf.append(", children = ").append(children);
		}
		return buf.append("}").toString();
	}

	public boolean isSuccessful() {
		return type == OperationStatusType.SUCCESS;
	}

	public boolean failed() {
		return type == OperationStatusType.FAILURE;
	}

	public boolean terminated() {
		return type == OperationStatusType.TERMINATION;
	}

	public boolean isCanceled() {
		return type == OperationStatusType.CANCELED;
	}

	public boolean isIrrelevant() {
		return type == OperationStatusType.IRRELEVANT;
	}

	public void addStatus(String name, OperationStatus status) {
		// A missing name is replaced by a random UUID label so unnamed children never overwrite
		// each other; a repeated real name replaces the earlier child.
		if (StringUtil.nil(name)) {
			name = "<No Name> " + UUID.randomUUID();
		}
		children.put(name, status);
	}

	public void addIdentificationsStatus(OperationStatus status) {
		this.identificationsStatus = status;
	}

	public void addConnectionsStatus(OperationStatus status) {
		this.connectionsStatus = status;
	}

	public void addExtensionsStatus(OperationStatus status) {
		this.extensionsStatus = status;
	}

	public Map<String, OperationStatus> getChildren() {
		return children;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		OperationStatus that = (OperationStatus) o;
		// Equality looks only at type and exception; children and the other properties are
		// ignored.
		if (exception != null ? !exception.equals(that.exception) : that.exception != null)
			return false;
		return type == that.type;
	}

	/**
	 * Returns this status, not the matching child, when its own exception or any descendant
	 * child's exception is of exClass or a subclass; the three section slots are not searched.
	 */
	public OperationStatus findException(Class<? extends Throwable> exClass) {
		if (getException() != null) {
			if (exClass.isAssignableFrom(getException().getClass()))
				return this;
		}
		for (OperationStatus childStatus : getChildren().values()) {
			if (childStatus.findException(exClass) != null) {
				return this;
			}
		}
		return null;
	}

	public OperationStatus findStatus(OperationStatusType statusType) {
		// The search order is self, identifications, connections, extensions, then children; a
		// match in a section slot returns that nested status, while a match among the children
		// returns this status.
		if (getType().equals(statusType)) {
			return this;
		}
		if (identificationsStatus != null) {
			OperationStatus status = identificationsStatus.findStatus(statusType);
			if (status != null) {
				return status;
			}
		}
		if (connectionsStatus != null) {
			OperationStatus status = connectionsStatus.findStatus(statusType);
			if (status != null) {
				return status;
			}
		}
		if (extensionsStatus != null) {
			OperationStatus status = extensionsStatus.findStatus(statusType);
			if (status != null) {
				return status;
			}
		}
		for (OperationStatus childStatus : getChildren().values()) {
			if (childStatus.findStatus(statusType) != null) {
				return this;
			}
		}
		return null;
	}

	public OperationStatus getIdentificationsStatus() {
		return identificationsStatus;
	}

	public void setStepName(String stepName) {
		this.stepName = stepName;
	}

	public String getStepName() {
		return stepName;
	}

	public OperationStatus getConnectionsStatus() {
		return connectionsStatus;
	}

	public OperationStatus getExtensionsStatus() {
		return extensionsStatus;
	}

	public void setPatternId(String patternId) {
		this.patternId = patternId;
	}

	public String getPatternId() {
		return patternId;
	}

	public String getIdentificationSectionId() {
		return identificationSectionId;
	}

	public void setIdentificationSectionId(String identificationSectionId) {
		this.identificationSectionId = identificationSectionId;
	}

	public String getConnectionSectionId() {
		return connectionSectionId;
	}

	public void setConnectionSectionId(String connectionSectionId) {
		this.connectionSectionId = connectionSectionId;
	}

	public String getExtensionSectionId() {
		return extensionSectionId;
	}

	public void setExtensionSectionId(String extensionSectionId) {
		this.extensionSectionId = extensionSectionId;
	}

	public List<Long> getSucceededCredentials() {
		return succeededCredentials;
	}

	public void setSucceededCredentials(List<Long> succeededCredentials) {
		this.succeededCredentials = succeededCredentials;
	}

	public String getDebugMsg() {
		return debugMsg;
	}

	public void setDebugMsg(String debugMsg) {
		this.debugMsg = debugMsg;
	}

	public void setChildren(Map<String, OperationStatus> children) {
		this.children = children;
	}

	public static OperationStatus success() {
		return new OperationStatus(OperationStatusType.SUCCESS);
	}

	public String getPermissionProblems() {
		return permissionProblems;
	}

	public void setPermissionProblems(String permissionProblems) {
		this.permissionProblems = permissionProblems;
	}

	/*
	 * in order to prevent duplication of permission problems with exceptions
	 */
	public void setPermissionProblemsEx(String permissionProblems) {
		if (StringUtil.notNil(permissionProblems) && getException() != null
				&& StringUtil.notNil(getException().getMessage())) {
			String exceptionMessage = getException().getMessage();
			// Only messages of the form NBL- plus four digits and whitespace are checked; the
			// fixed-length prefix is cut and the rest trimmed. For example, message "NBL-1234
			// Access denied on host" with problems "Access denied" leaves "Access denied on host",
			// which contains the text, so nothing is stored.
			if (exceptionMessage.matches("NBL-\\d\\d\\d\\d\\s.*")) {
				String cleanMessage = exceptionMessage.substring("NBL-9999".length()).trim();
				if (cleanMessage.contains(permissionProblems)) {
					return;
				}
			}
		}
		// Reached when no prefixed exception message already contains the text, including when the
		// text or the message is empty.
		setPermissionProblems(permissionProblems);
	}

	public boolean isGracefulTerminated() {
		return type == OperationStatusType.GRACEFUL_TERMINATION;
	}

	public List<CategorizedException> getAdditionalErrors() {
		// Returns the live list, so additions made by callers show up on this status.
		return fAdditionalErrors;
	}

	public void setAdditionalErrors(List<CategorizedException> fAdditionalErrors) {
		this.fAdditionalErrors = fAdditionalErrors;
	}

	public void addAdditionalError(CategorizedException e) {
		fAdditionalErrors.add(e);
	}
}
