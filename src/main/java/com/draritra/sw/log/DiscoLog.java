/*
 * Per-name logger that prefixes each line with the thread ID and the logger's name, writes to an
 * underlying Logger, and can mirror info, debug, warn and error lines to the SysLog through
 * reflection. Each thread can also hold a discovery log tree. beforeTask installs its root,
 * newLogNode adds nodes, the *ex methods and the error methods append messages to the last node,
 * setStatus marks a node, and afterTask removes the tree. A thread-local flag set through
 * setDisabled makes the logging methods return early on that thread.
 */
package com.draritra.sw.log;

import com.glide.util.GlideProperties;
import com.glide.util.StringUtil;
import com.draritra.core_automation_common.logging.Logger;
import com.draritra.core_automation_common.logging.LoggerFactory;
import com.draritra.sw.dto.DiscoveryLogNodeDTO;
import com.draritra.sw.dto.DiscoveryLogNodeStatus;
import com.draritra.sw.dto.DiscoveryLogNodeType;
import com.draritra.sw.dto.DiscoveryLogSeverity;

import java.lang.reflect.Method;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

public class DiscoLog {

	/**
	 * Task type name for the current thread, set by beforeTask and removed by afterTask.
	 */
	private static final ThreadLocal<String> tl = new ThreadLocal<>();
	private static final ThreadLocal<DiscoveryLogNodeDTO> tlDiscoveryLog = new ThreadLocal<>();
	private static final int MAX_MESSAGE_LEN = 5000;
	/**
	 * A null value counts as enabled; see isDisabled.
	 */
	private static final ThreadLocal<Boolean> tlDisabled = new ThreadLocal<>();

	private String fclassName;

	private Logger logger;
	/**
	 * Resolved once in the static block below; they stay null when the SysLog class or a method is
	 * missing, and sysLog then does nothing.
	 */
	private static Method fSyslogInfo;
	private static Method fSyslogError;
	private static Method fSyslogWarn;

	static {
		try {
			Class<?> klazz = Class.forName("com.glide.sys.SysLog");
			fSyslogInfo = klazz.getDeclaredMethod("info", String.class, String.class);
			fSyslogError = klazz.getDeclaredMethod("error", String.class, String.class);
			fSyslogWarn = klazz.getDeclaredMethod("warn", String.class, String.class);
		} catch (Exception e) {
			//SysLog class is not available; sys log output stays disabled
		}
	}

	public DiscoLog(String className) {
		fclassName = className;
		logger = LoggerFactory.getLoggerForName(className);
	}

