/*
 * Builds and merges a tree of discovery log nodes, each with timestamped messages, a status, a
 * level, children and a parent link. addNode attaches a node under the latest node one level
 * lower, found by a backward search of the subtree, or under this node when there is none.
 * mergeLogs folds another tree in by matching child ids. While merging, status changes only to
 * FAILURE through setStatusIfNeeded, so a failure spreads to every merged ancestor.
 */
package com.draritra.sw.dto;

import java.io.Serializable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Note that level does not equal depth.
 */

public class DiscoveryLogNodeDTO implements Serializable {

	private static final long serialVersionUID = 7823954707500695961L;

	/**
	 * Upper bound on message characters kept by addMessage; a 25000-character message keeps only
	 * its first 20000.
	 */
	public static final int MAX_CHARCTERS_NUMBER = 20000;

	public static final int ROOT 	= 0;
	public static final int PATTERN = 1;
	public static final int SECTION = 2;
	public static final int STEP	= 3;

	private String 		name   = "";
	private String 		id   = "";
	private DiscoveryLogNodeStatus status = DiscoveryLogNodeStatus.NONE;
	/**
	 * Null until the first addChildNode call, so getChildren can return null; the methods here
	 * check for that.
	 */
	private List<DiscoveryLogNodeDTO> children;
	private DiscoveryLogNodeDTO parentNode;

	private int level;



	private List<DiscoveryLogMessageDTO> messages = new ArrayList<DiscoveryLogMessageDTO>();
	private DiscoveryLogNodeType type = DiscoveryLogNodeType.NONE;

	public DiscoveryLogNodeDTO() {
		super();
		setName("Discovery Log");
	}
	public void setStatus(DiscoveryLogNodeStatus status) {
		this.status = status;
	}
	public DiscoveryLogNodeStatus getStatus() {
		return status;
	}
	public void setChildren(List<DiscoveryLogNodeDTO> children) {
		this.children = children;
	}
	public List<DiscoveryLogNodeDTO> getChildren() {
		return children;
	}
	public void setMessages(List<DiscoveryLogMessageDTO> messages) {
		this.messages = messages;
	}
	public List<DiscoveryLogMessageDTO> getMessages() {
		return messages;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Null messages are ignored. The text is cut before the timestamp prefix is added, so a stored
	 * string can be MAX_CHARCTERS_NUMBER characters plus the prefix.
	 */
	public void addMessage(String message, DiscoveryLogSeverity severity){
		if (message == null){
			return;
		}
		DiscoveryLogMessageDTO messageDTO = new DiscoveryLogMessageDTO();
		int endIndex = (message.length() < MAX_CHARCTERS_NUMBER) ? message.length() : MAX_CHARCTERS_NUMBER;
		message = getTime() + ": " + message.substring(0, endIndex);
		messageDTO.setMessage(message);
		messageDTO.setSeverity(severity);
		messages.add(messageDTO);
	}

	public void setParentNode(DiscoveryLogNodeDTO parentNode) {
		this.parentNode = parentNode;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	public int getLevel() {
		return level;
	}

	public void addNode(int level, DiscoveryLogNodeDTO node) {
		// If the subtree already holds a node of this level, node is also appended to this node's
		// own parent; on a parentless root that step does nothing.
		DiscoveryLogNodeDTO lastNodeInLevel = findLastNodeWithLevel(level);
		if (lastNodeInLevel != null){
			addSibling(node);
		}

		// Example: with root -> P(level 1), addNode(2, S) finds P and makes S its child; with no
		// level-1 node anywhere, S goes directly under this node.
		lastNodeInLevel = findLastNodeWithLevel(level - 1);
		if (lastNodeInLevel != null){
			lastNodeInLevel.addChildNode(node);
			node.setParentNode(lastNodeInLevel);
		}
		else {
			addChildNode(node);
			node.setParentNode(this);
		}
	}

	public DiscoveryLogNodeDTO getChildNodeById(String id){
		if (children == null){
			return null;
		}
		for (DiscoveryLogNodeDTO child: children){
			if (child.getId().equals(id)){
				return child;
			}
		}
		return null;
	}

	/**
	 * Walks a reversed copy so the live child list keeps its order, testing each child before its
	 * own subtree, so later siblings win over earlier ones.
	 */
	public DiscoveryLogNodeDTO findLastNodeWithLevel(int level) {
		if (children == null){
			return null;
		}
		List<DiscoveryLogNodeDTO> reversedChildList = new ArrayList<DiscoveryLogNodeDTO>(children);
		Collections.reverse(reversedChildList);
		for (DiscoveryLogNodeDTO childNode : reversedChildList){
			if (childNode.getLevel() == level){
				return childNode;
			}
			DiscoveryLogNodeDTO node = childNode.findLastNodeWithLevel(level);
			if (node != null){
				return node;
			}
		}
		return null;
	}

	private void addSibling(DiscoveryLogNodeDTO node) {
		if (parentNode == null){
			return;
		}
		parentNode.addChildNode(node);
	}

	public DiscoveryLogNodeDTO findLastNode() {
		if (children == null || children.isEmpty()){
			return this;
		}
		return children.get(children.size() -1).findLastNode();
	}

	public void setType(DiscoveryLogNodeType type) {
		this.type = type;
	}

	public DiscoveryLogNodeType getType() {
		return type;
	}

	public void addChildNode(DiscoveryLogNodeDTO child) {
		if (children == null){
			children = new ArrayList<DiscoveryLogNodeDTO>();
		}
		children.add(child);
	}

	private String getTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date(System.currentTimeMillis()));
	}
	public void clear() {
		if (children != null){
			children.clear();
		}
	}

	@Override
	public String toString() {
		return "DiscoveryLogNodeDTO [level=" + level + ", name=" + name + ", status=" + status + "]";
	}
	/**
	 * Children of other whose id matches a direct child here are merged recursively; the rest are
	 * attached as the same objects, not copies, and reparented here. Messages of other are
	 * appended after this node's own.
	 */
	public void mergeLogs(DiscoveryLogNodeDTO other) {
		if (other == null){
			return;
		}

		List<DiscoveryLogNodeDTO> otherChildren = other.getChildren();
		if (otherChildren != null){
			for (DiscoveryLogNodeDTO child : otherChildren) {
				DiscoveryLogNodeDTO node = getChildNodeById(child.getId());
				if (node != null){
					node.mergeLogs(child);
					setStatusIfNeeded(child.getStatus());
				}
				else {
					addHorizontalNode(child);
					child.setParentNode(this);
				}
			}
		}

		messages.addAll(other.getMessages());
		
		setStatusIfNeeded(other.getStatus());
	}

	public void addHorizontalNode(DiscoveryLogNodeDTO childNode) {
		setStatusIfNeeded(childNode.getStatus());
		addChildNode(childNode);
	}

	/**
	 * Only FAILURE overwrites the current status; any other value leaves it unchanged, and a null
	 * argument throws NullPointerException.
	 */
	public void setStatusIfNeeded(DiscoveryLogNodeStatus nodeStatus) {
		if (nodeStatus.isFailure()){
			status = nodeStatus;
		}
	}

	public DiscoveryLogNodeDTO findLastChiled() {
		return (children != null && children.size() > 0) ? children.get(children.size() - 1) : null;
		
	}

	public DiscoveryLogMessageDTO findLastMessage() {
		return (messages.size() > 0) ? messages.get(messages.size() - 1) : null;
	}
}
