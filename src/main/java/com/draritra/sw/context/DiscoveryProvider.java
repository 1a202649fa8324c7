/*
 * Declares what a discovery provider offers: host, port, retry count and timeout settings, cache
 * switches, credential save, restore and test loading, a set of permission problems, hiding
 * strings in text, probe parameters, and shutdown.
 */
package com.draritra.sw.context;

import com.glide.collections.StringList;

import java.util.LinkedHashSet;
import java.util.Map;

public interface DiscoveryProvider {

	void terminate();

	int getPort();

	void setPort(int port);

	void setHost(String host);

	String getHostName();

	int getRetryCount();

	void setRetryCount(int retryCount);

	void setTimeout(int secondsToMS);

	int getTimeout();

	boolean isCacheActive();

	boolean isUseCaches();

	void setUseCaches(boolean useCaches);

	void addPermissionProblem(String string);

	/**
	 * Declared as LinkedHashSet, so problems keep insertion order and a repeated message is held
	 * once.
	 */
	LinkedHashSet<String> getPermissionProblems();

	void saveCredentials();

	void restoreCredentials();

	void loadTestCredentials();

	void setStringsToHide(StringList outStringsToHide);

	void lockPermissionProblems(boolean lock);

	String getCredAffinity();

	void setCredAffinity(String credAffinity);

	void setPortAffinity(String portAffinity);

	void setHidePasswordsInCommandResponse(boolean hide);

	void savePermissionProblems();

	void restorePermissionProblems();

	void clearPermissionProblems();

	void setProbeParams(Map<String, String> probeParams);

	Map<String, String> getProbeParams();
	
	String hideStrings(String text);
	
	void closeSession();

	/**
	 * Interface fields are implicitly public static final, so these values are shared by every
	 * implementation and caller.
	 */
	static final String PROMPT_REGEX_PARAM="PROMPT_REGEX";
	static final String PRIVILEGED_COMMAND="PRIVILEGED_COMMAND";
	static final String STTY_COMMAND="STTY_COMMAND";
}