	/**
	 * Does nothing when beforeTask has not installed a root on this thread. Otherwise the first
	 * message is stored with a null severity, and the root places the node by its level.
	 */
	public void newLogNode(String message, int level, String name, DiscoveryLogNodeType type, String nodeId, DiscoveryLogNodeStatus status) {
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root == null) {
			return;
		}
		DiscoveryLogNodeDTO newNode = new DiscoveryLogNodeDTO();
		newNode.setLevel(level);
		newNode.setName(name);
		newNode.setId(nodeId);
		newNode.addMessage(message, null);
		newNode.setType(type);
		newNode.setStatus(status);
		root.addNode(level, newNode);
	}

	public void newLogNode(String message, int level, String name, DiscoveryLogNodeType type, String nodeId) {
		newLogNode(message, level, name, type, nodeId, DiscoveryLogNodeStatus.SUCCESS);
	}

	public void debug(String msg) {
		if(isDisabled()) {
			return;
		}
		logger.debug("(" + Thread.currentThread().getId() + ")" + fclassName + " - " + msg);
		sysLog(fSyslogInfo, msg);
	}

	/**
	 * Uses SLF4J {} placeholders, so debug("found {} hosts", 3) logs "found 3 hosts".
	 */
	public void debug(String msg, Object... argArray) {
		if(isDisabled()) {
			return;
		}
		FormattingTuple ft = MessageFormatter.arrayFormat(msg, argArray);
		debug(ft.getMessage());
	}

	/**
	 * Writes through debug first, then appends the same text as DEBUG to the last node of this
	 * thread's tree, if there is one.
	 */
	public void debugex(String msg) {
		if(isDisabled()) {
			return;
		}
		debug(msg);
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(msg, DiscoveryLogSeverity.DEBUG);
		}
	}

	public void debugex(String msg, Object... argArray) {
		if(isDisabled()) {
			return;
		}
		FormattingTuple ft = MessageFormatter.arrayFormat(msg, argArray);
		debug(ft.getMessage());
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(ft.getMessage(), DiscoveryLogSeverity.DEBUG);
		}
	}

	/**
	 * The exception message and full stack trace go into the text itself; nothing goes to the
	 * SysLog or to the tree.
	 */
	public void debug(String msg, Throwable e) {
		if(isDisabled()) {
			return;
		}
		logger.debug("("+ Thread.currentThread().getId() + ")" + fclassName + " - " + msg + ". " + e.getMessage() + "\n" + ExceptionUtils.getFullStackTrace(e));
	}

	public void debugex(String msg, Throwable e) {
		if(isDisabled()) {
			return;
		}
		debug(msg, e);
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(msg + ". " + e.getMessage(), DiscoveryLogSeverity.DEBUG);
		}
	}

	public void info(String msg) {
		if(isDisabled()) {
			return;
		}
		logger.info("("+ Thread.currentThread().getId() + ")" + fclassName + " - " + msg);
		sysLog(fSyslogInfo, msg);
	}

	public void info(String format, Object... argArray) {
		if(isDisabled()) {
			return;
		}
		FormattingTuple ft = MessageFormatter.arrayFormat(format, argArray);
		info(ft.getMessage());
	}

	/**
	 * Has no disabled check of its own; info returns early when disabled, but the message is still
	 * appended to the tree.
	 */
	public void infoex(String msg) {
		info(msg);
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(msg, DiscoveryLogSeverity.INFO);
		}
	}

	public void error(String msg) {
		if(isDisabled()) {
			return;
		}
		// The tree gets the message before the logger call, so an ERROR entry is recorded even if
		// the logger call throws.
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(msg, DiscoveryLogSeverity.ERROR);
		}
		logger.error("(" + Thread.currentThread().getId() + ")" + fclassName + " - " + msg);
		sysLog(fSyslogError, msg);
	}

	private void sysLog(Method sysLogMethod, String msg) {
		if (sysLogMethod == null) {
			return;
		}
		// The property is read on every call and defaults to false, so SysLog output stays off
		// unless it is enabled.
		boolean writeToSysLog = GlideProperties.getBoolean("sa.discolog.sys_log", false);
		if (writeToSysLog) {
			try {
				sysLogMethod.invoke(null, "DiscoLog", msg);
			} catch (Exception e) {
				//failures to write to the sys log are ignored
			}
		}
	}

	public void error(String format, Object... argArray) {
		if(isDisabled()) {
			return;
		}
		FormattingTuple ft = MessageFormatter.arrayFormat(format, argArray);
		// MessageFormatter returns a trailing Throwable that no placeholder used as the tuple's
		// throwable, which routes the call to the overload that logs the stack trace.
		if (ft.getThrowable() != null) {
			error(ft.getMessage(), ft.getThrowable());
		} else {
			error(ft.getMessage());
		}
	}

	public void error(Throwable e) {
		if(isDisabled()) {
			return;
		}
		// A Throwable with no message puts null into the tree.
		String messageStr = e.getMessage();

		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(messageStr, DiscoveryLogSeverity.ERROR);
		}
		logger.error("(" + Thread.currentThread().getId() + ")" + fclassName + " - ", e);
	}

	public void error(String msg, Throwable e) {
		if(isDisabled()) {
			return;
		}
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root != null) {
			root.findLastNode().addMessage(msg + ". " + e.getMessage(), DiscoveryLogSeverity.ERROR);
		}
		logger.error("(" + Thread.currentThread().getId() + ")" + fclassName + " - " + msg, e);
	}

	public void warn(String msg) {
		if(isDisabled()) {
			return;
		}
		logger.warn("(" + Thread.currentThread().getId() + ")" + fclassName + " - " + msg);
		sysLog(fSyslogWarn, msg);
	}

	public void warn(String format, Object... argArray) {
		if(isDisabled()) {
			return;
		}
		FormattingTuple ft = MessageFormatter.arrayFormat(format, argArray);
		if (ft.getThrowable() != null) {
			warn(ft.getMessage(), ft.getThrowable());
		} else {
			warn(ft.getMessage());
		}
	}

	/**
	 * Unlike warn(String), this goes only to the logger, not to the SysLog.
	 */
	public void warn(String msg, Throwable e) {
		if(isDisabled()) {
			return;
		}
		logger.warn("(" + Thread.currentThread().getId() + ")" + fclassName + " - " + msg, e);
	}

	public static void afterTask() {
		// Leaves tlDisabled as it is, so a disabled flag stays set on this thread across tasks.
		tl.remove();
		tlDiscoveryLog.remove();
	}

	public static void beforeTask(String taskTypeName) {
		// A nil task name installs no root, so node methods on this thread stay no-ops until a
		// later call with a name.
		if (StringUtil.nil(taskTypeName)) {
			return;
		}
		tl.set(taskTypeName);
		tlDiscoveryLog.set(new DiscoveryLogNodeDTO());
	}

	public static DiscoveryLogNodeDTO getDiscoveryLog() {
		return tlDiscoveryLog.get();
	}

	public static DiscoLog getLogger(Class<?> clazz) {
		// A new instance is made on each call, named by the simple class name.
		return new DiscoLog(clazz.getSimpleName());
	}

	public static DiscoLog getLogger(String name) {
		return new DiscoLog(name);
	}

	public static void setStatus(DiscoveryLogNodeStatus status, int level) {
		DiscoveryLogNodeDTO root = tlDiscoveryLog.get();
		if (root == null) {
			return;
		}
		// Falls back to the last node overall when no node has the requested level.
		DiscoveryLogNodeDTO node = root.findLastNodeWithLevel(level);
		if (node == null) {
			node = root.findLastNode();
		}
		node.setStatus(status);
	}

	public String buildCommandResultMessage(String result) {
		if (result == null) {
			return null;
		}
		// For example, a 6000-character result keeps its first 5000 characters plus the truncation
		// notice.
		if (result.length() > MAX_MESSAGE_LEN) {
			result = result.substring(0, MAX_MESSAGE_LEN);
			result += "........\nResult is larger that " + MAX_MESSAGE_LEN + " characters and was truncated by the logger";
		}
		// A multi-line result starts on a new line after the label; a single-line result follows
		// it on the same line.
		if (result.contains("\n")) {
			return "Command result:\n" + result;
		} else {
			return "Command result: " + result;
		}
	}

	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	public static boolean isDisabled() {
		if(tlDisabled.get() == null) {
			return false;
		}
		return tlDisabled.get();
	}
	
	public static void setDisabled(boolean disabled) {
		// Affects only the calling thread.
		tlDisabled.set(disabled);
	}
}
